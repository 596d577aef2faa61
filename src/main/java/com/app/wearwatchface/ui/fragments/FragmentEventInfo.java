/*
 * Builds one pager page for an event by inflating a page template and wrapping it in
 * FragmentPagingItemInfoResources. When the event id is nonzero, it loads the event's promo image
 * into the page's image view with Glide. initFragment must run before onCreateView. The stored
 * context is cast to both Activity and FragmentActivity, so it must be a FragmentActivity.
 */
package com.app.wearwatchface.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.wearwatchface.R;
import com.app.wearwatchface.config.ConfigAds;
import com.app.wearwatchface.handler.PlaceHolderHandler;
import com.app.wearwatchface.model.Xml_Event;
import com.app.wearwatchface.resources.FragmentPagingItemInfoResources;
import com.bumptech.glide.Glide;

public class FragmentEventInfo extends Fragment
{
	Context context ;
	int position ;
	Xml_Event _Xml_Event ;
	FragmentPagingItemInfoResources _FragmentPagingItemInfoResources;
	ViewGroup root ;

	public void initFragment(Context context, Xml_Event _Xml_Event, int position)
	{
		this.context = context ;
		this.position = position ;
		this._Xml_Event = _Xml_Event ;
	}


	@Override
	public  View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState)
	{
		// With a null parent, the template root's layout parameters are not resolved against any
		// container.
		root = (ViewGroup)inflater.inflate(R.layout.template_fragment_pageitem, null);
		init();
		initSetting();
		return root ;
	}

	private void init()
	{
		_FragmentPagingItemInfoResources = new FragmentPagingItemInfoResources((Activity) context,root) ;
	}

	private void initSetting()
	{
		// An event_id of 0 skips the image load entirely, leaving the image view as the layout
		// defines it.
		if(_Xml_Event.event_id != 0)
		{
			Glide
					.with(this)
					.load(ConfigAds.getMagazineUrl(context) + "/info/" + _Xml_Event.event_id + "/detail/promo/promo_800_800.png")
					.centerCrop()
					.placeholder(PlaceHolderHandler.getPagerItemLoadingPlaceHolder((FragmentActivity) context))
					.crossFade()
					.into(_FragmentPagingItemInfoResources.img_paging_item_image);

		}
	}


}
