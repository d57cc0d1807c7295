/*
 * Static helpers for the game scene: they build tip pop-ups, standard buttons, floating combat
 * numbers, flying coin and activity icons, particle effects and named colours. Most visual helpers
 * create an actor, attach a timed action sequence and add it to either GameLogic.numberUi or the
 * top layer of GameStage, so GameLogic.numberUi must already exist before they are called. The
 * shared state is two lazily cached fonts and the public combo counter `continuous`. iniContinuous
 * registers an event listener that reads and resets that counter. clearObject also resets the
 * counter, but it leaves the combo display alone.
 */
package com.norsatia.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Colors;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.norsatia.core.action.CHBezierToAction;
import com.norsatia.core.action.CustomActions;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.util.GTools;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.core.util.NinePatchActor;
import com.norsatia.gameLogic.act.event.DefaultData;
import com.norsatia.gameLogic.act.event.GEvent;
import com.norsatia.gameLogic.act.event.GEvents;
import com.norsatia.gameLogic.button.FreeActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.ActivityTable;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.group.FreeGroup;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.tools.Util;
import com.norsatia.pak.PAK_ASSETS;

public class GameAssist {
    /**
     * Loaded on the first call to getBitmapFont1 and reused after that.
     */
    private static BitmapFont bitmapFont;
    /**
     * Cached apart from bitmapFont and filled on the first call to getBitmapFontSkill.
     */
    private static BitmapFont bitmapFontSkill;
    /**
     * Combo count read by the event handler in iniContinuous. That handler resets it to 0 on event
     * what == 1, and clearObject also sets it to 0.
     */
    public static int continuous = 0;

    /**
     * The 60-pixel borders on every side keep the frame corners unscaled while w and h stretch
     * only the middle strips, so w and h should be at least 120 to leave the corners whole.
     */
    public static NinePatchActor creatNinePatch(float w, float h) {
        TextureRegion ninePatchRegion = new TextureRegion(Tools.getImage(PAK_ASSETS.IMG_NINE_FRAME));
        NinePatch patch = NinePatchActor.creatNinePatch(ninePatchRegion, 60, 60, 60, 60);
        return new NinePatchActor(patch, 0, 0, w, h);
    }

    /**
     * Same as creatNinePatch but uses the inner frame image with 30-pixel borders, so sizes below
     * 60 in either direction leave no room for the stretchable centre.
     */
    public static NinePatchActor creatNinePatchSmal(float w, float h) {
        TextureRegion ninePatchRegion = new TextureRegion(Tools.getImage(PAK_ASSETS.IMG_NINE_INNER));
        NinePatch patch = NinePatchActor.creatNinePatch(ninePatchRegion, 30, 30, 30, 30);
        return new NinePatchActor(patch, 0, 0, w, h);
    }

    /**
     * Lazy single load: the first call fetches the font from GAssetsManager and later calls return
     * the same instance.
     */
    public static BitmapFont getBitmapFont1() {
        if (bitmapFont == null) {
            bitmapFont = GAssetsManager.getBitmapFont("font/font1.fnt");
        }
        return bitmapFont;
    }
    /**
     * Spawns one activity icon that arcs away from (x, y) in two legs, but only when PopUp reports
     * an activity. dir sets the horizontal direction of the flight: a positive dir moves the icon
     * towards smaller x and a negative dir towards larger x.
     */
    public static void  addActivitys(float x, float y,int dir) {
        if(!PopUp.isActivity()) {
            return;
        }
        int activity = getActivtiy();
        // getActivtiy returns -1 when every weight is zero. Indices above 3 are also rejected, so
        // only the first four activity images can be shown.
        if (activity < 0 || activity > 3) {
            return;
        }
        GameLogic.setActivity(activity);
        // Relies on the activity images sitting at consecutive indices that start at
        // IMG_ACTIVITY001.
        int imageIndex = activity + PAK_ASSETS.IMG_ACTIVITY001;
        // MathUtils.random(int, int) is inclusive, so each offset is a whole number from -30 to
        // 40.
        float ax = x + MathUtils.random(-30, 40);
        float ay = y + MathUtils.random(-30, 40);
        FreeGroup freeGroup = FreeGroup.group();
        FreeActor actor = FreeActor.createTextureActor(Tools.getImage(imageIndex));
        GameParticle shine = GameAssist.getParticel(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_LIGHT, 1, 2);//高光
        shine.scaleEffect(0.3f, 0.3f);
        shine.setPosition(20, 22);
        freeGroup.addActor(shine);
        freeGroup.addActor(actor);
        freeGroup.setPosition(ax, ay);
        // Trace with dir = 1 and ax = 100: the first leg goes through x 45 then 0, and the second
        // leg through x -10 then -35. The y values dip by 120 and 80 between the stops.
        Vector2 v1 = new Vector2(ax - dir * 55, ay - 120f);
        Vector2 v2 = new Vector2(ax - dir * 100, ay);
        Vector2 v3 = new Vector2(ax - dir * 110, ay - 80f);
        Vector2 v4 = new Vector2(ax - dir * 135, ay);
        // A two-point Bezier is a straight segment, so each leg is a line between its two points.
        Bezier<Vector2> bezierParam = new Bezier<Vector2>(v1, v2);
        Bezier<Vector2> bezierParamB = new Bezier<Vector2>(v3, v4);
        float time = MathUtils.random(0.5f, 0.8f);
        // The second leg takes half the time of the first. The last custom action runs only after
        // both legs have finished.
        freeGroup.addAction(Actions.sequence(CHBezierToAction.action(bezierParam, time, Interpolation.linear),
                CHBezierToAction.action(bezierParamB, time / 2, Interpolation.linear), CustomActions.FreeActor()));
        GameLogic.numberUi.addActor(freeGroup);
    }

    /**
     * Picks a weighted random index from the activity table of the current chapter. The index is
     * returned with a probability equal to its weight divided by the total.
     */
    private static int getActivtiy() {
        int chapter = SelectInfo.rankToChapter(GameLogic.getRank());
        int[] probability = ActivityTable.getActivity(chapter);
        int sum = 0;
        for (int i = 0; i < probability.length; i++) {
            sum += probability[i];
        }
        int activity = -1;
        // An empty table or all-zero weights would make MathUtils.random(1, 0) meaningless, so -1
        // is returned before that call.
        if (sum == 0) {
            return activity;
        }
        // Walks the running total until it reaches the roll. Worked example with weights {2, 0,
        // 3}: a roll of 1 or 2 returns 0, and a roll of 3, 4 or 5 returns 2. Index 1 is never
        // returned, because its zero weight does not raise the running total.
        int random = MathUtils.random(1, sum);
        sum = 0;
        for (int i = 0; i < probability.length; i++) {
            sum += probability[i];
            if (sum >= random) {
                activity = i;
                break;
            }
        }
        return activity;
    }

    /**
     * Lazy load like getBitmapFont1, but stored in its own field, so the two getters hold separate
     * references.
     */
    public static BitmapFont getBitmapFontSkill() {
        if (bitmapFontSkill == null) {
            bitmapFontSkill = GAssetsManager.getBitmapFont("font/font1.fnt");
        }
        return bitmapFontSkill;
    }

    /**
     * Default tip position of (424, 160), which is also used by tip(String).
     */
    public static void tip(TextureRegion region) {
        tip(region, 424, 160);
    }

    /**
     * Centres the image on (x, y) and plays the shared tip animation from upaAction on the top
     * stage layer.
     */
    public static void tip(TextureRegion region, float x, float y) {
        FreeActor actor = FreeActor.createTextureActor(region);
        actor.setPosition(x, y, Align.center);
        actor.addAction(GameAssist.upaAction());
        GameStage.addToLayer(GameLayer.top, actor);
    }

    /**
     * Tip showing a number that counts from star to end over 0.5 s. The digits sit at a fixed
     * offset of (147, 11) inside the IMG_TIP03 background.
     */
    public static void tip(int star, int end, float x, float y) {
        FreeGroup freeGroup = FreeGroup.group();
        FreeActor actor = FreeActor.createTextureActor(Tools.getImage(PAK_ASSETS.IMG_TIP03));
        freeGroup.addActor(actor);
        // The group is sized to the background so that Align.center in the next line centres the
        // whole tip on (x, y).
        freeGroup.setSize(actor.getWidth(), actor.getHeight());
        freeGroup.setPosition(x, y, Align.center);
        GNumSprite numSprite = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_TIP05), star, -4, (byte) 0);
        numSprite.setWidth(60f);
        numSprite.setPosition(147f, 11f);
        numSprite.addAction(Util.changeNumAction(numSprite, star, end, 0.5f));
        freeGroup.addActor(numSprite);
        freeGroup.addAction(GameAssist.upaAction());
        GameStage.addToLayer(GameLayer.top, freeGroup);
    }

    public static void tip(String str) {
        tip(str, 424, 160);
    }

    /**
     * Text tip: the label fills the lower half of the background height, is raised 15 pixels and
     * is centred horizontally.
     */
    public static void tip(String str, float x, float y) {
        FreeGroup freeGroup = FreeGroup.group();
        FreeActor actor = FreeActor.createTextureActor(Tools.getImage(PAK_ASSETS.IMG_TIP07));
        freeGroup.addActor(actor);
        freeGroup.setSize(actor.getWidth(), actor.getHeight());
        freeGroup.setPosition(x, y, Align.center);
        GTextActor gTextActor = new GTextActor(getBitmapFont1());
        gTextActor.setSize(actor.getWidth(), actor.getHeight() / 2);
        gTextActor.setAlignment(Align.center);
        gTextActor.setY(15);
        gTextActor.setText(str);
        freeGroup.addActor(gTextActor);
        freeGroup.addAction(GameAssist.upaAction());
        GameStage.addToLayer(GameLayer.top, freeGroup);
    }

    /**
     * The listener only plays a sound. Other click handling has to be added by the caller.
     */
    public static TextureButton getAllClose() {
        TextureButton close = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_CLOSE), true, 1.1f);
        close.setName("close");
        close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playBlack();
            }
        });
        return close;
    }

    public static TextureButton getCloseButton() {
        TextureButton close = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_CHA), true, 1.1f);
        close.setName("close");
        close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playBlack();
            }
        });
        // Hidden for the first second. scene2d does not hit-test invisible actors, so the button
        // cannot be clicked until the delayed run action shows it.
        close.setVisible(false);
        close.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                close.setVisible(true);
            }
        })));
        return close;
    }

    public static TextureButton getSureButton() {
        TextureButton sure = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_GOU), true, 1.1f);
        sure.setName("sure");
        sure.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playBlack();
            }
        });
        return sure;
    }

    /**
     * Adds two particle effects. The finger effect sits at 2 * width / 4, which is the horizontal
     * centre, the same x that addButtonParticle uses.
     */
    public static TouchButton getBuyButton() {
        TouchButton button = new TouchButton(GameAssist.region(PAK_ASSETS.IMG_GOUMAI1), GameAssist.region(PAK_ASSETS.IMG_GOUMAI2));
        button.setName("buy");
        GameAssist.addButtonParticle(button);
        GameAssist.addParticle(PAK_ASSETS.DATAPARTICAL_UI_TEACH_FINGER, button, 2 * button.getWidth() / 4, button.getHeight() / 2, 1, 10);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playBuyButton();
            }
        });
        return button;
    }

    /**
     * Same layout as getBuyButton with the "buy now" images and its own name.
     */
    public static TouchButton getImmediatelyBuyButton() {
        TouchButton button = new TouchButton(GameAssist.region(PAK_ASSETS.IMG_LIJIGOUMAI1), GameAssist.region(PAK_ASSETS.IMG_LIJIGOUMAI2));
        button.setName("immediately buy");
        GameAssist.addButtonParticle(button);
        GameAssist.addParticle(PAK_ASSETS.DATAPARTICAL_UI_TEACH_FINGER, button, 2 * button.getWidth() / 4, button.getHeight() / 2, 1, 10);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playBuyButton();
            }
        });
        return button;
    }

    public static TouchButton getReceiveButton() {
        TouchButton button = new TouchButton(GameAssist.region(PAK_ASSETS.IMG_LIJILINGQU1), GameAssist.region(PAK_ASSETS.IMG_LINQU2));
        button.setName("receive");
        GameAssist.addButtonParticle(button);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playButton();
            }
        });
        return button;
    }

    public static TouchButton getMi1Button() {
        // The same region is used for both states, so pressing does not change the image.
        TouchButton button = new TouchButton(GameAssist.region(PAK_ASSETS.IMG_MI1), GameAssist.region(PAK_ASSETS.IMG_MI1));
        button.setName("IMG_MI1");
        GameAssist.addButtonParticle(button);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playButton();
            }
        });
        return button;
    }

    public static TouchButton getCancel() {
        TouchButton button = new TouchButton(GameAssist.region(PAK_ASSETS.IMG_QUXIAO1), GameAssist.region(PAK_ASSETS.IMG_QUXIAO2));
        button.setName("cancel");
        GameAssist.addButtonParticle(button);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playButton();
            }
        });
        return button;
    }

    /**
     * Adds the default button effect at the centre of the button. The particle system for that
     * index is created with capacity 1 and max 10 only if it does not exist yet.
     */
    public static void addButtonParticle(Group button) {
        GameAssist.addParticle(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN9, button, button.getWidth() / 2, button.getHeight() / 2, 1, 10);
    }

    public static void addButtonParticle(int particleIndex, Group button) {
        GameAssist.addParticle(particleIndex, button, button.getWidth() / 2, button.getHeight() / 2, 1, 10);
    }

    public static void addBuySuccess(Group stage) {
    }

    public static TextureRegion region(int resId) {
        return Tools.getImage(resId);
    }

    /**
     * Shared tip animation: y moves by -80 over 0.5 s, then alpha fades to 0 over 0.4 s, then the
     * final custom action runs at 0.9 s.
     */
    private static Action upaAction() {
        Action moveBy = Actions.moveBy(0, -80, 0.5f, Interpolation.linear);
        Action alpha = Actions.alpha(0, 0.4f);
        return Actions.sequence(moveBy, alpha, CustomActions.FreeActor());
    }

    /**
     * Repeats forever: wait 2.5 s, then rotate to 22 degrees while moving 12 down by y over 0.4 s.
     * rotateTo is absolute, so later repeats only re-settle the angle unless something else
     * changes the rotation.
     */
    public static Action shakeAction() {
        Action rotate = CustomActions.rotateTo(22f, 0.4f, CustomActions.damp3);
        Action up = CustomActions.goBy(0, -12, 0.4f, CustomActions.damp3);
        return Actions.repeat(-1, Actions.delay(2.5f, Actions.parallel(rotate, up)));
    }

    /**
     * Like shakeAction but with rotation only and a 2 s delay between repeats.
     */
    public static Action shakeAction2() {
        Action rotate = CustomActions.rotateTo(22f, 0.4f, CustomActions.damp3);
        return Actions.repeat(-1, Actions.delay(2f, rotate));
    }

    public static void iniContinuous() {
        // act resets x every frame, so the combo display follows changes to Tools.setOffX. Any x
        // set from outside is overwritten.
        final Group continuousGroup = new Group() {
            @Override
            public void act(float delta) {
                super.act(delta);
                setX(723f + Tools.setOffX);
            }
        };
        TextureActor text = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_ZHANDOU008));
        text.setPosition(44f, 30f);
        continuousGroup.addActor(text);
        final GNumSprite numSprite = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_ZHANDOU010),
                47, -3, (byte) 6);
        numSprite.setPosition(33f, 29f);
        continuousGroup.addActor(numSprite);
        continuousGroup.setY(105f);
        continuousGroup.setSize(120, 70f);
        // The origin is centred so that the scale pulse in the event handler grows around the
        // middle of the 120x70 box.
        continuousGroup.setOrigin(Align.center);
        continuousGroup.setVisible(false);
        GameLogic.numberUi.addActor(continuousGroup);
        // Listens on event 3. A what value of 0 refreshes the display and a value of 1 resets the
        // combo. Other what values are ignored.
        GEvent gameEvent = GEvent.event(3);
        gameEvent.setExecute(new GEvent.Execute<DefaultData>() {
            @Override
            public void execute(DefaultData eventData) {
                switch (eventData.what) {
                    case 0:
                        // The combo is shown only from 3 upward. clearActions restarts the 1.4x
                        // pulse (0.2 s up, 0.1 s back) on each new hit, so pulses do not pile up.
                        if (continuous >= 3) {
                            continuousGroup.setVisible(true);
                            numSprite.setNum(continuous);
                            continuousGroup.clearActions();
                            continuousGroup.addAction(Actions.sequence(Actions.scaleTo(1.4f, 1.4f, 0.2f), Actions.scaleTo(1f, 1f, 0.1f)));
                        }
                        break;
                    case 1://计数清零
                        continuous = 0;
                        continuousGroup.setVisible(false);
                        break;
                }
            }
        });
        GEvents.addEvent(gameEvent);
    }

    /**
     * Crit popup: the label and the damage digits are laid out by buildNumber. The group scales to
     * 1.4 over 0.3 s, back to 1 over 0.3 s, shifts y by -40 over 0.3 s and then runs the final
     * custom action.
     */
    public static void addCritNumber(int hp, float x, float y) {
        FreeActor critTexture = FreeActor.createTextureActor(Tools.getImage(PAK_ASSETS.IMG_ZHANDOU009));
        GNumSprite critNumber = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_ZHANDOU011), hp, 0,
                (byte) 0);
        FreeGroup critGroup = buildNumber(critTexture, critNumber);
        critGroup.setOrigin(Align.center);
        critGroup.addAction(Actions.sequence(Actions.scaleTo(1.4f, 1.4f, 0.3f), Actions.scaleTo(1f, 1f, 0.3f),
                Actions.moveBy(0, -40f, 0.3f), CustomActions.FreeActor()));
        critGroup.setPosition(x, y);
        GameLogic.numberUi.addActor(critGroup);
    }

    /**
     * Only the counter is reset. The combo group keeps its visibility until the next event 3
     * arrives.
     */
    public static void clearObject() {
        continuous = 0;
    }

    /**
     * Puts the number to the right of the texture and sizes the group to their total width and
     * larger height. Worked example: a 40x30 texture with an 80x50 number puts the number at x 40,
     * gives a 120x50 group and moves the texture up to y 20.
     */
    private static FreeGroup buildNumber(TextureActor textureActor, GNumSprite numSprite) {
        float textureHeight = textureActor.getHeight();
        float textureWidth = textureActor.getWidth();
        numSprite.setPosition(textureWidth, 0);
        textureWidth += numSprite.getWidth();
        float numberHeight = numSprite.getHeight();
        // When the number is taller, the texture is raised so that the tops of both line up.
        if (textureHeight < numberHeight) {
            textureActor.setY(numberHeight - textureHeight);
            textureHeight = numberHeight;
        }
        FreeGroup freeGroup = FreeGroup.group();
        freeGroup.setSize(textureWidth, textureHeight);
        freeGroup.addActor(textureActor);
        freeGroup.addActor(numSprite);
        return freeGroup;
    }

    public static void addExpNumber(int exp, float x, float y) {
        FreeActor expTexture = FreeActor.createTextureActor(Tools.getImage(PAK_ASSETS.IMG_NUMBER_EXP01));
        GNumSprite expNumber = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_NUMBER_EXP), "+" + exp,
                "+", 0, (byte) 0);
        FreeGroup expGroup = buildNumber(expTexture, expNumber);
        // Subtracts half the group width so the label and number are centred horizontally on x.
        expGroup.setPosition(x - expGroup.getWidth() / 2, y);
        expGroup.addAction(Actions.sequence(Actions.delay(0.4f), Actions.moveBy(0, -50f, 0.3f), CustomActions.FreeActor()));
        GameLogic.numberUi.addActor(expGroup);
    }

    public static void addHitNumber(int hp, float x, float y, boolean isEnemy) {
        // isEnemy chooses which digit image to use. The number stays still for 0.4 s and then
        // moves 50 in negative y.
        GNumSprite hitNumber = GNumSprite.getNumSprite(Tools.getImage(isEnemy ? PAK_ASSETS.IMG_NUMBER_SHANGHAI01 : PAK_ASSETS.IMG_NUMBER_SHANGHAI),
                String.valueOf(hp), "-", 0, (byte) 4);
        hitNumber.setPosition(x, y);
        hitNumber.addAction(Actions.sequence(Actions.delay(0.4f), Actions.moveBy(0, -50f, 0.3f), CustomActions.FreeActor()));
        GameLogic.numberUi.addActor(hitNumber);
    }

    /**
     * Spawns num coins, so zero or a negative num spawns none. Each coin gets a random integer
     * offset from -30 to 30 and its own duration, and then follows the same two-leg path and dir
     * rule as addActivitys.
     */
    public static void addGold(int num, float x, float y, int dir) {
        for (int i = 0; i < num; i++) {
            float ax = x + MathUtils.random(-30, 30);
            float ay = y + MathUtils.random(-30, 30);
            FreeActor actor = FreeActor.createTextureActor(Tools.getImage(PAK_ASSETS.IMG_ZHANDOU066));
            actor.setPosition(ax, ay);
            Vector2 v1 = new Vector2(ax - dir * 55, ay - 120f);
            Vector2 v2 = new Vector2(ax - dir * 100, ay);
            Vector2 v3 = new Vector2(ax - dir * 110, ay - 80f);
            Vector2 v4 = new Vector2(ax - dir * 135, ay);
            Bezier<Vector2> bezierParam = new Bezier<Vector2>(v1, v2);
            Bezier<Vector2> bezierParamB = new Bezier<Vector2>(v3, v4);
            float time = MathUtils.random(0.5f, 0.8f);
            actor.addAction(Actions.sequence(CHBezierToAction.action(bezierParam, time, Interpolation.linear),
                    CHBezierToAction.action(bezierParamB, time / 2, Interpolation.linear), CustomActions.FreeActor()));
            GameLogic.numberUi.addActor(actor);
        }
    }

    /**
     * Returns an action, it does not attach one. The action runs a three-point Bezier through
     * points up to 180 in x and 220 below y while turning -360 degrees, both over 0.5 s.
     */
    public static Action getBoxAction(float x, float y) {
        Vector2 v2 = new Vector2(60f + x, y - 220f);
        Vector2 v3 = new Vector2(120f + x, y - 220f);
        Vector2 v4 = new Vector2(180f + x, y);
        Bezier<Vector2> bezierParam = new Bezier<Vector2>(v2, v3, v4);
        return Actions.parallel(CHBezierToAction.action(bezierParam, 0.5f, Interpolation.linear),
                Actions.rotateBy(-360f, 0.5f));
    }

    /**
     * Unlike the other overloads this one does not create a missing system. An unregistered index
     * reaches the GParticleSystem overload as null, which logs an error and returns null.
     */
    public static GameParticle addParticle(int particleIndex, Group group, float x, float y, boolean loop) {
        return addParticle(GParticleSystem.getGParticleSystem(particleIndex), group, x, y, loop);
    }

    /**
     * Uses capacity 1 and max 1 only when the system for this index does not exist yet.
     */
    public static GameParticle addParticle(int particleIndex, Group group, float x, float y) {
        return getParticleSystem(particleIndex, 1, 1).create(group, x, y);
    }

    public static GameParticle addParticle(int particleIndex, Group group, float x, float y,int initialCapacity,int max) {
        return getParticleSystem(particleIndex, initialCapacity, max).create(group, x, y);
    }

    /**
     * Creates the particle at (x, y) without attaching it to a group.
     */
    public static GameParticle getParticel(int particleIndex, float x, float y, int initialCapacity, int max) {
        return getParticleSystem(particleIndex, initialCapacity, max).create(x,y);
    }
    public static GameParticle getParticel(int particleIndex, float x, float y) {
        return getParticleSystem(particleIndex, 1, 1).create(x,y);
    }
    /**
     * Creates a particle with no position or parent. addActivitys sets its position and adds it to
     * a group itself.
     */
    public static GameParticle getParticel(int particleIndex, int initialCapacity, int max) {
        return getParticleSystem(particleIndex, initialCapacity, max).create();
    }
    public static GParticleSystem getParticleSystem(int particleIndex) {
        return getParticleSystem(particleIndex, 1, 1);
    }

    /**
     * Returns the registered system for the index and creates one only when none exists.
     * initialCapacity and max therefore take effect only on the first call for an index, and later
     * calls with other values get the earlier system.
     */
    public static GParticleSystem getParticleSystem(int particleIndex,int initialCapacity,int max) {
        GParticleSystem gParticleSystem = GParticleSystem.getGParticleSystem(particleIndex);
        if (gParticleSystem == null) {
            gParticleSystem = new GParticleSystem(particleIndex,initialCapacity,max);
        }
        return gParticleSystem;
    }
    /**
     * Sets loop on the shared system itself, so the setting also covers later particles created
     * from the same system. A null group creates a free particle at (x, y) instead of adding it to
     * a group.
     */
    public static GameParticle addParticle(GParticleSystem gs, Group group, float x, float y, boolean loop) {
        GameParticle particle;
        if (gs != null) {
            gs.setLoop(loop);
            particle = group == null ? gs.create(x, y) : gs.create(group, x, y);
        } else {
            Gdx.app.error("GDX", "GameLogic.addParticle() gs==null");
            particle = null;
        }
        return particle;
    }

    /**
     * Registers named colours in libGDX Colors under these keys so that text markup can refer to
     * them by name. The values are converted by GTools.getColor.
     */
    public static void initColos() {
        Colors.put("SN",GTools.getColor(-33597441));
        Colors.put("CD",GTools.getColor(-357892097));
        Colors.put("GD",GTools.getColor(-1));
        Colors.put("NL",GTools.getColor(-637577217));
        Colors.put("JC",GTools.getColor(1761213439));
    }
    /**
     * Reads color as packed RGBA8888, one byte per channel from the high byte down. Worked
     * example: 0x80FF0040 gives r 0.502, g 1, b 0 and a 0.251.
     */
    public static Color getColor(int color){
        // ~0x00ffffff is 0xff000000. The unsigned shift >>> keeps the red byte positive when the
        // int is negative, where >> would sign-extend it.
        float r = (( (~0x00ffffff) & color ) >>> 24 ) / 255.0f;
        float g = ((  (0x00ff0000) & color ) >>> 16 ) / 255.0f;
        float b = ((  (0x0000ff00) & color ) >>> 8 ) / 255.0f;
        float a = (  (0x000000ff) & color  ) / 255.0f;
        return new Color(r,g,b,a);
    }
}
