/*
 * Handles skill upgrades for one alien: up checks that the alien is unlocked, that the skill may
 * rise at the alien's level and that gold covers the cost, then deducts gold, raises the skill,
 * recomputes the alien and saves. show and transform only redraw one skill or the whole view, and
 * init must run first to store that view.
 */
package com.norsatia.gameLogic.ui.mvp;

import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SkillData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.components.WealthGroup;
import com.norsatia.pak.PAK_ASSETS;

public class SkillPresenter implements Contract.ISkillPresenter{
    private Contract.ISkillView skillView;
    @Override
    public void init(Contract.ISkillView ui) {
        skillView = ui;
        skillView.create();
    }

    /**
     * 技能升级
     * @param roleId
     * @param skillId
     */
    @Override
    public void up(int roleId,int skillId) {
        AlienData alienData = GameData.getAlienData(roleId);
        if(!alienData.isUnlock()) {
            GameAssist.tip(Tools.getImage(PAK_ASSETS.IMG_TIP06), 424, 160);
            return ;
        }

        SkillData skillData = alienData.getSkill(skillId);

        // isUp takes the alien's level, so whether a skill can rise depends on it; failing shows
        // the TIP02 image.
        if(!skillData.isUp(alienData.getLevel())) {
            GameAssist.tip(Tools.getImage(PAK_ASSETS.IMG_TIP02), 424, 160);
            return ;
        }

        //检测钱是否够,如果够直接扣除
        int gold = GameData.getGold();
        // Example: 300 gold against a 500 cost stops here and no gold is taken.
        if(gold < skillData.getNextLevelGold()) {
            //显示礼包
            if(!PopUp.isA() && !GMain.isNosdk){
                //播放礼包出现音乐
                MS.playMoneyBuzhu();
                //金币礼包
                ReceiveGroup.showGif(PopUp.JinBiDaBaoXiang());
            }else {
                GameAssist.tip("金币不足", 424, 160);
            }
            return ;
        }

        GSound.playSound(PAK_ASSETS.SOUND_SHENGJI);
        //钱够扣除并提升
        WealthGroup.getWealthGroup().addGoldNum(-skillData.getNextLevelGold());
        int oldFighting = alienData.getFighting();
        skillData.upLevel();
        // Recomputes the alien after the skill change so getFighting returns the new value for the
        // tip.
        alienData.updateData();
        int newFighting = alienData.getFighting();

        skillView.onShowSkill(skillId,skillData,alienData.getLevel());
        skillView.upSuccess();

        //战斗力弹出及飞动
        GameAssist.tip(oldFighting, newFighting, 424, 160);
        //存储财富和数据
        GameData.writeWealth();
        GameData.writeData();
    }

    @Override
    public void show(int roleId, int skillId) {
        AlienData alienData = GameData.getAlienData(roleId);
        SkillData skillData = alienData.getSkill(skillId);
        skillView.onShowSkill(skillId,skillData,alienData.getLevel());
    }

    @Override
    public void transform(int roleId) {
        AlienData alienData = GameData.getAlienData(roleId);
        skillView.onShowView(alienData);
    }

    @Override
    public void remove() {

    }
}
