package com.norsatia;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.FreeGroup;
import com.norsatia.gameLogic.ui.MainUI;
import com.norsatia.gameLogic.ui.components.AlienItem;
import org.junit.Test;

import static com.norsatia.GameHarness.*;
import static org.junit.Assert.*;
import com.norsatia.pak.PAK_ASSETS;

/** A hero card's unlock button buys the hero with gold, and refuses when gold is short. */
public class HeroUnlockTest {

    @Test
    public void unlockButtonBuysTheHeroWithGoldOrTipsNotEnough() {
        toMainScreen();
        AlienItem card = MainUI.getMainUI().getAlienItems().get(1);
        Actor unlock = card.getChildren().get(1);
        tap(findImage(PAK_ASSETS.IMG_ZHU022));
        step(1);

        // 2000 gold for a 30000 hero: the "not enough gold" tip, nothing spent or unlocked.
        tap(unlock);
        assertEquals("金币不足", tip());
        assertFalse(GameData.getAlienData(1).isUnlock());
        assertEquals(2000, GameData.getGold());
        assertTrue(unlock.isVisible());

        // With the gold (a quick second tap is taken as a double tap, so wait).
        GameData.getWealth().addGold(30500);
        step(2);
        rest();
        tap(unlock);
        assertTrue(GameData.getAlienData(1).isUnlock());
        assertEquals(2500, GameData.getGold());
        assertFalse(unlock.isVisible());
        assertFalse(card.getChildren().get(2).isVisible());

        // Both the hero and the spent gold are saved.
        restartData();
        assertTrue(GameData.getAlienData(1).isUnlock());
        assertEquals(2500, GameData.getGold());
    }

    /** The text of the string tip on the top layer, or null. */
    static String tip() {
        for (Actor a : GameStage.getLayer(GameLayer.top).getChildren()) {
            if (a instanceof FreeGroup) {
                for (Actor c : ((Group) a).getChildren()) {
                    if (c instanceof GTextActor) {
                        return textOf(c);
                    }
                }
            }
        }
        return null;
    }
}
