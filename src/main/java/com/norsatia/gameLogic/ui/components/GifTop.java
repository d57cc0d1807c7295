/*
 * Builds the top strip of gift buttons, spaced 64 units apart inside a 260 by 80 group, and wires
 * each one to ReceiveGroup.showGif with its PopUp gift. One instance is shared through getGifTop,
 * and initUI clears and rebuilds everything on each call. In nosdk mode the buttons are created
 * and wired but never added, so nothing shows.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.gameLogic.button.GroupButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.pak.PAK_ASSETS;

public class GifTop extends Group {
	private GroupButton xinShouButton, xianShiButton, zhanliChongCiButton;
	private static GifTop gifTop;

	/**
	 * 顶部礼包
	 */
	public void initUI() {
		this.clear();
		// 65 * 4 gives a width of 260.
		this.setSize(65f * 4, 80f);
		// 新手宝箱
		xinShouButton = new GroupButton(Tools.getImage(PAK_ASSETS.IMG_ZHU015), 1.1f, 1f);
		GameAssist.addButtonParticle(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN1, xinShouButton);

		// 限时宝箱
		xianShiButton = new GroupButton(Tools.getImage(PAK_ASSETS.IMG_ZHU011), 1.1f, 1f);
		xianShiButton.setX(64);
		GameAssist.addButtonParticle(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN1B, xianShiButton);

		// 战力冲刺礼包
		zhanliChongCiButton = new GroupButton(Tools.getImage(PAK_ASSETS.IMG_ZHU013), 1.1f, 1f);
		// 64 * 2 puts the third button at x 128.
		zhanliChongCiButton.setX(64 * 2);
		// The particle is centred on the button and inserted at child index 0, so it draws behind
		// the button image.
		GameParticle gp = GameAssist.getParticel(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN1A,
				zhanliChongCiButton.getWidth() / 2, zhanliChongCiButton.getHeight() / 2);
		zhanliChongCiButton.addActorAt(0, gp);

		// Only the non-nosdk build adds the buttons to the group; otherwise they have no parent
		// and stay unseen.
		if (!GMain.isNosdk) {
			addActor(xinShouButton);
			addActor(xianShiButton);
			addActor(zhanliChongCiButton);
		}
		// The newcomer chest is hidden once Teaching.isGifBuy reports it bought.
		xinShouButton.setVisible(!Teaching.isGifBuy());

		xinShouButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Repeat taps in one series are ignored so the dialog opens once.
				if (getTapCount() > 1) {
					return;
				}
				MS.playButton();
				// The Runnable hides this button when PopUp invokes it, without waiting for the
				// next initUI.
				ReceiveGroup.showGif(PopUp.XinShouBaoXiang(new Runnable() {
					@Override
					public void run() {
						xinShouButton.setVisible(false);
					}
				}));
			}
		});

		xianShiButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				MS.playButton();
				ReceiveGroup.showGif(PopUp.XianShiDaBaoXiang());
			}
		});

		zhanliChongCiButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				MS.playButton();
				ReceiveGroup.showGif(PopUp.ZhanliChongCiLiBao());
			}
		});
	}

	private GifTop() {

	}

	public static GifTop getGifTop() {
		if (gifTop == null) {
			gifTop = new GifTop();
		}
		return gifTop;
	}
}
