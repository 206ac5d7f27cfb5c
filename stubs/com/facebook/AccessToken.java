// Facebook stand-in.
package com.facebook;

public class AccessToken {

	private static AccessToken current;
	private final String token, userId;

	/**
	 * Takes two values here, while the SDK's constructor also requires an application id,
	 * permissions and expiry times.
	 */
	public AccessToken(String token, String userId) {
		this.token = token;
		this.userId = userId;
	}

	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	public static void setCurrentAccessToken(AccessToken token) {
		current = token;
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}
}
