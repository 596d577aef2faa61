package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;

import com.app.wearwatchface.R;

/**
 * The default dialog included in the activity's layout.
 */
public class DialogResources_Default {

	public View full_container_dialog_default_include;

	public DialogResources_Default(Activity context) {
		full_container_dialog_default_include = context.findViewById(R.id.include_dialog_default);
	}
}
