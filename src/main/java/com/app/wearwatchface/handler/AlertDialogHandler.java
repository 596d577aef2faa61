package com.app.wearwatchface.handler;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.app.wearwatchface.R;
import com.app.wearwatchface.interfaces.IDefaultDialogHandlingListener;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.model.DialogButtonInfo;
import com.app.wearwatchface.resources.DialogResources_Default;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's dialogs, shown in the activity's default dialog. While one is open the rest is
 * blocked; a tap on one of its buttons closes it, frees the rest, then reports the button.
 */
public class AlertDialogHandler {

	/** The actions that the default dialog's buttons report. */
	public static final int ACTION_CLOSE = 0;
	public static final int ACTION_RATE = 1;
	public static final int ACTION_COPY_CAPTION = 2;

	/** Asks for five-star feedback: the first button opens the app's market page, the second closes. */
	public static void showForceFeedbackDialog(final Activity context, DialogResources_Default _DialogResources_Default, IViewBlockListener _IViewBlockListener) {
		showDefaultDialog(_DialogResources_Default, _IViewBlockListener, R.string.txt_dialog_force_feedback_message,
				new ArrayList<DialogButtonInfo>(Arrays.asList(button(context, R.string.txt_dialog_rate, ACTION_RATE), button(context, R.string.txt_dialog_later, ACTION_CLOSE))),
				new IDefaultDialogHandlingListener() {
					@Override
					public void onDefaultDialogButtonClick_1(int action, View dialog_container) {
						RedirectHandler.redirectForFiveStarFeedbackToMarketPage(context);
					}

					@Override
					public void onDefaultDialogButtonClick_2(int action, View dialog_container) {
					}

					@Override
					public void onDefaultDialogButtonClick_3(int action, View dialog_container) {
					}

					@Override
					public void currentDialogButtonInfo(ArrayList<DialogButtonInfo> dialogButtonInfo) {
					}
				});
	}

	/** Says to copy the caption first: the first button closes, the second is the copy. */
	public static void showNoCaptionCopyDialog(FragmentActivity context, DialogResources_Default _DialogResources_Default, IViewBlockListener _IViewBlockListener, IDefaultDialogHandlingListener _IDefaultDialogHandlingListener) {
		showDefaultDialog(_DialogResources_Default, _IViewBlockListener, R.string.txt_dialog_no_caption_copy_message,
				new ArrayList<DialogButtonInfo>(Arrays.asList(button(context, R.string.txt_dialog_cancel, ACTION_CLOSE), button(context, R.string.txt_dialog_copy_caption, ACTION_COPY_CAPTION))),
				_IDefaultDialogHandlingListener);
	}

	private static DialogButtonInfo button(Context context, int title, int action) {
		DialogButtonInfo info = new DialogButtonInfo();
		info.title = context.getResources().getString(title);
		info.action = action;
		return info;
	}

	/** Shows the message and one dialog button per info (at most three); the others are gone. */
	private static void showDefaultDialog(final DialogResources_Default _DialogResources_Default, final IViewBlockListener _IViewBlockListener, int message, final ArrayList<DialogButtonInfo> list_button_info, final IDefaultDialogHandlingListener _IDefaultDialogHandlingListener) {
		_DialogResources_Default.txt_dialog_default_message.setText(message);
		for (int k = 0; k < _DialogResources_Default.btn_dialog_default.length; k++) {
			final int index = k;
			_DialogResources_Default.btn_dialog_default[k].setVisibility(k < list_button_info.size() ? View.VISIBLE : View.GONE);
			if (k < list_button_info.size()) {
				_DialogResources_Default.btn_dialog_default[k].setText(list_button_info.get(k).title);
				_DialogResources_Default.btn_dialog_default[k].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						View dialog_container = _DialogResources_Default.full_container_dialog_default_include;
						dialog_container.setVisibility(View.GONE);
						_IViewBlockListener.enableDisableView(true);
						int action = list_button_info.get(index).action;
						switch (index) {
							case 0:
								_IDefaultDialogHandlingListener.onDefaultDialogButtonClick_1(action, dialog_container);
								break;
							case 1:
								_IDefaultDialogHandlingListener.onDefaultDialogButtonClick_2(action, dialog_container);
								break;
							default:
								_IDefaultDialogHandlingListener.onDefaultDialogButtonClick_3(action, dialog_container);
								break;
						}
					}
				});
			}
		}
		_IDefaultDialogHandlingListener.currentDialogButtonInfo(list_button_info);
		_IViewBlockListener.enableDisableView(false);
		_DialogResources_Default.full_container_dialog_default_include.setVisibility(View.VISIBLE);
	}
}
