/*
 * Schedules repeating weather refreshes. It builds a broadcast to WeatherUpdateReceiver and
 * registers it with an AlarmManager that is cached lazily in a static field.
 */
package com.app.wearwatchface.handler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.app.wearwatchface.reciever.WeatherUpdateReceiver;

public class TaskSchedulerHandler {
	public static AlarmManager alarmManager;

	public static void initTaskSchedulerHandler(Context context) {
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	/**
	 * Fetches the system service on first use and returns the cached instance afterwards.
	 */
	public static AlarmManager getTaskSchedulerHandlerInstance(Context context) {
		if (alarmManager == null) {
			initTaskSchedulerHandler(context);
		}
		return alarmManager;
	}

	public static void initWeatherUpdateScheduler(Context context) {
		Intent i = new Intent(context, WeatherUpdateReceiver.class);
		// FLAG_CANCEL_CURRENT cancels any earlier pending intent with request code 0, so an alarm
		// from a previous call stops firing.
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
		// RTC follows wall-clock time and does not wake the device. The first broadcast is due
		// now, then every 10000 ms, though the system may batch repeating alarms.
		getTaskSchedulerHandlerInstance(context).setRepeating(AlarmManager.RTC, System.currentTimeMillis(), 10000L, pi);
	}

}
