package com.selrelio.AssetManger;

import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Logger;
import com.esotericsoftware.spine.SkeletonData;
import com.norsatia.pak.PAK_ASSETS;

/**
 * Static facade over one GAssetManagerImpl. The load methods only queue; update() loads step by
 * step, and get() loads at once what is not loaded yet. A queued asset counts one reference, and
 * unload() drops one.
 */
public class GAssetsManager {
    private static GAssetManagerImpl manager;

    /** Starts a fresh manager, releasing the old one's assets; debug logs every load. */
    public static void init(boolean debug) {
        if (manager != null) {
            manager.dispose();
        }
        manager = new GAssetManagerImpl();
        manager.getLogger().setLevel(debug ? Logger.DEBUG : Logger.NONE);
    }

    private static GAssetManagerImpl manager() {
        if (manager == null) {
            init(false);
        }
        return manager;
    }

    public static void update() {
        manager().update();
    }

    public static boolean isFinished() {
        return manager().isFinished();
    }

    /** Loaded share of what was queued, 0 to 1. */
    public static float getProgress() {
        return manager().getProgress();
    }

    public static void load(String path, Class<?> type) {
        manager().load(path, type);
    }

    /** The asset, loaded now (with whatever is queued before it) when it is not loaded yet. */
    public static <T> T get(String path, Class<T> type) {
        if (!manager().contains(path)) {
            manager.load(path, type);
        }
        return manager.finishLoadingAsset(path);
    }

    /** Drops one reference; an asset that is neither loaded nor queued is left alone. */
    public static void unload(String path) {
        if (manager().contains(path)) {
            manager.unload(path);
        }
    }

    public static void loadMusic(int musicIndex) {
        load(PAK_ASSETS.MUSIC_PATH + PAK_ASSETS.MUSIC_NAME[musicIndex], Music.class);
    }

    public static void loadSound(int soundIndex) {
        load(PAK_ASSETS.SOUND_PATH + PAK_ASSETS.SOUND_NAME[soundIndex], Sound.class);
    }

    /** Queues the font flipped, for the y-down stage: text then hangs down from its y. */
    public static void loadBitmapFont(String path) {
        BitmapFontLoader.BitmapFontParameter parameter = new BitmapFontLoader.BitmapFontParameter();
        parameter.flip = true;
        manager().load(path, BitmapFont.class, parameter);
    }

    public static BitmapFont getBitmapFont(String path) {
        if (!manager().contains(path)) {
            loadBitmapFont(path);
        }
        return get(path, BitmapFont.class);
    }

    public static void loadSpine(int spineIndex) {
        loadSpine(PAK_ASSETS.SPINE_NAME[spineIndex]);
    }

    public static void loadSpine(String name) {
        load(PAK_ASSETS.SPINE_PATH + name + ".json", SkeletonData.class);
    }

    /** The skeleton spine/NAME.json, loaded once and shared. */
    public static SkeletonData getSpine(String name) {
        return get(PAK_ASSETS.SPINE_PATH + name + ".json", SkeletonData.class);
    }

    /**
     * Queues a custom entry whose loading calls loader.load(name, file) once. A name that is
     * already queued or loaded is skipped, so the loader never runs twice.
     */
    public static void loadCustomData(String name, GAssetManagerImpl.GDataAssetLoad loader) {
        if (!manager().contains(name)) {
            GAssetManagerImpl.DataParameter parameter = new GAssetManagerImpl.DataParameter();
            parameter.load = loader;
            manager.load(name, Object.class, parameter);
        }
    }
}
