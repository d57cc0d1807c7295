package com.norsatia.gameLogic.act.enemy;

/**
 * Monster states. Each name is also the animation name in the monster's skeleton (skill1 only
 * in the boss skeletons).
 */
public enum EnemyState {
	idle, move, attack1, attack2, hurt, dead, skill1
}
