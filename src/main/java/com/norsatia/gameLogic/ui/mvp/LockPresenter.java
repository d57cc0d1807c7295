/*
 * Runs the seal-charging screen: updateView draws the current LockData, and charged spends
 * fragments to fill a spot, unlocking a new grid when a non-final grid's last spot fills. After
 * each charge all aliens are recomputed, the current alien's fighting-power change is shown, and
 * data is saved.
 */
package com.norsatia.gameLogic.ui.mvp;

import com.norsatia.GMain;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.LockData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.MainUI;

/**
 * 封印处理类
 */
public class LockPresenter implements Contract.ILockPersenter{
    private Contract.ILockView view;
    @Override
    public void init(Contract.ILockView ui) {
        view = ui;
        view.create();
    }

    /**
     * 更新封印界面
     */
    @Override
    public void updateView() {
        LockData data = GameData.getLockData();
        //用于初始化显示
        view.onCreateView(data);
        //更新数据
        view.onUpdateView(data);
    }

    /**
     * 封印处理
     * @param selectGrid
     */
    @Override
    public void charged(int selectGrid) {
        //用来标记是否显示解锁动画
        boolean flip = true;
        LockData lockData = GameData.getLockData();

        //所有封印格子都显示完成
        if(lockData.isLastGrid() && lockData.isLastIndex()) {
            // With the last spot of the last grid filled, nothing is charged or deducted.
            GameAssist.tip("已经全部充能完成", 424, 160);
            return ;
        }

        /**
         * 检测碎片数量是否能够允许封印
         */
        int needX = lockData.getNeedX();
        int cx = GameData.getConsumeX();
        // Too few fragments: a gift pack or a tip is shown and no state changes.
        if(cx < needX) {
            //显示礼包
            if(!PopUp.isA() && !GMain.isNosdk){
                //播放礼包出现音乐
                MS.playMoneyBuzhu();
                //水晶宝箱
                ReceiveGroup.showGif(PopUp.ShuijingBaoXiang());
            }else {
                GameAssist.tip("古龙碎片不足", 424, 160);
            }
            return ;
        }

        //扣除碎片数量
        MainUI.getMainUI().lockUI.addConsumeX(-needX);
        lockData.charged();
        // Read before unLock, setStart and updateData can move them, and passed to onCurrentSpot
        // as the previous position.
        int oldindex = lockData.getIndex();
        int oldGrid = lockData.getGrid();

        //填满最后一个格子,再次随机出下一个格子并添加信息,初始化位置信息
        if(lockData.isLastIndex() && !lockData.isLastGrid()) {
            //不是最后一个格子，会立刻解锁
            lockData.unLock();
            lockData.setStart();
            view.unLock(lockData.getGrid(), lockData);
            flip = true;
        } else if(oldGrid != selectGrid) {
            //选中的格子与当前格子不同
            flip = true;
        }
        else {
            // flip is false only when no new grid unlocked and the charge stayed in the grid the
            // player selected.
            flip = false;
        }
        lockData.updateData();

        view.onCurrentSpot(oldGrid, oldindex, lockData, flip);
        view.onUpdateView(lockData);

        //封印完毕之后，全部的生命体的战斗力会有变化
        AlienData alienData = GameData.getCurrentAlien();
        int oldFighting = alienData.getFighting();
        // All aliens are recomputed, but only the current alien's before and after fighting power
        // goes to the tip.
        GameData.updateAllAlien();
        int newFighting = alienData.getFighting();

        //战斗力弹出及飞动
        GameAssist.tip(oldFighting, newFighting, 424, 160);

        //存储财富和数据
        GameData.writeWealth();
        GameData.writeData();
    }

    @Override
    public void remove() {

    }
}
