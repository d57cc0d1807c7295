/*
 * Sets up a test screen for monster Spine skeletons, the monster-skill particle effects and bone
 * transform values. loadAssets queues eight consecutive monster Spine assets, the play UI pack,
 * three particle effects and a "gameData" entry whose loader runs GameData.initGameData. init then
 * builds a layered background, a button back to MenuScreen, an alien and an enemy from GameLogic,
 * and logs the transform of the enemy's "mouthB" bone. The particle created in init is stored in a
 * field, and gMouseMoved moves it to the pointer, so it relies on init having run first.
 */
package com.norsatia.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Array;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.Bone;
import com.norsatia.GMain;
import com.norsatia.core.transitions.GTransitionFade;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.core.xml.EnemyData;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.act.enemy.Enemy;
import com.norsatia.gameLogic.act.enemy.EnemyState;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.AutoBg;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.pak.PAK_ASSETS;

/**
 * 怪物Spine测试
 *
 */
public class MonsterScreen extends GScreen {

    @Override
    public void loadAssets() {

        // Adds i to SPINE_MOSTER_01, so the eight Spine ids must be consecutive: i = 7 loads
        // SPINE_MOSTER_01 + 7.
        for (int i = 0; i < 8; i++) {

            GAssetsManager.loadSpine(i + PAK_ASSETS.SPINE_MOSTER_01);
        }

        Tools.loadPackTextureRegion(PAK_ASSETS.PACK_PLAYUI);

        Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_GINGA_SKILL4);

        Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_MON_SKILL_A3);
        Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_MON_SKILL_A3A);

        // The custom loader runs GameData.initGameData as part of asset loading, before init calls
        // GameData.A_YH and GameLogic, and returns true as its load result.
        GAssetsManager.loadCustomData("gameData", new GAssetManagerImpl.GDataAssetLoad() {
            @Override
            public Object load(String fileName, FileHandle file) {
                GameData.initGameData();
                return true;
            }
        });
    }

    @Override
    public void init() {

        AutoBg.Bg skyBg = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG1_4));
        // The sky layer gets rate 0.5 and the mountain group gets rate 0, so the two layers of the
        // AutoBg are driven at different rates.
        skyBg.setRate(0.5f);

        AutoBg.BgGroup mountainBg = new AutoBg.BgGroup();
        mountainBg.setRate(0);

        AutoBg.Bg mountain3_Bg = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG1_3));

        AutoBg.Bg mountain1_Bg = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG1_0));
        mountain1_Bg.setPosition(95, 380);

        AutoBg.Bg mountain2_Bg = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG1_1));

        // The group takes its width from mountain3_Bg, and the other two mountain images are
        // placed at fixed offsets inside that width.
        mountainBg.setWidth(mountain3_Bg.getWidth());

        mountain2_Bg.setPosition(745, 384);

        ///设置组内图片顺序.
        mountainBg.add(
                mountain3_Bg,
                mountain1_Bg,
                mountain2_Bg
        );


        AutoBg autoBg = new AutoBg(900, skyBg, mountainBg);
        GameStage.addToLayer(GameLayer.bottom, autoBg);

        TextureButton button = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_ZHANDOU005));
        button.setPosition(760, 10);
        button.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // touchDown returns true, so this button claims the touch and swaps to MenuScreen
                // with a fade transition.
                GMain.getGMain().setScreen(new MenuScreen(), GTransitionFade.init(1));
                return true;
            }
        });
        GameStage.addToLayer(GameLayer.ui, button);

        // GameLogic is initialised before the createAlien and creatEnemy calls below.
        GameLogic.initGameLogic();

        Alien alien = GameLogic.createAlien(GameData.A_YH);
        alien.setPosition(700,340);
        GameLogic.addlien(alien);

        Enemy ene = GameLogic.creatEnemy(new EnemyData(2, 1,1,1));
        ene.setPosition(300, 340);
        ene.setAnimation(EnemyState.attack1, true);
        // attack1 is set as a looping animation and then stopped, so the enemy stays frozen in
        // that pose at 0.6 scale.
        ene.stop();
        ene.setScale(0.6f);
        GameStage.addToLayer(GameLayer.ui,ene);

        // Spine world values are only refreshed by updateWorldTransform, so this call comes before
        // the world fields of mouthB are read below.
        ene.getSkeleton().updateWorldTransform();

        // The skeleton must contain a bone named "mouthB": findBone returns null otherwise, and
        // the getters below would then throw.
        Bone mouthB = ene.getSkeleton().findBone("mouthB");
        // A to D are the bone's world transform matrix entries, and the next two lines log its
        // local and world rotation, scale and position.
        Gdx.app.debug("GDX", "MonsterScreen.init() A:" + mouthB.getA() +
                " B:" + mouthB.getB() +
                " C:" + mouthB.getC() +
                " D:" + mouthB.getD());
        Gdx.app.debug("GDX", "MonsterScreen.init() R:" + mouthB.getRotation() +
                " SX:" + mouthB.getScaleX() +
                " SY:" + mouthB.getScaleY() +
                " X:" + mouthB.getX() +
                " Y:" + mouthB.getY());
        Gdx.app.debug("GDX", "MonsterScreen.init() WRX:" + mouthB.getWorldRotationX() +
                " WRY:" + mouthB.getWorldRotationY() +
                " WSX:" + mouthB.getWorldScaleX() +
                " WSY:" + mouthB.getWorldScaleY() +
                " WSX:" + mouthB.getWorldSignX() +
                " WSY:" + mouthB.getWorldSignY() +
                " WX:" + mouthB.getWorldX() +
                " WY:" + mouthB.getWorldY());


        // The particle is created in the top layer's group at 400,200 and then kept in the
        // gameParticle field for gMouseMoved.
        system = new GParticleSystem(PAK_ASSETS.DATAPARTICAL_MON_SKILL_A3, 1, 2);
        gameParticle = system.create(GameLayer.top.getGroup(), 400, 200);
        gameParticle.setTransform(false);

        // A 50 by 50 box with origin and effect point both at 25,25 centres the emitter in the
        // actor's bounds.
        gameParticle.setSize(50, 50);
        gameParticle.setOrigin(25, 25);
        gameParticle.setEffectXY(25, 25);

        gameParticle.debug();

        Array<Integer> array = new Array<Integer>();
        array.contains(1, true);
    }

    GParticleSystem system;
    GameParticle gameParticle;

    @Override
    public boolean gMouseMoved(InputEvent event, float x, float y) {
        // Each mouse move places the particle at the pointer coordinates, then the event is still
        // passed to super.
        gameParticle.setPosition(x, y);
        return super.gMouseMoved(event, x, y);
    }

    /**
     * Returns a new 100 by 20 solid red RGBA texture. The pixmap is disposed right after the
     * Texture constructor uploads it, and the caller owns the texture and must dispose it.
     */
    public static Texture getPixmap(float rotation) {
        Pixmap unitPixmap = new Pixmap(100, 20, Pixmap.Format.RGBA8888);
        unitPixmap.setColor(Color.RED);
        unitPixmap.fill();

        Texture texture = new Texture(unitPixmap);
        unitPixmap.dispose();

        return texture;
    }

    @Override
    public void dispose() {
    }
}
