package com.norsatia.gameLogic.data;

import com.badlogic.gdx.utils.ObjectMap;
import com.sg.client.entity.AlienValue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 角色数据: one role's unlock state, level and exp. Its stats are its alien_value growth at the
 * level plus the seal (lockData) bonuses; fighting sums them with the skills.
 */
public class AlienData {
	public static final int MAX_LEVEL = 60;
	// Exp for the next level is NEXT_EXP + NEXT_EXP_UP * (level - 1).
	private static final int NEXT_EXP = 100;
	private static final int NEXT_EXP_UP = 60;

	public int id;
	/** 0 = unlocked, 1 = locked. */
	public int unlock;
	public AlienValue alienValue;
	public LockData lockData;
	public ObjectMap<Integer, SkillData> skills;

	private int level = 1;
	private int exp;
	private boolean up;

	private int hp;
	private int attack;
	private int defence;
	private int crit;
	private int fighting;

	/**
	 * 更新属性: recomputes the stats and fighting from level, seals and skills.
	 */
	public void updateData() {
		hp = alienValue.getHp(level) + lockData.getHp();
		attack = alienValue.getAttack(level) + lockData.getAttack();
		defence = alienValue.getDefence(level) + lockData.getDefence();
		crit = alienValue.getCrit(level) + lockData.getCrit();
		int skillDamage = 0;
		for (SkillData skillData : skills.values()) {
			skillDamage += skillData.getDamage();
		}
		fighting = hp / 10 + attack * 2 + defence * 5 + crit * 20 + lockData.getSpeed() * 10
				+ lockData.getHurtReduce() * 50 + skillDamage / 2;
	}

	/**
	 * Adds exp and raises the level each time it reaches getNextExp. isUp() tells whether this
	 * call raised it. At the top level exp stays 0.
	 */
	public void addExp(int exp) {
		up = false;
		if (isMaxLevel()) {
			return;
		}
		this.exp += exp;
		while (level < MAX_LEVEL && this.exp >= getNextExp()) {
			this.exp -= getNextExp();
			level++;
			up = true;
		}
		if (isMaxLevel()) {
			this.exp = 0;
		}
		if (up) {
			updateData();
		}
	}

	/** 一键20级: twenty levels at once, up to the top level. */
	public void upLevel20() {
		level = Math.min(level + 20, MAX_LEVEL);
		if (isMaxLevel()) {
			exp = 0;
		}
		updateData();
	}

	public boolean isUp() {
		return up;
	}

	public boolean isMaxLevel() {
		return level >= MAX_LEVEL;
	}

	public int getLevel() {
		return level;
	}

	public int getExp() {
		return exp;
	}

	public int getNextExp() {
		return NEXT_EXP + NEXT_EXP_UP * (level - 1);
	}

	public int getHp() {
		return hp;
	}

	public int getAttack() {
		return attack;
	}

	public int getDefence() {
		return defence;
	}

	/** Crit chance in percent. */
	public int getCrit() {
		return crit;
	}

	public int getFighting() {
		return fighting;
	}

	public ObjectMap<Integer, SkillData> getSkills() {
		return skills;
	}

	public SkillData getSkill(int skillId) {
		return skills.get(skillId);
	}

	public boolean isUnlock() {
		return unlock == 0;
	}

	public void unlock() {
		unlock = 0;
	}

	/** Locks the role again, when its free trial ends. */
	public void lock() {
		unlock = 1;
	}

	public void read(DataInputStream dis) throws IOException {
		unlock = dis.readInt();
		level = dis.readInt();
		exp = dis.readInt();
	}

	public void write(DataOutputStream dos) throws IOException {
		dos.writeInt(unlock);
		dos.writeInt(level);
		dos.writeInt(exp);
	}
}
