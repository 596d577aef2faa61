/*
 * Shows one tutorial page. initFragmentTutorial stores the context and the TutorialInfo, then
 * onCreateView inflates the template, binds its views through FragmentTutorialResources and loads
 * the page image. The context must be an Activity, and for remote images a FragmentActivity,
 * because of the casts in init and the placeholder.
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
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.PlaceHolderHandler;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.model.TutorialInfo;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.resources.FragmentTutorialResources;
import com.bumptech.glide.Glide;

public class FragmentTutorial extends Fragment {
    ViewGroup root;
    Context context;
    TutorialInfo _TutorialInfo;
    int position;

    FragmentTutorialResources _FragmentTutorialResources;

    IViewBlockListener _IViewBlockListener;
    DialogResources _DialogResources;

    /**
     * Must run before onCreateView, which reads _TutorialInfo.image_path and the stored context.
     */
    public void initFragmentTutorial(Context context,TutorialInfo _TutorialInfo,int position,DialogResources _DialogResources,IViewBlockListener _IViewBlockListener) {
        this.context = context;
        this.position = position;
        this._TutorialInfo = _TutorialInfo;
        this._DialogResources = _DialogResources;
        this._IViewBlockListener = _IViewBlockListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = ((ViewGroup) inflater.inflate(R.layout.template_fragment_tutorial, null));
        init();
        initSetting();
        return root;
    }

    private void init(){
        _FragmentTutorialResources = new FragmentTutorialResources((Activity)context,root);
    }

    private void initSetting(){
        // The check matches the scheme anywhere in the path, not only at its start. Matching paths
        // load through Glide with centre crop, cross-fade and a placeholder; anything else is read
        // from assets.
        if(_TutorialInfo.image_path.contains("http://")||_TutorialInfo.image_path.contains("https://")){
            Glide.with(this).load(_TutorialInfo.image_path).centerCrop().crossFade()
                    .placeholder(PlaceHolderHandler.getPagerItemLoadingPlaceHolder((FragmentActivity)context))
                    .into(_FragmentTutorialResources.img_tutorial_image);
        }else{
            // The asset image is set as the view's background, not as its image source, so Glide's
            // centre crop does not apply to it.
            _FragmentTutorialResources.img_tutorial_image.setBackground(AppUIDrawableHandler.getImageFromAssets(context,_TutorialInfo.image_path));
        }
    }

    private void initShowcaseWatchface(){

    }

}
