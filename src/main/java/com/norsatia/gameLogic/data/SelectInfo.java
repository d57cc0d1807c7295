package com.norsatia.gameLogic.data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 关卡进度: progress on the simple and the elite track. Each track has 6 chapters of 7 levels,
 * ranks 1..42 (chapter = (rank - 1) / 7). The select index is the first level not yet cleared (43
 * once all are); the stars per level and the claimed chapter chests are kept per track.
 */
public class SelectInfo {
	public static final int CHAPTER_NUM = 6;
	public static final int CHAPTER_CHILD = 7;
	public static final int RANK_NUM = CHAPTER_NUM * CHAPTER_CHILD;
	public static final int CHEST_NUM = 3;

	private static SelectInfo info;

	private static int selectSimpleIndex = 1;
	private static int selectEliteIndex = 1;
	/** The chapter shown in each level list. */
	public static int selectSimpleChapter;
	public static int selectEliteChapter;

	// [0] simple, [1] elite.
	private byte[][] stars = new byte[2][RANK_NUM];
	private byte[][] rewards = new byte[2][CHAPTER_NUM * CHEST_NUM];

	private SelectInfo() {
	}

	public static SelectInfo info() {
		if (info == null) {
			info = new SelectInfo();
		}
		return info;
	}

	public static int rankToChapter(int rank) {
		return (rank - 1) / CHAPTER_CHILD;
	}

	public static int getSelectIndex(boolean simple) {
		return simple ? selectSimpleIndex : selectEliteIndex;
	}

	public static int getSelectSimpleIndex() {
		return selectSimpleIndex;
	}

	public static int getSelectEliteIndex() {
		return selectEliteIndex;
	}

	/** Chapter of the track's progress; 6 once every level is cleared. */
	public static int getSelectChapter(boolean simple) {
		return rankToChapter(getSelectIndex(simple));
	}

	/** Level inside that chapter, 0..6. */
	public static int getSelectChapterChild(boolean simple) {
		return (getSelectIndex(simple) - 1) % CHAPTER_CHILD;
	}

	/** The track's next level opens after its first clear. */
	public static void go(boolean simple) {
		if (simple) {
			if (selectSimpleIndex <= RANK_NUM) {
				selectSimpleIndex++;
			}
		} else if (selectEliteIndex <= RANK_NUM) {
			selectEliteIndex++;
		}
	}

	private static int track(boolean simple) {
		return simple ? 0 : 1;
	}

	/** Keeps the best star count (1..3) of the level. */
	public void setStarNum(int rank, boolean simple, int stars) {
		byte[] s = this.stars[track(simple)];
		if (stars > s[rank - 1]) {
			s[rank - 1] = (byte) stars;
		}
	}

	public int getStarNum(int rank, boolean simple) {
		return stars[track(simple)][rank - 1];
	}

	/** Stars earned in a chapter, 0..21. */
	public int starNum(int chapterIndex, boolean simple) {
		int num = 0;
		for (int i = 0; i < CHAPTER_CHILD; i++) {
			num += stars[track(simple)][chapterIndex * CHAPTER_CHILD + i];
		}
		return num;
	}

	/** 1 once the chapter's chest 0..2 was claimed. */
	public int getRewardState(int chapterIndex, int chestIndex, boolean simple) {
		return rewards[track(simple)][chapterIndex * CHEST_NUM + chestIndex];
	}

	public void setRewardState(int chapterIndex, int chestIndex, boolean simple) {
		rewards[track(simple)][chapterIndex * CHEST_NUM + chestIndex] = 1;
	}

	public void read(DataInputStream dis) throws IOException {
		selectSimpleIndex = dis.readInt();
		selectEliteIndex = dis.readInt();
		selectSimpleChapter = dis.readInt();
		selectEliteChapter = dis.readInt();
		for (int i = 0; i < 2; i++) {
			dis.readFully(stars[i]);
			dis.readFully(rewards[i]);
		}
	}

	public void write(DataOutputStream dos) throws IOException {
		dos.writeInt(selectSimpleIndex);
		dos.writeInt(selectEliteIndex);
		dos.writeInt(selectSimpleChapter);
		dos.writeInt(selectEliteChapter);
		for (int i = 0; i < 2; i++) {
			dos.write(stars[i]);
			dos.write(rewards[i]);
		}
	}
}
