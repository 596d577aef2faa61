/*
 * Shows a screen for sharing the user's magazine image: it saves the bitmap to MediaStore, builds
 * a how-to-share layout from UIComponentHandler boxes, pages through the magazine's events, and
 * offers caption copying plus share buttons for social apps. initFragment must run before the view
 * is created, because onCreateView reads context, share_image and the dialog resources.
 * current_event_index picks the event whose hashtag goes into getCaption. copyCaptionToClipboard
 * records that index and sets is_caption_copy. Paging away from the copied event clears the flag,
 * so every share button demands a fresh copy for the event on screen, and otherwise opens a dialog
 * whose second button copies.
 */
package com.app.wearwatchface.ui.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.adapter.FragmentEventAdapter;
import com.app.wearwatchface.config.ConfigMarket;
import com.app.wearwatchface.config.ConfigWatchFaceBuilder;
import com.app.wearwatchface.handler.AlertDialogHandler;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.UIComponentHandler;
import com.app.wearwatchface.helper.AppUtilsFunc;
import com.app.wearwatchface.interfaces.IButtonUIItemListener;
import com.app.wearwatchface.interfaces.IDefaultDialogHandlingListener;
import com.app.wearwatchface.interfaces.IImageViewUIItemListener;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.model.DialogButtonInfo;
import com.app.wearwatchface.model.LayoutItemInfo;
import com.app.wearwatchface.model.UIElementBuilderInfo;
import com.app.wearwatchface.model.WatchAdInfo;
import com.app.wearwatchface.model.Xml_Event;
import com.app.wearwatchface.model.Xml_Magazine;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.resources.FragmentShareMagzineResources;
import com.module.utilityfunctionlib.UtilsIntent;
import com.module.utilityfunctionlib.UtilsMarket;

import java.util.ArrayList;

public class FragmentShareMagzine extends Fragment implements View.OnClickListener{
    FragmentActivity context;
    View root;
    int current_watchface_id;

    Bitmap share_image;
    Uri share_image_uri;

    FragmentShareMagzineResources _FragmentShareMagzineResources;
    Xml_Magazine magazine_info;
    TextView txt_share_caption_holder,txt_event_name,txt_event_code;

    IViewBlockListener _IViewBlockListener;

    /**
     * Index of the event whose caption was last copied; -1 means nothing has been copied yet, and
     * because pager positions start at 0, no page can match it before the first copy.
     */
    int current_event_index_for_caption = -1;
    /**
     * Gate checked by every share button; true only while the page on screen is the event whose
     * caption was copied.
     */
    boolean is_caption_copy = false;
    /**
     * Index into magazine_info.event_list that getCaption uses for the event hashtag; kept in step
     * with the pager position.
     */
    int current_event_index=0;
    WatchAdInfo _watch_ad_info;
    DialogResources _DialogResources;

    /**
     * Stores the collaborators that onCreateView relies on; it must be called before the
     * fragment's view is created, since init and initSetting read context and share_image.
     */
    public void initFragment(FragmentActivity context, DialogResources _DialogResources, IViewBlockListener _IViewBlockListener, Bitmap share_image, int current_watchface_id){
        this.context = context;
        this._DialogResources = _DialogResources;
        this._IViewBlockListener = _IViewBlockListener;
        this.current_watchface_id = current_watchface_id;
        this.share_image = share_image;
    }

    void FragmentShareMagzine(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the layout root's own layout params are not resolved
        // against container.
        root = inflater.inflate(R.layout.fragment_magzine_share, null);
        // init must come before initSetting: the rendering steps use
        // _FragmentShareMagzineResources and magazine_info, which init creates.
        init();
        initSetting();
        return root;
    }

    private void init(){
        _FragmentShareMagzineResources = new FragmentShareMagzineResources(context,root);
        magazine_info = DatabaseHandler.getDatabaseInstance(context).getWatchMagazineInfo(context);
    }

    private void initSetting(){
        // The bitmap is written into MediaStore to get a content Uri for EXTRA_STREAM. Each time
        // the view is created, another gallery entry is added. Without an image, or when the
        // insert fails, the Uri stays null and the caption is shared alone.
        String share_image_path = MediaStore.Images.Media.insertImage(context.getContentResolver(), share_image, "share", null);
        if (share_image_path != null) {
            share_image_uri = Uri.parse(share_image_path);
        }
        renderUI();
        renderInformation();
    }

    /**
     * Builds the caption from a placeholder line, then the current event's hashtag if it is
     * non-empty, then three hashtags from ConfigMarket, then a new line with the download text and
     * a URL. Example: with current_event_index 1 and hashtag "#h", the result is the placeholder,
     * a newline, then " #h" followed by the three market hashtags, then a newline with the
     * download text and link.
     */
    public String getCaption(){
        String caption = "[ YOUR CAPTION HERE ]\n";
        // The size check guards an empty list, while the index itself comes from pager positions,
        // which lie within event_list.
        if(magazine_info!=null&&magazine_info.event_list!=null&&magazine_info.event_list.size()>0&&(magazine_info.event_list.get(current_event_index).event_hashtag!=null&&!magazine_info.event_list.get(current_event_index).event_hashtag.equalsIgnoreCase(""))){
            caption += " "+magazine_info.event_list.get(current_event_index).event_hashtag;
        }
        caption += " "+ ConfigMarket.getDeveloperHashtag();
        caption += " "+ ConfigMarket.getMagazineContestHashtag();
        caption += " "+ ConfigMarket.getOtherWatchHashtag();
        caption += "\n"+context.getResources().getString(R.string.txt_downlaod);
        // Without ad info, the developer's short URL from ConfigMarket is used; otherwise the ad's
        // tiny_download_url.
        if(_watch_ad_info==null){
            caption += " "+ ConfigMarket.getTinyDeveloperUrl();
        }else{
            caption += " "+ _watch_ad_info.tiny_download_url;
        }
        return caption;
    }

    private void renderInformation(){
        if(share_image!=null){
            _FragmentShareMagzineResources.img_user_magazine.setImageBitmap(share_image);
        }
        renderEventInformation(0);
    }

    /**
     * Shows the event's name and code in upper case and refreshes the caption for that event. The
     * text views may still be null when this runs before the step 1 and step 2 views are found;
     * current_event_index is set regardless, so a later getCaption still uses this position.
     */
    private void renderEventInformation(int position){
        if(magazine_info.event_list!=null&&txt_event_name!=null){
            txt_event_name.setText((magazine_info.event_list.get(position).event_name).toUpperCase());
            txt_event_code.setText((magazine_info.event_list.get(position).event_code).toUpperCase());
        }
        current_event_index = position;
        if(txt_share_caption_holder!=null){
            txt_share_caption_holder.setText(getCaption());
        }
    }

    /**
     * How-to-share content is built before the footer; it creates the text views and pager that
     * later calls fill.
     */
    private void renderUI(){
        renderHowToShare();
        renderShareFooter();
    }

    /**
     * Feeds the event list to the pager. Paging dots are drawn only for more than one event, and
     * the bottom paging area is hidden for exactly one.
     */
    private void renderUpcommingEventsInformation(){
        FragmentEventAdapter _FragmentUpcommingEventAdapter = new FragmentEventAdapter(context,context.getSupportFragmentManager(),magazine_info.event_list);
        _FragmentShareMagzineResources.pager_howtoshare_magzine_howtoshare.setAdapter(_FragmentUpcommingEventAdapter);
        if(magazine_info.event_list.size()>1){
            _FragmentShareMagzineResources.renderPagingDots(magazine_info.event_list.size());
        }
        // The page listener is attached only after this, so selecting page 0 here fires no
        // onPageSelected; the explicit renderEventInformation(0) covers the first page instead.
        _FragmentShareMagzineResources.pager_howtoshare_magzine_howtoshare.setCurrentItem(0);
        renderEventInformation(0);
        // notifyDataSetChanged is called after the adapter is set and page 0 is selected.
        _FragmentUpcommingEventAdapter.notifyDataSetChanged();
        if(magazine_info.event_list.size()==1){
            _FragmentShareMagzineResources.container_howtoshare_magazine_howtoshare_paging_bottom.setVisibility(View.GONE);
        }

        _FragmentShareMagzineResources.pager_howtoshare_magzine_howtoshare.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Recomputes the copy gate on each page change. Example: a copy made on page 2 sets
            // current_event_index_for_caption to 2; swiping to page 3 sets is_caption_copy false,
            // and swiping back to 2 sets it true again.
            @Override
            public void onPageSelected(int position) {
                current_event_index = position;
                renderPagingDotsInfo(context,magazine_info.event_list,position);
                renderEventInformation(position);

                if(position==current_event_index_for_caption){
                    is_caption_copy = true;
                }else{
                    is_caption_copy = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Highlights the dot for position and resets the others. Dots are found by the tag
     * "tag_upcommingevent_dot_" plus the index, and any missing dot is skipped. context is cast to
     * Activity for the drawable helper.
     */
    private void renderPagingDotsInfo(Context context,ArrayList<Xml_Event> list_event_info,int position){
        for(int k=0;k<list_event_info.size();k++){
            ImageView paging_dot = (ImageView) root.findViewWithTag("tag_upcommingevent_dot_" +k);
            if(paging_dot!=null){
                if(k==position){
                    AppUIDrawableHandler.addTutorialPagingDotBackground((Activity)context,paging_dot,true);
                }else{
                    AppUIDrawableHandler.addTutorialPagingDotBackground((Activity)context,paging_dot,false);
                }
            }
        }

        // Arrow visibility is keyed to the size of ConfigWatchFaceBuilder's showcase list, not to
        // event_list; when it has more than one entry, each of the three branches sets both arrows
        // to GONE.
        if(ConfigWatchFaceBuilder.getWatchFaceShowCaseList(context).size()>1){
            if(position ==0){
                _FragmentShareMagzineResources.img_howtoshare_magazine_howtoshare_arrow_left.setVisibility(View.GONE);
                _FragmentShareMagzineResources.img_howtoshare_magazine_howtoshare_arrow_right.setVisibility(View.GONE);
            }else if(position==ConfigWatchFaceBuilder.getWatchFaceShowCaseList(context).size()-1){
                _FragmentShareMagzineResources.img_howtoshare_magazine_howtoshare_arrow_left.setVisibility(View.GONE);
                _FragmentShareMagzineResources.img_howtoshare_magazine_howtoshare_arrow_right.setVisibility(View.GONE);
            }else{
                _FragmentShareMagzineResources.img_howtoshare_magazine_howtoshare_arrow_left.setVisibility(View.GONE);
                _FragmentShareMagzineResources.img_howtoshare_magazine_howtoshare_arrow_right.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Step 1 runs before step 2, but its renderEventInformation call finds
     * txt_share_caption_holder still null, so step 2 fills the caption itself once it has found
     * that view.
     */
    private void renderHowToShare(){
        renderHowToShare_Hint();
        renderHowToShare_Step_1();
        renderHowToShare_Step_2();
        renderHowToShare_Step_3();
    }

    private void renderHowToShare_Hint(){
        // The hint box goes into the centre body container, while the step 2 and social network
        // boxes go into the menu body container.
        LinearLayout menu_box_step_hint_container = (LinearLayout) UIComponentHandler.addHowToShareBox(context,_FragmentShareMagzineResources.container_share_magzine_body_center,context.getResources().getString(R.string.txt_fragment_howtoshare_magazine));
        UIComponentHandler.renderHowToShare_Hint(context,menu_box_step_hint_container);
    }


    /**
     * Step 3 is the social network box, whose title comes from the step 4 string.
     */
    private void renderHowToShare_Step_3() {
        renderSocialNetwork();
    }

    private void renderHowToShare_Step_1(){
        UIComponentHandler.renderHowToShare_Step1(context,_FragmentShareMagzineResources.container_howtoshare_popup_header);
        UIComponentHandler.renderHowToShare_MagazineNameAndCode(context,_FragmentShareMagzineResources.container_howtoshare_popup_header);
        // These views are looked up in root, which is not attached yet, by ids that
        // UIComponentHandler assigns.
        txt_event_name = (TextView) root.findViewById(R.integer.txt_magazine_how_to_share_magazine_event_name);
        txt_event_code = (TextView) root.findViewById(R.integer.txt_magazine_how_to_share_magazine_event_code);
        renderUpcommingEventsInformation();
    }

    private void renderHowToShare_Step_2(){
        LinearLayout menu_box_step_2_container = (LinearLayout) UIComponentHandler.addHowToShareBox(context,_FragmentShareMagzineResources.container_share_magzine_menu_body,context.getResources().getString(R.string.txt_magazine_how_to_share_step2_box));
        UIComponentHandler.renderHowToShare_Step2(context, menu_box_step_2_container);
        UIComponentHandler.renderHowToShare_Step2_CaptionHolder(context, menu_box_step_2_container);
        // The caption holder is looked up in root too. getCaption is also used when copying or
        // sharing.
        txt_share_caption_holder = (TextView) root.findViewById(R.integer.txt_magazine_how_to_share_step2_caption);
        if(txt_share_caption_holder!=null){
            txt_share_caption_holder.setText(getCaption());
        }
        // The copy button is the normal way to open the share gate: its listener goes through
        // copyCaptionToClipboard.
        UIComponentHandler.renderShareMagzineCopyCaptionButton(context,menu_box_step_2_container,_DialogResources,_IViewBlockListener, new IButtonUIItemListener() {
            @Override
            public void onButtonClick(View v) {
                copyCaptionToClipboard();
            }
        });
    }

    private void renderShareFooter(){
        UIComponentHandler.renderShareMagzineHomeButton(context,_FragmentShareMagzineResources.container_share_magzine_footer);
        UIComponentHandler.renderShareMagzineLibrarySaveButton(context, _FragmentShareMagzineResources.container_share_magzine_footer, new IButtonUIItemListener() {
            @Override
            public void onButtonClick(View v) {}
        });
    }

    /**
     * Builds a box with two horizontal rows, each created under a fixed id and then looked up in
     * root by that id. The first row holds two network buttons and the second row two more; below
     * them, a generic share button is added to the box itself. The two row styles differ only in
     * the second margin value, 80 against 10.
     */
    private void renderSocialNetwork(){
        LinearLayout menu_box_social_media_container = (LinearLayout) UIComponentHandler.addShareMagazineBox(context,_FragmentShareMagzineResources.container_share_magzine_menu_body,context.getResources().getString(R.string.txt_magazine_how_to_share_step4_box));
        UIComponentHandler.renderHowToShare_Step4_Hint(context,menu_box_social_media_container);

        LayoutItemInfo layout_info_social_media = new LayoutItemInfo();
        layout_info_social_media.style = new UIElementBuilderInfo();
        layout_info_social_media.style.layout_gravity = new int[]{Gravity.CENTER_HORIZONTAL};
        layout_info_social_media.style.gravity = new int[]{Gravity.TOP, Gravity.LEFT};
        layout_info_social_media.style.margin = new int[]{20,80,20,10};

        UIComponentHandler.addLinearLayoutHorizontalToContainer(context,menu_box_social_media_container, R.integer.container_featured_magzine_social_row1_id,layout_info_social_media);
        View social_row_1 = root.findViewById(R.integer.container_featured_magzine_social_row1_id);

        LayoutItemInfo layout_info_social_media1 = new LayoutItemInfo();
        layout_info_social_media1.style = new UIElementBuilderInfo();
        layout_info_social_media1.style.layout_gravity = new int[]{Gravity.CENTER_HORIZONTAL};
        layout_info_social_media1.style.gravity = new int[]{Gravity.TOP, Gravity.LEFT};
        layout_info_social_media1.style.margin = new int[]{20,10,20,10};

        UIComponentHandler.addLinearLayoutHorizontalToContainer(context,menu_box_social_media_container, R.integer.container_featured_magzine_social_row2_id,layout_info_social_media1);
        View social_row_2 = root.findViewById(R.integer.container_featured_magzine_social_row2_id);

        // Each network button follows the same path. If no caption is copied, it shows the caption
        // dialog. Otherwise, if the app's package is installed, it shares the caption and image to
        // that package; if not, it opens that package's listing in the market configured by
        // ConfigMarket.MARKETPLACE.
        ImageView facebook = UIComponentHandler.renderMagzineSocialMediaImageView_Facebook(context,(LinearLayout)social_row_1, R.integer.featured_magzine_socialmedia_facebook,new IImageViewUIItemListener() {
            @Override
            public void onImageViewClick(View v) {
                if(is_caption_copy){
                    if(UtilsMarket.appInstalledOrNot(context, "com.facebook.katana")){
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, getCaption());
                        // share_image_uri is null when the MediaStore insert did not return a
                        // path, and the intent then carries a null stream.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, share_image_uri);
                        shareIntent.setType("image/jpeg");
                        shareIntent.setPackage("com.facebook.katana");
                        // The read-permission flag lets the receiving app open the content Uri
                        // that MediaStore returned.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // Because setPackage limits the intent to one package, the chooser only
                        // lists that app's targets.
                        context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.txt_share_magazine_title)));
                    }else{
                        UtilsMarket.openApplicationInMarket(context, ConfigMarket.MARKETPLACE, "com.facebook.katana");
                    }
                }else{
                    showCaptionErrorDialog();
                }
            }
        });
        facebook.setBackground(AppUIDrawableHandler.getFacebookSeletor(context));
        ImageView twitter = UIComponentHandler.renderMagzineSocialMediaImageView_Twitter(context,(LinearLayout)social_row_1, R.integer.featured_magzine_socialmedia_twitter,new IImageViewUIItemListener() {
            @Override
            public void onImageViewClick(View v) {
                if(is_caption_copy){
                    if(UtilsMarket.appInstalledOrNot(context, "com.twitter.android")){
                        // The UtilsIntent helpers take the Uri as a string, so a null Uri is
                        // passed on as null instead of being converted.
                        UtilsIntent.shareImageOnTwitterIntent(context, share_image_uri == null ? null : share_image_uri.toString(), getCaption(), context.getResources().getString(R.string.txt_share_magazine_title));
                    }else{
                        UtilsMarket.openApplicationInMarket(context, ConfigMarket.MARKETPLACE, "com.twitter.android");
                    }
                }else{
                    showCaptionErrorDialog();
                }
            }
        });
        twitter.setBackground(AppUIDrawableHandler.getTwitterSeletor(context));
        ImageView instagram = UIComponentHandler.renderMagzineSocialMediaImageView_Instagram(context,(LinearLayout)social_row_2, R.integer.featured_magzine_socialmedia_instagram,new IImageViewUIItemListener() {
            @Override
            public void onImageViewClick(View v) {
                if(is_caption_copy){
                    if(UtilsMarket.appInstalledOrNot(context, "com.instagram.android")){
                        UtilsIntent.shareImageOnInstagramIntent(context, share_image_uri == null ? null : share_image_uri.toString(), getCaption(), context.getResources().getString(R.string.txt_share_magazine_title));
                    }else{
                        UtilsMarket.openApplicationInMarket(context, ConfigMarket.MARKETPLACE, "com.instagram.android");
                    }
                }else{
                    showCaptionErrorDialog();
                }
            }
        });
        instagram.setBackground(AppUIDrawableHandler.getInstagramSeletor(context));
        ImageView googleplus = UIComponentHandler.renderMagzineSocialMediaImageView_GooglePlus(context,(LinearLayout)social_row_2, R.integer.featured_magzine_socialmedia_googleplus,new IImageViewUIItemListener() {
            @Override
            public void onImageViewClick(View v) {
                if(is_caption_copy){
                    if(UtilsMarket.appInstalledOrNot(context, "com.google.android.apps.plus")){
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, getCaption());
                        shareIntent.putExtra(Intent.EXTRA_STREAM, share_image_uri);
                        shareIntent.setType("image/jpeg");
                        shareIntent.setPackage("com.google.android.apps.plus");
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.txt_share_magazine_title)));
                    }else{
                        UtilsMarket.openApplicationInMarket(context, ConfigMarket.MARKETPLACE, "com.google.android.apps.plus");
                    }
                }else{
                    showCaptionErrorDialog();
                }
            }
        });
        googleplus.setBackground(AppUIDrawableHandler.getGooglePlusSeletor(context));
        // The generic share button checks only the caption gate and does no install check; it
        // hands the image and caption to UtilsIntent.shareImageIntent.
        UIComponentHandler.renderShareMagzineOtherShareButton(context,menu_box_social_media_container, new IButtonUIItemListener() {
            @Override
            public void onButtonClick(View v) {
                if(is_caption_copy){
                    UtilsIntent.shareImageIntent(context, share_image_uri == null ? null : share_image_uri.toString(), getCaption(),context.getResources().getString(R.string.txt_share_magazine_title));
                }else{
                    showCaptionErrorDialog();
                }
            }
        });
    }

    /**
     * Only the dialog's second button acts: it copies the caption and opens the gate, after which
     * the user must tap a share button again. The other callbacks do nothing.
     */
    private void showCaptionErrorDialog(){
        AlertDialogHandler.showNoCaptionCopyDialog(context, _DialogResources._default_dialog_1_resources, _IViewBlockListener, new IDefaultDialogHandlingListener() {
            @Override
            public void onDefaultDialogButtonClick_1(int action, View dialog_container) {

            }

            @Override
            public void onDefaultDialogButtonClick_2(int action, View dialog_container) {
                copyCaptionToClipboard();
            }

            @Override
            public void onDefaultDialogButtonClick_3(int action, View dialog_container) {

            }

            @Override
            public void currentDialogButtonInfo(ArrayList<DialogButtonInfo> dialogButtonInfo) {

            }
        });
    }

    /**
     * The flag and index are set before copying, so the page listener can compare later pages
     * against the event whose caption was copied. The copied text is the caption for
     * current_event_index at the moment of the tap.
     */
    private void copyCaptionToClipboard(){
        is_caption_copy = true;
        current_event_index_for_caption = current_event_index;
        String caption = getCaption();
        AppUtilsFunc.copyCaptionToClipBoard(context, caption);
    }

    @Override
    public void onClick(View v) {

    }
}
