package com.sg.client.entity;

/**
 * 技能伤害: one skill of one hero (database/skill_hurt.data). Skill 0 is the normal attack, 1..4
 * the four skills. Damage and upgrade gold grow by damageUp and goldUp per skill level.
 */
public class SkillHurt {
	private String name;
	private int cd;
	private int baseAttack;
	private int damage;
	private int damageUp;
	private int gold;
	private int goldUp;
	private String info;

	public SkillHurt(String[] row) {
		name = row[0];
		cd = Integer.parseInt(row[1]);
		baseAttack = Integer.parseInt(row[2]);
		damage = Integer.parseInt(row[3]);
		damageUp = Integer.parseInt(row[4]);
		gold = Integer.parseInt(row[5]);
		goldUp = Integer.parseInt(row[6]);
		info = row[7];
	}

	public String getName() {
		return name;
	}

	/** Cooldown in seconds. */
	public int getCd() {
		return cd;
	}

	/** Percent of the hero's attack. */
	public int getBaseAttack() {
		return baseAttack;
	}

	public int getDamage(int level) {
		return damage + damageUp * (level - 1);
	}

	public int getDamageUp() {
		return damageUp;
	}

	/** Gold to raise the skill from level to level + 1. */
	public int getGold(int level) {
		return gold + goldUp * (level - 1);
	}

	public String getInfo() {
		return info;
	}
}
