package com.app.wearwatchface.resources;

import android.app.Activity;

/**
 * The dialogs included in the activity's layout, shown over the rest.
 */
public class DialogResources {

	public DialogResources_Default _default_dialog_1_resources;

	public DialogResources_Tutorial _tutorial_dialog_resources;

	public DialogResources(Activity context) {
		_default_dialog_1_resources = new DialogResources_Default(context);
		_tutorial_dialog_resources = new DialogResources_Tutorial(context);
	}
}
