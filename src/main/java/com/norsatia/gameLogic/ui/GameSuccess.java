/*
 * Applies a won level's rewards and shows the victory screen. Callers set the rewards, hp and time
 * values and the two completion flags through the setters before initUI, which reads those fields.
 * initUI credits gold, consumeX and experience, shows a level-up popup when the alien levels,
 * animates one to three stars, and saves the data. Pressing confirm shows any first-clear rewards
 * through a ReceiveGroup or runs the exit runnable directly. The static isIn flag lets that
 * runnable act only once per initUI, and gotoGame picks the next MainScreen view from the tutorial
 * group id.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.core.transitions.GTransitionFade;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.act.event.DefaultData;
import com.norsatia.gameLogic.ad.ADInfo;
import com.norsatia.gameLogic.ad.ADMessage;
import com.norsatia.gameLogic.button.GProgressActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.config.TaskConfig;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.EntityData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.data.Wealth;
import com.norsatia.gameLogic.group.PassRankGroup;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.Receive;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.pak.PAK_ASSETS;

public class GameSuccess extends Group {
	private int gold;
	private int consumeX;
	private int exp;
	private boolean cTime, hpComplete;
	/**
	 * Defaults used by the hp and time number sprites until setNumber replaces them.
	 */
	private int hp = 60;
	private int endtime = 120;
	/**
	 * Static, so it outlives this group; the exit runnable sets it to 1 the first time it takes
	 * the PassRankGroup branch, after which that branch is skipped.
	 */
	public static int isLuck = 0;
	public static boolean	gotoSkillUp;
	public static boolean isIn = false;

	/**
	 * Each initUI run credits these amounts to the saved wealth and alien, so they must be set
	 * before it.
	 */
	public void setInfo(int exp, int gold, int consumeX) {
		this.exp = exp;
		this.gold = gold;
		this.consumeX = consumeX;
	}

	public void setNumber(int hp, int timer) {
		this.hp = hp;
		this.endtime = timer;
	}

	public void setComplete(boolean hpComplete, boolean cTimer) {
		this.hpComplete = hpComplete;
		this.cTime = cTimer;
	}

	public void initUI() {
		this.clear();
		// Reset here so the confirm runnable's once-only guard works again for this new screen.
		isIn = false;
		this.setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);

		Actor bg = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_BACK));
		bg.getColor().a = 0.7f;
		this.addActor(bg);

		GSound.playSound(PAK_ASSETS.SOUND_SHENGLIYIN);

		// Stats are read before addExp so a level-up can be shown as differences, e.g. hp 100
		// before and 120 after gives +20.
		AlienData alienData = GameData.getCurrentAlien();
		int levelB = alienData.getLevel();
		int hpB = alienData.getHp();
		int attackB = alienData.getAttack();
		int defenceB = alienData.getDefence();
		int fightingB = alienData.getFighting();

		Wealth wealth = GameData.getWealth();
		// Wealth gets the base gold plus GameLogic's extra gold, but goldNum below displays only
		// this.gold.
		wealth.addGold(this.gold + GameLogic.getExtraGold());
		GameData.getWealth().addConsumeX(this.consumeX);

		alienData.addExp(exp);
		boolean isUp = alienData.isUp();
		int levelA = alienData.getLevel();
		int expA = alienData.getExp();
		int nextExp = alienData.getNextExp();

		if (isUp) {
			int hpA = alienData.getHp();
			int attackA = alienData.getAttack();
			int defenceA = alienData.getDefence();
			int fightingA = alienData.getFighting();

			GameAlienUp alienUp = GameAlienUp.getGameAlienUp();
			alienUp.setInfo(levelB, levelA, hpA - hpB, attackA - attackB, defenceA - defenceB, fightingB, fightingA);
			alienUp.setPlay(false);
			alienUp.initUI();
            GameStage.addToLayer(GameLayer.max, alienUp);
		}

		// Star positions for up to three stars; xys shifts each by 20 in x and y to place the star
		// particle effect.
		float[][] xy = new float[][] { { 330, 148 }, { 386, 135 }, { 458, 148 } };
		final float[][] xys = new float[][] { { 330 + 20, 148 + 20 }, { 386 + 20, 135 + 20 }, { 458 + 20, 148 + 20 } };
		// Star count is 1 plus one per completed goal, e.g. hpComplete true and cTime false gives
		// 2, so images IMG_TONGJI002 and the next index are used.
		int leng = 1;
		if (hpComplete) {
			leng++;
		}

		if (cTime) {
			leng++;
		}

		GameParticle ga = GameAssist.getParticleSystem(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_LIGHT, 1, 10).create(404 + 20, 151 + 20);
		this.addActor(ga);

		Actor frame = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_TONGJI021));
		frame.setPosition(399, 30);

		Actor suctxt = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_TONGJI023));
		suctxt.setName("success");
		suctxt.setPosition(276, 94);
		this.addActor(suctxt);

		for (int i = 0; i < leng; i++) {
			final int star = i;
			TextureActor img = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_TONGJI002 + i));
			img.setName("star-" + i);
			img.setPosition(xy[i][0], xy[i][1]);
			img.setVisible(false);
			this.addActor(img);

			// Stars are staggered by 0.5 s each: star 1 plays its sound and particles at 0.5 s and
			// becomes visible 0.3 s later, at 0.8 s.
			Action dtime1 = Actions.delay(0.5f * i);
			Action particle = Actions.run(new Runnable() {
				@Override
				public void run() {
					GSound.playSound(PAK_ASSETS.SOUND_WIN_STAR_1 + star);

					GParticleSystem ga;
					ga = GameAssist.getParticleSystem(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_STAR);
					ga.create(GameSuccess.this, xys[star][0], xys[star][1]);
				}
			});
			Action dtime2 = Actions.delay(0.3f);
			Action show = Actions.show();
			img.addAction(Actions.sequence(dtime1, particle, dtime2, show));
		}

		GNumSprite goldNum = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_TONGJI010), this.gold, "+", -4, (byte) 0);
		goldNum.setName("goldNum");
		goldNum.setPosition(356 + 23, 210);
		this.addActor(goldNum);

		GameLogic.getActivty();

		GNumSprite xNun = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_TONGJI010), this.consumeX, "+", -4, (byte) 0);
		xNun.setName("XNun");
		xNun.setPosition(425 + 23, 210);
		this.addActor(xNun);

		GNumSprite levlNum = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_TONGJI011), levelA, -4, (byte) 0);
		levlNum.setName("levlNum");
		levlNum.setPosition(335 + 23, 231);
		this.addActor(levlNum);

		// The bar shows experience after addExp against the next level's requirement.
		GProgressActor expProgress = new GProgressActor(Tools.getImage(PAK_ASSETS.IMG_SHEZHI010), 0, 0, Tools.getImage(PAK_ASSETS.IMG_TONGJI007));
		expProgress.setMax(nextExp);
		expProgress.setProgress(expA);
		expProgress.setName("expProgress");
		expProgress.setPosition(381, 237);
		this.addActor(expProgress);

		GNumSprite expNum = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_TONGJI010), "+" + this.exp, "+", -4, (byte) 0);
		expNum.setName("expNum");
		expNum.setPosition(500, 231);
		this.addActor(expNum);

		GNumSprite hpNum = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_TONGJI020), hp, -1, (byte) 0);
		hpNum.setName("hpNum");
		hpNum.setPosition(468, 297);

		GNumSprite timerNum = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_TONGJI020), endtime, -1, (byte) 0);
		timerNum.setName("timerNum");
		timerNum.setPosition(468, 315);

		int x = 481;
		int y = 272;
		// The first tag always shows the completed image since the level was won; the other two
		// follow the goal flags.
		TextureActor successTag = this.createTag(true);
		successTag.setPosition(x, y);
		successTag.setName("successTag");
		this.addActor(successTag);

		TextureActor hpTag = this.createTag(hpComplete);
		hpTag.setPosition(x, y + 20);
		hpTag.setName("hpTag");
		this.addActor(hpTag);

		TextureActor timeTag = this.createTag(cTime);
		timeTag.setPosition(x, y + 20 + 20);
		timeTag.setName("timeTag");
		this.addActor(timeTag);

		TouchButton sure = new TouchButton(Tools.getImage(PAK_ASSETS.IMG_TONGJI012), Tools.getImage(PAK_ASSETS.IMG_TONGJI013));
		sure.setName("sure");
		sure.setPosition(368, 342);
		this.addActor(sure);

		// Exit path. With the random ad enabled and PopUp.isAE false, gotoGame runs after the ad
		// succeeds or is cancelled. Otherwise, if PopUp.isD is true, isLuck is 0 and
		// GameData.delayTime is not positive, isLuck becomes 1 and a PassRankGroup may be added
		// without leaving the screen; every other case leaves through gotoGame.
		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				if (!isIn) {
					isIn = true;
					if (ADInfo.isADSubRandomPayOpen() && !PopUp.isAE()) {
						ADMessage.sendAD(ADInfo.AD_RANDOM4AD_LB, new NoticeInterface.NoticeAdapter() {
							@Override
							public void sendSuccess() {
								gotoGame();
							}

							@Override
							public void sendCancel() {
								gotoGame();
							}
						});
					} else {
						if (PopUp.isD() && isLuck == 0 && !(GameData.delayTime > 0)) {
							if (isLuck == 0) {
								isLuck = 1;
								if (!GMessage.isAD() && !GMain.isNosdk) {
									PassRankGroup pass = new PassRankGroup();
									addActor(pass);
								}
							}
						} else {
                            System.err.println("gotoGame333");
							gotoGame();
						}
                    }
				}
            }
		};

		// checkOnePass runs before SelectInfo.go below, so its firstPass check happens before that
		// call; an extra PopUp.passRank reward is appended only when the fee popup is on and
		// neither the random ad nor PopUp.isA is active.
		final Array<Receive> passRewards = this.checkOnePass();
		if (PopUp.isPopFee() && !ADInfo.isADSubRandomPayOpen() && !PopUp.isA()) {
			passRewards.add(PopUp.passRank());
		}

		boolean simple;
		// Rank type 1 selects the simple track; any other value uses the elite track.
		if (GameLogic.getRankType() == 1) {
			simple = true;
		} else {
			simple = false;
		}

		if (this.firstPass()) {
			SelectInfo.go(simple);
		}

		// Records leng (1 to 3) as the star count for this rank on the chosen track.
		GameData.getSelectInfo().setStarNum(GameLogic.getRank(), simple, leng);
		sure.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				MS.playButton();
				if (passRewards.size > 0) {
					// With the SDK present, the ReceiveGroup shows the rewards and calls the exit
					// runnable when it ends; it is added to this group's parent.
					if (!GMain.isNosdk) {
						ReceiveGroup group = ReceiveGroup.receiveGroup();
						group.setEndRunnable(runnable);
						group.initUI();
						group.setPosition(0, 0);
						group.addReceive(passRewards);
						getParent().addActor(group);
						group.start();
					} else {
						System.err.println("aaaaaaaaaaaaaaaa~~~~~~~~" + gotoSkillUp);
						if (getParent() != null) {
							getParent().remove();
						}
						if (gotoSkillUp) {
							gotoSkillUp = false;
							MainScreen.setMain(MainScreen.TYPE_MAIN);
							MainScreen.setPop(MainScreen.POP_SKILLUP);
							GMain.getGMain().setScreen(new MainScreen() , GTransitionFade.init(0));
						} else {
							gotoGame();
						}
					}

					// This condition is the opposite of the exit runnable's PassRankGroup test, so
					// in the no-SDK case this group is removed and gotoGame runs unless that
					// branch would apply.
					if (GMain.isNosdk && (!PopUp.isD() || isLuck != 0 || GameData.delayTime > 0)) {
						remove();
						gotoGame();
					}
				} else if (runnable != null) {
					runnable.run();
				}
				// InputListener's own touchDown returns false, so this listener does not claim the
				// touch.
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		// 教学部分
		int simpleRank = SelectInfo.getSelectSimpleIndex();
		int eliteRank = SelectInfo.getSelectEliteIndex();

		// Tutorial trial stage: stages 0 and 1 advance when either track's select index is exactly
		// 2, stage 3 at exactly 5. Stage 2 at exactly 3 also locks alien 3 and makes alien 0
		// current.
		switch (Teaching.getTryOut()) {
            case 0:
                if (simpleRank == 2 || eliteRank == 2) {
                    Teaching.nextTryOut();
                }

                break;
            case 1:
                if (simpleRank == 2 || eliteRank == 2) {
                    Teaching.nextTryOut();
                }

                break;
            case 2:
                if (simpleRank == 3 || eliteRank == 3) {
                    System.err.println("免费试用结束");
                    GameData.getAlienData(3).lock();
                    GameData.setCurrentAlien(0);
                    Teaching.nextTryOut();
                }

                break;
            case 3:
                if (simpleRank == 5 || eliteRank == 5) {
                    Teaching.nextTryOut();
                }

                break;
            default:
                break;
        }

		Teaching.getTeaching().checkTeach(1, 8);
		Teaching.getTeaching().checkTeach(4, 19);
		Teaching.getTeaching().checkTeach(2, 9);
		Teaching.getTeaching().checkTeach(5, 20);

		// Saves only after wealth, experience, stars and tutorial state above have all changed.
		GameData.writeFreeData();
		GameData.writeWealth();
		GameData.writeData();
	}

	/**
	 * Returns an empty array unless firstPass is true and task config 0 has a task for the current
	 * rank. Each DefaultData becomes a Receive and is freed, and the task's data array is then
	 * cleared.
	 */
	private Array<Receive> checkOnePass() {
		Array<Receive> passRewards = new Array<>(3);

		if (this.firstPass()) {
			TaskConfig taskConfig = EntityData.getTaskconfig(0);
			// 做容错处理
			TaskConfig.Task task = taskConfig.getTask(GameLogic.getRank());

			if (task != null) {
				Array<DefaultData> data = task.getData();
				if (data.size != 0) {
					for (DefaultData defaultData : data) {
						Receive receive = PopUp.passRank(defaultData.what, defaultData.intValue);
						passRewards.add(receive);
						defaultData.free();
					}
					data.clear();
				}
			}
		}
		return passRewards;
	}

	/**
	 * True when the current rank equals the select index for its track, e.g. rank 4 with simple
	 * select index 4 on rank type 1.
	 */
	private boolean firstPass() {
		return GameLogic.getRank() == SelectInfo.getSelectIndex(GameLogic.getRankType() == 1);
	}

	private TextureActor createTag(boolean complete) {
		return new TextureActor(Tools.getImage(complete ? PAK_ASSETS.IMG_TONGJI008 : PAK_ASSETS.IMG_TONGJI009));
	}

	/**
	 * Saves activity data first. Group ids 2 to 6 go to the main view and all others to the rank
	 * view, e.g. 3 gives TYPE_MAIN and 7 gives TYPE_RANK.
	 */
	public static void gotoGame() {
		GameData.writeActivity();
        System.err.println("gotoGamegotoGamegotoGame===Teaching.getGroudId():"+ Teaching.getGroudId());
        if (Teaching.getGroudId() < 2 || Teaching.getGroudId() > 6) {
			MainScreen.setMain(MainScreen.TYPE_RANK);
		} else {
			MainScreen.setMain(MainScreen.TYPE_MAIN);
		}
		GMain.getGMain().setScreen(new MainScreen() , GTransitionFade.init(0));
	}
}
