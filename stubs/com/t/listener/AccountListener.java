package com.t.listener;

import com.t.common.SdkUser;

/** Stand-in for the channel SDK's sign-in listener. */
public interface AccountListener {
	void didLoginSuccess(SdkUser user);
	void didLogout();
}
