package com.welvivio.ui.dautruong;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import bai3cgame.baionline.com.R;

import com.athena.logic.User;
import com.welvivio.ui.langquat.SActivity;

public class RegisterDT extends SActivity {

	String name, pass;

	Handler handler = new Handler(new Scallback() {
		@Override
		public boolean shandleMessage(Message msg) {
			if (msg.what == 1) {
				User.getInstance().setLoginname(name);
				User.accesstoken = pass;
				setResult(RESULT_OK);
				finish();
			}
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
		name = ((TextView) findViewById(R.id.regname)).getText().toString();
		pass = ((TextView) findViewById(R.id.regpass)).getText().toString();
		showWaitingDialogWithTitle(getString(R.string.connecting));
		sendToServer("register", name, pass);
	}
}
