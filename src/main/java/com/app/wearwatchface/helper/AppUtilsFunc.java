package com.app.wearwatchface.helper;

import android.app.Activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * App-wide helpers, and the activity that shows the app (set when it starts).
 */
public class AppUtilsFunc {

	public static Activity context;

	/** Whether the "HH:mm:ss" time lies in the window from start to end, both included. */
	public static boolean isTimeBetweenTwoTime(String start_time, String end_time, String current_time) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		Date current = format.parse(current_time);
		return !current.before(format.parse(start_time)) && !current.after(format.parse(end_time));
	}
}
