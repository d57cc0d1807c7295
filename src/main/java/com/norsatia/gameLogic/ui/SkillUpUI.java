/*
 * Builds and drives the hero skill-upgrade screen as the view half of a presenter pair. create()
 * rebuilds the whole panel: a sliding carousel of hero animations, a block of stat numbers and one
 * SkillItem row per skill id, then asks the presenter to load the selected hero. The presenter
 * answers through onShowView, which fills the stats and then requests every skill in turn, and
 * through onShowSkill, which fills the matching row. Picking a hero in the carousel, or pressing a
 * row's upgrade button, goes back to the presenter with the hero and skill ids, and upSuccess
 * plays an effect. One lazily created instance is shared, so roleId and the widgets persist
 * between openings.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.core.util.NinePatchActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.ActivityTable;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SkillData;
import com.norsatia.gameLogic.group.RuleGroup;
import com.norsatia.gameLogic.listener.ClickCallListener;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.components.SlideGrop;
import com.norsatia.gameLogic.ui.mvp.Contract;
import com.norsatia.gameLogic.ui.mvp.SkillPresenter;
import com.norsatia.gameLogic.ui.mvp.UIGroup;
import com.norsatia.tools.Util;
import com.norsatia.pak.PAK_ASSETS;
import com.norsatia.GMain;

/**
 * 英雄技能升级UI
 */

public class SkillUpUI extends UIGroup implements Contract.ISkillView {


    /**
     * The single instance handed out by getSkillUpUI; it outlives closing the screen, which is why
     * create() starts by clearing its children.
     */
    private static SkillUpUI skillUpUI;

    /**
     * Hero whose data is shown; set by initUI, by carousel clicks and by transform, and copied
     * into each SkillItem through setIcon so that upgrade requests name this hero.
     */
    private int roleId;
    private TextureButton leftButton;
    private TextureButton rightButton;
    private TextureActor roleName;
    private SlideGrop<RoleBoy> slideGrop;

    private GNumSprite lvNum;
    private GNumSprite expNum;
    private GNumSprite attackNum;
    private GNumSprite hpNum;
    private GNumSprite defenceNum;
    private GNumSprite critNum;

    private Group panel;

    RuleGroup group;

    private SkillPresenter presenter = new SkillPresenter();

    /**
     * Skill rows keyed by skill id starting at 1, refilled by right() on every create() and looked
     * up by onShowSkill.
     */
    private ObjectMap<Integer, SkillItem> skillItems = new ObjectMap<>(4);

    private SkillUpUI() {
    }

    /**
     * Only records the hero and asks the presenter to load it; the result arrives through
     * onShowView, so the widgets built in create() must already exist.
     */
    public void transform(int roleId) {
        this.roleId = roleId;
        presenter.transform(this.roleId);
    }

    public void initUI() {
        initUI(GameData.getCurrentAlienId());
    }

    /**
     * roleId is stored before the presenter gets this view, so create() and the carousel's initial
     * selection start on that hero.
     */
    public void initUI(int roleId) {
        this.roleId = roleId;
        addPresenters(presenter);
        presenter.init(this);
    }

    @Override
    public void create() {
        // Removing earlier children keeps a second opening of the reused instance from stacking a
        // second panel on the first.
        clear();
        // Paired with Util.pageRemove in the close handler below.
        Util.pageAdd();
        setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        Image image = new Image(Tools.getImage(PAK_ASSETS.IMG_BG));
        addActor(image);

        panel = new Group();
        panel.setSize(770, 400);
        panel.setPosition(40, 60);

        addActor(panel);

        NinePatchActor ninePatchActor = GameAssist.creatNinePatch(770, 400);
        panel.addActor(ninePatchActor);

        // These three build the fields that the presenter callbacks write to (stat sprites,
        // carousel, skillItems), so they must run before the transform call at the end of
        // create().
        leftTop();
        leftBottom();
        right();

        TextureButton close = GameAssist.getAllClose();
        close.setPosition(720, 15);
        panel.addActor(close);
        close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Undoes the Util.pageAdd from create(), then closes and detaches the view; the
                // instance itself stays cached.
                Util.pageRemove();
                SkillUpUI.this.close();
                SkillUpUI.this.remove();
            }
        });

        // Loads the hero last, once every widget the callbacks touch is in place.
        transform(roleId);
    }

    private void right() {
        skillItems.clear();
        // Ids start at 1, so SKILL_NUM - 1 rows are built; y = (i - 1) * 76 + 58 gives 58, 134,
        // 210 for i = 1, 2, 3, a 76 px pitch that leaves 6 px between the 70 px high rows.
        for (int i = 1; i < GameData.SKILL_NUM; i++) {
            SkillItem item = new SkillItem();
            item.setName("skill" + i);
            item.setPosition(368, (i - 1) * 76 + 58);
            item.init(i);
            skillItems.put(i, item);
            panel.addActor(item);
        }

    }

    /**
     * Each request is expected to come back through onShowSkill with the same id, which only works
     * for ids that have a row in skillItems.
     */
    private void showAllSkillInfo() {
        for (int i = 1; i < GameData.SKILL_NUM; i++) {
            presenter.show(roleId, i);
        }
    }

    private void leftTop() {
        // One RoleBoy per hero index 0 to MAX_ALIEN - 1, so a carousel index equals a hero id;
        // this is what lets setSelectedIndex(roleId) and obj.id be used without mapping.
        Array<RoleBoy> roleBoys = new Array<>(GameData.MAX_ALIEN);
        for (int i = 0; i < GameData.MAX_ALIEN; i++) {
            RoleBoy relo = new RoleBoy(i);
            roleBoys.add(relo);
        }
        slideGrop = new SlideGrop<>();

        slideGrop.initUI();
        slideGrop.setSpacing(60);
        slideGrop.setSize(230, 230);
        slideGrop.setPosition(80, 20);

        slideGrop.add(roleBoys);
        slideGrop.setSelectedIndex(roleId);

        slideGrop.setCallListener(new ClickCallListener<RoleBoy>() {

            @Override
            public void clicked(RoleBoy obj) {
                Gdx.app.error("GDX", "SkillUpUI.leftTop().new ClickCallListener() {...}.clicked()" + obj.getId());
                // A carousel click switches the hero and reloads every stat and skill row for it.
                SkillUpUI.this.roleId = obj.id;
                SkillUpUI.this.transform(SkillUpUI.this.roleId);
            }
        });

        roleName = new TextureActor(Tools.getImage(ActivityTable.getAlienNameResId(roleId)));
        roleName.setPosition(185, 220, Align.center);

        leftButton = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_ZHU021), true, 1.1f);
        leftButton.setPosition(35, 186);

        rightButton = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_ZHU022), true, 1.1f);
        rightButton.setPosition(301, 186);

        panel.addActor(slideGrop);
        panel.addActor(leftButton);
        panel.addActor(rightButton);
        panel.addActor(roleName);

        leftButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // getTapCount() counts consecutive quick taps, so only the first tap of a rapid
                // multi-tap moves the carousel.
                if (getTapCount() <= 1) {
                    MS.playButton();
                    // The left arrow calls goRight and the right arrow calls goLeft.
                    slideGrop.goRight();
                }
            }
        });

        rightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playButton();
                    slideGrop.goLeft();
                }
            }
        });

    }

    private void leftBottom() {

        TextureActor leftBottonBg = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_JINENG001));
        leftBottonBg.setName("leftBottonBg");
        leftBottonBg.setPosition(23, 243);
        panel.addActor(leftBottonBg);

        // Stats sit in two columns at x 125 and 270 on rows y 257, 295 and 333; the values given
        // here are overwritten by onShowView.
        lvNum = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_JINENG002), 36, "/%", -4, (byte) 0);
        lvNum.setPosition(125, 257);
        lvNum.setName("lvNum");

        expNum = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_JINENG002), "30/120", "/%", -4, (byte) 0);
        expNum.setPosition(270, 257);
        expNum.setName("expNum");


        attackNum = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_JINENG002), 3699, "/%", -2, (byte) 0);
        attackNum.setPosition(125, 295);
        attackNum.setName("attackNum");

        hpNum = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_JINENG002), 360, "/%", -2, (byte) 0);
        hpNum.setPosition(270, 295);
        hpNum.setName("hpNum");


        defenceNum = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_JINENG002), 36, "/%", -2, (byte) 0);
        defenceNum.setPosition(125, 333);
        defenceNum.setName("defenceNum");

        critNum = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_JINENG002), "10%", "/%", -2, (byte) 0);
        critNum.setPosition(270, 333);
        critNum.setName("critNum");

        panel.addActor(lvNum);
        panel.addActor(expNum);
        panel.addActor(attackNum);
        panel.addActor(hpNum);
        panel.addActor(defenceNum);
        panel.addActor(critNum);
    }

    /**
     * Left empty, so show() changes nothing; content only updates through the presenter callbacks.
     */
    @Override
    protected void refresh() {

    }

    @Override
    public void onShowView(AlienData alienData) {

        // The name image follows the roleId field, not alienData, so roleId must already match the
        // hero the presenter loaded.
        roleName.setRegion(Tools.getImage(ActivityTable.getAlienNameResId(roleId)));
        // The centre alignment is applied again after the region changes so the name stays centred
        // on (185, 220).
        roleName.setPosition(185, 220, Align.center);

        Gdx.app.error("GDX", "SkillUpUI.onShowView()" + this.roleId);

        lvNum.setNum(alienData.getLevel());
        // Exp reads current over next, e.g. 30 and 120 give "30/120"; crit gets a percent sign,
        // e.g. 10 gives "10%".
        expNum.setNum(alienData.getExp() + "/" + alienData.getNextExp());
        attackNum.setNum(alienData.getAttack());
        hpNum.setNum(alienData.getHp());
        defenceNum.setNum(alienData.getDefence());
        critNum.setNum(alienData.getCrit() + "%");

        // Skill rows are refreshed after the stats, once per skill id.
        showAllSkillInfo();
    }

    @Override
    public void onShowSkill(int skillId,SkillData skillData, int roleLevel) {
        // skillId must be one of the ids created in right(); any other id finds no row.
        SkillItem item = skillItems.get(skillId);
        item.setIcon(roleId,skillId);
        item.setNL(skillData.getName(), skillData.getLevel());
        item.setCD(skillData.getCd());
        item.setAD(skillData.getBaseAttack(), skillData.getDamage(), skillData.getNextDamage());
        item.setInfo(skillData.getInfo());
        item.setGD(skillData.getNextLevelGold());
        // The upgrade marker shows while the skill's level is below the hero's, e.g. skill 3 with
        // hero 5 shows it, skill 5 with hero 5 hides it.
        item.tip(skillData.getLevel() < roleLevel);
    }

    @Override
    public void upSuccess() {
        // The effect is placed at the carousel's centre, 50 px lower down the y axis, inside
        // panel.
        float x = slideGrop.getX(Align.center);
        float y = slideGrop.getY(Align.center)+50;
        GameAssist.addParticle(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_UPLV,panel,x,y);
    }

    private final String NEWLINE = "\n";
    /**
     * In libGDX font markup "[]" ends the current colour tag and restores the previous colour.
     */
    private final String COLOR_END = "[]";
    private final String SPACE = " ";

    /**
     * One builder shared by every SkillItem; each setter empties it first and reads it at once, so
     * calls must not interleave.
     */
    StringBuilder builder = new StringBuilder();

    /**
     * One row of the skill list: icon, name and level, cooldown, damage text, description, gold
     * cost and an upgrade button that reports its row's hero and skill to the presenter.
     */
    public class SkillItem extends Group {

        private TextureActor iconActor;
        private GTextActor adTxt;
        private GTextActor cdTxt;
        private GTextActor goldActor;
        private GTextActor infoActor;
        private GTextActor skillName;

        private int skillId;
        private int roleId;

        /**
         * id is kept only until setIcon overwrites it on the first onShowSkill.
         */
        public void init(int id) {
            skillId = id;
            setSize(370, 70);

            bitmapFont = GameAssist.getBitmapFont1();
            // Markup is switched on for both fonts so the bracketed colour tags in the texts
            // render as colours rather than as literal characters.
            bitmapFont.getData().markupEnabled = true;
            bitmapFontSkill = GameAssist.getBitmapFontSkill();
            bitmapFontSkill.getData().markupEnabled = true;
            TextureActor bg = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_JINENG006));
            addActor(bg);

            iconActor = new TextureActor(Tools.getImage(ActivityTable.getSkillResId(0, 1)));
            iconActor.setPosition(34, 46, Align.center);
            addActor(iconActor);

            TextureActor gold = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_JINENG003));
            gold.setPosition(285, 50);

            skillName = new GTextActor(bitmapFontSkill);
            skillName.setText("[SN]银河猛击迪 12级[]");
            skillName.setSize(150, 20);
            skillName.setFontSzie(18);
            skillName.setPosition(68, 6);
            skillName.setName("skillName");


            cdTxt = new GTextActor(bitmapFontSkill);
            cdTxt.setText("[CD]5秒冷却[]");
            cdTxt.setSize(80, 15);
            cdTxt.setFontSzie(13);
            cdTxt.setPosition(186, 8);
            cdTxt.setName("cdTxt");

            adTxt = new GTextActor(bitmapFontSkill);
            adTxt.setText("[JC]基础攻击:120%\n伤害加成:2775[] [NL](下级 +74)[]");
            adTxt.setSize(200, 30);
            adTxt.setFontSzie(15);
            adTxt.setPosition(68, 23);
            adTxt.setName("adTxt");


            infoActor = new GTextActor(bitmapFont);
            infoActor.setText("[WHITE]铁甲熊愤怒的吼击，向前方发出冲击波[]");
            infoActor.setSize(210, 15);
            infoActor.setFontSzie(14);
            infoActor.setPosition(68, 56);
            infoActor.setName("infoActor");

            goldActor = new GTextActor(bitmapFontSkill);
            goldActor.setText("[GD]2550[]");
            goldActor.setSize(60, 15);
            goldActor.setFontSzie(18);
            goldActor.setPosition(307, 55);
            goldActor.setName("goldActor");


            addActor(skillName);
            addActor(cdTxt);
            addActor(adTxt);
            addActor(infoActor);
            addActor(gold);
            addActor(goldActor);

            TouchButton button = new TouchButton(Tools.getImage(PAK_ASSETS.IMG_JINENG004), Tools.getImage(PAK_ASSETS.IMG_JINENG005));
            button.setPosition(254, 10);
            addActor(button);

            // The marker is a child of the button, so its offset (70, -5) is relative to the
            // button and it moves with it.
            tip = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_JINGYAN010));
            tip.setPosition(70, -5);
            button.addActor(tip);

            button.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    MS.playButton();
                    // roleId here is the row's own copy from setIcon; it stays 0 until the first
                    // onShowSkill fills it.
                    presenter.up(SkillItem.this.roleId, SkillItem.this.skillId);
                }
            });

        }

        private TextureActor tip;

        private BitmapFont bitmapFont;
        private BitmapFont bitmapFontSkill;

        public void setIcon(int roleId, int skillId) {
            this.roleId = roleId;
            this.skillId = skillId;
            // Skill ids start at 1 while the resource lookup is zero-based, so skill 2 uses index
            // 1.
            iconActor.setRegion(Tools.getImage(ActivityTable.getSkillResId(roleId, skillId-1)));
        }

        public void setNL(String name, int level) {
            builder.delete(0, builder.length());
            builder.append("[SN]").append(name).append(SPACE).append(level).append("级").append(COLOR_END);
            skillName.setText(builder.toString());
        }

        public void setCD(int cd) {
            builder.delete(0, builder.length());
            builder.append("[CD]").append(cd).append("秒冷却").append(COLOR_END);
            cdTxt.setText(builder.toString());
        }

        /**
         * Builds two lines, e.g. attack 120, add 2775, nl 74 give "[JC]基础攻击:120%\n伤害加成:2775[]"
         * followed by five spaces and "[NL](下级 +74)[]".
         */
        public void setAD(int attack, int add, int nl) {
            builder.delete(0, builder.length());
            builder.append("[JC]基础攻击:").append(attack).append("%").append(NEWLINE);
            builder.append("伤害加成:").append(add).append(COLOR_END).append(SPACE);
            builder.append("    ");
            builder.append("[NL](下级 +").append(nl).append(")").append(COLOR_END);
            adTxt.setText(builder.toString());
        }

        /**
         * Uses concatenation rather than the shared builder, so it does not disturb it.
         */
        public void setGD(int gold) {
            goldActor.setText("[GD]" + gold + COLOR_END);
        }

        public void setInfo(String info) {
            // Shown as given, with no colour tag added here.
            infoActor.setText(info);
        }

        public void tip(boolean visible) {
            tip.setVisible(visible);
        }

    }

    /**
     * One carousel page: a looping animation of the hero with the given index, inside a 230 by 230
     * box.
     */
    public class RoleBoy extends Group {

        int id;

        public RoleBoy(int id) {
            this.id = id;
            setSize(230, 230);
            SpineActor relo = new SpineActor(ActivityTable.reloAnimationName(id));
            relo.setAnimation(0, "animation", true);
            relo.setScale(0.7f);
            relo.setSize(100, 100);
            relo.setPosition(130, 130);
            // Heroes 2 and 3 sit at y 150 and hero 4 at 140; the rest use 130.
            if (id == 2) {
                relo.setPosition(130, 150);
            }
            if (id == 3) {
                relo.setPosition(130, 150);
            }
            if (id == 4) {
                relo.setPosition(130, 140);
            }

            addActor(relo);
        }

        public int getId() {
            return id;
        }

        /**
         * Any point inside the 230 by 230 bounds hits this group itself and children are never
         * checked, so a touch anywhere on the page selects the hero, not only one on the
         * animation.
         */
        @Override
        public Actor hit(float x, float y, boolean touchable) {
            return (!touchable || getTouchable() == Touchable.enabled) && x >= 0
                    && x < getWidth() && y >= 0 && y < getHeight() ? this : null;
        }
    }

    @Override
    public void visible(boolean isVisible) {
        setVisible(isVisible);
    }


    @Override
    public void show() {
        refresh();
    }

    /**
     * Created on first request; later calls return the same instance along with its last roleId
     * and widgets.
     */
    public static SkillUpUI getSkillUpUI() {
        if (skillUpUI == null) {
            skillUpUI = new SkillUpUI();
        }
        return skillUpUI;
    }

}
