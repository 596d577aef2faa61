package com.app.wearwatchface.handler;

import android.content.Context;

import com.app.wearwatchface.database.Database;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.model.CustomizationSettingDecisionInfo;
import com.app.wearwatchface.model.WatchFaceConfigInfo;
import com.app.wearwatchface.model.Xml_Color;
import com.app.wearwatchface.model.Xml_Decision;
import com.app.wearwatchface.model.Xml_Image;
import com.app.wearwatchface.model.Xml_Multichoice;
import com.app.wearwatchface.resources.DialogResources;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Sends a watch face's stored setting to the connected watches, as a message on
 * PATH_WATCHFACE_SETTING whose data is JSON text:
 * {"model":"EFD25","setting":[{"menu_config_id":3,"detail":"0::true"},{"menu_config_id":100,"detail":"2::custom"}]}
 * with one entry per stored row, each detail as the database keeps it.
 */
public class WearDataHandler {

	public static final String PATH_WATCHFACE_SETTING = "/watchface_setting";

	/**
	 * Blocks the views, then on a worker thread (the watch link waits on its tasks) refuses a
	 * setting that selects a locked item, or sends it to each connected watch with a toast for
	 * each, and frees the views.
	 */
	public static void sendWatchfaceSettingToWearAck(final Context context, final int watchface_id, DialogResources _DialogResources, final IViewBlockListener _IViewBlockListener) {
		_IViewBlockListener.enableDisableView(false);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String setting = getWatchfaceSettingMessage(context, watchface_id);
					if (setting == null) {
						ToastHandler.showLockFeatureSendingError(context);
						return;
					}
					List<Node> nodes = Tasks.await(Wearable.getNodeClient(context).getConnectedNodes());
					if (nodes.isEmpty()) {
						ToastHandler.showWearSettingNoConnectedNodes(context);
					}
					for (Node node : nodes) {
						try {
							Tasks.await(Wearable.getMessageClient(context).sendMessage(node.getId(), PATH_WATCHFACE_SETTING, setting.getBytes(StandardCharsets.UTF_8)));
							ToastHandler.showWearSettingSendSuccess(context, node.getDisplayName());
						} catch (Exception e) {
							ToastHandler.showWearSettingSendError(context, node.getDisplayName());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastHandler.showWearSettingSendError(context, null);
				} finally {
					_IViewBlockListener.enableDisableView(true);
				}
			}
		}).start();
	}

	/**
	 * The message of the watch face's stored setting, or null when it selects an item that the
	 * watch face's menus lock: a decision item that is on, or the chosen choice, image or colour.
	 */
	static String getWatchfaceSettingMessage(Context context, int watchface_id) throws JSONException {
		Database db = DatabaseHandler.getDatabaseInstance(context);
		String model = db.getWatchFaceInfoByID(watchface_id).model;
		int setting_id = db.getWatchFaceSettingIDByWatchfaceID(watchface_id);
		JSONArray setting = new JSONArray();
		boolean is_locked = false;
		for (WatchFaceConfigInfo info : AppContentHandler.getAppContentInfoInstance().getAllWatchFaceInfoList(context)) {
			if (!info.model.equals(model)) {
				continue;
			}
			for (Xml_Decision menu : info.menu_info.list_decision) {
				for (CustomizationSettingDecisionInfo decision : WatchFaceSettingHandler.getWatchfaceCustomizationSettingDecisionListByConfigID(context, setting_id, menu.menu_config_id)) {
					is_locked |= decision.status && menu.lockInfo.checkCurrentIndexLockOrNot(decision.position);
					put(setting, menu.menu_config_id, decision.position + KeysStringHandler.getInstance().KEY_WEAR_VALUE_SEPRATOR + decision.status);
				}
			}
			for (Xml_Multichoice menu : info.menu_info.list_multichoice) {
				String choice = WatchFaceSettingHandler.getWatchfaceCustomizationSettingChoiceByConfigID(context, setting_id, menu.menu_config_id);
				for (int k = 0; k < menu.choice_list.size(); k++) {
					is_locked |= menu.choice_list.get(k).name.equals(choice) && menu.lockInfo.checkCurrentIndexLockOrNot(k);
				}
				put(setting, menu.menu_config_id, choice);
			}
			for (Xml_Image menu : info.menu_info.image_list) {
				String detail = db.getWatchfaceSettingThemeInfo(setting_id, menu.menu_config_id).theme_detail;
				for (int k = 0; k < menu.image_list.size(); k++) {
					is_locked |= isThemeItem(detail, menu.image_list.get(k).name) && menu.lockInfo.checkCurrentIndexLockOrNot(k);
				}
				put(setting, menu.menu_config_id, detail);
			}
			for (Xml_Color menu : info.menu_info.color_list) {
				String detail = db.getWatchfaceSettingThemeInfo(setting_id, menu.menu_config_id).theme_detail;
				for (int k = 0; k < menu.color_list.size(); k++) {
					is_locked |= isThemeItem(detail, menu.color_list.get(k).name) && menu.lockInfo.checkCurrentIndexLockOrNot(k);
				}
				put(setting, menu.menu_config_id, detail);
			}
		}
		return is_locked ? null : new JSONObject().put("model", model).put("setting", setting).toString();
	}

	/** Whether a theme detail ("type::name", plus "::value" for a colour) names this item. */
	private static boolean isThemeItem(String theme_detail, String name) {
		String[] token = theme_detail.split(Pattern.quote(KeysStringHandler.getInstance().KEY_WEAR_VALUE_SEPRATOR));
		return token.length > 1 && token[1].equals(name);
	}

	private static void put(JSONArray setting, int menu_config_id, String detail) throws JSONException {
		setting.put(new JSONObject().put("menu_config_id", menu_config_id).put("detail", detail));
	}
}
