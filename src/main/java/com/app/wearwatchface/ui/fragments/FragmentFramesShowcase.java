/*
 * Shows a magazine page that places a watch face preview over a model photo and a frame image.
 * initFragment must run before the view is created, because every later step reads the context,
 * face ID, clock shape and frame it stores. onCreateView inflates the layout. init then loads the
 * face record from the database and fills the preview image and the text lines. initSetting then
 * sets the model photo and the frame, which is either drawn locally for the clock shape or fetched
 * as a PNG from the magazine server with Glide.
 */
package com.app.wearwatchface.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.wearwatchface.R;
import com.app.wearwatchface.config.ConfigAds;
import com.app.wearwatchface.config.ConfigMarket;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.PlaceHolderHandler;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.model.WatchFaceConfigInfo;
import com.app.wearwatchface.model.Xml_Frame;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.resources.FragmentFramesShowcaseResources;
import com.bumptech.glide.Glide;

public class FragmentFramesShowcase extends Fragment {

    ViewGroup root;
    Context context;

    public FragmentFramesShowcase() {

    }

    /**
     * Clock shape code: 1 picks the round frame folder in initSetting, and 2 triggers the preview
     * resizing in renderMagazineInfo.
     */
    int current_clock_shape;
    int current_watchface_id;
    int position;

    FragmentFramesShowcaseResources _FragmentFramesShowcaseResources;
    DialogResources _DialogResources;


    IViewBlockListener _IViewBlockListener;
    Xml_Frame _Xml_Frame;

    /**
     * The context must be an Activity, and also a FragmentActivity for the Glide placeholder,
     * since both casts are made on it later.
     */
    public void initFragment(Context context, Xml_Frame _Xml_Frame, int current_clock_shape, int current_watchface_id, int position
            , DialogResources _DialogResources
            , IViewBlockListener _IViewBlockListener
    ) {
        this.context = context;
        this.current_clock_shape = current_clock_shape;
        this.current_watchface_id = current_watchface_id;
        this.position = position;
        this._Xml_Frame = _Xml_Frame;
        this._DialogResources = _DialogResources;
        this._IViewBlockListener = _IViewBlockListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout_* attributes are not resolved
        // against any container here.
        root = (ViewGroup) inflater.inflate(R.layout.template_fragment_magazineframe, null);
        init();
        initSetting();
        return root;

    }

    private void init() {
        // Binding the view holders needs root, so this must follow inflation.
        _FragmentFramesShowcaseResources = new FragmentFramesShowcaseResources((Activity) context, root);
        // The face with current_watchface_id must exist, because renderMagazineInfo reads its
        // fields with no null check.
        renderMagazineInfo(DatabaseHandler.getDatabaseInstance(context).getWatchFaceInfoByID(current_watchface_id));

        // The caption string is a format pattern whose placeholder receives the developer name
        // from ConfigMarket.
        _FragmentFramesShowcaseResources.txt_magazine_frame_watchface_url.setText(
                String.format(context.getResources().getString(R.string.txt_magazine_download_detail), ConfigMarket.getDeveloperName())
        );
    }

    private void initSetting() {
        _FragmentFramesShowcaseResources.img_framemagazine_model.setImageBitmap(
                AppUIDrawableHandler.getMagazineDefaultModelImage(context));

        // Default frames are drawn locally for the current shape. Other frames need a file name to
        // be fetched, and with no name the frame view keeps its layout default.
        if (_Xml_Frame.isDefault) {
            _FragmentFramesShowcaseResources.img_framemagazine_frame.setBackgroundDrawable(
                    AppUIDrawableHandler.getCreateMagazineFrameImage((Activity) context, current_clock_shape));
        } else {
            if (_Xml_Frame.frame_file_name != null) {

                // clock shape 1 is round, anything else uses the rectangular frames
                Glide.with(this)
                        .load(ConfigAds.getMagazineUrl(context) + "/frames/" + (current_clock_shape == 1 ? "round" : "rect") + "/" + _Xml_Frame.frame_file_name + ".png")
                        .centerCrop()
                        .crossFade()
                        .placeholder(PlaceHolderHandler.getPagerItemLoadingPlaceHolder((FragmentActivity) context))
                        .into(_FragmentFramesShowcaseResources.img_framemagazine_frame);
            }
        }
    }

    private void initShowcaseWatchface() {

    }

    /**
     * Fills the preview image, the name line and the model/category line from one face record.
     */
    private void renderMagazineInfo(WatchFaceConfigInfo watchface_info) {
        Drawable watch = AppUIDrawableHandler.getAppThumbnailImageByModel(
                context,
                watchface_info.model,
                current_clock_shape);
        // Only a found thumbnail on shape 2 resizes the preview container, to 450 with bottom
        // margin 130 and left margin 18. In every other case the container keeps its layout sizes.
        if (watch != null && current_clock_shape == 2) {
            if (current_clock_shape == 2) {
                _FragmentFramesShowcaseResources.container_magazine_frame_watch_builder.dimention(450);
                _FragmentFramesShowcaseResources.container_magazine_frame_watch_builder.marginBottom(130);
                _FragmentFramesShowcaseResources.container_magazine_frame_watch_builder.marginLeft(18);
            } else {
                _FragmentFramesShowcaseResources.container_magazine_frame_watch_builder.dimention(460);
                _FragmentFramesShowcaseResources.container_magazine_frame_watch_builder.marginBottom(140);
                _FragmentFramesShowcaseResources.container_magazine_frame_watch_builder.marginLeft(12);
            }
        }
        // A null thumbnail is still passed on, so the preview background is cleared rather than
        // left unchanged.
        _FragmentFramesShowcaseResources.img_magazine_frame_watch_preview.setBackground(watch);

        // The name is upper-cased and the translated watch face label goes on a second line. The
        // name must be non-null.
        _FragmentFramesShowcaseResources.txt_magazine_frame_watchface_name.setText(
                watchface_info.name.toUpperCase() + "\n" + context.getResources().getString(R.string.txt_watchface)
        );

        // Model and category share one line, separated by a fixed run of spaces instead of a
        // layout gap.
        _FragmentFramesShowcaseResources.txt_magazine_frame_watchface_model.setText(
                watchface_info.model_complete + "          " + watchface_info.watch_category
        );

    }
}
