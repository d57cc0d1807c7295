package com.norsatia.core.xml;

/**
 * One monster to spawn: its monster id (skeleton "moster_%02d", row of monster_value.data and
 * AIConfig.xml), where it appears in map coordinates (x, and y of its feet on the y-down stage,
 * the body going up from there) and whether it is the level's boss.
 */
public class EnemyData {
	public int id;
	public int x;
	public int y;
	/** 1 = the level's boss (hp bar events), 0 = a wave monster. */
	public int boss;

	public EnemyData(int id, int x, int y, int boss) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.boss = boss;
	}
}
