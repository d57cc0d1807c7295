package com.esotericsoftware.spine;

/**
 * Small stand-in for the Spine runtime (see SkeletonData, which reads spine/NAME.json): a bone is
 * an offset from its parent (the root bone's from the skeleton position), with no rotation and no
 * scale. Its world position is the skeleton position plus the summed offsets, x mirrored when the
 * skeleton is flipped on x and y mirrored when it is flipped on y (a y-down stage).
 */
public class Bone {
    final String name;
    final Bone parent;
    final float x, y;
    float worldX, worldY, worldSignX = 1, worldSignY = 1;

    Bone(String name, Bone parent, float x, float y) {
        this.name = name;
        this.parent = parent;
        this.x = x;
        this.y = y;
    }

    /** Sets the world values from the parent's (or the skeleton's) position. */
    void updateWorldTransform(float parentX, float parentY, boolean flipX, boolean flipY) {
        worldSignX = flipX ? -1 : 1;
        worldSignY = flipY ? -1 : 1;
        worldX = parentX + worldSignX * x;
        worldY = parentY + worldSignY * y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getRotation() {
        return 0;
    }

    public float getScaleX() {
        return 1;
    }

    public float getScaleY() {
        return 1;
    }

    /** The world matrix: a mirror on each flipped axis, otherwise the identity. */
    public float getA() {
        return worldSignX;
    }

    public float getB() {
        return 0;
    }

    public float getC() {
        return 0;
    }

    public float getD() {
        return worldSignY;
    }

    public float getWorldX() {
        return worldX;
    }

    public float getWorldY() {
        return worldY;
    }

    public float getWorldRotationX() {
        return 0;
    }

    public float getWorldRotationY() {
        return 0;
    }

    public float getWorldScaleX() {
        return 1;
    }

    public float getWorldScaleY() {
        return 1;
    }

    public float getWorldSignX() {
        return worldSignX;
    }

    public float getWorldSignY() {
        return worldSignY;
    }
}
