package com.norsatia;

import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.ExpBook;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.ui.GameAlienUp;
import org.junit.Test;

import static com.norsatia.GameHarness.*;
import static org.junit.Assert.*;

/**
 * The level-up and spend rules, through the main screen's hero panel (book icons) and seal panel
 * as a player uses them.
 */
public class DataRulesTest {

    @Test
    public void booksLevelTheHeroToTheCapAndSpendsNeedTheBalance() {
        toMainScreen();
        AlienData hero = GameData.getAlienData(0);
        ExpBook senior = GameData.getExpBook(ExpBook.BookType.senior.id);

        // An owned book's 5000 exp cross eleven levels at once: 100 + 160 + ... + 700 (levels 1..11) + 600.
        senior.addNumber(23);
        useBook(306);
        assertEquals(22, senior.getNumber());
        assertEquals(50, GameData.getDiamond());
        assertEquals(12, hero.getLevel());
        assertEquals(600, hero.getExp());
        assertTrue(hero.isUp());
        assertEquals(1000 + 350 * 11, hero.getHp());
        assertEquals(100 + 43 * 11, hero.getAttack());

        // Level 60 is the cap: the exp is dropped there, and a further book is not used up.
        for (int i = 0; i < 21; i++) {
            useBook(306);
        }
        assertEquals(AlienData.MAX_LEVEL, hero.getLevel());
        assertEquals(0, hero.getExp());
        assertEquals(1, senior.getNumber());
        useBook(306);
        assertEquals(1, senior.getNumber());
        assertEquals(AlienData.MAX_LEVEL, hero.getLevel());
        assertEquals(0, hero.getExp());

        // A seal spot is charged only when the fragments cover its price (spot 0: 50); every hero gains.
        int hp = hero.getHp();
        tap(named("touchButton2"));
        GameData.getWealth().addConsumeX(49 - GameData.getConsumeX());
        tap(named("chargedButton"));
        assertEquals(49, GameData.getConsumeX());
        assertEquals(-1, GameData.getLockData().getIndex());
        GameData.getWealth().addConsumeX(1);
        tap(named("chargedButton"));
        assertEquals(0, GameData.getConsumeX());
        assertEquals(0, GameData.getLockData().getIndex());
        assertEquals(hp + 60, hero.getHp());
        assertEquals(1650 + 60, GameData.getAlienData(4).getHp());
    }

    /** Taps a book icon of the hero panel; a level-up popup shows then, and a tap closes it. */
    private static void useBook(int image) {
        tap(findImage(image));
        if (GameAlienUp.getGameAlienUp().hasParent()) {
            tapAt(424, 240);
            assertFalse(GameAlienUp.getGameAlienUp().hasParent());
        }
    }
}
