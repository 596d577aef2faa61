package com.app.wearwatchface.resources;

import android.content.Context;
import android.view.ViewGroup;

import com.app.wearwatchface.interfaces.IViewBlockListener;

/**
 * What the menus under a watch face of the showcase share: the activity, the container they are
 * added to, its dialogs and the listener that blocks the rest while a dialog or a send is open.
 */
public class WatchShowCaseResources {

	public Context context;

	public ViewGroup container_fragment_watchface_setting_dynamic_menu;

	public DialogResources _DialogResources;

	public IViewBlockListener _IViewBlockListener;

	public WatchShowCaseResources(Context context, ViewGroup container_fragment_watchface_setting_dynamic_menu, DialogResources _DialogResources, IViewBlockListener _IViewBlockListener) {
		this.context = context;
		this.container_fragment_watchface_setting_dynamic_menu = container_fragment_watchface_setting_dynamic_menu;
		this._DialogResources = _DialogResources;
		this._IViewBlockListener = _IViewBlockListener;
	}
}
