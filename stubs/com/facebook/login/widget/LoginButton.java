// Stand-in for the Facebook SDK.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.*;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.*;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean performClick() {
		((Activity) getContext()).startActivityForResult(new Intent("com.facebook.LOGIN"), CallbackManager.REQUEST_CODE);
		return super.performClick();
	}

	public void setReadPermissions(String... permissions) {
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		callbackManager.callback = callback;
	}
}
