package com.norsatia.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class Util {

    /**
     * 释放资源. The assets ship on the class path (internal files), so there is nothing to extract;
     * the version whose resources are in use is noted in local preferences when it changes.
     */
    public static void unzipToLocal(String version) {
        Preferences prefs = Gdx.app.getPreferences("GUtil");
        if (!prefs.getString("resVersion", "").equals(version)) {
            prefs.putString("resVersion", version);
            prefs.flush();
        }
    }
}
