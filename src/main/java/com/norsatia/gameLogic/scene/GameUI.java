/*
 * Builds and runs the battle overlay: the player and boss health bars, attack and four skill
 * buttons, the kill button, a movement pad, an optional pause button and a blinking go arrow, each
 * sending player input to the shared GameControl. Game state reaches the overlay through three
 * GEvent channels registered at construction (ids 1, 3 and 0). These update the bars and the kill
 * gauge and step through the boss flow: screen pan, optional story, boss intro, fight, then
 * victory or defeat. The most recently built instance is kept in a static field until clear() is
 * called. The constructor's order matters: setVisible(false) at its end already touches the skill
 * and move buttons.
 */
package com.norsatia.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.Actors.GSimpleAction;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.sg.client.entity.RankResult;
import com.norsatia.GMain;
import com.norsatia.core.action.CustomActions;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.core.util.GImage;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.act.event.DefaultData;
import com.norsatia.gameLogic.act.event.GEvent;
import com.norsatia.gameLogic.act.event.GEvents;
import com.norsatia.gameLogic.ad.ADInfo;
import com.norsatia.gameLogic.button.AttackButton;
import com.norsatia.gameLogic.button.GProgressActor;
import com.norsatia.gameLogic.button.KillButton;
import com.norsatia.gameLogic.button.MoveButton;
import com.norsatia.gameLogic.button.SkillButton;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.constant.ActivityTable;
import com.norsatia.gameLogic.constant.GRunnable;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.EntityData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SkillData;
import com.norsatia.gameLogic.group.ComeBoss;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.Receive;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.group.Revive;
import com.norsatia.gameLogic.group.SlidingGroup;
import com.norsatia.gameLogic.group.StoryGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.listener.CheckUpListener;
import com.norsatia.gameLogic.listener.DirButtonListener;
import com.norsatia.gameLogic.ui.GameFailure;
import com.norsatia.gameLogic.ui.GameSuccess;
import com.norsatia.gameLogic.ui.SetUp;
import com.norsatia.pak.PAK_ASSETS;

public class GameUI extends Group {
	private ComeBoss comeBoss;
	private KillButton killButton;
	private GProgressActor enemyHp, alienHp;
	private Group alienHpGroup, enemyHpGroup;

	private TextureActor head;

	private GameParticle alienHpRed;
	private GameControl gameControl;
	/**
	 * Invisible actor that only hosts timed action sequences (moveScreen, gameShow); scene2d keeps
	 * acting on it even while this group is hidden, so those sequences keep running after the HUD
	 * is hidden.
	 */
	private Actor actions = new Actor();
	/**
	 * Latches the first time player health falls below 30 percent, so that branch runs once; it is
	 * reset only by a new GameUI or by a successful revive.
	 */
	private boolean low30 = false;
	private int alienId;
	private Array<SkillButton> skillButtons = new Array<SkillButton>(4);
	/**
	 * One x/y pair per skill slot, indexed 0 to 3, for skills with ids 1 to 4.
	 */
	private int[][] skillPostion = { { 646, 402 }, { 653, 329 }, { 711, 278 }, { 781, 279 } };	//技能按钮的位置
	private MoveButton moveButton;
	
	/**
	 * Camera positions saved when the kill move starts: oldX is where the view was, newX is where
	 * the sliding move wants it; end() translates back by the same difference start() applied.
	 */
	private float oldX = 0, newX = 0;
	private static GameUI gameUI;

	public GameUI(GameControl gameControl) {
		low30 = false;
		alienId = GameData.getCurrentAlienId();
		setTransform(false);
		this.gameControl = gameControl;
		this.setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);

		addActor(actions);
		leftHp();
		rightHp();
		addButtonAttack();
		addSkillButton();
		addButtonMove();
		// The pause button only exists once the tutorial step is past 10, so early tutorial fights
		// cannot be paused.
		if (Teaching.getChildId() > 10) {
			addPause();
		}
		addGo();
		addEvents();
		// Goes through the overridden setVisible, which calls pauseButton(true); skill buttons and
		// moveButton must already exist here, which is why every add call comes first.
		setVisible(false);
		
		gameUI = this;
	}
	
	public static GameUI getGameUI() {
		return gameUI;
	}
	
	@Override
	public void clear() {
		super.clear();
		// After clear(), getGameUI() returns null; the revive callback in gameOverFailure reads
		// this static field.
		gameUI = null;
	}
	
	@Override
	public void act(float delta) {
		// Re-applies the shared horizontal screen offset every frame, so the HUD stays fixed on
		// screen while the camera scrolls.
		setX(Tools.setOffX);
		super.act(delta);
	}

	public void addPause() {
		TextureButton pause = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_ZHANDOU005));
		pause.setPosition(790, 10);
		addActor(pause);
		pause.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// ClickListener counts quick repeated taps; only the first tap of a burst opens
				// the pause dialog, so a double tap does not stack two SetUp windows.
				if (getTapCount() <= 1) {
					System.out.println("暂停");
					
					if (ADInfo.isADSubPayOpen()) {
						GMessage.showBanner();
					}
					
					MS.playButton();
					// 暂停
					pauseButton(true);
					GameLogic.setPause(true);
					SetUp setUp = new SetUp();
					setUp.initUI(true);
					setUp.setCloseRunnable(new Runnable() {
						@Override
						public void run() {
							if (ADInfo.isADSubPayOpen()) {
								GMessage.clearBanner();
							}
							
							pauseButton(false);
						}
					});
					addActor(setUp);
					// A gift popup is shown only when the multi flag is nonzero, delayTime is 0
					// and an SDK is present; otherwise an ad popup appears if ad subscription is
					// open.
					if (
						(GMessage.getMultiPag() != 0) &&
						(GameData.delayTime == 0) &&
						(!GMain.isNosdk)
					) {
						Receive receive = PopUp.ChoiceGift();
						ReceiveGroup.showGifToGroup(GameUI.this, receive);
					} else if (ADInfo.isADSubPayOpen()) {
						PopUp.initADShow(Receive.receive(), null);
					}
					
					GMessage.pauseGame();
				}
			}
		});
	}

	public void addGo() {
		GImage goNext = new GImage(Tools.getImage(PAK_ASSETS.IMG_ZHANDOU036)) {
			// While the game is paused, neither the blink actions nor the visibility check run, so
			// the arrow freezes as it was.
			public void act(float delta) {
				if (!GameLogic.isGamePause()) {
					super.act(delta);
					this.setVisible(gameControl.isGo());
				}
			}
		};
		goNext.setPosition(700, 195);
		// One cycle fades to 40 percent alpha over 0.6, snaps back to full alpha, then waits 1.0;
		// a repeat count of -1 loops it forever.
		Action before = Actions.alpha(0.4F, 0.6F, Interpolation.linear);
		Action after = Actions.alpha(1.0F, 0.0F, Interpolation.linear);
		Action delay = Actions.delay(1.0F);
		Action sequence = Actions.sequence(before, after, delay);
		goNext.addAction(Actions.repeat(-1, sequence));
		addActor(goNext);
	}

	private void addButtonMove() {
		moveButton = new MoveButton(Tools.getImage(PAK_ASSETS.IMG_ZHANDOU018), Tools.getImage(PAK_ASSETS.IMG_ZHANDOU019), Tools.getImage(PAK_ASSETS.IMG_ZHANDOU017));
		moveButton.setPosition(50, 360);
		moveButton.setButtonListener(new DirButtonListener() {
			@Override
			public void stop(InputEvent event, float x, float y) {
				gameControl.stopMove();
			}

			@Override
			public void doubleDirection(InputEvent event, float x, float y, int dir) {
				// A double-direction press gives fast movement only outside pause and after
				// tutorial step 5; single presses only need the game to be running.
				if (!GameLogic.isGamePause() && Teaching.getChildId() > 5) {
					gameControl.moveFast(dir);
				}
			}

			@Override
			public void direction(InputEvent event, float x, float y, int dir) {
				if (!GameLogic.isGamePause()) {
					gameControl.moveSlow(dir);
				}
			}
		});
		addActor(moveButton);
	}

	private void addButtonAttack() {
		int imgIndex = ActivityTable.getAttackIconResId(alienId);
		AttackButton attackButton = new AttackButton(Tools.getImage(imgIndex));
		attackButton.setName("AttackButton");
		attackButton.setPosition(717, 345);
		attackButton.setCheckuplistener(new CheckUpListener.CheckUpAdapter() {
			@Override
			public boolean check(InputEvent event, float x, float y, int pointer, int button) {
				// Refuses the press while gameControl.isControl() is true, so no attack starts in
				// that state.
				return !gameControl.isControl();
			}

			@Override
			public void up(InputEvent event, float x, float y, int pointer, int button) {
				gameControl.attack();
			}
		});
		addActor(attackButton);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// Showing or hiding the HUD also resumes or pauses every skill button, so every setVisible
		// call elsewhere in this class toggles input as well.
		pauseButton(!visible);
	}

	/**
	 * 按钮的暂停状态
	 */
	public void pauseButton(boolean pause) {
		for (int i = 0; i < skillButtons.size; i++) {
			SkillButton skillButton = skillButtons.get(i);
			skillButton.setPause(pause);
			if (pause) {
				skillButton.cancel();
			}
		}
		if (pause) {
			moveButton.cancel();
		}
	}

	public void setSkillShow(boolean show) {
		for (int i = 0; i < skillButtons.size; i++) {
			SkillButton skillButton = skillButtons.get(i);
			skillButton.setVisible(show);
		}
	}

	public void setKillSow(boolean show) {
		killButton.setVisible(show);
	}

	private void addSkillButton() {
		AlienData alienData = GameData.getCurrentAlien();
		ObjectMap<Integer, SkillData> skillMap = alienData.getSkills();
		// Creates four skill buttons; id is the 1-based key used both for the cooldown lookup and
		// for gameControl.skill(id), so the alien's skill map must contain keys 1 to 4.
		for (int i = 0; i < 4; i++) {
			final int id = i + 1;
			int imgIndex = ActivityTable.getSkillResId(alienId, i);
			SkillButton button = new SkillButton(Tools.getImage(imgIndex), Tools.getImage(PAK_ASSETS.IMG_ZHANDOU020), Tools.getImage(PAK_ASSETS.IMG_ZHANDOU020));
			button.setName("SkillButton" + id);
			button.setPosition(skillPostion[i][0], skillPostion[i][1]);
			button.setEndTimer(skillMap.get(id).getCd());
			button.setCheckuplistener(new CheckUpListener.CheckUpAdapter() {
				@Override
				public boolean check(InputEvent event, float x, float y, int pointer, int button) {
					return !gameControl.isControl();
				}

				@Override
				public void up(InputEvent event, float x, float y, int pointer, int button) {
					gameControl.skill(id);
				}

			});
			skillButtons.add(button);
			addActor(button);
		}

		// Kill button artwork is the image whose index is alienId above IMG_ZHANDOU073, giving
		// each alien its own icon.
		killButton = new KillButton(Tools.getImage(alienId + PAK_ASSETS.IMG_ZHANDOU073), Tools.getImage(PAK_ASSETS.IMG_ZHANDOU072));
		killButton.setPosition(533, 368);
		// Hidden until tutorial step 17; event 4 of the boss channel later calls checkTeach(4,
		// 17).
		killButton.setVisible(Teaching.getChildId() > 17);
		addActor(killButton);
		killButton.setUplistener(new CheckUpListener() {
			public boolean check(InputEvent event, float x, float y, int pointer, int button) {
				// Usable only when input is not blocked by isControl() and GameLogic reports the
				// sliding move is available.
				return !gameControl.isControl() && GameLogic.isSliding();
			}

			public void up(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_DAZHAO);
				// Empties the gauge before the move starts, so the same charge cannot be spent
				// twice.
				killButton.reset();
				sliding();
			}

		});
	}
	
	/**
	 * Stops the game loop, pauses buttons and hides the HUD, and makes the alien unhittable. It
	 * then records the camera position and hands gRunnable to a new SlidingGroup, which calls
	 * start() and end() around the move.
	 */
	private void sliding() {
		GameLogic.setStart(false);
		GameControl.buttonPause();
		setVisible(false);
		
		GameLogic.getAlien().setCanHit(false);
		
		// The current view position is taken as the screen offset plus 424.
		oldX = Tools.setOffX + 424.0F;
		newX = GameLogic.slidingBegin();
		gameControl.showAlienChange();
		
		SlidingGroup slidingGroup = new SlidingGroup();
		slidingGroup.setRun(gRunnable);
		slidingGroup.initUI();
		GameStage.addToLayer(GameLayer.bottom, slidingGroup);
	}
	
	/**
	 * SlidingGroup calls start() before end(); end() reverses the translate made in start(), so
	 * skipping start would leave the camera shifted.
	 */
	private GRunnable<Boolean> gRunnable = new GRunnable<Boolean>() {
		
		@Override
		public void start(Boolean value) {
			GameLogic.alienVisible(false);
			// Clamps the target so the view stays on the map. Below GW2 no move happens, because
			// newX equals oldX and the translate is 0. Above mapWidth - GW2 it is pinned: with a
			// map width of 2000 and a GW2 of 424, a newX of 1800 becomes 1576.
			if (newX < GMain.GW2) {
				newX = oldX;
			} else if (newX > gameControl.getMapWidth() - GMain.GW2) {
				newX = gameControl.getMapWidth() - GMain.GW2;
			}
			GameControl.getControl().translate(newX - oldX);
		}
		
		@Override
		public void end(Boolean hit) {
			// Each hit during the move refunds 5 to the kill gauge.
			if (hit) {
				killButton.addValue(5);
			}
			
			setVisible(true);
			GameLogic.alienVisible(true);
			GameControl.getControl().translate(oldX - newX);
			GameLogic.slidingEnd();
			
			GameLogic.setStart(true);
			GameControl.buttonResume();
		}
	};

	/**
	 * 左边的主角血条
	 */
	private void leftHp() {
		alienHpGroup = new Group();
		alienHp = new GProgressActor(Tools.getImage(PAK_ASSETS.IMG_ZHANDOU001), 0, 0, Tools.getImage(PAK_ASSETS.IMG_ZHANDOU003));
		alienHp.setFgXY(56, 9);
		// Maximum comes from gameControl; a revive sets it again from the same source.
		alienHp.setMax(gameControl.getMaxHp());
		alienHp.setPosition(0, 0);
		// This local head shadows the field, so the field only ever holds the boss portrait from
		// rightHp.
		TextureActor head = new TextureActor(Tools.getImage(GameData.getCurrentAlienId() + PAK_ASSETS.IMG_ZHANDOU067));
		head.setPosition(23, 21);
		alienHpGroup.setSize(alienHp.getWidth(), alienHp.getHeight());
		alienHpGroup.addActor(alienHp);
		alienHpGroup.addActor(head);
		addActor(alienHpGroup);
	}

	/**
	 * boss血条
	 */
	private void rightHp() {
		enemyHpGroup = new Group();

		// Counter label starting at "x5", matching the five foreground layers passed to enemyHp
		// below.
		final GNumSprite bossHpCount = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_NUMBER_BOSS), "x5", "x", -5, (byte) 0);
		bossHpCount.setPosition(-47, 4);

		enemyHp = new GProgressActor(Tools.getImage(PAK_ASSETS.IMG_ZHANDOU002), 0, 0, Tools.getImage(PAK_ASSETS.IMG_ZHANDOU021), Tools.getImage(PAK_ASSETS.IMG_ZHANDOU022), Tools.getImage(PAK_ASSETS.IMG_ZHANDOU023), Tools.getImage(PAK_ASSETS.IMG_ZHANDOU024), Tools.getImage(PAK_ASSETS.IMG_ZHANDOU025));
		enemyHp.setFgXY(11, 10);
		enemyHp.setLeft(false);
		enemyHp.setPosition(0, 0);
		// Placeholder maximum; boss event 1 replaces it with the boss's real maximum.
		enemyHp.setMax(100);
		enemyHpGroup.setSize(enemyHp.getWidth(), enemyHp.getHeight());
		enemyHpGroup.setPosition(480, 0);
		enemyHpGroup.setVisible(false);
		enemyHpGroup.addActor(bossHpCount);
		enemyHpGroup.addActor(enemyHp);
		head = new TextureActor();
		head.setPosition(180, 21);
		enemyHpGroup.addActor(head);
		addActor(enemyHpGroup);
		
		enemyHp.setChangeListener(new GProgressActor.ProgressChange() {
			
			@Override
			public void end() {
				Gdx.app.debug("GDX", "GameUI.rightHp().new ProgressChange() {...}.end()");
			}
			
			@Override
			public void change(int currentFgIndex) {
				// Foreground index is 0-based, so index 2 is shown as "x3".
				bossHpCount.setNum("x" + (currentFgIndex + 1));
			}
		});
	}

	/**
	 * 绑定事件
	 */
	private void addEvents() { 
		// Channel 1 carries player events: what 0 sets the health bar from floatValue, what 6
		// starts the death sequence.
		GEvent alienEvent = GEvent.event(1);
		alienEvent.setExecute(new GEvent.Execute<DefaultData>() {

			@Override
			public void execute(DefaultData eventData) {
				int key = eventData.what;
				Gdx.app.debug("GDX", "GameUI.addEvents().new Execute() {...}.E_ALIEN:" + key);
				switch (key) {
				case 0:
					alienHp.setProgress(eventData.floatValue);
					if (!low30 && 
						alienHp.getPercent() < 0.3F
					) {
						low30 = true;
						Gdx.app.error("GDX", "GameUI.addEvents().new Execute() {...}.execute() 血量不足");
					}
					break;
				case 6:
					gameShow(new Runnable() {
						@Override
						public void run() {
							gameOverFailure();
						}
					});
					break;
				default:
				}
			}
		});
		GEvents.addEvent(alienEvent);

		// Channel 3, what 0 adds intValue to the kill gauge.
		GEvent gameEvent = GEvent.event(3);
		gameEvent.setExecute(new GEvent.Execute<DefaultData>() {
			@Override
			public void execute(DefaultData eventData) {
				Gdx.app.debug("GDX", "GameUI.addEvents().execute():" + eventData.toString());
				switch (eventData.what) {
				case 0:
					killButton.addValue(eventData.intValue);
					break;
				}
			}
		});
		GEvents.addEvent(gameEvent);

		// Channel 0 carries the boss flow: 0 sets boss health, 1 reveals the boss bar and starts
		// boss music while the HUD is hidden, 2 is victory, 3 pans to the boss, and 4 ends the
		// intro and returns control.
		GEvent bossEvent = GEvent.event(0);
		bossEvent.setExecute(new GEvent.Execute<DefaultData>() {
			@Override
			public void execute(DefaultData eventData) {
				int key = eventData.what;
				Gdx.app.error("GDX", "GameUI.addEvents().new Execute() {...}.E_BOSS:" + key);
				switch (key) {
				case 0:
					enemyHp.setProgress(eventData.floatValue);
					break;
				case 1:
					enemyHp.setMax(eventData.floatValue);
					
					head.setRegion(Tools.getImage(ActivityTable.getBossHeadResId(GameLogic.getEnemyBoss().getMonsterId())));
					enemyHpGroup.setVisible(true);
					// Hiding the HUD here also pauses the skill buttons; case 4 shows it again.
					setVisible(false);
					GameControl.buttonPause();
					GameScreen.music = "bgm_boss.mp3";
					GameScreen.playGameMusic();
					break;
				case 2:
					enemyHpGroup.setVisible(false);
					success();
					break;
				case 3:
					moveScreen();
					break;
				case 4:
					// Relies on showBoss() having created comeBoss before event 4 arrives.
					comeBoss.setPause();
					// Undoes the 0.9 zoom set in showBoss.
					GameStage.setZoom(1F);
					GameControl.buttonResume();
					setVisible(true);
					GameLogic.alienVisible(true);
					GameLogic.setStart(true);

					Teaching.getTeaching().checkTeach(4, 17);
				default:
					break;
				}
			}

		});
		GEvents.addEvent(bossEvent);
	}

	private void moveScreen() {
		// The pan runs first; the run action after it in the sequence fires only when the pan has
		// finished.
		Action moveAction = CustomActions.stageMoveBy(160, 0, 2);
		final Runnable endRunnable = new Runnable() {
			@Override
			public void run() {
				showBoss();
			}
		};
		final StoryGroup outStory = StoryGroup.getStoryGroup();
		// Whether an "out" story exists is decided now, when the event arrives, not when the pan
		// ends.
		final boolean have = outStory.have(GameLogic.getRank(), "out", GameLogic.getRankType() == 1);

		Action run = Actions.run(new Runnable() {
			@Override
			public void run() {
				if (have) {
					outStory.initUI();
					outStory.setEndRunnable(endRunnable);
					GameStage.addToLayer(GameLayer.top, outStory);
				} else {
					endRunnable.run();
				}

				Gdx.app.error("GDX", "GameUI.addEvents():::::::::move");
			}
		});
		actions.addAction(Actions.sequence(moveAction, run));
	}

	/**
	 * 出现Boss
	 */
	private void showBoss() {
		GameLogic.alienVisible(false);
		// Zooms out for the intro; case 4 of the boss channel restores zoom 1.
		GameStage.setZoom(0.9F);
		comeBoss = new ComeBoss();
		comeBoss.initUI(GameLogic.getEnemyBoss().getMonsterId());
		GameStage.addToLayer(GameLayer.top, comeBoss);
	}

	/**
	 * Shared end-of-fight effect for both defeat and victory. It stops the low-health sound, plays
	 * a particle line, hides the HUD, zooms to 0.85 and sets the deceleration flag. It then scales
	 * the stage back to 1 over 3 before running the given callback, which must reset decelerate
	 * and show the HUD again.
	 */
	private void gameShow(Runnable runnable) {
		stopLow30();
		GSound.playSound(PAK_ASSETS.SOUND_ZHUJUESIWANG);
		GameParticle gameParticle = GameAssist.addParticle(PAK_ASSETS.DATAPARTICAL_GAME_SHENGLI_LINE, GameLogic.getpEffectFS(), Tools.setOffX + 424.0F, 240);

		gameParticle.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// Returning false keeps the action alive, so the particle stays centred while the
				// screen offset changes.
				actor.setX(424 + Tools.setOffX);
				return false;
			}
		}));
		setVisible(false);
		GameStage.setZoom(0.85F);
		GameScreen.decelerate = true;
		Action scaleAction = CustomActions.stageScale(1.0F, 3F, Interpolation.fade);

		Action endAction = Actions.run(runnable);
		actions.addAction(Actions.sequence(scaleAction, endAction));
	}

	private void showFailure() {
		failureGive();
		GameFailure gameFailure = new GameFailure();
		gameFailure.initUI();
		addActor(gameFailure);
	}

	private void gameOverFailure() {
		GameScreen.decelerate = false;
		setVisible(true);

		// Without an SDK there is no revive offer and the failure screen appears at once.
		if (GMain.isNosdk) {
			showFailure();
		} else {
			Revive revive = new Revive();
			revive.initUI();
			revive.setNotice(new NoticeInterface.NoticeAdapter() {
				@Override
				public void sendSuccess() {
					// On revive the bar's maximum is refreshed before gameControl.revive(), and
					// the low-health latch is cleared so the warning can fire again.
					alienHp.setMax(gameControl.getMaxHp());
					gameControl.revive();
					low30 = false;
					GameAssist.addBuySuccess(gameUI);
				}

				@Override
				public void sendCancel() {
					showFailure();
				}
			});
			addActor(revive);
		}
	}

	private void stopLow30() {
		GSound.stopSound(73);

		if (alienHpRed != null) {
			alienHpRed.free();
		}
	}

	/**
	 * On defeat the player still keeps the exp, the gold plus extra gold, and the crystals
	 * gathered in the fight; the wealth is written before the general data.
	 */
	private void failureGive() {
		int exp = GameLogic.getGameExp();
		int gold = GameLogic.getGameGold() + GameLogic.getExtraGold();
		int crystal = GameLogic.getGameX();
		GameData.getWealth().addGold(gold);
		GameData.getWealth().addConsumeX(crystal);
		GameData.getCurrentAlien().addExp(exp);
		GameData.writeWealth();
		GameData.writeData();
	}

	private void success() {
		stopLow30();
		GSound.playSound(PAK_ASSETS.SOUND_WIN);
		final StoryGroup endStory = StoryGroup.getStoryGroup();
		// The end story is looked up now, but shown only after the gameShow effect has finished.
		final boolean have = endStory.have(GameLogic.getRank(), "end", GameLogic.getRankType() == 1);
		final Runnable endRunnable = new Runnable() {
			@Override
			public void run() {
				gameOverSuccess();
			}
		};
		

		// Runs after the zoom-out. It clears deceleration and shows the HUD, then plays the end
		// story if there is one, with gameOverSuccess as its end callback, or calls
		// gameOverSuccess at once.
		Runnable runnable = new Runnable() {
			public void run() {
				GameScreen.decelerate = false;
				GameUI.this.setVisible(true);
				if (have) {
					endStory.initUI();
					endStory.setEndRunnable(endRunnable);
					GameStage.addToLayer(GameLayer.top, endStory);
				} else {
					endRunnable.run();
				}
			}
		};
		gameShow(runnable);
	}

	private void gameOverSuccess() {
		GameSuccess gameSuccess = new GameSuccess();
		RankResult rankData = EntityData.getRankToId(GameLogic.getRank());
		int exp = rankData.getExp();
		int gold = rankData.getGold();
		int crystal = rankData.getXCrystal();
		// Rank type 2 scales rewards and rounds up. Exp is doubled; gold uses 1.8, so 55 gives 99
		// and 51 gives 92 from 91.8; crystals use 1.6.
		if (GameLogic.getRankType() == 2) {
			exp = (int) Math.ceil(rankData.getExp() * 2);
			gold = (int) Math.ceil(rankData.getGold() * 1.8F);
			crystal = (int) Math.ceil(rankData.getXCrystal() * 1.6F);
		}
		gameSuccess.setInfo(exp, gold, crystal);
		
		int endHp = GameControl.getControl().getEndHp();
		int endTime = GameControl.getControl().getEndTime();
		gameSuccess.setNumber(endHp, endTime);
		
		float timer = GameLogic.getGameTime();
		// Percent is on a 0 to 100 scale, so endHp is compared as a percentage: at 0.45 remaining,
		// 45 >= 40 passes a 40 target.
		float percent = alienHp.getPercent() * 100;
		gameSuccess.setComplete(percent >= endHp, timer <= endTime ? true : false);
		
		gameSuccess.initUI();
		addActor(gameSuccess);
	}
}
