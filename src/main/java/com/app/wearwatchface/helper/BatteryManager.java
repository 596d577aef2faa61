/*
 * One shared instance holds the phone's battery percent, read from the sticky battery broadcast,
 * and the watch's level as kept in preferences; each init method refreshes only its own field.
 */
package com.app.wearwatchface.helper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.app.wearwatchface.handler.AppPreferenceManagerHandler;

/**
 * Battery levels, in percent, of the phone and of the watch (its last reported level).
 */
public class BatteryManager {

	static BatteryManager batteryManager;

	Context context;

	public int battery_level_device;
	public int battery_level_wear;

	public static BatteryManager getInstance(Context context) {
		if (batteryManager == null) {
			batteryManager = new BatteryManager();
			// Keeps the application context, so the shared instance holds no activity.
			batteryManager.context = context.getApplicationContext();
		}
		return batteryManager;
	}

	public void initBatteryInfo_Device() {
		Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if (battery != null) {
			// Multiplies before dividing so integer division does not truncate: level 45 on scale
			// 50 gives 4500 / 50 = 90.
			battery_level_device = battery.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, 0) * 100
					/ battery.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, 100);
		}
	}

	public void initBatteryInfo_Wear() {
		battery_level_wear = AppPreferenceManagerHandler.getWearBatteryLevel(context);
	}
}
