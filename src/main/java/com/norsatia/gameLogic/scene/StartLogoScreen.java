/*
 * Shows a declaration image and, two seconds later, loads StartScreen behind a LoadingGroup.
 * render advances index: the first call only increments it, the second queues the shared assets
 * through initAessets, and later calls pump GAssetsManager.update until loading finishes, after
 * which index is 3 and no case runs. initGame, keyed by static loginNum, runs once per process: it
 * records the login time, may schedule a lucky-draw popup and may show the activity gift.
 */
package com.norsatia.gameLogic.scene;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.tools.Tools;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.LoadingGroup;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.ui.Luckdraw;
import com.norsatia.tools.GluckPreferences;
import com.norsatia.pak.PAK_ASSETS;

public class StartLogoScreen extends GScreen {
	/**
	 * 0 and 1 are the first two render calls, 2 is pumping the loader, and 3 is done.
	 */
	private int index = 0;//延时加载资源索引
	
	private TextureActor touchTip;
	private TextureActor logoName;
	private SpineActor spineActor;
	private Group allScreen;
	public static int loginNum = 0;
	public static boolean luckdrawing = false;//全局控制当天第一次进入游戏抽奖
	public static float time = 0f;
	public static Luckdraw luckdraw;
	/**
	 * Delay in seconds before the draw popup; initGame resets it to 0, so the popup is added on
	 * the next stage act.
	 */
	public static float needTime;
	public static	boolean isStartGame = false;
	private Runnable run = new Runnable() {
		
		@Override
		public void run() {
			GameStage.addToLayer(GameLayer.ui,spineActor,logoName,touchTip,allScreen);
			GMessage.loginJinli();
		}
	};
	@Override
	public void init() {
		// 显示声明图片，2秒后加载开始界面
		TextureActor declaration = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_JIAZAI05));
		GameStage.addToLayer(GameLayer.top, declaration);
		// The load is driven by an action on the declaration actor, so it fires only while that
		// actor stays on an acting stage.
		declaration.addAction(Actions.delay(2f, Actions.run(new Runnable() {
			@Override
			public void run() {
				GScreen.loadScreen(new StartScreen(), null, new LoadingGroup());
			}
		})));
	}
	public void initGame() {
		
		// loginNum is static, so the body runs once per process however many instances call it.
		if (loginNum == 0) {
			loginNum = 1;
			if (GluckPreferences.getFirstLogin()) {
				System.err.println("今天第一次登陆");
				GluckPreferences.saveloginTime();
			}else{
				System.err.println("今天第N次登陆");
			}
			StartLogoScreen.needTime = 0f;
			StartLogoScreen.time = 0f;
			// Unlike StartScreen, the draw is scheduled whenever neither condition holds, without
			// rechecking the first-login flag.
			if (PopUp.isA() || GMessage.getDial()==1) {
				System.out.println("MainScreen.initGame() is a package");
			} else {
				System.out.println("今天第一次进抽奖------------------");
				GluckPreferences.saveFirstLogin(false);
				GluckPreferences.initFirstChoujiang();

				luckdrawing = true;
				GameStage.getStage().addAction(Actions.delay(StartLogoScreen.needTime, Actions.run(new Runnable() {

							@Override
							public void run() {
								StartLogoScreen.luckdraw = new Luckdraw();
								StartLogoScreen.luckdraw.addPressMask();
								GameStage.addActor(StartLogoScreen.luckdraw, GameLayer.max);
							}
						})));
			}
			// Runs unless PopUp.isA() is true and getDial() is 1: isA true with dial 0 still runs
			// it.
			if (!PopUp.isA() || GMessage.getDial()==0) {
				Teaching.popActivityGif();
			}
		}
	}
	@Override
	public void render(float delta) {
		super.render(delta);
		 switch (index) {
		 case 0:
		 index++;
		 break;
		 case 1:
		 index++;
		// Only queues assets; they load across the following calls to update.
		initAessets();
		 break;
		 case 2:
		 GAssetsManager.update();
		 // After this index is 3, which no case matches, so later frames skip loading.
		 if (GAssetsManager.isFinished()) { // 资源加载完毕
		 index++;
		 }
		 break;
		 }

	}

	@Override
	public void loadAssets() {
		Tools.loadTextureRegion(PAK_ASSETS.IMG_JIAZAI05);
		Tools.loadTextureRegion(PAK_ASSETS.IMG_TOUCH_SCREEN);
		Tools.loadTextureRegion(PAK_ASSETS.IMG_LOGO);

		GAssetsManager.loadMusic(PAK_ASSETS.MUSIC_KAIJI);
	}

	@Override
	public void dispose() {
		// Unloads the three images queued in loadAssets; assets queued by initAessets are not
		// touched here.
		Tools.unloadTextureRegion(PAK_ASSETS.IMG_JIAZAI05);
		Tools.unloadTextureRegion(PAK_ASSETS.IMG_TOUCH_SCREEN);
		Tools.unloadTextureRegion(PAK_ASSETS.IMG_LOGO);
		GSound.clear();
	}

	/**
	 * Queues shared start-up assets. The custom "gameData" entry runs GameData.initGameData when
	 * the manager reaches it and stores true as its value, so game data is ready once isFinished
	 * reports true.
	 */
	public static void initAessets() {
		// 加载文字层
		final String fontPageName = "font/font1.fnt";
		final String infoPage = "font/info.fnt";
		Tools.loadPackTextureRegion(PAK_ASSETS.PACK_LOAD);
		GAssetManagerImpl.GDataAssetLoad gameData = new GAssetManagerImpl.GDataAssetLoad() {

			@Override
			public Object load(String path, FileHandle file) {
				GameData.initGameData();
				return true;
			}
		};
		GAssetsManager.loadCustomData("gameData", gameData);
		GAssetsManager.loadBitmapFont(fontPageName);
		GAssetsManager.loadBitmapFont(infoPage);
		Tools.loadTextureRegion(PAK_ASSETS.IMG_BG);

		Tools.loadTextureRegion(PAK_ASSETS.IMG_BACK);
		Tools.loadTextureRegion(PAK_ASSETS.IMG_RANKBG);

		Tools.loadPackTextureRegion(PAK_ASSETS.PACK_PUBLIC);
		Tools.loadPackTextureRegion(PAK_ASSETS.PACK_TIAO);
		Tools.loadPackTextureRegion(PAK_ASSETS.PACK_TIAO2);
		Tools.loadPackTextureRegion(PAK_ASSETS.PACK_IMAGEAPARTICLE);
		Tools.loadPackTextureRegion(PAK_ASSETS.PACK_IMAGEPARTICLE);
	}
}
