package com.sg.client.entity;

/**
 * 封印额外属性: the bonus a seal grid gives once all its spots are charged (database/lock_extra.data).
 */
public class LockExtra {
	private int grid;
	private int attribute;
	private int value;

	public LockExtra(int grid, int attribute, int value) {
		this.grid = grid;
		this.attribute = attribute;
		this.value = value;
	}

	public int getGrid() {
		return grid;
	}

	/** An AttriEnum id. */
	public int getAttribute() {
		return attribute;
	}

	public int getValue() {
		return value;
	}
}
