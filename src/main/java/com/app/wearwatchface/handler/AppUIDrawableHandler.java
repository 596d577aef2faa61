package com.app.wearwatchface.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.app.wearwatchface.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's drawables: art from the resources and the assets.
 */
public class AppUIDrawableHandler {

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
