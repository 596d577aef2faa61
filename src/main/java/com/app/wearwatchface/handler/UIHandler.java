/*
 * Lazily builds one shared UIBuilder that maps the 1440 by 2560 design space onto the screen's
 * pixel size.
 */
package com.app.wearwatchface.handler;

import android.content.Context;
import android.util.DisplayMetrics;

import com.gc.module.uibuilder.UIBuilder;
import com.gc.module.uibuilder.UIMappingInfo;

/**
 * Maps the phone screens' design size (1440 by 2560 units) onto the screen.
 */
public class UIHandler {

	public static final int DESIGN_WIDTH = 1440;
	public static final int DESIGN_HEIGHT = 2560;

	static UIBuilder uiBuilder;

	public static UIBuilder getUIBuilderInstance(Context context) {
		// The builder is made once and kept, so a later context or a changed screen size does not
		// alter the mapping.
		if (uiBuilder == null) {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			uiBuilder = new UIBuilder(new UIMappingInfo(DESIGN_WIDTH, DESIGN_HEIGHT, metrics.widthPixels, metrics.heightPixels));
		}
		return uiBuilder;
	}
}
