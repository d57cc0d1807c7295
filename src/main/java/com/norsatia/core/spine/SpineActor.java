package com.norsatia.core.spine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.selrelio.AssetManger.GAssetsManager;
import com.norsatia.core.exSprite.GShapeSprite;

/**
 * Plays a Spine skeleton (spine/NAME.json, loaded once and shared) at the actor's position. act()
 * advances the animations unless paused; draw() draws the skeleton's shape at the actor's scale,
 * tinted by the actor's colour.
 */
public class SpineActor extends Actor {
    private final Skeleton skeleton;
    private final AnimationState state;
    private float timeScale = 1;
    private boolean pause;

    public SpineActor(String name) {
        SkeletonData data = GAssetsManager.getSpine(name);
        skeleton = new Skeleton(data);
        // The stage is y-down and the skeleton data y-up: bones go up the screen (smaller y).
        skeleton.setFlipY(true);
        state = new AnimationState(data);
    }

    public void setAnimation(int trackIndex, String name, boolean loop) {
        state.setAnimation(trackIndex, name, loop);
    }

    public void addStateListener(AnimationState.AnimationStateListener listener) {
        state.addListener(listener);
    }

    public AnimationState getAnimationState() {
        return state;
    }

    public Skeleton getSkeleton() {
        return skeleton;
    }

    public float getTimeScale() {
        return timeScale;
    }

    public void setTimeScale(float timeScale) {
        this.timeScale = timeScale;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    /** Whether the track-0 animation has reached its end at least once. */
    public boolean isEnd() {
        AnimationState.TrackEntry entry = state.getCurrent(0);
        return entry.getTime() >= entry.getEndTime();
    }

    /** The name of the track-0 animation. */
    public String getCurrentName() {
        return state.getCurrent(0).getAnimation().getName();
    }

    public void setFlipX(boolean flipX) {
        skeleton.setFlipX(flipX);
    }

    /** The skeleton stays at the actor's position. */
    @Override
    protected void positionChanged() {
        skeleton.setPosition(getX(), getY());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (!pause) {
            state.update(delta * timeScale);
            state.apply(skeleton);
        }
        skeleton.updateWorldTransform();
    }

    /**
     * The shape is width x height of the skeleton, its bottom centre (the feet) on the actor's
     * position and the body above it, at smaller y on the y-down stage.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color shape = skeleton.getColor(), color = getColor();
        batch.setColor(shape.r * color.r, shape.g * color.g, shape.b * color.b, shape.a * color.a * parentAlpha);
        float w = skeleton.getData().getWidth() * getScaleX(), h = skeleton.getData().getHeight() * getScaleY();
        batch.draw(GShapeSprite.white(), getX() - w / 2, getY() - h, w, h);
    }
}
