package com.norsatia.core.util;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.IntMap;
import com.norsatia.pak.PAK_ASSETS;
import com.selrelio.AssetManger.GAssetsManager;

/**
 * Background music (one track at a time, looping) and sound effects, by MUSIC_NAME and
 * SOUND_NAME index, taken from GAssetsManager (which also holds what the screens queue with
 * loadMusic/loadSound). Volumes run from 0 to 1.
 */
public final class GSound {

    private static float musicVolume = 1;
    private static float soundVolume = 1;

    private static Music music;
    private static String musicName;
    private static final IntMap<Sound> sounds = new IntMap<Sound>();

    /**
     * Selects the background music MUSIC_NAME[musicIndex]; playMusic() starts it.
     */
    public static void initMusic(int musicIndex) {
        initMusic(PAK_ASSETS.MUSIC_NAME[musicIndex]);
    }

    /**
     * Selects the background music by file name in music/. The track already selected keeps
     * playing.
     */
    public static void initMusic(String name) {
        if (music != null) {
            if (name.equals(musicName)) {
                return;
            }
            music.stop();
            GAssetsManager.unload(PAK_ASSETS.MUSIC_PATH + musicName);
        }
        music = GAssetsManager.get(PAK_ASSETS.MUSIC_PATH + name, Music.class);
        music.setLooping(true);
        music.setVolume(musicVolume);
        musicName = name;
    }

    public static void playMusic() {
        if (music != null) {
            music.play();
        }
    }

    public static void stopMusic() {
        if (music != null) {
            music.stop();
        }
    }

    public static void playSound(int soundIndex) {
        Sound sound = sounds.get(soundIndex);
        if (sound == null) {
            sound = GAssetsManager.get(PAK_ASSETS.SOUND_PATH + PAK_ASSETS.SOUND_NAME[soundIndex], Sound.class);
            sounds.put(soundIndex, sound);
        }
        sound.play(soundVolume);
    }

    /**
     * Stops every playing instance of the sound.
     */
    public static void stopSound(int soundIndex) {
        Sound sound = sounds.get(soundIndex);
        if (sound != null) {
            sound.stop();
        }
    }

    /**
     * Stops and releases the music and all sounds.
     */
    public static void clear() {
        if (music != null) {
            music.stop();
            GAssetsManager.unload(PAK_ASSETS.MUSIC_PATH + musicName);
            music = null;
            musicName = null;
        }
        for (IntMap.Keys keys = sounds.keys(); keys.hasNext; ) {
            GAssetsManager.unload(PAK_ASSETS.SOUND_PATH + PAK_ASSETS.SOUND_NAME[keys.next()]);
        }
        sounds.clear();
    }

    public static float getMusicVolume() {
        return musicVolume;
    }

    /**
     * Also applies to the music playing now.
     */
    public static void setMusicVolume(float v) {
        musicVolume = v;
        if (music != null) {
            music.setVolume(v);
        }
    }

    public static float getSoundVolume() {
        return soundVolume;
    }

    /**
     * Applies to sounds started from now on.
     */
    public static void setSoundVolume(float v) {
        soundVolume = v;
    }
}
