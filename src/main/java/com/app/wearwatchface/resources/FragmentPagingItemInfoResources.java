/*
 * Holds the image of one paging page and the container around it, both found under that page's
 * root, so each page keeps its own views.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.app.wearwatchface.R;

/**
 * Views of a paging page (template_fragment_pageitem).
 */
public class FragmentPagingItemInfoResources {

	public View container_img_paging_item_image;
	public ImageView img_paging_item_image;

	public FragmentPagingItemInfoResources(Activity context, View root) {
		container_img_paging_item_image = root.findViewById(R.id.container_img_paging_item_image);
		img_paging_item_image = (ImageView) root.findViewById(R.id.img_paging_item_image);
	}
}
