/*
 * Lets a tester fire the alien's four skill animations together with matching effects from the
 * "Skill" skeleton. Keys A to F set the alien's skill state and the "gingaSkill" animation of the
 * same number. Skill's "effects" event swaps in a fresh one-shot particle and, one delay unit
 * later, shows the background again. gKeyDown hides that background for skill 4. The alien's
 * complete listener sends it back to idle, and a progress actor counts down from 100 on a
 * half-second timer while logging its changes. The fields autoBg, system and gameParticle are
 * shared by init, the Spine event callback and gKeyDown.
 */
package com.norsatia.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.Actors.GSimpleAction;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Event;
import com.norsatia.GMain;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.core.transitions.GTransitionFade;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.act.alien.AlienState;
import com.norsatia.gameLogic.button.AttackButton;
import com.norsatia.gameLogic.button.GProgressActor;
import com.norsatia.gameLogic.button.MoveButton;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.AutoBg;
import com.norsatia.gameLogic.listener.CheckUpListener;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.tools.Rule;
import com.norsatia.pak.PAK_ASSETS;

/**
 *
 * 测试技能效果
 *
 */
public class TestSkillScreen extends GScreen {

    @Override
    public void loadAssets() {
        // The "Skill" Spine asset queued here is the one SpineActor loads by name in init.
        GAssetsManager.loadSpine(PAK_ASSETS.SPINE_GINGA);
        GAssetsManager.loadSpine("moster_01");
        GAssetsManager.loadSpine("moster_02");
        GAssetsManager.loadSpine("Skill");

        Tools.loadParticleEffect(PAK_ASSETS.DATAPARTICAL_GINGA_SKILL4);

        Tools.loadPackTextureRegion(PAK_ASSETS.PACK_PLAYUI);

        // Runs GameData.initGameData during loading, before init uses GameData.A_YH to create the
        // alien.
        GAssetsManager.loadCustomData("gameData", new GAssetManagerImpl.GDataAssetLoad(){
            @Override
            public Object load(String fileName, FileHandle file) {
                GameData.initGameData();
                return true;
            }});
    }

    private Alien alien;
    private SpineActor skill;
    Rule rule;
    @Override
    public void init() {

        AutoBg.Bg skyBg = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG1_4));
        skyBg.setRate(0.5f);

        AutoBg.BgGroup mountainBg = new AutoBg.BgGroup();
        mountainBg.setRate(0);

        AutoBg.Bg mountain3_Bg = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG1_3));

        AutoBg.Bg mountain1_Bg = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG1_0));
        mountain1_Bg.setPosition(95, 380);

        AutoBg.Bg mountain2_Bg = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG1_1));

        mountainBg.setWidth(mountain3_Bg.getWidth());

        mountain2_Bg.setPosition(745, 384);

        ///设置组内图片顺序.
        mountainBg.add(
                mountain3_Bg,
                mountain1_Bg,
                mountain2_Bg
        );

        // This is the field, not a local, because the effects callback and gKeyDown both toggle
        // its visibility.
        autoBg = new AutoBg(900, skyBg, mountainBg);
        GameStage.addToLayer(GameLayer.bottom, autoBg);

        rule = new Rule();
        rule.setShowPostion(440, 400);
        GameStage.addToLayer(GameLayer.max, rule);


        AttackButton button = new AttackButton(Tools.getImage(PAK_ASSETS.IMG_ZHANDOU016));
        button.setPosition(300, 300);
        button.setCheckuplistener(new CheckUpListener.CheckUpAdapter() {
			@Override
			public void up(InputEvent event, float x, float y, int pointer, int button) {

			}
		});

        MoveButton moveButton = new MoveButton(Tools.getImage(PAK_ASSETS.IMG_ZHANDOU018), Tools.getImage(PAK_ASSETS.IMG_ZHANDOU019), Tools.getImage(PAK_ASSETS.IMG_ZHANDOU017));
        moveButton.setPosition(10, 360);

        // The particle system is kept in a field so the "effects" event handler can create
        // particles from it.
        system = new GParticleSystem(PAK_ASSETS.DATAPARTICAL_GINGA_SKILL4, 1,10);


        alien = GameLogic.createAlien(GameData.A_YH);

        alien.setAnimation(AlienState.idle, true);
        alien.setPosition(424, 340);
        // Spine calls complete at the end of each loop. Any non-idle animation, such as a looping
        // skill, is therefore replaced by a non-looping idle after its first pass. Once idle is
        // set, later completes change nothing.
        alien.addStateListener(new AnimationState.AnimationStateAdapter() {
            @Override
            public void complete(int trackIndex, int loopCount) {
                if (!alien.isState(AlienState.idle)) {
                    alien.setAnimation(AlienState.idle, false);
                }
            }
        });
        // World values are refreshed before the world position of bone "X" is read. The skeleton
        // needs a bone named "X", or the second log line would throw.
        alien.getSkeleton().updateWorldTransform();
        Bone boneX = alien.getSkeleton().findBone("X");
        Gdx.app.debug("GDX", "TestSkillScreen.init() " + (boneX == null));
        Gdx.app.debug("GDX", "TestSkillScreen.init() " + boneX.getWorldX() + " " + boneX.getWorldY());

        // The skill actor sits at the alien's position, 424,340, so its effects overlay the alien.
        // It starts on a non-looping "stand".
        skill = new SpineActor("Skill");
        skill.setPosition(424, 340);
        skill.setAnimation(0, "stand", false);
        skill.addStateListener(new AnimationState.AnimationStateAdapter() {
            @Override
            public void event(int trackIndex, Event event) {
                String name = event.getData().getName();

                if ("effects".equals(name)) {
                    // The previous particle is removed before a new one is created, so only the
                    // newest effect particle stays in the ui layer.
                    GameStage.removeActor(GameLayer.ui, gameParticle);
                    gameParticle = system.create(440, 280);
                    gameParticle.setLoop(false);
                    System.out.println("TestSkillScreen.init().new AnimationStateAdapter() {...}.event()" + System.currentTimeMillis());
                    // Once the delay ends, the action makes autoBg visible again, which undoes the
                    // hiding done by skill 4. This runs on every "effects" event, whichever skill
                    // fired it.
                    gameParticle.addAction(Actions.delay(1, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            autoBg.setVisible(true);
                            return true;
                        }
                    })));
                    GameStage.addToLayer(GameLayer.ui, gameParticle);
                }
            }
        });

        // The alien and the skill actor are added together after all their listeners are attached.
        GameStage.addToLayer(GameLayer.ui, alien, skill);

        //返回菜单
        TextureButton backButton = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_ZHANDOU005));
        backButton.setPosition(760, 10);
        backButton.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returns true to claim the touch and switches to MenuScreen with a fade
                // transition.
                GMain.getGMain().setScreen(new MenuScreen(), GTransitionFade.init(1));
                return true;
            }
        });
        GameStage.addToLayer(GameLayer.ui, backButton);

        AutoBg.Bg image = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_ZHANDOU006));
        AutoBg.Bg bg = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_ZHANDOU007));
        bg.setPosition(0, 10);
        bg.setCycle(true);
        AutoBg.BgGroup group = new AutoBg.BgGroup();
        group.setWidth(500);
        group.setHeight(30);

        group.add(
                image,
                bg
        );
        // The group moves at rate 1, the image inside it at 0.7 and the cycling strip at 1.
        group.setRate(1);
        image.setRate(0.7f);
        bg.setRate(1);

        final GProgressActor progressActor = new GProgressActor(Tools.getImage(PAK_ASSETS.IMG_ZHANDOU002), 0, 0,Tools.getImage(PAK_ASSETS.IMG_ZHANDOU021),
                Tools.getImage(PAK_ASSETS.IMG_ZHANDOU022), Tools.getImage(PAK_ASSETS.IMG_ZHANDOU023),Tools.getImage(PAK_ASSETS.IMG_ZHANDOU024),Tools.getImage(PAK_ASSETS.IMG_ZHANDOU025));
        progressActor.setFgXY(8, 20);
        progressActor.setLeft(true);
        // The progress bar's maximum is 100, which matches the starting count of the action below.
        progressActor.setMax(100);
        progressActor.setPosition(300, 200);
        progressActor.setChangeListener(new GProgressActor.ProgressChange() {
            @Override
            public void end() {
                Gdx.app.debug("GDX", "TestSkillScreen.init().new ProgressChange() {...}.end()");
            }

            @Override
            public void change(int currentFgIndex) {
                Gdx.app.debug("GDX", "TestSkillScreen.init().new ProgressChange() {...}.change() " + currentFgIndex);
            }
        });

        progressActor.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            // timer and count live in the action object, so they persist between frames.
            float timer = 0;
            int count = 100;
            @Override
            public boolean run(float delta, Actor actor) {
                timer += delta;
                // Once more than 0.5 of delta has built up, timer resets to 0 and any overshoot is
                // dropped. Then the current count is applied and count is decremented.
                if (timer > 0.5) {
                    timer = 0;
                    progressActor.setProgress(count);
                    count--;
                    Gdx.app.debug("GDX", "TestSkillScreen.init().new GActInterface() {...}.run()" + progressActor.getPercentX());
                }

                // count goes 100, 99, and so on, so setProgress is called with 100 down to -5 and
                // the result first becomes true after 106 ticks, about 53 or more time units.
                return count < -5;
            }
        }));

        GameStage.addToLayer(GameLayer.ui, progressActor);

    }
    AutoBg autoBg;

    GParticleSystem system;
    GameParticle gameParticle;

    @Override
    public boolean gKeyDown(int keycode) {
        // Every key reaches the rule first, including the skill keys.
        rule.setKeyDown(keycode);

        // A, S, D and F map to skillNumber 1 to 4 and skill1 to skill4. Any other key leaves skillNumber at 0,
        // so no animation starts. The default skill1 only applies to A.
        int skillNumber = 0;
        AlienState anima = AlienState.skill1;
        switch (keycode) {
            case Keys.A:
                skillNumber = 1;
                break;
            case Keys.S:
                anima = AlienState.skill2;
                skillNumber = 2;
                break;
            case Keys.D:
                anima = AlienState.skill3;
                skillNumber = 3;
                break;
            case Keys.F:
                anima = AlienState.skill4;
                skillNumber = 4;
                break;
        }
        if (skillNumber > 0 && skillNumber < 5) {
            // A key is ignored while the alien is in an unfinished animation whose name contains
            // "skill", so one skill can't cut off another.
            if (alien.getCurrentName().contains("skill") && !alien.isEnd()) {
                return super.gKeyDown(keycode);
            }
            if (skillNumber == 4) {
                // The background stays hidden until Skill's next "effects" event shows it again
                // after the delay.
                autoBg.setVisible(false);
            }

            // The alien animation is set to loop, but the complete listener replaces it with idle
            // after one pass.
            alien.setAnimation(anima, true);
            // The animation name is built from skillNumber, so F plays "gingaSkill4". Each of gingaSkill1
            // to gingaSkill4 must exist in the "Skill" skeleton.
            skill.setAnimation(0, "gingaSkill" + skillNumber, false);
        }
        // Keys that start a skill and keys that don't are both passed on to super.
        return super.gKeyDown(keycode);
    }

    @Override
    public void dispose() {
    }

}
