package com.norsatia.gameLogic.act.enemy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.XmlReader;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.core.xml.EnemyData;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.gameLogic.scene.GameScreen;

/**
 * A monster: skeleton "moster_%02d" of its monster id, values from database/monster_value.data
 * (one line per id: id hp attack defence exp gold xCrystal) and its simple AI from
 * database/AIConfig.xml (walk speed, attack range, seconds between attacks, percent chances of
 * attack2 and skill1). It walks to the hero, attacks in range and waits for the animation to end;
 * the "hit" event of an attack makes GameLogic apply the blow.
 */
public class Enemy extends SpineActor {
	private static IntMap<int[]> values;
	private static IntMap<XmlReader.Element> ais;

	private final EnemyData data;
	private EnemyState state = EnemyState.idle;
	private float hp, maxHp, attack;
	private final int[] value;
	private final float speed, range, interval;
	private final int attack2Chance, skillChance;
	private float cooldown;
	private long slideTime;	// last kill-move hit, in ms

	public Enemy(EnemyData data) {
		super(spineName(data.id));
		this.data = data;
		load();
		value = values.get(data.id);
		XmlReader.Element ai = ais.get(data.id);
		// The elite track (rank type 2) makes the monsters tougher.
		boolean elite = GameLogic.getRankType() == 2;
		maxHp = hp = value[0] * (elite ? 1.3f : 1);
		attack = value[1] * (elite ? 1.2f : 1);
		speed = ai.getFloat("speed");
		// A random reach spreads a crowd instead of stacking it on one spot.
		range = ai.getFloat("range") + MathUtils.random(0, 40);
		interval = ai.getFloat("interval");
		attack2Chance = ai.getInt("attack2");
		skillChance = ai.getInt("skill");
		cooldown = interval / 2;
		setPosition(data.x, data.y);
		setAnimation(EnemyState.idle, true);
		addStateListener(new AnimationState.AnimationStateAdapter() {
			@Override
			public void event(int trackIndex, Event event) {
				if ("hit".equals(event.getData().getName()) && state != EnemyState.dead) {
					GameLogic.enemyHit(Enemy.this);
				}
			}

			@Override
			public void complete(int trackIndex, int loopCount) {
				if (state == EnemyState.attack1 || state == EnemyState.attack2 || state == EnemyState.skill1
						|| state == EnemyState.hurt) {
					setAnimation(EnemyState.idle, true);
				}
			}
		});
	}

	public static String spineName(int monsterId) {
		return String.format("moster_%02d", monsterId);
	}

	private static void load() {
		if (values != null) {
			return;
		}
		values = new IntMap<int[]>();
		for (String line : Gdx.files.internal("database/monster_value.data").readString("UTF-8").split("\n")) {
			line = line.trim();
			if (line.length() == 0 || line.startsWith("#")) {
				continue;
			}
			String[] cells = line.split("\\s+");
			int[] row = new int[cells.length - 1];
			for (int i = 0; i < row.length; i++) {
				row[i] = Integer.parseInt(cells[i + 1]);
			}
			values.put(Integer.parseInt(cells[0]), row);
		}
		ais = new IntMap<XmlReader.Element>();
		for (XmlReader.Element ai : new XmlReader().parse(Gdx.files.internal("database/AIConfig.xml")).getChildrenByName("ai")) {
			ais.put(ai.getInt("id"), ai);
		}
	}

	@Override
	public void act(float delta) {
		super.act(GameScreen.decelerate ? delta / 3 : delta);
	}

	/** The AI step: walk to the hero, attack when in reach and rested. */
	public void update(float delta, Alien alien) {
		cooldown -= delta;
		if (state != EnemyState.idle && state != EnemyState.move) {
			return;
		}
		float dx = alien.getX() - getX();
		setFlipX(dx > 0);
		if (alien.isDead()) {
			if (state != EnemyState.idle) {
				setAnimation(EnemyState.idle, true);
			}
		} else if (Math.abs(dx) > range) {
			setX(getX() + Math.signum(dx) * speed * delta);
			if (state != EnemyState.move) {
				setAnimation(EnemyState.move, true);
			}
		} else if (cooldown <= 0) {
			cooldown = interval;
			int r = MathUtils.random(99);
			setAnimation(r < skillChance ? EnemyState.skill1 : r < skillChance + attack2Chance ? EnemyState.attack2 : EnemyState.attack1, false);
		} else if (state != EnemyState.idle) {
			setAnimation(EnemyState.idle, true);
		}
	}

	/**
	 * Takes damage and is pushed back by dir; true when it dies. A boss is not stopped by hurt
	 * while it attacks, and during the kill move it keeps at least 1 hp.
	 */
	public boolean hurt(float damage, int dir) {
		hp = Math.max(isBoss() && GameLogic.isSlide() ? 1 : 0, hp - damage);
		if (hp == 0) {
			setAnimation(EnemyState.dead, false);
			addAction(Actions.sequence(Actions.delay(1f), Actions.fadeOut(0.4f), Actions.removeActor()));
			return true;
		}
		if (!isBoss() || state == EnemyState.idle || state == EnemyState.move) {
			setAnimation(EnemyState.hurt, false);
			moveBy(dir * 12, 0);
		}
		return false;
	}

	/** Freezes the animation where it is. */
	public void stop() {
		setPause(true);
	}

	public void setAnimation(EnemyState state, boolean loop) {
		this.state = state;
		setAnimation(0, state.name(), loop);
	}

	public boolean isState(EnemyState state) {
		return this.state == state;
	}

	public boolean isDead() {
		return state == EnemyState.dead;
	}

	public boolean isBoss() {
		return data.boss == 1;
	}

	public int getMonsterId() {
		return data.id;
	}

	public float getHp() {
		return hp;
	}

	public float getMaxHp() {
		return maxHp;
	}

	public float getAttack() {
		return attack;
	}

	public int getDefence() {
		return value[2];
	}

	public int getExp() {
		return value[3];
	}

	public int getGold() {
		return value[4];
	}

	public int getCrystal() {
		return value[5];
	}

	public float getRange() {
		return range;
	}

	public long getSlideTime() {
		return slideTime;
	}

	public void setSlideTime(long slideTime) {
		this.slideTime = slideTime;
	}

	public float getBoxWidth() {
		return getSkeleton().getData().getWidth() * getScaleX();
	}

	public float getBoxHeight() {
		return getSkeleton().getData().getHeight() * getScaleY();
	}
}
