package com.selrelio;

import android.app.Activity;
import android.os.Process;

public class AppUtil {

	/** Finishes the activity and kills the game's process. */
	public static void exitGameProcess(Activity activity) {
		activity.finish();
		Process.killProcess(Process.myPid());
	}
}
