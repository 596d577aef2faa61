/*
 * A settings screen fragment that inflates its layout and wraps it in a
 * FragmentAppSettingResources holder. While the screen is visible, it shows a billboard ad in an
 * image view from that holder. The host must call initFragmentAppSetting before the view is
 * created, because the stored activity is passed to the resources and to the ad handler. Ads start
 * in onResume and stop in both onPause and onDestroy.
 */
package com.app.wearwatchface.ui.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.BillboardAdsHandler;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.resources.FragmentAppSettingResources;

public class FragmentAppSetting extends Fragment implements View.OnClickListener,IViewBlockListener
{
	View  rootView ;
	FragmentAppSettingResources _FragmentAppSettingResources ;
	Activity context ;
	DialogResources _dialog_resources ;

	/**
	 * Call this before the fragment's view is created; otherwise context is null when it reaches
	 * FragmentAppSettingResources and BillboardAdsHandler.
	 */
	public void initFragmentAppSetting(Activity context,DialogResources _dialog_resources)
	{
		this.context = context ;
		this._dialog_resources = _dialog_resources ;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.fragment_app_setting, container, false);
		init();
		// This runs after inflation because the resources object is built from rootView.
		initSetting();

		return rootView;
	}

	private void initSetting() {
		_FragmentAppSettingResources = new FragmentAppSettingResources(this.context,rootView);
	}

	private void init()
	{

	}

	@Override
	public void onClick(View v)
	{

	}

	@Override
	public void enableDisableView(boolean isViewEnable)
	{

	}


	@Override
	public void onResume()
	{
		super.onResume();
		// onResume always follows onCreateView, so the resources object already exists when the ad
		// is rendered.
		renderBillboardAdList();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// This pairs with the start in onResume, so ads stop whenever the screen is hidden.
		BillboardAdsHandler.stopBillboardAds();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		BillboardAdsHandler.stopBillboardAds();
	}

	public void renderBillboardAdList() {
		// The billboard image is made visible before the handler is given it to render into.
		_FragmentAppSettingResources._moredesign_resources.img_fragment_app_setting_menu_shop_billboard.setVisibility(View.VISIBLE);
		BillboardAdsHandler.initBillboardAd(context, _FragmentAppSettingResources._moredesign_resources.img_fragment_app_setting_menu_shop_billboard);
		BillboardAdsHandler.renderBillboardAds() ;
	}


}
