package com.norsatia;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.constant.ActivityTable;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.ui.MainUI;
import com.norsatia.gameLogic.ui.components.AlienItem;
import com.norsatia.gameLogic.ui.components.WealthGroup;
import com.selrelio.tools.Tools;
import org.junit.Test;

import static com.norsatia.GameHarness.*;
import static org.junit.Assert.*;
import com.norsatia.pak.PAK_ASSETS;

/** The main screen after the cover: map, wealth bar, hero carousel and buttons. */
public class MainScreenTest {

    @Test
    public void mainScreenShowsMapWealthHeroesAndButtons() {
        toMainScreen();
        Image map = (Image) GameStage.getLayer(GameLayer.bottom).getChildren().first();
        assertSame(Tools.getImage(PAK_ASSETS.IMG_BG), ((TextureRegionDrawable) map.getDrawable()).getRegion());

        // The wealth bar shows gold, diamonds and crystal, and follows the wealth however it changes.
        WealthGroup wealth = find(WealthGroup.class);
        assertEquals("2000 50 100", numbers(wealth));
        GameData.getWealth().addGold(345);
        GameData.getWealth().addConsumeX(-40);
        frame();
        assertEquals("2345 50 60", numbers(wealth));

        // Five hero cards: hero 0 is free and shown; the others carry their unlock button. Hero 1
        // costs gold and shows its price; heroes 2 to 4 are sold through the channel, without one.
        MainUI mainUI = MainUI.getMainUI();
        assertTrue(mainUI.isVisible());
        String prices = "";
        for (AlienItem item : mainUI.getAlienItems()) {
            Group price = (Group) item.getChildren().get(2);
            assertEquals(item.getId() != 0, item.getChildren().get(1).isVisible());
            prices += price.isVisible() ? " " + textOf(price.getChildren().get(1)) : " -";
        }
        assertEquals(" - 30000 - - -", prices);
        Actor name = findImage(ActivityTable.getAlienNameResId(0));
        assertEquals("1000", textOf(named("生命num")));

        // The arrows turn the carousel: the next hero becomes current, with its name and stats.
        tap(findImage(PAK_ASSETS.IMG_ZHU022));
        step(1);
        assertEquals(1, GameData.getCurrentAlienId());
        assertSame(name, findImage(ActivityTable.getAlienNameResId(1)));
        assertEquals("1100", textOf(named("生命num")));
        tap(findImage(PAK_ASSETS.IMG_ZHU021));
        step(1);
        assertEquals(0, GameData.getCurrentAlienId());

        // Level select, settings, the store, exit and the gift-code button are on the map.
        assertNotNull(named("进入关卡"));
        assertNotNull(named("设置"));
        assertNotNull(named("商店"));
        assertTrue(findImage(PAK_ASSETS.IMG_ZHU042).isVisible());
        assertTrue(findImage(PAK_ASSETS.IMG_DUIHUANMA).isVisible());
    }

    private static String numbers(WealthGroup wealth) {
        String s = "";
        for (Actor slot : wealth.getChildren()) {
            s += (s.isEmpty() ? "" : " ") + textOf(((Group) slot).getChildren().get(1));
        }
        return s;
    }
}
