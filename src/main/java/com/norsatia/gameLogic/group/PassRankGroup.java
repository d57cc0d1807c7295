package com.norsatia.gameLogic.group;

import com.norsatia.gameLogic.ui.GameSuccess;

/**
 * The lucky gift offered on the win screen (GameSuccess sets isLuck to 1 first; a purchase moves
 * it to 2, a cancel back to 0). When the offer is answered the game goes back to the main screen.
 */
public class PassRankGroup extends ReceiveGroup {

    public PassRankGroup() {
        initUI();
        setEndRunnable(new Runnable() {
            @Override
            public void run() {
                GameSuccess.gotoGame();
            }
        });
        addReceive(PopUp.ChoiceGift());
        start();
    }
}
