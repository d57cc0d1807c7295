package com.norsatia.gameLogic.config;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.norsatia.gameLogic.act.event.DefaultData;

/**
 * 任务奖励: one <config> of database/TaskConfig.xml. Config 0 holds the first-clear rewards by
 * rank; config 2 the chapter chests by chapter (id, from 1) and chest (child, from 1). Each
 * reward is a type (what) and an amount (value).
 */
public class TaskConfig {
	private Array<Task> tasks = new Array<Task>();

	public TaskConfig(XmlReader.Element config) {
		for (XmlReader.Element element : config.getChildrenByName("task")) {
			tasks.add(new Task(element));
		}
	}

	/** The task of a rank, or null. */
	public Task getTask(int rank) {
		return getTask(rank, 0);
	}

	/** The task of a chapter and chest (both from 1), or null. */
	public Task getTask(int id, int child) {
		for (Task task : tasks) {
			if (task.id == id && task.child == child) {
				return task;
			}
		}
		return null;
	}

	public static class Task {
		private int id;
		private int child;
		// what, value pairs.
		private Array<int[]> rewards = new Array<int[]>();

		Task(XmlReader.Element task) {
			id = task.getIntAttribute("id");
			child = task.getIntAttribute("child", 0);
			for (XmlReader.Element data : task.getChildrenByName("data")) {
				rewards.add(new int[]{data.getIntAttribute("what"), data.getIntAttribute("value")});
			}
		}

		/**
		 * The rewards as new pooled DefaultData; the caller frees them and owns the Array.
		 */
		public Array<DefaultData> getData() {
			Array<DefaultData> data = new Array<DefaultData>(rewards.size);
			for (int[] reward : rewards) {
				DefaultData defaultData = DefaultData.obtain();
				defaultData.what = reward[0];
				defaultData.intValue = reward[1];
				data.add(defaultData);
			}
			return data;
		}
	}
}
