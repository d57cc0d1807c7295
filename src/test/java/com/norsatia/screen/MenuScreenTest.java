package com.norsatia.screen;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.norsatia.GMain;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.act.alien.AlienState;
import com.norsatia.gameLogic.act.enemy.Enemy;
import com.norsatia.gameLogic.act.enemy.EnemyState;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.gameLogic.scene.StartLogoScreen;
import com.norsatia.tools.Rule;
import org.junit.Test;

import static com.norsatia.GameHarness.*;
import static org.junit.Assert.*;
import com.norsatia.pak.PAK_ASSETS;

/** The developer menu (GMain.OS) opens each test screen by its button. */
public class MenuScreenTest {
    private GMain game;

    /** Taps the menu's button i (0 Game, 1 TestScreen, 2 TestSkillScreen, 3 MonsterScreen, 4 ShakeScreen). */
    private void open(int i, Class<?> screen) {
        assertTrue(game.getScreen() instanceof MenuScreen);
        tapAt(GMain.GW2, 56 + i * 64 + 22);
        assertTrue(stepUntil(3, () -> screen.isInstance(game.getScreen())));
        step(1);
    }

    /** The back-to-menu button (image 347) brings the menu back. */
    private void back() {
        tap(findImage(PAK_ASSETS.IMG_ZHANDOU005));
        assertTrue(stepUntil(3, () -> game.getScreen() instanceof MenuScreen));
        step(1);
    }

    private static float field(Object o, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.getFloat(o);
    }

    private static SpineActor skillActor() {
        for (Actor a : GameStage.getLayer(GameLayer.ui).getChildren()) {
            if (a.getClass() == SpineActor.class) {
                return (SpineActor) a;
            }
        }
        return null;
    }

    @Test
    public void menuOpensEachTestScreen() throws ReflectiveOperationException {
        GMain.OS = true;
        game = boot();

        // TestSkillScreen: A/S/D/F play skill1..4 with gingaSkill1..4, then the hero is idle again.
        open(2, TestSkillScreen.class);
        TestSkillScreen skills = (TestSkillScreen) game.getScreen();
        Alien hero = find(Alien.class);
        int[] keys = {Input.Keys.A, Input.Keys.S, Input.Keys.D, Input.Keys.F};
        AlienState[] states = {AlienState.skill1, AlienState.skill2, AlienState.skill3, AlienState.skill4};
        for (int i = 0; i < 4; i++) {
            key(keys[i]);
            assertTrue(hero.isState(states[i]));
            assertEquals("gingaSkill" + (i + 1), skillActor().getCurrentName());
            if (i == 0) {
                // A skill still playing blocks the next one.
                key(Input.Keys.S);
                assertTrue(hero.isState(AlienState.skill1));
            }
            if (i == 3) {
                // F hides the background until a second after the skill's effect.
                assertFalse(skills.autoBg.isVisible());
            }
            assertTrue(stepUntil(2, () -> hero.isState(AlienState.idle)));
            if (i < 3) {
                // The skill effect's own delayed action has run.
                step(2);
            }
        }
        assertTrue(stepUntil(2, () -> skills.autoBg.isVisible()));
        key(Input.Keys.LEFT);
        assertEquals(439, field(skills.rule, "showX"), 0);
        back();

        // MonsterScreen: the hero animates, the monster holds its attack1 (stop()), the particle
        // follows the pointer, and the back button still takes a tap under the pointer.
        open(3, MonsterScreen.class);
        MonsterScreen monsters = (MonsterScreen) game.getScreen();
        Enemy enemy = find(Enemy.class);
        assertTrue(enemy.isState(EnemyState.attack1));
        float enemyTime = enemy.getAnimationState().getCurrent(0).getTime();
        float heroTime = GameLogic.getAlien().getAnimationState().getCurrent(0).getTime();
        step(0.3f);
        assertEquals(enemyTime, enemy.getAnimationState().getCurrent(0).getTime(), 0);
        assertNotEquals(heroTime, GameLogic.getAlien().getAnimationState().getCurrent(0).getTime(), 0);
        Actor button = findImage(PAK_ASSETS.IMG_ZHANDOU005);
        Vector2 p = GameStage.getStage().stageToScreenCoordinates(button.localToStageCoordinates(new Vector2(20, 20)));
        GameStage.getStage().mouseMoved((int) p.x, (int) p.y);
        assertEquals(button.getX() + 20, monsters.gameParticle.getX(), 1);
        back();

        // TestScreen: the arrow keys move the rule; the screen has no way back.
        open(1, TestScreen.class);
        Rule rule = ((TestScreen) game.getScreen()).rule;
        key(Input.Keys.RIGHT);
        key(Input.Keys.RIGHT);
        key(Input.Keys.UP);
        assertEquals(202, field(rule, "showX"), 0);
        assertEquals(199, field(rule, "showY"), 0); // y-down: UP lowers y
        game.setScreen(new MenuScreen());
        step(1);

        // ShakeScreen: the sliders set the shake's distance and count; SPACE shakes the stage.
        open(4, ShakeScreen.class);
        Slider zf = null, cs = null;
        for (Actor a : GameStage.getLayer(GameLayer.top).getChildren()) {
            if (a instanceof Slider) {
                if (zf == null) {
                    zf = (Slider) a;
                } else {
                    cs = (Slider) a;
                }
            }
        }
        tapAt(zf.getX() + zf.getWidth() * 0.8f, zf.getY() + zf.getHeight() / 2);
        tapAt(cs.getX() + cs.getWidth() * 0.5f, cs.getY() + cs.getHeight() / 2);
        assertTrue(zf.getValue() > 30);
        Group root = GameStage.getRoot();
        key(Input.Keys.SPACE);
        // One move a frame: up zf first, and four moves per repeat.
        assertEquals(zf.getValue(), root.getY(), 0.01f);
        int frames = 1;
        while (root.getActions().size > 0 && frames < 100) {
            frame();
            frames++;
        }
        assertEquals(4 * (int) cs.getValue(), frames);
        assertEquals(0, root.getY(), 0.01f);

        // The Game button starts the game's own first screen.
        game.setScreen(new MenuScreen());
        step(1);
        open(0, StartLogoScreen.class);
    }
}
