package com.app.wearwatchface.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.app.wearwatchface.helper.WatchFaceBuilder;

/**
 * Live preview of one watch face: draws its builder with the view's canvas and size on every
 * frame while the view is shown.
 */
public class WatchFacePreview extends View {

	WatchFaceBuilder builder;

	public WatchFacePreview(Context context, WatchFaceBuilder builder) {
		super(context);
		this.builder = builder;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		builder.onDraw(canvas, getWidth(), getHeight());
		if (isShown()) {
			postInvalidateOnAnimation();
		}
	}
}
