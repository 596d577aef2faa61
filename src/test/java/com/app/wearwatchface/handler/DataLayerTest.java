/*
 * Robolectric tests of the data layer reached through DatabaseHandler, WatchFaceSettingHandler and
 * RedirectHandler. Each test writes through a handler and reads the result back through Database
 * queries, raw SQL on its readable database, or default SharedPreferences. The cases cover seeding
 * watch faces from assets, storing an ads and magazine XML document, storing weather JSON, colour
 * theme fallbacks across linked menu configs, and the social and feedback redirects.
 */
package com.app.wearwatchface.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.app.wearwatchface.config.ConfigCompany;
import com.app.wearwatchface.database.Database;
import com.app.wearwatchface.model.BillboardAdInfo;
import com.app.wearwatchface.model.WatchAdInfo;
import com.app.wearwatchface.model.WatchFaceConfigInfo;
import com.app.wearwatchface.model.WatchfaceImageColorSetting;
import com.app.wearwatchface.model.Xml_Event;
import com.app.wearwatchface.model.Xml_Image;
import com.app.wearwatchface.model.Xml_ImageInfo;
import com.app.wearwatchface.model.Xml_Magazine;
import com.app.wearwatchface.model.Xml_MenuInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * The ranks 2, 1, 3 are written out of order, and the assertions below expect the ads back in
     * rank order. Only Orbit has an innovative element, and only Orbit and Nova are
     * billboard='true'. The magazine holds one event with two frames, of which only frame 2 has a
     * file, and one result with one winner.
     */
    static final String ADS = "<watchface_ads>"
            + "<ad rank='2' name='Orbit' package='com.example.orbit' billboard='true' tiny_download_url='http://t.example/orbit'>"
            + "<billboard url='http://127.0.0.1/b/orbit.png'/><innovative url='http://127.0.0.1/i/orbit.png'/></ad>"
            + "<ad rank='1' name='Comet' package='com.example.comet' billboard='false'><billboard url='http://127.0.0.1/b/comet.png'/></ad>"
            + "<ad rank='3' name='Nova' package='com.example.nova' billboard='true'><billboard url='http://127.0.0.1/b/nova.png'/></ad>"
            + "<magazine api_version='2' feature='true' badge='NEW'>"
            + "<event id='42' code='SUMMER' name='Summer' hashtag='#summer' rank='1'><frame id='1' default='true' name='Plain'/><frame id='2' name='Gold' file='gold'/></event>"
            + "<result event_id='42'><winner id='1' winner_id='7' watch_model='EFD25' position='1st' rank='1' name='Ana'/></result>"
            + "</magazine></watchface_ads>";

    Context context;
    Database db;

    @Before
    public void setUp() {
        // The database instance is initialised and then fetched, so db is the same object the
        // handler calls below write to.
        context = RuntimeEnvironment.getApplication();
        DatabaseHandler.initDatabaseInstance(context);
        db = DatabaseHandler.getDatabaseInstance(context);
    }

    @Test
    public void seedsTheAssetWatchFacesOnceWithTheirDefaults() {
        // The second call checks that seeding does not duplicate: the count must stay at one watch
        // face.
        DatabaseHandler.addDataToDB(context);
        DatabaseHandler.addDataToDB(context);

        assertEquals(1, db.getWatchFaceCount());
        // The lookup uses "EFD25" while the stored complete model reads "EFD-25", so the two are
        // held as separate fields.
        int watchface_id = db.getWatchFaceIdByModel("EFD25");
        assertEquals("EFD-25", db.getWatchFaceInfoByID(watchface_id).model_complete);
        int setting_id = db.getWatchFaceSettingIDByWatchfaceID(watchface_id);
        // The seeded defaults are reached through the watch face's setting id, not its watch face
        // id.
        assertTrue(WatchFaceSettingHandler.getWatchfaceCustomizationSettingDecisionListByConfigID(context, setting_id, 3).get(0).status);
        assertEquals("auto", WatchFaceSettingHandler.getWatchfaceCustomizationSettingChoiceByConfigID(context, setting_id, 301));
        WatchfaceImageColorSetting ambient = WatchFaceSettingHandler.getWatchfaceImageColorSettingByConfigID(context, setting_id, 100);
        assertEquals(2, ambient.type);
        assertEquals("custom", ambient.name);
    }

    @Test
    public void storesAdsAndMagazineAndKeepsAdsWhenAFileHasNone() {
        DatabaseHandler.addWatchAdToDB(context, ADS);

        ArrayList<WatchAdInfo> ads = db.getAllWatchAdInfo();
        assertEquals(3, db.getAllWatchAdInfoCount());
        // Comet is at index 0 because it has rank 1, even though Orbit comes first in ADS.
        assertEquals("Comet", ads.get(0).name);
        // Orbit is rank 2, so it sits at index 1, and it is the only ad with an innovative URL.
        assertEquals("http://127.0.0.1/i/orbit.png", ads.get(1).list_innovative_ad.get(0).url);
        ArrayList<BillboardAdInfo> billboards = db.getAllBillboardAdInfo(context);
        // Comet is billboard='false', which leaves two billboards, again ordered Orbit (2) before
        // Nova (3).
        assertEquals(2, billboards.size());
        assertEquals("com.example.orbit", billboards.get(0).packageID);
        assertEquals("http://127.0.0.1/b/nova.png", billboards.get(1).billboard_logo);

        Xml_Magazine magazine = db.getWatchMagazineInfo(context);
        Xml_Event event = magazine.event_list.get(0);
        assertEquals("#summer", event.event_hashtag);
        assertEquals(2, event.frame_list.size());
        assertTrue(event.frame_list.get(0).isDefault);
        // Frame 1 has no file attribute, so its file name stays null rather than becoming empty.
        assertNull(event.frame_list.get(0).frame_file_name);
        // Winners point at the event row's primary id, not at the XML id 42; looking that row up
        // gives 42 back.
        int event_primary_id = magazine.event_result_list.get(0).winner_list.get(0).event_primary_id;
        assertEquals(42, db.getMagazineEventInfoById(event_primary_id).event_id);
        assertEquals("Ana", magazine.event_result_list.get(0).winner_list.get(0).profile.name);

        // The magazine's api_version, feature and badge attributes go to default
        // SharedPreferences, together with an update flag and today's date in yyyy/MM/dd.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        assertEquals(2, preferences.getInt(AppPreferenceManagerHandler.KEY_MAGAZINE_API_VERSION, 0));
        assertTrue(preferences.getBoolean(AppPreferenceManagerHandler.KEY_MAGAZINE_FEATURE_AVAILABLE_STATUS, false));
        assertEquals("NEW", preferences.getString(AppPreferenceManagerHandler.KEY_MAGAZINE_BADGE, null));
        assertTrue(preferences.getBoolean(AppPreferenceManagerHandler.KEY_WATCHFACE_AD_UPDATE_STATUS, false));
        assertEquals(WatchfaceInformationProvider.getCurrentTimeStamp("yyyy/MM/dd"), AppPreferenceManagerHandler.getLastWatchAdsUpdateDateTime(context));

        // This document has a magazine but no ad elements, so the three stored ads stay while the
        // magazine api version moves to 3.
        DatabaseHandler.addWatchAdToDB(context, "<watchface_ads><magazine api_version='3'/></watchface_ads>");
        assertEquals(3, db.getAllWatchAdInfoCount());
        assertEquals(3, db.getWatchMagazineInfo(context).magazine_api_version);
    }

    @Test
    public void storesTheFirstParsedWeatherOnly() throws Exception {
        // org.json accepts single-quoted keys and strings, which keeps the fixtures readable.
        JSONObject current = new JSONObject("{'name':'Lisbon','dt':1700000000,'sys':{'country':'PT'},'coord':{'lat':38.7,'lon':-9.1},"
                + "'weather':[{'main':'Clear','description':'clear sky','icon':'01d'}],'main':{'temp':291.5,'humidity':60},'wind':{'speed':3.5,'deg':200}}");
        // The second forecast day has no min and an empty weather array, yet two forecast rows are
        // expected, so missing fields do not drop a day.
        JSONObject forecast = new JSONObject("{'list':[{'dt':1700086400,'temp':{'day':292,'min':285},'weather':[{'main':'Rain','description':'light rain','icon':'10d'}]},"
                + "{'dt':1700172800,'temp':{'day':290},'weather':[]}]}");

        DatabaseHandler.addWeatherDataToDB(context, current, forecast);
        // This later call carries only a city name, and the assertions below still find Lisbon:
        // the first stored weather is neither replaced nor added to.
        DatabaseHandler.addWeatherDataToDB(context, new JSONObject("{'name':'Porto'}"), new JSONObject("{}"));

        // The cross join gives exactly one row only when weather_city and current_weather each
        // hold one row.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT c.name, c.country, w.weather_title, w.weather_temp, w.wind_speed FROM weather_city c, current_weather w", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Lisbon", c.getString(0));
            assertEquals("PT", c.getString(1));
            assertEquals("Clear", c.getString(2));
            // 291.5 comes back exactly as sent, so the temperature is stored without any unit
            // conversion.
            assertEquals(291.5, c.getDouble(3), 0.001);
            assertEquals(3.5, c.getDouble(4), 0.001);
        }
        // Ordering by date puts dt 1700086400 before 1700172800, so the first row is the day with
        // a min and "Rain".
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT temp_day, temp_min, weather_title FROM weather_forecast ORDER BY date", null)) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals(292, c.getDouble(0), 0.001);
            assertEquals(285, c.getDouble(1), 0.001);
            assertEquals("Rain", c.getString(2));
        }
    }

    @Test
    public void themeFallsBackToTheFirstConnectedConfigAndMissingChoiceIsEmpty() {
        // An in-memory config: 500 has neither a theme nor a default image, 501 has the default
        // image bg_blue, and 502 links to 500 and 501 through its theme.
        WatchFaceConfigInfo info = new WatchFaceConfigInfo();
        info.model = "TEST1";
        info.menu_info = new Xml_MenuInfo();
        info.menu_info.image_list = new ArrayList<Xml_Image>();
        info.menu_info.image_list.add(image(500, null, null));
        info.menu_info.image_list.add(image(501, null, "bg_blue"));
        info.menu_info.image_list.add(image(502, "500,501", null));
        // insertWatchFace returns the new row id as a long, which is narrowed to int for the
        // setting lookup.
        int setting_id = db.getWatchFaceSettingIDByWatchfaceID((int) db.insertWatchFace(info));

        // 502 has no image of its own, and linked config 500 has none either, so the name comes
        // from 501, the first linked config that has a default.
        assertEquals("bg_blue", WatchFaceSettingHandler.getWatchfaceImageColorSettingByConfigID(context, setting_id, 502).name);
        // 500 has no image and no theme to fall back on, so the lookup gives null.
        assertNull(WatchFaceSettingHandler.getWatchfaceImageColorSettingByConfigID(context, setting_id, 500));
        // This menu has no config 301, and the missing choice reads as an empty string, not null.
        assertEquals("", WatchFaceSettingHandler.getWatchfaceCustomizationSettingChoiceByConfigID(context, setting_id, 301));
    }

    /**
     * theme is a comma-separated list of config ids or null. A non-null default_name adds exactly
     * one image, marked as the default.
     */
    static Xml_Image image(int config_id, String theme, String default_name) {
        Xml_Image image = new Xml_Image();
        image.menu_config_id = config_id;
        image.theme = theme;
        image.image_list = new ArrayList<Xml_ImageInfo>();
        if (default_name != null) {
            Xml_ImageInfo item = new Xml_ImageInfo();
            item.name = default_name;
            item.isDefault = true;
            image.image_list.add(item);
        }
        return image;
    }

    @Test
    public void redirectsSocialLinksAndFiveStarFeedback() {
        // setup() takes the activity through create, start and resume, so it can start activities.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        RedirectHandler.redirectTwitterSocialPage(activity);
        // getNextStartedActivity removes the intent it returns, so each assertion reads the intent
        // started by the call just before it.
        assertEquals(ConfigCompany.getCompany_Twitter(), Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
        RedirectHandler.redirectBrandWebsite(activity);
        assertEquals(ConfigCompany.getCompany_Web(), Shadows.shadowOf(activity).getNextStartedActivity().getDataString());

        // The feedback flag starts false and is set by the market redirect itself.
        assertFalse(AppPreferenceManagerHandler.getFeedbackStatus(activity));
        RedirectHandler.redirectForFiveStarFeedbackToMarketPage(activity);
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(AppPreferenceManagerHandler.getFeedbackStatus(activity));
    }
}
