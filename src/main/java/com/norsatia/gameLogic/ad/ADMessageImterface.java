/*
 * Declares the three result callbacks, each keyed by an ad id.
 */
package com.norsatia.gameLogic.ad;

public interface ADMessageImterface {
    public void sendSuccess(int id);
    public void sendCancel(int id);
    public void sendFail(int id);
}
