// Facebook stand-in.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

	/**
	 * Does nothing here, while the SDK's version initializes the SDK.
	 */
	public static void sdkInitialize(Context context) {
	}
}
