package com.app.wearwatchface.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.model.ViewBackground;
import com.module.utilityfunctionlib.UtilsGeneral;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's drawables: its art, from the resources and the assets, and the backgrounds of its
 * controls.
 */
public class AppUIDrawableHandler {

	/** Pressed, then plain; without a disabled colour the last one stands for it too. */
	private static StateListDrawable selector(String color_normal, String color_pressed, String color_disabled) {
		StateListDrawable selector = new StateListDrawable();
		if (color_disabled != null) {
			selector.addState(new int[] {-android.R.attr.state_enabled}, new ColorDrawable(UtilsGeneral.convertStringToIntegerColor(color_disabled)));
		}
		selector.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(UtilsGeneral.convertStringToIntegerColor(color_pressed)));
		selector.addState(new int[] {}, new ColorDrawable(UtilsGeneral.convertStringToIntegerColor(color_normal)));
		return selector;
	}

	/** The auto update button: green while on, light grey while off. */
	public static Drawable getChoiceButtonSelector(Context context, boolean is_on) {
		return is_on ? selector("#2E9E5B", "#237A46", null) : selector("#D9DEE4", "#B8C0C9", null);
	}

	/** The send control: blue, darker while pressed, grey while disabled. */
	public static Drawable getRefereshButtonSelector(Context context) {
		return selector("#3B82C4", "#2B5F90", "#5E6B78");
	}

	/** The black lock; the placeholder art is the same with or without the flag. */
	public static Drawable getLockImage_Black(Context context, boolean is_focus) {
		return context.getResources().getDrawable(R.drawable.img_lock_black);
	}

	public static Drawable getRopeImage(Context context) {
		return context.getResources().getDrawable(R.drawable.img_rope);
	}

	public static Drawable getSendWearImageDrawable(Activity context) {
		return context.getResources().getDrawable(R.drawable.img_send_wear);
	}

	public static void addHeadingBackground(Context context, View view, ViewBackground background) {
		view.setBackgroundColor(UtilsGeneral.convertStringToIntegerColor(background.color_background));
	}

	public static void addPopupBackground(Context context, View view, ViewBackground background) {
		view.setBackgroundColor(UtilsGeneral.convertStringToIntegerColor(background.color_background));
	}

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

	/* ------------------------------------------------------------ tutorials and magazine frames */

	/** The asset image at the path, or null when there is none. */
	public static Drawable getImageFromAssets(Context context, String path) {
		try (InputStream in = context.getAssets().open(path)) {
			return Drawable.createFromStream(in, null);
		} catch (IOException e) {
			return null;
		}
	}

	public static void addTutorialPagingDotBackground(Activity context, ImageView paging_dot, boolean selected) {
		paging_dot.setBackgroundDrawable(context.getResources().getDrawable(selected ? R.drawable.img_tutorial_dot_selected : R.drawable.img_tutorial_dot_unselected));
	}

	/** The picture a magazine cover shows until the user picks one. */
	public static Bitmap getMagazineDefaultModelImage(Context context) {
		return BitmapFactory.decodeResource(context.getResources(), R.drawable.img_magazine_default_model);
	}

	/** The default magazine frame: a ring for clock shape 1 (round), else a square border. */
	public static Drawable getCreateMagazineFrameImage(Activity context, int clock_shape) {
		return context.getResources().getDrawable(clock_shape == 1 ? R.drawable.img_magazine_frame_round : R.drawable.img_magazine_frame_rect);
	}

	/** The watch face's thumbnail for the clock shape (1 round, else rect), or null when absent. */
	public static Drawable getAppThumbnailImageByModel(Context context, String model, int clock_shape) {
		return getImageFromAssets(context, "watchface/" + model + "/thumbnail_" + (clock_shape == 1 ? "round" : "rect") + ".png");
	}
}
