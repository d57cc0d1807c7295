/*
 * Runs a timed swipe phase on top of the battle. After initUI, act() waits 0.5 s and calls
 * start(), which attaches a gesture listener to the stage root, plays a full-screen particle and
 * calls gRunnable.start(true). While the phase lasts, pan events spaced at least 0.08 s apart
 * spawn slash particles rotated along the drag and set sliding when GameLogic.slidng reports a
 * hit. Five seconds later end() detaches the listener, passes sliding to gRunnable.end and removes
 * the group.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.constant.GRunnable;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.pak.PAK_ASSETS;

public class SlidingGroup extends UIFill{

    private float px, py;
    private GRunnable<Boolean> gRunnable;
    private GParticleSystem allScreen;
    /**
     * Shared by both phases: it counts to 0.5 s before start(), is reset there, and then counts to
     * TIME_END (5 s) before end().
     */
    private float timer = 0;
    private final int TIME_END = 5;
    private final float interval = 0.08f;
    /**
     * Grows only while the phase is active and is reset after each accepted pan, which limits
     * slash spawning to one per interval.
     */
    private float slidingTimer = 0;
    private GParticleSystem slashParticle;
    private boolean sliding = false;

    public void setRun(GRunnable<Boolean> run) {
        this.gRunnable = run;
    }

    @Override
    public void initUI() {
        // clear() drops children from a previous run so a reused instance starts empty; the flags
        // are reset so the 0.5 s delay runs again.
        clear();
        super.initUI();
        end = false;
        start = true;
        sliding = false;
        bgActor.getColor().a = 0.5f;
        textureActor = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_TIP04));
        textureActor.setPosition(424 -textureActor.getWidth()/2,40);
        textureActor.setOrigin(Align.center);

        addActor(textureActor);

        slashParticle = GameAssist.getParticleSystem(PAK_ASSETS.DATAPARTICAL_UI_BATTLE_BISHA,1,10);
        allScreen = GameAssist.getParticleSystem(PAK_ASSETS.DATAPARTICAL_UI_BATTLE_FIRE);
    }

    public void start(){
        if(gRunnable!=null){
            gRunnable.start(true);
        }
        Gdx.app.error("GDX", "SlidingGroup.start()");
        GameStage.getRoot().addListener(actorGestureListener);
        // Setting end marks the active phase, which starts the slidingTimer and the 5 s limit in
        // act().
        end = true;
        allScreen.create(this,424,240);
        Teaching.getTeaching().checkTeach(4, 18);

    }

    private void end(){
        // Cancelling the detector before removing the listener stops a pan that is still in
        // progress from delivering more events.
        actorGestureListener.getGestureDetector().cancel();
        GameStage.getRoot().removeListener(actorGestureListener);
        if(gRunnable!=null){
            gRunnable.end(sliding);
        }

        remove();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Re-applied every frame to keep the group at Tools.setOffX horizontally.
        setX(Tools.setOffX);
        timer+=delta;
        if(end){
            slidingTimer+=delta;
            if(timer >= TIME_END){
                timer = 0;
                end();
            }
        }
        if(start && timer >= 0.5f){
            timer = 0;
            start = false;
            start();
        }
    }
    private boolean end;
    private boolean start;
    TextureActor textureActor;
    ActorGestureListener actorGestureListener = new ActorGestureListener() {
        @Override
        public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
            px = x;
            py = y;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        }

        @Override
        public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {

            // Pans arriving sooner than interval after the last accepted one are dropped without
            // moving the reference point.
            if(slidingTimer >= interval){
                if (GameLogic.slidng(px, py, x, y)) {
                    sliding = true;
                }
                // The angle points from the current touch back to the previous one; for a drag 10
                // to the right (px - x = -10, py - y = 0) it gives 180 degrees.
                float cutAngle = MathUtils.atan2(py - y, px - x) * MathUtils.radiansToDegrees;
                GameParticle particle = slashParticle.create(GameLogic.getEffectFS(), x, y);
                particle.setRotation(cutAngle);

                px = x;
                py = y;
                slidingTimer = 0;
            }
        }
    };
}
