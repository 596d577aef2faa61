/*
 * Looks up the tutorial dialog's views in the activity's content view when it is built, so the
 * activity's layout must already be set. The pager and the dots container are cast to their widget
 * types, so a layout whose ids name other widgets fails here.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.app.wearwatchface.R;

/**
 * The tutorial dialog included in the activity's layout: a pager over a background, its paging
 * dots and its button.
 */
public class DialogResources_Tutorial {

	public View full_container_dialog_tutorial_include;

	public View view_dialog_tutorial_background;

	public ViewPager pager_dialog_tutorial;

	/**
	 * Container that gets the dialog's paging dots, one per page.
	 */
	public LinearLayout container_dialog_tutorial_paging_dots;

	public Button btn_dialog_tutorial;

	public DialogResources_Tutorial(Activity context) {
		full_container_dialog_tutorial_include = context.findViewById(R.id.include_dialog_tutorial);
		view_dialog_tutorial_background = context.findViewById(R.id.view_dialog_tutorial_background);
		pager_dialog_tutorial = (ViewPager) context.findViewById(R.id.pager_dialog_tutorial);
		container_dialog_tutorial_paging_dots = (LinearLayout) context.findViewById(R.id.container_dialog_tutorial_paging_dots);
		btn_dialog_tutorial = (Button) context.findViewById(R.id.btn_dialog_tutorial);
	}
}
