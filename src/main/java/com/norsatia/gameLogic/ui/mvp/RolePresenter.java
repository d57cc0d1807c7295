/*
 * Routes actions from the alien role screen: up opens the experience panel, oneKeyUp calls
 * upLevel20 after a confirmation or message step, skillUp opens the skill panel, and transform
 * redraws the view for another alien. up, oneKeyUp and skillUp reject a locked alien with a tip,
 * and up and oneKeyUp also reject a maxed one. Opened panels report back through close callbacks
 * that refresh this view, so init must run first to store it.
 */
package com.norsatia.gameLogic.ui.mvp;

import com.selrelio.tools.Tools;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.ExpUp;
import com.norsatia.gameLogic.ui.GameAlienUp;
import com.norsatia.gameLogic.ui.SkillUpUI;
import com.norsatia.gameLogic.ui.TowSure;
import com.norsatia.pak.PAK_ASSETS;

public class RolePresenter implements Contract.IRolePresenter{
    private Contract.IRoleView reloView;
    @Override
    public void init(Contract.IRoleView ui) {
        reloView = ui;
        reloView.create();
    }

    @Override
    public void up(int roleId) {
        // final so the close callback can still read it after up returns.
        final AlienData alienData = GameData.getAlienData(roleId);

        if(!alienData.isUnlock()) {
            //未解锁，无法升级
            GameAssist.tip(Tools.getImage(PAK_ASSETS.IMG_TIP06), 424, 160);
            return ;
        }

        if(alienData.isMaxLevel()) {
            GameAssist.tip(Tools.getImage(PAK_ASSETS.IMG_TIP01), 424, 160);
            return ;
        }

        ExpUp expUp = ExpUp.getExpUp();
        // When ExpUp closes, the role view is redrawn from the same AlienData, so experience added
        // in the panel appears.
        expUp.setClose(new Runnable() {

            @Override
            public void run() {
                reloView.onShowView(alienData);
            }
        });
        expUp.initUI(roleId);

        GameStage.addToLayer(GameLayer.sprite, expUp);
    }

    @Override
    public void oneKeyUp(int roleId) {
        final AlienData alienData = GameData.getAlienData(roleId);

        if(!alienData.isUnlock()) {
            //未解锁，无法升级
            GameAssist.tip(Tools.getImage(PAK_ASSETS.IMG_TIP06), 424, 160);
            return ;
        }

        if(alienData.isMaxLevel()) {
            GameAssist.tip(Tools.getImage(PAK_ASSETS.IMG_TIP01), 424, 160);
            return ;
        }

        // The upgrade happens only in sendSuccess; sendCancel leaves the alien untouched.
        NoticeInterface callback = new NoticeInterface.NoticeAdapter() {
            @Override
            public void sendSuccess() {
                // Stats before and after upLevel20 feed GameAlienUp as differences, e.g. HP 120 to
                // 180 passes 60, while fighting power goes as both old and new values.
                int oldLevel = alienData.getLevel();
                int oldHp = alienData.getHp();
                int oldAttack = alienData.getAttack();
                int oldDefence = alienData.getDefence();
                int oldFighting = alienData.getFighting();
                alienData.upLevel20();
                reloView.onShowView(alienData);

                int level = alienData.getLevel();
                int newHp = alienData.getHp();
                int newAttack = alienData.getAttack();
                int newDefence = alienData.getDefence();
                int newFighting = alienData.getFighting();

                GameAlienUp alienUp = GameAlienUp.getGameAlienUp();
                alienUp.setInfo(oldLevel, level, newHp-oldHp, newAttack-oldAttack, newDefence-oldDefence, oldFighting, newFighting);
                alienUp.initUI();
                GameStage.addToLayer(GameLayer.top, alienUp);

                GameAssist.addBuySuccess(GameStage.getLayer(GameLayer.top));
            }

            @Override
            public void sendCancel() {

            }
        };
        // With PopUp.isA() true a TowSure dialog for id 14 holds the callback and asks first;
        // otherwise GMessage.send(14, callback) is called directly, and either way the callback
        // decides.
        if(PopUp.isA()){
            TowSure towSure = TowSure.getTowSure();
            towSure.initUI(14,callback);
            GameStage.addToLayer(GameLayer.top, towSure);
        }else{
            System.err.println("GMessage.send888888");
            GMessage.send(14,callback);
        }


    }

    @Override
    public void skillUp(int roleId) {
        AlienData alienData = GameData.getAlienData(roleId);
        if(!alienData.isUnlock()) {
            //未解锁，无法升级
            GameAssist.tip(Tools.getImage(PAK_ASSETS.IMG_TIP06), 424, 160);
            return ;
        }

        SkillUpUI skillUpUI = SkillUpUI.getSkillUpUI();
        skillUpUI.initUI(roleId);
        //完成后事件
        skillUpUI.setClose(new Runnable() {
            @Override
            public void run() {
                reloView.show();
            }
        });
        GameStage.addToLayer(GameLayer.sprite, skillUpUI);
    }

    @Override
    public void transform(int roleId) {
        // No lock or level checks; only redraws the view for roleId.
        AlienData alienData = GameData.getAlienData(roleId);
        reloView.onShowView(alienData);
    }

    @Override
    public void remove() {

    }
}
