/*
 * Shows one pager page for an advertised app as an image loaded from the ad's URL. Tapping the
 * image hides the ad dialog, re-enables the blocked views and opens the app's store page. The
 * package name travels from the render step to the click handler through the image container's
 * tag, so initSetting renders before it attaches the listener. initFragment must be called before
 * the view is created.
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
import com.app.wearwatchface.config.ConfigMarket;
import com.app.wearwatchface.handler.PlaceHolderHandler;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.model.WatchAdInfo;
import com.app.wearwatchface.resources.DialogResources_InnovativeAd;
import com.app.wearwatchface.resources.FragmentPagingItemInfoResources;
import com.bumptech.glide.Glide;
import com.module.utilityfunctionlib.UtilsMarket;

public class FragmentInnovativeAdsInfo extends Fragment {

    ViewGroup root;
    Context context;

    int position;

    FragmentPagingItemInfoResources _FragmentPagingItemInfoResources;
    DialogResources_InnovativeAd _DialogResources_InnovativeAd;

    WatchAdInfo _WatchAdInfo;

    IViewBlockListener _IViewBlockListener;

    /**
     * The context is cast to Activity and FragmentActivity later, so it must be both.
     */
    public void initFragment(Context context, WatchAdInfo _WatchAdInfo, int position
            , DialogResources_InnovativeAd _DialogResources_InnovativeAd
            , IViewBlockListener _IViewBlockListener
    ) {
        this.context = context;
        this.position = position;
        this._WatchAdInfo = _WatchAdInfo;
        this._DialogResources_InnovativeAd = _DialogResources_InnovativeAd;
        this._IViewBlockListener = _IViewBlockListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = (ViewGroup) inflater.inflate(R.layout.template_fragment_pageitem, null);
        init();
        initSetting();
        return root;
    }

    private void init() {
        _FragmentPagingItemInfoResources = new FragmentPagingItemInfoResources((Activity) context, root);
    }

    private void initSetting() {
        // Rendering first sets the container tag that the click handler reads.
        renderInnovativeAd_Info(_WatchAdInfo);

        _FragmentPagingItemInfoResources.img_paging_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is hidden and the blocked views are re-enabled before the store is
                // opened. Both therefore happen even if opening the store fails.
                _DialogResources_InnovativeAd.full_container_dialog_innovative_ad_include.setVisibility(View.GONE);
                _IViewBlockListener.enableDisableView(true);
                // If the URL check failed, the tag was never set, so getTag() returns null and
                // toString() throws. The catch absorbs that, and the click still just closes the
                // dialog.
                try {
                    // the image container's tag holds the advertised package name
                    UtilsMarket.openApplicationInMarket((Activity) context, ConfigMarket.MARKETPLACE, _FragmentPagingItemInfoResources.container_img_paging_item_image.getTag().toString());
                }
                catch (Exception ex){

                }
            }
        });
    }

    private void renderInnovativeAd_Info(
            WatchAdInfo innovative_ad_info
    ) {
        // A null ad leaves the image at its layout default and sets no tag.
        if (innovative_ad_info != null) {
            // Only the first entry of list_innovative_ad is used, so that list must be non-empty
            // or get(0) throws.
            String url = innovative_ad_info.list_innovative_ad.get(0).url;

            // The check uses contains, not startsWith, so a scheme anywhere in the string passes.
            // A URL without one gets neither a tag nor a load.
            if (url.contains("http://") || url.contains("https://")) {
                _FragmentPagingItemInfoResources.container_img_paging_item_image.setTag(innovative_ad_info.packageinfo);
                Glide.with(this)
                        .load(url)
                        .centerCrop()
                        .crossFade()
                        .placeholder(PlaceHolderHandler.getPagerItemLoadingPlaceHolder((FragmentActivity) context))
                        .into(_FragmentPagingItemInfoResources.img_paging_item_image);
            }
        }
    }
}
