package com.app.wearwatchface.helper;

import android.content.Context;
import android.graphics.Canvas;

/**
 * A watch face: set up once with a context, then drawn frame by frame on a canvas of the given
 * size, re-reading its setting and data when their broadcasts arrive while registered.
 */
public abstract class WatchFaceBuilder {

	public abstract void initBuilder(Context context);

	public abstract void onDraw(Canvas canvas, int device_canvas_width, int device_canvas_height);

	public abstract void registerWatchfaceSettingUpdateReciever();

	public abstract void unregisterWatchfaceSettingUpdateReciever();

	public abstract void registerDataUpdateReciever();

	public abstract void unregisterDataUpdateReciever();
}
