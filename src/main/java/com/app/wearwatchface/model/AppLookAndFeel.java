/*
 * Holds the app's visual theme settings as plain public fields: color strings for list items,
 * focus and separator lines, button styles, backgrounds, paging dots, shadows, text styles, a grid
 * item style and seekbar colors. It has no constructor or methods, so every object field stays
 * null and the int thickness stays zero until something assigns them.
 */
package com.app.wearwatchface.model;

public class AppLookAndFeel {

    public String  color_listitem_normal;
    public String  color_listitem_selected;

    public AppButtonInfo btn_footer_tab;
    public AppButtonInfo btn_default;
    public AppButtonInfo btn_choice;
    public AppButtonInfo btn_bottom_menu;

    public AppButtonInfo btn_upgrade_pro;
    public AppButtonInfo btn_contact_us;
    public AppButtonInfo btn_send_to_wear;
    public AppButtonInfo btn_referesh_weather;
    public AppButtonInfo btn_send_love;

    public AppButtonInfo btn_moredesign_listitem;
    public AppButtonInfo btn_moredesign_install;

    public AppButtonInfo btn_visit_shop;

    /**
     * The class keeps color_focus and color_focus_defualt side by side and does not choose between
     * them itself.
     */
    public String color_focus;
    public String color_focus_defualt;

    public String color_saperation_line;
    /**
     * Colors here are kept as strings, while this thickness is a plain int that stays 0 unless it
     * is set.
     */
    public int thickness_saperation_line;

    public GridItemStyleInfo app_griditem;

    public ViewBackground app_background;
    public ViewBackground menu_background;
    public ViewBackground menu_support_background;
    public ViewBackground app_splash_background;
    public ViewBackground heading_background;

    public PagingDotInfo app_paging_dot;
    public PagingDotInfo app_tutorial_paging_dot;

    public ViewBackground popup_background;
    public ViewBackground background_billboard;

    public FlatShadowInfo shadow_popup;
    public FlatShadowInfo shadow_popup_heading;
    public FlatShadowInfo shadow_menuoption;

    public AppTextInfo txt_app_name;
    public AppTextInfo txt_brand_name;
    public AppTextInfo txt_model_name;

    public AppTextInfo txt_info_description_light;
    public AppTextInfo txt_info_description_dark;

    public AppTextInfo txt_info_heading;

    public AppTextInfo txt_magazine_info;

    public AppSeekbarInfo seekbar_info;

    public AppTextInfo txt_info_moredesign_title;
    public AppTextInfo txt_info_moredesign_desc;

    public AppTextInfo txt_powerby;
}
