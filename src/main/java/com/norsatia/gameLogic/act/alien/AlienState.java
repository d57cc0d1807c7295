package com.norsatia.gameLogic.act.alien;

/**
 * Hero states. Each name is also the animation name in the hero's skeleton.
 */
public enum AlienState {
	idle, move, dash, attack1, attack2, attack3, skill1, skill2, skill3, skill4, hurt, dead, win;

	public boolean isAttack() {
		return this == attack1 || this == attack2 || this == attack3;
	}

	public boolean isSkill() {
		return this == skill1 || this == skill2 || this == skill3 || this == skill4;
	}
}
