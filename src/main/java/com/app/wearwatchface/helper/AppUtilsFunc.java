package com.app.wearwatchface.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.app.wearwatchface.config.ConfigApp;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.ToastHandler;
import com.app.wearwatchface.keys.KeysInteger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * App-wide helpers, and the activity that shows the app (set when it starts).
 */
public class AppUtilsFunc {

	public static Activity context;

	/** Whether the "HH:mm:ss" time lies in the window from start to end, both included. */
	public static boolean isTimeBetweenTwoTime(String start_time, String end_time, String current_time) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		Date current = format.parse(current_time);
		return !current.before(format.parse(start_time)) && !current.after(format.parse(end_time));
	}

	/** Puts the caption on the clipboard and says so. */
	public static void copyCaptionToClipBoard(FragmentActivity context, String caption) {
		((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("caption", caption));
		ToastHandler.showCopyCaptionToast(context);
	}

	/** Whether ConfigApp.LIST_FEEDBACK_DIALOG_TYPE holds this feedback dialog type. */
	public static boolean checkIfFeedbackDialogTypeExistByType(int feedback_dialog_type) {
		for (int type : ConfigApp.LIST_FEEDBACK_DIALOG_TYPE) {
			if (type == feedback_dialog_type) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The forced feedback dialog replaces turning auto update on once a watch face has run, while
	 * no feedback is given, its type is configured and the force-feedback counter is spent (0 or
	 * below), the same case in which the auto update panel shows its lock.
	 */
	public static boolean canShowForceFeedbackDialog(Context context) {
		return AppPreferenceManagerHandler.getSuccessfullyRunWatchfaceStatus(context) && !AppPreferenceManagerHandler.getFeedbackStatus(context)
				&& checkIfFeedbackDialogTypeExistByType(KeysInteger.KEY_FEEDBACK_DIALOG_TYPE_FORCE_ON_AUTOUPDATE) && AppPreferenceManagerHandler.getForceFeedbackCounter(context) <= 0;
	}
}
