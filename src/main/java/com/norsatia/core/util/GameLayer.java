package com.norsatia.core.util;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The stage layers in drawing order: bottom is drawn first, max last (on top of everything).
 */
public enum GameLayer {
    bottom, sprite, ui, top, max;

    /**
     * The scene2d Group of this layer on the GameStage.
     */
    public Group getGroup() {
        return GameStage.getLayer(this);
    }
}
