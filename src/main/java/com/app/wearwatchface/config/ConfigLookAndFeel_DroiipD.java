/*
 * Builds this developer's single look and feel from the text, button, shadow and background
 * factories imported from ConfigLookAndFeel_Eliteface. Typefaces, shadow thicknesses and structure
 * match that class's template, so only the colour strings differ.
 */
package com.app.wearwatchface.config;

import static com.app.wearwatchface.config.ConfigLookAndFeel_Eliteface.background;
import static com.app.wearwatchface.config.ConfigLookAndFeel_Eliteface.button;
import static com.app.wearwatchface.config.ConfigLookAndFeel_Eliteface.shadow;
import static com.app.wearwatchface.config.ConfigLookAndFeel_Eliteface.text;

import android.content.Context;
import android.graphics.Typeface;

import com.app.wearwatchface.model.AppLookAndFeel;

/**
 * The look and feel of developer 5 (Droiid D): rust headings over dark brown popups.
 */
public class ConfigLookAndFeel_DroiipD {

	/**
	 * Each call returns a new AppLookAndFeel. The choice and default buttons differ only in
	 * typeface weight and get a null shadow. The send-to-wear button gets a shadow of thickness 8,
	 * and the popup and its heading get thicknesses 12 and 10.
	 */
	public static AppLookAndFeel getTemplate_1_LookAndFeel_1(Context context) {
		AppLookAndFeel lookAndFeel = new AppLookAndFeel();
		lookAndFeel.btn_choice = button(text("#3A2A24", Typeface.DEFAULT_BOLD), null);
		lookAndFeel.btn_default = button(text("#3A2A24", Typeface.DEFAULT), null);
		lookAndFeel.btn_send_to_wear = button(text("#FFFFFF", Typeface.DEFAULT_BOLD), shadow("#7A3018", 8));
		lookAndFeel.txt_info_description_light = text("#F3E9E4", Typeface.DEFAULT);
		lookAndFeel.txt_info_heading = text("#FFFFFF", Typeface.DEFAULT_BOLD);
		lookAndFeel.shadow_popup = shadow("#1E1512", 12);
		lookAndFeel.shadow_popup_heading = shadow("#7A3018", 10);
		lookAndFeel.heading_background = background("#C0502E");
		lookAndFeel.popup_background = background("#3A2A24");
		return lookAndFeel;
	}
}
