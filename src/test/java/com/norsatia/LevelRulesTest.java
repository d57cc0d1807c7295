package com.norsatia;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.ui.MainUI;
import com.norsatia.gameLogic.ui.RoleUI;
import com.norsatia.gameLogic.ui.SelectRankUI;
import com.norsatia.gameLogic.ui.components.SlideRank;
import org.junit.Test;

import static com.norsatia.GameHarness.*;
import static org.junit.Assert.*;

/**
 * The rules under the level select: entering it with a bought hero in view, and the chapter
 * swipes.
 */
public class LevelRulesTest {

    @Test
    public void enteringWithABoughtHeroAndSlidingTheChapters() {
        toMainScreen();
        // A channel with gift packs (not PopUp.isA()).
        System.setProperty("pack", "1");
        MainUI mainUI = MainUI.getMainUI();
        SelectRankUI rankUI = SelectRankUI.getSelectRankUI();

        // Hero 1, bought, in view with 40000 gold: the level select opens and costs nothing.
        // The elite track's progress at the first level of chapter 2 turns the elite list there,
        // and the simple one stays.
        GameData.getWealth().addGold(38000);
        GameData.unlockAlien(1);
        for (int rank = 1; rank <= 7; rank++) {
            SelectInfo.go(false);
        }
        tap(findImage(mainUI, 265));
        step(1);
        tap(named("进入关卡"));
        assertTrue(rankUI.isVisible());
        assertEquals(40000, GameData.getGold());
        assertEquals(0, SelectInfo.selectSimpleChapter);
        assertEquals(1, SelectInfo.selectEliteChapter);

        // A swipe turns a chapter, up to the first and the last, with the chapter's chests; one
        // that starts on an open level does not pick it.
        for (int rank = 1; rank <= 7; rank++) {
            GameData.getSelectInfo().setStarNum(rank, true, 3);
        }
        tap(findImage(rankUI, 44));
        Group reward = (Group) named("RankReward");
        SlideRank list = (SlideRank) named("currentRank").getParent().getParent();
        drag(list, 300, 10, 200);
        assertEquals(0, list.getIndex());
        assertEquals("true true true", chests(reward));
        for (int i = 1; i <= 6; i++) {
            drag(list, 300, 10, -200);
            assertEquals(Math.min(i, 5), list.getIndex());
            assertEquals("false false false", chests(reward));
        }
        drag(list, 300, 10, 200);
        assertEquals(4, list.getIndex());
        tap(findImage(rankUI, 44));
        step(1);
        drag(named("currentRank"), 50, 50, -150);
        assertEquals(1, list.getIndex());
        assertNull(RoleUI.getRoleUI().getStage());
    }

    /** Whether each chest shines (ready to open). */
    private static String chests(Group reward) {
        StringBuilder s = new StringBuilder();
        for (int c = 1; c <= 3; c++) {
            s.append(c > 1 ? " " : "").append(((Group) reward.getChildren().get(c)).getChildren().first().isVisible());
        }
        return s.toString();
    }

    /** A finger down on the actor at x,y (its coordinates), moved by dx, and lifted. */
    private static void drag(Actor actor, float x, float y, float dx) {
        Stage stage = GameStage.getStage();
        Vector2 a = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
        stage.touchDown((int) a.x, (int) a.y, 0, 0);
        for (int i = 1; i <= 4; i++) {
            stage.touchDragged((int) (a.x + dx * i / 4), (int) a.y, 0);
        }
        stage.touchUp((int) (a.x + dx), (int) a.y, 0, 0);
        frame();
    }
}
