/*
 * Builds a full-screen defeat overlay: a translucent backdrop, a failure image, two upgrade
 * buttons and a confirm button, and it restarts the background music on track 7. initUI removes
 * any earlier children first, so it can be called again on the same group. Each button plays the
 * click sound, writes its choice into MainScreen's static setters, and only then swaps in a new
 * MainScreen with a fade.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.transitions.GTransitionFade;
import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.pak.PAK_ASSETS;

public class GameFailure extends Group {
	/**
	 * This listener is shared by the confirm button. It returns with setMain(TYPE_RANK), while both
	 * upgrade buttons use setMain(TYPE_MAIN) plus setPop(POP_SKILLUP).
	 */
	private InputListener listener = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			MS.playButton();
			MainScreen.setMain(MainScreen.TYPE_RANK);
			GMain.getGMain().setScreen(new MainScreen() , GTransitionFade.init(0));
			// Returning true marks the touch as handled by this listener.
			return true;
		}
	};

	public void initUI() {
		// Drops actors from an earlier initUI call so repeated calls do not stack duplicate
		// buttons.
		this.clear();
		this.setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);

		Actor bg = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_BACK));
		// At 0.7 alpha the backdrop only partly covers whatever is drawn behind this group.
		bg.getColor().a = 0.7f;
		this.addActor(bg);
        // 初始化音乐
        GSound.initMusic(7);
        // 播放音乐
        GSound.playMusic();

		Actor failure = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_TONGJI022));
		failure.setName("failure");
		failure.setPosition(302, 68);
		this.addActor(failure);

		TextureButton skillUp = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_TONGJI015));
		skillUp.setName("skillUp");
		skillUp.setPosition(315, 264);
		this.addActor(skillUp);
		skillUp.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				MS.playButton();
				MainScreen.setMain(MainScreen.TYPE_MAIN);
				// Both upgrade buttons take this same route, main view with the skill-up popup,
				// whereas confirm goes to the rank view.
				MainScreen.setPop(MainScreen.POP_SKILLUP);
				GMain.getGMain().setScreen(new MainScreen() , GTransitionFade.init(0));
				return true;
			}
		});

		TextureButton reloUp = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_TONGJI017));
		reloUp.setName("reloUp");
		reloUp.setPosition(460, 264);
		this.addActor(reloUp);
		reloUp.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				MS.playButton();
				MainScreen.setMain(MainScreen.TYPE_MAIN);
				MainScreen.setPop(MainScreen.POP_SKILLUP);
				GMain.getGMain().setScreen(new MainScreen() , GTransitionFade.init(0));
				return true;
			}
		});

		TextureButton sure = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_TONGJI012));
		sure.setName("sure");
		sure.setPosition(396, 320);
		this.addActor(sure);
		sure.addListener(listener);
	}
}
