/*
 * Builds the EFD25 face from the showcase list over a seeded database, draws it on a 320 × 320
 * bitmap, and checks its fields and chosen pixels. Tests change its stored customization, theme or
 * preferences through the helpers. They then either build a fresh face with face(), or send a
 * broadcast that the face's receivers handle once the main looper is idled.
 */
package com.app.wearwatchface.ui.watchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.BatteryManager;
import android.preference.PreferenceManager;

import com.app.wearwatchface.config.ConfigWatchFaceBuilder;
import com.app.wearwatchface.database.Database;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.WatchfaceInformationProvider;
import com.app.wearwatchface.helper.AppUtilsFunc;
import com.app.wearwatchface.helper.BroadCastSender;
import com.app.wearwatchface.model.WatchFaceConfigInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Native graphics mode makes drawing touch real pixels, which the pixel asserts then read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EFD25BuilderTest {

    Context context;
    Database db;
    int setting_id;
    Bitmap bitmap;
    Canvas canvas;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The database is set up and filled with its seed data before EFD25's setting id is looked
        // up.
        DatabaseHandler.initDatabaseInstance(context);
        db = DatabaseHandler.getDatabaseInstance(context);
        DatabaseHandler.addDataToDB(context);
        setting_id = db.getWatchFaceSettingIDByWatchfaceID(db.getWatchFaceIdByModel("EFD25"));
        // A new bitmap starts fully transparent, which is why an untouched pixel reads 0.
        bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    EFD25_Builder face() {
        // Clears the shared static list before asking for it. The tests call face() again after
        // changing stored settings and expect the new face to see those changes.
        ConfigWatchFaceBuilder.showcase_watch_builder_list = null;
        EFD25_Builder face = (EFD25_Builder) ConfigWatchFaceBuilder.getWatchFaceShowCaseList(context).get(0);
        face.initBuilder(context);
        // The broadcast tests reach the face only through these two receivers.
        face.registerWatchfaceSettingUpdateReciever();
        face.registerDataUpdateReciever();
        return face;
    }

    void store(int config_id, String detail) {
        ContentValues values = new ContentValues();
        values.put("customization_detail", detail);
        // Updates the row for this face's setting and the given menu_config_id; an id with no row
        // changes nothing.
        db.getWritableDatabase().update("setting_customization", values, "setting_id = ? AND menu_config_id = ?", new String[]{"" + setting_id, "" + config_id});
    }

    void storeTheme(String detail) {
        ContentValues values = new ContentValues();
        values.put("theme_detail", detail);
        db.getWritableDatabase().update("setting_theme", values, "setting_id = ? AND menu_config_id = 100", new String[]{"" + setting_id});
    }

    void preference(String key, Object value) {
        // Integers are stored as ints and anything else is cast to Boolean, so other types throw;
        // commit makes the value visible at once.
        if (value instanceof Integer) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, (Integer) value).commit();
        } else {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, (Boolean) value).commit();
        }
    }

    void settingBroadcast(int id) {
        BroadCastSender.broadCastWatchFaceSetting(context, id);
        // Idling lets the face's receiver run before the next draw.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cloudsOnlyWhileAnimationIsOn() {
        EFD25_Builder face = face();
        face.onDraw(canvas, 320, 320);
        assertNotNull(face.animation_cloud_1);

        store(3, "0::false");
        face = face();
        face.onDraw(canvas, 320, 320);
        assertNull(face.animation_cloud_1);
    }

    @Test
    public void nightModeFollowsTheChoiceAndASettingBroadcastForItsModel() throws Exception {
        EFD25_Builder face = face();
        face.onDraw(canvas, 320, 320);
        // The default follows the clock: outside 05:40 to 18:35 the face is in night mode.
        boolean day = AppUtilsFunc.isTimeBetweenTwoTime("05:40:00", "18:35:00", WatchfaceInformationProvider.getCurrentTimeStamp("HH:mm:ss"));
        assertEquals(!day, face.is_nightmode_enable);

        store(301, "manual");
        WatchFaceConfigInfo other = new WatchFaceConfigInfo();
        other.model = "OTHER1";
        // A broadcast for another model's setting id leaves the face as it was, even though the
        // stored choice is now manual.
        settingBroadcast(db.getWatchFaceSettingIDByWatchfaceID((int) db.insertWatchFace(other)));
        face.onDraw(canvas, 320, 320);
        assertEquals(!day, face.is_nightmode_enable);

        settingBroadcast(setting_id);
        face.onDraw(canvas, 320, 320);
        assertTrue(face.is_nightmode_enable);
        // The broadcast for its own setting applies the manual choice, so night mode turns on and
        // this pixel gets the night colour.
        assertEquals(Color.rgb(0x7d, 0xd1, 0x05), bitmap.getPixel(160, 137));

        store(301, "disable");
        settingBroadcast(setting_id);
        face.onDraw(canvas, 320, 320);
        assertFalse(face.is_nightmode_enable);
    }

    @Test
    public void ambientPreviewCustomOrDefaultAndClockShape() {
        // The ambient flag is stored per setting, so the key is joined with setting_id.
        preference(AppPreferenceManagerHandler.KEY_AMBIANT_MODE_STATUS + setting_id, true);
        EFD25_Builder face = face();
        face.onDraw(canvas, 320, 320);
        assertEquals(1, face.watchface_ambiant_type);
        assertEquals(Color.BLACK, bitmap.getPixel(160, 20));
        assertEquals(0, bitmap.getPixel(2, 2));

        // With theme 2::1_classic and clock shape 2, the rebuilt face reports ambient type 2, key
        // 1 and shape rect, and the red corner is again left as it was.
        storeTheme("2::1_classic");
        preference(AppPreferenceManagerHandler.KEY_CLOCK_SHAPE, 2);
        face = face();
        bitmap.eraseColor(Color.RED);
        face.onDraw(canvas, 320, 320);
        assertEquals(2, face.watchface_ambiant_type);
        assertEquals(1, face.watchface_ambiant_key);
        assertEquals("rect", face.clock_shape);
        assertEquals(Color.BLACK, bitmap.getPixel(160, 300));
        assertEquals(Color.RED, bitmap.getPixel(2, 2));

        preference(AppPreferenceManagerHandler.KEY_AMBIANT_MODE_STATUS + setting_id, false);
        bitmap.eraseColor(Color.RED);
        // The same face, not rebuilt, draws differently once the flag is off and now covers the
        // corner, so the flag is read at draw time.
        face.onDraw(canvas, 320, 320);
        assertTrue(Color.red(bitmap.getPixel(2, 2)) < 100);
    }

    @Test
    public void dataUpdateBroadcastRefreshesTheBattery() {
        face();
        // The sticky intent gives the device 42 out of 100, and the preference gives the watch 77.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100));
        preference(AppPreferenceManagerHandler.KEY_WEAR_BATTERY_LEVEL, 77);
        // Sends one data update broadcast of type 1 and one of type 2; the device and wear levels
        // are checked after both.
        for (int type = 1; type <= 2; type++) {
            context.sendBroadcast(new Intent(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_RECIEVER)
                    .putExtra(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_TYPE, type));
        }
        ShadowLooper.idleMainLooper();
        // This is fully qualified because it is the app's own BatteryManager helper, not the
        // android.os class imported above.
        assertEquals(42, com.app.wearwatchface.helper.BatteryManager.getInstance(context).battery_level_device);
        assertEquals(77, com.app.wearwatchface.helper.BatteryManager.getInstance(context).battery_level_wear);
    }
}
