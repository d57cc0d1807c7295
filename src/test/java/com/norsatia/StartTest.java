package com.norsatia;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.core.util.LoadScreen;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.LoadingGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.gameLogic.scene.StartLogoScreen;
import com.norsatia.gameLogic.scene.StartScreen;
import com.norsatia.gameLogic.ui.ExitPanel;
import com.selrelio.tools.Tools;
import org.junit.Test;
import org.mockito.Mockito;

import static com.norsatia.GameHarness.*;
import static org.junit.Assert.*;
import com.norsatia.pak.PAK_ASSETS;

/** The start, from GMain.create to MainScreen, as the launcher runs it. */
public class StartTest {

    @Test
    public void startRunsDeclarationLoadingCoverAndTapToMainScreen() {
        GMain game = boot();
        assertTrue(game.getScreen() instanceof StartLogoScreen);
        TextureActor declaration = find(TextureActor.class);
        assertSame(Tools.getImage(PAK_ASSETS.IMG_JIAZAI05), regionOf(declaration));
        assertTrue(GameStage.getLayer(GameLayer.top).getChildren().contains(declaration, true));

        // The declaration stays 2 s, then the loading bar shows until StartScreen's assets are in.
        step(1.5f);
        assertTrue(game.getScreen() instanceof StartLogoScreen);
        assertTrue(stepUntil(1f, () -> game.getScreen() instanceof LoadScreen));
        assertNotNull(find(LoadingGroup.class));
        assertTrue(stepUntil(5f, () -> game.getScreen() instanceof StartScreen));
        step(1);

        // Cover, touch tip and the start music; the game data is loaded once.
        assertNotNull(findImage(PAK_ASSETS.IMG_FENGMIAN));
        assertTrue(findImage(PAK_ASSETS.IMG_TOUCH_SCREEN).isVisible());
        Music music = musics.get("music/kaiji.mp3");
        Mockito.verify(music).play();
        assertEquals(3, GameData.getExpBooks().size);
        assertTrue(GameData.getAlienData(0).isUnlock());

        // Six presses of BACK skip the tutorial.
        for (int i = 0; i < 5; i++) {
            key(Input.Keys.BACK);
        }
        assertFalse(GMain.isTeachJump);
        key(Input.Keys.BACK);
        assertTrue(GMain.isTeachJump);

        // A player past the tutorial goes from the cover straight to the main screen.
        Teaching.childId = 28;
        tapAt(424, 240);
        assertTrue(stepUntil(5f, () -> game.getScreen() instanceof MainScreen));
        step(2);

        // On the main screen, the key GMain watches runs the exit action: the exit panel.
        held.add(Input.Keys.BACKSPACE);
        frame();
        held.remove(Input.Keys.BACKSPACE);
        frame();
        assertNotNull(find(ExitPanel.class));
    }
}
