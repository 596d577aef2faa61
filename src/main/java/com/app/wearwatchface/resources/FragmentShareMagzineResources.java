/*
 * Gathers the views of the share screen, all found under its root, and draws the paging dots of
 * its how-to-share pager. The activity is kept only so that renderPagingDots can create dots and
 * size them with the program's UI builder. Each call to renderPagingDots rebuilds the bottom
 * container from nothing. Its dot backgrounds come from AppUIDrawableHandler, with the selected
 * look given to the first dot.
 */
package com.app.wearwatchface.resources;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.UIHandler;
import com.gc.module.uibuilder.ViewBuilder;

/**
 * Views of the share screen (fragment_magzine_share).
 */
public class FragmentShareMagzineResources {

	/**
	 * Needed after construction, to create the dots and to get the UI builder instance.
	 */
	FragmentActivity context;

	public ImageView img_user_magazine;
	public ViewPager pager_howtoshare_magzine_howtoshare;
	public ImageView img_howtoshare_magazine_howtoshare_arrow_left;
	public ImageView img_howtoshare_magazine_howtoshare_arrow_right;
	public LinearLayout container_howtoshare_magazine_howtoshare_paging_bottom;
	public LinearLayout container_share_magzine_body_center;
	public LinearLayout container_howtoshare_popup_header;
	public LinearLayout container_share_magzine_menu_body;
	public LinearLayout container_share_magzine_footer;

	public FragmentShareMagzineResources(FragmentActivity context, View root) {
		this.context = context;
		img_user_magazine = (ImageView) root.findViewById(R.id.img_user_magazine);
		pager_howtoshare_magzine_howtoshare = (ViewPager) root.findViewById(R.id.pager_howtoshare_magzine_howtoshare);
		img_howtoshare_magazine_howtoshare_arrow_left = (ImageView) root.findViewById(R.id.img_howtoshare_magazine_howtoshare_arrow_left);
		img_howtoshare_magazine_howtoshare_arrow_right = (ImageView) root.findViewById(R.id.img_howtoshare_magazine_howtoshare_arrow_right);
		container_howtoshare_magazine_howtoshare_paging_bottom = (LinearLayout) root.findViewById(R.id.container_howtoshare_magazine_howtoshare_paging_bottom);
		container_share_magzine_body_center = (LinearLayout) root.findViewById(R.id.container_share_magzine_body_center);
		container_howtoshare_popup_header = (LinearLayout) root.findViewById(R.id.container_howtoshare_popup_header);
		container_share_magzine_menu_body = (LinearLayout) root.findViewById(R.id.container_share_magzine_menu_body);
		container_share_magzine_footer = (LinearLayout) root.findViewById(R.id.container_share_magzine_footer);
	}

	/** One dot an event, tagged "tag_upcommingevent_dot_" and its index; the first is selected. */
	public void renderPagingDots(int count) {
		// Emptied first, so that calling again with a new count replaces the dots instead of
		// adding to them; with a count of 0, the container is only emptied.
		container_howtoshare_magazine_howtoshare_paging_bottom.removeAllViews();
		for (int k = 0; k < count; k++) {
			ImageView dot = new ImageView(context);
			// For a count of 3, the tags are "tag_upcommingevent_dot_0", "_1" and "_2", so a dot
			// can be found again by its index.
			dot.setTag("tag_upcommingevent_dot_" + k);
			// Added before the builder runs, so the dot already has the container's layout
			// parameters when its size and margins are set.
			container_howtoshare_magazine_howtoshare_paging_bottom.addView(dot);
			ViewBuilder dot_builder = new ViewBuilder(dot, UIHandler.getUIBuilderInstance(context));
			// Each dot is 40 by 40 design units with 15 on each side, so dots sit 30 units apart.
			dot_builder.dimention(40);
			dot_builder.marginLeft(15);
			dot_builder.marginRight(15);
			// Only index 0 gets the selected background.
			AppUIDrawableHandler.addTutorialPagingDotBackground(context, dot, k == 0);
		}
	}
}
