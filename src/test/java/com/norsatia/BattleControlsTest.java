package com.norsatia;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.act.alien.AlienState;
import com.norsatia.gameLogic.act.event.GEvents;
import com.norsatia.gameLogic.button.GProgressActor;
import com.norsatia.gameLogic.button.KillButton;
import com.norsatia.gameLogic.button.MoveButton;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.gameLogic.scene.GameScreen;
import com.norsatia.gameLogic.scene.GameUI;
import com.norsatia.gameLogic.scene.StartScreen;
import com.selrelio.tools.Tools;
import org.junit.Test;
import org.mockito.Mockito;
import org.mockito.invocation.Invocation;

import java.util.ArrayList;
import java.util.List;

import static com.norsatia.GameHarness.*;
import static org.junit.Assert.*;
import com.norsatia.pak.PAK_ASSETS;

/** The battle controls: the move pad, a skill button's cooldown, the hp bar and the game events. */
public class BattleControlsTest {

    @Test
    public void padMovesAndDashesSkillsCoolDownBarsAndEventsFollowTheFight() {
        GMain game = boot();
        assertTrue(stepUntil(8f, () -> game.getScreen() instanceof StartScreen));
        Teaching.childId = 28;
        // The monsters' choices are random: one seed makes every run of the fight the same.
        MathUtils.random.setSeed(3);
        GMain.getGMain().setScreen(new GameScreen(1, 1));
        assertTrue(stepUntil(10f, () -> GameUI.getGameUI() != null && GameUI.getGameUI().isVisible()));
        Alien hero = GameLogic.getAlien();
        Actor skill = named("SkillButton1");

        // The pad: the right half walks right until the finger lifts; a quick second press dashes,
        // which covers more ground in the same time.
        MoveButton pad = find(MoveButton.class);
        float x = hero.getX();
        press(pad, 0.75f);
        step(0.3f);
        assertEquals(AlienState.move, hero.getState());
        assertEquals(1, hero.getDir());
        float walk = hero.getX() - x;
        assertTrue(walk > 40);
        release(pad, 0.75f);
        assertEquals(AlienState.idle, hero.getState());
        x = hero.getX();
        frame();
        assertEquals(x, hero.getX(), 0);
        press(pad, 0.75f);
        release(pad, 0.75f);
        press(pad, 0.75f);
        assertEquals(AlienState.dash, hero.getState());
        x = hero.getX();
        step(0.3f);
        assertTrue(hero.getX() - x > 1.5f * walk);
        release(pad, 0.75f);
        press(pad, 0.25f);
        x = hero.getX();
        step(0.3f);
        assertEquals(-1, hero.getDir());
        assertTrue(hero.getX() < x);
        release(pad, 0.25f);

        // Skill 1 (4 s cooldown): used at once, then refused with the seconds left shown.
        assertTrue(stepUntil(3f, hero::isFree));
        tap(skill);
        assertEquals(AlienState.skill1, hero.getState());
        assertEquals("4", digits(skill));
        assertTrue(stepUntil(3f, hero::isFree));
        tap(skill);
        assertNotEquals(AlienState.skill1, hero.getState());
        assertEquals("4", digits(skill));
        step(1f);
        assertEquals("3", digits(skill));
        // Ready again: the count is gone.
        assertTrue(stepUntil(4f, () -> digits(skill).isEmpty()));

        // The monsters' blows: the hp bar shows the hero's hp as given by event 1.
        assertTrue(stepUntil(15f, () -> hero.getHp() < hero.getMaxHp()));
        GProgressActor bar = find(GProgressActor.class);
        float percent = hero.getHp() / hero.getMaxHp();
        assertEquals(percent, bar.getPercent(), 1e-4);
        assertEquals(Tools.getImage(PAK_ASSETS.IMG_ZHANDOU003).getRegionWidth() * percent, drawn(bar).get(0)[2], 0.01f);

        // Event 3 reaches both handlers of the id: the kill energy (GameUI) and the combo (GameAssist).
        KillButton kill = find(KillButton.class);
        float energy = drawn(kill).get(0)[3];
        GameAssist.continuous = 7;
        GEvents.send(3, 0, 30, 0);
        assertEquals(energy + kill.getHeight() * 0.3f, drawn(kill).get(0)[3], 0.01f);
        com.badlogic.gdx.scenes.scene2d.Group combo = findImage(PAK_ASSETS.IMG_ZHANDOU008).getParent();
        assertTrue(combo.isVisible());
        assertEquals("7", textOf(combo.getChildren().get(1)));
    }

    /** A finger down on the pad at a fraction of its width. */
    private static void press(Actor pad, float at) {
        Vector2 p = GameStage.getStage().stageToScreenCoordinates(pad.localToStageCoordinates(new Vector2(pad.getWidth() * at, pad.getHeight() / 2)));
        GameStage.getStage().touchDown((int) p.x, (int) p.y, 0, 0);
        frame();
    }

    private static void release(Actor pad, float at) {
        Vector2 p = GameStage.getStage().stageToScreenCoordinates(pad.localToStageCoordinates(new Vector2(pad.getWidth() * at, pad.getHeight() / 2)));
        GameStage.getStage().touchUp((int) p.x, (int) p.y, 0, 0);
        frame();
    }

    /** x, y, width, height of each part-image the actor draws (batch.draw with texture coordinates). */
    private static List<float[]> drawn(Actor actor) {
        Batch batch = Mockito.mock(Batch.class);
        actor.draw(batch, 1);
        List<float[]> parts = new ArrayList<>();
        for (Invocation i : Mockito.mockingDetails(batch).getInvocations()) {
            if (i.getMethod().getName().equals("draw") && i.getArguments().length == 9 && i.getArgument(0) instanceof Texture) {
                parts.add(new float[] {i.getArgument(1), i.getArgument(2), i.getArgument(3), i.getArgument(4)});
            }
        }
        return parts;
    }

    /** The digits the actor writes with the skill font, read from the glyphs drawn. */
    private static String digits(Actor actor) {
        Batch batch = Mockito.mock(Batch.class);
        actor.draw(batch, 1);
        BitmapFont font = GameAssist.getBitmapFontSkill();
        StringBuilder text = new StringBuilder();
        for (Invocation i : Mockito.mockingDetails(batch).getInvocations()) {
            if (i.getMethod().getName().equals("draw") && i.getArgument(1) instanceof float[]) {
                float[] v = i.getArgument(1);
                for (int q = (int) i.getArgument(2); q < (int) i.getArgument(2) + (int) i.getArgument(3); q += 20) {
                    for (char c = '0'; c <= '9'; c++) {
                        BitmapFont.Glyph g = font.getData().getGlyph(c);
                        if (g.u == v[q + 3] && g.v == v[q + 4]) {
                            text.append(c);
                        }
                    }
                }
            }
        }
        return text.toString();
    }
}
