/*
 * Lets a user tune a screen shake by hand. Two sliders write the zf and cs fields, and both change
 * listeners rebuild the coloured text through showText. Pressing SPACE adds a repeated up-and-down
 * move sequence to the stage built from the current zf and cs. Pressing A spawns a hurt particle.
 * The screen also shows a background image and a markup label.
 */
package com.norsatia.screen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.SlideProgress;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.pak.PAK_ASSETS;

/**
 * @see 震动测试
 *
 */
public class ShakeScreen extends GScreen {

    @Override
    public void loadAssets() {

        GAssetsManager.loadSpine(PAK_ASSETS.SPINE_GINGA);
        GAssetsManager.loadSpine("moster_01");
        GAssetsManager.loadSpine("moster_02");
        GAssetsManager.loadSpine("Skill");


        Tools.loadTextureRegion(PAK_ASSETS.IMG_BG1_3);

        Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_ROLE_HURT2);
        Tools.loadPackTextureRegion(PAK_ASSETS.PACK_PLAYUI);
        GAssetsManager.loadBitmapFont("font/font1.fnt");

    }

    BitmapFont font;
    /**
     * Both sliders start from these values: zf is the pixel offset of each shake step and cs is
     * how many times the step sequence repeats.
     */
    private int zf = 5;
    private int cs = 3;
    @Override
    public void init() {

        new GParticleSystem(PAK_ASSETS.DATAPARTICAL_ROLE_HURT2);

        Image image = new Image(Tools.getImage(PAK_ASSETS.IMG_BG1_3));
        GameStage.addActor(image, GameLayer.bottom);

        font = GAssetsManager.getBitmapFont("font/font1.fnt");
        // Markup must be on for the font, or the [RED]...[] colour tags in showText and the label
        // would be drawn as plain text.
        font.getData().markupEnabled = true;
        final GTextActor textActor = new GTextActor(font);
        textActor.setText(showText(zf,cs));
        textActor.setPosition(200, 200);

        TextureRegionDrawable background = MenuScreen.getRegionDrawable(2, 10 , Color.RED);
        TextureRegionDrawable knob = MenuScreen.getRegionDrawable(10, 12, Color.WHITE);
        // The track and knob drawables are built once and shared by both slider styles.
        Slider.SliderStyle style = new Slider.SliderStyle(background, knob);


        // The amplitude slider spans 1 to 50 in steps of 1, and the repeat slider below spans 1 to
        // 10.
        final Slider zfSlider = new Slider(1, 50, 1, false, style);
        zfSlider.setValue(zf);
        zfSlider.setPosition(200, 300);
        final Slider csSlider = new Slider(1, 10, 1, false, style);
        csSlider.setValue(cs);
        csSlider.setPosition(200, 320);

        csSlider.addListener(new ChangeListener(){
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The int cast is exact because the step is 1. Each listener rebuilds the text
                // from both fields, so the label always shows both current values.
                cs = (int) csSlider.getValue();
                textActor.setText(showText(zf, cs));
            }
        });
        zfSlider.addListener(new ChangeListener(){
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                zf = (int) zfSlider.getValue();
                textActor.setText(showText(zf,cs));
            }
        });

        GameStage.addToLayer(GameLayer.top, zfSlider,csSlider,textActor);


        SlideProgress progress = new SlideProgress(
                Tools.getImage(PAK_ASSETS.IMG_SHEZHI010),
                Tools.getImage(PAK_ASSETS.IMG_SHEZHI002),
                Tools.getImage(PAK_ASSETS.IMG_SHEZHI003));
        progress.setMax(0, 1, 0.01f);
        progress.debugAll();
        progress.setPosition(250, 100);
        progress.setValue(0.5f);

        Label.LabelStyle labelStyle = new Label.LabelStyle(font, Color.WHITE);


        Label label = new Label("雷古曼，把太古教授之前做好的[RED]爆裂飞镖[][WHITE]\n拿出来！",labelStyle);
        label.setPosition(400, 100);
        label.setWrap(false);
        label.debug();
        GameStage.addToLayer(GameLayer.top, label);

    }

    /**
     * ZF and CS are placeholder tokens that showText replaces, and the [RED]...[] pairs colour the
     * numbers.
     */
    private final String context = "振幅:[RED]ZF[]像素\n次数:[RED]CS[]次";

    private String showText(int amplitude,int times){
        // ZF is replaced first, then CS. For example, showText(5, 3) puts 5 in the first line and
        // 3 in the second, each inside its [RED]...[] pair.
        return context.replace("ZF", String.valueOf(amplitude)).replace("CS", String.valueOf(times));
    }

    @Override
    public boolean gKeyDown(int keycode) {
        switch (keycode) {
            case Keys.A:
                // A spawns the ROLE_HURT2 particle at 400,200 in the sprite layer's group.
                GameAssist.addParticle(PAK_ASSETS.DATAPARTICAL_ROLE_HURT2, GameLayer.sprite.getGroup(), 400, 200, true);
                break;
            case Keys.SPACE:
                // Stage.addAction attaches the action to the root actor. One cycle moves y by +zf,
                // -zf, -zf, +zf, so the net change is 0. With zf = 5 and cs = 3, this is 12 moves
                // of 0.015 s each, about 0.18 s, with a peak offset of 5 px. A second press while
                // a shake is running adds another net-zero action alongside it.
                GameStage.getStage().addAction(
                        Actions.repeat(cs,
                        Actions.sequence(
                                Actions.moveBy(0, zf, 0.015f, Interpolation.bounceOut),
                                Actions.moveBy(0, -zf, 0.015f, Interpolation.bounceOut),
                                Actions.moveBy(0, -zf, 0.015f, Interpolation.bounceOut),
                                Actions.moveBy(0, zf, 0.015f, Interpolation.bounceOut)
                        )));
                break;
        }

        // Every key, handled or not, is still passed on to super.
        return super.gKeyDown(keycode);
    }

    @Override
    public void dispose() {
    }

}
