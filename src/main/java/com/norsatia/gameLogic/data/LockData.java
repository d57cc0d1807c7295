package com.norsatia.gameLogic.data;

import com.badlogic.gdx.utils.Array;
import com.norsatia.gameLogic.constant.AttriEnum;
import com.sg.client.entity.LockExtra;
import com.sg.client.entity.LockWuling;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 封印: five seal grids of seven spots each. Spots are charged in order with fragments
 * (consumeX); each charged spot gives its attribute bonus, and a full grid also gives its extras
 * and opens the next grid. grid is the current grid, index its last charged spot (-1 = none).
 * The bonuses apply to every role.
 */
public class LockData {
	public static final int GRID_NUM = 5;
	public static final int SPOT_NUM = 7;

	private Array<LockWuling> lockItems;
	private Array<LockExtra> lockExtras;

	private int grid = 0;
	private int index = -1;

	// Totals of the charged bonuses, kept by updateData; indexed by AttriEnum id 0..5.
	private int[] values = new int[6];

	public void setLockItems(Array<LockWuling> items) {
		lockItems = items;
	}

	public void setLockExtras(Array<LockExtra> extras) {
		lockExtras = extras;
	}

	public LockWuling getLockWuling(int grid, int spotId) {
		for (LockWuling lockWuling : lockItems) {
			if (lockWuling.getGrid() == grid && lockWuling.getId() == spotId) {
				return lockWuling;
			}
		}
		return null;
	}

	public Array<LockExtra> getLockExtra(int grid) {
		Array<LockExtra> extras = new Array<LockExtra>();
		for (LockExtra lockExtra : lockExtras) {
			if (lockExtra.getGrid() == grid) {
				extras.add(lockExtra);
			}
		}
		return extras;
	}

	public int getGrid() {
		return grid;
	}

	public int getIndex() {
		return index;
	}

	public boolean isLastGrid() {
		return grid == GRID_NUM - 1;
	}

	public boolean isLastIndex() {
		return index == SPOT_NUM - 1;
	}

	/** Fragments the next spot costs; 0 once everything is charged. */
	public int getNeedX() {
		if (isLastIndex()) {
			return 0;
		}
		return getLockWuling(grid, index + 1).getNeedX();
	}

	/** Charges the next spot of the current grid. */
	public void charged() {
		index++;
	}

	/** The current grid is full: the next one opens. */
	public void unLock() {
		grid++;
	}

	/** Starts the opened grid with no spot charged. */
	public void setStart() {
		index = -1;
	}

	/** Sums the bonuses of every charged spot and of every full grid's extras. */
	public void updateData() {
		for (int i = 0; i < values.length; i++) {
			values[i] = 0;
		}
		for (LockWuling lockWuling : lockItems) {
			int g = lockWuling.getGrid();
			if (g < grid || (g == grid && lockWuling.getId() <= index)) {
				values[lockWuling.getAttribute()] += lockWuling.getValue();
			}
		}
		for (LockExtra lockExtra : lockExtras) {
			int g = lockExtra.getGrid();
			if (g < grid || (g == grid && isLastIndex())) {
				values[lockExtra.getAttribute()] += lockExtra.getValue();
			}
		}
	}

	public int getHp() {
		return values[AttriEnum.hp.getId()];
	}

	public int getAttack() {
		return values[AttriEnum.attack.getId()];
	}

	public int getDefence() {
		return values[AttriEnum.defence.getId()];
	}

	/** Percent. */
	public int getCrit() {
		return values[AttriEnum.crit.getId()];
	}

	public int getSpeed() {
		return values[AttriEnum.speed.getId()];
	}

	/** Damage reduction in percent. */
	public int getHurtReduce() {
		return values[AttriEnum.hurtReduce.getId()];
	}

	public void read(DataInputStream dis) throws IOException {
		grid = dis.readInt();
		index = dis.readInt();
		updateData();
	}

	public void write(DataOutputStream dos) throws IOException {
		dos.writeInt(grid);
		dos.writeInt(index);
	}
}
