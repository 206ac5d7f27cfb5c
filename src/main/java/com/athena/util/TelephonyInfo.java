package com.athena.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class TelephonyInfo {

	private final int modems;

	private TelephonyInfo(Context context) {
		modems = context.getSystemService(TelephonyManager.class).getActiveModemCount();
	}

	public static TelephonyInfo getInstance(Context context) {
		return new TelephonyInfo(context);
	}

	public boolean isDualSIM() {
		return modems > 1;
	}
}
