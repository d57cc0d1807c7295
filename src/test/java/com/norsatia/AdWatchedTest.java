package com.norsatia;

import com.norsatia.gameLogic.ad.ADInfo;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.gameLogic.scene.StartScreen;
import com.norsatia.gameLogic.ui.Luckdraw;
import com.norsatia.gameLogic.ui.components.Activitys;
import com.norsatia.tools.ADCountdown;
import org.junit.Test;

import static com.norsatia.GameHarness.*;
import static com.norsatia.AdOfferTest.*;
import static com.norsatia.PayPackTest.*;
import static org.junit.Assert.*;
import com.norsatia.pak.PAK_ASSETS;

/** The ad offers when the ad is seen through (one start per test class). */
public class AdWatchedTest {

    @Test
    public void watchedAdsGrantTheirRewards() {
        GMain game = boot(new AdChannel(true));
        assertTrue(stepUntil(20f, () -> game.getScreen() instanceof StartScreen));
        step(1.5f);
        // Holiday gift through the ad: 金币 4000, 古龙碎片 2000, 初级经验书 6, taken for today.
        int[] before = wealth();
        tap(findImage(PAK_ASSETS.IMG_GGBUTTON_4).getParent());
        assertNull(find(ReceiveGroup.class));
        before[0] += 4000;
        before[2] += 2000;
        before[3] += 6;
        assertArrayEquals(before, wealth());
        assertTrue(Teaching.isActivity());

        Teaching.childId = 28;
        tapAt(424, 240);
        assertTrue(stepUntil(20f, () -> game.getScreen() instanceof MainScreen));
        step(2);

        // The reward button gives 500 gold, then waits an hour under its cover.
        tap(findImage(PAK_ASSETS.IMG_LOGOXINBAN));
        before[0] += 500;
        assertArrayEquals(before, wealth());
        assertTrue(rewardCover().isVisible());
        assertEquals(3599, ADCountdown.getCurSec(), 1);
        tap(findImage(PAK_ASSETS.IMG_LOGOXINBAN));
        assertArrayEquals(before, wealth());
        ADCountdown.setCurSec(1);
        step(1.2f);
        assertEquals(0, ADCountdown.getCurSec(), 0);
        assertFalse(rewardCover().isVisible());

        // The daily gift: 80 diamonds once; its flag is saved with the day and back the next day.
        tap(findImage(PAK_ASSETS.IMG_GGFREE).getParent());
        before[1] += 80;
        assertArrayEquals(before, wealth());
        assertFalse(GameData.meirilibao);
        assertFalse(findImage(PAK_ASSETS.IMG_GGFREE).getParent().isVisible());
        assertTrue(hasSave(GameData.SAVE_DAY));
        GameData.isToday();
        assertFalse(GameData.meirilibao);
        GameData.day = GameData.day % 28 + 1;
        GameData.isToday();
        assertTrue(GameData.meirilibao);

        // Hero 1 for an ad.
        tap(unlockButtonOfHero1());
        assertTrue(GameData.getAlienData(1).isUnlock());

        // The lucky draw of the activity panel: with the day's free spin gone, a watched ad pays a spin.
        Activitys activitys = find(Activitys.class);
        tap(findImage(activitys, 249));
        step(1);
        tap(findImage(activitys, 245));
        step(1);
        tap(findImage(PAK_ASSETS.IMG_CHOUJIANG03).getParent());
        step(3.5f);
        assertNotEquals(OnceADayTest.sum(before), OnceADayTest.sum(wealth()));
        before = wealth();
        tap(Luckdraw.getLuckdraw().findActor("close"));

        // The store's ad button: a watched ad counts, the next slot is a gift claimed without one.
        tap(shopAdButton());
        step(1);
        assertEquals(1, ADInfo.getShowShopADCount());
        rest();
        tap(findImage(PAK_ASSETS.IMG_GGSHANGCHEN001).getParent().getChildren().peek());
        assertEquals(2, ADInfo.getShowShopADCount());
        before[0] += 200;
        before[1] += 10;
        before[2] += 200;
        before[5] += 1;
        assertArrayEquals(before, wealth());
    }
}
