/*
 * Drives the experience-book panel for one alien: initBook shows three books plus the alien's
 * level and experience, and use spends one held book, or its diamond price when none are left, to
 * add experience. init must run first, since it stores the view that both methods write to.
 */
package com.norsatia.gameLogic.ui.mvp;

import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.ExpBook;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.components.WealthGroup;
import com.norsatia.pak.PAK_ASSETS;

public class BookPersenter implements Contract.IBookPersenter{
    /**
     * Set only by init; initBook and use call it directly, so calling them before init throws a
     * NullPointerException.
     */
    private Contract.IBookView bookView;
    @Override
    public void init(Contract.IBookView ui) {
        bookView = ui;
        bookView.create();
    }

    /**
     * 显示经验书
     * @param roleId
     */
    @Override
    public void initBook(int roleId) {
        // Shows slots 0 to 2 of GameData.getExpBooks(), so that list needs at least three entries.
        for(int i=0;i<3;++i) {
            bookView.onShowBook(i,GameData.getExpBooks().get(i));
        }
        AlienData alienData = GameData.getAlienData(roleId);

        int currentExp = alienData.getExp();
        int nextExp = alienData.getNextExp();
        bookView.upLevel(alienData.getLevel());
        bookView.upExp(currentExp, nextExp);
    }

    /**
     * 使用经验书
     * @param roleId
     * @param index
     */
    @Override
    public void use(int roleId, int index) {
        AlienData alienData = GameData.getAlienData(roleId);

        if(alienData.isMaxLevel()){
            GameAssist.tip(Tools.getImage(PAK_ASSETS.IMG_TIP01), 424, 160);
            return ;
        }

        ExpBook expBook = GameData.getExpBooks().get(index);
        int number = expBook.getNumber();
        int needDiamond = expBook.getBuyDiamond();
        int exp = expBook.getExp();
        int diamond = GameData.getDiamond();

        //弹出购买框
        if(number <= 0 && needDiamond > diamond && !GMain.isNosdk) {
            // No copies left and too few diamonds: with GMain.isNosdk false the view's buy dialog
            // opens for this slot, otherwise the next check shows a text tip; for example 0 books,
            // price 50, 30 diamonds stops here.
            bookView.buyDiamond(index);
            return ;
        }

        if(number <= 0 && needDiamond > diamond && GMain.isNosdk) {
            GameAssist.tip("钻石不足", 424, 160);
            return ;
        }

        // Stats are read before addExp so the level-up popup can show each gain as new minus old.
        int oldLevel = alienData.getLevel();
        int oldHp = alienData.getHp();
        int oldAttack = alienData.getAttack();
        int oldDefence = alienData.getDefence();
        int oldFighting = alienData.getFighting();

        // A held copy is used first and its slot redrawn; with none left the diamond price is paid
        // instead, e.g. price 50 with 80 diamonds leaves 30.
        if(number > 0) {
            alienData.addExp(exp);
            number--;
            expBook.setNumber(number);
            bookView.onShowBook(index,expBook);
        }else {
            alienData.addExp(exp);
            WealthGroup.getWealthGroup().addDiamondNum(-needDiamond);
        }

        // Read after addExp, so only a book that crossed a level shows stat gains and the new
        // level.
        boolean isUp = alienData.isUp();
        int level = alienData.getLevel();
        int currentExp = alienData.getExp();
        int nextExp = alienData.getNextExp();
        bookView.upExp(currentExp, nextExp);
        //使用经验书音乐
        GSound.playSound(PAK_ASSETS.SOUND_SHENGJI);

        if(isUp) {
            int newHp = alienData.getHp();
            int newAttack = alienData.getAttack();
            int newDefence = alienData.getDefence();
            int newFighting = alienData.getFighting();
            bookView.up(oldLevel,level,newHp-oldHp,newAttack-oldAttack,
                    newDefence-oldDefence,oldFighting,newFighting);
            bookView.upLevel(level);
        }
        // Both payment paths save wealth and data.
        GameData.writeWealth();
        GameData.writeData();
    }

    @Override
    public void remove() {

    }
}
