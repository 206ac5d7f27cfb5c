// Stand-in for the Facebook SDK: a sign-in that made its token the current one.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

	public AccessToken getAccessToken() {
		return AccessToken.getCurrentAccessToken();
	}
}
