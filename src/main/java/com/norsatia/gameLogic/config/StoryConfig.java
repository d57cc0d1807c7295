package com.norsatia.gameLogic.config;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.XmlReader;

/**
 * 剧情: the stories of one level (a <level> of database/StoryConfig.xml), by type: "out" before
 * the boss, "end" after the win.
 */
public class StoryConfig {
	private ObjectMap<String, Story> stories = new ObjectMap<String, Story>();

	public StoryConfig(XmlReader.Element level) {
		for (XmlReader.Element element : level.getChildrenByName("story")) {
			stories.put(element.getAttribute("type"), new Story(element));
		}
	}

	/** The story of that type, or null. */
	public Story getStory(String type) {
		return stories.get(type);
	}

	/** A dialogue: its lines in order, line 0 first. */
	public static class Story {
		private Array<StoryItem> items = new Array<StoryItem>();

		Story(XmlReader.Element story) {
			int count = story.getChildCount();
			for (int i = 0; i < count; i++) {
				XmlReader.Element element = story.getChild(i);
				StoryItem item = new StoryItem();
				item.image = element.getIntAttribute("image");
				item.text = element.getAttribute("text");
				item.location = element.getAttribute("location", "right");
				// Each line leads to the following one; the last line ends the story.
				item.nextId = i + 1 < count ? i + 1 : -1;
				items.add(item);
			}
		}

		/** The line with that index, or null. */
		public StoryItem getItem(int index) {
			return index >= 0 && index < items.size ? items.get(index) : null;
		}
	}

	/**
	 * One line: image below 20 is a boss id, from 20 up a role id + 20; location "left" puts the
	 * portrait on the left; nextId is the next line, negative after the last.
	 */
	public static class StoryItem {
		public int image;
		public String text;
		public int nextId;
		public String location;
	}
}
