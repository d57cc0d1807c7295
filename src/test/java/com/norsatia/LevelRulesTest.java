package com.norsatia;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.norsatia.core.util.GameStage;
import com.norsatia.desktop.DesktopLauncher;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.constant.A;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.ui.MainUI;
import com.norsatia.gameLogic.ui.RoleUI;
import com.norsatia.gameLogic.ui.SelectRankUI;
import com.norsatia.gameLogic.ui.components.SlideRank;
import com.selrelio.tools.Tools;
import org.junit.Test;

import static com.norsatia.GameHarness.*;
import static org.junit.Assert.*;

/**
 * The rules under the level select: entering it with a bought or a locked hero in view, the
 * hero pick, the chest thresholds (9, 15 and 21 stars) and the chapter swipes.
 */
public class LevelRulesTest {
    /** The channel's multi-package answer; 1 is a channel with gift packs (not PopUp.isA()). */
    private static int pag;

    @Test
    public void enteringPickingSlidingAndChestThresholds() {
        toMainScreen(new DesktopLauncher.DesktopMessage() {
            @Override
            public int getMultiPag() {
                return pag;
            }
        });
        pag = 1;
        MainUI mainUI = MainUI.getMainUI();
        SelectRankUI rankUI = SelectRankUI.getSelectRankUI();

        // Hero 1, bought, in view with 40000 gold: the level select opens and costs nothing.
        GameData.getWealth().addGold(38000);
        GameData.unlockAlien(1);
        tap(findImage(mainUI, 265));
        step(1);
        tap(named("进入关卡"));
        assertTrue(rankUI.isVisible());
        assertEquals(40000, GameData.getGold());
        tap(findImage(rankUI, 279));
        assertTrue(mainUI.isVisible());

        // Hero 2, locked, in view: the hero pick starts at an unlocked hero.
        rest();
        tap(findImage(mainUI, 265));
        step(1);
        assertEquals(2, GameData.getCurrentAlienId());
        rest();
        tap(named("进入关卡"));
        tap(named("currentRank"));
        RoleUI pick = RoleUI.getRoleUI();
        assertNotNull(pick.getStage());
        assertSame(Tools.getImage(A.getAlienNameResId(0)), regionOf((TextureActor) pick.getChildren().get(2)));
        tap(pick.getChildren().get(6));
        assertNull(pick.getStage());

        // Chests open at 9, 15 and 21 stars of the chapter.
        Group reward = (Group) named("RankReward");
        assertEquals("false false false", chests(reward));
        for (int stars = 3; stars <= 21; stars += 3) {
            GameData.getSelectInfo().setStarNum(stars / 3, true, 3);
            tap(findImage(rankUI, 44));
            String expect = stars < 9 ? "false false false" : stars < 15 ? "true false false"
                    : stars < 21 ? "true true false" : "true true true";
            assertEquals(stars + " stars", expect, chests(reward));
        }

        // A swipe turns a chapter, up to the first and the last, with the chapter's chests; one
        // that starts on an open level does not pick it.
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
        assertNull(pick.getStage());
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
