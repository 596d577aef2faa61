/*
 * Loads a watch face model's PNG images and TTF fonts from the app assets once
 * initWearUIElementHandler has set the context and model folder. It also scales bitmaps from the
 * shared 640-unit design square to canvas pixels.
 */
package com.app.wearwatchface.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;

/**
 * A watch face model's art from the assets: watchface/MODEL/images/NAME.png and
 * watchface/MODEL/fonts/font_ID.ttf.
 */
public class WearUIElementHandler {

	Context context;
	String model_name;

	/**
	 * Must run before the loaders, because until then context is null and each loader throws.
	 */
	public void initWearUIElementHandler(Context context, String model_name) {
		this.context = context;
		this.model_name = model_name;
	}

	public Bitmap getImageBitmapByName(String name) {
		try (InputStream in = context.getAssets().open("watchface/" + model_name + "/images/" + name + ".png")) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			// A missing image gives null, and so does an undecodable one through decodeStream, so
			// callers must check before drawing.
			return null;
		}
	}

	public Typeface getFontTypeFaceById(int id) {
		return Typeface.createFromAsset(context.getAssets(), "watchface/" + model_name + "/fonts/font_" + id + ".ttf");
	}

	/** The bitmap scaled to a size given in the watch face's design units. */
	public Bitmap resizeImage(Context context, Bitmap bitmap, int design_width, int design_height) {
		// Uses the shared WearUIHandler mapping built from the passed context, not this object's
		// context field.
		return Bitmap.createScaledBitmap(bitmap,
				WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(design_width),
				WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(design_height), true);
	}
}
