package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.math.Vector2;

/**
 * Geometry helper for the dot-and-pipe chapter maps.
 */
public class SelectChapter {

    /**
     * The centre of the pipe that joins two dot centres: their midpoint.
     */
    public static Vector2 calculate(float x1, float y1, float x2, float y2) {
        return new Vector2((x1 + x2) / 2, (y1 + y2) / 2);
    }
}
