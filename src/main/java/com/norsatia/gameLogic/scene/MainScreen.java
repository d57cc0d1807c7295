/*
 * Builds the main map screen from static flags that callers set before the screen is created. On
 * the first entry (firstIn true and tiaoguo false), init clears firstIn and hands control to the
 * RoleUI trial flow and Teaching.setTryOut(1), building nothing else. Later entries add the
 * background, wealth bar and three gift panels, plus MainUI and SelectRankUI with one of the two
 * shown according to main. They then open a panel requested through pop, register the exit
 * handler, start music and replay stored payment ids. pop is cleared after each full build, while
 * main persists until changed.
 */
package com.norsatia.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.ShowAdCallBack;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.ui.MainUI;
import com.norsatia.gameLogic.ui.RoleUI;
import com.norsatia.gameLogic.ui.SelectRankUI;
import com.norsatia.gameLogic.ui.SetUp;
import com.norsatia.gameLogic.ui.components.GifBottom;
import com.norsatia.gameLogic.ui.components.GifLeft;
import com.norsatia.gameLogic.ui.components.GifTop;
import com.norsatia.gameLogic.ui.components.WealthGroup;
import com.norsatia.tools.Util;

import java.util.Map;
import com.norsatia.pak.PAK_ASSETS;

public class MainScreen extends GScreen {

	public	static	final	int		POP_DEF			=-1;
	/**
	 * POP_ROLEUP opens the experience-up panel in init; POP_SKILLUP has no case in init's switch,
	 * so there it behaves like POP_DEF.
	 */
	public	static	final	int		POP_ROLEUP		= 0;
	public	static	final	int		POP_SKILLUP		= 1;
	
	public	static	final	int		TYPE_MAIN		= 0;
	public	static	final	int		TYPE_RANK		= 1;
	/**
	 * Static, so the chosen view survives between MainScreen instances; init shows MainUI for
	 * TYPE_MAIN and SelectRankUI for TYPE_RANK.
	 */
	private static			int		main = TYPE_MAIN;
	/**
	 * One-shot panel request, read and then reset to POP_DEF by each full init.
	 */
	private static			int		pop = POP_DEF;
	
	/**
	 * Cleared by the first init; StartScreen also clears it when Teaching.childId is 28, which
	 * sends that entry straight to the full build.
	 */
	public	static			boolean	firstIn = true;
	
	public static			GifLeft gifLeft;
	/**
	 * When true, the first entry skips the RoleUI path and builds the full screen.
	 */
	public	static			boolean	tiaoguo;

	@Override
	public void init() {
		GMessage.setGDT(1);
		
		if (firstIn && !tiaoguo) {// 第一次进入大地图需要一个特殊处理
			firstIn = false;
			// This branch adds no background, panels, music, exit handler or payment replay; those
			// come only from a later init.
			RoleUI reloUI = RoleUI.getRoleUI();
			reloUI.tryAlien();
			reloUI.showGoBattle(1, 1);
			reloUI.checkRole();

			Teaching.setTryOut(1);
		} else {
			Image image = new Image(Tools.getImage(PAK_ASSETS.IMG_BG));
			GameStage.addActor(image, GameLayer.bottom);

			WealthGroup wealthGroup = WealthGroup.getWealthGroup();
			wealthGroup.intiUI();
			wealthGroup.setPosition(135+0, 8);
			GameStage.addActor(wealthGroup, GameLayer.ui);

			GifTop gifTop = GifTop.getGifTop();
			gifTop.setPosition(208, 417);
			gifTop.initUI();

			GifBottom gifBottom = GifBottom.getGifBottom();
			gifBottom.setPosition(515, 367);
			gifBottom.initUI();

			MainUI mainUI = MainUI.getMainUI();
			SelectRankUI rankUI = SelectRankUI.getSelectRankUI();
			// Each panel's initUI receives the other panel, and both are initialised before
			// visibility is set.
			mainUI.initUI(rankUI);
			rankUI.initUI(mainUI);
			// A main value other than TYPE_MAIN or TYPE_RANK leaves both panels hidden.
			mainUI.setVisible(main == TYPE_MAIN);
			rankUI.setVisible(main == TYPE_RANK);

			gifLeft = GifLeft.getGifLeft();
			gifLeft.setPosition(0, 158);
			gifLeft.initUI();
			if(SetUp.cameFromSetup){
				// cameFromSetup is cleared only when all three conditions hold, so otherwise it
				// stays true for later inits.
				if(main == TYPE_RANK && GMessage.getMultiPag() != 0 && GameData.delayTime==0){
					SetUp.cameFromSetup = false;
					PopUp.drawMax = true;
					if(GMessage.isAD()){
					// Every ad callback is empty, so the ad's outcome changes no screen state.
					GMessage.showAd(-1, new ShowAdCallBack(){
						@Override
						public void success() {

						}
						@Override
						public void fail() {

						}
						@Override
						public void cancel() {

						}
						@Override
						public void click() {

						}
					});}
				}
			}
			// These five go to the sprite layer; the wealth bar sits on ui and the background on
			// bottom.
			GameStage.addToLayer(GameLayer.sprite, mainUI, rankUI, gifLeft,gifTop,gifBottom);

			if (main == TYPE_RANK) {
				// In rank view the left panel leaves main mode and moves from (0,158) to
				// (430,228).
				GifLeft.getGifLeft().setMain(false);
				gifLeft.setPosition(430, 228);
			}

			if (main == TYPE_MAIN) {
				// pop is honoured only in main view; in rank view the request is dropped by the
				// reset below.
				switch (pop) {
					case POP_ROLEUP:
						mainUI.goExpUpUI();
						break;

					default:
						break;
				}
			}
			pop = POP_DEF;
			Gdx.app.error("GDX", "MainScreen.init()");
			// The handler exits only when Util.isHaveTow() is false and Teaching.getChildId() is
			// above 25: a child id of 25 does nothing, 26 exits.
			Util.addExit(new Runnable() {
				@Override
				public void run() {
					if(!Util.isHaveTow()&&Teaching.getChildId()>25){
						SetUp.exitGame();
					}
				}
			});


			GSound.initMusic(2);
			GSound.playMusic();

		 // Runs after the screen is fully built and only on the non-first path.
		 huaweiBudan(); // 华为支付补单
		}
	}

	/**
	 * When GMain.isHuaWei is set, each stored entry's value is parsed as an int into
	 * GMessage.payId and sendSuccesshuawei is called. A value such as "abc" throws before the
	 * send, and the key is deleted either way.
	 */
	public void huaweiBudan() {
		if (GMain.isHuaWei) {	
		Map<String, String> sp = GMessage.getSharedPreferences();
 		for (String key : sp.keySet()) {
 			System.out.println("key====="+key);
 			try {
 				 GMessage.payId=Integer.valueOf(sp.get(key));
				 GMessage.sendSuccesshuawei();
 			} catch (Exception e) {
 			}
 			GMessage.delete(key);
 		}
	   }
	}
	
	/**
	 * No range check; see main for the effect of other values.
	 */
	public static void setMain(int mian) {
		MainScreen.main = mian;
	}

	/**
	 * Takes effect on the next full init, and only in main view.
	 */
	public static void setPop(int pop) {
		MainScreen.pop = pop;
	}

	@Override
	public void loadAssets() {		
		GAssetsManager.loadMusic(PAK_ASSETS.MUSIC_BGM_UI);
		Gdx.app.error("GDX", "MainScreen.loadAssets()");
		// Queues every entry of MS.soundUis.
		for (int i = 0; i < MS.soundUis.length; i++) {
			GAssetsManager.loadSound(MS.soundUis[i]);
		}
		Tools.loadPackTextureRegion(PAK_ASSETS.PACK_MAINUI);
		Tools.loadPackTextureRegion(PAK_ASSETS.PACK_SHOP);
		Tools.loadPackTextureRegion(PAK_ASSETS.PACK_IMAGEAPARTICLE);
		Tools.loadPackTextureRegion(PAK_ASSETS.PACK_IMAGEPARTICLE);
		Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN1);
		Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN1A);
		Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN1B);
		Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN1C);
		Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN4);
		Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN6);
		Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN7);
		Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN7A);
		
		Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN8);
		Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN8A);
		Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN9);
		Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN10);
		
		Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_ICON1);
		Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_ICON2);
		Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_UPLV);
		Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_UI_JUESE_JIESUO);
		
		Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_LIGHT);
		Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_UI_TEACH_FINGER);
	}

	@Override
	public void dispose() {		
		// SelectRankUI comes from a static getter and is re-initialised on each full init, so its
		// state is reset here when the screen goes.
		SelectRankUI.getSelectRankUI().reset();
		GSound.stopMusic();
	}

}
