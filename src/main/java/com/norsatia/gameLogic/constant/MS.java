package com.norsatia.gameLogic.constant;

import com.norsatia.core.util.GSound;
import com.norsatia.pak.PAK_ASSETS;

/**
 * 音效: shortcuts for the interface sounds.
 */
public final class MS implements PAK_ASSETS {
	/** The sounds MainScreen loads: the four below plus level-up and seal charging. */
	public static final int[] soundUis = {SOUND_ANNIUDIANJI, SOUND_BACKBUTTON, SOUND_BUZU, SOUND_GOUMAIQIAN,
			SOUND_SHENGJI, SOUND_LIGHT_LOCK};

	public static void playButton() {
		GSound.playSound(SOUND_ANNIUDIANJI);
	}

	public static void playBlack() {
		GSound.playSound(SOUND_BACKBUTTON);
	}

	public static void playBuyButton() {
		GSound.playSound(SOUND_GOUMAIQIAN);
	}

	/** Not enough money; a gift pack is offered. */
	public static void playMoneyBuzhu() {
		GSound.playSound(SOUND_BUZU);
	}
}
