package com.norsatia.gameLogic.data;

import com.sg.client.entity.SkillHurt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 技能: one skill of one role and its level. Id 0 is the normal attack, 1..4 the skills. Values
 * come from its SkillHurt row and grow with the level.
 */
public class SkillData {
	public int id;
	public String name;
	public SkillHurt skillHurt;
	private int level = 1;

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	/** Cooldown in seconds. */
	public int getCd() {
		return skillHurt.getCd();
	}

	/** Percent of the role's attack the skill deals. */
	public int getBaseAttack() {
		return skillHurt.getBaseAttack();
	}

	/** Damage added on top of the attack share. */
	public int getDamage() {
		return skillHurt.getDamage(level);
	}

	/** How much getDamage rises with the next level. */
	public int getNextDamage() {
		return skillHurt.getDamageUp();
	}

	public String getInfo() {
		return skillHurt.getInfo();
	}

	public int getNextLevelGold() {
		return skillHurt.getGold(level);
	}

	/** A skill can rise while it is below the role's level (which stops at AlienData.MAX_LEVEL). */
	public boolean isUp(int roleLevel) {
		return level < roleLevel;
	}

	public void upLevel() {
		level++;
	}

	public void read(DataInputStream dis) throws IOException {
		level = dis.readInt();
	}

	public void write(DataOutputStream dos) throws IOException {
		dos.writeInt(level);
	}
}
