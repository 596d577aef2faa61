/*
 * Gathers the views of one magazine frame page, looked up under that page's own rootView. When
 * several pages are built, as in a pager, each holder then points at its own page and not at the
 * first match in the activity. The watch container is wrapped in a ViewBuilder bound to the
 * program's UI builder, so its size and margins can be set the way renderPagingDots sets a dot's.
 * The picture, preview and frame views sit with the three text lines that name the watch face, its
 * model and its address.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.UIHandler;
import com.gc.module.uibuilder.ViewBuilder;

/**
 * The views of one magazine frame page: the picture, the watch preview in its container, the frame
 * over them, and the watch face's lines.
 */
public class FragmentFramesShowcaseResources {

	public ImageView img_framemagazine_model;

	public ViewBuilder container_magazine_frame_watch_builder;

	public View img_magazine_frame_watch_preview;

	public ImageView img_framemagazine_frame;

	public TextView txt_magazine_frame_watchface_name;

	public TextView txt_magazine_frame_watchface_model;

	public TextView txt_magazine_frame_watchface_url;

	public FragmentFramesShowcaseResources(Activity context, View rootView) {
		img_framemagazine_model = (ImageView) rootView.findViewById(R.id.img_framemagazine_model);
		// Built here, once, so every later sizing call on the container goes through this one
		// builder.
		container_magazine_frame_watch_builder = new ViewBuilder(rootView.findViewById(R.id.container_magazine_frame_watch), UIHandler.getUIBuilderInstance(context));
		img_magazine_frame_watch_preview = rootView.findViewById(R.id.img_magazine_frame_watch_preview);
		img_framemagazine_frame = (ImageView) rootView.findViewById(R.id.img_framemagazine_frame);
		txt_magazine_frame_watchface_name = (TextView) rootView.findViewById(R.id.txt_magazine_frame_watchface_name);
		txt_magazine_frame_watchface_model = (TextView) rootView.findViewById(R.id.txt_magazine_frame_watchface_model);
		txt_magazine_frame_watchface_url = (TextView) rootView.findViewById(R.id.txt_magazine_frame_watchface_url);
	}
}
