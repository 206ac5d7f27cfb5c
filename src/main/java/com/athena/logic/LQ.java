/*
 * Shares one static email field, filled by SActivity from the device's accounts.
 */
package com.athena.logic;

public class LQ {

	public static String email;
}
