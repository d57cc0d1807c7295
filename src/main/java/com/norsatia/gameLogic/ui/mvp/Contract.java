package com.norsatia.gameLogic.ui.mvp;

import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.ExpBook;
import com.norsatia.gameLogic.data.LockData;
import com.norsatia.gameLogic.data.SkillData;

/** The view and presenter interfaces of the role, exp book, skill and seal panels. */
public interface Contract {

    /** What every presenter offers the UIGroup that registers it. */
    interface IPresenter {
        /** The view is closing. */
        void remove();
    }

    interface IBookView {
        void create();

        void visible(boolean isVisible);

        void show();

        void onShowBook(int index, ExpBook expBook);

        void upExp(int currentExp, int nextExp);

        /** Not enough books or diamonds: offer diamonds. */
        void buyDiamond(int index);

        void upLevel(int level);

        /** Shows the level-up result. */
        void up(int oldLevel, int level, int addHp, int addAttack, int addDefence, int oldFighting, int fighting);
    }

    interface IBookPersenter extends IPresenter {
        void init(IBookView ui);

        void initBook(int roleId);

        void use(int roleId, int index);
    }

    interface ILockView {
        void create();

        void visible(boolean isVisible);

        void show();

        /** First build of the display. */
        void onCreateView(LockData data);

        /** Refreshes the data shown. */
        void onUpdateView(LockData data);

        /** grid was unlocked and the next one started. */
        void unLock(int grid, LockData data);

        /** The spot just charged; flip marks the unlock animation. */
        void onCurrentSpot(int oldGrid, int index, LockData data, boolean flip);
    }

    interface ILockPersenter extends IPresenter {
        void init(ILockView ui);

        void updateView();

        void charged(int selectGrid);
    }

    interface IRoleView {
        void create();

        void onShowView(AlienData alienData);

        void show();
    }

    interface IRolePresenter extends IPresenter {
        void init(IRoleView ui);

        void up(int roleId);

        void oneKeyUp(int roleId);

        void skillUp(int roleId);

        void transform(int roleId);
    }

    interface ISkillView {
        void create();

        void visible(boolean isVisible);

        void show();

        void onShowView(AlienData alienData);

        void onShowSkill(int skillId, SkillData skillData, int roleLevel);

        void upSuccess();
    }

    interface ISkillPresenter extends IPresenter {
        void init(ISkillView ui);

        void up(int roleId, int skillId);

        void show(int roleId, int skillId);

        void transform(int roleId);
    }
}
