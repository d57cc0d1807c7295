package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;

/**
 * Small stand-in for the Spine runtime (see SkeletonData, which reads spine/NAME.json): one
 * instance of a skeleton, with its own position, flip and bones. It draws as one solid rectangle
 * of the data's width, height and colour, bottom-centre at the position (SpineActor draws it).
 * The JSON is y-up as Spine data is; flipY mirrors the bones' y for a y-down stage.
 */
public class Skeleton {
    final SkeletonData data;
    final Array<Bone> bones = new Array<Bone>();
    final Color color;
    float x, y;
    boolean flipX, flipY;

    public Skeleton(SkeletonData data) {
        this.data = data;
        color = new Color(data.color);
        for (Bone bone : data.bones) {
            bones.add(new Bone(bone.name, bone.parent == null ? null : findBone(bone.parent.name), bone.x, bone.y));
        }
    }

    /** World positions are only computed here, as in Spine. */
    public void updateWorldTransform() {
        for (Bone bone : bones) {
            if (bone.parent == null) {
                bone.updateWorldTransform(x, y, flipX, flipY);
            } else {
                bone.updateWorldTransform(bone.parent.worldX, bone.parent.worldY, flipX, flipY);
            }
        }
    }

    /** The bone of that name, or null. */
    public Bone findBone(String boneName) {
        for (Bone bone : bones) {
            if (bone.name.equals(boneName)) {
                return bone;
            }
        }
        return null;
    }

    public SkeletonData getData() {
        return data;
    }

    public Color getColor() {
        return color;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setFlipX(boolean flipX) {
        this.flipX = flipX;
    }

    public void setFlipY(boolean flipY) {
        this.flipY = flipY;
    }
}
