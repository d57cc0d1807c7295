package com.norsatia;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SkillData;
import org.junit.Test;

import static com.norsatia.GameHarness.*;
import static org.junit.Assert.*;
import com.norsatia.pak.PAK_ASSETS;

/** The skill panel of the main screen raises a skill for gold. */
public class SkillUpgradeTest {

    @Test
    public void skillButtonSpendsGoldRaisesTheSkillAndSaves() {
        toMainScreen();
        AlienData hero = GameData.getAlienData(0);
        // A skill rises while below the hero's level: a primary book takes the hero to level 2.
        GameData.getExpBook(1).setNumber(1);
        tap(findImage(PAK_ASSETS.IMG_ZHU099));
        tapAt(424, 240);
        assertEquals(2, hero.getLevel());

        tap(named("touchButton1"));
        Group item = (Group) named("skill1");
        SkillData skill = hero.getSkill(1);
        int price = skill.getNextLevelGold(), fighting = hero.getFighting();
        assertEquals("[SN]光刃斩 1级[]", textOf(item.findActor("skillName")));
        assertEquals("[GD]" + price + "[]", textOf(item.findActor("goldActor")));
        for (Actor a : item.getChildren()) {
            if (a instanceof TouchButton) {
                tap(a);
            }
        }
        assertEquals(2, skill.getLevel());
        assertEquals(2000 - price, GameData.getGold());
        assertTrue(hero.getFighting() > fighting);
        assertEquals("[SN]光刃斩 2级[]", textOf(item.findActor("skillName")));
        assertTrue(skill.getNextLevelGold() > price);
        assertEquals("[GD]" + skill.getNextLevelGold() + "[]", textOf(item.findActor("goldActor")));
        // The fighting power tip rises over the panel.
        assertNotNull(findImage(GameStage.getLayer(GameLayer.top), 431));

        // Gold and skill level are saved.
        restartData();
        assertEquals(2, GameData.getAlienData(0).getSkill(1).getLevel());
        assertEquals(2000 - price, GameData.getGold());
    }
}
