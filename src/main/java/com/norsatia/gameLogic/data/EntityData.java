/*
 * Holds the game's tables in static fields, which loadData fills and which must be loaded before
 * any getter is used. rows reads a table file, drops blank lines and lines starting with #, and
 * splits the rest on whitespace; ints parses a row. The array getters index directly, so an id out
 * of range throws, while the story and task getters return null for an unknown id.
 */
package com.norsatia.gameLogic.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.XmlReader;
import com.norsatia.gameLogic.config.StoryConfig;
import com.norsatia.gameLogic.config.TaskConfig;
import com.norsatia.pak.PAK_ASSETS;
import com.sg.client.entity.AlienValue;
import com.sg.client.entity.LockExtra;
import com.sg.client.entity.LockWuling;
import com.sg.client.entity.RankResult;
import com.sg.client.entity.SkillHurt;

/**
 * 游戏配置: the game's tables, read from database/ and dataUI/. The .data files hold one row per
 * line, values split by blanks; lines starting with # are comments.
 */
public class EntityData implements PAK_ASSETS {
	private static Array<AlienValue> alienValues;
	private static Array<SkillHurt> skillHurts;
	private static Array<LockWuling> lockWulings;
	private static Array<LockExtra> lockExtras;
	private static Array<RankResult> rankResults;
	private static Array<Array<Spot>> lockSpots;
	private static IntMap<StoryConfig> storyConfigs;
	private static IntMap<TaskConfig> taskConfigs;

	public static void loadData() {
		alienValues = new Array<AlienValue>();
		// Every value in these files must be an integer, or Integer.parseInt throws. A row's
		// position is its alien id for getAlienToId.
		for (String[] row : rows(DATABASE_ALIEN_VALUE)) {
			alienValues.add(new AlienValue(ints(row)));
		}

		// Five rows per hero in hero order, skill 0 (the normal attack) first.
		skillHurts = new Array<SkillHurt>();
		for (String[] row : rows(DATABASE_SKILL_HURT)) {
			skillHurts.add(new SkillHurt(row));
		}

		// Seven rows per grid in grid order, spot 0 first: attribute, value, needX.
		lockWulings = new Array<LockWuling>();
		for (String[] row : rows(DATABASE_LOCK_WULING)) {
			int[] v = ints(row);
			int n = lockWulings.size;
			// The row index n alone places each row: grid n / SPOT_NUM, spot n % SPOT_NUM. For
			// example, row 9 is grid 1, spot 2 when SPOT_NUM is 7.
			lockWulings.add(new LockWuling(n / LockData.SPOT_NUM, n % LockData.SPOT_NUM, v[0], v[1], v[2]));
		}

		lockExtras = new Array<LockExtra>();
		for (String[] row : rows(DATABASE_LOCK_EXTRA)) {
			int[] v = ints(row);
			lockExtras.add(new LockExtra(v[0], v[1], v[2]));
		}

		// One row per rank 1..42.
		rankResults = new Array<RankResult>();
		// Row 0 is rank 1, which is why getRankToId subtracts 1.
		for (String[] row : rows(DATABASE_RANK_RESULT)) {
			int[] v = ints(row);
			rankResults.add(new RankResult(v[0], v[1], v[2]));
		}

		// dataUI/lockN.json: the spots of grid N as [[x, y], ...], spot id = position.
		lockSpots = new Array<Array<Spot>>();
		JsonReader jsonReader = new JsonReader();
		for (int grid = 0; grid < LockData.GRID_NUM; grid++) {
			// The lock files must be consecutive in DATAUI_NAME from DATAUI_LOCK0, one per grid.
			JsonValue json = jsonReader.parse(Gdx.files.internal(DATAUI_PATH + DATAUI_NAME[DATAUI_LOCK0 + grid]));
			Array<Spot> spots = new Array<Spot>();
			// Walks the children of the top-level JSON array; each point gives x at index 0 and y
			// at index 1.
			for (JsonValue point = json.child; point != null; point = point.next) {
				spots.add(new Spot(spots.size, point.getInt(0), point.getInt(1)));
			}
			lockSpots.add(spots);
		}

		XmlReader xmlReader = new XmlReader();
		storyConfigs = new IntMap<StoryConfig>();
		for (XmlReader.Element level : xml(xmlReader, DATABASE_STORYCONFIG).getChildrenByName("level")) {
			// A repeated level id replaces the earlier entry in the IntMap.
			storyConfigs.put(level.getIntAttribute("id"), new StoryConfig(level));
		}
		taskConfigs = new IntMap<TaskConfig>();
		for (XmlReader.Element config : xml(xmlReader, DATABASE_TASKCONFIG).getChildrenByName("config")) {
			taskConfigs.put(config.getIntAttribute("id"), new TaskConfig(config));
		}
	}

	private static Array<String[]> rows(int database) {
		Array<String[]> rows = new Array<String[]>();
		String text = Gdx.files.internal(DATABASE_PATH + DATABASE_NAME[database]).readString("UTF-8");
		// trim also strips the carriage return that files with CRLF line ends leave after
		// splitting on newline.
		for (String line : text.split("\n")) {
			line = line.trim();
			if (line.length() > 0 && !line.startsWith("#")) {
				// Trimming first keeps the whitespace split from giving an empty first field.
				rows.add(line.split("\\s+"));
			}
		}
		return rows;
	}

	private static int[] ints(String[] row) {
		int[] v = new int[row.length];
		for (int i = 0; i < row.length; i++) {
			v[i] = Integer.parseInt(row[i]);
		}
		return v;
	}

	private static XmlReader.Element xml(XmlReader reader, int database) {
		return reader.parse(Gdx.files.internal(DATABASE_PATH + DATABASE_NAME[database]));
	}

	public static AlienValue getAlienToId(int alienId) {
		return alienValues.get(alienId);
	}

	/** skillIndex 0 is the normal attack, 1..4 the skills. */
	public static SkillHurt getSkillHurt(int alienId, int skillIndex) {
		// Example: alien 2, skill 3 reads row 2 * SKILL_NUM + 3, so the table must hold SKILL_NUM
		// rows per hero in hero order.
		return skillHurts.get(alienId * GameData.SKILL_NUM + skillIndex);
	}

	public static Array<LockWuling> getLockWulingData() {
		return lockWulings;
	}

	public static Array<LockExtra> getLockExtraData() {
		return lockExtras;
	}

	public static RankResult getRankToId(int rank) {
		return rankResults.get(rank - 1);
	}

	/** The seven spots of a seal grid. */
	public static Array<Spot> getLockSpotArray(int grid) {
		return lockSpots.get(grid);
	}

	/** The stories of a level, or null. */
	public static StoryConfig getStoryconfig(int lvl) {
		// IntMap.get returns null for a level with no stories.
		return storyConfigs.get(lvl);
	}

	public static TaskConfig getTaskconfig(int id) {
		return taskConfigs.get(id);
	}
}
