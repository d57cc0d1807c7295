package com.norsatia;

import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.data.ActivityData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.scene.StartScreen;
import com.norsatia.gameLogic.ui.Luckdraw;
import com.norsatia.gameLogic.ui.NewYear;
import com.norsatia.gameLogic.ui.components.Activitys;
import com.norsatia.tools.Util;
import org.junit.Test;

import static com.norsatia.GameHarness.*;
import static org.junit.Assert.*;
import com.norsatia.pak.PAK_ASSETS;

/**
 * The activities of a channel that has them (multi-package 1): on the main screen the
 * activity panel with the lucky draw and the word collection.
 */
public class ActivityTest {

    @Test
    public void theActivityPanelOpensTheLuckyDrawAndTheWordCollection() {
        System.setProperty("pack", "1");
        // Not the day's first start, so the wheel and the holiday gift (OnceADayTest's) stay away.
        StartScreen.loginNum = 1;
        toMainScreen();

        // The activity button opens the panel: word collection, lucky draw and notices. The arrow
        // is refused while the panel opens.
        Activitys activitys = find(Activitys.class);
        assertNotNull(activitys);
        tap(findImage(activitys, 256));
        tap(findImage(activitys, 249));
        step(1);
        TextureActor draw = findImage(activitys, 245);
        assertTrue(draw.isVisible());
        assertTrue(findImage(activitys, 240).isVisible());
        assertTrue(findImage(activitys, 202).isVisible());
        tap(draw);
        step(1);
        assertNotNull(Luckdraw.getLuckdraw().getStage());
        // Not the day's first start and no ad service: the wheel does not turn for free.
        int[] before = PayPackTest.wealth();
        tap(findImage(PAK_ASSETS.IMG_CHOUJIANG03).getParent());
        step(3.5f);
        assertArrayEquals(before, PayPackTest.wealth());
        tap(Luckdraw.getLuckdraw().findActor("close"));
        // The panel closed as many pages as it opened: the back key may exit again.
        assertFalse(Util.isHaveTow());

        // Word collection: four words exchange for a gift.
        tap(findImage(activitys, 249));
        step(1);
        ActivityData words = GameData.getActivityData();
        for (int i = 0; i < 4; i++) {
            words.addActivity(i, 1);
        }
        tap(findImage(activitys, 240));
        NewYear page = NewYear.getNewYear();
        assertNotNull(page.getStage());
        int gold = GameData.getGold();
        tap(findImage(page, 20));
        assertEquals(gold + 5000, GameData.getGold());
        for (int i = 0; i < 4; i++) {
            assertEquals(0, words.getActivity(i));
        }
    }
}
