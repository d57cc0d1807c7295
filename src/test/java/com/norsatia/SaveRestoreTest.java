/*
 * Boots the game, confirms a first run with no records and default values, then moves the current
 * hero, wealth, exp books, the first-buy flag, hero levels and skills, level progress, stars,
 * chest states and seal data off their defaults. It writes the free, wealth and data records and
 * changes memory again afterwards. It then rebuilds GameData with restartData. The asserts that
 * follow can only pass if each value came back from disk, since memory holds different values by
 * then.
 */
package com.norsatia;

import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.LockData;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.data.Wealth;
import com.norsatia.gameLogic.scene.StartScreen;
import org.junit.Test;

import static com.norsatia.GameHarness.*;
import static org.junit.Assert.*;

/**
 * A first run starts from the defaults; every record GameData writes reads back after a
 * restart (the volumes' record through the settings panel: SettingsTest).
 */
public class SaveRestoreTest {

    @Test
    public void firstRunDefaultsThenEveryRecordSurvivesARestart() {
        GMain game = boot();
        assertTrue(stepUntil(8f, () -> game.getScreen() instanceof StartScreen));

        // First run: no records, hero 0 alone unlocked, everything at its start value.
        for (int id : new int[] {GameData.SAVE_FREE, GameData.SAVE_WEALTH, GameData.SAVE_DATA, GameData.SAVE_MS}) {
            // Checked before anything writes, so a missing record here proves a clean first run.
            assertFalse("record " + id, hasSave(id));
        }
        assertEquals(0, GameData.getCurrentAlienId());
        for (int id = 0; id < GameData.MAX_ALIEN; id++) {
            AlienData hero = GameData.getAlienData(id);
            // Only hero 0 starts unlocked; every hero starts at level 1 with no exp and each skill
            // at level 1.
            assertEquals(id == 0, hero.isUnlock());
            assertEquals(1, hero.getLevel());
            assertEquals(0, hero.getExp());
            for (int s = 0; s < GameData.SKILL_NUM; s++) {
                assertEquals(1, hero.getSkill(s).getLevel());
            }
        }
        // Stats were computed from the level-1 row (alien_value.data).
        assertEquals(1000, GameData.getAlienData(0).getHp());
        assertEquals(100, GameData.getAlienData(0).getAttack());
        assertEquals(2000, GameData.getGold());
        assertEquals(50, GameData.getDiamond());
        assertEquals(100, GameData.getConsumeX());
        for (int b = 1; b <= 3; b++) {
            assertEquals(0, GameData.getExpBook(b).getNumber());
        }
        assertEquals(1, SelectInfo.getSelectIndex(true));
        assertEquals(1, SelectInfo.getSelectIndex(false));
        assertEquals(0, GameData.getSelectInfo().getStarNum(1, true));
        assertEquals(0, GameData.getSelectInfo().getRewardState(0, 0, true));
        assertEquals(0, GameData.getLockData().getGrid());
        assertEquals(-1, GameData.getLockData().getIndex());
        assertEquals(1f, GSound.getMusicVolume(), 0);
        assertEquals(1f, GSound.getSoundVolume(), 0);

        // A played game: every kind of saved value moves off its default.
        Wealth wealth = GameData.getWealth();
        SelectInfo info = GameData.getSelectInfo();
        LockData lock = GameData.getLockData();
        GameData.setCurrentAlien(3);
        wealth.addGold(10345);
        wealth.addDiamond(250);
        wealth.addConsumeX(-40);
        GameData.getExpBook(1).setNumber(3);
        GameData.getExpBook(2).setNumber(4);
        GameData.getExpBook(3).setNumber(5);
        GameData.firstBuy = 1;
        // 310 exp for hero 0: after reload it is level 3 with 50 left, so 100 takes it to level 2,
        // 160 to level 3, and 50 remains.
        GameData.getAlienData(0).addExp(100 + 160 + 50);
        GameData.getAlienData(3).unlock();
        // 130 exp for hero 3 gives level 2 with 30 left, again using the 100-exp first step.
        GameData.getAlienData(3).addExp(130);
        GameData.getAlienData(0).getSkill(1).upLevel();
        GameData.getAlienData(0).getSkill(1).upLevel();
        GameData.getAlienData(3).getSkill(4).upLevel();
        // Five simple advances move the simple index from 1 to 6; the two elite ones move it from
        // 1 to 3.
        for (int i = 0; i < 5; i++) {
            SelectInfo.go(true);
        }
        SelectInfo.go(false);
        SelectInfo.go(false);
        SelectInfo.selectEliteChapter = 1;
        info.setStarNum(1, true, 3);
        info.setStarNum(5, true, 2);
        info.setStarNum(2, false, 1);
        info.setRewardState(0, 1, true);
        info.setRewardState(0, 0, false);
        // Charging each spot, then unlocking, starting and charging twice, leaves grid 1 and index
        // 1. updateData computes the seal hp that is kept for the stat check after the reload.
        for (int i = 0; i < LockData.SPOT_NUM; i++) {
            lock.charged();
        }
        lock.unLock();
        lock.setStart();
        lock.charged();
        lock.charged();
        lock.updateData();
        int sealHp = lock.getHp();
        // A positive seal hp makes the reloaded hp sum show that seals are applied, not just the
        // level.
        assertTrue(sealHp > 0);
        GameData.writeFreeData();
        GameData.writeWealth();
        GameData.writeData();

        // Memory drifts after the writes, so only the disk can bring the saved values back.
        GameData.setCurrentAlien(0);
        wealth.addGold(-5000);
        wealth.addDiamond(7);
        wealth.addConsumeX(33);
        GameData.getExpBook(2).setNumber(0);
        GameData.firstBuy = 0;
        // In memory this takes the simple index to 7; after the reload it must read 6, the written
        // value.
        SelectInfo.go(true);
        SelectInfo.selectEliteChapter = 4;
        info.setStarNum(5, true, 3);
        info.setStarNum(2, false, 3);
        info.setRewardState(0, 2, true);
        lock.charged();
        lock.updateData();

        // The restart: GameData is rebuilt from its data files and the records, as at start.
        restartData();

        assertEquals(3, GameData.getCurrentAlienId());
        // 2000 start plus 10345 gives 12345; the later minus 5000 is not saved. Diamonds: 50 plus
        // 250 gives 300. Crystal: 100 minus 40 gives 60.
        assertEquals(12345, GameData.getGold());
        assertEquals(300, GameData.getDiamond());
        assertEquals(60, GameData.getConsumeX());
        // The book list must not grow on reload; it stays at three entries.
        assertEquals(3, GameData.getExpBooks().size);
        assertEquals(3, GameData.getExpBook(1).getNumber());
        assertEquals(4, GameData.getExpBook(2).getNumber());
        assertEquals(5, GameData.getExpBook(3).getNumber());
        assertEquals(1, GameData.firstBuy);

        AlienData hero0 = GameData.getAlienData(0), hero3 = GameData.getAlienData(3);
        assertTrue(hero0.isUnlock());
        assertTrue(hero3.isUnlock());
        assertFalse(GameData.getAlienData(1).isUnlock());
        assertEquals(3, hero0.getLevel());
        assertEquals(50, hero0.getExp());
        assertEquals(2, hero3.getLevel());
        assertEquals(30, hero3.getExp());
        assertEquals(3, hero0.getSkill(1).getLevel());
        assertEquals(1, hero0.getSkill(2).getLevel());
        assertEquals(2, hero3.getSkill(4).getLevel());
        // Stats are recomputed from the loaded level and seals.
        assertEquals(1000 + 350 * 2 + sealHp, hero0.getHp());
        // The current hero is the same object as the loaded hero 3, not a separate copy.
        assertSame(hero3, GameData.getCurrentAlien());

        assertEquals(6, SelectInfo.getSelectIndex(true));
        assertEquals(3, SelectInfo.getSelectIndex(false));
        assertEquals(1, SelectInfo.selectEliteChapter);
        assertEquals(3, info.getStarNum(1, true));
        assertEquals(2, info.getStarNum(5, true));
        assertEquals(1, info.getStarNum(2, false));
        // Stars are kept per track: elite level 2 has 1 star, while simple level 2 was never set
        // and reads 0.
        assertEquals(0, info.getStarNum(2, true));
        assertEquals(1, info.getRewardState(0, 1, true));
        // The chest set after the writes reads back 0, so unsaved changes are lost.
        assertEquals(0, info.getRewardState(0, 2, true));
        assertEquals(1, info.getRewardState(0, 0, false));
        // Simple chest (0,0) stays 0 while elite chest (0,0) is 1, so the two tracks' chest states
        // are stored apart.
        assertEquals(0, info.getRewardState(0, 0, true));

        assertEquals(1, lock.getGrid());
        assertEquals(1, lock.getIndex());
        // The seal hp matches the value computed before the writes, not the one after the extra
        // charge.
        assertEquals(sealHp, lock.getHp());
    }
}
