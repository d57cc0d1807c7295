package com.norsatia;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.scene.GameScreen;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.gameLogic.scene.StartScreen;
import com.norsatia.gameLogic.ui.RoleUI;
import com.norsatia.gameLogic.ui.SetUp;
import com.selrelio.tools.Tools;
import org.junit.Test;

import static com.norsatia.GameHarness.*;
import static org.junit.Assert.*;
import com.norsatia.pak.PAK_ASSETS;

/**
 * The first entry from a clean save: the hero pick with the trial hero, then the tutorial hand
 * leads from the map through the level select and the hero pick into the first battle.
 */
public class TeachingTest {

    @Test
    public void firstEntryAndTheTutorialHandLeadIntoTheFirstBattle() {
        GMain game = boot();
        assertTrue(loadUntil(() -> game.getScreen() instanceof StartScreen));
        step(0.5f);
        assertEquals(1, Teaching.getChildId());
        tapAt(424, 240);
        assertTrue(loadUntil(() -> game.getScreen() instanceof MainScreen));
        step(1);

        // First entry: straight to the hero pick, with hero 3 lent for the trial.
        RoleUI pick = RoleUI.getRoleUI();
        assertNotNull(pick.getStage());
        assertTrue(GameData.getAlienData(GameData.A_DJ).isUnlock());
        assertEquals(GameData.A_DJ, GameData.getCurrentAlienId());
        assertEquals(1, Teaching.getTryOut());
        assertTrue(hasSave(GameData.SAVE_NEWTEACHRANKONE));

        // Back from the pick the map is built, and the hand points at each step's button in turn.
        tap(pick.getChildren().get(6));
        assertTrue(loadUntil(() -> game.getScreen() instanceof MainScreen && named("进入关卡") != null));
        step(0.5f);
        assertHandOn(named("进入关卡"));
        // While a pop-up (the settings) covers the button, the hand hides.
        tap(named("设置"));
        frame();
        assertNull(hand());
        tap(find(SetUp.class).findActor("close"));
        frame();
        assertHandOn(named("进入关卡"));
        tap(named("进入关卡"));
        step(0.5f);
        assertEquals(2, Teaching.getChildId());
        assertHandOn(named("currentRank"));
        tap(named("currentRank"));
        step(0.5f);
        assertEquals(3, Teaching.getChildId());
        assertHandOn(named("goBattle"));
        tap(named("goBattle"));
        assertEquals(4, Teaching.getChildId());
        assertTrue(loadUntil(() -> game.getScreen() instanceof GameScreen && named("AttackButton") != null
                && hand() != null));
        assertHandOn(named("AttackButton"));

        // The progress is saved: a restart resumes at the attack step.
        Teaching.childId = 1;
        Teaching.readTeach();
        assertEquals(4, Teaching.getChildId());
    }

    /** The tutorial hand when it shows, or null. */
    static TextureActor hand() {
        for (Actor a : GameStage.getLayer(GameLayer.max).getChildren()) {
            if (a instanceof TextureActor && a.isVisible() && regionOf((TextureActor) a) == Tools.getImage(PAK_ASSETS.IMG_HAND)) {
                return (TextureActor) a;
            }
        }
        return null;
    }

    static void assertHandOn(Actor target) {
        TextureActor hand = hand();
        assertNotNull(hand);
        Vector2 c = target.localToStageCoordinates(new Vector2(target.getWidth() / 2, target.getHeight() / 2));
        assertEquals(c.x, hand.getX() + hand.getWidth() / 2, 1);
        assertEquals(c.y, hand.getY() + hand.getHeight() / 2, 1);
    }
}
