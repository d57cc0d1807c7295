package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.listener.ClickCallListener;
import com.norsatia.gameLogic.ui.RoleUI;

/**
 * The level icons of one track, one page per chapter (6 chapters of 7 levels). Levels up to the
 * track's progress are open; the progress level is the current one. Tapping an open level opens the
 * hero pick for it. goRight shows the previous chapter and goLeft the next one; a swipe does the
 * same.
 */
public class SlideRank extends SwipeGroup {
    private static final int CHAPTERS = SelectInfo.CHAPTER_NUM;
    private static final int LEVELS = SelectInfo.CHAPTER_CHILD;
    private static final float PAGE_W = 576, PAGE_H = 240;

    /**
     * Told whenever the page in view changes. index == leftIndex at the first page and
     * index == rightIndex at the last.
     */
    public interface SelectListener {
        void change(boolean simple, int index, int leftIndex, int rightIndex);
    }

    private boolean simple;
    private int index;
    private Group content;
    private RankIcon currentIcon;
    private SelectListener selectListener;

    public void initUI(final boolean simple) {
        this.simple = simple;
        clear();
        setSize(PAGE_W, PAGE_H);
        content = new Group();
        addActor(content);
        currentIcon = null;

        int progress = SelectInfo.getSelectIndex(simple);
        for (int c = 0; c < CHAPTERS; c++) {
            for (int k = 0; k < LEVELS; k++) {
                final int rank = c * LEVELS + k + 1;
                boolean open = rank <= progress;
                boolean current = rank == progress;
                int star = open && !current ? GameData.getSelectInfo().getStarNum(rank, simple) : 0;
                RankIcon icon = new RankIcon();
                icon.initIcon(simple, open, current, star, k + 1);
                // The two rows zigzag across the page, the first level in the lower row.
                icon.setPosition(c * PAGE_W + 8 + k * 76, k % 2 == 0 ? 110 : 20);
                // The tutorial points at the current level of the simple track by this name.
                icon.setName(current && simple ? "currentRank" : "rank" + rank);
                icon.addClickCallListener(new ClickCallListener<RankIcon>() {
                    @Override
                    public void clicked(RankIcon obj) {
                        MS.playButton();
                        RoleUI.getRoleUI().showGoBattle(rank, simple ? 1 : 2);
                    }
                });
                content.addActor(icon);
                if (current) {
                    currentIcon = icon;
                }
            }
        }
        addSwipe();
    }

    public void addSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Shows the chapter at once, without sliding.
     */
    public void setIndex(int index) {
        if (index < 0 || index >= CHAPTERS) {
            return;
        }
        this.index = index;
        content.clearActions();
        content.setX(-index * PAGE_W);
        // Both tracks share one current-level particle; bring it to this track's icon.
        if (currentIcon != null) {
            currentIcon.updateCurrent();
        }
        change();
    }

    /**
     * Slides to the chapter.
     */
    public void moveToPostion(int chapter) {
        if (chapter < 0 || chapter >= CHAPTERS) {
            return;
        }
        index = chapter;
        content.clearActions();
        content.addAction(Actions.moveTo(-index * PAGE_W, 0, 0.3f, Interpolation.pow2Out));
        change();
    }

    /** Previous chapter. */
    @Override
    public void goRight() {
        if (index > 0) {
            moveToPostion(index - 1);
        }
    }

    /** Next chapter. */
    @Override
    public void goLeft() {
        if (index < CHAPTERS - 1) {
            moveToPostion(index + 1);
        }
    }

    private void change() {
        if (selectListener != null) {
            selectListener.change(simple, index, 0, CHAPTERS - 1);
        }
    }
}
