package com.norsatia;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.ExpBook;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.ui.GameAlienUp;
import org.junit.Test;

import static com.norsatia.GameHarness.*;
import static org.junit.Assert.*;
import com.norsatia.pak.PAK_ASSETS;

/** The hero panel of the main screen levels the hero with exp books and spends them. */
public class HeroPanelTest {

    @Test
    public void bookIconsLevelTheHeroSpendTheBooksAndSave() {
        toMainScreen();
        AlienData hero = GameData.getAlienData(0);
        ExpBook primary = GameData.getExpBook(ExpBook.BookType.primary.id);
        primary.setNumber(2);

        // A primary book (200 exp) takes the hero over level 1 (100): the panel and a notice show it.
        tap(findImage(PAK_ASSETS.IMG_ZHU099));
        assertEquals(2, hero.getLevel());
        assertEquals(1, primary.getNumber());
        assertEquals(50, GameData.getDiamond());
        assertEquals("1", textOf(named("num0")));
        assertEquals("2/60", textOf(named("lvNum")));
        assertEquals("100/160", textOf(named("expNumSprite")));
        assertEquals(String.valueOf(hero.getHp()), textOf(named("生命num")));
        GameAlienUp up = GameAlienUp.getGameAlienUp();
        assertNotNull(up.getStage());
        String notice = null;
        for (Actor a : up.getChildren()) {
            notice = a instanceof GTextActor ? textOf(a) : notice;
        }
        assertTrue(notice, notice.startsWith("等级 1 -> 2\n生命 +350\n攻击 +43"));
        tapAt(424, 240);
        assertNull(up.getStage());

        // Book count and level are saved.
        restartData();
        assertEquals(1, GameData.getExpBook(ExpBook.BookType.primary.id).getNumber());
        assertEquals(2, GameData.getAlienData(0).getLevel());
        assertEquals(100, GameData.getAlienData(0).getExp());
    }
}
