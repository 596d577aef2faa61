package com.app.wearwatchface.config;

import android.content.Context;

import com.app.wearwatchface.handler.AppPreferenceManagerHandler;

/**
 * This class defines all the possible ads configuration used in the application.
 */
public class ConfigAds 
{
	/** define the interval of billboard ads change */
	public static int billboard_change_interval = 3;
	
	/** define the interval of innovativead change */
	public static int innovativead_change_interval = 6;
	
	/** Get the main ads xml file url from watchapps api **/
	public static String getAdsUrl(Context context)
	{
		// Stays null when ConfigApp.DEVELOPER is neither 5 nor 6, so callers must handle a null
		// URL.
		String url = null;

		// DEVELOPER is a compile-time constant, so each build only ever takes one branch here.
		switch (ConfigApp.DEVELOPER)
		{
		case 5:
			url = AppPreferenceManagerHandler.getWatchAppsAdsApiURL(context)+"/marketing/data/app_assets/brightdial/apps/_common/watchface/watchface_ads.xml";
			break;
	
		case 6:
			url = AppPreferenceManagerHandler.getWatchAppsAdsApiURL(context)+"/marketing/data/app_assets/clockcraft/apps/_common/watchface/watchface_ads.xml";

			break;

		default:
			break;
		}
		
		return url;
	}
	
	/** Get the magazine contest url from watchapps api **/
	public static String getMagazineUrl(Context context)
	{
		// Same developer switch as getAdsUrl; it returns null for any other developer id.
		String url = null;

		switch (ConfigApp.DEVELOPER)
		{
		case 5:
			url = AppPreferenceManagerHandler.getWatchAppsAdsApiURL(context)+"/marketing/data/app_assets/brightdial/magazine/contest";
			break;
	
		case 6:
			url = AppPreferenceManagerHandler.getWatchAppsAdsApiURL(context)+"/marketing/data/app_assets/clockcraft/magazine/contest";

			break;

		default:
			break;
		}
		
		return url;
	}
}
