/*
 * Keeps sixteen SQLite tables in four groups and reads them back into the app's model objects:
 * watch faces with one setting each, watch ads with their image parts, the magazine's events,
 * frames, results and winners, and weather. Child rows point at their parents through the row ids
 * that insert returns, so each parent is inserted before its children. Except for the weather JSON
 * row, each group's insert method runs inside one transaction. Inserts only append, so the ad,
 * magazine and weather groups are replaced by calling their delete methods first. Every cursor is
 * closed by try-with-resources.
 */
package com.app.wearwatchface.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.model.BillboardAdInfo;
import com.app.wearwatchface.model.ChoiceItem;
import com.app.wearwatchface.model.DecisionItem;
import com.app.wearwatchface.model.ForecastJsonInfo;
import com.app.wearwatchface.model.Forecast_DayInfo;
import com.app.wearwatchface.model.InnovativeAdInfo;
import com.app.wearwatchface.model.BannerAdInfo;
import com.app.wearwatchface.model.WatchAdInfo;
import com.app.wearwatchface.model.WatchFaceConfigInfo;
import com.app.wearwatchface.model.WatchfaceSettingCustomizationInfo;
import com.app.wearwatchface.model.WatchfaceSettingThemeInfo;
import com.app.wearwatchface.model.WatchfaceThemeConnectInfo;
import com.app.wearwatchface.model.WeatherJsonInfo;
import com.app.wearwatchface.model.WeatherJsonObjectInfo;
import com.app.wearwatchface.model.Weather_Weather;
import com.app.wearwatchface.model.Xml_Color;
import com.app.wearwatchface.model.Xml_ColorInfo;
import com.app.wearwatchface.model.Xml_Decision;
import com.app.wearwatchface.model.Xml_Event;
import com.app.wearwatchface.model.Xml_EventResult;
import com.app.wearwatchface.model.Xml_Frame;
import com.app.wearwatchface.model.Xml_Image;
import com.app.wearwatchface.model.Xml_ImageInfo;
import com.app.wearwatchface.model.Xml_Magazine;
import com.app.wearwatchface.model.Xml_Multichoice;
import com.app.wearwatchface.model.Xml_Winner;
import com.app.wearwatchface.model.Xml_WinnerProfile;

import java.util.ArrayList;

/**
 * The app's SQLite store: watch faces with their settings, watch ads, the magazine, and weather.
 *
 * A watch face setting keeps decisions and choices as customization rows (a decision item reads
 * "position::status", a choice its name) and images and colours as theme rows ("2::name" for an
 * image, "1::name::value" for a colour, "-1" when the menu has no default of its own).
 */
public class Database extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper opens or creates a file of this name in the app's database directory.
     */
    public static final String DATABASE_NAME = "wearwatchface.db";

    /**
     * Values of customiztion_type. A decision menu gets one row per item; a choice menu gets one
     * row per default item.
     */
    public static final int CUSTOMIZATION_TYPE_DECISION = 1;
    public static final int CUSTOMIZATION_TYPE_CHOICE = 2;
    /**
     * Values of theme_type. The same number also starts the theme_detail string: 2 for an image, 1
     * for a colour.
     */
    public static final int THEME_TYPE_COLOR = 1;
    public static final int THEME_TYPE_IMAGE = 2;

    /**
     * Values of watch_ad_part.part_type. On reading, getAllWatchAdInfo puts any value other than 1
     * or 2 into the innovative list.
     */
    public static final int AD_PART_BILLBOARD = 1;
    public static final int AD_PART_BANNER = 2;
    public static final int AD_PART_INNOVATIVE = 3;

    /**
     * deleteWholeDB empties exactly these tables, so a table created in onCreate but missing here
     * would keep its rows.
     */
    private static final String[] TABLES = {
            "watchface", "watchface_setting", "setting_customization", "setting_theme", "theme_connect",
            "watch_ad", "watch_ad_part",
            "magazine", "magazine_event", "magazine_frame", "magazine_result", "magazine_winner",
            "weather_json", "weather_city", "current_weather", "weather_forecast"};

    /**
     * Schema version 1. SQLiteOpenHelper calls onCreate when the file does not yet exist, and
     * onUpgrade when this number is higher than the stored one.
     */
    public Database(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * Runs once, when the database file is first created. Tables are linked only through plain id
     * columns such as setting_id or watch_ad_id, with no foreign keys. Deleting a parent row
     * therefore leaves its children in place unless their tables are emptied too.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE watchface (id INTEGER PRIMARY KEY AUTOINCREMENT, model TEXT, model_complete TEXT, name TEXT, watch_category TEXT)");
        db.execSQL("CREATE TABLE watchface_setting (id INTEGER PRIMARY KEY AUTOINCREMENT, watchface_id INTEGER)");
        db.execSQL("CREATE TABLE setting_customization (id INTEGER PRIMARY KEY AUTOINCREMENT, setting_id INTEGER, menu_config_id INTEGER, customiztion_type INTEGER, customization_detail TEXT)");
        db.execSQL("CREATE TABLE setting_theme (id INTEGER PRIMARY KEY AUTOINCREMENT, setting_id INTEGER, menu_config_id INTEGER, theme_type INTEGER, theme_detail TEXT)");
        // One row per link: menu_config_id is the menu whose theme is linked, and
        // connect_with_config_id is one id from its comma-separated theme list.
        db.execSQL("CREATE TABLE theme_connect (id INTEGER PRIMARY KEY AUTOINCREMENT, menu_config_id INTEGER, connect_with_config_id INTEGER)");
        // Boolean fields such as is_paid and the three *_ad_status flags are stored by
        // ContentValues as INTEGER 1 or 0 and read back by comparing with 1.
        db.execSQL("CREATE TABLE watch_ad (id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT, rank INTEGER, logo_type INTEGER, is_paid INTEGER, billboard_ad_status INTEGER, banner_ad_status INTEGER, innovative_ad_status INTEGER, name TEXT, model TEXT, brand TEXT, watch_type TEXT, logo TEXT, tiny_download_url TEXT, packageinfo TEXT)");
        db.execSQL("CREATE TABLE watch_ad_part (id INTEGER PRIMARY KEY AUTOINCREMENT, watch_ad_id INTEGER, part_type INTEGER, url TEXT)");
        db.execSQL("CREATE TABLE magazine (id INTEGER PRIMARY KEY AUTOINCREMENT, magazine_api_version INTEGER, is_feature_on INTEGER, magazine_badge TEXT)");
        db.execSQL("CREATE TABLE magazine_event (id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER, event_code TEXT, event_name TEXT, event_date TEXT, event_desc TEXT, event_hashtag TEXT, event_is_comming INTEGER, event_is_closed INTEGER, event_rank INTEGER)");
        // event_primary_id is the magazine_event row id, not the event_id that came with the
        // magazine data.
        db.execSQL("CREATE TABLE magazine_frame (id INTEGER PRIMARY KEY AUTOINCREMENT, event_primary_id INTEGER, is_default INTEGER, frame_name TEXT, frame_file_name TEXT)");
        db.execSQL("CREATE TABLE magazine_result (id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER)");
        // A winner keeps both its result row and its event row. The profile columns stay NULL when
        // a winner was stored without a profile.
        db.execSQL("CREATE TABLE magazine_winner (id INTEGER PRIMARY KEY AUTOINCREMENT, result_id INTEGER, event_primary_id INTEGER, watch_model TEXT, position TEXT, rank INTEGER, winner_id INTEGER, message TEXT, name TEXT, sex TEXT, age TEXT, weight TEXT, height TEXT, country TEXT, city TEXT)");
        db.execSQL("CREATE TABLE weather_json (id INTEGER PRIMARY KEY AUTOINCREMENT, weather_info_json TEXT)");
        db.execSQL("CREATE TABLE weather_city (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, country TEXT, latitude TEXT, longitude TEXT, date TEXT)");
        // Here date holds dt truncated to a whole number, while weather_city keeps dt as the text
        // it was given.
        db.execSQL("CREATE TABLE current_weather (id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER, weather_title TEXT, weather_desc TEXT, weather_icon TEXT, weather_temp REAL, weather_temp_min REAL, weather_temp_max REAL, weather_pressure REAL, sea_level REAL, ground_level REAL, humidity REAL, wind_speed REAL, wind_degree REAL)");
        db.execSQL("CREATE TABLE weather_forecast (id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER, temp_day REAL, temp_night REAL, temp_eve REAL, temp_morn REAL, temp_min REAL, temp_max REAL, pressure REAL, humidity REAL, speed REAL, deg REAL, clouds REAL, rain REAL, weather_title TEXT, weather_desc TEXT, weather_icon TEXT)");
    }

    /**
     * Called only when the version passed to the constructor is higher than the stored one; it
     * leaves the tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Turns each value into the String form that rawQuery needs for its ? placeholders. For
     * example, args(5, 7) gives {"5", "7"}.
     */
    private static String[] args(Object... values) {
        String[] result = new String[values.length];
        for (int k = 0; k < values.length; k++) {
            result[k] = String.valueOf(values[k]);
        }
        return result;
    }

    /**
     * queryNumEntries counts the table's rows as a long, which is cast to int here.
     */
    private int count(String table) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table);
    }

    /**
     * Deletes every row but keeps the tables. The AUTOINCREMENT ids go on rising rather than
     * restarting at 1.
     */
    private void deleteAll(String... tables) {
        SQLiteDatabase db = getWritableDatabase();
        for (String table : tables) {
            db.delete(table, null, null);
        }
    }

    /**
     * Parses a numeric text value from the weather data. A null or unparsable string lands in the
     * catch and gives 0; for example "12.5" gives 12.5 and "abc" gives 0.
     */
    private static double toDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Read from the KeysStringHandler singleton on each call, and placed between the parts of
     * every detail string that insertWatchFace builds.
     */
    private static String sep() {
        return KeysStringHandler.getInstance().KEY_WEAR_VALUE_SEPRATOR;
    }

    /**
     * Empties the tables one after another without a shared transaction, so a failure partway
     * leaves the earlier tables already empty.
     */
    public void deleteWholeDB() {
        deleteAll(TABLES);
    }

    /* ------------------------------------------------------------------ watch faces */

    public int getWatchFaceCount() {
        return count("watchface");
    }

    /**
     * AUTOINCREMENT ids start at 1, so the 0 that queryInt returns for no row means the model is
     * not stored.
     */
    public boolean checkWatchFaceModelAlreadyExist(String model) {
        return getWatchFaceIdByModel(model) != 0;
    }

    /** The id of the watch face with this model, or 0. */
    public int getWatchFaceIdByModel(String model) {
        // With duplicate models the query has no ORDER BY, so the id comes from whichever matching
        // row SQLite returns first.
        return queryInt("SELECT id FROM watchface WHERE model = ?", model);
    }

    /** The id of the watch face's setting, or 0. */
    public int getWatchFaceSettingIDByWatchfaceID(int watchface_id) {
        return queryInt("SELECT id FROM watchface_setting WHERE watchface_id = ?", watchface_id);
    }

    /** The model of the watch face that owns the setting, or null. */
    public String getWatchFaceModelBySettingID(int watchface_setting_id) {
        // Follows the setting to its watch face through watchface_id. A setting id with no
        // matching face gives no row and so null.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT w.model FROM watchface w JOIN watchface_setting s ON s.watchface_id = w.id WHERE s.id = ?", args(watchface_setting_id))) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * Runs a query with one parameter and reads the first column of the first row as an int. No
     * row gives 0, and so does a NULL value, because getInt returns 0 for it.
     */
    private int queryInt(String sql, Object value) {
        try (Cursor c = getReadableDatabase().rawQuery(sql, args(value))) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /**
     * Reads back only the five watchface columns. The menu data that insertWatchFace received
     * lives in the setting rows and is read through the setting methods below.
     */
    public WatchFaceConfigInfo getWatchFaceInfoByID(int watchface_id) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id, model, model_complete, name, watch_category FROM watchface WHERE id = ?", args(watchface_id))) {
            if (!c.moveToFirst()) {
                return null;
            }
            WatchFaceConfigInfo info = new WatchFaceConfigInfo();
            info.id = c.getInt(0);
            info.model = c.getString(1);
            info.model_complete = c.getString(2);
            info.name = c.getString(3);
            info.watch_category = c.getString(4);
            return info;
        }
    }

    /** Stores the watch face and one setting holding the defaults of its menus. */
    public long insertWatchFace(WatchFaceConfigInfo info) {
        SQLiteDatabase db = getWritableDatabase();
        // The transaction makes the face, its setting and all default rows appear together. An
        // exception skips setTransactionSuccessful, and endTransaction in the finally block then
        // rolls everything back.
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("model", info.model);
            values.put("model_complete", info.model_complete);
            values.put("name", info.name);
            values.put("watch_category", info.watch_category);
            // insert returns the new row id, or -1 if the row could not be written. This id links
            // the setting row below to the face.
            long watchface_id = db.insert("watchface", null, values);

            values = new ContentValues();
            values.put("watchface_id", watchface_id);
            // Each face gets one setting row here, and its id links every customization and theme
            // row inserted below.
            long setting_id = db.insert("watchface_setting", null, values);

            if (info.menu_info != null) {
                if (info.menu_info.list_decision != null) {
                    for (Xml_Decision decision : info.menu_info.list_decision) {
                        // One row per item, in list order, with the index as position. For
                        // example, the third item (k = 2) is stored as 2, the separator, then its
                        // default_status.
                        for (int k = 0; k < decision.decision_item_list.size(); k++) {
                            DecisionItem item = decision.decision_item_list.get(k);
                            insertCustomization(db, setting_id, decision.menu_config_id, CUSTOMIZATION_TYPE_DECISION, k + sep() + item.default_status);
                        }
                    }
                }
                if (info.menu_info.list_multichoice != null) {
                    for (Xml_Multichoice multichoice : info.menu_info.list_multichoice) {
                        for (ChoiceItem item : multichoice.choice_list) {
                            // Only default choices are stored, one row each. A menu with no
                            // default gets no row; a menu with two defaults gets two.
                            if (item.isDefault) {
                                insertCustomization(db, setting_id, multichoice.menu_config_id, CUSTOMIZATION_TYPE_CHOICE, item.name);
                            }
                        }
                    }
                }
                if (info.menu_info.image_list != null) {
                    for (Xml_Image image : info.menu_info.image_list) {
                        // The "-1" stays when no image is marked default, so every image menu
                        // still gets exactly one theme row.
                        String detail = "-1";
                        for (Xml_ImageInfo item : image.image_list) {
                            // When several items are marked default, the last one wins, because
                            // each match overwrites detail.
                            if (item.isDefault) {
                                detail = THEME_TYPE_IMAGE + sep() + item.name;
                            }
                        }
                        insertTheme(db, setting_id, image.menu_config_id, THEME_TYPE_IMAGE, detail, image.theme);
                    }
                }
                if (info.menu_info.color_list != null) {
                    for (Xml_Color color : info.menu_info.color_list) {
                        String detail = "-1";
                        for (Xml_ColorInfo item : color.color_list) {
                            if (item.isDefault) {
                                // For example, a default colour named red with value #FF0000 is
                                // stored as 1, red and #FF0000, joined by the separator.
                                detail = THEME_TYPE_COLOR + sep() + item.name + sep() + item.value;
                            }
                        }
                        insertTheme(db, setting_id, color.menu_config_id, THEME_TYPE_COLOR, detail, color.theme);
                    }
                }
            }
            db.setTransactionSuccessful();
            // Returns the face id, not the setting id; the setting id is found with
            // getWatchFaceSettingIDByWatchfaceID.
            return watchface_id;
        } finally {
            db.endTransaction();
        }
    }

    private void insertCustomization(SQLiteDatabase db, long setting_id, int menu_config_id, int type, String detail) {
        ContentValues values = new ContentValues();
        values.put("setting_id", setting_id);
        values.put("menu_config_id", menu_config_id);
        values.put("customiztion_type", type);
        values.put("customization_detail", detail);
        db.insert("setting_customization", null, values);
    }

    /**
     * Writes the menu's theme row, then one theme_connect row for each comma-separated id in
     * connect_with. For example, " 4, 7" gives links to 4 and 7. A non-numeric or empty piece
     * makes Integer.parseInt throw, which rolls back the surrounding insertWatchFace transaction.
     */
    private void insertTheme(SQLiteDatabase db, long setting_id, int menu_config_id, int type, String detail, String connect_with) {
        ContentValues values = new ContentValues();
        values.put("setting_id", setting_id);
        values.put("menu_config_id", menu_config_id);
        values.put("theme_type", type);
        values.put("theme_detail", detail);
        db.insert("setting_theme", null, values);
        // A null or blank list adds no links.
        if (connect_with != null && !connect_with.trim().isEmpty()) {
            for (String config_id : connect_with.split(",")) {
                values = new ContentValues();
                values.put("menu_config_id", menu_config_id);
                values.put("connect_with_config_id", Integer.parseInt(config_id.trim()));
                db.insert("theme_connect", null, values);
            }
        }
    }

    /**
     * ORDER BY id returns rows in insertion order, which for a decision menu is item order. List
     * index k therefore matches the position written into the detail.
     */
    public ArrayList<WatchfaceSettingCustomizationInfo> getWatchfaceSettingCustomizationInfo(int watchface_setting_id, int menu_config_id) {
        ArrayList<WatchfaceSettingCustomizationInfo> list = new ArrayList<WatchfaceSettingCustomizationInfo>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id, customiztion_type, customization_detail FROM setting_customization WHERE setting_id = ? AND menu_config_id = ? ORDER BY id", args(watchface_setting_id, menu_config_id))) {
            while (c.moveToNext()) {
                WatchfaceSettingCustomizationInfo info = new WatchfaceSettingCustomizationInfo();
                info.id = c.getInt(0);
                info.customiztion_type = c.getInt(1);
                info.customization_detail = c.getString(2);
                info.menu_config_id = menu_config_id;
                info.setting_id = watchface_setting_id;
                list.add(info);
            }
        }
        return list;
    }

    /** The theme row of the menu, or null. */
    public WatchfaceSettingThemeInfo getWatchfaceSettingThemeInfo(int watchface_setting_id, int menu_config_id) {
        // insertWatchFace writes one theme row per menu. If more existed, the first row SQLite
        // returns would be used.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id, theme_type, theme_detail FROM setting_theme WHERE setting_id = ? AND menu_config_id = ?", args(watchface_setting_id, menu_config_id))) {
            if (!c.moveToFirst()) {
                return null;
            }
            WatchfaceSettingThemeInfo info = new WatchfaceSettingThemeInfo();
            info.id = c.getInt(0);
            info.theme_type = c.getInt(1);
            info.theme_detail = c.getString(2);
            info.menu_config_id = menu_config_id;
            info.watchface_setting_id = watchface_setting_id;
            return info;
        }
    }

    /**
     * theme_connect has no setting_id, so links are looked up by menu id alone, across all stored
     * watch faces.
     */
    public ArrayList<WatchfaceThemeConnectInfo> getThemeConnectListConfigID(int menu_config_id) {
        ArrayList<WatchfaceThemeConnectInfo> list = new ArrayList<WatchfaceThemeConnectInfo>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT connect_with_config_id FROM theme_connect WHERE menu_config_id = ? ORDER BY id", args(menu_config_id))) {
            while (c.moveToNext()) {
                WatchfaceThemeConnectInfo info = new WatchfaceThemeConnectInfo();
                info.menu_config_id = menu_config_id;
                info.connect_with_config_id = c.getInt(0);
                list.add(info);
            }
        }
        return list;
    }

    /* ------------------------------------------------------------------ watch ads */

    public void deleteAllWatchfaceAdInfo() {
        // Ads and their parts are emptied together, so no part row is left pointing at a deleted
        // ad.
        deleteAll("watch_ad", "watch_ad_part");
    }

    public int getAllWatchAdInfoCount() {
        return count("watch_ad");
    }

    /**
     * Appends, so the old ads are cleared with deleteAllWatchfaceAdInfo beforehand to keep them
     * from doubling. The transaction writes all ads and parts or none.
     */
    public void insertWatchAdInfo(ArrayList<WatchAdInfo> list_watchAdInfo) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (WatchAdInfo ad : list_watchAdInfo) {
                ContentValues values = new ContentValues();
                values.put("category", ad.category);
                values.put("rank", ad.rank);
                values.put("logo_type", ad.logo_type);
                values.put("is_paid", ad.isPaid);
                values.put("billboard_ad_status", ad.billboard_ad_status);
                values.put("banner_ad_status", ad.banner_ad_status);
                values.put("innovative_ad_status", ad.innovative_ad_status);
                values.put("name", ad.name);
                values.put("model", ad.model);
                values.put("brand", ad.brand);
                values.put("watch_type", ad.watch_type);
                values.put("logo", ad.logo);
                values.put("tiny_download_url", ad.tiny_download_url);
                values.put("packageinfo", ad.packageinfo);
                // The new ad row id ties each part row below to this ad; null part lists are
                // skipped.
                long ad_id = db.insert("watch_ad", null, values);
                if (ad.list_billboard_ad != null) {
                    for (BillboardAdInfo part : ad.list_billboard_ad) {
                        insertAdPart(db, ad_id, AD_PART_BILLBOARD, part.billboard_logo);
                    }
                }
                if (ad.list_banner_ad != null) {
                    for (BannerAdInfo part : ad.list_banner_ad) {
                        insertAdPart(db, ad_id, AD_PART_BANNER, part.url);
                    }
                }
                if (ad.list_innovative_ad != null) {
                    for (InnovativeAdInfo part : ad.list_innovative_ad) {
                        insertAdPart(db, ad_id, AD_PART_INNOVATIVE, part.url);
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void insertAdPart(SQLiteDatabase db, long ad_id, int type, String url) {
        ContentValues values = new ContentValues();
        values.put("watch_ad_id", ad_id);
        values.put("part_type", type);
        values.put("url", url);
        db.insert("watch_ad_part", null, values);
    }

    /** Every stored ad, by rank, with its billboard, banner and innovative parts. */
    public ArrayList<WatchAdInfo> getAllWatchAdInfo() {
        ArrayList<WatchAdInfo> list = new ArrayList<WatchAdInfo>();
        SQLiteDatabase db = getReadableDatabase();
        // Ordered by rank, then by id, so ads of equal rank keep their insertion order.
        try (Cursor c = db.rawQuery("SELECT id, category, rank, logo_type, is_paid, billboard_ad_status, banner_ad_status, innovative_ad_status, name, model, brand, watch_type, logo, tiny_download_url, packageinfo FROM watch_ad ORDER BY rank, id", null)) {
            while (c.moveToNext()) {
                WatchAdInfo ad = new WatchAdInfo();
                ad.id = c.getInt(0);
                ad.category = c.getString(1);
                ad.rank = c.getInt(2);
                ad.logo_type = c.getInt(3);
                ad.isPaid = c.getInt(4) == 1;
                ad.billboard_ad_status = c.getInt(5) == 1;
                ad.banner_ad_status = c.getInt(6) == 1;
                ad.innovative_ad_status = c.getInt(7) == 1;
                ad.name = c.getString(8);
                ad.model = c.getString(9);
                ad.brand = c.getString(10);
                ad.watch_type = c.getString(11);
                ad.logo = c.getString(12);
                ad.tiny_download_url = c.getString(13);
                ad.packageinfo = c.getString(14);
                ad.list_billboard_ad = new ArrayList<BillboardAdInfo>();
                ad.list_banner_ad = new ArrayList<BannerAdInfo>();
                ad.list_innovative_ad = new ArrayList<InnovativeAdInfo>();
                // One extra query per ad fetches its parts in insertion order. Billboards also
                // copy the ad's packageinfo into packageID, since watch_ad_part does not store it.
                try (Cursor p = db.rawQuery("SELECT part_type, url FROM watch_ad_part WHERE watch_ad_id = ? ORDER BY id", args(ad.id))) {
                    while (p.moveToNext()) {
                        switch (p.getInt(0)) {
                            case AD_PART_BILLBOARD:
                                BillboardAdInfo billboard = new BillboardAdInfo();
                                billboard.billboard_logo = p.getString(1);
                                billboard.packageID = ad.packageinfo;
                                ad.list_billboard_ad.add(billboard);
                                break;
                            case AD_PART_BANNER:
                                BannerAdInfo banner = new BannerAdInfo();
                                banner.url = p.getString(1);
                                ad.list_banner_ad.add(banner);
                                break;
                            // Any part_type other than billboard or banner goes to the innovative
                            // list.
                            default:
                                InnovativeAdInfo innovative = new InnovativeAdInfo();
                                innovative.url = p.getString(1);
                                ad.list_innovative_ad.add(innovative);
                                break;
                        }
                    }
                }
                list.add(ad);
            }
        }
        return list;
    }

    /** The billboards of the ads whose billboard is on, in the ads' rank order. */
    public ArrayList<BillboardAdInfo> getAllBillboardAdInfo(Context context) {
        ArrayList<BillboardAdInfo> list = new ArrayList<BillboardAdInfo>();
        // Reuses getAllWatchAdInfo, which reads every ad and all its parts; the billboard filter
        // is applied in memory.
        for (WatchAdInfo ad : getAllWatchAdInfo()) {
            if (ad.billboard_ad_status) {
                list.addAll(ad.list_billboard_ad);
            }
        }
        return list;
    }

    /* ------------------------------------------------------------------ magazine */

    public void deleteAllWatchfaceMagazineInfo() {
        deleteAll("magazine", "magazine_event", "magazine_frame", "magazine_result", "magazine_winner");
    }

    /** Stores the magazine; each winner keeps the stored id of its result's event. */
    public void insertWatchMagazineInfo(Xml_Magazine magazine) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("magazine_api_version", magazine.magazine_api_version);
            values.put("is_feature_on", magazine.isMagazineFeatureOn);
            values.put("magazine_badge", magazine.magazine_badge);
            // The magazine row id is not kept; events are stored without a link to it.
            db.insert("magazine", null, values);
            if (magazine.event_list != null) {
                for (Xml_Event event : magazine.event_list) {
                    values = new ContentValues();
                    values.put("event_id", event.event_id);
                    values.put("event_code", event.event_code);
                    values.put("event_name", event.event_name);
                    values.put("event_date", event.event_date);
                    values.put("event_desc", event.event_desc);
                    values.put("event_hashtag", event.event_hashtag);
                    values.put("event_is_comming", event.event_is_comming);
                    values.put("event_is_closed", event.event_is_closed);
                    values.put("event_rank", event.event_rank);
                    // Frames link to the event's new row id rather than to its event_id.
                    long event_primary_id = db.insert("magazine_event", null, values);
                    if (event.frame_list != null) {
                        for (Xml_Frame frame : event.frame_list) {
                            values = new ContentValues();
                            values.put("event_primary_id", event_primary_id);
                            values.put("is_default", frame.isDefault);
                            values.put("frame_name", frame.frame_name);
                            values.put("frame_file_name", frame.frame_file_name);
                            db.insert("magazine_frame", null, values);
                        }
                    }
                }
            }
            // Results are stored after all events, so the lookup below can find the event row a
            // result refers to.
            if (magazine.event_result_list != null) {
                for (Xml_EventResult result : magazine.event_result_list) {
                    values = new ContentValues();
                    values.put("event_id", result.event_id);
                    long result_id = db.insert("magazine_result", null, values);
                    // Stays 0 when no stored event has this event_id. If several do, the first row
                    // SQLite returns is used.
                    int event_primary_id = 0;
                    try (Cursor c = db.rawQuery("SELECT id FROM magazine_event WHERE event_id = ?", args(result.event_id))) {
                        if (c.moveToFirst()) {
                            event_primary_id = c.getInt(0);
                        }
                    }
                    if (result.winner_list != null) {
                        for (Xml_Winner winner : result.winner_list) {
                            values = new ContentValues();
                            values.put("result_id", result_id);
                            values.put("event_primary_id", event_primary_id);
                            values.put("watch_model", winner.watch_model);
                            values.put("position", winner.position);
                            values.put("rank", winner.rank);
                            values.put("winner_id", winner.winner_id);
                            values.put("message", winner.message);
                            // Without a profile, the seven profile columns stay NULL and are read
                            // back as null strings.
                            if (winner.profile != null) {
                                values.put("name", winner.profile.name);
                                values.put("sex", winner.profile.sex);
                                values.put("age", winner.profile.age);
                                values.put("weight", winner.profile.weight);
                                values.put("height", winner.profile.height);
                                values.put("country", winner.profile.country);
                                values.put("city", winner.profile.city);
                            }
                            db.insert("magazine_winner", null, values);
                        }
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The stored magazine with its events (by rank) and results, or null when none is stored. */
    public Xml_Magazine getWatchMagazineInfo(Context context) {
        SQLiteDatabase db = getReadableDatabase();
        Xml_Magazine magazine = new Xml_Magazine();
        // Only the first magazine row is read. With none stored, the method returns null before
        // events are loaded.
        try (Cursor c = db.rawQuery("SELECT magazine_api_version, is_feature_on, magazine_badge FROM magazine", null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            magazine.magazine_api_version = c.getInt(0);
            magazine.isMagazineFeatureOn = c.getInt(1) == 1;
            magazine.magazine_badge = c.getString(2);
        }
        magazine.event_list = new ArrayList<Xml_Event>();
        // Each event is loaded through getMagazineEventInfoById, with one query for the event and
        // one for its frames.
        try (Cursor c = db.rawQuery("SELECT id FROM magazine_event ORDER BY event_rank, id", null)) {
            while (c.moveToNext()) {
                magazine.event_list.add(getMagazineEventInfoById(c.getInt(0)));
            }
        }
        magazine.event_result_list = new ArrayList<Xml_EventResult>();
        try (Cursor c = db.rawQuery("SELECT id, event_id FROM magazine_result ORDER BY id", null)) {
            while (c.moveToNext()) {
                Xml_EventResult result = new Xml_EventResult();
                result.event_id = c.getInt(1);
                result.winner_list = new ArrayList<Xml_Winner>();
                // Winners are ordered by rank, then id. Each gets a new profile object even when
                // its stored profile columns are NULL.
                try (Cursor w = db.rawQuery("SELECT id, event_primary_id, watch_model, position, rank, winner_id, message, name, sex, age, weight, height, country, city FROM magazine_winner WHERE result_id = ? ORDER BY rank, id", args(c.getInt(0)))) {
                    while (w.moveToNext()) {
                        Xml_Winner winner = new Xml_Winner();
                        winner.id = w.getInt(0);
                        winner.event_primary_id = w.getInt(1);
                        winner.watch_model = w.getString(2);
                        winner.position = w.getString(3);
                        winner.rank = w.getInt(4);
                        winner.winner_id = w.getInt(5);
                        winner.message = w.getString(6);
                        winner.profile = new Xml_WinnerProfile();
                        winner.profile.name = w.getString(7);
                        winner.profile.sex = w.getString(8);
                        winner.profile.age = w.getString(9);
                        winner.profile.weight = w.getString(10);
                        winner.profile.height = w.getString(11);
                        winner.profile.country = w.getString(12);
                        winner.profile.city = w.getString(13);
                        result.winner_list.add(winner);
                    }
                }
                magazine.event_result_list.add(result);
            }
        }
        return magazine;
    }

    /** The event stored under this id, with its frames, or null. */
    public Xml_Event getMagazineEventInfoById(int event_primary_id) {
        SQLiteDatabase db = getReadableDatabase();
        Xml_Event event = new Xml_Event();
        try (Cursor c = db.rawQuery("SELECT id, event_id, event_code, event_name, event_date, event_desc, event_hashtag, event_is_comming, event_is_closed, event_rank FROM magazine_event WHERE id = ?", args(event_primary_id))) {
            if (!c.moveToFirst()) {
                return null;
            }
            event.id = c.getInt(0);
            event.event_id = c.getInt(1);
            event.event_code = c.getString(2);
            event.event_name = c.getString(3);
            event.event_date = c.getString(4);
            event.event_desc = c.getString(5);
            event.event_hashtag = c.getString(6);
            event.event_is_comming = c.getInt(7) == 1;
            event.event_is_closed = c.getInt(8) == 1;
            event.event_rank = c.getInt(9);
        }
        // Frames come back in insertion order.
        event.frame_list = new ArrayList<Xml_Frame>();
        try (Cursor c = db.rawQuery("SELECT id, is_default, frame_name, frame_file_name FROM magazine_frame WHERE event_primary_id = ? ORDER BY id", args(event_primary_id))) {
            while (c.moveToNext()) {
                Xml_Frame frame = new Xml_Frame();
                frame.id = c.getInt(0);
                frame.isDefault = c.getInt(1) == 1;
                frame.frame_name = c.getString(2);
                frame.frame_file_name = c.getString(3);
                event.frame_list.add(frame);
            }
        }
        return event;
    }

    /* ------------------------------------------------------------------ weather */

    public void deleteAllWeatherJsonInfo() {
        deleteAll("weather_json");
    }

    /**
     * Appends one row holding the JSON text from the static weather_info_json field, outside any
     * transaction; deleteAllWeatherJsonInfo removes earlier rows.
     */
    public void insertWeatherJsonInfo(WeatherJsonObjectInfo info) {
        ContentValues values = new ContentValues();
        values.put("weather_info_json", WeatherJsonObjectInfo.weather_info_json);
        getWritableDatabase().insert("weather_json", null, values);
    }

    public int getWeatherCityInfoCount() {
        return count("weather_city");
    }

    public void deleteAllWeatherCityInfo() {
        deleteAll("weather_city");
    }

    public void deleteAllCurrentWeatherInfo() {
        deleteAll("current_weather");
    }

    public void deleteAllWeatherForcastInfo() {
        deleteAll("weather_forecast");
    }

    /** Stores the city, the current weather and each forecast day. */
    public void insertWeatherInfo(WeatherJsonInfo weather, ForecastJsonInfo forecast) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("name", weather.name);
            // weather.sys, weather.coord, weather.main and weather.wind are read directly. Each
            // must be non-null, or the exception rolls back the whole transaction.
            values.put("country", weather.sys.country);
            values.put("latitude", weather.coord.lat);
            values.put("longitude", weather.coord.lon);
            values.put("date", weather.dt);
            db.insert("weather_city", null, values);

            values = new ContentValues();
            // dt text becomes a whole number: "12345.9" gives 12345, and an unparsable value gives
            // 0.
            values.put("date", (long) toDouble(weather.dt));
            putWeather(values, weather.weather);
            values.put("weather_temp", toDouble(weather.main.temp));
            values.put("weather_temp_min", toDouble(weather.main.temp_min));
            values.put("weather_temp_max", toDouble(weather.main.temp_max));
            values.put("weather_pressure", toDouble(weather.main.pressure));
            values.put("sea_level", toDouble(weather.main.sea_level));
            values.put("ground_level", toDouble(weather.main.grnd_level));
            values.put("humidity", toDouble(weather.main.humidity));
            values.put("wind_speed", toDouble(weather.wind.speed));
            values.put("wind_degree", toDouble(weather.wind.deg));
            db.insert("current_weather", null, values);

            // forecast.list must be non-null; one row is written per day, in list order.
            for (Forecast_DayInfo day : forecast.list) {
                values = new ContentValues();
                values.put("date", (long) toDouble(day.dt));
                values.put("temp_day", toDouble(day.temp.day));
                values.put("temp_night", toDouble(day.temp.night));
                values.put("temp_eve", toDouble(day.temp.eve));
                values.put("temp_morn", toDouble(day.temp.morn));
                values.put("temp_min", toDouble(day.temp.min));
                values.put("temp_max", toDouble(day.temp.max));
                values.put("pressure", toDouble(day.pressure));
                values.put("humidity", toDouble(day.humidity));
                values.put("speed", toDouble(day.speed));
                values.put("deg", toDouble(day.deg));
                values.put("clouds", toDouble(day.clouds));
                values.put("rain", toDouble(day.rain));
                putWeather(values, day.weather);
                db.insert("weather_forecast", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The first weather entry gives the title, description and icon. */
    private static void putWeather(ContentValues values, ArrayList<Weather_Weather> weather) {
        // With a null or empty list, the three weather columns are left out of the row and stay
        // NULL.
        if (weather != null && weather.size() > 0) {
            values.put("weather_title", weather.get(0).main);
            values.put("weather_desc", weather.get(0).description);
            values.put("weather_icon", weather.get(0).icon);
        }
    }
}
