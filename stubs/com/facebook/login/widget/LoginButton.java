// Facebook stand-in.
package com.facebook.login.widget;

import android.app.*;
import android.content.*;
import android.util.*;
import android.widget.*;

import com.facebook.*;
import com.facebook.login.*;

public class LoginButton extends Button {

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(v -> ((Activity) context).startActivityForResult(new Intent("com.facebook.LOGIN"), CallbackManager.REQUEST_CODE));
	}

	/**
	 * Ignored here; the SDK's button requests these permissions at login.
	 */
	public void setReadPermissions(String... permissions) {
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		callbackManager.callback = callback;
	}
}
