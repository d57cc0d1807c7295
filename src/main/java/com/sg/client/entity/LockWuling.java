package com.sg.client.entity;

/**
 * 封印点: one spot of a seal grid (database/lock_wuling.data) with its attribute bonus and the
 * fragments (consumeX) its charge costs.
 */
public class LockWuling {
	private int grid;
	private int id;
	private int attribute;
	private int value;
	private int needX;

	public LockWuling(int grid, int id, int attribute, int value, int needX) {
		this.grid = grid;
		this.id = id;
		this.attribute = attribute;
		this.value = value;
		this.needX = needX;
	}

	public int getGrid() {
		return grid;
	}

	public int getId() {
		return id;
	}

	/** An AttriEnum id. */
	public int getAttribute() {
		return attribute;
	}

	public int getValue() {
		return value;
	}

	public int getNeedX() {
		return needX;
	}
}
