package com.norsatia;

import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.ui.GameAlienUp;
import org.junit.Test;

import static com.norsatia.GameHarness.*;
import static com.norsatia.PaidPackTest.savedWealth;
import static org.junit.Assert.*;
import com.norsatia.pak.PAK_ASSETS;

/**
 * Buying with in-game currency from the README start (the desktop channel): with no book
 * left, a book use is bought with diamonds, or refused when they are short. (Hero unlock with gold
 * is HeroUnlockTest's.)
 */
public class CurrencyBuyTest {

    @Test
    public void diamondsBuyABookUseOrItIsRefused() {
        toMainScreen();
        AlienData hero = GameData.getAlienData(0);

        // No primary book: a use costs 10 diamonds for its 200 exp (level 1 -> 2), saved.
        GameData.getExpBooks().get(0).setNumber(0);
        GameData.getWealth().addDiamond(15 - GameData.getDiamond());
        tap(findImage(PAK_ASSETS.IMG_ZHU099));
        assertEquals(5, GameData.getDiamond());
        assertEquals(5, savedWealth()[1]);
        assertEquals(2, hero.getLevel());
        assertEquals(0, GameData.getExpBooks().get(0).getNumber());
        tap(find(GameAlienUp.class));

        // 5 diamonds are short: the "钻石不足" tip (image 435), nothing spent or gained.
        int exp = hero.getExp();
        assertNull(findImage(PAK_ASSETS.IMG_TIP07));
        tap(findImage(PAK_ASSETS.IMG_ZHU099));
        assertNotNull(findImage(PAK_ASSETS.IMG_TIP07));
        assertEquals(5, GameData.getDiamond());
        assertEquals(2, hero.getLevel());
        assertEquals(exp, hero.getExp());
    }
}
