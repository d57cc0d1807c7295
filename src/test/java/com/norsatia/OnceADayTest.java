package com.norsatia;

import com.norsatia.core.util.GScreen;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.LoadingGroup;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.scene.StartScreen;
import com.norsatia.gameLogic.ui.Luckdraw;
import com.norsatia.tools.GluckPreferences;
import org.junit.Test;

import static com.norsatia.GameHarness.*;
import static com.norsatia.PayPackTest.*;
import static org.junit.Assert.*;
import com.norsatia.pak.PAK_ASSETS;

/**
 * The lucky draw and the holiday gift at the start, once a day, on a pack-B phone without
 * ads.
 */
public class OnceADayTest {

    /** The start screen again, as a new run of the game on the same phone. */
    static void restart(GMain game) {
        StartScreen.loginNum = 0;
        GScreen.loadScreen(new StartScreen(), null, new LoadingGroup());
        assertTrue(stepUntil(20f, () -> game.getScreen() instanceof StartScreen));
        step(1);
    }

    static int sum(int[] a) {
        int s = 0;
        for (int v : a) {
            s += v;
        }
        return s;
    }

    @Test
    public void luckyDrawAndHolidayGiftComeOnceADay() {
        System.setProperty("pack", "1");
        GMain game = boot();
        assertTrue(stepUntil(20f, () -> game.getScreen() instanceof StartScreen));
        step(1);

        // The day's first start: a free spin wins one sector's reward, and the wheel goes.
        int[] before = wealth();
        assertTrue(GluckPreferences.isFirstChoujiang());
        tap(findImage(PAK_ASSETS.IMG_CHOUJIANG03).getParent());
        step(3.5f);
        assertNotEquals(sum(before), sum(wealth()));
        assertFalse(GluckPreferences.isFirstChoujiang());
        step(2);
        assertNull(find(Luckdraw.class));

        // The holiday gift: 金币 2000, 古龙碎片 1000, 初级经验书 3, taken for today.
        before = wealth();
        tap(findImage(PAK_ASSETS.IMG_LIJILINGQU1).getParent());
        before[0] += 2000;
        before[2] += 1000;
        before[3] += 3;
        assertArrayEquals(before, wealth());
        assertTrue(Teaching.isActivity());
        assertNull(find(ReceiveGroup.class));

        // Started again the same day: neither the wheel nor the holiday gift.
        restart(game);
        assertNull(find(Luckdraw.class));
        assertNull(find(ReceiveGroup.class));

        // The next day (GameData.isToday at the start) the holiday gift is offered again.
        GameData.day = GameData.day % 28 + 1;
        GameData.isToday();
        restart(game);
        assertNotNull(findImage(PAK_ASSETS.IMG_YUANDANLIBAO));
        assertFalse(Teaching.isActivity());
    }
}
