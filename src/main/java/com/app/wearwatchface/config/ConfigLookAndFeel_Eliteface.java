/*
 * Holds this developer's template together with the package-private factories text, button, shadow
 * and background, which both this class and ConfigLookAndFeel_DroiipD use to fill an
 * AppLookAndFeel. Each factory call creates a new model object, so no two template fields share an
 * instance.
 */
package com.app.wearwatchface.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.app.wearwatchface.model.AppButtonInfo;
import com.app.wearwatchface.model.AppLookAndFeel;
import com.app.wearwatchface.model.AppTextInfo;
import com.app.wearwatchface.model.FlatShadowInfo;
import com.app.wearwatchface.model.ViewBackground;

/**
 * The look and feel of developer 6 (Eliteface): blue headings over dark popups.
 */
public class ConfigLookAndFeel_Eliteface {

	/**
	 * Each call builds a new AppLookAndFeel. White bold text sits on the blue heading background,
	 * and the send-to-wear button's shadow uses the same dark blue as the popup heading's shadow.
	 */
	public static AppLookAndFeel getTemplate_1_LookAndFeel_1(Context context) {
		AppLookAndFeel lookAndFeel = new AppLookAndFeel();
		lookAndFeel.btn_choice = button(text("#1B2A3A", Typeface.DEFAULT_BOLD), null);
		lookAndFeel.btn_default = button(text("#1B2A3A", Typeface.DEFAULT), null);
		lookAndFeel.btn_send_to_wear = button(text("#FFFFFF", Typeface.DEFAULT_BOLD), shadow("#1F4E78", 8));
		lookAndFeel.txt_info_description_light = text("#E6EDF3", Typeface.DEFAULT);
		lookAndFeel.txt_info_heading = text("#FFFFFF", Typeface.DEFAULT_BOLD);
		lookAndFeel.shadow_popup = shadow("#101A24", 12);
		lookAndFeel.shadow_popup_heading = shadow("#1F4E78", 10);
		lookAndFeel.heading_background = background("#2E6DA4");
		lookAndFeel.popup_background = background("#24384D");
		return lookAndFeel;
	}

	/**
	 * The colour stays a hex string here and in background; only shadow parses its colour into an
	 * int.
	 */
	static AppTextInfo text(String color, Typeface typeface) {
		AppTextInfo info = new AppTextInfo();
		info.color_text = color;
		info.typeface_text = typeface;
		return info;
	}

	/** A button whose text and its typeface follow the text style. */
	static AppButtonInfo button(AppTextInfo text, FlatShadowInfo shadow) {
		AppButtonInfo info = new AppButtonInfo();
		info.button_text_info = text;
		// Reads from text, so text must not be null; only the shadow may be null.
		info.typeface_text = text.typeface_text;
		info.shadow_button = shadow;
		return info;
	}

	static FlatShadowInfo shadow(String color, int thickness) {
		FlatShadowInfo info = new FlatShadowInfo();
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
		// literal fails when the template is built.
		info.shadow_color = Color.parseColor(color);
		info.shadow_thikhness = thickness;
		return info;
	}

	static ViewBackground background(String color) {
		ViewBackground info = new ViewBackground();
		info.color_background = color;
		return info;
	}
}
