package com.norsatia;

import com.badlogic.gdx.Gdx;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.util.GRecord;
import com.norsatia.desktop.DesktopLauncher;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.Wealth;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.ui.StoreUI;
import com.norsatia.gameLogic.ui.TowSure;
import org.junit.Test;

import java.util.Arrays;

import static com.norsatia.GameHarness.*;
import static com.norsatia.PayPackTest.*;
import static org.junit.Assert.*;
import com.norsatia.pak.PAK_ASSETS;

/**
 * A paid purchase grants exactly what BuyPayEnum's text says, once, and saves it. The channel
 * here is a test-side one that answers every purchase paid.
 */
public class PaidPackTest {

    /** The channel of a phone whose billing pays. */
    static class PaidChannel extends DesktopLauncher.DesktopMessage {
        @Override
        public void sendMessage(int id) {
            GMessage.sendSuccess();
        }
    }

    /** The wealth record as saved: gold, diamonds, X-crystal and the three exp book counts. */
    static int[] savedWealth() {
        final int[] saved = new int[6];
        GRecord.readRecord(GameData.SAVE_WEALTH, dis -> {
            dis.readInt();
            dis.readInt();
            Wealth w = new Wealth();
            w.read(dis);
            saved[0] = w.getGold();
            saved[1] = w.getDiamond();
            saved[2] = w.getConsumeX();
            for (int i = 3; i < 6; i++) {
                saved[i] = dis.readInt();
            }
        });
        return saved;
    }

    static int[] plus(int[] a, int gold, int diamond, int consumeX, int seniorBooks) {
        int[] r = a.clone();
        r[0] += gold;
        r[1] += diamond;
        r[2] += consumeX;
        r[5] += seniorBooks;
        return r;
    }

    @Test
    public void paidPurchasesGrantTheirGoodsOnceAndSaveThem() {
        toMainScreen(new PaidChannel());

        // 战力冲刺礼包: 金币*30000, 古龙碎片*3000, 钻石*300, 高级经验书*3.
        int[] expected = plus(wealth(), 30000, 300, 3000, 3);
        tap(findImage(PAK_ASSETS.IMG_ZHU013));
        step(0.5f);
        tap(named(find(ReceiveGroup.class), "buy"));
        step(0.2f);
        assertNull(find(ReceiveGroup.class));
        assertArrayEquals(expected, wealth());
        assertArrayEquals(expected, savedWealth());

        // 新手礼包: 金币*1000; the pack is bought for good and its button goes.
        expected = plus(expected, 1000, 0, 0, 0);
        tap(findImage(PAK_ASSETS.IMG_ZHU015));
        step(0.5f);
        tap(named(find(ReceiveGroup.class), "buy"));
        step(0.2f);
        assertArrayEquals(expected, wealth());
        assertArrayEquals(expected, savedWealth());
        assertTrue(Teaching.isGifBuy());
        assertFalse(findImage(PAK_ASSETS.IMG_ZHU015).getParent().isVisible());

        // 召唤雷古曼 on the level select: hero 3 and 金币*10000, with the unlock saved.
        byte[] data = Gdx.files.local("record/" + GameData.SAVE_DATA).readBytes();
        expected = plus(expected, 10000, 0, 0, 0);
        tap(named("进入关卡"));
        step(0.5f);
        tap(findImage(PAK_ASSETS.IMG_CHUANGGUAN002));
        step(0.5f);
        tap(named(find(ReceiveGroup.class), "buy"));
        step(0.2f);
        assertTrue(GameData.getAlienData(3).isUnlock());
        assertFalse(findImage(PAK_ASSETS.IMG_CHUANGGUAN002).getParent().isVisible());
        assertArrayEquals(expected, savedWealth());
        assertFalse(Arrays.equals(data, Gdx.files.local("record/" + GameData.SAVE_DATA).readBytes()));
    }

    @Test
    public void paidStoreGoodsAndOneKeyLevelsGrantOnce() {
        toMainScreen(new PaidChannel());

        // 金币大宝箱 in the store: 金币*50000.
        int[] expected = plus(wealth(), 50000, 0, 0, 0);
        tap(named("商店"));
        step(0.5f);
        StoreUI store = find(StoreUI.class);
        tap(named(store, "touchButton1"));
        tap(findImage(PAK_ASSETS.IMG_SHANGCHEN015).getParent().getChildren().get(1));
        tap(named(find(TowSure.class), "sure"));
        step(0.2f);
        assertArrayEquals(expected, wealth());
        assertArrayEquals(expected, savedWealth());
        tap(named(store, "close"));

        // 一键20级 on the hero panel: twenty levels, once.
        int level = GameData.getAlienData(0).getLevel();
        tap(findImage(PAK_ASSETS.IMG_ZHU047));
        tap(named(find(TowSure.class), "sure"));
        step(0.2f);
        assertEquals(level + 20, GameData.getAlienData(0).getLevel());
        assertArrayEquals(expected, wealth());
    }
}
