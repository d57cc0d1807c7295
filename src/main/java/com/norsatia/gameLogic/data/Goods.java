package com.norsatia.gameLogic.data;

/**
 * A reward bundle, granted by PayItem.executeGoods. expBookA are primary books, expBookC senior
 * books.
 */
public class Goods {
	public int gold;
	public int diamond;
	public int consumeX;
	public int expBookA;
	public int expBookC;

	public Goods() {
	}

	public Goods(int gold, int diamond, int consumeX, int expBookC) {
		this.gold = gold;
		this.diamond = diamond;
		this.consumeX = consumeX;
		this.expBookC = expBookC;
	}
}
