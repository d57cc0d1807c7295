package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;

/**
 * Small stand-in for the Spine runtime (see SkeletonData, which reads spine/NAME.json), with the
 * old listener API. Each track plays one animation: update() advances its time, apply() fires the
 * events whose time was crossed since the last apply and complete() at each end of the animation
 * (every pass when looping, once otherwise). The track's time keeps growing past the end.
 */
public class AnimationState {
    private final SkeletonData data;
    private final Array<TrackEntry> tracks = new Array<TrackEntry>();
    private final Array<AnimationStateListener> listeners = new Array<AnimationStateListener>();

    public AnimationState(SkeletonData data) {
        this.data = data;
    }

    /** Replaces the track's animation; throws when the skeleton has no animation of that name. */
    public TrackEntry setAnimation(int trackIndex, String animationName, boolean loop) {
        Animation animation = data.findAnimation(animationName);
        if (animation == null) {
            throw new IllegalArgumentException("Animation not found: " + animationName);
        }
        TrackEntry entry = new TrackEntry(animation, loop);
        while (tracks.size <= trackIndex) {
            tracks.add(null);
        }
        tracks.set(trackIndex, entry);
        return entry;
    }

    /** The track's entry, or null. */
    public TrackEntry getCurrent(int trackIndex) {
        return trackIndex < tracks.size ? tracks.get(trackIndex) : null;
    }

    public void update(float delta) {
        for (int i = 0; i < tracks.size; i++) {
            TrackEntry entry = tracks.get(i);
            if (entry != null) {
                entry.time += delta;
            }
        }
    }

    /** There are no bone timelines, so applying only fires what the track's time crossed. */
    public void apply(Skeleton skeleton) {
        for (int i = 0; i < tracks.size; i++) {
            TrackEntry entry = tracks.get(i);
            if (entry != null) {
                fire(i, entry);
            }
        }
    }

    private void fire(int trackIndex, TrackEntry entry) {
        float last = entry.lastTime, now = entry.time, duration = entry.animation.duration;
        entry.lastTime = now;
        // Pass k of a looping animation runs from k * duration to (k + 1) * duration.
        int first = entry.loop && last > 0 && duration > 0 ? (int) (last / duration) : 0;
        int lastPass = entry.loop && duration > 0 ? (int) (now / duration) : 0;
        for (int k = first; k <= lastPass; k++) {
            float start = k * duration;
            for (int e = 0; e < entry.animation.events.size; e++) {
                Event event = entry.animation.events.get(e);
                float time = start + event.time;
                if (time > last && time <= now) {
                    for (int l = 0; l < listeners.size; l++) {
                        listeners.get(l).event(trackIndex, event);
                    }
                    // A listener that set another animation on this track ends this one.
                    if (getCurrent(trackIndex) != entry) {
                        return;
                    }
                }
            }
            float end = start + duration;
            if (end > last && end <= now) {
                for (int l = 0; l < listeners.size; l++) {
                    listeners.get(l).complete(trackIndex, k + 1);
                }
                if (getCurrent(trackIndex) != entry) {
                    return;
                }
            }
        }
    }

    public void addListener(AnimationStateListener listener) {
        listeners.add(listener);
    }

    public static class TrackEntry {
        final Animation animation;
        final boolean loop;
        /** Starts below 0 so that events at time 0 fire on the first apply. */
        float time, lastTime = -1;

        TrackEntry(Animation animation, boolean loop) {
            this.animation = animation;
            this.loop = loop;
        }

        public Animation getAnimation() {
            return animation;
        }

        public float getTime() {
            return time;
        }

        public float getEndTime() {
            return animation.duration;
        }
    }

    public interface AnimationStateListener {
        void event(int trackIndex, Event event);

        void complete(int trackIndex, int loopCount);
    }

    /** Listens to nothing by default; callers override the calls they need. */
    public static abstract class AnimationStateAdapter implements AnimationStateListener {
        public void event(int trackIndex, Event event) {
        }

        public void complete(int trackIndex, int loopCount) {
        }
    }
}
