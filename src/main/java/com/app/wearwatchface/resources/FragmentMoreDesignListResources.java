/*
 * Holds the list container of the more-designs screen, which is found under the screen's own root
 * view.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.app.wearwatchface.R;

/**
 * The views of the more designs list.
 */
public class FragmentMoreDesignListResources {

	public LinearLayout container_fragment_moredesign;

	public FragmentMoreDesignListResources(Activity context, View rootView) {
		container_fragment_moredesign = (LinearLayout) rootView.findViewById(R.id.container_fragment_moredesign);
	}
}
