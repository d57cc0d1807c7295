package com.esotericsoftware.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Small stand-in for the Spine runtime: reads the plain JSON subset in spine/NAME.json (size,
 * colour, bones with positions, animations with a duration and named events at times).
 */
public class SkeletonData {
    float width, height;
    final Color color = new Color(Color.WHITE);
    /** Bones in file order, so a parent always comes before its children. */
    final Array<Bone> bones = new Array<Bone>();
    final Array<Animation> animations = new Array<Animation>();

    public static SkeletonData load(FileHandle file) {
        JsonValue root = new JsonReader().parse(file);
        SkeletonData data = new SkeletonData();
        data.width = root.getFloat("width", 0);
        data.height = root.getFloat("height", 0);
        data.color.set(Color.valueOf(root.getString("color", "ffffffff")));
        for (JsonValue b = root.getChild("bones"); b != null; b = b.next) {
            String parent = b.getString("parent", null);
            data.bones.add(new Bone(b.getString("name"), parent == null ? null : data.findBone(parent),
                    b.getFloat("x", 0), b.getFloat("y", 0)));
        }
        // One EventData per event name, shared by every animation that fires it.
        ObjectMap<String, EventData> eventData = new ObjectMap<String, EventData>();
        for (JsonValue a = root.getChild("animations"); a != null; a = a.next) {
            Animation animation = new Animation(a.name, a.getFloat("duration", 0));
            for (JsonValue e = a.getChild("events"); e != null; e = e.next) {
                String eventName = e.getString("name");
                if (!eventData.containsKey(eventName)) {
                    eventData.put(eventName, new EventData(eventName));
                }
                animation.events.add(new Event(e.getFloat("time", 0), eventData.get(eventName)));
            }
            data.animations.add(animation);
        }
        return data;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** The template bone of that name, or null. */
    Bone findBone(String boneName) {
        for (Bone bone : bones) {
            if (bone.name.equals(boneName)) {
                return bone;
            }
        }
        return null;
    }

    /** The animation of that name, or null. */
    public Animation findAnimation(String animationName) {
        for (Animation animation : animations) {
            if (animation.name.equals(animationName)) {
                return animation;
            }
        }
        return null;
    }
}
