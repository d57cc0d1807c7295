package com.sg.brironor.pay;

/**
 * Stand-in for the exit-dialog callback of the channel's billing/ad SDK (not shipped with this
 * build): exit when the player confirms leaving, cancel when the player stays.
 */
public interface UnityExitCallback {
	void exit();

	void cancel();
}
