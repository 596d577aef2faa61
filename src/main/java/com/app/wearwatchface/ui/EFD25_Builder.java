/*
 * Draws a watch face with four boxed readouts (day of month, hour, minute, second) under a large
 * "GENISYS" title, over a background bitmap that can carry up to four drifting cloud bitmaps.
 * initBuilder runs once: it reads this model's settings from the database, builds every Paint in
 * normal, ambient and night-mode variants, and loads and resizes the bitmaps. Each onDraw call
 * then picks one of three drawing paths, in this order of priority: ambient, night mode, normal.
 * Cloud positions live in four CloudAnimationInfo objects that persist between frames. Two
 * broadcast receivers either re-read the settings for this model or refresh battery info while the
 * face is shown.
 */
package com.app.wearwatchface.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;

import com.app.wearwatchface.handler.AmbiantModeHandler;
import com.app.wearwatchface.handler.AntialiasHandler;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.TimeAngleHandler;
import com.app.wearwatchface.handler.WatchFaceSettingHandler;
import com.app.wearwatchface.handler.WatchfaceInformationProvider;
import com.app.wearwatchface.handler.WearUIElementHandler;
import com.app.wearwatchface.handler.WearUIHandler;
import com.app.wearwatchface.helper.AppUtilsFunc;
import com.app.wearwatchface.helper.BatteryManager;
import com.app.wearwatchface.helper.WatchFaceBuilder;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.model.WatchfaceImageColorSetting;
import com.module.utilityfunctionlib.UtilsGeneral;

import java.text.ParseException;
import java.util.ArrayList;

public class EFD25_Builder extends WatchFaceBuilder {
	Context context;
	/**
	 * Takes the class's simple name up to its first underscore, so "EFD25_Builder" becomes
	 * "EFD25". This key is used to look up the database record, the UI element assets and the
	 * broadcast filter for this face.
	 */
	String model_name = this.getClass().getSimpleName().split("_")[0];

	Canvas canvas;
	int device_canvas_width;
	int device_canvas_height;
	float center_device_canvas_x;
	float center_device_canvas_y;
	int pixel_ratio;

	int x;
	int y;

	// ############ Watchface Setting
	int night_mode_type = 0;
	/**
	 * Recomputed on every frame by checkNightModeStatus from night_mode_type, so auto mode
	 * switches on and off at the time boundaries without re-reading any settings.
	 */
	boolean is_nightmode_enable = false;
	boolean is_animation = false;
	int watchface_setting_id;
	/**
	 * Config ids passed to WatchFaceSettingHandler to select the animation toggle, the night-mode
	 * choice and the ambient image setting within this face's setting record.
	 */
	int KEY_WATCHFACESETTING_CONFIG_ID_ANIMATION_ENABLE = 3;
	int KEY_WATCHFACESETTING_CONFIG_ID_NIGHTMODE = 301;
	int KEY_WATCHFACESETTING_CONFIG_ID_AMBIANTMODE = 100;
	WatchfaceImageColorSetting _watchfaceAmbiantModeSetting;
	/**
	 * Set to 1 when the ambient setting name contains the custom key, which selects
	 * drawCustomAmbiantMode in onDraw. Any other name gives 2, which hands drawing to
	 * AmbiantModeHandler with watchface_ambiant_key.
	 */
	int watchface_ambiant_type = 1;
	/**
	 * Only assigned when watchface_ambiant_type is 2. It holds the integer prefix of the setting
	 * name before its first underscore.
	 */
	int watchface_ambiant_key;

	// ########### Animation Info
	CloudAnimationInfo animation_cloud_1;
	/**
	 * Created lazily by drawClouds on the first animated frame and then reused and reset in place,
	 * so each cloud keeps its position from one frame to the next.
	 */
	CloudAnimationInfo animation_cloud_2;
	CloudAnimationInfo animation_cloud_3;
	CloudAnimationInfo animation_cloud_4;

	/// ################## Object ##############
	TimeAngleHandler _TimeAngleHandler;
	WearUIElementHandler _WearUIElementHandler;

	/////////////////////////////////////////////
	private Paint cl_time_box;
	/**
	 * Every element has three Paints: a normal one, an ambient one (plain white, with the boxes
	 * stroked rather than filled) and a night-mode one that uses the single night color. The draw
	 * methods choose a Paint by path.
	 */
	private Paint cl_time_box_ambient;
	private Paint cl_time_box_nightmode;

	private Paint cl_background;
	private Paint cl_background_ambiant;
	private Paint cl_background_overlay;
	private Paint cl_background_nightmode_overlay;

	private Paint time_heading_paint;
	private Paint time_heading_paint_ambiant;
	private Paint time_heading_paint_nightmode;

	private Paint time_paint;
	private Paint time_paint_ambient;
	private Paint time_paint_nightmode;

	private Paint title_paint;
	private Paint title_paint_ambient;
	private Paint title_paint_nightmode;

	Typeface typeface_time;
	Typeface typeface_title;
	////////////// Arts Assets Info

	public ArrayList<Bitmap> clouds_bitmap;

	/**
	 * All three bitmaps are replaced by resized copies in resizeArtAssets. clouds_bitmap must keep
	 * its six entries in load order, because resizeArtAssets and the cloud reset code address them
	 * by index.
	 */
	private Bitmap img_background;
	private Bitmap img_time_effect;
	private Bitmap image_dial_ambient;

	String clock_shape;
	float DECREASE_FACTOR = 0.20f;


	/**
	 * Entry point for setup. init must run before initSetting, because initSetting uses the
	 * _TimeAngleHandler that init creates.
	 */
	@Override
	public void initBuilder(Context c) {
		this.context = c;
		init();
		initSetting();
	}

	/**
	 * Order matters here. The UI element handler has to be initialized before typefaces and
	 * bitmaps are fetched from it. initTypeface has to run before initColorAssets, otherwise the
	 * paints would capture the still-null typeface fields.
	 */
	private void init() {
		_TimeAngleHandler = new TimeAngleHandler();
		_WearUIElementHandler = new WearUIElementHandler();
		_WearUIElementHandler.initWearUIElementHandler(context, model_name);

// getPX(1) gives the mapped size of one design unit, and it is stored once at setup.
pixel_ratio = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(1);

		clouds_bitmap = new ArrayList<Bitmap>();


		AmbiantModeHandler.initAmbientModeHandler(context);
		initTypeface();
		initColorAssets();
		initWatchFaceSetting();
		initArtAssets();
	}

	/**
	 * The antialias Paint set here is the shared instance later passed to every drawBitmap call,
	 * so bitmap filtering applies to the background, the clouds and the box effect.
	 */
	private void initSetting() {
		AntialiasHandler.getAntialiasInstance().setFilterBitmap(true);
		_TimeAngleHandler.initAnalogClock();
	}

	/**
	 * Chains two database lookups: model name to watchface id, then watchface id to setting id.
	 * Every later setting query is keyed on that setting id. The settings broadcast also calls
	 * this method, so a change made at runtime re-reads the animation, night-mode and ambient
	 * choices. Paints and bitmaps are not rebuilt.
	 */
	private void initWatchFaceSetting() {
		watchface_setting_id = DatabaseHandler.getDatabaseInstance(context).getWatchFaceSettingIDByWatchfaceID(DatabaseHandler.getDatabaseInstance(context).getWatchFaceIdByModel(model_name));
		// Uses only the first decision returned for the animation config. An empty list makes
		// get(0) throw IndexOutOfBoundsException.
		is_animation = WatchFaceSettingHandler.getWatchfaceCustomizationSettingDecisionListByConfigID(context, watchface_setting_id, KEY_WATCHFACESETTING_CONFIG_ID_ANIMATION_ENABLE).get(0).status;
		initNightModeSetting();
		initAmbiantModeSetting();
		renderWatchFaceSetting();
	}

	/**
	 * Matches the stored choice case-insensitively against "auto", "manual" and "disable". An
	 * unmatched string leaves night_mode_type at its previous value, which is 0 on first load. A
	 * null choice throws NullPointerException at the first equalsIgnoreCase call.
	 */
	private void initNightModeSetting() {
		String night_mode_setting = WatchFaceSettingHandler.getWatchfaceCustomizationSettingChoiceByConfigID(context, watchface_setting_id, KEY_WATCHFACESETTING_CONFIG_ID_NIGHTMODE);
		if (night_mode_setting.equalsIgnoreCase("auto")) {
			night_mode_type = KeysInteger.KEY_NIGHTMODE_TYPE_AUTO;
		}
		if (night_mode_setting.equalsIgnoreCase("manual")) {
			night_mode_type = KeysInteger.KEY_NIGHTMODE_TYPE_MANUAL;
		}
		if (night_mode_setting.equalsIgnoreCase("disable")) {
			night_mode_type = KeysInteger.KEY_NIGHTMODE_TYPE_DISABLE;
		}
	}

	/**
	 * Resets the flag first so that every path decides the result from scratch. In auto mode a
	 * ParseException is caught and the flag stays false, so the face falls back to normal drawing
	 * for that frame. Any type other than auto or manual, including 0, disables night mode.
	 */
	private void checkNightModeStatus() {
		is_nightmode_enable = false;

		if (night_mode_type == KeysInteger.KEY_NIGHTMODE_TYPE_AUTO) {
			// Auto night mode is on outside 05:40:00 - 18:35:00
			String current_time = WatchfaceInformationProvider.getCurrentTimeStamp("HH:mm:ss");
			try {
				is_nightmode_enable = !AppUtilsFunc.isTimeBetweenTwoTime("05:40:00", "18:35:00", current_time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else if (night_mode_type == KeysInteger.KEY_NIGHTMODE_TYPE_MANUAL) {
			is_nightmode_enable = true;
		} else {
			is_nightmode_enable = false;
		}
	}

	private void renderWatchFaceSetting() {
	}

	/**
	 * Decides which ambient style onDraw uses. The setting name is lower-cased before the contains
	 * check. Example: a name of "4_x" without the custom key gives type 2 and key 4. A name whose
	 * part before the first underscore is not an integer makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	private void initAmbiantModeSetting() {

		_watchfaceAmbiantModeSetting = WatchFaceSettingHandler.getWatchfaceImageColorSettingByConfigID(context, watchface_setting_id, KEY_WATCHFACESETTING_CONFIG_ID_AMBIANTMODE);
		if (_watchfaceAmbiantModeSetting.name.toLowerCase().contains(KeysStringHandler.getInstance().KEY_AMBIANT_MODE_CUSTOM)) {
			watchface_ambiant_type = 1;
		} else {
			watchface_ambiant_type = 2;
			watchface_ambiant_key = Integer.parseInt(_watchfaceAmbiantModeSetting.name.split("_")[0]);
		}
	}

	private void initArtAssets() {

		// Shape code 2 maps to "rect" and every other value maps to "round". The draw methods
		// query getClockShape again directly rather than reading this field.
		clock_shape = AppPreferenceManagerHandler.getClockShape(context) == 2 ? "rect" : "round";
		img_background = _WearUIElementHandler.getImageBitmapByName("img_background");

		// The add order fixes the indexes 0 to 5 that resizeArtAssets and the cloud reset methods
		// rely on. Indexes 2 and 5 are the two smallest clouds after resizing.
		clouds_bitmap.add(_WearUIElementHandler.getImageBitmapByName("img_cloud_1"));
		clouds_bitmap.add(_WearUIElementHandler.getImageBitmapByName("img_cloud_2"));
		clouds_bitmap.add(_WearUIElementHandler.getImageBitmapByName("img_cloud_3"));
		clouds_bitmap.add(_WearUIElementHandler.getImageBitmapByName("img_cloud_4"));
		clouds_bitmap.add(_WearUIElementHandler.getImageBitmapByName("img_cloud_5"));
		clouds_bitmap.add(_WearUIElementHandler.getImageBitmapByName("img_cloud_6"));

		img_time_effect = _WearUIElementHandler.getImageBitmapByName("img_time_effect");

		// These three Paints fill the whole dial area. The ambient one paints an opaque
		// background. The two overlays use the same color with factors 0.40 and 0.80 applied by
		// addTransparencyToColor, and are drawn over the background and clouds in the normal and
		// night paths.
		cl_background_ambiant = new Paint();
		cl_background_ambiant.setFlags(Paint.ANTI_ALIAS_FLAG);
		cl_background_ambiant.setColor(UtilsGeneral.convertStringToIntegerColor("#000000"));

		cl_background_overlay = new Paint();
		cl_background_overlay.setFlags(Paint.ANTI_ALIAS_FLAG);
		cl_background_overlay.setColor(UtilsGeneral.convertStringToIntegerColor(UtilsGeneral.addTransparencyToColor("#000000", 0.40f)));

		cl_background_nightmode_overlay = new Paint();
		cl_background_nightmode_overlay.setFlags(Paint.ANTI_ALIAS_FLAG);
		cl_background_nightmode_overlay.setColor(UtilsGeneral.convertStringToIntegerColor(UtilsGeneral.addTransparencyToColor("#000000", 0.80f)));

		// Must come after the six cloud adds above, since clouds_bitmap.set throws if an index
		// does not exist yet.
		resizeArtAssets();

	}

	/**
	 * Font id 1 is used for the headings and digits, font id 2 for the title.
	 */
	private void initTypeface() {
		typeface_time = _WearUIElementHandler.getFontTypeFaceById(1);
		typeface_title = _WearUIElementHandler.getFontTypeFaceById(2);
	}

	/**
	 * Text sizes come from getPY in design units (38 for headings, 85 for digits, 150 for the
	 * title), and stroke widths from getPX(3). All text is center-aligned, so every x passed to
	 * drawText is the center of the string.
	 */
	private void initColorAssets() {
		String color_night_mode = "#7dd105";

		time_heading_paint = new Paint();
		time_heading_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		time_heading_paint.setAntiAlias(true);
		time_heading_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(38));
		time_heading_paint.setTextAlign(Align.CENTER);
		time_heading_paint.setTypeface(typeface_time);
		time_heading_paint.setColor(UtilsGeneral.convertStringToIntegerColor(UtilsGeneral.addTransparencyToColor("#FFFFFF", 0.80f)));

		time_heading_paint_ambiant = new Paint();
		time_heading_paint_ambiant.setFlags(Paint.ANTI_ALIAS_FLAG);
		time_heading_paint_ambiant.setAntiAlias(true);
		time_heading_paint_ambiant.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(38));
		time_heading_paint_ambiant.setTextAlign(Align.CENTER);
		time_heading_paint_ambiant.setTypeface(typeface_time);
		time_heading_paint_ambiant.setColor(Color.WHITE);

		title_paint = new Paint();
		title_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		title_paint.setAntiAlias(true);
		title_paint.setTextAlign(Align.CENTER);
		title_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(150));
		title_paint.setTypeface(typeface_title);
		title_paint.setColor(UtilsGeneral.convertStringToIntegerColor(UtilsGeneral.addTransparencyToColor("#FFFFFF", 0.20f)));

		title_paint_ambient = new Paint();
		title_paint_ambient.setFlags(Paint.ANTI_ALIAS_FLAG);
		title_paint_ambient.setAntiAlias(true);
		title_paint_ambient.setTextAlign(Align.CENTER);
		title_paint_ambient.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(150));
		title_paint_ambient.setTypeface(typeface_title);
		title_paint_ambient.setColor(Color.WHITE);

		cl_time_box = new Paint();
		cl_time_box.setFlags(Paint.ANTI_ALIAS_FLAG);
		cl_time_box.setAntiAlias(true);
		cl_time_box.setStyle(Style.FILL);
		cl_time_box.setColor(UtilsGeneral.convertStringToIntegerColor(UtilsGeneral.addTransparencyToColor("#0038d8", 0.30f)));

		cl_time_box_ambient = new Paint();
		cl_time_box_ambient.setFlags(Paint.ANTI_ALIAS_FLAG);
		cl_time_box_ambient.setAntiAlias(true);
		cl_time_box_ambient.setStyle(Style.STROKE);
		cl_time_box_ambient.setStrokeWidth(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(3));
		cl_time_box_ambient.setColor(Color.WHITE);

		time_paint = new Paint();
		time_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		time_paint.setAntiAlias(true);
		time_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(85));
		time_paint.setTextAlign(Align.CENTER);
		time_paint.setTypeface(typeface_time);
		time_paint.setColor(UtilsGeneral.convertStringToIntegerColor(UtilsGeneral.addTransparencyToColor("#FFFFFF", 0.90f)));

		time_paint_ambient = new Paint();
		time_paint_ambient.setFlags(Paint.ANTI_ALIAS_FLAG);
		time_paint_ambient.setAntiAlias(true);
		time_paint_ambient.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(85));
		time_paint_ambient.setTextAlign(Align.CENTER);
		time_paint_ambient.setTypeface(typeface_time);
		time_paint_ambient.setColor(Color.WHITE);

		time_heading_paint_nightmode = new Paint();
		time_heading_paint_nightmode.setFlags(Paint.ANTI_ALIAS_FLAG);
		time_heading_paint_nightmode.setAntiAlias(true);
		time_heading_paint_nightmode.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(38));
		time_heading_paint_nightmode.setTextAlign(Align.CENTER);
		time_heading_paint_nightmode.setTypeface(typeface_time);
		time_heading_paint_nightmode.setColor(UtilsGeneral.convertStringToIntegerColor(color_night_mode));

		time_paint_nightmode = new Paint();
		time_paint_nightmode.setFlags(Paint.ANTI_ALIAS_FLAG);
		time_paint_nightmode.setAntiAlias(true);
		time_paint_nightmode.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(85));
		time_paint_nightmode.setTextAlign(Align.CENTER);
		time_paint_nightmode.setTypeface(typeface_time);
		time_paint_nightmode.setColor(UtilsGeneral.convertStringToIntegerColor(color_night_mode));

		cl_time_box_nightmode = new Paint();
		cl_time_box_nightmode.setFlags(Paint.ANTI_ALIAS_FLAG);
		cl_time_box_nightmode.setAntiAlias(true);
		cl_time_box_nightmode.setStyle(Style.STROKE);
		cl_time_box_nightmode.setStrokeWidth(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(3));
		cl_time_box_nightmode.setColor(UtilsGeneral.convertStringToIntegerColor(color_night_mode));

		title_paint_nightmode = new Paint();
		title_paint_nightmode.setFlags(Paint.ANTI_ALIAS_FLAG);
		title_paint_nightmode.setAntiAlias(true);
		title_paint_nightmode.setTextAlign(Align.CENTER);
		title_paint_nightmode.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(150));
		title_paint_nightmode.setTypeface(typeface_title);
		title_paint_nightmode.setColor(UtilsGeneral.convertStringToIntegerColor(color_night_mode));

	}

	/**
	 * Sizes are in design units and are given per index in clouds_bitmap. The background is
	 * resized to a DESIGN_SIDE square so that drawing it at (0,0) covers the dial. Each resized
	 * bitmap replaces the original reference.
	 */
	private void resizeArtAssets() {
		img_background = _WearUIElementHandler.resizeImage(context, img_background, WearUIHandler.DESIGN_SIDE, WearUIHandler.DESIGN_SIDE);

		clouds_bitmap.set(0, _WearUIElementHandler.resizeImage(context, clouds_bitmap.get(0), 471, 289));
		clouds_bitmap.set(1, _WearUIElementHandler.resizeImage(context, clouds_bitmap.get(1), 467, 324));
		clouds_bitmap.set(2, _WearUIElementHandler.resizeImage(context, clouds_bitmap.get(2), 196, 90));
		clouds_bitmap.set(3, _WearUIElementHandler.resizeImage(context, clouds_bitmap.get(3), 488, 232));
		clouds_bitmap.set(4, _WearUIElementHandler.resizeImage(context, clouds_bitmap.get(4), 342, 168));
		clouds_bitmap.set(5, _WearUIElementHandler.resizeImage(context, clouds_bitmap.get(5), 98, 60));

		img_time_effect = _WearUIElementHandler.resizeImage(context, img_time_effect, 93, 65);

	}

	/**
	 * Called once per frame. The canvas and its size are stored in fields because the helper draw
	 * methods read them instead of taking parameters. The ambient preference is checked before
	 * night mode, so ambient drawing wins even when night mode is on.
	 */
	@Override
	public void onDraw(Canvas canvas, int device_canvas_width, int device_canvas_height) {
		this.device_canvas_width = device_canvas_width;
		this.device_canvas_height = device_canvas_height;

		this.canvas = canvas;

		// Must run before any drawing, because the ambient default renderer and the round
		// background and overlay circles are all centered on these values.
		calculateWearDimention();


		checkNightModeStatus();

		if (AppPreferenceManagerHandler.getAmbiantModeStatus(context, watchface_setting_id)) {
			if (watchface_ambiant_type == 2) {
				AmbiantModeHandler.drawDefaultAmbiant(canvas, center_device_canvas_x, center_device_canvas_y, watchface_ambiant_key, 1);

			} else {
				drawCustomAmbiantMode();
			}
		} else {
			if (is_nightmode_enable) {
				drawNightMode();
			} else {
				canvasDrawing();
			}
		}
	}

	/**
	 * Draws in layers: the solid background first, then headings, box outlines, digits and title
	 * on top. No clouds or bitmaps are drawn in this path.
	 */
	private void drawCustomAmbiantMode() {
		drawAmbiantBackground();
		drawAmbientTimeHeading();
		drawAmbientTimeBox();
		drawAmbientTimeBoxData();
		drawAmbientTitle();
	}

	/**
	 * Column x centers 145, 262, 378 and 494 match the box centers in drawAmbientTimeBox, for
	 * example (217+307)/2 = 262. With center alignment each value is centered in its box. %02d
	 * pads single digits, so 7 becomes "07". The baseline at y 520 falls inside the box span 430
	 * to 545.
	 */
	private void drawAmbientTimeBoxData() {
		String date = WatchfaceInformationProvider.getCurrentDateTimeByFormat("dd");
		canvas.drawText(date, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(145), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520), time_paint_ambient);
		canvas.drawText(String.format("%02d", _TimeAngleHandler.getTimeInstance().hour), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(262), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520), time_paint_ambient);
		canvas.drawText(String.format("%02d", _TimeAngleHandler.getTimeInstance().minute), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(378), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520), time_paint_ambient);
		canvas.drawText(String.format("%02d", _TimeAngleHandler.getTimeInstance().second), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(494), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520), time_paint_ambient);

	}

	/**
	 * Labels sit at y 415, just above the box tops at 430, and share x centers with the digits
	 * below them.
	 */
	private void drawAmbientTimeHeading() {
		canvas.drawText("DAYS", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(145), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415), time_heading_paint_ambiant);
		canvas.drawText("HOURS", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(262), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415), time_heading_paint_ambiant);
		canvas.drawText("MINUTS", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(378), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415), time_heading_paint_ambiant);
		canvas.drawText("SECONDS", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(494), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415), time_heading_paint_ambiant);

	}

	/**
	 * Four boxes, each 90 design units wide and 115 tall, with a 26-unit gap between them (191 to
	 * 217). Both corners of each box go through getPX, including the y values.
	 */
	private void drawAmbientTimeBox() {

		canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(101), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(191), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545), cl_time_box_ambient);
		canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(217), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(307), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545), cl_time_box_ambient);
		canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(333), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(423), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545), cl_time_box_ambient);
		canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(449), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(539), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545), cl_time_box_ambient);
	}

	private void drawNightModeTimeBox() {
		canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(101), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(191), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545), cl_time_box_nightmode);
		canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(217), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(307), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545), cl_time_box_nightmode);
		canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(333), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(423), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545), cl_time_box_nightmode);
		canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(449), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(539), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545), cl_time_box_nightmode);

	}

	/**
	 * Title is centered at x 320 on the baseline y 290, above the row of boxes.
	 */
	private void drawAmbientTitle() {
		canvas.drawText("GENISYS", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(290), title_paint_ambient);

	}

	/**
	 * Shape code 2 fills a square from the origin, sized by the design side. Other shapes get a
	 * circle of radius getPX(320) centered on the canvas center.
	 */
	private void drawAmbiantBackground() {
		if (AppPreferenceManagerHandler.getClockShape(context) == 2) {
			canvas.drawRect(0f, 0f, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE),
					cl_background_ambiant);
		} else {
			canvas.drawCircle(center_device_canvas_x, center_device_canvas_y, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), cl_background_ambiant);
		}

	}

	/**
	 * Dividing by 2f keeps the half pixel for odd sizes. For example, width 455 gives a center of
	 * 227.5.
	 */
	private void calculateWearDimention() {
		center_device_canvas_x = device_canvas_width / 2f;
		center_device_canvas_y = device_canvas_height / 2f;
	}

	/**
	 * Same layer order as canvasDrawing, but with the denser 0.80 overlay, night-colored text and
	 * stroked boxes, and without the time box effect bitmap.
	 */
	private void drawNightMode() {
		drawBackground();
		if (is_animation) {
			drawClouds();
		}
		drawBackgroundNightModeOverlay();
		drawNightModeTimeHeading();
		drawNightModeTimeBox();
		drawNightModeTimeBoxData();
		drawNightModeTitle();
	}

	/**
	 * Layer order sets what covers what. The background goes first, then the clouds, then the 0.40
	 * overlay dims both. Boxes, digits and the effect bitmap follow, with the title last. Because
	 * the effect bitmap is drawn after the digits, it sits on top of them.
	 */
	private void canvasDrawing() {
		drawBackground();
		if (is_animation) {
			drawClouds();
		}
		drawBackgroundOverlay();
		drawTimeHeading();
		drawTimeBox();
		drawTimeBoxData();
		drawTimeBoxEffect();
		drawTitle();
	}

	/**
	 * While animation is disabled this method is never called, so cloud state neither advances nor
	 * resets, and the clouds resume from the same positions when animation is turned back on.
	 */
	private void drawClouds() {
		if (animation_cloud_1 == null)
			resetCloud_1();
		if (animation_cloud_2 == null)
			resetCloud_2();
		if (animation_cloud_3 == null)
			resetCloud_3();
		if (animation_cloud_4 == null)
			resetCloud_4();
		drawClouds_1();
		drawClouds_2();
		drawClouds_3();
		drawClouds_4();
	}

	/**
	 * Advances x by the step, scales it by 1/speed and stores the result, draws, and only then
	 * resets. So the frame that crosses x_max still shows the cloud at its final position.
	 */
	private void drawClouds_1() {
		animation_cloud_1.animation_cloud_x = animation_cloud_1.animation_cloud_x + animation_cloud_1.animation_cloud_pixel_change;
		animation_cloud_1.animation_cloud_x = (int) (animation_cloud_1.animation_cloud_x * (1f / animation_cloud_1.animation_cloud_speed));
		canvas.drawBitmap(clouds_bitmap.get(animation_cloud_1.animation_cloud_index), animation_cloud_1.animation_cloud_x, animation_cloud_1.animation_cloud_y, AntialiasHandler.getAntialiasInstance());

		if (animation_cloud_1.animation_cloud_x >= animation_cloud_1.animation_cloud_x_max) {
			resetCloud_1();
		}
	}

	/**
	 * Here the 1/speed scaling is applied only to the drawn position, and the stored x grows by
	 * the plain step. The reset check still compares the unscaled x with x_max.
	 */
	private void drawClouds_2() {
		animation_cloud_2.animation_cloud_x = animation_cloud_2.animation_cloud_x + animation_cloud_2.animation_cloud_pixel_change;
		canvas.drawBitmap(clouds_bitmap.get(animation_cloud_2.animation_cloud_index), animation_cloud_2.animation_cloud_x * (1f / animation_cloud_2.animation_cloud_speed), animation_cloud_2.animation_cloud_y,
				AntialiasHandler.getAntialiasInstance());
		if (animation_cloud_2.animation_cloud_x >= animation_cloud_2.animation_cloud_x_max) {
			resetCloud_2();
		}
	}

	/**
	 * Unlike clouds 1 and 2, the reset happens before drawing, so on the crossing frame the cloud
	 * is drawn at its new start position x_min.
	 */
	private void drawClouds_3() {
		animation_cloud_3.animation_cloud_x = animation_cloud_3.animation_cloud_x + animation_cloud_3.animation_cloud_pixel_change;
		if (animation_cloud_3.animation_cloud_x >= animation_cloud_3.animation_cloud_x_max) {
			resetCloud_3();
		}
		canvas.drawBitmap(clouds_bitmap.get(animation_cloud_3.animation_cloud_index), animation_cloud_3.animation_cloud_x * (1f / animation_cloud_3.animation_cloud_speed), animation_cloud_3.animation_cloud_y,
				AntialiasHandler.getAntialiasInstance());

	}

	/**
	 * Same order as cloud 3: step, reset when x reaches x_max, then draw at the possibly reset
	 * position.
	 */
	private void drawClouds_4() {
		animation_cloud_4.animation_cloud_x = animation_cloud_4.animation_cloud_x + animation_cloud_4.animation_cloud_pixel_change;
		if (animation_cloud_4.animation_cloud_x >= animation_cloud_4.animation_cloud_x_max) {
			resetCloud_4();
		}
		canvas.drawBitmap(clouds_bitmap.get(animation_cloud_4.animation_cloud_index), animation_cloud_4.animation_cloud_x * (1f / animation_cloud_4.animation_cloud_speed), animation_cloud_4.animation_cloud_y,
				AntialiasHandler.getAntialiasInstance());
	}

	/**
	 * Picks a random bitmap index with bounds 0 and clouds_bitmap.size() - 1, which with six
	 * bitmaps gives bounds 0 and 5. The cloud starts at x_min, fully left of the dial, and resets
	 * once it passes x_max, fully right of it. The same method serves both first creation and
	 * every later pass.
	 */
	private void resetCloud_1() {
		if (animation_cloud_1 == null)
			animation_cloud_1 = new CloudAnimationInfo();
		animation_cloud_1.animation_cloud_index = UtilsGeneral.getRandomNumber(0, clouds_bitmap.size() - 1);
		animation_cloud_1.animation_cloud_x_min = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(350) * -1;
		animation_cloud_1.animation_cloud_x_max = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE) + WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(350);

		// The two small clouds (index 2, resized to 196 by 90, and index 5, resized to 98 by 60)
		// are kept in a lower band, between getPX(450) and getPX(660). The others get getPX of a
		// random value between 50 and 600.
		if (animation_cloud_1.animation_cloud_index == 2 || animation_cloud_1.animation_cloud_index == 5) {
			animation_cloud_1.animation_cloud_y = UtilsGeneral.getRandomNumber(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(450), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(660));
		} else {
			animation_cloud_1.animation_cloud_y = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(UtilsGeneral.getRandomNumber(50, 600));
		}

		// Travel runs from -getPX(350) to getPX(WearUIHandler.DESIGN_SIDE) + getPX(350). If getPX is the identity, that
		// is -350 to 990, or 1340 units, which takes 447 to 1340 frames at a step of 3 or 1.
		animation_cloud_1.animation_cloud_x = animation_cloud_1.animation_cloud_x_min;
		// Both bounds are 1 for speed, and the step has bounds 1 and 3. Each new pass can
		// therefore pick a different step.
		animation_cloud_1.animation_cloud_speed = UtilsGeneral.getRandomNumber(1, 1);
		animation_cloud_1.animation_cloud_pixel_change = UtilsGeneral.getRandomNumber(1, 3);
	}

	/**
	 * Same procedure as resetCloud_1, applied to the second cloud's state.
	 */
	private void resetCloud_2() {
		if (animation_cloud_2 == null)
			animation_cloud_2 = new CloudAnimationInfo();
		animation_cloud_2.animation_cloud_index = UtilsGeneral.getRandomNumber(0, clouds_bitmap.size() - 1);
		animation_cloud_2.animation_cloud_x_min = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(350) * -1;
		animation_cloud_2.animation_cloud_x_max = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE) + WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(350);
		if (animation_cloud_2.animation_cloud_index == 2 || animation_cloud_2.animation_cloud_index == 5) {
			animation_cloud_2.animation_cloud_y = UtilsGeneral.getRandomNumber(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(450), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(660));
		} else {
			animation_cloud_2.animation_cloud_y = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(UtilsGeneral.getRandomNumber(50, 600));
		}

		animation_cloud_2.animation_cloud_x = animation_cloud_2.animation_cloud_x_min;
		animation_cloud_2.animation_cloud_speed = UtilsGeneral.getRandomNumber(1, 1);
		animation_cloud_2.animation_cloud_pixel_change = UtilsGeneral.getRandomNumber(1, 3);
	}

	/**
	 * Same procedure as resetCloud_1, applied to the third cloud's state.
	 */
	private void resetCloud_3() {
		if (animation_cloud_3 == null)
			animation_cloud_3 = new CloudAnimationInfo();
		animation_cloud_3.animation_cloud_index = UtilsGeneral.getRandomNumber(0, clouds_bitmap.size() - 1);
		animation_cloud_3.animation_cloud_x_min = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(350) * -1;
		animation_cloud_3.animation_cloud_x_max = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE) + WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(350);
		if (animation_cloud_3.animation_cloud_index == 2 || animation_cloud_3.animation_cloud_index == 5) {
			animation_cloud_3.animation_cloud_y = UtilsGeneral.getRandomNumber(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(450), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(660));
		} else {
			animation_cloud_3.animation_cloud_y = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(UtilsGeneral.getRandomNumber(50, 600));
		}

		animation_cloud_3.animation_cloud_x = animation_cloud_3.animation_cloud_x_min;
		animation_cloud_3.animation_cloud_speed = UtilsGeneral.getRandomNumber(1, 1);
		animation_cloud_3.animation_cloud_pixel_change = UtilsGeneral.getRandomNumber(1, 3);

	}

	/**
	 * Same procedure as resetCloud_1, applied to the fourth cloud's state.
	 */
	private void resetCloud_4() {
		if (animation_cloud_4 == null)
			animation_cloud_4 = new CloudAnimationInfo();
		animation_cloud_4.animation_cloud_index = UtilsGeneral.getRandomNumber(0, clouds_bitmap.size() - 1);
		animation_cloud_4.animation_cloud_x_min = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(350) * -1;
		animation_cloud_4.animation_cloud_x_max = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE) + WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(350);
		if (animation_cloud_4.animation_cloud_index == 2 || animation_cloud_4.animation_cloud_index == 5) {
			animation_cloud_4.animation_cloud_y = UtilsGeneral.getRandomNumber(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(450), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(660));
		} else {
			animation_cloud_4.animation_cloud_y = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(UtilsGeneral.getRandomNumber(50, 600));
		}

		animation_cloud_4.animation_cloud_x = animation_cloud_4.animation_cloud_x_min;
		animation_cloud_4.animation_cloud_speed = UtilsGeneral.getRandomNumber(1, 1);
		animation_cloud_4.animation_cloud_pixel_change = UtilsGeneral.getRandomNumber(1, 3);
	}

	/**
	 * Places the 93 by 65 effect bitmap at the top-left corner of each of the four boxes (x 101,
	 * 217, 333, 449, y 430), covering the upper part of each 90 by 115 box.
	 */
	private void drawTimeBoxEffect() {
		canvas.drawBitmap(img_time_effect, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(449), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430), AntialiasHandler.getAntialiasInstance());
		canvas.drawBitmap(img_time_effect, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(333), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430), AntialiasHandler.getAntialiasInstance());
		canvas.drawBitmap(img_time_effect, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(101), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430), AntialiasHandler.getAntialiasInstance());
		canvas.drawBitmap(img_time_effect, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(217), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430), AntialiasHandler.getAntialiasInstance());
	}

	/**
	 * Same positions and formatting as drawAmbientTimeBoxData, drawn with the night-mode digit
	 * paint.
	 */
	private void drawNightModeTimeBoxData() {
		String date = WatchfaceInformationProvider.getCurrentDateTimeByFormat("dd");
		canvas.drawText(date, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(145), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520), time_paint_nightmode);
		canvas.drawText(String.format("%02d", _TimeAngleHandler.getTimeInstance().hour), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(262), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520), time_paint_nightmode);
		canvas.drawText(String.format("%02d", _TimeAngleHandler.getTimeInstance().minute), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(378), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520), time_paint_nightmode);
		canvas.drawText(String.format("%02d", _TimeAngleHandler.getTimeInstance().second), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(494), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520), time_paint_nightmode);

	}

	/**
	 * Same positions and formatting as drawAmbientTimeBoxData, drawn with the normal digit paint,
	 * which the effect bitmap later overlaps.
	 */
	private void drawTimeBoxData() {
		String date = WatchfaceInformationProvider.getCurrentDateTimeByFormat("dd");
		canvas.drawText(date, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(145), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520), time_paint);
		canvas.drawText(String.format("%02d", _TimeAngleHandler.getTimeInstance().hour), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(262), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520), time_paint);
		canvas.drawText(String.format("%02d", _TimeAngleHandler.getTimeInstance().minute), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(378), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520), time_paint);
		canvas.drawText(String.format("%02d", _TimeAngleHandler.getTimeInstance().second), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(494), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520), time_paint);

	}

	/**
	 * Same labels and positions as drawAmbientTimeHeading, drawn in the night color.
	 */
	private void drawNightModeTimeHeading() {
		canvas.drawText("DAYS", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(145), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415), time_heading_paint_nightmode);
		canvas.drawText("HOURS", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(262), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415), time_heading_paint_nightmode);
		canvas.drawText("MINUTS", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(378), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415), time_heading_paint_nightmode);
		canvas.drawText("SECONDS", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(494), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415), time_heading_paint_nightmode);

	}

	/**
	 * Same labels and positions as drawAmbientTimeHeading, drawn with the normal heading paint.
	 */
	private void drawTimeHeading() {
		canvas.drawText("DAYS", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(145), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415), time_heading_paint);
		canvas.drawText("HOURS", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(262), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415), time_heading_paint);
		canvas.drawText("MINUTS", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(378), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415), time_heading_paint);
		canvas.drawText("SECONDS", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(494), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415), time_heading_paint);

	}

	/**
	 * Same four rectangles as drawAmbientTimeBox, but cl_time_box uses Style.FILL, so the boxes
	 * are tinted panels rather than outlines.
	 */
	private void drawTimeBox() {

		canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(101), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(191), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545), cl_time_box);
		canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(217), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(307), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545), cl_time_box);
		canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(333), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(423), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545), cl_time_box);
		canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(449), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(539), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545), cl_time_box);
	}

	private void drawTitle() {
		canvas.drawText("GENISYS", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(290), title_paint);

	}

	private void drawNightModeTitle() {
		canvas.drawText("GENISYS", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(290), title_paint_nightmode);

	}

	/**
	 * Covers the same area as drawAmbiantBackground, square or circle by clock shape, using the
	 * 0.80 overlay paint.
	 */
	private void drawBackgroundNightModeOverlay() {
		if (AppPreferenceManagerHandler.getClockShape(context) == 2) {
			canvas.drawRect(0f, 0f, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE), cl_background_nightmode_overlay);
		} else {
			canvas.drawCircle(center_device_canvas_x, center_device_canvas_y, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), cl_background_nightmode_overlay);
		}

	}

	/**
	 * Covers the same area as drawAmbiantBackground using the 0.40 overlay paint, dimming the
	 * background and clouds beneath it.
	 */
	private void drawBackgroundOverlay() {
		if (AppPreferenceManagerHandler.getClockShape(context) == 2) {
			canvas.drawRect(0f, 0f, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE), cl_background_overlay);
		} else {
			canvas.drawCircle(center_device_canvas_x, center_device_canvas_y, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), cl_background_overlay);
		}

	}

	private void drawNightModeOverlay() {
		if (AppPreferenceManagerHandler.getClockShape(context) == 2) {
			canvas.drawRect(0f, 0f, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE), cl_background_nightmode_overlay);
		} else {
			canvas.drawCircle(center_device_canvas_x, center_device_canvas_y, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), cl_background_nightmode_overlay);
		}
	}

	/**
	 * Drawn at the origin without scaling. Full coverage depends on resizeArtAssets having sized
	 * the bitmap to the design side.
	 */
	private void drawBackground() {
		canvas.drawBitmap(img_background, 0f, 0f, AntialiasHandler.getAntialiasInstance());

	}

	// Watch face Setting Update Event
	private BroadcastReceiver _watchfaceSettingUpdateReciever;

	/**
	 * Unregisters whichever receiver the last register call stored. Android's unregisterReceiver
	 * throws IllegalArgumentException for a receiver that is not registered, so calls must stay
	 * paired with registerWatchfaceSettingUpdateReciever.
	 */
	@Override
	public void unregisterWatchfaceSettingUpdateReciever() {
		context.unregisterReceiver(_watchfaceSettingUpdateReciever);
	}

	/**
	 * The field holds only the most recent receiver, so each register call needs its matching
	 * unregister before the next register. Otherwise the earlier receiver can no longer be reached
	 * to unregister it.
	 */
	@Override
	public void registerWatchfaceSettingUpdateReciever() {
		IntentFilter intentFilter = new IntentFilter(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_WATCHFACE_SETTING);
		_watchfaceSettingUpdateReciever = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Reads the model name from the intent extras. The comparison ignores case, and
				// only a match with this face's model_name triggers initWatchFaceSetting. A
				// missing name or a different model is ignored.
				String watchface_model = intent.getExtras().getString(KeysStringHandler.getInstance().KEY_BROADCAST_UPDATE_WATCHFACE_SETTING_MODELNAME);
				if (watchface_model != null) {
					if (model_name != null) {

						if (watchface_model.equalsIgnoreCase(model_name)) {
							initWatchFaceSetting();
						}

					}
				}
			}
		};
		context.registerReceiver(_watchfaceSettingUpdateReciever, intentFilter);
	}



	// Data Update Event
	private BroadcastReceiver _watchfaceDataUpdateReciever;

	/**
	 * Same pairing rule as the settings receiver: the field keeps only the latest receiver, and
	 * unregisterDataUpdateReciever removes that one.
	 */
	@Override
	public void registerDataUpdateReciever() {
		IntentFilter intentFilter = new IntentFilter(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_RECIEVER);
		_watchfaceDataUpdateReciever = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Bundle.getInt returns 0 when the key is absent, so such an intent falls through
				// to the default branch and does nothing. Type 1 refreshes the device battery info
				// and type 2 refreshes the wear battery info.
				int action_type = intent.getExtras().getInt(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_TYPE);
				switch (action_type) {
					case 1:
						BatteryManager.getInstance(context).initBatteryInfo_Device();
						break;
					case 2:
						BatteryManager.getInstance(context).initBatteryInfo_Wear();
						break;
					default:
						break;
				}
			}
		};
		context.registerReceiver(_watchfaceDataUpdateReciever, intentFilter);
	}

	/**
	 * Removes the receiver stored by the last registerDataUpdateReciever call. As with the
	 * settings receiver, it must only be called after a matching register.
	 */
	@Override
	public void unregisterDataUpdateReciever() {
		context.unregisterReceiver(_watchfaceDataUpdateReciever);
	}

	// ################### Animation Data Structure #######################
	public class CloudAnimationInfo {
		/**
		 * Per-cloud state. x is the current horizontal position, advanced by pixel_change on each
		 * frame. y stays fixed for a whole pass. index selects the bitmap in clouds_bitmap.
		 */
		public int animation_cloud_x;
		public int animation_cloud_y;
		public int animation_cloud_index;
		public int animation_cloud_pixel_change;
		/**
		 * Divisor applied to x when drawing, through a factor of 1f / speed.
		 */
		public float animation_cloud_speed;

		/**
		 * Pass bounds set on each reset: x restarts at x_min, and a pass ends once x reaches
		 * x_max.
		 */
		public int animation_cloud_x_min;
		public int animation_cloud_x_max;

	}

}
