package com.norsatia.gameLogic.group;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.tools.Tools;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.pak.PAK_ASSETS;
import com.norsatia.GMain;

/**
 * Base of full-screen pop-ups: an 848x480 group whose first child is a dark mask (bgActor) that
 * dims what lies below and takes the touches meant for it. Subclasses build their content after
 * super.initUI().
 */
public class UIFill extends Group {
    protected TextureActor bgActor;

    /**
     * Rebuilds the base: drops the children, listeners and actions of an earlier showing (the
     * pop-ups are often reused singletons), then adds a fresh mask.
     */
    public void initUI() {
        clear();
        setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        bgActor = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_BACK));
        bgActor.setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        bgActor.setAlpha(0.7f);
        addActor(bgActor);
    }

    public Actor getBgActor() {
        return bgActor;
    }
}
