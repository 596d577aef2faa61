/*
 * Builds the magazine share, library and layout views in code: each view is created, added to a
 * given container, then sized through ViewBuilder. Small private helpers make text lines, buttons,
 * image views and titled boxes, and the public methods call them with fixed string resources,
 * sizes and colours. A screen is therefore assembled by calling these methods in the order its
 * views should appear. Views that the screen fills later get resource ids, clicks go to listener
 * objects the caller supplies, and the library views read DatabaseHandler once, at build time.
 */
package com.app.wearwatchface.handler;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.config.ConfigMarket;
import com.app.wearwatchface.interfaces.IButtonUIItemListener;
import com.app.wearwatchface.interfaces.IImageViewUIItemListener;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.model.LayoutItemInfo;
import com.app.wearwatchface.model.WatchAdInfo;
import com.app.wearwatchface.model.Xml_EventResult;
import com.app.wearwatchface.model.Xml_Magazine;
import com.app.wearwatchface.model.Xml_WinnerProfile;
import com.app.wearwatchface.resources.DialogResources;
import com.bumptech.glide.Glide;
import com.gc.module.uibuilder.ViewBuilder;
import com.module.utilityfunctionlib.UtilsMarket;


/**
 * Builds the views of the magazine screens in code. Sizes and margins are in the phone screens'
 * design units (UIHandler); a view built with an id gets that id.
 */
public class UIComponentHandler {

	/**
	 * Colour of body text in every box.
	 */
	static final int COLOR_TEXT = Color.rgb(0x22, 0x2B, 0x36);
	/**
	 * Background of each box title bar and colour of the step headings.
	 */
	static final int COLOR_BOX_TITLE = Color.rgb(0x1B, 0x2A, 0x3A);

	/**
	 * Wraps the view with the shared UI builder from UIHandler. A new wrapper is made for each
	 * property the helpers set.
	 */
	private static ViewBuilder builder(Activity context, View view) {
		return new ViewBuilder(view, UIHandler.getUIBuilderInstance(context));
	}

	private static TextView addText(Activity context, ViewGroup container, String text, int design_text_size, int color) {
		TextView textView = new TextView(context);
		textView.setText(text);
		textView.setTextColor(color);
		// The view is added before the builder sets its size and margin, so it already carries the
		// container's layout params when the margin is applied.
		container.addView(textView);
		builder(context, textView).textSize(design_text_size);
		builder(context, textView).marginTop(15);
		return textView;
	}

	/**
	 * The title is a string resource id. The click hands the pressed view to the listener; a null
	 * listener is not caught here and fails only when the button is pressed.
	 */
	private static Button addButton(Activity context, ViewGroup container, int title, final IButtonUIItemListener listener) {
		Button button = new Button(context);
		button.setText(title);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onButtonClick(v);
			}
		});
		container.addView(button);
		return button;
	}

	/** A box with a title bar; returns the vertical container under the title. */
	private static View addMenuBox(Activity context, ViewGroup container, String title) {
		// The box is white with a top margin of 40. The title is a size-60 line of white text on
		// COLOR_BOX_TITLE, and the body is added after it so it lies below.
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setBackgroundColor(Color.WHITE);
		container.addView(box);
		builder(context, box).marginTop(40);
		TextView heading = addText(context, box, title, 60, Color.WHITE);
		heading.setBackgroundColor(COLOR_BOX_TITLE);
		heading.setGravity(Gravity.CENTER);
		LinearLayout body = new LinearLayout(context);
		body.setOrientation(LinearLayout.VERTICAL);
		box.addView(body);
		// Callers get the body, not the outer box; the declared type is View, so they cast it to
		// LinearLayout to add rows.
		return body;
	}

	/**
	 * Combines gravity flags with bitwise OR. For example, CENTER_HORIZONTAL (0x01) and TOP (0x30)
	 * give 0x31; an empty array gives 0, which is Gravity.NO_GRAVITY.
	 */
	private static int or(int[] flags) {
		int result = 0;
		for (int flag : flags) {
			result |= flag;
		}
		return result;
	}

	/** A linear layout with the id, its gravity, layout gravity and margins (l, t, r, b) from the style. */
	private static void addLinearLayoutToContainer(Activity context, ViewGroup container, int id, LayoutItemInfo layout_info, int orientation) {
		// Both sizes wrap their content. layout_info.style must not be null; each of its gravity,
		// layout_gravity and margin entries is applied only when present.
		LinearLayout layout = new LinearLayout(context);
		layout.setId(id);
		layout.setOrientation(orientation);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		if (layout_info.style.gravity != null) {
			layout.setGravity(or(layout_info.style.gravity));
		}
		if (layout_info.style.layout_gravity != null) {
			params.gravity = or(layout_info.style.layout_gravity);
		}
		// The params go in with addView, so layout gravity takes effect; margins are set after
		// adding, and the margin array needs at least four entries.
		container.addView(layout, params);
		if (layout_info.style.margin != null) {
			ViewBuilder layout_builder = builder(context, layout);
			layout_builder.marginLeft(layout_info.style.margin[0]);
			layout_builder.marginTop(layout_info.style.margin[1]);
			layout_builder.marginRight(layout_info.style.margin[2]);
			layout_builder.marginBottom(layout_info.style.margin[3]);
		}
	}

	public static void addLinearLayoutHorizontalToContainer(Activity context, ViewGroup container, int id, LayoutItemInfo layout_info) {
		addLinearLayoutToContainer(context, container, id, layout_info, LinearLayout.HORIZONTAL);
	}

	public static void addLinearLayoutVerticalToContainer(Activity context, ViewGroup container, int id, LayoutItemInfo layout_info) {
		addLinearLayoutToContainer(context, container, id, layout_info, LinearLayout.VERTICAL);
	}

	/* ------------------------------------------------------------------ share screen */

	public static View addHowToShareBox(FragmentActivity context, ViewGroup container, String title) {
		return addMenuBox(context, container, title);
	}

	public static View addShareMagazineBox(FragmentActivity context, ViewGroup container, String title) {
		return addMenuBox(context, container, title);
	}

	public static void renderHowToShare_Hint(FragmentActivity context, LinearLayout container) {
		addText(context, container, context.getString(R.string.txt_magazine_how_to_share_hint), 50, COLOR_TEXT);
	}

	public static void renderHowToShare_Step1(FragmentActivity context, ViewGroup container) {
		addText(context, container, context.getString(R.string.txt_magazine_how_to_share_step1), 60, COLOR_BOX_TITLE);
	}

	/** The event's name and code, with the ids the share screen looks them up by. */
	public static void renderHowToShare_MagazineNameAndCode(FragmentActivity context, ViewGroup container) {
		// Both lines start empty; the name uses size 70 and the code size 50.
		addText(context, container, "", 70, COLOR_TEXT).setId(R.integer.txt_magazine_how_to_share_magazine_event_name);
		addText(context, container, "", 50, COLOR_TEXT).setId(R.integer.txt_magazine_how_to_share_magazine_event_code);
	}

	public static void renderHowToShare_Step2(FragmentActivity context, LinearLayout container) {
		addText(context, container, context.getString(R.string.txt_magazine_how_to_share_step2), 50, COLOR_TEXT);
	}

	public static void renderHowToShare_Step2_CaptionHolder(FragmentActivity context, LinearLayout container) {
		// Empty until filled through its id; the light grey background sets it apart from the step
		// text.
		TextView caption = addText(context, container, "", 45, COLOR_TEXT);
		caption.setId(R.integer.txt_magazine_how_to_share_step2_caption);
		caption.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
	}

	public static void renderShareMagzineCopyCaptionButton(FragmentActivity context, LinearLayout container, DialogResources _DialogResources,
			IViewBlockListener _IViewBlockListener, IButtonUIItemListener listener) {
		// The click goes straight to the listener.
		addButton(context, container, R.string.txt_magazine_copy_caption, listener);
	}

	public static void renderHowToShare_Step4_Hint(FragmentActivity context, LinearLayout container) {
		addText(context, container, context.getString(R.string.txt_magazine_how_to_share_step4), 50, COLOR_TEXT);
	}

	/**
	 * Each icon is a square of 200 design units with a left margin of 30, so icons placed in one
	 * row sit apart. The four social methods below differ only in the id they pass.
	 */
	private static ImageView addImageView(Activity context, LinearLayout container, int id, final IImageViewUIItemListener listener) {
		ImageView imageView = new ImageView(context);
		imageView.setId(id);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onImageViewClick(v);
			}
		});
		container.addView(imageView);
		builder(context, imageView).dimention(200);
		builder(context, imageView).marginLeft(30);
		return imageView;
	}

	public static ImageView renderMagzineSocialMediaImageView_Facebook(FragmentActivity context, LinearLayout container, int id, IImageViewUIItemListener listener) {
		return addImageView(context, container, id, listener);
	}

	public static ImageView renderMagzineSocialMediaImageView_Twitter(FragmentActivity context, LinearLayout container, int id, IImageViewUIItemListener listener) {
		return addImageView(context, container, id, listener);
	}

	public static ImageView renderMagzineSocialMediaImageView_Instagram(FragmentActivity context, LinearLayout container, int id, IImageViewUIItemListener listener) {
		return addImageView(context, container, id, listener);
	}

	public static ImageView renderMagzineSocialMediaImageView_GooglePlus(FragmentActivity context, LinearLayout container, int id, IImageViewUIItemListener listener) {
		return addImageView(context, container, id, listener);
	}

	public static void renderShareMagzineOtherShareButton(FragmentActivity context, LinearLayout container, IButtonUIItemListener listener) {
		addButton(context, container, R.string.txt_magazine_other_share, listener);
	}

	/** Home leaves the magazine screens for the showcase. */
	public static void renderShareMagzineHomeButton(final FragmentActivity context, ViewGroup container) {
		addButton(context, container, R.string.txt_magazine_home, new IButtonUIItemListener() {
			@Override
			public void onButtonClick(View v) {
				// With a null name and the inclusive flag, popBackStack removes every entry on the
				// platform fragment manager's back stack. The support library's back stack is a
				// separate one that this call leaves alone.
				context.getFragmentManager().popBackStack(null, android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
		});
	}

	public static void renderShareMagzineLibrarySaveButton(FragmentActivity context, ViewGroup container, IButtonUIItemListener listener) {
		addButton(context, container, R.string.txt_magazine_save_library, listener);
	}

	/* ------------------------------------------------------------------ library */

	public static View addModelBioInformationMenuBoxToContainer(Activity context, ViewGroup container, String title) {
		return addMenuBox(context, container, title);
	}

	public static View addInnovativeAdMenuBoxToContainer(Activity context, ViewGroup container, String title) {
		return addMenuBox(context, container, title);
	}

	/**
	 * Shows the default model picture, decoded again on each call, at a square of 300 design units
	 * until the screen replaces it.
	 */
	public static void renderFeaturedMagzineBioInfoProfileImageView(Activity context, LinearLayout container, int id) {
		ImageView profile = new ImageView(context);
		profile.setId(id);
		profile.setImageBitmap(AppUIDrawableHandler.getMagazineDefaultModelImage(context));
		container.addView(profile);
		builder(context, profile).dimention(300);
	}

	/** The profile of the magazine's first winner. */
	public static void addMagazineModelBioInformation(Activity context, LinearLayout container) {
		Xml_Magazine magazine_info = DatabaseHandler.getDatabaseInstance(context).getWatchMagazineInfo(context);
		Xml_WinnerProfile profile = null;
		if (magazine_info != null) {
			// The loop keeps running after a match, but the null check stops later results from
			// replacing it. For example, results with winner lists [], [x, y] and [z] pick x.
			for (Xml_EventResult result : magazine_info.event_result_list) {
				if (profile == null && result.winner_list.size() > 0) {
					profile = result.winner_list.get(0).profile;
				}
			}
		}
		// Shows the no-bio text when there is no stored magazine or when no event result has a
		// winner.
		if (profile == null) {
			addText(context, container, context.getString(R.string.txt_featuremagzine_no_bio), 50, COLOR_TEXT);
		} else {
			addText(context, container, profile.name, 60, COLOR_TEXT);
			// Age and sex are joined by two spaces, and city and country by a comma.
			addText(context, container, profile.age + "  " + profile.sex, 45, COLOR_TEXT);
			addText(context, container, profile.city + ", " + profile.country, 45, COLOR_TEXT);
		}
	}

	/** The first stored ad whose innovative part is on, or null. */
	private static WatchAdInfo getInnovativeAd(Activity context) {
		// Scans the stored ads in the order they are returned and picks the first whose flag is on
		// and whose list is non-empty. Both library methods below call this separately, so each
		// reads the database once.
		for (WatchAdInfo ad : DatabaseHandler.getDatabaseInstance(context).getAllWatchAdInfo()) {
			if (ad.innovative_ad_status && ad.list_innovative_ad.size() > 0) {
				return ad;
			}
		}
		return null;
	}

	public static void renderFeaturedMagzineWatchInfoFeatureImageView(Activity context, LinearLayout container, int id) {
		ImageView feature = new ImageView(context);
		feature.setId(id);
		container.addView(feature);
		// Sized to 1200 by 600 design units, a 2:1 frame.
		builder(context, feature).width(1200);
		builder(context, feature).height(600);
		WatchAdInfo ad = getInnovativeAd(context);
		if (ad != null) {
			// Loads the first entry's url with a center crop, showing the billboard placeholder
			// until it arrives; with no ad the view stays empty.
			Glide.with(context).load(ad.list_innovative_ad.get(0).url).centerCrop()
					.placeholder(PlaceHolderHandler.geBillboardLoadingPlaceHolder(context)).into(feature);
		}
	}

	/** Downloads the watch of the innovative ad; disabled while there is none. */
	public static void renderFeaturedMagzineDownloadWatchButton(final Activity context, LinearLayout container) {
		// The ad is captured when the button is built, so a later click opens that ad's package
		// even if storage has changed since.
		final WatchAdInfo ad = getInnovativeAd(context);
		Button download = addButton(context, container, R.string.txt_featuremagzine_download, new IButtonUIItemListener() {
			@Override
			public void onButtonClick(View v) {
				UtilsMarket.openApplicationInMarket(context, ConfigMarket.MARKETPLACE, ad.packageinfo);
			}
		});
		// Disabled when no ad was found, which keeps a press from reaching ad.packageinfo on a
		// null ad.
		download.setEnabled(ad != null);
	}
}
