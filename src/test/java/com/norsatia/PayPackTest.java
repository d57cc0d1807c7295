package com.norsatia;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.norsatia.core.message.GMessage;
import com.norsatia.desktop.DesktopLauncher;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.Receive;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.ui.StoreUI;
import com.norsatia.gameLogic.ui.TowSure;
import com.selrelio.tools.Tools;
import org.junit.Test;

import static com.norsatia.GameHarness.*;
import static org.junit.Assert.*;
import com.norsatia.pak.PAK_ASSETS;

/**
 * The pay packs and the store with the desktop channel, which answers every purchase unpaid.
 * Both starts mark the channel present (GMain.isNosdk false), which puts the pack and store buttons on screen.
 */
public class PayPackTest {

    /** Gold, diamonds, X-crystal and the three exp book counts, in memory. */
    static int[] wealth() {
        return new int[]{GameData.getGold(), GameData.getDiamond(), GameData.getConsumeX(),
                GameData.getExpBooks().get(0).getNumber(), GameData.getExpBooks().get(1).getNumber(),
                GameData.getExpBooks().get(2).getNumber()};
    }

    @Test
    public void packButtonsOpenTheirWindowAndTheUnpaidAnswerCancels() {
        toMainScreen();
        int[] before = wealth();

        // {button image, window picture, price image, pay id}: GifTop, GifLeft, then GifBottom
        // (shown on the level select).
        int[][] packs = {{261, 554, 505, 3}, {257, 553, 507, 1}, {259, 523, 512, 0},
                {258, 522, 502, 2}, {260, 556, 507, 8},
                {175, 560, 502, 5}, {176, 559, 507, 6}, {177, 558, 512, 7}};
        for (int[] pack : packs) {
            if (pack[0] == 175) {
                tap(named("进入关卡"));
                step(0.5f);
            }
            tap(findImage(pack[0]));
            step(0.5f);
            Receive window = find(Receive.class);
            assertNotNull("pack " + pack[3], window);
            assertSame(Tools.getImage(pack[1]), regionOf(findImage(pack[1])));
            assertTrue(findImage(pack[1]).isDescendantOf(window));
            assertTrue(findImage(pack[2]).isDescendantOf(window));

            // Buying asks the channel for the pack's pay id; the unpaid answer closes the window
            // and grants nothing.
            GMessage.payId = -1;
            tap(named(window, "buy"));
            assertEquals(pack[3], GMessage.payId);
            step(0.2f);
            assertNull(find(ReceiveGroup.class));
            assertArrayEquals(before, wealth());
            for (int id = 2; id <= 4; id++) {
                assertFalse(GameData.getAlienData(id).isUnlock());
            }
        }

        // Its cancel button closes a window without asking the channel, and closes its own
        // window even when another was built after it (as the win panel builds its offers).
        rest();
        tap(findImage(PAK_ASSETS.IMG_CHUANGGUAN002));
        step(0.5f);
        Receive shown = find(Receive.class);
        PopUp.ZhaoHuanX(null);
        GMessage.payId = -1;
        tap(named(shown, "cancel"));
        step(0.2f);
        assertNull(find(ReceiveGroup.class));
        assertEquals(-1, GMessage.payId);
    }

    @Test
    public void storeGoodsAskTheChannelThroughTheConfirmDialog() {
        // A pack-A phone with an ad service (its ads fail): the store keeps its seven goods.
        toMainScreen(new DesktopLauncher.DesktopMessage() {
            public boolean isAD() { return true; }
            public boolean getBestirAd() { return true; }
        });
        int[] before = wealth();

        tap(named("商店"));
        step(0.5f);
        StoreUI store = find(StoreUI.class);
        assertNotNull(store);
        // {tab, goods picture, pay id} for the gift, gold and diamond tabs.
        int[][] goods = {{0, 480, 0}, {0, 479, 1}, {1, 483, 11}, {1, 485, 9}, {1, 484, 10},
                {2, 481, 13}, {2, 482, 12}};
        for (int[] g : goods) {
            tap(named(store, "touchButton" + g[0]));
            Group item = findImage(g[1]).getParent();
            assertTrue(item.isVisible() && item.getParent().isVisible());
            // The buy button shows the price; the plain pack asks first in TowSure.
            tap(item.getChildren().get(1));
            TowSure sure = find(TowSure.class);
            assertNotNull(sure);
            GMessage.payId = -1;
            tap(named(sure, "sure"));
            assertEquals(g[2], GMessage.payId);
            step(0.2f);
            assertNull(find(TowSure.class));
            assertArrayEquals(before, wealth());
        }
        // TowSure's cancel closes it without a request.
        rest();
        tap(named(store, "touchButton0"));
        tap(findImage(PAK_ASSETS.IMG_SHANGCHEN010).getParent().getChildren().get(1));
        GMessage.payId = -1;
        tap(named(find(TowSure.class), "cancel"));
        assertNull(find(TowSure.class));
        assertEquals(-1, GMessage.payId);
    }
}
