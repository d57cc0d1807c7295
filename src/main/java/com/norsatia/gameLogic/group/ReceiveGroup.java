package com.norsatia.gameLogic.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;

/**
 * Full-screen host that shows Receive windows one at a time over UIFill's dark mask. When the
 * last window ends, the group removes itself and runs the end runnable.
 */
public class ReceiveGroup extends UIFill {
    private static ReceiveGroup receiveGroup;

    private Array<Receive> receives = new Array<Receive>();
    private Receive current;
    private Runnable endRunnable;

    /** Both results end the current window; its parent notice for PopUp's refusal dialog. */
    private NoticeInterface notice = new NoticeInterface.NoticeAdapter() {
        @Override
        public void sendSuccess() {
            endCurrent();
        }

        @Override
        public void sendCancel() {
            endCurrent();
        }
    };

    ReceiveGroup() {
    }

    public static ReceiveGroup receiveGroup() {
        if (receiveGroup == null) {
            receiveGroup = new ReceiveGroup();
        }
        return receiveGroup;
    }

    public static void showGif(Receive receive) {
        showGif(null, receive);
    }

    public static void showGif(Runnable endRunnable, Receive receive) {
        ReceiveGroup group = create(endRunnable, receive);
        GameStage.addToLayer(GameLayer.top, group);
        group.start();
    }

    public static void showGif(Runnable endRunnable, Group parent, Receive receive) {
        ReceiveGroup group = create(endRunnable, receive);
        parent.addActor(group);
        group.start();
    }

    public static void showGifToGroup(Group parent, Receive receive) {
        showGif(null, parent, receive);
    }

    private static ReceiveGroup create(Runnable endRunnable, Receive receive) {
        ReceiveGroup group = new ReceiveGroup();
        group.initUI();
        group.setEndRunnable(endRunnable);
        group.addReceive(receive);
        return group;
    }

    @Override
    public void initUI() {
        super.initUI();
        receives.clear();
        current = null;
    }

    public void setEndRunnable(Runnable endRunnable) {
        this.endRunnable = endRunnable;
    }

    /** Queues a window; null is ignored. */
    public void addReceive(Receive receive) {
        if (receive != null) {
            receive.setParentGroup(this);
            receives.add(receive);
        }
    }

    public void addReceive(Array<Receive> list) {
        for (Receive receive : list) {
            addReceive(receive);
        }
    }

    /** Shows the first queued window. */
    public void start() {
        next(null);
    }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        // Taken off before its windows were done (the screen changed): the end runnable is dropped,
        // so it cannot run later from another screen.
        if (stage == null && current != null) {
            endRunnable = null;
        }
    }

    NoticeInterface getNotice() {
        return notice;
    }

    private void endCurrent() {
        if (current != null) {
            current.remove();
            next(current);
        }
    }

    /** Called when window ended is done: shows the next one, or ends the group. */
    void next(Receive ended) {
        if (ended != current) {
            return;
        }
        if (receives.size > 0) {
            current = receives.removeIndex(0);
            current.setScale(0.8f);
            current.addAction(Actions.scaleTo(1, 1, 0.15f));
            addActor(current);
        } else {
            current = null;
            remove();
            if (endRunnable != null) {
                Runnable run = endRunnable;
                endRunnable = null;
                run.run();
            }
        }
    }
}
