package com.sg.brironor.pay;

/**
 * Stand-in for the init callback of the channel's billing/ad SDK (not shipped with this build):
 * SGUnity answers its init through it.
 */
public interface UnityInitCallback {
	void success();

	void fail(String message);
}
