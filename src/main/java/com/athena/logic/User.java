/*
 * Keeps the player's login data in one eagerly created instance plus static fields, together with
 * the most recent SActivity. Screens store the name and secret here, and SActivity reads them all
 * to build its register and login requests.
 */
package com.athena.logic;

import com.welvivio.ui.langquat.SActivity;

public class User {

	private static final User instance = new User();
	private static SActivity sActivity;

	public static String accesstoken, network;
	public static boolean isDualSim;
	public static int operatorId;

	public String avatar_url;
	private String loginname, displayName;
	private int userid;

	public static User getInstance() {
		return instance;
	}

	public static SActivity getSActivity() {
		return sActivity;
	}

	/**
	 * Every SActivity calls this in onCreate, so it holds the newest screen.
	 */
	public static void setSActivity(SActivity activity) {
		sActivity = activity;
	}

	public String getLoginname() {
		return loginname;
	}

	public void setLoginname(String loginname) {
		this.loginname = loginname;
	}

	public int get_userid() {
		return userid;
	}

	public void set_userid(int userid) {
		this.userid = userid;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
