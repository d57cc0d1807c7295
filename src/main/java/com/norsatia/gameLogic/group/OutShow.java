/*
 * Plays one of five Spine entrance animations over a backdrop image, then runs an optional
 * callback and removes itself when the animation completes. setRunnable must be called before
 * completion for the callback to run.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.AnimationState;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.pak.PAK_ASSETS;
import com.norsatia.GMain;

public class OutShow extends Group{

    protected TextureActor bgActor;
    private SpineActor spineActor;
    /**
     * initUI indexes this array directly, so id must be 0 to 4.
     */
    private String[] animationName = {"ACTyh", "ACTsl", "ACTmbys", "ACTdj", "ACTaks"};
    private Runnable runnable;

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    public void initUI(int id){
        clear();
        setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        bgActor = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_BACK));
        addActor(bgActor);

        spineActor = new SpineActor("ACTChuChang");
        spineActor.setPosition(424, 240);
        spineActor.addStateListener(listener);
        spineActor.setAnimation(0, animationName[id], false);
        addActor(spineActor);
    }

    private AnimationState.AnimationStateAdapter listener = new AnimationState.AnimationStateAdapter(){
        @Override
        public void complete(int trackIndex, int loopCount) {
            // The callback runs before remove, while the group is still attached to its parent.
            if (runnable != null) {
                runnable.run();
            }
            remove();
        }
    };
}
