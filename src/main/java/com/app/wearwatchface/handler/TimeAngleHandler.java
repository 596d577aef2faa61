package com.app.wearwatchface.handler;

import java.util.Calendar;

/**
 * The current time for a watch face.
 */
public class TimeAngleHandler {

	TimeInfo timeInfo;

	public void initAnalogClock() {
		timeInfo = new TimeInfo();
	}

	/** The current hour (0-23), minute and second. */
	public TimeInfo getTimeInstance() {
		Calendar now = Calendar.getInstance();
		timeInfo.hour = now.get(Calendar.HOUR_OF_DAY);
		timeInfo.minute = now.get(Calendar.MINUTE);
		timeInfo.second = now.get(Calendar.SECOND);
		return timeInfo;
	}

	public static class TimeInfo {
		public int hour;
		public int minute;
		public int second;
	}
}
