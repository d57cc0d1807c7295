/*
 * Builds the left-side gift panel: the shared Activitys group plus buttons that each open a PopUp
 * gift through ReceiveGroup.showGif when tapped. One instance is shared through getGifLeft, and
 * initUI clears and rebuilds every child and listener on each call. setMain calls initUI first and
 * then applies visibility, so its settings override the ones initUI chose. When GMain.isNosdk is
 * true, the shuijing and chaoRen buttons stay hidden, because setMain leaves them alone in that
 * mode.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.action.CustomActions;
import com.norsatia.gameLogic.button.GroupButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.MainUI;
import com.norsatia.pak.PAK_ASSETS;

public class GifLeft extends Group {
	private Activitys activitys;
	private GroupButton latestActivityButton, shuijingButton, chaoRenButton;
	private static GifLeft gifLeft;

	/**
	 * 左侧礼包【超人礼包，最新活动，水晶宝箱】
	 */
	public void initUI() {
		// Clearing first means a repeated initUI, such as the one inside setMain, replaces the old
		// buttons instead of stacking duplicates with duplicate listeners.
		this.clear();
		activitys = Activitys.getActivitys();
		activitys.init();
		activitys.setButtonParent(this, 0, 0);
		addActor(activitys);
		// This reflects PopUp.isActivity at build time; setMain narrows it further to main-screen
		// use only.
		activitys.setVisible(PopUp.isActivity());

		latestActivityButton = new GroupButton(Tools.getImage(PAK_ASSETS.IMG_ZHU010), 1.1f, 1f);
		GameAssist.addButtonParticle(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN1, latestActivityButton);
		CustomActions.rotateTo(6, 0.2f, CustomActions.linear);
		latestActivityButton.addAction(Actions.delay(1f));

		// 水晶宝箱
		shuijingButton = new GroupButton(Tools.getImage(PAK_ASSETS.IMG_ZHU014), 1.1f, 1f);
		// 245 - 162 places the crystal chest 83 units above the group origin.
		shuijingButton.setY(245 - 162);
		addActor(shuijingButton);
		GameAssist.addButtonParticle(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN1, shuijingButton);

		// 超人大礼包
		chaoRenButton = new GroupButton(Tools.getImage(PAK_ASSETS.IMG_ZHU012), 1.1f, 1f);
		chaoRenButton.setX(5);
		chaoRenButton.setY(161);
		addActor(chaoRenButton);
		// In nosdk mode both buttons are still built, added and wired, only hidden.
		if (GMain.isNosdk) {
			shuijingButton.setVisible(false);
			chaoRenButton.setVisible(false);
		}
		GameAssist.addButtonParticle(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN1, chaoRenButton);
		chaoRenButton.addAction(GameAssist.shakeAction());

		chaoRenButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.err.println("aB.addListener");
				// A tap count above 1 means a rapid repeat tap, which is ignored so one tap series
				// opens one gift dialog.
				if (getTapCount() > 1) {
					return;
				}
				MS.playButton();
				ReceiveGroup.showGif(PopUp.ChaoRenDaLiBao());
				// Each click replaces the static update with a Runnable that refreshes MainUI's
				// role info, skipping the refresh when no MainUI exists; the code that runs it is
				// elsewhere.
				update = new Runnable() {
					@Override
					public void run() {
						MainUI mui = MainUI.getMainUI();
						if (mui != null) {
							mui.roleInfo.update();
						}
					}
				};
			}
		});

		shuijingButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				MS.playButton();
				ReceiveGroup.showGif(PopUp.ShuijingBaoXiang());
			}
		});
		latestActivityButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				MS.playButton();
				Gdx.app.error("GDX", "GifLeft.initUI().clicked() 最新活动");
			}
		});
	}

	public void setMain(boolean isMain) {
		initUI();
		// In nosdk mode the buttons keep the hidden state that initUI gave them.
		if (!GMain.isNosdk) {
			shuijingButton.setVisible(isMain);
			latestActivityButton.setVisible(isMain);
		}
		// Activities show only on the main screen and only while PopUp.isActivity is true.
		activitys.setVisible(isMain && PopUp.isActivity());
	}

	private GifLeft() {

	}

	/**
	 * The instance is created on the first call, and every later call returns that same instance.
	 */
	public static GifLeft getGifLeft() {
		if (gifLeft == null) {
			gifLeft = new GifLeft();
		}
		return gifLeft;
	}

	/**
	 * This stays null until the chaoRen button is first clicked; each later click overwrites it.
	 */
	public static Runnable update;
}
