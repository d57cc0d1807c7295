package com.norsatia.core.message;

/**
 * The outcome of GMessage.showAd.
 */
public interface ShowAdCallBack {

    // The ad ran to its end.
    void success();

    void fail();

    // The ad was closed early.
    void cancel();

    // The user clicked the ad.
    void click();
}
