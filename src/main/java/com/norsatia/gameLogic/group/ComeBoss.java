/*
 * Plays a boss-entrance Spine animation with the boss's name image sliding in over it. initUI
 * builds both. The first Spine event pauses the animation and hands over to GameLogic.showBoss,
 * setPause resumes it, and finishing the animation removes the group.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.GMain;

public class ComeBoss extends Group {

    private SpineActor spineActor;
    /**
     * Maps a monster id to the image id of its name; initUI unboxes the lookup into an int, so an
     * id outside these nine keys throws.
     */
    private ObjectMap<Integer, Integer> id2Name = new ObjectMap<>(9);

    public ComeBoss(){
        setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        id2Name.put(1, 375);
        id2Name.put(3, 376);
        id2Name.put(5, 377);
        id2Name.put(8, 378);
        id2Name.put(9, 379);
        id2Name.put(10, 380);
        id2Name.put(11, 381);
        id2Name.put(12, 382);
        id2Name.put(13, 383);
    }

    public void initUI(int monsterId){
        clear();
        spineActor = new SpineActor("BossChuchang");
        spineActor.setPosition(424, 240);
        spineActor.setAnimation(0, "animation", false);
        spineActor.addStateListener(listener);
        spineActor.setScale(1.5f);
        addActor(spineActor);
        int id = id2Name.get(monsterId);
        // Track end time divided by time scale gives the animation's real duration; with end time
        // 2 and scale 1, the name fades in over 0.5 s and moves over about 0.67 s.
        float endTime = spineActor.getAnimationState().getCurrent(0).getEndTime() / spineActor.getTimeScale();
        TextureActor name = new TextureActor(Tools.getImage(id));
        float h = name.getHeight() * 5 / 3f;
        name.setPosition(0, 480 - h);
        name.setRotation(-8);
        name.getColor().a = 0.3f;
        name.addAction(Actions.parallel(Actions.alpha(1, endTime / 4), Actions.moveBy(150, -30, endTime / 3)));
        addActor(name);
    }


    private AnimationState.AnimationStateAdapter listener = new AnimationState.AnimationStateAdapter(){
        @Override
        public void event(int trackIndex, Event event) {
            spineActor.setPause(true);
            GameLogic.showBoss();
        }

        @Override
        public void complete(int trackIndex, int loopCount) {
            remove();
        }
    };

    @Override
    public void act(float delta) {
        super.act(delta);
        // Follows the shared horizontal offset every frame, after the children have acted.
        setX(Tools.setOffX);
    }


    public void setPause() {
        spineActor.setPause(false);
    }
}
