/*
 * Starts network fetches off the calling thread. The location path runs in two steps: a background
 * thread resolves the city from the device's IP and saves its name in preferences, and only then
 * is the weather fetch started. Watch-ad fetching runs at most once per calendar day, using a
 * stored date and the ad count in the database. Whether or not a fetch runs, receivers learn of
 * the ads through a watch-ad broadcast.
 */
package com.app.wearwatchface.handler;

import android.content.Context;

import com.app.wearwatchface.helper.BroadCastSender;
import com.app.wearwatchface.interfaces.IIPLocationListner;
import com.app.wearwatchface.interfaces.IWeatherUpdateListener;
import com.app.wearwatchface.model.CityInfoFromIP;
import com.app.wearwatchface.network.RESTAccessFunction;
import com.module.utilityfunctionlib.interfaces.HttpRequestResponseListener;

import org.json.JSONObject;

public class RestClientHandler {

	/**
	 * The listener is not called here; it is only handed on to fetchWeatherDataByCity inside the
	 * location callback.
	 */
	public static void fetchLocationInfo(final Context context, final IWeatherUpdateListener _IWeatherUpdateListener) {
		new Thread(new Runnable() {
			public void run() {
				RESTAccessFunction.getCityFromIPLocationApi(context, new IIPLocationListner() {
					@Override
					public void onGetLocationListner(CityInfoFromIP cityInfoFromIP) {
						// The city is saved before the weather call, which is given no city
						// argument, so this order must be kept.
						AppPreferenceManagerHandler.setLocationCityName(context, cityInfoFromIP.getCity());
						WeatherRestClientHandler.fetchWeatherDataByCity(context,  _IWeatherUpdateListener);
					}
				});
			}
		}).start();
	}

	public static void fetchWatchAdInfo(final Context context) {
		String last_update_date = AppPreferenceManagerHandler.getLastWatchAdsUpdateDateTime(context);
		int ad_count = DatabaseHandler.getDatabaseInstance(context).getAllWatchAdInfoCount();
		// A fetch runs when the table is empty or when the stored date differs, ignoring case,
		// from today's yyyy/MM/dd stamp. So a second call on the same day with ads present skips
		// the network.
		boolean can_update = false;
		if (ad_count == 0) {
			can_update = true;
		} else if (!last_update_date.equalsIgnoreCase(WatchfaceInformationProvider.getCurrentTimeStamp("yyyy/MM/dd"))) {
			can_update = true;
		}
		if (can_update) {
			new Thread(new Runnable() {
				public void run() {
					RESTAccessFunction.fetchWatchAdInfo(context, new HttpRequestResponseListener() {
						@Override
						public void onHttpResponceRecieve(int response_code, String response_msg) {
							// The raw response text is stored first and the broadcast follows, so
							// receivers see the new rows.
							DatabaseHandler.addWatchAdToDB(context, response_msg);
							BroadCastSender.broadCastWatchAdUpdate(context);
						}

						@Override
						public void onHttpResponceRecieveJson(int response_code, JSONObject response_msg) {
							
						}

						@Override
						public void onHttpResponceCode(int response_code) {
							
						}
						
					});
				}
			}).start();
		} else {
			// Broadcasts even when no fetch runs, so receivers load the ads already cached.
			BroadCastSender.broadCastWatchAdUpdate(context);
		}
	}
}
