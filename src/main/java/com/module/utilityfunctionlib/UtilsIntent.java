/*
 * Builds one ACTION_SEND intent carrying an image URI and caption text and opens it through a
 * system chooser with the given title. The three public methods differ only in the package handed
 * to share: none for any app, or one of two package constants from UtilsMarketConfig.
 */
package com.module.utilityfunctionlib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.module.utilityfunctionlib.config.UtilsMarketConfig;

/**
 * Shares an image with a caption: through any app, or through Twitter or Instagram.
 */
public class UtilsIntent {

	public static void shareImageIntent(Activity context, String image_uri, String caption, String chooser_title) {
		share(context, image_uri, caption, chooser_title, null);
	}

	public static void shareImageOnTwitterIntent(Activity context, String image_uri, String caption, String chooser_title) {
		share(context, image_uri, caption, chooser_title, UtilsMarketConfig.PACKAGE_TWITTER);
	}

	public static void shareImageOnInstagramIntent(Activity context, String image_uri, String caption, String chooser_title) {
		share(context, image_uri, caption, chooser_title, UtilsMarketConfig.PACKAGE_INSTAGRAM);
	}

	private static void share(Activity context, String image_uri, String caption, String chooser_title, String package_name) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_TEXT, caption);
		// A null image_uri leaves EXTRA_STREAM null, so only the caption is offered to the
		// receiving app.
		shareIntent.putExtra(Intent.EXTRA_STREAM, image_uri == null ? null : Uri.parse(image_uri));
		shareIntent.setType("image/*");
		// A null package_name leaves the intent open to every matching app, while a set package
		// limits the chooser to that one app.
		shareIntent.setPackage(package_name);
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(Intent.createChooser(shareIntent, chooser_title));
	}
}
