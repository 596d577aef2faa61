/*
 * Shows one pager page holding the promotional image of a magazine event, fetched with Glide from
 * the magazine server by the event's ID. initFragment must be called before the view is created,
 * since onCreateView binds the shared page layout and then reads the stored event.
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
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.model.Xml_Event;
import com.app.wearwatchface.resources.DialogResources_MagazineContest;
import com.app.wearwatchface.resources.FragmentPagingItemInfoResources;
import com.bumptech.glide.Glide;

public class FragmentMagazineEventInfo extends Fragment {

    ViewGroup root;

    Context context;
    int position;

    DialogResources_MagazineContest _DialogResources_MagazineContest;
    FragmentPagingItemInfoResources _FragmentPagingItemInfoResources;
    Xml_Event _Xml_Event;
    IViewBlockListener _IViewBlockListener;

    /**
     * The context must be an Activity and a FragmentActivity, because both casts are made on it
     * when the view is built.
     */
    public void initFragment(Context context, Xml_Event _Xml_Event, int position
            , DialogResources_MagazineContest _DialogResources_MagazineContest
            , IViewBlockListener _IViewBlockListener
    ) {
        this.context = context;
        this.position = position;
        this._Xml_Event = _Xml_Event;
        this._DialogResources_MagazineContest = _DialogResources_MagazineContest;
        this._IViewBlockListener = _IViewBlockListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same shared page template as the other pager pages, inflated with no parent.
        root = (ViewGroup) inflater.inflate(R.layout.template_fragment_pageitem, null);
        init();
        initSetting();
        return root;
    }

    private void init() {
        _FragmentPagingItemInfoResources = new FragmentPagingItemInfoResources((Activity) context, root);
    }

    private void initSetting() {
        // An event_id of 0 counts as no event, and the image keeps its layout default.
        if (_Xml_Event.event_id != 0) {
            // For event_id 7 and magazine base URL B, this loads
            // B/info/7/detail/promo/promo_800_800.png, showing the pager placeholder meanwhile.
            Glide.with(this)
                    .load(ConfigAds.getMagazineUrl(context) + "/info/" + _Xml_Event.event_id + "/detail/promo/promo_800_800.png")
                    .centerCrop()
                    .crossFade()
                    .placeholder(PlaceHolderHandler.getPagerItemLoadingPlaceHolder((FragmentActivity) context))
                    .into(_FragmentPagingItemInfoResources.img_paging_item_image);
        }
    }
}
