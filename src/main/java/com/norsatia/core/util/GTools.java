package com.norsatia.core.util;

import com.badlogic.gdx.graphics.Color;

public final class GTools {

    /**
     * The colour of an int read as RGBA8888: red in the top byte, alpha in the lowest.
     */
    public static Color getColor(int rgba8888) {
        return new Color(rgba8888);
    }
}
