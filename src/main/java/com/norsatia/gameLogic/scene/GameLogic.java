package com.norsatia.gameLogic.scene;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.XmlReader;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.tools.Tools;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.core.xml.EnemyData;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.act.alien.AlienState;
import com.norsatia.gameLogic.act.enemy.Enemy;
import com.norsatia.gameLogic.act.enemy.EnemyState;
import com.norsatia.gameLogic.act.event.GEvents;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SkillData;
import com.norsatia.pak.PAK_ASSETS;

/**
 * The battle's static state and loop. The level file (tmx/act_C_S.xml) is
 * {@code <act width bg music endHp endTime>} (map width, ManageBg id, MUSIC_NAME index, star goals:
 * hp percent kept and seconds) holding {@code <wave x>} of {@code <enemy id num/>} and one
 * {@code <boss id/>}. A wave starts when the hero reaches its x; the view then stays locked
 * until the wave is cleared. After the last wave, reaching the map's end starts the boss entrance.
 * Events (GEvents): 0 = boss (what 0 hp, 1 max hp/appears, 2 dead, 3 entrance, 4 entrance over),
 * 1 = hero (what 0 hp, 6 dead), 3 = game (what 0 kill energy + combo, 1 combo reset).
 */
public class GameLogic {
	/** The ground line the actors' feet stand on (y-down stage: their bodies go up from it). */
	public static final int GROUND = 340;
	/** Reach of attack1..3 and skill1..4 (skills reach both sides). */
	private static final float[] RANGE = { 150, 150, 160, 230, 290, 360, 848 };

	public static Group numberUi;
	private static Group actors, effectFS, pEffectFS;
	private static Alien alien;
	private static Enemy boss;
	private static Array<Enemy> enemies = new Array<Enemy>();
	static boolean start, pause, over, sliding;
	private static int rank, rankType = 1;
	static XmlReader.Element level;
	static float mapWidth;
	private static float gameTime, comboTime, camMin, camMax;
	private static int wave;
	private static boolean waveOn;
	private static int bossStep;	// 0 before the boss, 1 entrance, 2 boss fight
	private static int gameExp, gameGold, extraGold, gameX;
	private static int[] activity = new int[4];
	private static final Vector2 p1 = new Vector2(), p2 = new Vector2();
	private static final Rectangle box = new Rectangle();

	/** Clears the battle state and puts fresh actor, effect and number groups on the stage. */
	public static void initGameLogic() {
		alien = null;
		boss = null;
		enemies.clear();
		start = pause = over = sliding = false;
		gameTime = comboTime = 0;
		wave = 0;
		waveOn = false;
		bossStep = 0;
		gameExp = gameGold = extraGold = gameX = 0;
		activity = new int[4];
		actors = new Group();
		effectFS = new Group();
		numberUi = new Group();
		pEffectFS = new Group();
		GameStage.addToLayer(GameLayer.sprite, actors, effectFS);
		// Under GameUI, which the battle screen adds to the ui layer afterwards.
		GameStage.addToLayer(GameLayer.ui, numberUi, pEffectFS);
	}

	/** The level being played: its index, its track and its parsed level file. */
	public static void setLevel(int rank, int rankType, XmlReader.Element level) {
		GameLogic.rank = rank;
		GameLogic.rankType = rankType;
		GameLogic.level = level;
		mapWidth = level.getFloat("width");
		camMin = 0;
		camMax = mapWidth - 1008;
	}

	public static Alien createAlien(int alienId) {
		return new Alien(alienId);
	}

	public static void addlien(Alien alien) {
		GameLogic.alien = alien;
		actors.addActor(alien);
	}

	public static Enemy creatEnemy(EnemyData data) {
		return new Enemy(data);
	}

	/** One battle step; GameScreen calls it every frame. */
	public static void update(float delta) {
		if (!start || pause || alien == null) {
			return;
		}
		if (!over) {
			gameTime += delta;
		}
		alien.update(delta, camMin + 40, camMax + 808);
		for (int i = enemies.size - 1; i >= 0; i--) {
			Enemy enemy = enemies.get(i);
			if (enemy.isDead()) {
				if (enemy.getParent() == null) {
					enemies.removeIndex(i);
				}
			} else if (!over) {
				enemy.update(delta, alien);
			}
		}
		comboTime += delta;
		if (GameAssist.continuous > 0 && comboTime > 2) {
			GEvents.send(3, 1, 0, 0);
		}
		if (waveOn || bossStep > 0 || over) {
			if (waveOn && aliveCount() == 0) {
				waveOn = false;
				wave++;
				camMax = mapWidth - 1008;
			}
			return;
		}
		GameControl.setOffX(MathUtils.clamp(alien.getX() - 424, camMin, camMax));
		Array<XmlReader.Element> waves = level.getChildrenByName("wave");
		if (wave < waves.size) {
			if (alien.getX() >= waves.get(wave).getInt("x")) {
				startWave(waves.get(wave));
			}
		} else if (alien.getX() >= mapWidth - 584) {
			// The hero stands mid-view with the view at its last free place; GameUI pans 160 more.
			bossStep = 1;
			setStart(false);
			boss = creatEnemy(new EnemyData(level.getChildByName("boss").getInt("id"), 0, GROUND, 1));
			GEvents.send(0, 3, 0, 0);
		}
	}

	/** Locks the view and brings the wave's monsters in from both sides. */
	private static void startWave(XmlReader.Element waveData) {
		waveOn = true;
		camMin = camMax = Tools.setOffX;
		int count = 0;
		for (XmlReader.Element enemy : waveData.getChildrenByName("enemy")) {
			for (int i = 0; i < enemy.getInt("num"); i++, count++) {
				int step = count / 2 * 70 + 60;
				float x = count % 2 == 0 ? Tools.setOffX + 848 + step : Tools.setOffX - step;
				Enemy e = creatEnemy(new EnemyData(enemy.getInt("id"), (int) x, GROUND, 0));
				enemies.add(e);
				actors.addActor(e);
			}
		}
		GSound.playSound(PAK_ASSETS.SOUND_GUAIWUCHUXIAN);
	}

	private static int aliveCount() {
		int count = 0;
		for (Enemy enemy : enemies) {
			if (!enemy.isDead()) {
				count++;
			}
		}
		return count;
	}

	private static boolean onScreen(Enemy enemy) {
		return !enemy.isDead() && Math.abs(enemy.getX() - Tools.setOffX - 424) < 424;
	}

	/** ComeBoss's spine event: the boss steps into the last view and the boss bar appears. */
	public static void showBoss() {
		camMin = camMax = Tools.setOffX;
		alien.setX(Math.max(alien.getX(), camMin + 100));
		boss.setPosition(camMin + 640, GROUND);
		enemies.add(boss);
		actors.addActor(boss);
		bossStep = 2;
		GSound.playSound(PAK_ASSETS.SOUND_CHUCHANG);
		GEvents.send(0, 1, 0, boss.getMaxHp());
		boss.addAction(Actions.delay(1.5f, Actions.run(new Runnable() {
			@Override
			public void run() {
				GEvents.send(0, 4, 0, 0);
			}
		})));
	}

	/** The "hit" event of the hero's attack or skill: every monster in reach takes the blow. */
	public static void alienHit(Alien hero) {
		if (hero != alien || over) {
			return;
		}
		AlienState state = hero.getState();
		if (!state.isAttack() && !state.isSkill()) {
			return;
		}
		int index = state.ordinal() - AlienState.attack1.ordinal();
		float range = RANGE[index];
		// Skill data key 0 is the normal attack, keys 1..4 the skills.
		AlienData data = GameData.getAlienData(hero.getId());
		SkillData skill = data.getSkills().get(state.isSkill() ? index - 2 : 0);
		float power = data.getAttack() * skill.getBaseAttack() / 100f + skill.getDamage();
		boolean hit = false;
		for (int i = 0; i < enemies.size; i++) {
			Enemy enemy = enemies.get(i);
			float dx = (enemy.getX() - hero.getX()) * hero.getDir();
			if (!enemy.isDead() && (state.isSkill() ? Math.abs(dx) <= range : dx >= -40 && dx <= range)) {
				boolean crit = MathUtils.random(99) < data.getCrit();
				float damage = power * 100 / (100 + enemy.getDefence()) * MathUtils.random(0.9f, 1.1f);
				hurtEnemy(enemy, (int) Math.max(1, crit ? damage * 2 : damage), crit, hero.getDir());
				hit = true;
			}
		}
		if (hit) {
			GSound.playSound(PAK_ASSETS.SOUND_HIT1 + MathUtils.random(4));
		}
	}

	private static void hurtEnemy(Enemy enemy, int damage, boolean crit, int dir) {
		boolean dead = enemy.hurt(damage, dir);
		// The number hangs down from its y: it starts 30 above the head so it ends over it.
		float top = enemy.getY() - enemy.getBoxHeight() - 30;
		if (crit) {
			GameAssist.addCritNumber(damage, enemy.getX(), top);
		} else {
			GameAssist.addHitNumber(damage, enemy.getX(), top, true);
		}
		effect(4, enemy.getX(), enemy.getY() - enemy.getBoxHeight() / 2);
		GameAssist.continuous++;
		comboTime = 0;
		// Hits charge the kill move; its own cuts do not (a cutting slide credits 5 back, GameUI).
		GEvents.send(3, 0, sliding ? 0 : 4, 0);
		if (enemy.isBoss()) {
			GEvents.send(0, 0, 0, enemy.getHp());
		}
		if (dead) {
			killed(enemy, dir);
		}
	}

	/** Exp, gold, crystal and perhaps an activity item drop; the boss's death wins the level. */
	private static void killed(Enemy enemy, int dir) {
		GEvents.send(3, 0, sliding ? 0 : 10, 0);
		GSound.playSound(PAK_ASSETS.SOUND_SIWANG1 + MathUtils.random(2));
		gameExp += enemy.getExp();
		gameGold += enemy.getGold();
		gameX += enemy.getCrystal();
		GameAssist.addExpNumber(enemy.getExp(), enemy.getX(), enemy.getY() - enemy.getBoxHeight() - 70);
		// Coins and items burst from the lower body (their top-left corner) and fly up, then down.
		GameAssist.addGold(Math.min(5, 1 + enemy.getGold() / 20), enemy.getX(), enemy.getY() - 100, dir);
		if (MathUtils.random(99) < 30) {
			GameAssist.addActivitys(enemy.getX(), enemy.getY() - 100, dir);
		}
		if (enemy.isBoss()) {
			over = true;
			for (Enemy other : enemies) {
				if (!other.isDead()) {
					other.hurt(other.getHp(), dir);
				}
			}
			alien.win();
			GEvents.send(0, 2, 0, 0);
		}
	}

	/** The "hit" event of a monster's attack: the hero takes it when in reach. */
	public static void enemyHit(Enemy enemy) {
		if (alien == null || over || !start || pause) {
			return;
		}
		boolean skill = enemy.isState(EnemyState.skill1);
		if (Math.abs(alien.getX() - enemy.getX()) > enemy.getRange() * (skill ? 1.5f : 1) + 30) {
			return;
		}
		AlienData data = GameData.getAlienData(alien.getId());
		float damage = enemy.getAttack() * (skill ? 1.5f : 1) * 100 / (100 + data.getDefence()) * MathUtils.random(0.9f, 1.1f);
		// The seals' damage reduction (percent).
		damage = damage * (100 - GameData.getLockData().getHurtReduce()) / 100;
		damage = Math.max(1, (int) damage);
		if (alien.hurt(damage)) {
			GameAssist.addHitNumber((int) damage, alien.getX(), alien.getTop() - 30, false);
			effect(12, alien.getX(), alien.getBodyY());
			GEvents.send(1, 0, 0, alien.getHp());
			if (alien.isDead()) {
				over = true;
				GEvents.send(1, 6, 0, 0);
			}
		}
	}

	/** The nearest living monster's x, or the hero's own x when there is none. */
	static float nearestEnemyX() {
		float best = alien.getX();
		float distance = Float.MAX_VALUE;
		for (Enemy enemy : enemies) {
			if (!enemy.isDead() && Math.abs(enemy.getX() - alien.getX()) < distance) {
				distance = Math.abs(enemy.getX() - alien.getX());
				best = enemy.getX();
			}
		}
		return best;
	}

	/** A one-shot particle (DATAPARTICAL index) in the effect group. */
	static void effect(int index, float x, float y) {
		GParticleSystem system = GameAssist.getParticleSystem(index, 1, 10);
		system.setLoop(false);
		system.create(effectFS, x, y);
	}

	public static void setPause(boolean pause) {
		GameLogic.pause = pause;
		if (alien != null) {
			alien.setPause(pause);
		}
		for (Enemy enemy : enemies) {
			enemy.setPause(pause);
		}
	}

	public static boolean isGamePause() {
		return pause;
	}

	public static void setStart(boolean start) {
		GameLogic.start = start;
		if (!start && alien != null) {
			alien.stopMove();
		}
	}

	/** Running: started and not paused. */
	static boolean isRun() {
		return start && !pause;
	}

	/** The "GO" arrow: the view is free and more lies ahead. */
	static boolean isGo() {
		return isRun() && !over && !waveOn && bossStep == 0;
	}

	/** The kill move may start: the battle runs and a monster is in view. */
	public static boolean isSliding() {
		if (!isRun() || over || sliding || bossStep == 1) {
			return false;
		}
		for (Enemy enemy : enemies) {
			if (onScreen(enemy)) {
				return true;
			}
		}
		return false;
	}

	/** The kill move is under way. */
	public static boolean isSlide() {
		return sliding;
	}

	/** Starts the kill move; returns the centre x of the monsters in view. */
	public static float slidingBegin() {
		sliding = true;
		// The swipe's slash particles (SlidingGroup) play once each.
		GameAssist.getParticleSystem(PAK_ASSETS.DATAPARTICAL_UI_BATTLE_BISHA, 1, 10).setLoop(false);
		float sum = 0;
		int count = 0;
		for (Enemy enemy : enemies) {
			if (onScreen(enemy)) {
				sum += enemy.getX();
				count++;
			}
		}
		return count > 0 ? sum / count : alien.getX();
	}

	/**
	 * One swipe segment of the kill move: every monster it crosses takes a heavy blow (each at
	 * most every 0.3 s). True when it hit.
	 */
	public static boolean slidng(float x1, float y1, float x2, float y2) {
		boolean hit = false;
		long now = TimeUtils.millis();
		AlienData data = GameData.getAlienData(alien.getId());
		p1.set(x1, y1);
		p2.set(x2, y2);
		for (int i = 0; i < enemies.size; i++) {
			Enemy enemy = enemies.get(i);
			float width = enemy.getBoxWidth();
			// The body in stage coordinates: feet at y, head at y - height (the swipe's points are stage ones too).
			box.set(enemy.getX() - width / 2, enemy.getY() - enemy.getBoxHeight(), width, enemy.getBoxHeight());
			if (!enemy.isDead() && now - enemy.getSlideTime() > 300 && Intersector.intersectSegmentRectangle(p1, p2, box)) {
				enemy.setSlideTime(now);
				float damage = data.getAttack() * 3f * 100 / (100 + enemy.getDefence());
				hurtEnemy(enemy, (int) Math.max(1, damage), false, x2 > x1 ? 1 : -1);
				hit = true;
			}
		}
		return hit;
	}

	public static void slidingEnd() {
		sliding = false;
		alien.setCanHit(true);
	}

	public static void alienVisible(boolean visible) {
		alien.setVisible(visible);
	}

	public static Alien getAlien() {
		return alien;
	}

	public static Enemy getEnemyBoss() {
		return boss;
	}

	public static int getRank() {
		return rank;
	}

	public static int getRankType() {
		return rankType;
	}

	public static float getGameTime() {
		return gameTime;
	}

	public static int getGameExp() {
		return gameExp;
	}

	public static int getGameGold() {
		return gameGold;
	}

	public static int getExtraGold() {
		return extraGold;
	}

	/** Gold of the battlefield chest. */
	public static void extraGold(int num) {
		extraGold += num;
	}

	public static int getGameX() {
		return gameX;
	}

	/** An activity item (0..3) dropped in this battle. */
	public static void setActivity(int activity) {
		GameLogic.activity[activity]++;
	}

	/** Credits the battle's activity drops to the saved activity data. */
	public static void getActivty() {
		for (int i = 0; i < activity.length; i++) {
			GameData.getActivityData().addActivity(i, activity[i]);
		}
		activity = new int[4];
	}

	public static Group getEffectFS() {
		return effectFS;
	}

	public static Group getpEffectFS() {
		return pEffectFS;
	}
}
