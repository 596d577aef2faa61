package com.app.wearwatchface.interfaces;

import android.view.View;

import com.app.wearwatchface.model.DialogButtonInfo;

import java.util.ArrayList;

/**
 * The buttons of the default dialog: each reports the dialog's action and its container.
 */
public interface IDefaultDialogHandlingListener {

	void onDefaultDialogButtonClick_1(int action, View dialog_container);

	void onDefaultDialogButtonClick_2(int action, View dialog_container);

	void onDefaultDialogButtonClick_3(int action, View dialog_container);

	void currentDialogButtonInfo(ArrayList<DialogButtonInfo> dialogButtonInfo);
}
