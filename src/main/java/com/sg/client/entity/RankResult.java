/*
 * An immutable holder: the constructor sets all three amounts once, and the getters only read them
 * back, with no checks on sign or range.
 */
package com.sg.client.entity;

/**
 * 关卡奖励: the rewards for clearing one level (database/rank_result.data).
 */
public class RankResult {
	private int exp;
	private int gold;
	private int xCrystal;

	public RankResult(int exp, int gold, int xCrystal) {
		this.exp = exp;
		this.gold = gold;
		this.xCrystal = xCrystal;
	}

	public int getExp() {
		return exp;
	}

	public int getGold() {
		return gold;
	}

	public int getXCrystal() {
		return xCrystal;
	}
}
