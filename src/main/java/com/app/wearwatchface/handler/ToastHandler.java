/*
 * Shows user-facing toast messages. Each show method resolves a string resource or caption and
 * passes it to showToastLong, whose twin is showToastShort. Both post the toast onto the UI thread
 * of the activity held in AppUtilsFunc.context, so callers may be on any thread. When that shared
 * activity is null, the message is silently dropped. The Context each method takes is used at most
 * to look up strings.
 */
package com.app.wearwatchface.handler;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.app.wearwatchface.R;
import com.app.wearwatchface.helper.AppUtilsFunc;
import com.app.wearwatchface.model.WatchfaceMenuOptionInfo;
import com.app.wearwatchface.model.Xml_ImageInfo;

import java.util.regex.Pattern;

public class ToastHandler {

	public static void showWearSettingSendSuccess(Context context, String node_name) {
		showToastLong(context.getResources().getString(R.string.txt_toast_settingsend_success));
	}

	public static void showWearSettingSendError(Context context, String node_name) {
		showToastLong(context.getResources().getString(R.string.txt_toast_settingsend_failiur));
	}

	/**
	 * runOnUiThread runs the toast at once when already on the UI thread and queues it otherwise.
	 * The null check keeps background callers from failing before an activity is set.
	 */
	public static void showToastLong(final String message) {
		if (AppUtilsFunc.context != null) {
			AppUtilsFunc.context.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(AppUtilsFunc.context, message, Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	public static void showToastShort(final String message) {
		if (AppUtilsFunc.context != null) {
			AppUtilsFunc.context.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(AppUtilsFunc.context, message, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	public static void showDataComesFromWear(Context context, String data) {
		// Shows the received text as is, so a null data throws NullPointerException here.
		showToastLong(data.toString());
	}

	public static void showOnGoogleClientConnectedSuccess(Context context) {
	}

	public static void showOnGoogleClientConnectedSuspended(Context context) {
	}

	public static void showOnGoogleClientConnectedFail(Context context) {
	}

	public static void showImageClickToast(Context context, Xml_ImageInfo image_info, WatchfaceMenuOptionInfo menu_option_info) {
		// Stays null when no toast should appear; the check at the end depends on that.
		String caption = null;
		// 100 is the ambient mode menu
		if (menu_option_info.menu_config_id == 100) {
			// Ambient names that contain the custom key show no toast. Other ambient names must
			// contain the separator, or reading index 1 throws ArrayIndexOutOfBoundsException.
			if (!image_info.name.toLowerCase().contains(KeysStringHandler.getInstance().KEY_AMBIANT_MODE_CUSTOM)) {
				// Pattern.quote makes the separator match literally, not as a regex. For example,
				// with an underscore separator, "ambient_dark" gives the caption "dark".
				caption = image_info.name.toLowerCase().split(Pattern.quote(KeysStringHandler.getInstance().KEY_WEAR_VALUE_SEPRATOR_UNDERSCORE))[1];
			}
		} else {
			caption = image_info.name;
		}
		if (caption != null) {
			showToastLong(caption);
		}
	}

	public static void showWearAutoUpdation(Context context, boolean is_auto_update) {
		String message = "";
		// Picks the on or off string from the flag, then shows it as a long toast.
		if (is_auto_update) {
			message = context.getResources().getString(R.string.txt_autoupdation_on);
		} else {
			message = context.getResources().getString(R.string.txt_autoupdation_off);
		}
		showToastLong(message);
	}

	public static void showAmbiantModePreviewOff(Context context) {
		showToastLong(context.getResources().getString(R.string.txt_ambiantmode_preview_off_warning));
	}

	public static void showWearSettingNoConnectedNodes(Context context) {
		showToastLong(context.getResources().getString(R.string.txt_no_connected_nodes));
	}

	public static void showNoMoreDesigns(Context context) {
		showToastLong(context.getResources().getString(R.string.txt_not_have_moredesigns));
	}

	public static void showLockFeatureSendingError(Context context){
		showToastLong(context.getResources().getString(R.string.txt_autoupdate_with_lock_error));
	}
	
	public static void showCopyCaptionToast(FragmentActivity context) {
		showToastLong(context.getResources().getString(R.string.txt_caption_copy));
	}

}
