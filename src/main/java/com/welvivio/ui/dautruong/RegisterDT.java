/*
 * Registration screen whose button loads the server address and then, through attempLogin, sends
 * the typed name and password as a register request. The reply reaches handler on the main thread,
 * and an OK reply (what 1) returns RESULT_OK and closes the screen.
 */
package com.welvivio.ui.dautruong;

import android.os.*;
import android.widget.*;

import bai3cgame.baionline.com.R;

import com.athena.logic.User;
import com.welvivio.ui.langquat.SActivity;

public class RegisterDT extends SActivity {

	Handler handler = new Handler(new Scallback() {
		@Override
		public boolean shandleMessage(Message msg) {
			if (msg.what == 1) {
				setResult(RESULT_OK);
				finish();
			}
			// This is false for every reply, so Scallback also toasts the server text, success
			// included.
			return false;
		}
	});

	@Override
	public Handler getHandler() {
		return handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_dt);
		findViewById(R.id.btnRegister).setOnClickListener(v -> getIpToLogin());
	}

	@Override
	public void attempLogin() {
		User.getInstance().setLoginname(((TextView) findViewById(R.id.regname)).getText().toString());
		User.accesstoken = ((TextView) findViewById(R.id.regpass)).getText().toString();
		sendToServer("register", User.getInstance().getLoginname(), User.accesstoken);
	}
}
