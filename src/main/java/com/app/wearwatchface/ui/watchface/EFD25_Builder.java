/*
 * Draws a watch face that shows the day of the month, hours, minutes and seconds in four boxes
 * under a large fixed title, over a background bitmap with optional drifting cloud bitmaps.
 * initBuilder reads this model's settings from the database and preferences, builds every Paint,
 * and loads and resizes the bitmaps. onDraw then picks one render path per frame: ambient (either
 * the handler's default drawing or this class's outline style), night mode, or the normal colored
 * style. The canvas and its size are stored in fields at the start of onDraw and every draw helper
 * reads those fields, so helpers only work when called from inside onDraw. Two broadcast receivers
 * either reload this model's settings or refresh battery info, and each register call has a
 * matching unregister call that must come after it.
 */
package com.app.wearwatchface.ui.watchface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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

/**
 * Apart from the empty constructor, the overridden initBuilder, onDraw and four receiver methods
 * are the only public methods; every other method is a private helper reached through them.
 */
public class EFD25_Builder extends WatchFaceBuilder {

    /**
     * Set in initBuilder and used by every database, preference, UI-mapping and receiver call, so
     * initBuilder must run before any other method of this class.
     */
    Context context;
    /**
     * Supplies the hour, minute and second shown in the boxes; it is created in init and prepared
     * as an analog clock in initSetting.
     */
    TimeAngleHandler _TimeAngleHandler;
    /**
     * Loads this model's bitmaps and fonts and resizes bitmaps; it is bound to model_name in init
     * before any asset lookup is made.
     */
    WearUIElementHandler _WearUIElementHandler;

    // device canvas
    Canvas canvas;
    /**
     * Canvas size in pixels, overwritten at the start of each onDraw call.
     */
    int device_canvas_width;
    int device_canvas_height;
    /**
     * Canvas centre, recomputed each frame by calculateWearDimention; the round ambient background
     * and overlays are circles drawn around this point.
     */
    float center_device_canvas_x;
    float center_device_canvas_y;

    // bitmap
    private Bitmap img_background;

    /**
     * Bitmap stamped at the top-left corner of each of the four boxes in the normal render path
     * only.
     */
    private Bitmap img_time_effect;

    // receivers
    private BroadcastReceiver _watchfaceDataUpdateReciever;
    /**
     * Both receivers are kept in fields so the unregister methods can pass the same instance that
     * was registered.
     */
    private BroadcastReceiver _watchfaceSettingUpdateReciever;

    // clouds
    public ArrayList<Bitmap> clouds_bitmap;


    /**
     * Four independent cloud slots, null until drawClouds first runs with animation enabled; each
     * is then created by its resetCloud_ method and the same object is reused on later resets.
     */
    CloudAnimationInfo animation_cloud_1;
    CloudAnimationInfo animation_cloud_2;
    CloudAnimationInfo animation_cloud_3;
    CloudAnimationInfo animation_cloud_4;

    // colors
    private Paint cl_background;
    /**
     * Translucent layers drawn over the background and clouds: the normal overlay is built with a
     * 0.4 transparency factor and the night overlay with 0.8, while the ambient paint is a solid
     * base shape.
     */
    private Paint cl_background_overlay;
    private Paint cl_background_ambiant;
    private Paint cl_background_nightmode_overlay;



    /**
     * Heading paints for the four labels, one per render path (normal, ambient, night); they share
     * text size getPY(38), centre alignment and the time typeface and differ only in color.
     */
    private Paint time_heading_paint;
    private Paint time_heading_paint_ambiant;
    private Paint time_heading_paint_nightmode;

    /**
     * Stroke style, so the ambient boxes are drawn as outlines rather than filled.
     */
    private Paint cl_time_box_ambient;


    /**
     * Digit paints at text size getPY(85), one per render path, all using the time typeface.
     */
    private Paint time_paint;
    private Paint time_paint_ambient;
    private Paint time_paint_nightmode;

    /**
     * Normal boxes are filled with a translucent color, while night-mode boxes are outlined with a
     * stroke width of getPX(3).
     */
    private Paint cl_time_box;
    private Paint cl_time_box_nightmode;


    /**
     * Title paints at text size getPY(150), using the second typeface.
     */
    private Paint title_paint;
    private Paint title_paint_ambient;
    private Paint title_paint_nightmode;


    // image
    private Bitmap image_dial_ambient;




    // typography
    Typeface typeface_time;
    /**
     * Fonts are fetched by id (1 for time, 2 for title) in initTypeface and must be loaded before
     * initColorAssets, which sets them on the paints.
     */
    Typeface typeface_title;

    // x and y padding and margin
    int pixel_ratio, x, y;


    // clock shape
    String clock_shape;

    // model name derived from the class name
    String model_name = getClass().getSimpleName().split("_")[0];

    // night mode
    int night_mode_type = 0;
    /**
     * Recomputed at the start of every onDraw by checkNightModeStatus from night_mode_type.
     */
    boolean is_nightmode_enable = false;

    // animation
    boolean is_animation = false;

    // watch settings
    int watchface_setting_id;

    /**
     * Config ids passed to WatchFaceSettingHandler to look up the animation switch, the night mode
     * choice and the ambient style under this face's setting id.
     */
    int KEY_WATCHFACESETTING_CONFIG_ID_ANIMATION_ENABLE=3;
    int KEY_WATCHFACESETTING_CONFIG_ID_NIGHTMODE=301;
    int KEY_WATCHFACESETTING_CONFIG_ID_AMBIANTMODE=100;

    // ambiant mode setting
    int watchface_ambiant_key;
    /**
     * 1 selects the custom ambient drawing in this class, 2 the handler's default drawing keyed by
     * watchface_ambiant_key; decided in initAmbiantModeSetting.
     */
    int watchface_ambiant_type = 1;
    /**
     * The ambient setting record; only its name is read, to choose the ambient type and, for type
     * 2, its numeric key.
     */
    WatchfaceImageColorSetting _watchfaceAmbiantModeSetting;


    float DECREASE_FACTOR= 0.2F;

    public EFD25_Builder()
    {

    }

    /**
     * Order matters: context is stored first because every init step reads it, and initSetting
     * runs last because it uses the _TimeAngleHandler created inside init.
     */
    @Override
    public void initBuilder(Context context)
    {
        this.context=context;
        init();
        initSetting();
    }

    /**
     * <h1>init</h1><br/>
     *
     */
    private void init()
    {
        _TimeAngleHandler = new TimeAngleHandler();
        _WearUIElementHandler = new WearUIElementHandler();

        // Binds the handler to this model's name, so the later font and bitmap lookups by id or
        // name resolve to this face's assets.
        _WearUIElementHandler.initWearUIElementHandler(context,model_name);
        // x and y padding margin;
        pixel_ratio=WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(1);
        // Created empty before initArtAssets appends the six cloud bitmaps; resizeArtAssets then
        // replaces them by position 0 to 5.
        clouds_bitmap = new ArrayList<Bitmap>();

        // Prepared here because onDraw may hand the whole ambient frame to AmbiantModeHandler.
        AmbiantModeHandler.initAmbientModeHandler(context);

        // initialization
        initTypeface();
        // Typefaces must already be loaded because this step sets them on every text paint;
        // settings are read next and bitmaps last.
        initColorAssets();
        initWatchFaceSetting();
        // Loads and resizes bitmaps, which needs the element handler bound to the model name
        // above.
        initArtAssets();
    }

    /**
     * <h1>initSetting</h1><br/>
     *
     */
    private void initSetting()
    {
        // Turns on bitmap filtering for the shared antialias Paint that every drawBitmap call in
        // this class passes, so resized and positioned bitmaps are drawn smoothed.
        AntialiasHandler.getAntialiasInstance().setFilterBitmap(true);
        _TimeAngleHandler.initAnalogClock();
    }

    /**
     * <h1>initWatchFaceSetting</h1>
     * */
    private void initWatchFaceSetting() {


        // Two lookups: model name to watch face id, then watch face id to its setting id, which
        // every later setting query in this class is keyed on.
        watchface_setting_id= DatabaseHandler.getDatabaseInstance(context).getWatchFaceSettingIDByWatchfaceID(DatabaseHandler.getDatabaseInstance(context).getWatchFaceIdByModel(this.model_name));


        // Takes the status of the first decision entry for the animation config; an empty list
        // would make get(0) throw IndexOutOfBoundsException.
        is_animation=WatchFaceSettingHandler.getWatchfaceCustomizationSettingDecisionListByConfigID(context,watchface_setting_id,KEY_WATCHFACESETTING_CONFIG_ID_ANIMATION_ENABLE).get(0).status;


        // This method also reruns from the settings receiver, so animation, night mode and ambient
        // choices follow live setting changes without rebuilding paints or bitmaps.
        initNightModeSetting();
        initAmbiantModeSetting();
        renderWatchFaceSetting();


    }


    private void renderWatchFaceSetting()
    {
    }





    /**
     * initialize night mode
     */
    private void initNightModeSetting()
    {
        // The stored choice is matched case-insensitively against auto, manual and disable; any
        // other text leaves night_mode_type as it was, which on the first call is its initial 0.
        String night_mode_setting=WatchFaceSettingHandler.getWatchfaceCustomizationSettingChoiceByConfigID(context,watchface_setting_id,KEY_WATCHFACESETTING_CONFIG_ID_NIGHTMODE);

        if(night_mode_setting.equalsIgnoreCase("auto")) {

            night_mode_type= KeysInteger.KEY_NIGHTMODE_TYPE_AUTO;
        }
        if(night_mode_setting.equalsIgnoreCase("manual"))
        {
            night_mode_type= KeysInteger.KEY_NIGHTMODE_TYPE_MANUAL;
        }
        if(night_mode_setting.equalsIgnoreCase("disable"))
        {
            night_mode_type= KeysInteger.KEY_NIGHTMODE_TYPE_DISABLE;
        }
    }

    /**
     *  night mode handler
     */
    private void checkNightModeStatus()
    {
        // Reset first so that a ParseException in the auto branch leaves night mode off for this
        // frame.
        is_nightmode_enable=false;

        if(night_mode_type==KeysInteger.KEY_NIGHTMODE_TYPE_AUTO) {
            // Auto mode formats the current time as HH:mm:ss and enables night mode whenever
            // isTimeBetweenTwoTime reports that time as not within the 05:40:00 to 18:35:00
            // window.
            String current_time= WatchfaceInformationProvider.getCurrentTimeStamp("HH:mm:ss");
            try {
                is_nightmode_enable=!AppUtilsFunc.isTimeBetweenTwoTime("05:40:00","18:35:00",current_time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        else {
            // Manual forces night mode on every frame; disable or any other type keeps it off.
            if (night_mode_type == KeysInteger.KEY_NIGHTMODE_TYPE_MANUAL) {
                is_nightmode_enable = true;
            } else {
                is_nightmode_enable = false;
            }
        }

    }

    private void initAmbiantModeSetting()
    {
        _watchfaceAmbiantModeSetting=WatchFaceSettingHandler.getWatchfaceImageColorSettingByConfigID(context,watchface_setting_id,KEY_WATCHFACESETTING_CONFIG_ID_AMBIANTMODE);




        // The name is lowercased before the contains check, so only a lowercase custom key can
        // match. Otherwise the name must start with a number before its first underscore: a name
        // of 3_outline gives key 3, and a non-numeric prefix makes Integer.parseInt throw
        // NumberFormatException.
        if(_watchfaceAmbiantModeSetting.name.toLowerCase().contains(KeysStringHandler.getInstance().KEY_AMBIANT_MODE_CUSTOM))
        {
            watchface_ambiant_type=1;

        }
        else
        {
            watchface_ambiant_type=2;
            watchface_ambiant_key=Integer.parseInt(_watchfaceAmbiantModeSetting.name.split("_")[0]);
        }



    }

    /**
     * <h1>initArtAssets</h1><br/>
     *
     */
    private void initArtAssets() {


        // Preference value 2 means a rectangular screen and anything else is treated as round; the
        // background and overlay helpers repeat the same test on each draw.
        clock_shape=(AppPreferenceManagerHandler.getClockShape(context)== 2)?"rect":"round";

        // Bitmaps are looked up by name in this model's assets; resizeArtAssets below replaces
        // each with a resized copy.
        img_background=_WearUIElementHandler.getImageBitmapByName("img_background");

        // The order of these six adds fixes cloud indices 0 to 5, which resizeArtAssets and the
        // resetCloud_ methods rely on; indices 2 and 5 end up as the two smallest clouds.
        clouds_bitmap.add(_WearUIElementHandler.getImageBitmapByName("img_cloud_1"));
        clouds_bitmap.add(_WearUIElementHandler.getImageBitmapByName("img_cloud_2"));
        clouds_bitmap.add(_WearUIElementHandler.getImageBitmapByName("img_cloud_3"));
        clouds_bitmap.add(_WearUIElementHandler.getImageBitmapByName("img_cloud_4"));
        clouds_bitmap.add(_WearUIElementHandler.getImageBitmapByName("img_cloud_5"));
        clouds_bitmap.add(_WearUIElementHandler.getImageBitmapByName("img_cloud_6"));
        img_time_effect=_WearUIElementHandler.getImageBitmapByName("img_time_effect");

        // ambiant

        cl_background_ambiant=new Paint();
        cl_background_ambiant.setFlags(Paint.ANTI_ALIAS_FLAG);
        cl_background_ambiant.setColor(UtilsGeneral.convertStringToIntegerColor("#000000"));

        cl_background_overlay =new Paint();
        cl_background_overlay.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Both overlay colors apply a transparency factor to the same base color string, so they
        // differ only in opacity.
        cl_background_overlay.setColor(UtilsGeneral.convertStringToIntegerColor(UtilsGeneral.addTransparencyToColor("#000000",0.4F)));

        cl_background_nightmode_overlay=new Paint();
        cl_background_nightmode_overlay.setFlags(Paint.ANTI_ALIAS_FLAG);
        cl_background_nightmode_overlay.setColor(UtilsGeneral.convertStringToIntegerColor(UtilsGeneral.addTransparencyToColor("#000000",0.8F)));

        // Must follow every load above, since it overwrites each bitmap field and list entry with
        // a resized version.
        resizeArtAssets();



    }

    /**
     * <h1>initTypeface</h1>
     */
    private void initTypeface() {
        typeface_time = _WearUIElementHandler.getFontTypeFaceById(1);
        typeface_title = _WearUIElementHandler.getFontTypeFaceById(2);
    }

    /**
     * <h1>initColorAssets</h1><br/>
     */
    private void initColorAssets() {

        // One color string is shared by every night-mode paint, so the whole night face changes
        // color from this single value.
        String color_night_mode="#7dd105";

        // Every text paint is centre-aligned, so the x passed to drawText is the middle of the
        // text rather than its left edge.
        time_heading_paint= new Paint();
        time_heading_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        time_heading_paint.setAntiAlias(true);
        // Sizes are design units mapped through getPY, so text scales with the screen in the same
        // way as the layout coordinates.
        time_heading_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(38));
        time_heading_paint.setTextAlign(Paint.Align.CENTER);
        time_heading_paint.setTypeface(typeface_time);

        time_heading_paint.setColor(UtilsGeneral.convertStringToIntegerColor(UtilsGeneral.addTransparencyToColor("#FFFFFF", 0.8F)));



        time_heading_paint_ambiant= new Paint();
        time_heading_paint_ambiant.setFlags(Paint.ANTI_ALIAS_FLAG);
        time_heading_paint_ambiant.setAntiAlias(true);
        time_heading_paint_ambiant.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(38));
        time_heading_paint_ambiant.setTextAlign(Paint.Align.CENTER);
        time_heading_paint_ambiant.setTypeface(typeface_time);
        time_heading_paint_ambiant.setColor(Color.WHITE);


        title_paint=new Paint();
        title_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        title_paint.setAntiAlias(true);
        title_paint.setTextAlign(Paint.Align.CENTER);
        title_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(150));
        title_paint.setTypeface(typeface_title);
        title_paint.setColor(UtilsGeneral.convertStringToIntegerColor(UtilsGeneral.addTransparencyToColor("#FFFFFF", 0.2F)));




        title_paint_ambient=new Paint();
        title_paint_ambient.setFlags(Paint.ANTI_ALIAS_FLAG);
        title_paint_ambient.setAntiAlias(true);
        title_paint_ambient.setTextAlign(Paint.Align.CENTER);
        title_paint_ambient.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(150));
        title_paint_ambient.setTypeface(typeface_title);
        title_paint_ambient.setColor(Color.WHITE);

        // cl_time_box
        cl_time_box=new Paint();
        cl_time_box.setFlags(Paint.ANTI_ALIAS_FLAG);
        cl_time_box.setAntiAlias(true);
        cl_time_box.setStyle(Paint.Style.FILL);

        // The box fill uses a 0.3 transparency factor so the background and clouds show through
        // the normal-mode boxes.
        cl_time_box.setColor(UtilsGeneral.convertStringToIntegerColor(UtilsGeneral.addTransparencyToColor("#0038d8", 0.3F)));

        // cl_time_box_ambient
        cl_time_box_ambient=new Paint();
        cl_time_box_ambient.setFlags(Paint.ANTI_ALIAS_FLAG);
        cl_time_box_ambient.setAntiAlias(true);
        cl_time_box_ambient.setStyle(Paint.Style.STROKE);
        // Stroke width is mapped through getPX so the outline keeps its proportion on any screen
        // size.
        cl_time_box_ambient.setStrokeWidth(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(3));
        cl_time_box_ambient.setColor(Color.WHITE);



        // cl_time
        time_paint= new Paint();
        time_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        time_paint.setAntiAlias(true);
        time_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(85));
        time_paint.setTextAlign(Paint.Align.CENTER);
        time_paint.setTypeface(typeface_time);
        time_paint.setColor(UtilsGeneral.convertStringToIntegerColor(UtilsGeneral.addTransparencyToColor("#FFFFFF", 0.9F)));


        time_paint_ambient= new Paint();
        time_paint_ambient.setFlags(Paint.ANTI_ALIAS_FLAG);
        time_paint_ambient.setAntiAlias(true);
        time_paint_ambient.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(85));
        time_paint_ambient.setTextAlign(Paint.Align.CENTER);
        time_paint_ambient.setTypeface(typeface_time);
        time_paint_ambient.setColor(Color.WHITE);

        //night mode

        time_heading_paint_nightmode= new Paint();
        time_heading_paint_nightmode.setFlags(Paint.ANTI_ALIAS_FLAG);
        time_heading_paint_nightmode.setAntiAlias(true);
        time_heading_paint_nightmode.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(38));
        time_heading_paint_nightmode.setTextAlign(Paint.Align.CENTER);
        time_heading_paint_nightmode.setTypeface(typeface_time);
        time_heading_paint_nightmode.setColor(UtilsGeneral.convertStringToIntegerColor(color_night_mode));


        time_paint_nightmode= new Paint();
        time_paint_nightmode.setFlags(Paint.ANTI_ALIAS_FLAG);
        time_paint_nightmode.setAntiAlias(true);
        time_paint_nightmode.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(85));
        time_paint_nightmode.setTextAlign(Paint.Align.CENTER);
        time_paint_nightmode.setTypeface(typeface_time);
        time_paint_nightmode.setColor(UtilsGeneral.convertStringToIntegerColor(color_night_mode));


        cl_time_box_nightmode=new Paint();
        cl_time_box_nightmode.setFlags(Paint.ANTI_ALIAS_FLAG);
        cl_time_box_nightmode.setAntiAlias(true);
        cl_time_box_nightmode.setStyle(Paint.Style.STROKE);
        cl_time_box_nightmode.setStrokeWidth(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(3));
        cl_time_box_nightmode.setColor(UtilsGeneral.convertStringToIntegerColor(color_night_mode));

        title_paint_nightmode=new Paint();
        title_paint_nightmode.setFlags(Paint.ANTI_ALIAS_FLAG);
        title_paint_nightmode.setAntiAlias(true);
        title_paint_nightmode.setTextAlign(Paint.Align.CENTER);
        title_paint_nightmode.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(150));
        title_paint_nightmode.setTypeface(typeface_title);
        title_paint_nightmode.setColor(UtilsGeneral.convertStringToIntegerColor(color_night_mode));



    }

    /**
     * <h1>resizeArtAssets</h1><br/>
     */
    private void resizeArtAssets() {
            // The background is scaled to the full design square in both directions, matching the
            // 0,0 origin used when it is drawn.
            img_background = _WearUIElementHandler.resizeImage(context,img_background,WearUIHandler.DESIGN_SIDE,WearUIHandler.DESIGN_SIDE);


            // Target sizes per cloud index; index 2 (196x90) and index 5 (98x60) are the smallest,
            // and resetCloud_ gives exactly those two a lower vertical band.
            clouds_bitmap.set(0, _WearUIElementHandler.resizeImage(context,clouds_bitmap.get(0),471,289));
            clouds_bitmap.set(1, _WearUIElementHandler.resizeImage(context,clouds_bitmap.get(1),467,324));
            clouds_bitmap.set(2, _WearUIElementHandler.resizeImage(context,clouds_bitmap.get(2),196,90));
            clouds_bitmap.set(3, _WearUIElementHandler.resizeImage(context,clouds_bitmap.get(3),488,232));
            clouds_bitmap.set(4, _WearUIElementHandler.resizeImage(context,clouds_bitmap.get(4),342,168));
            clouds_bitmap.set(5, _WearUIElementHandler.resizeImage(context,clouds_bitmap.get(5),98,60));
            // The box effect gets its own fixed target size, independent of the box rectangles it
            // is drawn over.
            img_time_effect=_WearUIElementHandler.resizeImage(context,img_time_effect,93,65);





    }



    /**
     * Called once per frame; the canvas and its size go into fields before any helper runs,
     * because the helpers read those fields instead of taking parameters.
     */
    @Override
    public void onDraw(Canvas canvas, int device_canvas_width, int device_canvas_height) {


        this.device_canvas_width=device_canvas_width;
        this.device_canvas_height=device_canvas_height;
        this.canvas=canvas;
        calculateWearDimention();
        // Night mode is re-evaluated every frame so auto mode switches at the window edges without
        // any settings change.
        checkNightModeStatus();

        // The ambient status from preferences takes priority: when it is set, neither night mode
        // nor the clouds are drawn for this frame.
        if(AppPreferenceManagerHandler.getAmbiantModeStatus(context,watchface_setting_id)) {

            if(watchface_ambiant_type== 2) {
                // Default ambient art is delegated to the handler, centred on the canvas and
                // selected by the numeric key parsed from the setting name; the final argument is
                // passed as 1.
                AmbiantModeHandler.drawDefaultAmbiant(canvas, center_device_canvas_x, center_device_canvas_y, watchface_ambiant_key, 1);
            }
            else
            {
                drawCustomAmbiantMode();
            }
        }
        else
        {
            // Outside ambient, night mode picks the night palette; otherwise the normal colored
            // face is drawn.
            if (is_nightmode_enable) {
                drawNightMode();
            }
         else {
                canvasDrawing();
            }
        }







    }


    /**
     *
     * <h1>drawCustomAmbiantMode</h1>
     * */
    private void drawCustomAmbiantMode() {

        // Draw order: solid base shape, labels, box outlines, digits, title; this path skips the
        // background bitmap, the clouds and the box effect.
        drawAmbiantBackground();
        drawAmbientTimeHeading();
        drawAmbientTimeBox();
        drawAmbientTimeBoxData();
        drawAmbientTitle();


    }

    /**
     * <h1>drawAmbientTimeBoxData</h1>
     */
    private void drawAmbientTimeBoxData() {
        // The first column shows the day of the month from the dd format; the other three come
        // from _TimeAngleHandler and are zero-padded to two digits by %02d, so 7 prints as 07.
        String date= WatchfaceInformationProvider.getCurrentDateTimeByFormat("dd");
        // Column centres 145, 262, 378 and 494 sit at or next to the middles of the boxes spanning
        // 101-191, 217-307, 333-423 and 449-539, and baseline 520 lies inside their 430-545
        // vertical span.
        canvas.drawText(date,WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(145),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520),time_paint_ambient);
        canvas.drawText(String.format("%02d", this._TimeAngleHandler.getTimeInstance().hour),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(262),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520),time_paint_ambient);
        canvas.drawText(String.format("%02d", this._TimeAngleHandler.getTimeInstance().minute),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(378),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520),time_paint_ambient);
        canvas.drawText( String.format("%02d", this._TimeAngleHandler.getTimeInstance().second),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(494),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520),time_paint_ambient);

    }

    /**
     * <h1>drawAmbientTimeHeading</h1>
     */
    private void drawAmbientTimeHeading() {
        // Labels sit on baseline 415, just above the box tops at 430, and use the same column
        // centres as the digits.
        canvas.drawText("DAYS",WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(145),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415),time_heading_paint_ambiant);
        canvas.drawText("HOURS",WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(262),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415),time_heading_paint_ambiant);
        canvas.drawText("MINUTS",WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(378),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415),time_heading_paint_ambiant);
        canvas.drawText("SECONDS",WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(494),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415) ,time_heading_paint_ambiant);

    }

    /**
     * <h1>drawAmbientTimeBox</h1>
     * */
    private void drawAmbientTimeBox() {

        // Each box is 90 units wide with 26-unit gaps, e.g. 101 to 191 then 217 to 307; all four
        // corner values, including the vertical 430 and 545, are mapped with getPX.
        canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(101),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430),
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(191),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545),cl_time_box_ambient);
        canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(217),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430),
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(307),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545),cl_time_box_ambient);
        canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(333),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430),
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(423),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545),cl_time_box_ambient);
        canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(449),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430),
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(539),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545),cl_time_box_ambient);
    }

    private void drawNightModeTimeBox() {


        // Same four rectangles as the normal and ambient versions, outlined with the night-mode
        // stroke paint.
        canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(101),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430),
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(191),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545),cl_time_box_nightmode);
        canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(217),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430),
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(307),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545),cl_time_box_nightmode);
        canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(333),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430),
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(423),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545),cl_time_box_nightmode);
        canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(449),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430),
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(539),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545),cl_time_box_nightmode);



    }


    /**
     * <h1>drawAmbientTitle</h1>
     * */
    private void drawAmbientTitle() {
        // The title is centred at x 320 with baseline 290, above the row of boxes.
        canvas.drawText("GENISYS",WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(290),title_paint_ambient);

    }

    /**
     * <h1>drawAmbiantBackground</h1>
     * */
    private void drawAmbiantBackground() {
        // Rectangular screens get the design square filled from 0,0; round screens get a circle of
        // radius getPX(320) around the canvas centre.
        if(AppPreferenceManagerHandler.getClockShape(context)==2)
            canvas.drawRect(0,0,WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE),cl_background_ambiant);
        else
            canvas.drawCircle(center_device_canvas_x,center_device_canvas_y,WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320),cl_background_ambiant);


    }




    /**
     * <h1>calculateWearDimention</h1><br/>
     *
     */
    private void calculateWearDimention() {
        // Float division keeps a half pixel for odd sizes, e.g. a width of 455 gives a centre of
        // 227.5.
        this.center_device_canvas_x = device_canvas_width / 2.0F;
        this.center_device_canvas_y = device_canvas_height / 2.0F;
    }

    /**
     * <h1>drawNightMode</h1><br/>
     *
     */
    private void drawNightMode() {
        // Same layering as canvasDrawing but with the night overlay, outlined boxes and night
        // paints, and without the box effect bitmap.
        drawBackground();
        if(is_animation){
        drawClouds();
        }
        drawBackgroundNightModeOverlay();
        drawNightModeTimeHeading();
        drawNightModeTimeBox();
        drawNightModeTimeBoxData();
        drawNightModeTitle();
    }

    /**
     * <h1>canvasDrawing</h1><br/>
     *
     */
    private void canvasDrawing() {
        // Layer order matters: clouds follow the background so they sit on it, the overlay then
        // tints both, and the text and boxes come after so they are drawn over the tinted scene.
        drawBackground();
        if(is_animation){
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
     * <h1>drawClouds</h1>
     * */
    private void drawClouds()
    {
        // Each cloud slot is created on first use, so cloud state exists only once an animated
        // frame has been drawn.
        if(animation_cloud_1==null)
            resetCloud_1();
        if(animation_cloud_2==null)
            resetCloud_2();
        if(animation_cloud_3==null)
            resetCloud_3();
        if(animation_cloud_4==null)
            resetCloud_4();


        // Each call advances one cloud, draws it and resets it once it reaches its x_max.
        drawClouds_1();
        drawClouds_2();
        drawClouds_3();
        drawClouds_4();

    }

    private void drawClouds_1() {

        // Cloud 1 stores its position after scaling by 1/speed and truncating to int, then draws
        // at that stored x; the right-edge check runs after drawing, so the frame that crosses
        // x_max still shows the cloud there.
        animation_cloud_1.animation_cloud_x+=animation_cloud_1.animation_cloud_pixel_change;
        animation_cloud_1.animation_cloud_x=(int)(animation_cloud_1.animation_cloud_x*(1.0F/animation_cloud_1.animation_cloud_speed));

        canvas.drawBitmap(clouds_bitmap.get(animation_cloud_1.animation_cloud_index),animation_cloud_1.animation_cloud_x,animation_cloud_1.animation_cloud_y,AntialiasHandler.getAntialiasInstance());



        if(animation_cloud_1.animation_cloud_x>=animation_cloud_1.animation_cloud_x_max)
        {
            resetCloud_1();
        }


    }

    private void drawClouds_2() {
        animation_cloud_2.animation_cloud_x+=animation_cloud_2.animation_cloud_pixel_change;
        // Cloud 2 keeps the unscaled x in its state and applies 1/speed only to the position
        // passed to drawBitmap.
        canvas.drawBitmap(clouds_bitmap.get(animation_cloud_2.animation_cloud_index),animation_cloud_2.animation_cloud_x*(1.0F/animation_cloud_2.animation_cloud_speed),animation_cloud_2.animation_cloud_y,AntialiasHandler.getAntialiasInstance());



        if(animation_cloud_2.animation_cloud_x>=animation_cloud_2.animation_cloud_x_max)
        {
            resetCloud_2();
        }
    }

    private void drawClouds_3() {
        animation_cloud_3.animation_cloud_x+=animation_cloud_3.animation_cloud_pixel_change;
        // Clouds 3 and 4 check the bound before drawing, so on the crossing frame the freshly
        // reset cloud is drawn at its x_min start.
        if(animation_cloud_3.animation_cloud_x>=animation_cloud_3.animation_cloud_x_max)
        {
            resetCloud_3();
        }

        canvas.drawBitmap(clouds_bitmap.get(animation_cloud_3.animation_cloud_index),animation_cloud_3.animation_cloud_x*(1.0F/animation_cloud_3.animation_cloud_speed),animation_cloud_3.animation_cloud_y,AntialiasHandler.getAntialiasInstance());

    }

    private void drawClouds_4() {
        animation_cloud_4.animation_cloud_x+=animation_cloud_4.animation_cloud_pixel_change;
        if(animation_cloud_4.animation_cloud_x>=animation_cloud_4.animation_cloud_x_max)
        {
            resetCloud_4();
        }
        canvas.drawBitmap(clouds_bitmap.get(animation_cloud_4.animation_cloud_index),animation_cloud_4.animation_cloud_x*(1.0F/animation_cloud_4.animation_cloud_speed),animation_cloud_4.animation_cloud_y,AntialiasHandler.getAntialiasInstance());

    }


    /**
     * <h1>resetCloud_1</h1>
     * */
    private  void resetCloud_1()
    {

        // The object is reused after the first reset, so later resets only overwrite its fields.
        if(animation_cloud_1==null) {
            animation_cloud_1 = new CloudAnimationInfo();
        }


        // animation_cloud_index
        animation_cloud_1.animation_cloud_index= UtilsGeneral.getRandomNumber(0,clouds_bitmap.size()-1);
        // cloud x

        animation_cloud_1.animation_cloud_x_min=WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(350)*-1;
        // The travel range starts 350 units left of the screen and ends 350 units past the design
        // side; e.g. if getPX returned its argument and DESIGN_SIDE were 640, x would run from
        // -350 to 990.
        animation_cloud_1.animation_cloud_x_max=WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE)+WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(350);




        // cloud y
        if(animation_cloud_1.animation_cloud_index==2 || animation_cloud_1.animation_cloud_index==5) {
            // Indices 2 and 5, the two small clouds, get a y picked between the mapped values of
            // 450 and 660; other clouds pick a design value from 50 to 600 and then map it, so
            // both bands end up in screen pixels.
            animation_cloud_1.animation_cloud_y = UtilsGeneral.getRandomNumber(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(450),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(660));
        }
        else
        {
            animation_cloud_1.animation_cloud_y=WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(UtilsGeneral.getRandomNumber(50,600));
        }

        // cloud current x
        animation_cloud_1.animation_cloud_x=animation_cloud_1.animation_cloud_x_min;

        // animation_cloud_speed
        animation_cloud_1.animation_cloud_speed=UtilsGeneral.getRandomNumber(1,1);

        //animation_cloud_pixel_change
        animation_cloud_1.animation_cloud_pixel_change=UtilsGeneral.getRandomNumber(1,3);

    }

    /**
     * Same reset rules as resetCloud_1; the four reset methods differ only in which slot they
     * fill.
     */
    private  void resetCloud_2()
    {

        if(animation_cloud_2==null) {
            animation_cloud_2 = new CloudAnimationInfo();
        }


        // animation_cloud_index
        animation_cloud_2.animation_cloud_index= UtilsGeneral.getRandomNumber(0,clouds_bitmap.size()-1);
        // cloud x

        animation_cloud_2.animation_cloud_x_min=WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(350)*-1;
        animation_cloud_2.animation_cloud_x_max=WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE)+WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(350);

        // The small clouds at index 2 or 5 are kept in the lower band, as in resetCloud_1.
        if(animation_cloud_2.animation_cloud_index==2 || animation_cloud_2.animation_cloud_index==5) {
            animation_cloud_2.animation_cloud_y = UtilsGeneral.getRandomNumber(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(450),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(660));
        }
        else
        {
            animation_cloud_2.animation_cloud_y=WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(UtilsGeneral.getRandomNumber(50,600));
        }

        // cloud current x
        animation_cloud_2.animation_cloud_x=animation_cloud_2.animation_cloud_x_min;

        // animation_cloud_speed
        animation_cloud_2.animation_cloud_speed=UtilsGeneral.getRandomNumber(1,1);

        //animation_cloud_pixel_change
        animation_cloud_2.animation_cloud_pixel_change=UtilsGeneral.getRandomNumber(1,3);

    }

    /**
     * <h1>resetCloud_3</h1>
     */
    private  void resetCloud_3()
    {

        // Creates slot 3 on the first call; later calls re-randomize the same object.
        if(animation_cloud_3==null) {
            animation_cloud_3 = new CloudAnimationInfo();
        }


        // animation_cloud_index
        animation_cloud_3.animation_cloud_index= UtilsGeneral.getRandomNumber(0,clouds_bitmap.size()-1);
        // cloud x

        animation_cloud_3.animation_cloud_x_min=WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(350)*-1;
        animation_cloud_3.animation_cloud_x_max=WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE)+WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(350);



        if(animation_cloud_3.animation_cloud_index==2 || animation_cloud_3.animation_cloud_index==5) {
            animation_cloud_3.animation_cloud_y = UtilsGeneral.getRandomNumber(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(450),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(660));
        }
        else
        {
            animation_cloud_3.animation_cloud_y=WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(UtilsGeneral.getRandomNumber(50,600));
        }

        // cloud current x
        animation_cloud_3.animation_cloud_x=animation_cloud_3.animation_cloud_x_min;

        // animation_cloud_speed
        animation_cloud_3.animation_cloud_speed=UtilsGeneral.getRandomNumber(1,1);

        //animation_cloud_pixel_change
        animation_cloud_3.animation_cloud_pixel_change=UtilsGeneral.getRandomNumber(1,3);

    }

    /**
     * <h1>resetCloud_4</h1>
     *
     */
    private  void resetCloud_4()
    {

        // Creates slot 4 on the first call; later calls re-randomize the same object.
        if(animation_cloud_4==null) {
            animation_cloud_4 = new CloudAnimationInfo();
        }


        // animation_cloud_index
        animation_cloud_4.animation_cloud_index= UtilsGeneral.getRandomNumber(0,clouds_bitmap.size()-1);
        // cloud x

        animation_cloud_4.animation_cloud_x_min=WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(350)*-1;
        animation_cloud_4.animation_cloud_x_max=WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE)+WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(350);




        // cloud y
        if(animation_cloud_4.animation_cloud_index==2 || animation_cloud_4.animation_cloud_index==5) {
            animation_cloud_4.animation_cloud_y = UtilsGeneral.getRandomNumber(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(450),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(660));
        }
        else
        {
            animation_cloud_4.animation_cloud_y=WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(UtilsGeneral.getRandomNumber(50,600));
        }


        // cloud current x
        animation_cloud_4.animation_cloud_x=animation_cloud_4.animation_cloud_x_min;

        // animation_cloud_speed
        animation_cloud_4.animation_cloud_speed=UtilsGeneral.getRandomNumber(1,1);

        //animation_cloud_pixel_change
        animation_cloud_4.animation_cloud_pixel_change=UtilsGeneral.getRandomNumber(1,3);

    }


    /**
     * Position, speed and bitmap index of one animated cloud.
     */
    public class CloudAnimationInfo
    {
        /**
         * Travel bounds in pixels: the cloud starts at x_min and is reset once its x reaches
         * x_max.
         */
        public int animation_cloud_x_min;
        public int animation_cloud_x_max;

        /**
         * Current position; y stays fixed for one pass while x advances by pixel_change on each
         * frame.
         */
        public int animation_cloud_x;
        public int animation_cloud_y;
        /**
         * Position in clouds_bitmap, chosen between 0 and clouds_bitmap.size()-1 at each reset.
         */
        public int animation_cloud_index;
        public int animation_cloud_pixel_change;

        /**
         * Divisor for x: positions are scaled by 1.0F/speed, and the float type keeps that
         * reciprocal a float.
         */
        public float animation_cloud_speed;
    }



    /**
     * <h1>drawTimeBoxEffect</h1><br/>
     *
     */
    private void drawTimeBoxEffect() {
        // Stamps the effect bitmap at the top-left corner (x, 430) of each of the four boxes; the
        // call order among the four does not change the result because the four positions are 116
        // or more units apart.
        canvas.drawBitmap(img_time_effect,WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(449),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430),AntialiasHandler.getAntialiasInstance());
        canvas.drawBitmap(img_time_effect,WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(333),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430),AntialiasHandler.getAntialiasInstance());
        canvas.drawBitmap(img_time_effect,WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(101),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430),AntialiasHandler.getAntialiasInstance());
        canvas.drawBitmap(img_time_effect,WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(217),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430),AntialiasHandler.getAntialiasInstance());

    }


    /**
     * <h1>drawNightModeTimeBoxData</h1>
     */
    private void drawNightModeTimeBoxData()
    {
        // Night-mode copy of drawTimeBoxData, using the night digit paint.
        String date= WatchfaceInformationProvider.getCurrentDateTimeByFormat("dd");
        canvas.drawText(date,WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(145),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520),time_paint_nightmode);
        canvas.drawText(String.format("%02d", this._TimeAngleHandler.getTimeInstance().hour),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(262),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520),time_paint_nightmode);
        canvas.drawText(String.format("%02d", this._TimeAngleHandler.getTimeInstance().minute),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(378),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520),time_paint_nightmode);
        canvas.drawText( String.format("%02d", this._TimeAngleHandler.getTimeInstance().second),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(494),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520),time_paint_nightmode);

    }

    /**
     * <h1>drawTimeBoxData</h1><br/>
     *
     */
    private void drawTimeBoxData() {
        String date= WatchfaceInformationProvider.getCurrentDateTimeByFormat("dd");
        canvas.drawText(date,WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(145),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520),time_paint);
        canvas.drawText(String.format("%02d", this._TimeAngleHandler.getTimeInstance().hour),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(262),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520),time_paint);
        canvas.drawText(String.format("%02d", this._TimeAngleHandler.getTimeInstance().minute),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(378),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520),time_paint);
        canvas.drawText( String.format("%02d", this._TimeAngleHandler.getTimeInstance().second),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(494),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(520),time_paint);

    }


    /**
     * <h1>drawNightModeTimeHeading</h1><br/>
     *
     */
    private void drawNightModeTimeHeading() {
        // Night-mode copy of the heading row, using the night heading paint.
        canvas.drawText("DAYS",WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(145),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415),time_heading_paint_nightmode);
        canvas.drawText("HOURS",WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(262),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415),time_heading_paint_nightmode);
        canvas.drawText("MINUTS",WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(378),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415),time_heading_paint_nightmode);
        canvas.drawText("SECONDS",WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(494),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415) ,time_heading_paint_nightmode);

    }

    /**
     * <h1>drawTimeHeading</h1><br/>
     *
     */
    private void drawTimeHeading() {
        canvas.drawText("DAYS",WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(145),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415),time_heading_paint);
        canvas.drawText("HOURS",WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(262),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415),time_heading_paint);
        canvas.drawText("MINUTS",WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(378),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415),time_heading_paint);
        canvas.drawText("SECONDS",WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(494),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(415) ,time_heading_paint);

    }

    /**
     * <h1>drawTimeBox</h1><br/>
     *
     */
    private void drawTimeBox() {
        // Filled boxes drawn before the digits, so the text lands on top of the translucent fill.
        canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(101),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430),
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(191),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545),cl_time_box);
        canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(217),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430),
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(307),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545),cl_time_box);
        canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(333),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430),
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(423),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545),cl_time_box);
        canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(449),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(430),
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(539),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(545),cl_time_box);

    }

    /**
     * <h1>drawTitle</h1><br/>
     *
     */
    private void drawTitle() {
        // Drawn last in canvasDrawing, so it is painted over anything drawn earlier at the same
        // spot.
        canvas.drawText("GENISYS",WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(290),title_paint);

    }

    /**
     * <h1>drawNightModeTitle</h1><br/>
     *
     */
    private void drawNightModeTitle() {
        canvas.drawText("GENISYS",WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(290),title_paint_nightmode);

    }

    /**
     * <h1>drawBackgroundNightModeOverlay</h1>
     */
    private void drawBackgroundNightModeOverlay() {

        // Same rect-or-circle rule as drawAmbiantBackground, using the night overlay paint.
        if(AppPreferenceManagerHandler.getClockShape(context)==2)
            canvas.drawRect(0,0,WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE),cl_background_nightmode_overlay);
        else
            canvas.drawCircle(center_device_canvas_x,center_device_canvas_y,WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320),cl_background_nightmode_overlay);


    }

    /**
     * <h1>drawBackgroundOverlay</h1><br/>
     *
     */
    private void drawBackgroundOverlay() {

        // Same rect-or-circle rule, using the normal overlay paint, so on round screens only the
        // disc is tinted.
        if(AppPreferenceManagerHandler.getClockShape(context)==2)
            canvas.drawRect(0,0,WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE),cl_background_overlay);
        else
            canvas.drawCircle(center_device_canvas_x,center_device_canvas_y,WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320),cl_background_overlay);

    }

    /**
     * <h1>drawNightModeOverlay</h1><br/>
     *
     */
    private void drawNightModeOverlay() {

        // Same rect-or-circle rule, with the night overlay paint.
        if(AppPreferenceManagerHandler.getClockShape(context)==2)
            canvas.drawRect(0,0,WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(WearUIHandler.DESIGN_SIDE),cl_background_nightmode_overlay);
        else
            canvas.drawCircle(center_device_canvas_x,center_device_canvas_y,WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320),cl_background_nightmode_overlay);

    }

    private void drawBackground() {

        // Drawn at 0,0 with the shared filtered antialias paint; the bitmap was resized to the
        // design square in resizeArtAssets.
        canvas.drawBitmap(img_background,0,0,AntialiasHandler.getAntialiasInstance());

    }

    /**
     * <h1>unregisterWatchfaceSettingUpdateReciever</h1>
     * */
    @Override
    public void unregisterWatchfaceSettingUpdateReciever()
    {
        // Must follow registerWatchfaceSettingUpdateReciever; Android's unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        context.unregisterReceiver(_watchfaceSettingUpdateReciever);
    }

    /**
     * <h1>registerWatchfaceSettingUpdateReciever</h1>
     * */
    @Override
    public void registerWatchfaceSettingUpdateReciever()
    {

        // Listens for the settings broadcast action; the model name extra decides whether the
        // update is meant for this face.
        IntentFilter intentFilter = new IntentFilter(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_WATCHFACE_SETTING);
        _watchfaceSettingUpdateReciever = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {

                String watchface_model=intent.getExtras().getString(KeysStringHandler.getInstance().KEY_BROADCAST_UPDATE_WATCHFACE_SETTING_MODELNAME) ;
                // The compare is case-insensitive, and a missing name on either side skips the
                // reload.
                if(watchface_model!=null && model_name!=null && watchface_model.equalsIgnoreCase(model_name))
                {
                    // Reruns the database lookups for animation, night mode and ambient settings;
                    // bitmaps and paints are not rebuilt.
                    initWatchFaceSetting();
                }


            }

        };
        // Registered on the builder's stored context, the same context that the unregister call
        // uses.
        this.context.registerReceiver(_watchfaceSettingUpdateReciever, intentFilter);

    }

    /**
     * <h1>registerDataUpdateReciever</h1>
     * */
    @Override
    public void registerDataUpdateReciever()
    {
        // Data updates carry an integer type: 1 refreshes device battery info, 2 refreshes wear
        // battery info, and any other value is ignored.
        IntentFilter intentFilter = new IntentFilter(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_RECIEVER);
        _watchfaceDataUpdateReciever = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {

                int action_type=intent.getExtras().getInt(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_TYPE) ;

                switch(action_type)
                {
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
        this.context.registerReceiver(_watchfaceDataUpdateReciever, intentFilter);
    }

    /**
     * <h1>unregisterDataUpdateReciever</h1>
     * */
    @Override
    public void unregisterDataUpdateReciever()
    {
        // Same pairing rule as the settings receiver: it must follow registerDataUpdateReciever.
        context.unregisterReceiver(_watchfaceDataUpdateReciever);
    }


}
