package com.norsatia;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norsatia.core.message.ShowAdCallBack;
import com.norsatia.desktop.DesktopLauncher;
import com.norsatia.gameLogic.ad.ADInfo;
import com.norsatia.gameLogic.ad.ADMessage;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.gameLogic.scene.StartScreen;
import com.norsatia.gameLogic.ui.MainUI;
import com.norsatia.gameLogic.ui.StoreUI;
import com.norsatia.tools.ADCountdown;
import org.junit.Test;

import static com.norsatia.GameHarness.*;
import static com.norsatia.PayPackTest.*;
import static org.junit.Assert.*;
import com.norsatia.pak.PAK_ASSETS;

/**
 * The ad offers (holiday gift, reward button with its countdown, daily gift, hero 1, the
 * store's ad button) with a test-side channel whose ads all fail or are all watched.
 */
public class AdOfferTest {

    /** A pack-B channel with ads on; watched says whether an ad is seen through (click). */
    static class AdChannel extends DesktopLauncher.DesktopMessage {
        boolean watched;

        AdChannel(boolean watched) {
            this.watched = watched;
        }

        public int getMultiPag() { return 1; }
        public boolean isAD() { return true; }
        public boolean getBestirAd() { return true; }

        public void showAd(int type, ShowAdCallBack callBack) {
            if (watched) {
                callBack.click();
            } else {
                callBack.fail();
            }
        }

        public void sendGuangGao(int id) {
            if (watched) {
                ADMessage.getADMessage().sendSuccess(id);
            } else {
                ADMessage.getADMessage().sendFail(id);
            }
        }
    }

    /** The grey cover StoreUI.gglibao lays over the reward button (image 601) while it waits. */
    static Actor rewardCover() {
        Actor ad = findImage(PAK_ASSETS.IMG_LOGOXINBAN);
        return ad.getParent().getChildren().get(ad.getParent().getChildren().indexOf(ad, true) + 1);
    }

    /** Hero 1's unlock button, its card brought into view. */
    static Actor unlockButtonOfHero1() {
        tap(findImage(PAK_ASSETS.IMG_ZHU022));
        step(0.5f);
        return MainUI.getMainUI().getAlienItems().get(1).getChildren().get(1);
    }

    /** The shop's ad button, on the store's gift tab. */
    static Actor shopAdButton() {
        tap(named("商店"));
        step(0.5f);
        return findImage(PAK_ASSETS.IMG_GGSHANGCHEN001).getParent().getChildren().peek();
    }

    @Test
    public void failedAdsGrantNothing() {
        GMain game = boot(new AdChannel(false));
        assertTrue(stepUntil(20f, () -> game.getScreen() instanceof StartScreen));
        step(1.5f);
        // The holiday gift offers an ad; the failed ad leaves it open with nothing granted.
        int[] before = wealth();
        assertNotNull(findImage(PAK_ASSETS.IMG_YUANDANLIBAO));
        tap(findImage(PAK_ASSETS.IMG_GGBUTTON_4).getParent());
        assertNotNull(find(ReceiveGroup.class));
        assertArrayEquals(before, wealth());
        assertFalse(Teaching.isActivity());

        Teaching.childId = 28;
        tap(findImage(PAK_ASSETS.IMG_LOGOHAOHUABAN));
        tapAt(424, 240);
        assertTrue(stepUntil(20f, () -> game.getScreen() instanceof MainScreen));
        step(2);
        before = wealth();

        // Reward button, daily gift and the hero-1 ad unlock: no ad, no reward.
        tap(findImage(PAK_ASSETS.IMG_LOGOXINBAN));
        assertEquals(0, ADCountdown.getCurSec(), 0);
        assertFalse(rewardCover().isVisible());
        tap(findImage(PAK_ASSETS.IMG_GGFREE).getParent());
        assertTrue(GameData.meirilibao);
        assertTrue(findImage(PAK_ASSETS.IMG_GGFREE).getParent().isVisible());
        tap(unlockButtonOfHero1());
        assertFalse(GameData.getAlienData(1).isUnlock());

        // The store's ad button: the failed ad leaves the day's count.
        tap(shopAdButton());
        step(1);
        assertEquals(0, ADInfo.getShowShopADCount());
        assertArrayEquals(before, wealth());
        assertNotNull(find(StoreUI.class));
    }
}
