/*
 * Both public methods wrap their list in a FragmentStatePagerAdapter of tutorial or frame showcase
 * pages and hand it to renderDialog. renderDialog fills the pager, rebuilds one dot per page,
 * wires the page-change, button and background listeners, then shows the dialog. The dialog views
 * come from the tutorial resources held in DialogResources, so each call reuses the same pager and
 * containers. Page-change listeners are cleared and click listeners are replaced on each call, so
 * repeated renders do not stack handlers.
 */
package com.app.wearwatchface.helper;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.UIHandler;
import com.app.wearwatchface.interfaces.ITutorialDialogButtonListener;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.model.TutorialInfo;
import com.app.wearwatchface.model.Xml_Frame;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.resources.DialogResources_Tutorial;
import com.app.wearwatchface.ui.fragments.FragmentFramesShowcase;
import com.app.wearwatchface.ui.fragments.FragmentTutorial;
import com.gc.module.uibuilder.ViewBuilder;

import java.util.ArrayList;

/**
 * Shows pages in the tutorial dialog that the activity's layout includes, with a paging dot per
 * page, and blocks the rest of the screen while it shows. Its button reports the page shown and
 * that page's view to the listener, then closes the dialog; a tap on its background closes it
 * when background_clickable.
 */
public class TutorialRenderer {

	public static void renderTutorial(final FragmentActivity context, final ArrayList<TutorialInfo> list_tutorial_info, final DialogResources _DialogResources,
									  ITutorialDialogButtonListener _ITutorialDialogButtonListener, final IViewBlockListener _IViewBlockListener, boolean background_clickable) {
		// Pages are made lazily; the state adapter may drop off-screen fragments and rebuild them
		// through getItem, so getItem must give a complete page for any position.
		renderDialog(context, new FragmentStatePagerAdapter(context.getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				FragmentTutorial _FragmentTutorial = new FragmentTutorial();
				// Each page gets the list entry at its position plus the shared resources and
				// block listener.
				_FragmentTutorial.initFragmentTutorial(context, list_tutorial_info.get(position), position, _DialogResources, _IViewBlockListener);
				return _FragmentTutorial;
			}

			@Override
			public int getCount() {
				// The count also sets how many dots renderDialog adds, so an empty list gives no
				// pages and no dots.
				return list_tutorial_info.size();
			}
		}, _DialogResources._tutorial_dialog_resources, _ITutorialDialogButtonListener, _IViewBlockListener, background_clickable);
	}

	public static void renderTutorial_Frames(final FragmentActivity context, final ArrayList<Xml_Frame> frame_list, final DialogResources _DialogResources,
											 ITutorialDialogButtonListener _ITutorialDialogButtonListener, final IViewBlockListener _IViewBlockListener, boolean background_clickable,
											 final int clock_shape, final int watchface_id) {
		renderDialog(context, new FragmentStatePagerAdapter(context.getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				FragmentFramesShowcase _FragmentFramesShowcase = new FragmentFramesShowcase();
				// Frame pages also take the clock shape and watch face id that drawing the frame
				// needs.
				_FragmentFramesShowcase.initFragment(context, frame_list.get(position), clock_shape, watchface_id, position, _DialogResources, _IViewBlockListener);
				return _FragmentFramesShowcase;
			}

			@Override
			public int getCount() {
				return frame_list.size();
			}
		}, _DialogResources._tutorial_dialog_resources, _ITutorialDialogButtonListener, _IViewBlockListener, background_clickable);
	}

	private static void renderDialog(final Activity context, final FragmentStatePagerAdapter adapter, final DialogResources_Tutorial dialog,
									 final ITutorialDialogButtonListener _ITutorialDialogButtonListener, final IViewBlockListener _IViewBlockListener, boolean background_clickable) {
		// A new adapter drops the pages of the last one and starts again at the first page.
		dialog.pager_dialog_tutorial.setAdapter(adapter);
		// Clears the dots of an earlier render before adding one per page.
		dialog.container_dialog_tutorial_paging_dots.removeAllViews();
		for (int k = 0; k < adapter.getCount(); k++) {
			ImageView paging_dot = new ImageView(context);
			dialog.container_dialog_tutorial_paging_dots.addView(paging_dot);
			// Dot size and margins are in UIHandler's 1440-wide design units, so they scale with
			// the screen.
			ViewBuilder paging_dot_builder = new ViewBuilder(paging_dot, UIHandler.getUIBuilderInstance(context));
			paging_dot_builder.dimention(40);
			paging_dot_builder.marginLeft(15);
			paging_dot_builder.marginRight(15);
		}
		// Marks the first dot, to match the page the new adapter starts on.
		renderPagingDots(context, dialog, 0);
		// Drops the listener of an earlier render so listeners don't pile up.
		dialog.pager_dialog_tutorial.clearOnPageChangeListeners();
		dialog.pager_dialog_tutorial.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				renderPagingDots(context, dialog, position);
			}
		});

		// Shared by the button and, when allowed, by the background: it hides the dialog and frees
		// the screen.
		final View.OnClickListener close = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.full_container_dialog_tutorial_include.setVisibility(View.GONE);
				_IViewBlockListener.enableDisableView(true);
			}
		};
		dialog.btn_dialog_tutorial.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read before closing, so the position is that of the page the user saw.
				int position = dialog.pager_dialog_tutorial.getCurrentItem();
				// The page shown is already made, so this hands back that page, not a new one.
				_ITutorialDialogButtonListener.onTutorialDialogButtonClick(position, ((Fragment) adapter.instantiateItem(dialog.pager_dialog_tutorial, position)).getView());
				// The listener runs before the dialog hides.
				close.onClick(v);
			}
		});
		// Null clears any close handler that an earlier render set on the background.
		dialog.view_dialog_tutorial_background.setOnClickListener(background_clickable ? close : null);

		dialog.full_container_dialog_tutorial_include.setVisibility(View.VISIBLE);
		// The screen stays blocked until close runs from the button or the background.
		_IViewBlockListener.enableDisableView(false);
	}

	private static void renderPagingDots(Activity context, DialogResources_Tutorial dialog, int position) {
		for (int k = 0; k < dialog.container_dialog_tutorial_paging_dots.getChildCount(); k++) {
			// Each dot's look depends on whether its index is the selected page; on page 2 of 4,
			// only the dot at index 2 is drawn as selected.
			AppUIDrawableHandler.addTutorialPagingDotBackground(context, (ImageView) dialog.container_dialog_tutorial_paging_dots.getChildAt(k), k == position);
		}
	}
}
