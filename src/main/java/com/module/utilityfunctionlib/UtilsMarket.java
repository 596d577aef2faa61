/*
 * Opens a store page by picking a base URL from an int marketplace code and appending the package
 * name, then starting an ACTION_VIEW intent. It also reports whether a package is installed by
 * asking the PackageManager for that package's info.
 */
package com.module.utilityfunctionlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.module.utilityfunctionlib.config.UtilsMarketConfig;

/**
 * Store pages and installed apps.
 */
public class UtilsMarket {

	/** Opens the package's page of the given store: 2 Google Play, 3 Amazon, else Nook. */
	public static void openApplicationInMarket(Activity context, int marketplace, String package_name) {
		String url;
		switch (marketplace) {
		case 2:
			url = UtilsMarketConfig.URL_APPLICATION_GOOGLEPLAY + package_name;
			break;
		case 3:
			url = UtilsMarketConfig.URL_APPLICATION_AMAZON + package_name;
			break;
		// Every code other than 2 or 3, including 0 and negatives, lands here.
		default:
			url = UtilsMarketConfig.URL_APPLICATION_NOOKSTORE + package_name;
			break;
		}
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static boolean appInstalledOrNot(Context context, String package_name) {
		try {
			context.getPackageManager().getPackageInfo(package_name, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
