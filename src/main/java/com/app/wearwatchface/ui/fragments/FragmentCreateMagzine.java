package com.app.wearwatchface.ui.fragments;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.wearwatchface.config.ConfigWatchFaceBuilder;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.FragmentRedirectHandler;
import com.app.wearwatchface.handler.WearTutorialHandler;
import com.app.wearwatchface.interfaces.ITutorialDialogButtonListener;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.model.Xml_Event;
import com.app.wearwatchface.model.Xml_Magazine;
import com.app.wearwatchface.resources.DialogResources;

/**
 * Magazine create screen: shows the frames of the magazine's open event around the current watch
 * face; the dialog's button turns the chosen framed cover into a bitmap and opens the share screen.
 */
public class FragmentCreateMagzine extends Fragment {

	FragmentActivity context;
	DialogResources _DialogResources;
	IViewBlockListener _IViewBlockListener;

	int current_watchface_id;

	public void initFragment(FragmentActivity context, DialogResources _DialogResources, IViewBlockListener _IViewBlockListener) {
		this.context = context;
		this._DialogResources = _DialogResources;
		this._IViewBlockListener = _IViewBlockListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout root = new FrameLayout(context);
		root.setBackgroundColor(Color.rgb(0xF4, 0xF1, 0xEA));
		// Takes the touches that land on it, so none reaches the launcher beneath.
		root.setClickable(true);
		// The current watch face is the showcase's first, found by its model as the showcase does.
		current_watchface_id = DatabaseHandler.getDatabaseInstance(context).getWatchFaceIdByModel(
				ConfigWatchFaceBuilder.getWatchFaceShowCaseList(context).get(0).getClass().getSimpleName().split("_")[0]);
		Xml_Event open_event = getOpenEvent(DatabaseHandler.getDatabaseInstance(context).getWatchMagazineInfo(context));
		if (open_event != null) {
			WearTutorialHandler.renderMagazineFrames(context, _DialogResources, open_event.frame_list, new ITutorialDialogButtonListener() {
				@Override
				public void onTutorialDialogButtonClick(int position, View page_view) {
					Bitmap cover = Bitmap.createBitmap(page_view.getWidth(), page_view.getHeight(), Bitmap.Config.ARGB_8888);
					page_view.draw(new Canvas(cover));
					FragmentRedirectHandler.onMagazineShareFragment(context, _DialogResources, _IViewBlockListener, cover, current_watchface_id);
				}
			}, _IViewBlockListener, false, AppPreferenceManagerHandler.getClockShape(context), current_watchface_id);
		}
		return root;
	}

	/** The first event that is neither closed nor coming, or null. */
	private Xml_Event getOpenEvent(Xml_Magazine magazine_info) {
		if (magazine_info != null) {
			for (Xml_Event event : magazine_info.event_list) {
				if (!event.event_is_closed && !event.event_is_comming) {
					return event;
				}
			}
		}
		return null;
	}
}
