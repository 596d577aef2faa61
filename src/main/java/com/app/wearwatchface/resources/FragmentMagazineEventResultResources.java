/*
 * Looks up the menu body and footer containers under the given root only, so both belong to that
 * one inflated layout.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.app.wearwatchface.R;

/**
 * Views of the magazine library (fragment_magzine_featured).
 */
public class FragmentMagazineEventResultResources {

	public LinearLayout container_featured_magzine_menu_body;
	public LinearLayout container_featured_magzine_footer;

	public FragmentMagazineEventResultResources(Activity context, View root) {
		container_featured_magzine_menu_body = (LinearLayout) root.findViewById(R.id.container_featured_magzine_menu_body);
		container_featured_magzine_footer = (LinearLayout) root.findViewById(R.id.container_featured_magzine_footer);
	}
}
