/*
 * Opens each magazine screen in three steps: it builds the screen's fragment, gives it the shared
 * DialogResources and IViewBlockListener through initFragment, and pushes it into the
 * container_magzine_cover_fragment view through MagzineFragmentUtils. initFragment always runs
 * before the push, so each fragment has its dependencies by the time it is added. All four methods
 * push with the same flags and tag the fragment with its simple class name.
 */
package com.app.wearwatchface.handler;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;

import com.app.wearwatchface.R;
import com.app.wearwatchface.helper.MagzineFragmentUtils;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.ui.fragments.FragmentCreateMagzine;
import com.app.wearwatchface.ui.fragments.FragmentEventResult;
import com.app.wearwatchface.ui.fragments.FragmentMagzineLibrary;
import com.app.wearwatchface.ui.fragments.FragmentShareMagzine;

public class FragmentRedirectHandler
{
    public static void onMagazineCreateFragment(FragmentActivity context, final DialogResources _DialogResources, final IViewBlockListener _IViewBlockListener) {
        /**
         * TO show the Create magazine Fragment
         */
        FragmentCreateMagzine _FragmentCreateMagzine = new FragmentCreateMagzine();
        _FragmentCreateMagzine.initFragment(context, _DialogResources, _IViewBlockListener);

        Fragment fragment = _FragmentCreateMagzine;
        if (fragment != null ) {
            // The tag here is "FragmentCreateMagzine".
            MagzineFragmentUtils.pushFragment(context, R.id.container_magzine_cover_fragment, fragment, null, fragment.getClass().getSimpleName(), true, true);
        }

    }

    /**
     * The featured screen is built from the FragmentEventResult class, so its tag is
     * "FragmentEventResult".
     */
    public static void onMagazineFeaturedFragment(FragmentActivity context, final DialogResources _DialogResources, final IViewBlockListener _IViewBlockListener) {
        /**
         * To show the Featured Magazine Fragment
         */
        FragmentEventResult _FragmentFeaturedMagzine = new FragmentEventResult();
        _FragmentFeaturedMagzine.initFragment(context, _DialogResources, _IViewBlockListener);

        Fragment fragment = _FragmentFeaturedMagzine;
        if (fragment != null ) {
            MagzineFragmentUtils.pushFragment(context, R.id.container_magzine_cover_fragment, fragment, null, fragment.getClass().getSimpleName(), true, true);
        }
    }

    /**
     * Also passes the bitmap and the selected watch id to the share fragment before it is pushed.
     */
    public static void onMagazineShareFragment(FragmentActivity context, final DialogResources _DialogResources, final IViewBlockListener _IViewBlockListener, Bitmap bitmap, int current_selected_watch_id) {
        /**
         * To show the Share magazine Fragment
         */

        FragmentShareMagzine _FragmentShareMagzine = new FragmentShareMagzine();
        _FragmentShareMagzine.initFragment(context, _DialogResources, _IViewBlockListener, bitmap, current_selected_watch_id);

        Fragment fragment = _FragmentShareMagzine;
        if (fragment != null ) {
            MagzineFragmentUtils.pushFragment(context, R.id.container_magzine_cover_fragment, fragment, null, fragment.getClass().getSimpleName(), true, true);
        }
    }

    /**
     * Takes a plain Activity but casts it to FragmentActivity for initFragment, so callers must
     * pass a FragmentActivity or a ClassCastException is thrown.
     */
    public static void onMagazineLibraryFragment(Activity context, final DialogResources _DialogResources, final IViewBlockListener _IViewBlockListener) {
        /**
         * Show magazine Library
         */



        FragmentMagzineLibrary _FragmentMagzineLibrary = new FragmentMagzineLibrary();
        _FragmentMagzineLibrary.initFragment((FragmentActivity) context, _DialogResources, _IViewBlockListener);

        Fragment fragment = _FragmentMagzineLibrary;
        if (fragment != null ) {
            // pushFragment receives the Activity as given, without the cast used for initFragment.
            MagzineFragmentUtils.pushFragment(context, R.id.container_magzine_cover_fragment, fragment, null, fragment.getClass().getSimpleName(), true, true);
        }


    }
}
