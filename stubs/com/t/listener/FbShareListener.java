package com.t.listener;

/** Stand-in for the channel SDK's share listener. */
public interface FbShareListener {
	void onShareSuccess(String postId);
	void onShareError(Exception exception);
	void onShareCancel();
}
