package com.norsatia.gameLogic.act.alien;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.gameLogic.constant.ActivityTable;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.gameLogic.scene.GameScreen;

/**
 * The player's hero: skeleton ActivityTable.alienAnimationName(id), hp from the hero's AlienData. The "hit"
 * event of an attack or skill animation makes GameLogic apply the blow; when a one-shot
 * animation completes the hero chains the next attack or goes back to idle/move.
 */
public class Alien extends SpineActor {
	private static final float SPEED = 200, DASH_SPEED = 420;

	private final int id;
	private AlienState state = AlienState.idle;
	private float hp, maxHp;
	private boolean canHit = true;
	private int dir = 1;		// facing: 1 right, -1 left
	private int moveDir;		// direction held on the move pad, 0 when released
	private boolean fast;
	private boolean nextAttack;	// attack pressed again during attack1/attack2
	private float safeTime;		// no damage for a while after a revive

	public Alien(int id) {
		super(ActivityTable.alienAnimationName(id));
		this.id = id;
		maxHp = GameData.getAlienData(id).getHp();
		hp = maxHp;
		setAnimation(AlienState.idle, true);
		addStateListener(new AnimationState.AnimationStateAdapter() {
			@Override
			public void event(int trackIndex, Event event) {
				if ("hit".equals(event.getData().getName())) {
					GameLogic.alienHit(Alien.this);
				}
			}

			@Override
			public void complete(int trackIndex, int loopCount) {
				animationEnd();
			}
		});
	}

	@Override
	public void act(float delta) {
		super.act(GameScreen.decelerate ? delta / 3 : delta);
	}

	private void animationEnd() {
		if ((state == AlienState.attack1 || state == AlienState.attack2) && nextAttack) {
			nextAttack = false;
			setAnimation(state == AlienState.attack1 ? AlienState.attack2 : AlienState.attack3, false);
		} else if (state.isAttack() || state.isSkill() || state == AlienState.hurt) {
			if (state.isSkill()) {
				canHit = true;
			}
			free();
		}
	}

	/** Back to moving if the pad is still held, else idle. */
	private void free() {
		nextAttack = false;
		if (moveDir != 0) {
			face(moveDir);
			setAnimation(fast ? AlienState.dash : AlienState.move, true);
		} else {
			setAnimation(AlienState.idle, true);
		}
	}

	/** Walks the hero while it moves, kept between minX and maxX. */
	public void update(float delta, float minX, float maxX) {
		safeTime -= delta;
		if (state == AlienState.move || state == AlienState.dash) {
			// The seals' speed points add percent to the walk.
			float speed = (fast ? DASH_SPEED : SPEED) * (100 + GameData.getLockData().getSpeed()) / 100;
			float x = getX() + moveDir * speed * delta;
			setX(Math.max(minX, Math.min(maxX, x)));
		}
	}

	public void move(int dir, boolean fast) {
		moveDir = dir;
		this.fast = fast;
		if (isFree()) {
			face(dir);
			setAnimation(fast ? AlienState.dash : AlienState.move, true);
		}
	}

	public void stopMove() {
		moveDir = 0;
		if (state == AlienState.move || state == AlienState.dash) {
			setAnimation(AlienState.idle, true);
		}
	}

	/** attack1, then attack2 and attack3 while the button is pressed again in time. */
	public void attack() {
		if (state == AlienState.attack1 || state == AlienState.attack2) {
			nextAttack = true;
		} else if (isFree()) {
			setAnimation(AlienState.attack1, false);
		}
	}

	/** Skill 1..4; the hero cannot be hit while it plays. */
	public void skill(int skillId) {
		canHit = false;
		nextAttack = false;
		setAnimation(AlienState.valueOf("skill" + skillId), false);
	}

	/** Takes damage; false when the blow does not land. */
	public boolean hurt(float damage) {
		if (!canHit || safeTime > 0 || isLock()) {
			return false;
		}
		hp = Math.max(0, hp - damage);
		nextAttack = false;
		setAnimation(hp == 0 ? AlienState.dead : AlienState.hurt, false);
		return true;
	}

	public void revive() {
		hp = maxHp;
		canHit = true;
		safeTime = 2;
		free();
	}

	public void win() {
		setAnimation(AlienState.win, false);
	}

	public void face(int dir) {
		this.dir = dir;
		setFlipX(dir < 0);
	}

	public void setAnimation(AlienState state, boolean loop) {
		this.state = state;
		setAnimation(0, state.name(), loop);
	}

	public boolean isState(AlienState state) {
		return this.state == state;
	}

	public AlienState getState() {
		return state;
	}

	/** Standing, walking or dashing: free to start an attack or a skill. */
	public boolean isFree() {
		return state == AlienState.idle || state == AlienState.move || state == AlienState.dash;
	}

	/** A skill, a hurt, death or the win pose holds the controls. */
	public boolean isLock() {
		return state.isSkill() || state == AlienState.hurt || state == AlienState.dead || state == AlienState.win;
	}

	public boolean isDead() {
		return state == AlienState.dead;
	}

	public void setCanHit(boolean canHit) {
		this.canHit = canHit;
	}

	public int getId() {
		return id;
	}

	public int getDir() {
		return dir;
	}

	public int getMoveDir() {
		return moveDir;
	}

	public float getHp() {
		return hp;
	}

	public float getMaxHp() {
		return maxHp;
	}

	/** Top of the skeleton's box (the body goes up from the feet at y), where the hero's numbers appear. */
	public float getTop() {
		return getY() - getSkeleton().getData().getHeight() * getScaleY();
	}

	/** Stage y of the mid-body bone "X", where effects on the hero play. */
	public float getBodyY() {
		return getSkeleton().findBone("X").getWorldY();
	}
}
