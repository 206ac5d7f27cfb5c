// Facebook stand-in.
package com.facebook;

import android.app.*;
import android.content.*;

import com.facebook.login.*;

public class CallbackManager {

	public static final int REQUEST_CODE = 64206;
	public FacebookCallback<LoginResult> callback;

	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}

	/**
	 * Returns nothing here; the SDK's version returns whether it handled the result.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE) {
			return;
		}
		if (resultCode == Activity.RESULT_OK) {
			AccessToken.setCurrentAccessToken(new AccessToken(data.getStringExtra("token"), data.getStringExtra("userId")));
			callback.onSuccess(new LoginResult());
		} else if (data == null) {
			callback.onCancel();
		} else {
			callback.onError(new FacebookException(data.getStringExtra("error")));
		}
	}
}
