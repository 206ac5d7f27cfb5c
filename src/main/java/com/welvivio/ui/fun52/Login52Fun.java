/*
 * Runs the login screen: it gathers a login name and token from one of several sources, stores
 * them on the shared `User` state, and calls `getIpToLogin` to connect. `onCreate` sets up the
 * views, the Facebook button and the listeners, then calls `tryLogin` straight away. `tryLogin`
 * uses a current Facebook token if there is one; otherwise it uses the credentials saved in the
 * default preferences. The typed fields and the auto-login button lead to the same `getIpToLogin`
 * call. `attempLogin` starts the game and writes the name and token back to the preferences that
 * `tryDirectlyLogin` reads on the next launch.
 */
package com.welvivio.ui.fun52;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bai3cgame.baionline.com.R;

import com.athena.logic.LQ;
import com.athena.logic.User;
import com.athena.util.TelephonyInfo;
import com.welvivio.ui.dautruong.RegisterDT;
import com.welvivio.ui.langquat.SActivity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

public class Login52Fun extends SActivity{


	private static final String TAG = "Login52Fun";
	
	private static final int RCODE = 1001;
	/**
	 * Request code for the registration screen; `onActivityResult` checks for it before logging in
	 * automatically.
	 */
	private static final int REGCODE = 1002;

	/**
	 * Created in `onCreate`; `onActivityResult` uses it without a null check, so it must be set
	 * first.
	 */
	CallbackManager callbackManager;
	
	Button login, btnReg , btnAutoLogin;
	LoginButton authButton;
	/**
	 * Every message is reported as unhandled because `shandleMessage` always returns false.
	 */
	Handler handler = new Handler(new Scallback(){
        @Override
        public boolean shandleMessage(Message msg) {
        	
            return false;
        }
    });
	
	
	@Override
	public Handler getHandler() {
		return handler;
	}

	/**
	 * The typed password goes into the static `User.accesstoken`. `attempLogin` later tests that
	 * field for null and saves it under "password".
	 */
	private View.OnClickListener loginOnclick = new View.OnClickListener() {
        @Override
		public void onClick(View v) {

			String uname = ((TextView) findViewById(R.id.loginname)).getText()
					.toString();
			String pass = ((TextView) findViewById(R.id.loginpass)).getText()
					.toString();
	
			User.getInstance().setLoginname(uname);
			User.getInstance().set_userid(1);
			User.accesstoken = pass;
	
			getIpToLogin();
		}
	};

	private View.OnClickListener regOnclick = new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		intentForResult(RegisterDT.class, REGCODE);
	}
	};
	
	
	/**
	 * Clears the token first, so a lookup with no stored account leaves it null. Example: a stored
	 * "alice"/"x" fills both fields and logs in with token "x". A missing "username" key reads as
	 * "1" and only dismisses the waiting dialog.
	 */
	private void tryDirectlyLogin(){
		Log.i("silver", "tryDirectlyLogin");
		User.accesstoken = null;
		// Uses the same default preferences that `attempLogin` writes to.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(User.getSActivity());
			// "3" marks the auto login, "1" means there is no stored account to log in with
			String username = prefs.getString("username", "1");
			if(username.equalsIgnoreCase("3")){
				((TextView)findViewById(R.id.loginname)).setText("");
				((TextView)findViewById(R.id.loginpass)).setText("");
				User.getInstance().setLoginname("3");
				User.accesstoken = LQ.email;
				getIpToLogin();
			}else if(!username.equalsIgnoreCase("1")){
				// Falls back to "1" when no password was stored.
				String password = prefs.getString("password", "1");
				((TextView)findViewById(R.id.loginname)).setText(username);
				((TextView)findViewById(R.id.loginpass)).setText(password);
				User.getInstance().setLoginname(username);
				User.accesstoken = password;
				getIpToLogin();
			}else{
				((TextView) findViewById(R.id.loginname)).setText("");
				((TextView) findViewById(R.id.loginpass)).setText("");
				dismissWaitingDialog();
			}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs before `setContentView` because the layout inflates a Facebook `LoginButton`.
		FacebookSdk.sdkInitialize(getApplicationContext());

		setContentView(R.layout.login_52fun);
		login = findViewById(R.id.btnlogin);
		btnReg = findViewById(R.id.btnReg);
		
		callbackManager = CallbackManager.Factory.create();
		authButton = findViewById(R.id.authButton);
        authButton.setVisibility(View.VISIBLE);
        authButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		authButton.setReadPermissions("user_friends");
		
		// Callback registration
	    authButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
	        @Override
	        public void onSuccess(LoginResult loginResult) {
	        	System.out.println("OKKKKKKKK");
	        	System.out.println(loginResult.getAccessToken());
	            //set data to gameserver
	        	 updateWithToken(loginResult.getAccessToken());
	        }

	        @Override
	        public void onCancel() {
	        	showShortToast("FB cancel login");
	        }

	        @Override
	        public void onError(FacebookException exception) {
	        	System.out.println("ERRORRRRRRR");
	        	System.out.println(exception.getMessage());
	        }
	    });
		login.setOnClickListener(loginOnclick);
		btnReg.setOnClickListener(regOnclick);
		
		btnAutoLogin = findViewById(R.id.btnAutoLogin);
		initializeView();
		btnAutoLogin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Uses the same name "3" and `LQ.email` token as the "3" branch of
				// `tryDirectlyLogin`.
				User.getInstance().setLoginname("3");
				User.getInstance().avatar_url = "http://services.gamehost.example//mservices/avatars/1.png";
				User.accesstoken = LQ.email;
				getIpToLogin();
			}
		});
		
		// Runs during `onCreate`, so a returning user is logged in before touching the screen.
		tryLogin();
		TelephonyManager tMgr = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
		
		// The operator code and the dual-SIM flag are kept on static `User` fields.
		User.network=tMgr.getNetworkOperator();

		User.isDualSim=TelephonyInfo.getInstance(this).isDualSIM();
		
	}
	/**
	 * Requires a current Facebook token; both callers check for null before calling. The Facebook
	 * token string becomes `accesstoken`.
	 */
	void loginToGameByFBAcc(){
		System.out.println("da login");
		AccessToken token = AccessToken.getCurrentAccessToken();
		User.accesstoken = token.getToken();
		String fbid = token.getUserId();
		User.getInstance().avatar_url = buildFBAvatar(fbid);

		// `attempLogin` saves this name. A later launch with no Facebook token then reads "1" and
		// takes the no-account branch of `tryDirectlyLogin`.
		User.getInstance().setLoginname("1");
		System.out.println("chuan bi getIpToLogin");
		getIpToLogin();
	}
	/**
	 * A current Facebook token takes priority over stored credentials.
	 */
	private void tryLogin(){
		Log.i("silver", "tryLogin");
		System.out.println("before call updateWithToken");
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
	 	if(accessToken != null) {
	            //set data to gameserver
	    		loginToGameByFBAcc();
	            		
	    }
	    else
	    	{
	    		System.out.println("chua login");
		    	tryDirectlyLogin();
	    	}
	}
	private void updateWithToken(AccessToken currentAccessToken) {
		System.out.println("updateWithToken");
        if (currentAccessToken != null) {
        	System.out.println("da login");
        	loginToGameByFBAcc();
        } else {
           System.out.println("chua login");
        }
    }
	/**
	 * Starts the game only when a token is set, but saves the name and token in both cases.
	 * Passing a null token to `putString` removes the key, so the next read returns "1".
	 */
	@Override
	public void attempLogin() {
		System.out.println("attemp Login");
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(User.getSActivity());
	
		if(User.accesstoken !=null){
			// Fixed operator id and user id for every login that reaches this point.
			User.operatorId = 5200;
			User.getInstance().set_userid(1);
			showWaitingDialogWithTitle(getString(R.string.connecting));
			// Uses game 8011 when no "gameid" has been stored.
			int gid = prefs.getInt("gameid", 8011);
			gotoGameWithChannelChoosingFromHome(gid);
		}
		// Each of the two `commit` calls is a separate synchronous write.
		prefs.edit().putString("username", User.getInstance().getLoginname()).commit();
		prefs.edit().putString("password", User.accesstoken).commit();
	}
	
	/**
	 * Sizes and margins are given in dpy units and converted through the base-class helpers. For
	 * `btn_quenpass` the later text-size call, `TEXTSIZE + .5f`, is the one that remains.
	 */
	private void initializeView() {
		//top layout

		setViewHeightByDPy(R.id.logo, 70);
		findViewById(R.id.logo).setPadding(dpyToPx(5), dpyToPx(5), dpyToPx(5), dpyToPx(5));

		setViewSizeByDPy(R.id.lqlogin, 220, 230);
		setViewSizeByDPy(R.id.btnAutoLogin, 135, 55);
		((RelativeLayout.LayoutParams)findViewById(R.id.btnAutoLogin).getLayoutParams()).leftMargin = dpyToPx(140);
		((RelativeLayout.LayoutParams)findViewById(R.id.btnAutoLogin).getLayoutParams()).topMargin = dpyToPx(155);
		((RelativeLayout.LayoutParams)findViewById(R.id.lqlogin).getLayoutParams()).rightMargin = dpyToPx(10);
		
		setViewSizeByDPy(R.id.loginname, 140, 30);
		
		setViewSizeByDPy(R.id.loginpass, 140, 30);
		((RelativeLayout.LayoutParams)findViewById(R.id.loginpass).getLayoutParams()).topMargin = dpyToPx(5);
		
		setViewSizeByDPy(R.id.btnlogin, 110, 35);
		((RelativeLayout.LayoutParams)findViewById(R.id.btnlogin).getLayoutParams()).topMargin = dpyToPx(5);
		
		setViewSizeByDPy(R.id.btnReg, 110, 35);
		
		((RelativeLayout.LayoutParams)findViewById(R.id.authButton).getLayoutParams()).topMargin = dpyToPx(5);
		
		setViewTextSize(R.id.loginname, TEXTSIZE);
		setViewTextSize(R.id.loginpass, TEXTSIZE);
		setViewTextSize(R.id.btnlogin, TEXTSIZE + 2f);
		setViewTextSize(R.id.btnReg, TEXTSIZE + 2f);
		setViewTextSize(R.id.authButton, TEXTSIZE - 2.5f);
		setViewTextSize(R.id.btn_quenpass, TEXTSIZE + 1.5f);
		setViewTextSize(R.id.btn_quenpass, TEXTSIZE + .5f);
		setViewTextSize(R.id.txt1, TEXTSIZE + 1.5f);
		setViewTextSize(R.id.txt2, TEXTSIZE + 1.5f);

		
		
		setViewSizeByDPy(R.id.authButton, 210, 35);
	}
	
	@Override
	public void onBackPressed() {
		// Back calls `finishGame` instead of the default back handling.
		finishGame();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Clears the display name every time the screen comes back to the front.
		User.getInstance().setDisplayName("");
	}
	
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		System.out.println("Login.class activity result");
		super.onActivityResult(requestCode, resultCode, data);
	
		// Every result goes through the Facebook callback manager first, so the login button's
		// `onSuccess`, `onCancel` or `onError` can run.
		callbackManager.onActivityResult(requestCode, resultCode, data);
		
		if(requestCode == REGCODE && resultCode == RESULT_OK)
		{
			// After a successful registration, logs in with whatever values the `User` fields hold
			// at that moment.
			getIpToLogin();
			System.out.println("automatic login after regis");
		}
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override 
	public void onSaveInstanceState(Bundle savedState) {   
	     super.onSaveInstanceState(savedState);
	}
}
