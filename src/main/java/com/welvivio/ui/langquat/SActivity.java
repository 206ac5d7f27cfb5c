/*
 * Base screen for talking to the server: subclasses supply a Handler and attempLogin, and
 * sendToServer writes one tab-separated line over a socket on a new thread, then posts the reply
 * to that Handler. getIpToLogin must run before any request, because it loads the host:port pair
 * used to connect.
 */
package com.welvivio.ui.langquat;

import android.accounts.*;
import android.app.*;
import android.content.*;
import android.os.*;
import android.preference.*;
import android.util.*;
import android.widget.*;

import java.net.*;
import java.util.*;

import bai3cgame.baionline.com.R;

import com.athena.logic.*;

public abstract class SActivity extends Activity {

	public static final float TEXTSIZE = 12f;

	private ProgressDialog waitingDialog;
	private String[] server;

	/**
	 * Always reports the message as handled. When a subclass returns false, the dialog is
	 * dismissed and msg.obj is shown as a toast.
	 */
	public abstract class Scallback implements Handler.Callback {
		public abstract boolean shandleMessage(Message msg);

		@Override
		public boolean handleMessage(Message msg) {
			if (!shandleMessage(msg)) {
				dismissWaitingDialog();
				showShortToast((String) msg.obj);
			}
			return true;
		}
	}

	public abstract Handler getHandler();

	public abstract void attempLogin();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		User.setSActivity(this);
		Account[] accounts = AccountManager.get(this).getAccounts();
		LQ.email = accounts.length > 0 ? accounts[0].name : null;
	}

	public void getIpToLogin() {
		// A value without a colon leaves no port, so sendToServer fails inside its try and posts a
		// NO reply.
		server = PreferenceManager.getDefaultSharedPreferences(this).getString("server", getString(R.string.server)).split(":");
		attempLogin();
	}

	public void gotoGameWithChannelChoosingFromHome(int gameId) {
		String[] channels = getResources().getStringArray(R.array.channels);
		new AlertDialog.Builder(this).setItems(channels, (dialog, which) -> {
			User user = User.getInstance();
			// Fields at 5 and 6 are the game id and the chosen channel label; numbers and flags
			// are sent as decimal text.
			sendToServer("login", user.getLoginname(), User.accesstoken, "" + User.operatorId, "" + user.get_userid(), "" + gameId,
					channels[which], User.network, "" + User.isDualSim, user.avatar_url);
		}).show();
	}

	protected void sendToServer(String... fields) {
		new Thread(() -> {
			String answer;
			try (Socket socket = new Socket(server[0], Integer.parseInt(server[1]))) {
				socket.getOutputStream().write((String.join("\t", fields) + "\n").getBytes());
				answer = new Scanner(socket.getInputStream()).nextLine();
			} catch (Exception e) {
				answer = "NO " + e;
			}
			// what is 1 only for OK replies. obj drops the three-character prefix, so 'OK Welcome
			// ann' posts 'Welcome ann' and a caught exception posts its own text.
			getHandler().obtainMessage(answer.startsWith("OK") ? 1 : 0, answer.substring(3)).sendToTarget();
		}).start();
	}

	public void showWaitingDialogWithTitle(String title) {
		waitingDialog = ProgressDialog.show(this, title, null);
	}

	public void dismissWaitingDialog() {
		if (waitingDialog != null) {
			waitingDialog.dismiss();
		}
	}

	public void showShortToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void intentForResult(Class<?> activity, int requestCode) {
		startActivityForResult(new Intent(this, activity), requestCode);
	}

	public void finishGame() {
		finishAffinity();
	}

	public String buildFBAvatar(String fbid) {
		return "https://graph.facebook.com/" + fbid + "/picture";
	}

	public int dpyToPx(float dpy) {
		// Treats the screen height as 320 units: on a 640-pixel-high screen, 10 gives 20 pixels.
		return Math.round(dpy * getResources().getDisplayMetrics().heightPixels / 320f);
	}

	public void setViewHeightByDPy(int id, float height) {
		findViewById(id).getLayoutParams().height = dpyToPx(height);
	}

	public void setViewSizeByDPy(int id, float width, float height) {
		setViewHeightByDPy(id, height);
		findViewById(id).getLayoutParams().width = dpyToPx(width);
	}

	/**
	 * Applies the scaled size in raw pixels, so text grows with screen height.
	 */
	public void setViewTextSize(int id, float size) {
		((TextView) findViewById(id)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpyToPx(size));
	}
}
