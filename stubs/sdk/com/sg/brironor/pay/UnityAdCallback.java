package com.sg.brironor.pay;

/**
 * Stand-in for the ad callback of the channel's billing/ad SDK (not shipped with this build).
 * The stand-in SGUnity answers every ad with failed.
 */
public interface UnityAdCallback {
	void failed(String reason);

	/** The ad ran to its end (video). */
	void completed();

	void close();

	void click();
}
