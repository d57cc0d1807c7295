package com.norsatia.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.AssetManger.GAssetsManager;
import com.norsatia.core.transitions.GTransitionFade;

/**
 * A game screen on the GameStage. When shown it empties the stage layers, queues its assets with
 * loadAssets(), waits until GAssetsManager has loaded them and only then builds itself in init().
 * When replaced it runs dispose().
 */
public abstract class GScreen implements Screen {

    // Key and mouse-move events of the stage, handed to the screen's hooks.
    private final InputListener input = new InputListener() {
        @Override
        public boolean keyDown(InputEvent event, int keycode) {
            return gKeyDown(keycode);
        }

        @Override
        public boolean mouseMoved(InputEvent event, float x, float y) {
            return gMouseMoved(event, x, y);
        }
    };

    // Set by LoadScreen, which has already queued (and loaded) this screen's assets.
    boolean assetsQueued;

    /**
     * Builds the screen; its assets are loaded by then.
     */
    public abstract void init();

    /**
     * Queues the screen's assets with GAssetsManager / Tools.
     */
    public abstract void loadAssets();

    /**
     * Frees what the screen loaded; called when another screen replaces it.
     */
    public abstract void dispose();

    @Override
    public void show() {
        GameStage.clearLayers();
        GameStage.getRoot().addListener(input);
        if (!assetsQueued) {
            loadAssets();
        }
        while (!GAssetsManager.isFinished()) {
            GAssetsManager.update();
        }
        init();
    }

    @Override
    public void render(float delta) {
        GameStage.render(delta);
    }

    @Override
    public void resize(int width, int height) {
        GameStage.getStage().getViewport().update(width, height);
    }

    @Override
    public void pause() {
        // Nothing to keep: libGDX pauses playing music itself.
    }

    @Override
    public void resume() {
        // Nothing to do: textures and music come back by themselves.
    }

    @Override
    public void hide() {
        GameStage.getRoot().removeListener(input);
        dispose();
    }

    /**
     * Key-down hook fed by the stage. Returns true when the key was used.
     */
    public boolean gKeyDown(int keycode) {
        return false;
    }

    /**
     * Mouse-move hook; x and y are stage coordinates.
     */
    public boolean gMouseMoved(InputEvent event, float x, float y) {
        return false;
    }

    public void setScreen(GScreen screen) {
        GDirectedGame.director.setScreen(screen);
    }

    /**
     * Whether the key is held now. The phone's BACK key also counts as BACKSPACE, the key the exit
     * service polls on the desktop.
     */
    public static boolean isKeyPressed(int keycode) {
        if (keycode == Input.Keys.BACKSPACE && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            return true;
        }
        return Gdx.input.isKeyPressed(keycode);
    }

    /**
     * Goes to next through a LoadScreen that shows loading while next's assets load; with a
     * transition, the LoadScreen fades in.
     */
    public static void loadScreen(GScreen next, GTransitionFade transition, LoadScreen.LoadingActor loading) {
        LoadScreen loadScreen = new LoadScreen(next, loading);
        if (transition == null) {
            GDirectedGame.director.setScreen(loadScreen);
        } else {
            GDirectedGame.director.setScreen(loadScreen, transition);
        }
    }
}
