/*
 * Opens outside destinations from the app. Each redirect method reads one link from ConfigCompany
 * and passes it to UtilsNetwork to open in a browser. The feedback method first records that
 * feedback was given, then opens this app's own listing in the market set by ConfigMarket. All
 * methods are static and keep no state, so callers may use them in any order.
 */
package com.app.wearwatchface.handler;

import android.app.Activity;
import android.content.Context;

import com.app.wearwatchface.config.ConfigCompany;
import com.app.wearwatchface.config.ConfigMarket;
import com.module.utilityfunctionlib.UtilsMarket;
import com.module.utilityfunctionlib.UtilsNetwork;

public class RedirectHandler {

	public static void redirectFacebookSocialPage(Activity context) {
		UtilsNetwork.openLinkOnBrowser(context, ConfigCompany.getCompany_Facebook());
	}

	public static void redirectTwitterSocialPage(Activity context) {
		UtilsNetwork.openLinkOnBrowser(context, ConfigCompany.getCompany_Twitter());
	}

	public static void redirectInstagramSocialPage(Activity context) {
		UtilsNetwork.openLinkOnBrowser(context, ConfigCompany.getCompany_Instagram());
	}

	public static void redirectGooglePlusSocialPage(Activity context) {
		UtilsNetwork.openLinkOnBrowser(context, ConfigCompany.getCompany_GooglePlus());
	}

	public static void redirectBrandWebsite(Activity context) {
		UtilsNetwork.openLinkOnBrowser(context, ConfigCompany.getCompany_Web());
	}

	/**
	 * The feedback flag is stored before the market call, so it stays set whatever that call does.
	 * The Context is cast to Activity, so passing a non-Activity context throws
	 * ClassCastException.
	 */
	public static void redirectForFiveStarFeedbackToMarketPage(Context context) {
		AppPreferenceManagerHandler.setFeedbackStatus(context, true);
		UtilsMarket.openApplicationInMarket((Activity) context, ConfigMarket.MARKETPLACE, context.getPackageName());
	}

}
