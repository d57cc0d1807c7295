package com.norsatia.gameLogic.group;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.tools.Tools;
import com.norsatia.gameLogic.button.TextureActor;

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
        setSize(848, 480);
        bgActor = new TextureActor(Tools.getImage(565));
        bgActor.setSize(848, 480);
        bgActor.setAlpha(0.7f);
        addActor(bgActor);
    }

    public Actor getBgActor() {
        return bgActor;
    }
}
