/*
 * Rotates a list of billboard ads, read from the database, through one ImageView, and opens the
 * market page of the ad on screen when it is tapped. initBillboardAd stores the Activity and view
 * in static fields, loads the list, shows or hides the billboard container, and builds the
 * runnable and click listener. renderBillboardAds starts the rotation and stopBillboardAds pauses
 * it. Each switch loads an image with Glide and schedules the next switch only once that image is
 * ready. All state is static and shared, and initBillboardAd must run before the other two calls.
 */
package com.app.wearwatchface.handler;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.config.ConfigAds;
import com.app.wearwatchface.config.ConfigMarket;
import com.app.wearwatchface.model.BillboardAdInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.module.utilityfunctionlib.UtilsMarket;

import java.util.ArrayList;

public class BillboardAdsHandler
{
    static Activity context;
    static ImageView billboard_view;


    private static Handler mBillboardAdHandler;
    private static Runnable mBillboardAdsRunnable;

    /**
     * Filled by initBillboardAd; render and stop read its size, so they need init to have run
     * first.
     */
    private static ArrayList<BillboardAdInfo> _billboardAdInfo_list;
    /**
     * Index of the ad to show next, not the one on screen; its value survives later init calls.
     */
    private static int current_billboard_ad = 0;


    public static void initBillboardAd(Activity _context, ImageView _billboard_view){
        context = _context;
        billboard_view = _billboard_view;

        // Runs the delayed switches on the calling thread's Looper.
        mBillboardAdHandler = new Handler();

        _billboardAdInfo_list = DatabaseHandler.getDatabaseInstance(context).getAllBillboardAdInfo(context);
        // The kept position starts again at the first ad when the new list is shorter.
        if (current_billboard_ad >= _billboardAdInfo_list.size()) {
            current_billboard_ad = 0;
        }

        // With no ads, the runnable and click listener are not created and the container is
        // hidden.
        if (_billboardAdInfo_list.size()>0){
            context.findViewById(R.id.container_fragment_app_setting_menu_shop_billboard).setVisibility(View.VISIBLE);
            mBillboardAdsRunnable = new Runnable() {
                @Override
                public void run() {
                    updateBillboardAd();
                }
            };


            billboard_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // current_billboard is the ad last handed to Glide, while current_billboard_ad
                    // has already moved past it, so the tap opens the ad being shown.
                    UtilsMarket.openApplicationInMarket(context, ConfigMarket.MARKETPLACE, current_billboard.packageID.toString());
                }
            });


        }else {
            context.findViewById(R.id.container_fragment_app_setting_menu_shop_billboard).setVisibility(View.GONE);
        }
    }

    public static void renderBillboardAds(){
        // The runnable is only non-null after an init that found ads.
        if (_billboardAdInfo_list.size()>0){
            if (mBillboardAdsRunnable!=null){
                mBillboardAdsRunnable.run();
            }
        }
    }


    static BillboardAdInfo current_billboard;

    /**
     * Shows the ad at the index, then advances the index and wraps it to 0. With three ads the
     * index goes 0, 1, 2, 0. Any exception is logged, and because no next switch is then
     * scheduled, the rotation stops.
     */
    private static void updateBillboardAd(){
        try {

            updateBillboardData(_billboardAdInfo_list.get(current_billboard_ad));
            current_billboard_ad++;
            if (current_billboard_ad>=_billboardAdInfo_list.size()){
                current_billboard_ad = 0;
            }

        }catch (Exception e){
            Log.d("Exception", e.toString());
        }
    }

    private static void updateBillboardData(final BillboardAdInfo billboardAdInfo) {
        current_billboard = billboardAdInfo;
        Glide.with(context).load(billboardAdInfo.billboard_logo)
                .placeholder(PlaceHolderHandler.geBillboardLoadingPlaceHolder(context))
                .centerCrop()
                .crossFade().into(new GlideDrawableImageViewTarget(billboard_view) {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                super.onResourceReady(resource, animation);

                // The next switch waits billboard_change_interval seconds, converted to
                // milliseconds: a value of 5 gives 5000 ms. A failed load does not reach this
                // callback, so no next switch is scheduled.
                mBillboardAdHandler.postDelayed(mBillboardAdsRunnable, ConfigAds.billboard_change_interval*1000);
            }
        });
    }

    public static void stopBillboardAds(){


        if (_billboardAdInfo_list.size()>0){



            // Drops the pending switch and any image still loading, whose load would schedule the
            // next switch; the list position is kept for the next render.
            mBillboardAdHandler.removeCallbacks(mBillboardAdsRunnable);
            Glide.clear(billboard_view);
        }
    }


}
