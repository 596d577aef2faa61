/*
 * Holds the settings screen's more-designs menu, whose views are looked up under rootView, the
 * screen's inflated root.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;

/**
 * The views of the app settings screen.
 */
public class FragmentAppSettingResources {

	public MenuResources_MoreDesign _moredesign_resources;

	public FragmentAppSettingResources(Activity context, View rootView) {
		_moredesign_resources = new MenuResources_MoreDesign(context, rootView);
	}
}
