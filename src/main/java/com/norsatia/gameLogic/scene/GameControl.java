package com.norsatia.gameLogic.scene;

import com.selrelio.tools.Tools;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.act.event.GEvents;

/**
 * Turns the battle buttons into hero actions; holds the view scroll and the level's star goals.
 */
public class GameControl {
	/** First sound of each hero's attack and skill sounds (SOUND_HERO_n_ATTACK_1 / _SKILL_1). */
	private static final int[] ATTACK_SOUND = { 16, 24, 29, 37, 43 };
	private static final int[] SKILL_SOUND = { 20, 25, 33, 39, 45 };

	private static GameControl control;
	private static boolean buttonLock;

	public GameControl() {
		control = this;
		buttonLock = false;
	}

	public static GameControl getControl() {
		return control;
	}

	/** The view's left edge in map coordinates; the stage camera follows it. */
	public static void setOffX(float offX) {
		Tools.setOffX = offX;
		GameStage.getStage().getCamera().position.x = offX + 424;
	}

	public boolean isGo() {
		return GameLogic.isGo();
	}

	/** True while the player may not act: battle stopped, buttons paused or the hero busy. */
	public boolean isControl() {
		return !GameLogic.isRun() || buttonLock || GameLogic.over || GameLogic.getAlien().isLock();
	}

	public void stopMove() {
		GameLogic.getAlien().stopMove();
	}

	public void moveFast(int dir) {
		GameLogic.getAlien().move(dir, true);
	}

	public void moveSlow(int dir) {
		GameLogic.getAlien().move(dir, false);
	}

	public void attack() {
		Alien alien = GameLogic.getAlien();
		if (alien.isFree()) {
			// Standing still, the hero turns to the nearest monster before striking.
			float x = GameLogic.nearestEnemyX();
			if (alien.getMoveDir() == 0 && x != alien.getX()) {
				alien.face(x > alien.getX() ? 1 : -1);
			}
			GSound.playSound(ATTACK_SOUND[alien.getId()]);
		}
		alien.attack();
	}

	/**
	 * Skill 1..4 of the current hero. Its SkillButton counts the SkillData cooldown (GameUI sets
	 * it from getCd()) and only calls this when the skill is ready.
	 */
	public void skill(int skillId) {
		Alien alien = GameLogic.getAlien();
		alien.skill(skillId);
		GSound.playSound(SKILL_SOUND[alien.getId()] + skillId - 1);
	}

	public float getMapWidth() {
		return GameLogic.mapWidth;
	}

	/** The transformation flash at the hero when the kill move starts. */
	public void showAlienChange() {
		Alien alien = GameLogic.getAlien();
		GameLogic.effect(0, alien.getX(), alien.getBodyY());
	}

	public float getMaxHp() {
		return GameLogic.getAlien().getMaxHp();
	}

	/** Back to full hp after a paid or free revive; the battle goes on. */
	public void revive() {
		Alien alien = GameLogic.getAlien();
		alien.revive();
		GameLogic.over = false;
		GEvents.send(1, 0, 0, alien.getHp());
	}

	public void translate(float dx) {
		setOffX(Tools.setOffX + dx);
	}

	/** Hp percent the hero must keep for a star. */
	public int getEndHp() {
		return GameLogic.level.getInt("endHp");
	}

	/** Seconds within which the level must be won for a star. */
	public int getEndTime() {
		return GameLogic.level.getInt("endTime");
	}

	public static void buttonPause() {
		buttonLock = true;
		if (GameUI.getGameUI() != null) {
			GameUI.getGameUI().pauseButton(true);
		}
		if (GameLogic.getAlien() != null) {
			GameLogic.getAlien().stopMove();
		}
	}

	public static void buttonResume() {
		buttonLock = false;
		if (GameUI.getGameUI() != null) {
			GameUI.getGameUI().pauseButton(false);
		}
	}
}
