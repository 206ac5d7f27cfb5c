/*
 * Counts the device's active modems through TelephonyManager when an instance is made, and reports
 * two or more as dual SIM.
 */
package com.athena.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class TelephonyInfo {

	private int modems;

	public static TelephonyInfo getInstance(Context context) {
		TelephonyInfo info = new TelephonyInfo();
		info.modems = context.getSystemService(TelephonyManager.class).getActiveModemCount();
		return info;
	}

	public boolean isDualSIM() {
		return modems > 1;
	}
}
