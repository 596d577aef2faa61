package com.app.wearwatchface.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.app.wearwatchface.handler.RestClientHandler;
import com.app.wearwatchface.interfaces.IWeatherUpdateListener;

/**
 * Fired by the alarm of TaskSchedulerHandler.initWeatherUpdateScheduler: looks up the city and
 * fetches its weather.
 */
public class WeatherUpdateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		RestClientHandler.fetchLocationInfo(context, new IWeatherUpdateListener() {
			@Override
			public void onWeatherUpdate() {
				Log.d("WeatherUpdateReceiver", "onWeatherUpdate");
			}
		});
	}
}
