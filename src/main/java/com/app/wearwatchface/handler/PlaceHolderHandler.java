/*
 * Supplies the drawables shown in place of remote images while they load, one for billboards and
 * one for pager items, each read from the app resources on every call.
 */
package com.app.wearwatchface.handler;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;

import com.app.wearwatchface.R;

/**
 * What a remote image shows while it loads.
 */
public class PlaceHolderHandler {

	public static Drawable geBillboardLoadingPlaceHolder(Activity context) {
		return context.getResources().getDrawable(R.drawable.img_placeholder_billboard);
	}

	public static Drawable getPagerItemLoadingPlaceHolder(FragmentActivity context) {
		return context.getResources().getDrawable(R.drawable.img_placeholder_pageitem);
	}
}
