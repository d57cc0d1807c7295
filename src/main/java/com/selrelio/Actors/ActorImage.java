package com.selrelio.Actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.selrelio.tools.Tools;

/** An Image of the PAK image with that index, at the image's size. */
public class ActorImage extends Image {

    public ActorImage(int imageId) {
        super(Tools.getImage(imageId));
    }

    /** Placed at x,y and added to parent. */
    public ActorImage(int imageId, float x, float y, Group parent) {
        this(imageId);
        setPosition(x, y);
        parent.addActor(this);
    }

    public void setAlpha(float alpha) {
        getColor().a = alpha;
    }
}
