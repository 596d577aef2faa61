/*
 * Builds the Google in-app purchase settings, taking the public key from the asset file
 * api/iap/PUBLIC_KEY and turning off developer mode and debugging.
 */
package com.app.wearwatchface.config;

import android.app.Activity;

import com.module.googleiapurchasev3lib.config.ConfigGoogleIAPurchase;
import com.module.utilityfunctionlib.UtilsAsset;

public class ConfigIAPGoogle {

	/** Get the in app purchase configuration */
	public static ConfigGoogleIAPurchase getIAPPurchaseConfiguration(Activity context)
	{
		// A new object is built on each call, so no two callers share one.
		ConfigGoogleIAPurchase _ConfigGoogleIAPurchase = new ConfigGoogleIAPurchase();
		
		_ConfigGoogleIAPurchase.base64EncodedPublicKey = String.valueOf(UtilsAsset.readAssetTextFile(context, "api/iap/PUBLIC_KEY"));
		
		_ConfigGoogleIAPurchase.developer_mode = false;
		
		_ConfigGoogleIAPurchase.debugging = false;
		
		return _ConfigGoogleIAPurchase;
	}
}
