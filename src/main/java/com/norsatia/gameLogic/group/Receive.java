package com.norsatia.gameLogic.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.norsatia.core.message.NoticeInterface;

/**
 * One gift, payment or reward window. PopUp and ADMessage fill it; a ReceiveGroup shows its
 * windows one after the other. sure (accepted) and close (declined) both take the window off and
 * let the group go on to the next one.
 */
public class Receive extends Group {
    private ReceiveGroup parentGroup;

    /**
     * A new empty window. Safe before any UI exists (PopUp builds one in a static field).
     */
    public static Receive receive() {
        return new Receive();
    }

    void setParentGroup(ReceiveGroup parentGroup) {
        this.parentGroup = parentGroup;
    }

    /**
     * The owning group's notice, or null when the window is not in a group. Either of its results
     * ends this window.
     */
    public NoticeInterface getParentNotice() {
        return parentGroup == null ? null : parentGroup.getNotice();
    }

    public void sure() {
        end();
    }

    public void close() {
        end();
    }

    private void end() {
        remove();
        if (parentGroup != null) {
            parentGroup.next(this);
        }
    }
}
