package com.norsatia.gameLogic.ui.mvp;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

/**
 * Base of the MVP pages. It keeps the page's presenters and a close callback; close() runs the
 * callback and releases the presenters, while removing the page is left to the subclass.
 */
public abstract class UIGroup extends Group {
    private Array<Contract.IPresenter> presenters = new Array<Contract.IPresenter>();
    private Runnable closeRunnable;

    /** Registers presenters once each (pages may register again on every opening). */
    protected void addPresenters(Contract.IPresenter... presenters) {
        for (Contract.IPresenter presenter : presenters) {
            if (!this.presenters.contains(presenter, true)) {
                this.presenters.add(presenter);
            }
        }
    }

    /** Runs when the page closes. */
    public void setClose(Runnable closeRunnable) {
        this.closeRunnable = closeRunnable;
    }

    protected abstract void refresh();

    protected void close() {
        if (closeRunnable != null) {
            closeRunnable.run();
        }
        for (Contract.IPresenter presenter : presenters) {
            presenter.remove();
        }
        presenters.clear();
    }
}
