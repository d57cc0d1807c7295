package com.norsatia.core.util;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.norsatia.core.transitions.GTransitionFade;

/**
 * 游戏入口到游戏主类，控制游戏屏幕: runs the current GScreen and switches screens, at once or
 * through a fade.
 */
public abstract class GDirectedGame extends Game {

    // The running game, for screens that switch screens themselves.
    static GDirectedGame director;

    private GTransitionFade transition;
    private GScreen nextScreen;

    public GDirectedGame() {
        director = this;
    }

    /**
     * Switches to screen through the transition: the current screen fades out, screen replaces it
     * once covered, then fades in.
     */
    public void setScreen(GScreen screen, GTransitionFade transition) {
        nextScreen = screen;
        this.transition = transition;
    }

    @Override
    public void render() {
        super.render();
        if (transition == null) {
            return;
        }
        if (nextScreen != null && transition.isCovered()) {
            GScreen screen = nextScreen;
            nextScreen = null;
            setScreen(screen);
        }
        // A long frame (the new screen's loading) must not eat the fade-in.
        if (transition.render(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f))) {
            transition = null;
        }
    }
}
