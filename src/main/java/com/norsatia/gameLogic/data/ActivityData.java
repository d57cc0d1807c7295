package com.norsatia.gameLogic.data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 活动礼包数据: how many of each of the four activity items (dropped in battle) were collected.
 */
public class ActivityData {
	private int[] activity = new int[4];

	public int getActivity(int index) {
		return activity[index];
	}

	public void addActivity(int index, int num) {
		activity[index] += num;
	}

	public void read(DataInputStream dis) throws IOException {
		for (int i = 0; i < activity.length; i++) {
			activity[i] = dis.readInt();
		}
	}

	public void write(DataOutputStream dos) throws IOException {
		for (int i = 0; i < activity.length; i++) {
			dos.writeInt(activity[i]);
		}
	}
}
