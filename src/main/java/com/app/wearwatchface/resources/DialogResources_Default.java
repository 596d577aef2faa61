/*
 * Looks up the default dialog's views in the activity's content view, once, when it is built. The
 * activity must have set its layout first, as MainActivity does before it builds DialogResources;
 * otherwise each lookup finds nothing.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.wearwatchface.R;

/**
 * The default dialog included in the activity's layout: a message and up to three buttons.
 */
public class DialogResources_Default {

	public View full_container_dialog_default_include;

	public TextView txt_dialog_default_message;

	public Button[] btn_dialog_default;

	public DialogResources_Default(Activity context) {
		full_container_dialog_default_include = context.findViewById(R.id.include_dialog_default);
		txt_dialog_default_message = (TextView) context.findViewById(R.id.txt_dialog_default_message);
		// Index 0 to 2 hold buttons 1 to 3, in that order.
		btn_dialog_default = new Button[] {(Button) context.findViewById(R.id.btn_dialog_default_1),
				(Button) context.findViewById(R.id.btn_dialog_default_2), (Button) context.findViewById(R.id.btn_dialog_default_3)};
	}
}
