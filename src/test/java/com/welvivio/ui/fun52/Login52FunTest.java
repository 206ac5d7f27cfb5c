/*
 * Robolectric tests that drive the login screen and RegisterDT against a GameServer started once
 * on port 5252. tap clicks a view, or with id 0 the first item of the newest alert dialog, then
 * waits for the toast raised by the server's reply. The server's accounts persist across tests.
 */
package com.welvivio.ui.fun52;

import static bai3cgame.baionline.com.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.*;
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.widget.*;
import com.athena.server.GameServer;
import com.facebook.AccessToken;
import com.welvivio.ui.dautruong.RegisterDT;
import java.io.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class Login52FunTest {

	static final String GAME = " to game 8011, Channel 1";
	Activity screen;

	@BeforeClass
	public static void serve() throws Exception {
		new GameServer(5252).start();
	}

	@Before
	public void start() {
		screen = Robolectric.setupActivity(Login52Fun.class);
	}

	TextView view(int id) {
		return screen.findViewById(id);
	}

	String tap(int id) throws Exception {
		ShadowToast.reset();
		if (id == 0) {
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		} else {
			view(id).performClick();
		}
		// Polls up to 99 times at 50 ms, about five seconds, running main-looper tasks so the
		// reply Handler can raise its toast; it returns null if no toast appears.
		for (int i = 0; i < 99 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void registeredPasswordLoginIsRemembered() throws Exception {
		// Saves a 640x360 PNG of the login screen under target; no assertion reads it.
		Bitmap picture = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
		screen.getWindow().getDecorView().draw(new Canvas(picture));
		picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/login_52fun.png"));
		view(btnReg).performClick();
		ShadowActivity login = shadowOf(screen);
		screen = Robolectric.setupActivity(RegisterDT.class);
		// The server refuses an empty name.
		assertEquals("Name empty or taken", tap(btnRegister));
		view(regname).setText("ann");
		view(regpass).setText("pw");
		tap(btnRegister);
		// Hands RegisterDT's result code back to the login screen as the result of the activity it
		// started.
		login.receiveResult(login.getNextStartedActivityForResult().intent, shadowOf(screen).getResultCode(), null);
		String welcome = "Welcome ann" + GAME;
		assertEquals(welcome, tap(0));
		start();
		assertEquals(welcome, tap(0));
		view(btnlogin).performClick();
		assertEquals(welcome, tap(0));
		view(loginpass).setText("x");
		view(btnlogin).performClick();
		assertEquals("Wrong name or password", tap(0));
	}

	@Test
	public void quickLogin() throws Exception {
		view(btnAutoLogin).performClick();
		assertNull(ShadowDialog.getLatestDialog());
		shadowOf(AccountManager.get(screen)).addAccount(new Account("a@b.c", "x"));
		start();
		// With an account present, the server greets 3, a name it accepts with any non-empty
		// password.
		assertEquals("Welcome 3" + GAME, tap(0));
	}

	@Test
	public void facebookLoginIsRemembered() throws Exception {
		view(authButton).performClick();
		Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
		shadowOf(screen).receiveResult(intent, Activity.RESULT_CANCELED, null);
		assertEquals("FB cancel login", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		// Token t and user id 42 are accepted, and the server greets the player as 1.
		shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("token", "t").putExtra("userId", "42"));
		assertEquals("Welcome 1" + GAME, tap(0));
		start();
		assertEquals("Welcome 1" + GAME, tap(0));
		// Clears the static token so it does not carry into later tests.
		AccessToken.setCurrentAccessToken(null);
	}
}
