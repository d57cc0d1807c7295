package com.norsatia;

import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.gameLogic.scene.StartScreen;
import com.norsatia.gameLogic.ui.RoleUI;
import org.junit.Test;

import static com.norsatia.GameHarness.*;
import static org.junit.Assert.*;

/**
 * The tutorial's rules: a step whose button is already on screen starts right after the step
 * before it; a skipped tutorial (six BACK presses at the cover) ends at the next step.
 */
public class TeachingRulesTest {

    @Test
    public void stepsOnTheSameScreenFollowAtOnceAndASkipEndsTheTutorial() throws Exception {
        GMain game = boot();
        assertTrue(loadUntil(() -> game.getScreen() instanceof StartScreen));
        // A player at the skill lesson (group 3, step 11).
        Teaching.childId = 11;
        java.lang.reflect.Field group = Teaching.class.getDeclaredField("groupId");
        group.setAccessible(true);
        group.setInt(null, 3);
        tapAt(424, 240);
        assertTrue(loadUntil(() -> game.getScreen() instanceof MainScreen));
        step(1);
        tap(RoleUI.getRoleUI().getChildren().get(6));
        assertTrue(loadUntil(() -> game.getScreen() instanceof MainScreen && named("进入关卡") != null));
        step(0.5f);

        // Skill tab, a skill, then at once the level button, all on the map.
        TeachingTest.assertHandOn(named("touchButton1"));
        tap(named("touchButton1"));
        step(0.5f);
        TeachingTest.assertHandOn(named("skill1"));
        tap(named("skill1"));
        step(0.5f);
        assertEquals(14, Teaching.getChildId());
        TeachingTest.assertHandOn(named("进入关卡"));

        // Skipped: the level select's step ends the tutorial for good.
        GMain.isTeachJump = true;
        tap(named("进入关卡"));
        step(0.5f);
        assertEquals(28, Teaching.getChildId());
        assertNull(TeachingTest.hand());
    }
}
