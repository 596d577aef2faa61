/*
 * Holds two static hooks, for an incoming SMS and a missed call, whose bodies do nothing.
 */
package com.app.wearwatchface.handler;

import android.content.Context;

public class VibrateHandler {

	public static void vibrateOnSMSRecieved(Context context) {
	}

	public static void vibrateOnMissedCall(Context context) {
	}

}
