package com.norsatia.gameLogic.data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 财富: gold, diamonds and consumeX (古龙碎片, the fragments that charge the seals). The add
 * methods take negative amounts to spend; callers check the balance first.
 */
public class Wealth {
	// A new game starts with these.
	private int gold = 2000;
	private int diamond = 50;
	private int consumeX = 100;

	public int getGold() {
		return gold;
	}

	public int getDiamond() {
		return diamond;
	}

	public int getConsumeX() {
		return consumeX;
	}

	public void addGold(int gold) {
		this.gold += gold;
	}

	public void addDiamond(int diamond) {
		this.diamond += diamond;
	}

	public void addConsumeX(int consumeX) {
		this.consumeX += consumeX;
	}

	public void read(DataInputStream dis) throws IOException {
		gold = dis.readInt();
		diamond = dis.readInt();
		consumeX = dis.readInt();
	}

	public void write(DataOutputStream dos) throws IOException {
		dos.writeInt(gold);
		dos.writeInt(diamond);
		dos.writeInt(consumeX);
	}
}
