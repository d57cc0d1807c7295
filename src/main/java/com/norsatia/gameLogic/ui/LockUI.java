/*
 * Shows a single shared lock panel over a full-screen background, with a close button. getLockUI
 * creates the one instance on first use, and create builds the view afresh each time. onCreateView
 * stores the LockData that close later drops. create calls Util.pageAdd and close calls
 * Util.pageRemove, so the two calls pair up across one open and close.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.util.NinePatchActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.LockData;
import com.norsatia.gameLogic.data.Wealth;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.mvp.Contract;
import com.norsatia.gameLogic.ui.mvp.UIGroup;
import com.norsatia.tools.Util;
import com.norsatia.pak.PAK_ASSETS;
import com.norsatia.GMain;

public class LockUI extends UIGroup implements Contract.ILockView {
	private static LockUI lockUI;
	private LockData data;
	private Array<GNumSprite> attributeNums = new Array<>(5);
	private Group panel;
	private Wealth wealth;
	private GNumSprite needCX, allCX;
	private final int offsetX = 29, offsetY = 29;

	/**
	 * Private so that instances come only through getLockUI.
	 */
	private LockUI() {
	}

	public void initUI() {
	}

	@Override
	public void create() {
		// Clearing first lets create run again on the shared instance without doubling the
		// background or panel.
		this.clear();
		Util.pageAdd();
		this.setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		Image image = new Image(Tools.getImage(PAK_ASSETS.IMG_BG));
		this.addActor(image);

		panel = new Group();
		// The 770 by 430 panel at (40, 50) holds the nine-patch frame of the same size and the
		// close button near its top-right corner.
		panel.setSize(770, 430);
		panel.setPosition(40, 50);
		this.addActor(panel);

		NinePatchActor ninePatchActor = GameAssist.creatNinePatch(770, 430);
		panel.addActor(ninePatchActor);

		TextureButton close = GameAssist.getAllClose();
		close.setPosition(720, 15);
		panel.addActor(close);
		close.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				close();
			}
		});
	}

	@Override
	public void onCreateView(LockData data) {
		this.data=data;
		data.getGrid();
		data.getIndex();
	}

	@Override
	public void onUpdateView(LockData data) {

	}

	@Override
	public void unLock(int grid, LockData data) {

	}

	@Override
	public void onCurrentSpot(int oldGrid, int index, LockData data, boolean flip) {
	}

	@Override
	public void visible(boolean isVisible) {
		this.setVisible(isVisible);
	}

	@Override
	public void show() {
		visible(true);
	}

	@Override
	protected void refresh() {

	}

	@Override
	protected void close() {
		// The data reference is dropped before removal; the main UI is shown again only when the
		// tutorial is at group 8, child 25.
		this.data=null;
		super.close();
		this.remove();
		Util.pageRemove();
		if (Teaching.getGroudId() == 8 && Teaching.getChildId() == 25) {
			MainUI.getMainUI().setVisible(true);
		}
	}

	public void addConsumeX(int value) {
		GameData.getWealth().addConsumeX(value);
	}

	/**
	 * Creates the instance on the first call and then always returns that same object.
	 */
	public static LockUI getLockUI() {
		if (lockUI==null) {
			lockUI = new LockUI();
		}
		return lockUI;
	}

	interface lockListener {
		void unlock(int index);
		void change(int index);
	}
}
