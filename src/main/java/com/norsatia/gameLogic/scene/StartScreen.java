/*
 * Shows the title screen: a cover image, a touch tip and a transparent full-screen group whose tap
 * switches to MainScreen. Before input it may show a start ad, reads MS and teaching data, starts
 * music 6, and runs initGame once per process to show either the activity gift or the daily lucky
 * draw. render loads shared assets in the same staged way as the splash screen, and gKeyDown
 * counts Back presses to set GMain.isTeachJump.
 */
package com.norsatia.gameLogic.scene;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.core.message.ShowAdCallBack;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.ad.ADInfo;
import com.norsatia.gameLogic.ad.ADMessage;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.ui.Luckdraw;
import com.norsatia.tools.GluckPreferences;
import com.norsatia.pak.PAK_ASSETS;

public class StartScreen extends GScreen {
	private int index = 0;//延时加载资源索引
	
	private TextureActor touchTip;
	private TextureActor logoName;
	private TextureActor openCover;
	private SpineActor spineActor;
	private Group allScreen;
	public static int loginNum = 0;
	public static boolean luckdrawing = false;//全局控制当天第一次进入游戏抽奖
	public static float time = 0f;
	private static final int TOUCH_TEACH_COUNT = 6;
	/**
	 * Static and never reset, so Back presses add up across StartScreen instances.
	 */
	private static int count = 0;
	public static Luckdraw luckdraw;
	public static float needTime;
	public static	boolean isStartGame = false;
	private Runnable run = new Runnable() {
		
		@Override
		public void run() {
			GMessage.loginJinli();
		}
	};
	@Override
	public void init() {
		touchTip = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_TOUCH_SCREEN));
		touchTip.setPosition(424, 400, Align.center);
		touchTip.setVisible(false);
		// The logo image id is chosen by comparing GMessage.getAppName() with fixed titles; two
		// titles share one id, and any other name falls back to 596.
		logoName = new TextureActor(Tools.getImage(GMessage.getAppName().equals("铠甲勇士4之捕将最新版")?602:GMessage.getAppName().equals("铠甲勇士4之捕将豪华版")?599:
			(GMessage.getAppName().equals("铠甲勇士4之捕将高清版")||GMessage.getAppName().equals("铠甲勇士4捕将高清版"))?597:GMessage.getAppName().equals("铠甲勇士4之捕将完美版")?600:
			GMessage.getAppName().equals("铠甲勇士4之捕将新版")?601:596));
		logoName.setPosition(200, 90, Align.center);
		logoName.setVisible(false);

		// The start ad needs all three: PopUp.isA() false, getIntoSelectGift() not 1 and isAD()
		// true; its callbacks are empty.
		if (!PopUp.isA() && GMessage.getIntoSelectGift() != 1&&GMessage.isAD()) {
			System.err.println("开始游戏广告"); 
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
			});
		}

		allScreen = new Group();
		// Actor.hit accepts points inside the actor's size, so this childless group catches taps
		// across the whole game area.
		allScreen.setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		allScreen.setVisible(false);
		allScreen.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// With firstIn cleared, MainScreen.init skips the first-entry RoleUI path and
				// builds the full screen.
				if(Teaching.childId==28){
					MainScreen.firstIn=false;
				}
				System.out.println("点击屏幕开始游戏");
				setScreen(new MainScreen());
				return true;
			}
		});
		
		openCover = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_FENGMIAN));

		touchTip.setVisible(true);
		allScreen.setVisible(true);
		// Added last, allScreen is drawn above the cover and tip and receives taps first.
		GameStage.addToLayer(GameLayer.ui, openCover,touchTip, allScreen);
		GMessage.loginJinli();
		// These reads run before initGame, which queries Teaching state.
		GameData.readMSData();
		Teaching.readTeach();
		Teaching.readNewTeach();
		GSound.initMusic(6);
		GSound.playMusic();
		initGame();
		PopUp.isA();
	}

	public void initGame() {

		if (loginNum == 0) {
			loginNum = 1;
			if (GluckPreferences.getFirstLogin()) {
				System.err.println("今天第一次登陆");
				GluckPreferences.saveloginTime();
			}else{
				System.err.println("今天第N次登陆");
			}
			StartScreen.needTime = 0f;
			StartScreen.time = 0f;
			// Only the first matching branch runs: package mode shows nothing, an open sub-pay
			// with an activity not yet seen in Teaching shows the gift, and otherwise the draw
			// runs on the day's first login. saveFirstLogin(false) then clears that flag.
			if (PopUp.isA() || GMessage.getDial()==1) {
				System.out.println("MainScreen.initGame() is a package");
			} else if(ADInfo.isADSubPayOpen()&&!PopUp.isA()){
				if(PopUp.isActivity()&&!Teaching.isActivity()){
					System.out.println("StartScreen.init().new Runnable() {...}.run()");
					// The gift's send and cancel callbacks are empty, so its result does not
					// affect this screen.
					ReceiveGroup.showGif(ADMessage.initActivityGiftAD(0,new NoticeInterface.NoticeAdapter() {
						@Override
						public void sendSuccess() {

						}
						@Override
						public void sendCancel() {

						}
					}));
				}
			}else if (GluckPreferences.getFirstLogin()) {
				System.out.println("今天第一次进抽奖------------------");
				GluckPreferences.saveFirstLogin(false);
				GluckPreferences.initFirstChoujiang();

				luckdrawing = true;
				// needTime was just set to 0, so the draw is added on the next stage act, on the
				// max layer above everything.
				GameStage.getStage().addAction(Actions.delay(StartScreen.needTime, Actions.run(new Runnable() {

							@Override
							public void run() {
								StartScreen.luckdraw = new Luckdraw();
								StartScreen.luckdraw.addPressMask();
								GameStage.addActor(StartScreen.luckdraw, GameLayer.max);
							}
						})));
			}
			// Skipped only when PopUp.isA() is true and getDial() is 1.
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
		// Queued on the second render call; loading then proceeds through update on later frames.
		initAessets();
		 break;
		 case 2:
		 GAssetsManager.update();
		 // Once index reaches 3, no case matches and render only draws the stage.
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
		Tools.unloadTextureRegion(PAK_ASSETS.IMG_JIAZAI05);
		Tools.unloadTextureRegion(PAK_ASSETS.IMG_TOUCH_SCREEN);
		Tools.unloadTextureRegion(PAK_ASSETS.IMG_LOGO);
		GSound.clear();
	}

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
		// The loader calls GameData.initGameData when the manager reaches this entry and returns
		// true as the stored value.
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

	@Override
	public boolean gKeyDown(int keycode) {
		// 连续按返回键达到次数后跳过教学
		if (keycode == Keys.BACK) {
			if (TOUCH_TEACH_COUNT <= ++count) {
				GMain.isTeachJump = true;
			}
		}

		return false;
	}
}
