package com.norsatia.gameLogic.ui.components;

/**
 * Events of a sliding panel that opens and closes with an animation (Activitys).
 */
public interface RunListener {
    /**
     * Opens the panel when it is closed, closes it when it is open.
     */
    void onAndOff();

    /**
     * The open animation finished.
     */
    void startOver();

    /**
     * The close animation finished.
     */
    void endOver();
}
