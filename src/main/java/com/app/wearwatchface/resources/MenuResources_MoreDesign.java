package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.app.wearwatchface.R;

/**
 * The more-designs menu of the app settings screen: the billboard of the advertised apps.
 */
public class MenuResources_MoreDesign {

	public ImageView img_fragment_app_setting_menu_shop_billboard;

	public MenuResources_MoreDesign(Activity context, View rootView) {
		img_fragment_app_setting_menu_shop_billboard = (ImageView) rootView.findViewById(R.id.img_fragment_app_setting_menu_shop_billboard);
	}
}
