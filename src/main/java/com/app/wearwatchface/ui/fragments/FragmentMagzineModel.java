/*
 * Holds a cover record and its pager position, inflates the shared pager page layout and binds its
 * view holders. initFragment must be called before the view is created, because init casts the
 * stored context to Activity.
 */
package com.app.wearwatchface.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.wearwatchface.R;
import com.app.wearwatchface.model.MagzineCoverInfo;
import com.app.wearwatchface.resources.FragmentPagingItemInfoResources;

public class FragmentMagzineModel extends Fragment {

    ViewGroup root;
    Context context;

    int position;

    FragmentPagingItemInfoResources _FragmentPagingItemInfoResources;

    MagzineCoverInfo _MagzineCoverInfo;

    public FragmentMagzineModel() {


    }

    /**
     * Stores the values that onCreateView reads. The context must be an Activity.
     */
    public void initFragment(Context context, MagzineCoverInfo _MagzineCoverInfo, int position) {
        this.context = context;
        this.position = position;
        this._MagzineCoverInfo = _MagzineCoverInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same page template, inflated with no parent, as the other pager pages.
        root = (ViewGroup) inflater.inflate(R.layout.template_fragment_pageitem, null);
        init();
        initSetting();
        return root;
    }

    private void init() {
        _FragmentPagingItemInfoResources = new FragmentPagingItemInfoResources((Activity) context, root);
    }

    private void initSetting() {

    }


}
