package com.app.wearwatchface.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.config.ConfigMarket;
import com.app.wearwatchface.handler.ToastHandler;
import com.app.wearwatchface.model.WatchAdInfo;
import com.bumptech.glide.Glide;
import com.module.utilityfunctionlib.UtilsMarket;

import java.util.ArrayList;

/**
 * Draws a row into the container for each watch ad: its logo, its name and an install button that
 * opens its store page.
 */
public class MoreDesignAppListAdapter {

	Activity context;
	ViewGroup container;

	public ArrayList<WatchAdInfo> list_moredesign;

	public MoreDesignAppListAdapter(Activity context, ArrayList<WatchAdInfo> list_moredesign, ViewGroup container) {
		this.context = context;
		this.list_moredesign = list_moredesign;
		this.container = container;
	}

	/** Redraws the container from list_moredesign; an empty list tells the user there is none. */
	public void renderView() {
		container.removeAllViews();
		if (list_moredesign.size() == 0) {
			ToastHandler.showNoMoreDesigns(context);
		}
		for (final WatchAdInfo _WatchAdInfo : list_moredesign) {
			View row = context.getLayoutInflater().inflate(R.layout.template_moredesign_item, container, false);
			((TextView) row.findViewById(R.id.txt_moredesign_item_name)).setText(_WatchAdInfo.name);
			Glide.with(context).load(_WatchAdInfo.logo).centerCrop().into((ImageView) row.findViewById(R.id.img_moredesign_item_logo));
			row.findViewById(R.id.btn_moredesign_item_install).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UtilsMarket.openApplicationInMarket(context, ConfigMarket.MARKETPLACE, _WatchAdInfo.packageinfo);
				}
			});
			container.addView(row);
		}
	}
}
