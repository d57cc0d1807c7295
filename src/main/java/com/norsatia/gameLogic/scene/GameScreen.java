package com.norsatia.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.tools.Tools;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.act.enemy.Enemy;
import com.norsatia.gameLogic.act.event.GEvents;
import com.norsatia.gameLogic.constant.ActivityTable;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.AutoBg;
import com.norsatia.gameLogic.group.ManageBg;
import com.norsatia.gameLogic.group.OutShow;
import com.norsatia.pak.PAK_ASSETS;

/**
 * The battle screen of one level: rank 1..42 on its track, rankType 1 = simple, 2 = elite. It
 * builds the map, the hero, GameControl and GameUI, shows the hero's entrance and then runs
 * GameLogic every frame. GameSuccess, GameFailure and SetUp go back to MainScreen.
 */
public class GameScreen extends GScreen {
	/** Battle music file (MUSIC_NAME entry); set before playGameMusic(). */
	public static String music;
	/** Slow motion while the end-of-fight zoom plays. */
	public static boolean decelerate;
	/** Battle particles: transform, win line, hurts, kill move, drop shine, stars, button glow, finger. */
	private static final int[] PARTICLES = { 0, 2, 4, 12, 15, 17, 37, 40, 41, 44 };

	private final int rank, rankType;
	private XmlReader.Element level;

	public GameScreen(int rank, int rankType) {
		this.rank = rank;
		this.rankType = rankType;
	}

	@Override
	public void loadAssets() {
		level = new XmlReader().parse(Gdx.files.internal(PAK_ASSETS.TMX_PATH + PAK_ASSETS.TMX_NAME[rank]));
		GAssetsManager.loadSpine(ActivityTable.alienAnimationName(GameData.getCurrentAlienId()));
		for (XmlReader.Element enemy : level.getChildrenByNameRecursively("enemy")) {
			GAssetsManager.loadSpine(Enemy.spineName(enemy.getInt("id")));
		}
		GAssetsManager.loadSpine(Enemy.spineName(level.getChildByName("boss").getInt("id")));
		GAssetsManager.loadSpine("BossChuchang");
		GAssetsManager.loadSpine("ACTChuChang");
		Tools.loadPackTextureRegion(PAK_ASSETS.PACK_PLAYUI);
		for (int particle : PARTICLES) {
			Tools.loadParticleEffect(particle);
		}
	}

	@Override
	public void init() {
		// Handlers of an earlier screen's UI would still answer the events.
		GEvents.clear();
		GameLogic.initGameLogic();
		GameLogic.setLevel(rank, rankType, level);

		AutoBg autoBg = ManageBg.getBg(level.getInt("bg"), level.getFloat("width"));
		GameStage.addToLayer(GameLayer.bottom, autoBg);

		Alien alien = GameLogic.createAlien(GameData.getCurrentAlienId());
		alien.setPosition(200, GameLogic.GROUND);
		GameLogic.addlien(alien);

		final GameUI gameUI = new GameUI(new GameControl());
		GameStage.addToLayer(GameLayer.ui, gameUI);
		GameAssist.clearObject();
		GameAssist.iniContinuous();

		music = PAK_ASSETS.MUSIC_NAME[level.getInt("music")];
		playGameMusic();

		// The hero's entrance; the fight starts when it ends.
		OutShow outShow = new OutShow();
		outShow.initUI(GameData.getCurrentAlienId());
		outShow.setRunnable(new Runnable() {
			@Override
			public void run() {
				gameUI.setVisible(true);
				GameLogic.setStart(true);
			}
		});
		GameStage.addToLayer(GameLayer.top, outShow);
	}

	@Override
	public void render(float delta) {
		GameLogic.update(decelerate ? delta / 3 : delta);
		super.render(delta);
	}

	public static void playGameMusic() {
		GSound.initMusic(music);
		GSound.playMusic();
	}

	@Override
	public void dispose() {
		GameLogic.setStart(false);
		GEvents.clear();
		decelerate = false;
		Tools.setOffX = 0;
		GSound.stopMusic();
		ManageBg.unloadBg();
	}
}
