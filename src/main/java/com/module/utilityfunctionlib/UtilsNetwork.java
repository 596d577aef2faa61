/*
 * Hands a URL to an ACTION_VIEW intent started from the given activity.
 */
package com.module.utilityfunctionlib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Links.
 */
public class UtilsNetwork {

	public static void openLinkOnBrowser(Activity context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
