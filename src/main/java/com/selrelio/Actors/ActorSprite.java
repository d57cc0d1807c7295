package com.selrelio.Actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selrelio.tools.Tools;

/** An Image that shows one of several PAK images; it starts on the first, at its size. */
public class ActorSprite extends Image {
    private final TextureRegion[] frames;

    public ActorSprite(int[] imageIds) {
        super(Tools.getImage(imageIds[0]));
        frames = new TextureRegion[imageIds.length];
        for (int i = 0; i < imageIds.length; i++) {
            frames[i] = Tools.getImage(imageIds[i]);
        }
    }

    /** Shows frame frameIndex of the ids given at construction. */
    public void setTexture(int frameIndex) {
        setDrawable(new TextureRegionDrawable(frames[frameIndex]));
    }
}
