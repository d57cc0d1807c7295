package com.norsatia;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.constant.ActivityTable;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.gameLogic.scene.GameScreen;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.gameLogic.ui.MainUI;
import com.norsatia.gameLogic.ui.RoleUI;
import com.norsatia.gameLogic.ui.SelectRankUI;
import com.norsatia.gameLogic.ui.components.RankIcon;
import com.norsatia.gameLogic.ui.components.RankRewardGroup;
import com.norsatia.gameLogic.ui.components.SlideRank;
import com.selrelio.tools.Tools;
import org.junit.Test;

import static com.norsatia.GameHarness.*;
import static org.junit.Assert.*;
import com.norsatia.pak.PAK_ASSETS;

/**
 * The level select: chapters of levels with stars, the simple/elite switch, the chapter
 * chests; a locked level refuses, an open one leads through the hero pick to the battle.
 */
public class LevelSelectTest {

    @Test
    public void levelSelectShowsStarsSwitchesTracksPaysChestsAndStartsTheBattle() {
        GMain game = toMainScreen();
        // A player who cleared chapter 1 with 3 stars each and level 8 with 2; elite level 1 with 1.
        SelectInfo info = GameData.getSelectInfo();
        for (int rank = 1; rank <= 8; rank++) {
            SelectInfo.go(true);
            info.setStarNum(rank, true, rank < 8 ? 3 : 2);
        }
        SelectInfo.go(false);
        info.setStarNum(1, false, 1);
        GameData.unlockAlien(2);
        game.setScreen(new MainScreen());
        step(1);

        tap(named("进入关卡"));
        step(1);
        SelectRankUI rankUI = SelectRankUI.getSelectRankUI();
        assertTrue(rankUI.isVisible() && !MainUI.getMainUI().isVisible());
        for (int rank = 1; rank <= 7; rank++) {
            assertEquals(3, stars(named("rank" + rank)));
        }
        assertEquals(2, stars(named("rank8")));
        RankIcon current = (RankIcon) named("currentRank");
        assertEquals(0, stars(current));
        assertSame(Tools.getImage(PAK_ASSETS.IMG_CHUANGGUAN015), regionOf((TextureActor) current.findActor("bgActor")));
        assertSame(Tools.getImage(PAK_ASSETS.IMG_CHUANGGUAN013), regionOf((TextureActor) ((Group) named("rank10")).findActor("bgActor")));

        // Chapter 1 has 21 stars: its three chests are ready. The first pays and is then spent.
        Group reward = (Group) named("RankReward");
        Group chest = (Group) reward.getChildren().get(1);
        assertTrue(chest.getChildren().first().isVisible());
        int gold = GameData.getGold(), diamond = GameData.getDiamond();
        tap(chest);
        RankRewardGroup pop = RankRewardGroup.getRankRewardGroup();
        assertNotNull(pop.getStage());
        tap(pop.findActor("getButton"));
        assertNull(pop.getStage());
        assertTrue(GameData.getGold() + GameData.getDiamond() > gold + diamond);
        assertEquals(1, info.getRewardState(0, 0, true));
        assertSame(Tools.getImage(PAK_ASSETS.IMG_CHUANGGUAN004), regionOf((TextureActor) chest.getChildren().get(1)));

        // The chapter buttons slide the list to a chapter, with its title and chests.
        tap(findImage(PAK_ASSETS.IMG_CHANGJING09));
        step(1);
        SlideRank simple = (SlideRank) named("currentRank").getParent().getParent();
        assertEquals(1, simple.getIndex());
        assertEquals(-576, simple.getChildren().first().getX(), 0);
        assertSame(Tools.getImage(PAK_ASSETS.IMG_CHANGJING02), regionOf((TextureActor) rankUI.getChildren().get(1)));
        assertFalse(chest.getChildren().first().isVisible());
        tap(findImage(PAK_ASSETS.IMG_CHANGJING08));
        step(1);
        // The arrows turn the chapters too; the left one is hidden on the first.
        assertFalse(findImage(rankUI, 264).isVisible());
        tap(findImage(rankUI, 265));
        step(1);
        assertEquals(1, simple.getIndex());
        tap(findImage(rankUI, 264));
        step(1);
        assertEquals(0, simple.getIndex());

        // The elite track: its own list and stars.
        tap(named("eliteButton"));
        step(1);
        assertFalse(simple.isVisible());
        assertEquals(1, stars(named("rank1")));
        assertEquals(0, stars(named("rank2")));

        // A locked level refuses; an open one opens the hero pick for it.
        tap(named("rank3"));
        assertNull(RoleUI.getRoleUI().getStage());
        tap(named("rank2"));
        RoleUI pick = RoleUI.getRoleUI();
        assertNotNull(pick.getStage());
        assertSame(Tools.getImage(ActivityTable.getAlienNameResId(0)), regionOf(nameOf(pick)));
        // The arrows pass over locked hero 1 to hero 2; the battle starts with the hero shown.
        tap(pick.getChildren().get(4));
        assertSame(Tools.getImage(ActivityTable.getAlienNameResId(2)), regionOf(nameOf(pick)));
        tap(named("goBattle"));
        assertTrue(loadUntil(() -> game.getScreen() instanceof GameScreen && GameLogic.getRankType() == 2));
        assertEquals(2, GameLogic.getRank());
        assertEquals(2, GameData.getCurrentAlienId());
    }

    private static int stars(Actor icon) {
        int n = 0;
        for (Actor a : ((Group) icon).getChildren()) {
            n += a.getName() != null && a.getName().startsWith("starAf") ? 1 : 0;
        }
        return n;
    }

    private static TextureActor nameOf(RoleUI pick) {
        return (TextureActor) pick.getChildren().get(2);
    }
}
