package com.sg.client.entity;

/**
 * 角色属性成长, one row of database/alien_value.data. A stat at level L is base + up * (L - 1);
 * crit rises by one point every critLevel levels.
 */
public class AlienValue {
	private int hp, hpUp, attack, attackUp, defence, defenceUp, crit, critLevel;

	public AlienValue(int[] row) {
		hp = row[0];
		hpUp = row[1];
		attack = row[2];
		attackUp = row[3];
		defence = row[4];
		defenceUp = row[5];
		crit = row[6];
		critLevel = row[7];
	}

	public int getHp(int level) {
		return hp + hpUp * (level - 1);
	}

	public int getAttack(int level) {
		return attack + attackUp * (level - 1);
	}

	public int getDefence(int level) {
		return defence + defenceUp * (level - 1);
	}

	public int getCrit(int level) {
		return crit + (level - 1) / critLevel;
	}
}
