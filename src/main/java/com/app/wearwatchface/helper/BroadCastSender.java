package com.app.wearwatchface.helper;

import android.content.Context;
import android.content.Intent;

import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;

/**
 * Sends the app's broadcasts. Weather and watch-ad updates go out as ACTION_MAIN with the update
 * kind (1 weather, 2 watch ads) in KEY_BROADCAST_UPDATE_DATA, which is what their receivers
 * listen for. A setting change names the model of the watch face that owns the setting.
 */
public class BroadCastSender {

	public static final int UPDATE_DATA_WEATHER = 1;
	public static final int UPDATE_DATA_WATCH_AD = 2;

	public static void broadCastWeatherUpdate(Context context) {
		broadCastUpdateData(context, UPDATE_DATA_WEATHER);
	}

	public static void broadCastWatchAdUpdate(Context context) {
		broadCastUpdateData(context, UPDATE_DATA_WATCH_AD);
	}

	private static void broadCastUpdateData(Context context, int update_data) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.putExtra(KeysStringHandler.getInstance().KEY_BROADCAST_UPDATE_DATA, update_data);
		context.sendBroadcast(intent);
	}

	public static void broadCastWatchFaceSetting(Context context, int watchface_setting_id) {
		Intent intent = new Intent(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_WATCHFACE_SETTING);
		intent.putExtra(KeysStringHandler.getInstance().KEY_BROADCAST_UPDATE_WATCHFACE_SETTING_MODELNAME,
				DatabaseHandler.getDatabaseInstance(context).getWatchFaceModelBySettingID(watchface_setting_id));
		context.sendBroadcast(intent);
	}
}
