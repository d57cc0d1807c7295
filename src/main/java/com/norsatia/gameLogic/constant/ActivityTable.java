/*
 * Static lookup tables that turn a mode, role or chapter index into animation key names, image
 * resource ids and per-chapter activity weights. Boss images come from one map of head ids plus
 * fixed offsets. Skill, attack and name ids come from arrays of start ids plus the caller's index.
 */
package com.norsatia.gameLogic.constant;

import com.badlogic.gdx.utils.ObjectMap;
import com.norsatia.pak.PAK_ASSETS;

/**
 * 关卡活动对应表
 * 
 */
public final class ActivityTable implements PAK_ASSETS {
	//boss头像资源Map
	private static ObjectMap<Integer, Integer> enemyHeadMap = new ObjectMap<Integer, Integer>(9);
	//角色动画关键名
	private static String[] reloAnimationNames = {"wangsha", "dishi", "tianfu", "huangfeng", "buwang"};
	//异兽动画关键名
	private static String[] alienAnimationNames = {"ginga", "sailuo", "mebius", "dijia", "aikesi"};
	//异兽技能资源起始id
	private static int[] skillIcons = {IMG_ZHANDOU012, IMG_ZHANDOU026, IMG_ZHANDOU031, IMG_ZHANDOU078, IMG_ZHANDOU084};
	//异兽cd资源起始id
	public static int[] attackIcons = {IMG_ZHANDOU089, IMG_ZHANDOU090, IMG_ZHANDOU091, IMG_ZHANDOU092, IMG_ZHANDOU093, IMG_ZHANDOU094};
	
	//关卡活动概率对应表
	private static final int[][] activityProbability = {{0, 0, 30, 30, 40}, {0, 0, 30, 30, 40}, {15, 15, 20, 20, 30},
			{20, 20, 20, 20, 20}, {25, 25, 20, 20, 10}, {30, 30, 20, 20, 0}};
	
	static {
		// Nine modes are registered, so any other modeId finds no entry in the boss lookups below.
		enemyHeadMap.put(1, IMG_ZHANDOU039);
		enemyHeadMap.put(3, IMG_ZHANDOU040);
		enemyHeadMap.put(5, IMG_ZHANDOU041);
		enemyHeadMap.put(8, IMG_ZHANDOU042);
		enemyHeadMap.put(9, IMG_ZHANDOU043);
		enemyHeadMap.put(10, IMG_ZHANDOU044);
		enemyHeadMap.put(11, IMG_ZHANDOU045);
		enemyHeadMap.put(12, IMG_ZHANDOU046);
		enemyHeadMap.put(13, IMG_ZHANDOU047);
	}
	
	public static String reloAnimationName(int modeId) {
		return reloAnimationNames[modeId];
	}
	
	public static String alienAnimationName(int modeId) {
		return alienAnimationNames[modeId];
	}
	
	/**
	 * The map holds Integer values, so a modeId with no entry (for example 2) makes the unboxing
	 * throw NullPointerException.
	 */
	public static int getBossHeadResId(int modeId) {
		return enemyHeadMap.get(modeId);
	}
	
	/**
	 * The name id sits 9 above the head id and the body id 18 above, so the three images for one
	 * boss use matching offsets.
	 */
	public static int getBossNameResId(int modeId) {
		return enemyHeadMap.get(modeId) + 9;
	}
	
	public static int getBossBodyResId(int modeId) {
		return enemyHeadMap.get(modeId) + 18;
	}
	
	public static int getAlienBodyResId(int roleId) {
		return attackIcons[roleId];
	}
	
	/**
	 * roleId 5 maps to one fixed id; for the others the id is roleId plus 465, so roleId 2 gives
	 * 467.
	 */
	public static int getAlienNameResId(int roleId) {
		return roleId == 5 ? 603 : roleId + 465;
	}
	
	/**
	 * 角色技能图标id
	 * @param roleId
	 * @param skillId 0-3是四个技能图标，4是攻击时候图标
	 * @return
	 */
	public static int getSkillResId(int roleId, int skillId) {
		// For example, roleId 1 and skillId 2 give IMG_ZHANDOU026 + 2.
		return skillIcons[roleId] + skillId;
	}
	
	/**
	 * Same as getSkillResId(roleId, 4).
	 */
	public static int getAttackIconResId(int roleId) {
		return skillIcons[roleId] + 4;
	}
	
	/**
	 * 通过关卡id获得不同活动出现的概率
	 * @return
	 */
	public static int[] getActivity(int chapter) {
		// Each row's five weights sum to 100, and chapters 0 to 5 are valid; row 0 gives the first
		// two activities weight 0.
		return activityProbability[chapter];
	}
}
