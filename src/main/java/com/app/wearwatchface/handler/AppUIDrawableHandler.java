package com.app.wearwatchface.handler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Drawables of the app's screens.
 */
public class AppUIDrawableHandler {

	/* ------------------------------------------------------------------ social share buttons */

	/** A plain button face: the colour with the word on it. */
	static class LabelDrawable extends Drawable {

		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		final int color;
		final String label;

		LabelDrawable(int color, String label) {
			this.color = color;
			this.label = label;
		}

		@Override
		public void draw(Canvas canvas) {
			paint.setColor(color);
			canvas.drawRect(getBounds(), paint);
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(getBounds().height() / 5f);
			canvas.drawText(label, getBounds().exactCenterX(), getBounds().exactCenterY() + paint.getTextSize() / 3, paint);
		}

		@Override
		public void setAlpha(int alpha) {
		}

		@Override
		public void setColorFilter(ColorFilter colorFilter) {
		}

		@Override
		public int getOpacity() {
			return PixelFormat.OPAQUE;
		}
	}

	/** Normal in the network's colour, pressed darker. */
	private static Drawable getSocialSelector(int color, int color_pressed, String label) {
		StateListDrawable selector = new StateListDrawable();
		selector.addState(new int[]{android.R.attr.state_pressed}, new LabelDrawable(color_pressed, label));
		selector.addState(new int[]{}, new LabelDrawable(color, label));
		return selector;
	}

	public static Drawable getFacebookSeletor(Context context) {
		return getSocialSelector(Color.rgb(0x3B, 0x59, 0x98), Color.rgb(0x26, 0x3A, 0x63), "Facebook");
	}

	public static Drawable getTwitterSeletor(Context context) {
		return getSocialSelector(Color.rgb(0x1D, 0x8C, 0xD0), Color.rgb(0x13, 0x5C, 0x88), "Twitter");
	}

	public static Drawable getInstagramSeletor(Context context) {
		return getSocialSelector(Color.rgb(0xB0, 0x33, 0x7A), Color.rgb(0x73, 0x21, 0x50), "Instagram");
	}

	public static Drawable getGooglePlusSeletor(Context context) {
		return getSocialSelector(Color.rgb(0xC5, 0x3A, 0x2B), Color.rgb(0x80, 0x26, 0x1C), "Google+");
	}
}
