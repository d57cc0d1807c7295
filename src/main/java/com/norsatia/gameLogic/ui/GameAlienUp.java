package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.group.UIFill;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.pak.PAK_ASSETS;

/**
 * 角色升级提示: the hero's new level with the gains of hp, attack and defence, and the fighting
 * power before and after. A tap closes it.
 */
public class GameAlienUp extends UIFill {
    private static GameAlienUp gameAlienUp;

    private int oldLevel, level, addHp, addAttack, addDefence, oldFighting, fighting;
    private boolean play = true;

    private GameAlienUp() {
    }

    public static GameAlienUp getGameAlienUp() {
        if (gameAlienUp == null) {
            gameAlienUp = new GameAlienUp();
        }
        return gameAlienUp;
    }

    public void setInfo(int oldLevel, int level, int addHp, int addAttack, int addDefence, int oldFighting, int fighting) {
        this.oldLevel = oldLevel;
        this.level = level;
        this.addHp = addHp;
        this.addAttack = addAttack;
        this.addDefence = addDefence;
        this.oldFighting = oldFighting;
        this.fighting = fighting;
    }

    /**
     * false: the next initUI plays no level-up sound and light (the win screen has its own).
     */
    public void setPlay(boolean play) {
        this.play = play;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // A battle scrolls its view: the panel stays on it, as the battle's own panels do.
        setX(Tools.setOffX);
    }

    @Override
    public void initUI() {
        super.initUI();

        TextureActor bg = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_SHENGJITISHI001));
        bg.setPosition(424, 240, Align.center);
        addActor(bg);

        GTextActor text = new GTextActor(GameAssist.getBitmapFont1());
        text.setColor(Color.WHITE);
        text.setAlignment(Align.center);
        text.setSize(300, 150);
        text.setPosition(424, 240, Align.center);
        text.setText("等级 " + oldLevel + " -> " + level + "\n生命 +" + addHp + "\n攻击 +" + addAttack
                + "\n防御 +" + addDefence + "\n战力 " + oldFighting + " -> " + fighting);
        addActor(text);

        if (play) {
            GSound.playSound(PAK_ASSETS.SOUND_SHENGJI);
            GameAssist.addParticle(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_UPLV, this, 424, 240);
        }
        play = true;

        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    remove();
                }
            }
        });
    }
}
