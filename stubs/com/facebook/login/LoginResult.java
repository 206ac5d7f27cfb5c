// Facebook stand-in.
package com.facebook.login;

import com.facebook.*;

public class LoginResult {

	/**
	 * Returns the current static token here, while the SDK's result returns the token it was built
	 * with.
	 */
	public AccessToken getAccessToken() {
		return AccessToken.getCurrentAccessToken();
	}
}
