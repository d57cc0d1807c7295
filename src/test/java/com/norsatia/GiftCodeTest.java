package com.norsatia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.norsatia.desktop.DesktopLauncher;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.norsatia.GameHarness.*;
import static com.norsatia.PayPackTest.wealth;
import static org.junit.Assert.*;
import com.norsatia.pak.PAK_ASSETS;

/** The main screen's code button asks for a gift code; a code grants its gift once. */
public class GiftCodeTest {

    @Test
    public void aCodeGrantsItsGiftOnceAndAnUnknownCodeNothing() {
        final List<String> toasts = new ArrayList<>();
        toMainScreen(new DesktopLauncher.DesktopMessage() {
            public void showToast(String message, int duration) { toasts.add(message); }
        });
        // The phone's text dialog, answered with the code the player types.
        final String[] typed = new String[1];
        Gdx.input = new MockInput() {
            public void getTextInput(TextInputListener listener, String title, String text, String hint) {
                listener.input(typed[0]);
            }
        };
        int[] before = wealth();
        typed[0] = "NEWPLAYER";
        tap(findImage(PAK_ASSETS.IMG_DUIHUANMA));
        // 5000 gold, 50 diamonds, 500 crystal and 5 primary exp books, saved with the redeemed code.
        int[] gift = {5000, 50, 500, 5, 0, 0};
        for (int i = 0; i < gift.length; i++) {
            before[i] += gift[i];
        }
        assertArrayEquals(before, wealth());
        restartData();
        assertArrayEquals(before, wealth());

        rest();
        tap(findImage(PAK_ASSETS.IMG_DUIHUANMA));
        assertEquals("该兑换码已使用", toasts.get(toasts.size() - 1));
        typed[0] = "NOSUCHCODE";
        rest();
        tap(findImage(PAK_ASSETS.IMG_DUIHUANMA));
        assertEquals("兑换码无效", toasts.get(toasts.size() - 1));
        assertArrayEquals(before, wealth());
    }
}
