package com.norsatia;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.norsatia.gameLogic.data.GameData;
import org.junit.Test;

import static com.norsatia.GameHarness.*;
import static org.junit.Assert.*;

/** The seal tab of the main screen charges its dots with X-crystal, one dot a charge. */
public class SealTest {

    @Test
    public void chargeLightsTheNextDotForItsCrystal() {
        toMainScreen();
        tap(named("touchButton2"));
        Group display = (Group) named("display0");
        // The first seal's dots all show grey.
        assertNotNull(findImage(display, 213));
        assertNull(findImage(display, 211));
        // The next seal's button, over which the dots lie, answers that it is locked.
        tap(named("selectButton1"));
        assertEquals("未解锁", HeroUnlockTest.tip());

        GameData.getWealth().addConsumeX(10000);
        int need = GameData.getLockData().getNeedX(), crystal = GameData.getConsumeX();
        tap(named("chargedButton"));
        assertEquals(0, GameData.getLockData().getIndex());
        assertEquals(crystal - need, GameData.getConsumeX());
        assertNotNull(findImage(display, 211));
    }
}
