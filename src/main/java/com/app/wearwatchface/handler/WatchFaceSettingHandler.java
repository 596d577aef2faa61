/*
 * Reads each watchface's stored customization and theme choices through DatabaseHandler and
 * decodes them from separator-joined strings. Customization rows are returned either as raw detail
 * text or parsed into position/status pairs. Theme rows are parsed into a type, a name and, for
 * type 1, a value. A theme stored as "-1" counts as unset, and the lookup then walks the configs
 * linked to this one until it finds a set theme.
 */
package com.app.wearwatchface.handler;

import android.content.Context;

import com.app.wearwatchface.model.CustomizationSettingDecisionInfo;
import com.app.wearwatchface.model.WatchfaceImageColorSetting;
import com.app.wearwatchface.model.WatchfaceSettingCustomizationInfo;
import com.app.wearwatchface.model.WatchfaceSettingThemeInfo;
import com.app.wearwatchface.model.WatchfaceThemeConnectInfo;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class WatchFaceSettingHandler {

	/**
	 * Returns the first row's detail. It returns "" when there are no rows or when anything else
	 * throws, because the exception is swallowed.
	 */
	public static String getWatchfaceCustomizationSettingChoiceByConfigID(Context context, int watchface_setting_id, int customization_config_id) {
		String choice = "";
		try {
			ArrayList<WatchfaceSettingCustomizationInfo> list_customization_info = DatabaseHandler.getDatabaseInstance(context).getWatchfaceSettingCustomizationInfo(watchface_setting_id, customization_config_id);
			choice = list_customization_info.get(0).customization_detail;
		} catch (Exception e) {
		}
		return choice;
	}

	public static ArrayList<CustomizationSettingDecisionInfo> getWatchfaceCustomizationSettingDecisionListByConfigID(Context context, int watchface_setting_id, int customization_config_id) {
		ArrayList<CustomizationSettingDecisionInfo> _list_customizationSettingDecisionInfo = new ArrayList<CustomizationSettingDecisionInfo>();
		// An empty query result gives an empty list.
		ArrayList<WatchfaceSettingCustomizationInfo> list_customization_info = DatabaseHandler.getDatabaseInstance(context).getWatchfaceSettingCustomizationInfo(watchface_setting_id, customization_config_id);
		for (int k = 0; k < list_customization_info.size(); k++) {
			CustomizationSettingDecisionInfo _customizationSettingDecisionInfo = new CustomizationSettingDecisionInfo();
			WatchfaceSettingCustomizationInfo customization_info = list_customization_info.get(k);
			// Each detail must read "position SEP status", with SEP the separator key; for example
			// "3 SEP true" gives position 3 and status true. Unlike the method above, a short or
			// non-numeric detail throws out of this method.
			String[] token = customization_info.customization_detail.split(Pattern.quote(KeysStringHandler.getInstance().KEY_WEAR_VALUE_SEPRATOR));
			_customizationSettingDecisionInfo.position = Integer.parseInt(token[0]);
			// The comparison ignores case, so "TRUE" also gives true; any other text gives false.
			_customizationSettingDecisionInfo.status = token[1].equalsIgnoreCase("true");
			_list_customizationSettingDecisionInfo.add(_customizationSettingDecisionInfo);
		}
		return _list_customizationSettingDecisionInfo;
	}

	public static WatchfaceImageColorSetting getWatchfaceImageColorSettingByConfigID(Context context, int watchface_setting_id, int customization_config_id) {
		WatchfaceImageColorSetting _WatchfaceThemeSetting = null;
		// The linked configs are loaded up front but are used only when the theme is unset.
		ArrayList<WatchfaceThemeConnectInfo> list_theme_watchface_connect_info = DatabaseHandler.getDatabaseInstance(context).getThemeConnectListConfigID(customization_config_id);
		WatchfaceSettingThemeInfo theme_info = DatabaseHandler.getDatabaseInstance(context).getWatchfaceSettingThemeInfo(watchface_setting_id, customization_config_id);
		// "-1" marks an unset theme; fall back to the first connected config that has one
		if (theme_info.theme_detail.equalsIgnoreCase("-1")) {
			for (int k = 0; k < list_theme_watchface_connect_info.size(); k++) {
				// Reassigns theme_info on each pass; the first linked config with a set theme
				// wins, through the break.
				theme_info = DatabaseHandler.getDatabaseInstance(context).getWatchfaceSettingThemeInfo(watchface_setting_id, list_theme_watchface_connect_info.get(k).connect_with_config_id);
				if (!theme_info.theme_detail.equalsIgnoreCase("-1")) {
					String[] token = theme_info.theme_detail.split(Pattern.quote(KeysStringHandler.getInstance().KEY_WEAR_VALUE_SEPRATOR));
					_WatchfaceThemeSetting = new WatchfaceImageColorSetting();
					_WatchfaceThemeSetting.type = Integer.parseInt(token[0]);
					_WatchfaceThemeSetting.name = token[1];
					// Only type 1 carries a third token. For other types, value is left untouched
					// and token[2] is not read.
					if (_WatchfaceThemeSetting.type == 1) {
						_WatchfaceThemeSetting.value = token[2];
					}
					break;
				}
			}
		} else {
			String[] token = theme_info.theme_detail.split(Pattern.quote(KeysStringHandler.getInstance().KEY_WEAR_VALUE_SEPRATOR));
			_WatchfaceThemeSetting = new WatchfaceImageColorSetting();
			_WatchfaceThemeSetting.type = Integer.parseInt(token[0]);
			_WatchfaceThemeSetting.name = token[1];
			if (_WatchfaceThemeSetting.type == 1) {
				_WatchfaceThemeSetting.value = token[2];
			}
		}
		// Returns null when the theme is unset and no linked config has one.
		return _WatchfaceThemeSetting;
	}
}
