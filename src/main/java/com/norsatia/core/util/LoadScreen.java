package com.norsatia.core.util;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.AssetManger.GAssetsManager;

/**
 * Shows a LoadingActor while the next screen's assets load bit by bit each frame, then moves on
 * to that screen.
 */
public class LoadScreen extends GScreen {

    /**
     * What the loading screen shows. progress runs from 0 to 100.
     */
    public static class LoadingActor extends Group {
        protected float progress;

        /**
         * Called when loading starts.
         */
        public void init() {
            progress = 0;
        }
    }

    private final GScreen next;
    private final LoadingActor loading;

    public LoadScreen(GScreen next, LoadingActor loading) {
        this.next = next;
        this.loading = loading;
    }

    @Override
    public void loadAssets() {
        // Nothing of its own: the LoadingActor comes built, and next's assets are queued in init()
        // so that they load while it shows.
    }

    @Override
    public void init() {
        loading.init();
        GameStage.addToLayer(GameLayer.max, loading);
        next.loadAssets();
        next.assetsQueued = true;
    }

    @Override
    public void render(float delta) {
        GAssetsManager.update();
        loading.progress = GAssetsManager.getProgress() * 100;
        super.render(delta);
        if (GAssetsManager.isFinished()) {
            setScreen(next);
        }
    }

    @Override
    public void dispose() {
        loading.remove();
    }
}
