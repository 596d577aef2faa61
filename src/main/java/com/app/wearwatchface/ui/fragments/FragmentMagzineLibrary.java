/*
 * Builds the magazine library page at run time: a static layout is inflated, then
 * UIComponentHandler helpers add its boxes and nested layouts. initFragment must be called before
 * the view is created. After it, onCreateView binds the view holders and renderUI adds the bio box
 * and the watch info ad box to the menu body and a row to the footer. Nested containers get IDs
 * from R.integer resources and are found again through root.findViewById, so each container must
 * be added before the step that looks it up.
 */
package com.app.wearwatchface.ui.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.UIComponentHandler;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.model.LayoutItemInfo;
import com.app.wearwatchface.model.UIElementBuilderInfo;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.resources.FragmentMagazineEventResultResources;

public class FragmentMagzineLibrary extends Fragment implements View.OnClickListener {

    Context context;

    FragmentMagazineEventResultResources _FragmentFeaturedMagzineResources;
    DialogResources _DialogResources;

    IViewBlockListener _IViewBlockListener;

    View root;

    public FragmentMagzineLibrary() {

    }

    /**
     * A FragmentActivity is required, but it is stored as a Context and cast to Activity for every
     * helper call.
     */
    public void initFragment(FragmentActivity context, DialogResources _DialogResources,
                             IViewBlockListener _IViewBlockListener

    ) {
        this.context = context;
        this._DialogResources = _DialogResources;
        this._IViewBlockListener = _IViewBlockListener;
    }

    void FragmentFeaturedMagzine() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, which root.findViewById then searches for the runtime-added
        // views.
        root = inflater.inflate(
                R.layout.fragment_magzine_featured, null);

        init();
        initSetting();

        return root;

    }

    private void init() {
        // Binds the menu body and footer containers that the render steps fill.
        _FragmentFeaturedMagzineResources = new FragmentMagazineEventResultResources((Activity) context, root);
    }

    private void initSetting() {
        renderUI();
    }

    /**
     * The bio box and the ad box are both built into container_featured_magzine_menu_body, so this
     * call order is the order they are added in. The footer goes into its own container.
     */
    private void renderUI() {
        renderFeaturedMagazineBox();
        renderMagzineBio();
        renderInnovativeAdBox();
        renderMagzineFooter();
    }

    private void renderMagzineBio() {
        // The helper's returned view is cast to LinearLayout so that the nested bio rows can be
        // added inside it. The box title comes from string resources.
        LinearLayout menu_box_bio_container = (LinearLayout) UIComponentHandler.addModelBioInformationMenuBoxToContainer(
                (Activity) context, _FragmentFeaturedMagzineResources.container_featured_magzine_menu_body,
                context.getResources().getString(R.string.txt_featuremagzine_bio)
        );

        //BIO CONTAINER
        LayoutItemInfo layout_info_bio = new LayoutItemInfo();
        // A single style object is shared by both horizontal rows added below.
        layout_info_bio.style = new UIElementBuilderInfo();
        layout_info_bio.style.layout_gravity = new int[]{Gravity.CENTER_VERTICAL};
        layout_info_bio.style.gravity = new int[]{Gravity.CENTER_HORIZONTAL};
        layout_info_bio.style.margin = new int[]{40, 20, 40, 20};

        // Adds the outer bio row with ID full_container_featured_magzine_bio_id. The next call
        // finds it through root, so the box must already be attached under root.
        UIComponentHandler.addLinearLayoutHorizontalToContainer((Activity) context,
                menu_box_bio_container,
                R.integer.full_container_featured_magzine_bio_id, layout_info_bio
        );

        // The profile row is nested inside the outer bio row, which the lookup just added.
        UIComponentHandler.addLinearLayoutHorizontalToContainer((Activity) context,
                (LinearLayout) root.findViewById(R.integer.full_container_featured_magzine_bio_id),
                R.integer.full_container_featured_magzine_bio_profile_id, layout_info_bio
        );

        // BIO CONTAINER PROFILE IMAGE

        View bio_profile_container = root.findViewById(R.integer.full_container_featured_magzine_bio_profile_id);
        // Only the profile row gets a white background. The outer bio row keeps its default.
        bio_profile_container.setBackgroundColor(Color.WHITE);

        // Puts the profile image into the white profile row.
        UIComponentHandler.renderFeaturedMagzineBioInfoProfileImageView((Activity) context,
                (LinearLayout) bio_profile_container,
                R.integer.featured_magzine_watchinfo_innovativead
        );

        View bio_container = root.findViewById(R.integer.full_container_featured_magzine_bio_id);
        // A separate style is used so the vertical info column can have its own margins, with 60
        // instead of 20 in the second slot.
        LayoutItemInfo layout_info_bio1 = new LayoutItemInfo();
        layout_info_bio1.style = new UIElementBuilderInfo();
        layout_info_bio1.style.layout_gravity = new int[]{Gravity.CENTER_VERTICAL};
        layout_info_bio1.style.gravity = new int[]{Gravity.CENTER_HORIZONTAL};
        layout_info_bio1.style.margin = new int[]{40, 60, 40, 20};
        // The info column is added to the outer bio row after the profile row, so it follows the
        // profile row in that row.
        UIComponentHandler.addLinearLayoutVerticalToContainer((Activity) context,
                (LinearLayout) bio_container,
                R.integer.container_featured_magzine_bio_info_id, layout_info_bio1
        );
        // Fills the info column just added, located by its ID through root.
        UIComponentHandler.addMagazineModelBioInformation((Activity) context, (LinearLayout) root.findViewById(R.integer.container_featured_magzine_bio_info_id));

    }

    private void renderMagzineFooter() {
        LayoutItemInfo layout_info = new LayoutItemInfo();
        layout_info.style = new UIElementBuilderInfo();
        // Two layout gravity flags are passed here, unlike the single flag used in the bio styles.
        layout_info.style.layout_gravity = new int[]{Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL};
        layout_info.style.gravity = new int[]{Gravity.CENTER_HORIZONTAL};
        layout_info.style.margin = new int[]{0, 20, 0, 20};

        // Adds one horizontal row with ID container_featured_magzine_id to the footer container.
        UIComponentHandler.addLinearLayoutHorizontalToContainer((Activity) context,
                _FragmentFeaturedMagzineResources.container_featured_magzine_footer, R.integer.container_featured_magzine_id,
                layout_info
        );
    }

    private void renderFeaturedMagazineBox() {

    }

    private void renderInnovativeAdBox() {

        // Creates the titled watch info box and returns its container, which the next two calls
        // fill.
        LinearLayout menu_box_watch_detail_container = (LinearLayout)
                UIComponentHandler.addInnovativeAdMenuBoxToContainer(
                        (Activity) context,
                        _FragmentFeaturedMagzineResources.container_featured_magzine_menu_body,
                        context.getResources().getString(R.string.txt_featuremagzine_watchinfo)
                );

        // The feature image goes in first, then the download button below it in the same box.
        UIComponentHandler.renderFeaturedMagzineWatchInfoFeatureImageView((Activity) context,
                menu_box_watch_detail_container,
                R.integer.featured_magzine_watchinfo_innovativead
        );


        UIComponentHandler.renderFeaturedMagzineDownloadWatchButton((Activity) context, menu_box_watch_detail_container);
    }

    @Override
    public void onClick(View v) {

    }

}
