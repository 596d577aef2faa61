package com.app.wearwatchface.handler;

import android.content.Context;

import com.gc.module.uibuilder.UIBuilder;
import com.gc.module.uibuilder.UIMappingInfo;

/**
 * Maps the watch face's 640-unit design square onto the square canvas the watch face is drawn on,
 * whose side is the screen's width.
 */
public class WearUIHandler {

	public static final int DESIGN_SIDE = 640;

	static UIBuilder uiBuilder;

	public static UIBuilder getUIBuilderInstance(Context context) {
		if (uiBuilder == null) {
			int side = getCanvasSide(context);
			uiBuilder = new UIBuilder(new UIMappingInfo(DESIGN_SIDE, DESIGN_SIDE, side, side));
		}
		return uiBuilder;
	}

	/** Side in pixels of the canvas the watch face previews are drawn on. */
	public static int getCanvasSide(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
