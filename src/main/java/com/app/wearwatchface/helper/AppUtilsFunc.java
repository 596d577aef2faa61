package com.app.wearwatchface.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.app.wearwatchface.handler.ToastHandler;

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
}
