package com.athena.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class TelephonyInfo {

	private final TelephonyManager manager;

	private TelephonyInfo(Context context) {
		manager = context.getSystemService(TelephonyManager.class);
	}

	public static TelephonyInfo getInstance(Context context) {
		return new TelephonyInfo(context);
	}

	public boolean isDualSIM() {
		return manager.getActiveModemCount() > 1;
	}
}
