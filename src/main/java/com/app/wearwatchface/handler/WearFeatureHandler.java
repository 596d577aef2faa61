/*
 * Drives the auto-update toggle on a watchface settings button. Its state lives in a
 * TagAutoUpdation object attached as the button's tag. initAutoUpdateButton paints the button from
 * that state. changeAutoUpdateButton flips the state, restyles the button, enables or disables the
 * manual send container, saves the choice for that watchface and shows a toast.
 * onWatchSettingChange broadcasts each setting change and, when auto update is on for that
 * watchface, sends the setting to the wear device.
 */
package com.app.wearwatchface.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

import com.app.wearwatchface.helper.AppUtilsFunc;
import com.app.wearwatchface.helper.BroadCastSender;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.model.TagAutoUpdation;
import com.app.wearwatchface.resources.DialogResources;
import com.module.utilityfunctionlib.UtilsGeneral;

/**
 * This class basically handles some automation that is done on a particular
 * feature or button click or equivalent event
 */
public class WearFeatureHandler {

	// auto_updation_status: 101 = auto update on, 102 = auto update off
	public static void changeAutoUpdateButton(Context _context, Button instantChangeView, DialogResources _DialogResources, IViewBlockListener _IViewBlockListener) {
		// The button's tag must already hold a TagAutoUpdation, or this cast throws
		// ClassCastException.
		TagAutoUpdation _autoUpdation = (TagAutoUpdation) instantChangeView.getTag();

		if (_autoUpdation.auto_updation_status == 101) {
			_autoUpdation.auto_updation_status = 102;
			instantChangeView.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(_context).btn_choice.button_text_info.color_text));
			instantChangeView.setBackgroundDrawable(AppUIDrawableHandler.getChoiceButtonSelector(_context, false));
			// With auto update off, the manual send container is enabled again so settings can
			// still be sent by hand.
			_autoUpdation.container_fragment_watchface_setting_menu_updation_sendwear.setEnabled(true);
			ToastHandler.showWearAutoUpdation(_context, false);
			AppPreferenceManagerHandler.setAutoUpdateStatusByWatchfaceID(_context, _autoUpdation.watchface_id, false);
		} else {
			// When the force-feedback dialog is due, the toggle does not switch: status, styling
			// and preference stay as they were and the dialog is shown instead. The context must
			// be an Activity for that cast.
			if (AppUtilsFunc.canShowForceFeedbackDialog(_context)) {
				AlertDialogHandler.showForceFeedbackDialog((Activity) _context, _DialogResources._default_dialog_1_resources, _IViewBlockListener);
			} else {
				_autoUpdation.auto_updation_status = 101;
				instantChangeView.setTextColor(Color.WHITE);
				instantChangeView.setBackgroundDrawable(AppUIDrawableHandler.getChoiceButtonSelector(_context, true));
				AppPreferenceManagerHandler.setAutoUpdateStatusByWatchfaceID(_context, _autoUpdation.watchface_id, true);
				// Manual sending is disabled while auto update is on; the setting is sent just
				// below and again on each later change through onWatchSettingChange.
				_autoUpdation.container_fragment_watchface_setting_menu_updation_sendwear.setEnabled(false);
				ToastHandler.showWearAutoUpdation(_context, true);
				// A failed send is printed and swallowed, so the toggle stays switched on.
				try {
					WearDataHandler.sendWatchfaceSettingToWearAck(_context, (int) _autoUpdation.watchface_id, _DialogResources, _IViewBlockListener);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void initAutoUpdateButton(Context _context, Button instantChangeView) {
		TagAutoUpdation _autoUpdation = (TagAutoUpdation) instantChangeView.getTag();
		// Any status other than 102 is drawn as on and is also saved as on, so painting the button
		// can write the preference.
		if (_autoUpdation.auto_updation_status == 102) {
			instantChangeView.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(_context).btn_choice.button_text_info.color_text));
			instantChangeView.setBackgroundDrawable(AppUIDrawableHandler.getChoiceButtonSelector(_context, false));
			_autoUpdation.container_fragment_watchface_setting_menu_updation_sendwear.setEnabled(true);
		} else {
			instantChangeView.setTextColor(Color.WHITE);
			instantChangeView.setBackgroundDrawable(AppUIDrawableHandler.getChoiceButtonSelector(_context, true));
			AppPreferenceManagerHandler.setAutoUpdateStatusByWatchfaceID(_context, _autoUpdation.watchface_id, true);
			_autoUpdation.container_fragment_watchface_setting_menu_updation_sendwear.setEnabled(false);
		}
	}

	public static void onWatchSettingChange(Context context, int watchface_setting_id, long watchface_id, DialogResources dialogResourcesObj, IViewBlockListener viewBlockListenerObj) {
		try {
			// The broadcast comes first and does not depend on the preference. A throw in either
			// step is printed and swallowed.
			BroadCastSender.broadCastWatchFaceSetting(context, watchface_setting_id);
			if (AppPreferenceManagerHandler.getAutoUpdateStatusByWatchfaceID(context, watchface_id)) {
				WearDataHandler.sendWatchfaceSettingToWearAck(context, (int) watchface_id, dialogResourcesObj, viewBlockListenerObj);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
