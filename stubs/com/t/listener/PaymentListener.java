package com.t.listener;

/** Stand-in for the channel SDK's billing listener. */
public interface PaymentListener {
	void otherPaymentFinish();
	void setupHelperFailed();
	void paymentStart(String productId);
	void paymentSuccess(String productId);
	void paymentFailed(String message);
}
