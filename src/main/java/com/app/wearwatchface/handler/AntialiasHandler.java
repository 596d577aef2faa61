package com.app.wearwatchface.handler;

import android.graphics.Paint;

/**
 * The one anti-aliased paint the watch faces draw their bitmaps with.
 */
public class AntialiasHandler {

	static Paint antialiasPaint;

	public static Paint getAntialiasInstance() {
		if (antialiasPaint == null) {
			antialiasPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		}
		return antialiasPaint;
	}
}
