/*
 * Shows one pager page with a contest winner's ad image. The winner record points to its event by
 * database primary key, so initSetting first loads that event to get the public event_id used in
 * the image URL. initFragmentMagazineWinner must be called before the view is created.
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
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.PlaceHolderHandler;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.model.Xml_Event;
import com.app.wearwatchface.model.Xml_Winner;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.resources.FragmentPagingItemInfoResources;
import com.bumptech.glide.Glide;

public class FragmentMagazineWinner extends Fragment {

    ViewGroup root;
    Context context;

    int position;

    DialogResources _DialogResources;
    FragmentPagingItemInfoResources _FragmentPagingItemInfoResources;

    Xml_Winner _Xml_Winner;
    IViewBlockListener _IViewBlockListener;

    /**
     * Stores only the context, winner and position. The context must be an Activity and a
     * FragmentActivity for the later casts.
     */
    public void initFragmentMagazineWinner(Context context, Xml_Winner _Xml_Winner, int position
    ) {
        this.context = context;
        this.position = position;
        this._Xml_Winner = _Xml_Winner;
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

        // The lookup key is the event's primary key, while the URL below uses the event's own
        // event_id, which is a different number. The lookup runs even when winner_id is 0.
        Xml_Event event_info = DatabaseHandler.getDatabaseInstance(context).getMagazineEventInfoById(_Xml_Winner.event_primary_id);

        // A winner_id of 0 skips the load. Otherwise, for event_id 7, winner_id 3 and base URL B,
        // the image comes from B/info/7/winner/3/ad.png.
        if (_Xml_Winner.winner_id != 0) {
            Glide.with(this)
                    .load(ConfigAds.getMagazineUrl(context) + "/info/" + event_info.event_id + "/winner/" + _Xml_Winner.winner_id + "/ad.png")
                    .centerCrop()
                    .crossFade()
                    .placeholder(PlaceHolderHandler.getPagerItemLoadingPlaceHolder((FragmentActivity) context))
                    .into(_FragmentPagingItemInfoResources.img_paging_item_image);
        }
    }

    private void initShowcaseWatchface() {

    }
}
