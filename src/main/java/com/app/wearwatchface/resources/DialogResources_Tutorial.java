package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;

import com.app.wearwatchface.R;

/**
 * The tutorial dialog included in the activity's layout.
 */
public class DialogResources_Tutorial {

	public View full_container_dialog_tutorial_include;

	public DialogResources_Tutorial(Activity context) {
		full_container_dialog_tutorial_include = context.findViewById(R.id.include_dialog_tutorial);
	}
}
