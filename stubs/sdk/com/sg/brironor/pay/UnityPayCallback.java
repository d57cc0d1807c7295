package com.sg.brironor.pay;

/**
 * Stand-in for the purchase callback of the channel's billing/ad SDK (not shipped with this
 * build). The stand-in SGUnity answers every purchase with payFail, never paySuccess.
 */
public interface UnityPayCallback {
	void paySuccess(int orderId);

	void payFail(int orderId, String errMsg);

	void payCancel(int orderId);
}
