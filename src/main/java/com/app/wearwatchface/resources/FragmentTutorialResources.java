package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.app.wearwatchface.R;

/**
 * The views of one tutorial page.
 */
public class FragmentTutorialResources {

	/**
	 * Image of the tutorial page, looked up under that page's own root.
	 */
	public ImageView img_tutorial_image;

	public FragmentTutorialResources(Activity context, View rootView) {
		img_tutorial_image = (ImageView) rootView.findViewById(R.id.img_tutorial_image);
	}
}
