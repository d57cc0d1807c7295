package com.norsatia;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.button.SlideProgress;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.scene.StartScreen;
import com.norsatia.gameLogic.ui.ExitPanel;
import com.norsatia.gameLogic.ui.SetUp;
import org.junit.Test;
import org.mockito.Mockito;

import java.util.ArrayList;
import java.util.List;

import static com.norsatia.GameHarness.*;
import static org.junit.Assert.*;

/** The settings panel of the main screen sets the volumes, and they survive a restart. */
public class SettingsTest {

    @Test
    public void slidersSetTheVolumesAndARestartReadsThemBack() {
        toMainScreen();
        tap(named("设置"));
        SetUp setUp = find(SetUp.class);
        // One tap opens one panel.
        int panels = 0;
        for (Actor a : setUp.getParent().getChildren()) {
            panels += a instanceof SetUp ? 1 : 0;
        }
        assertEquals(1, panels);
        List<SlideProgress> sliders = new ArrayList<>();
        for (Actor a : setUp.getChildren()) {
            if (a instanceof SlideProgress) {
                sliders.add((SlideProgress) a);
            }
        }
        // The music slider comes first, the sound slider second; both start full.
        slide(sliders.get(0), 0.3f);
        slide(sliders.get(1), 0.6f);
        assertEquals(0.3f, GSound.getMusicVolume(), 0.011f);
        assertEquals(0.6f, GSound.getSoundVolume(), 0.011f);
        float music = GSound.getMusicVolume(), sound = GSound.getSoundVolume();
        // The main screen's music plays at the new volume at once.
        Mockito.verify(musics.get("music/bgm_UI.mp3")).setVolume(music);
        assertTrue(hasSave(GameData.SAVE_MS));
        tap(setUp.findActor("close"));
        assertNull(setUp.getParent());
        // Its exit button asks whether to leave the game.
        rest();
        tap(named("设置"));
        tap(findImage(find(SetUp.class), 427));
        assertNull(find(SetUp.class));
        assertNotNull(find(ExitPanel.class));

        // A restart: the volumes start full in a new process; the start screen reads the saved ones.
        GSound.setMusicVolume(1);
        GSound.setSoundVolume(1);
        GMain.getGMain().setScreen(new StartScreen());
        assertTrue(loadUntil(() -> GMain.getGMain().getScreen() instanceof StartScreen));
        step(1);
        assertEquals(3, GameData.getExpBooks().size);
        assertEquals(music, GSound.getMusicVolume(), 0);
        assertEquals(sound, GSound.getSoundVolume(), 0);
        Mockito.verify(musics.get("music/kaiji.mp3")).setVolume(music);
    }

    /** A touch on the slider at the fraction of its width. */
    private static void slide(SlideProgress slider, float fraction) {
        com.badlogic.gdx.math.Vector2 p = slider.localToStageCoordinates(
                new com.badlogic.gdx.math.Vector2(slider.getWidth() * fraction, slider.getHeight() / 2));
        tapAt(p.x, p.y);
    }
}
