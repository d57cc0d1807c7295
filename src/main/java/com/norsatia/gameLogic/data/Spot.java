package com.norsatia.gameLogic.data;

/**
 * A point with an id (a seal spot, or a layout position).
 */
public class Spot {
	public int id;
	public int x;
	public int y;

	public Spot(int id, int x, int y) {
		this.id = id;
		this.x = x;
		this.y = y;
	}

	public int getId() {
		return id;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
