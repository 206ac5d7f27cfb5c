// Facebook SDK stand-in.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

	public AccessToken getAccessToken() {
		return AccessToken.getCurrentAccessToken();
	}
}
