/*
 * Shows tutorial-style dialogs by handing item lists to TutorialRenderer. Three methods first load
 * a TutorialInfo list from the AppContentHandler singleton for a watchface id: upgrade-version
 * images, how-it-works images, or a named tutorial folder. Another overload renders a list the
 * caller supplies. renderMagazineFrames renders Xml_Frame items instead. Dialog resources, button
 * listener, view-block listener and the background-clickable flag are passed through unchanged in
 * every case.
 */
package com.app.wearwatchface.handler;

import android.support.v4.app.FragmentActivity;

import com.app.wearwatchface.helper.TutorialRenderer;
import com.app.wearwatchface.interfaces.ITutorialDialogButtonListener;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.model.TutorialInfo;
import com.app.wearwatchface.model.Xml_Frame;
import com.app.wearwatchface.resources.DialogResources;

import java.util.ArrayList;

public class WearTutorialHandler {
	public static void renderWearUpgradeVersion(FragmentActivity context, int watchface_id, DialogResources dialogResources, ITutorialDialogButtonListener _ITutorialDialogButtonListener,
												IViewBlockListener iViewBlockListener, boolean background_clickable) {
		// The list is built for the given watchface id and rendered right away, so the content
		// lookup runs on the calling thread.
		ArrayList<TutorialInfo> list_watchface_tutorial_info = AppContentHandler.getAppContentInfoInstance().getAllUpgradeVersionImagesList(context, watchface_id);
		TutorialRenderer.renderTutorial(context, list_watchface_tutorial_info, dialogResources, _ITutorialDialogButtonListener, iViewBlockListener, background_clickable);
	}

	public static void renderHowItWorks(FragmentActivity context, int watchface_id, DialogResources dialogResources, ITutorialDialogButtonListener _ITutorialDialogButtonListener,
										IViewBlockListener iViewBlockListener, boolean background_clickable) {
		ArrayList<TutorialInfo> list_watchface_tutorial_info = AppContentHandler.getAppContentInfoInstance().getAllHowItWorksImagesList(context, watchface_id);
		TutorialRenderer.renderTutorial(context, list_watchface_tutorial_info, dialogResources, _ITutorialDialogButtonListener, iViewBlockListener, background_clickable);
	}

	/**
	 * The folder name is passed, together with the watchface id, to getAllTutorialList to choose
	 * which tutorial set to load.
	 */
	public static void renderOtherTutorial(FragmentActivity context, int watchface_id, String tutorial_folder_name, DialogResources dialogResources, ITutorialDialogButtonListener _ITutorialDialogButtonListener,
										   IViewBlockListener iViewBlockListener, boolean background_clickable) {
		ArrayList<TutorialInfo> list_tutorial_info = AppContentHandler.getAppContentInfoInstance().getAllTutorialList(context, watchface_id, tutorial_folder_name);
		TutorialRenderer.renderTutorial(context, list_tutorial_info, dialogResources, _ITutorialDialogButtonListener, iViewBlockListener, background_clickable);
	}

	/**
	 * Does no content lookup; the caller's list is rendered exactly as given.
	 */
	public static void renderOtherTutorial(FragmentActivity context, DialogResources dialogResources, ArrayList<TutorialInfo> list_watchface_tutorial_info, ITutorialDialogButtonListener _ITutorialDialogButtonListener,
										   IViewBlockListener iViewBlockListener, boolean background_clickable) {
		TutorialRenderer.renderTutorial(context, list_watchface_tutorial_info, dialogResources, _ITutorialDialogButtonListener, iViewBlockListener, background_clickable);
	}

	/**
	 * Frames go through renderTutorial_Frames, the only path that also receives the current clock
	 * shape and watchface id.
	 */
	public static void renderMagazineFrames(FragmentActivity context, DialogResources dialogResources, ArrayList<Xml_Frame> frame_list, ITutorialDialogButtonListener _ITutorialDialogButtonListener,
											IViewBlockListener iViewBlockListener, boolean background_clickable, int current_clock_shape, int current_watchface_id) {
		TutorialRenderer.renderTutorial_Frames(context, frame_list, dialogResources, _ITutorialDialogButtonListener, iViewBlockListener, background_clickable, current_clock_shape, current_watchface_id);
	}
}
