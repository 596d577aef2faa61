/*
 * Robolectric tests of the REST handlers against a local HttpServer that StandInServer serves from
 * a data directory. Only the credential URL preference is set, so the ads, weather and location
 * addresses are learnt from the credential reply. Tests call the fetches directly or fire the
 * weather alarm, and poll the main looper when results are posted there. They then check stored
 * rows, URL preferences, the update broadcasts and the per-API request counters kept in
 * preferences.
 */
package com.app.wearwatchface.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.app.wearwatchface.database.Database;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.RestClientHandler;
import com.app.wearwatchface.handler.TaskSchedulerHandler;
import com.app.wearwatchface.handler.WeatherRestClientHandler;
import com.app.wearwatchface.model.Xml_Magazine;
import com.module.utilityfunctionlib.interfaces.HttpRequestResponseListener;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    Context context;
    Database db;
    HttpServer server;
    String base;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        DatabaseHandler.initDatabaseInstance(context);
        db = DatabaseHandler.getDatabaseInstance(context);
        // The static field outlives each test's application, so it is reset to null before the
        // scheduler runs.
        TaskSchedulerHandler.alarmManager = null;
        // Port 0 takes any free port, and the port actually bound is read back on the next line.
        server = StandInServer.start(new File("stubs/data"), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        AppPreferenceManagerHandler.setCredentialRESTUrl(context, base + "/credential/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Polls up to 100 times, 100 ms apart, so for about ten seconds. Each round runs queued
     * main-looper tasks so that results posted back to the main thread are delivered. The final
     * assertTrue fails the test if done never turns true.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int k = 0; k < 100 && !done.call(); k++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertTrue(done.call());
    }

    /** The kinds (1 weather, 2 watch ads) of the update broadcasts sent so far. */
    ArrayList<Integer> updates() {
        ArrayList<Integer> kinds = new ArrayList<Integer>();
        // Only ACTION_MAIN broadcasts are counted. Each one carries its kind under
        // KEY_BROADCAST_UPDATE_DATA, and 0 is recorded when the extra is missing.
        for (Intent intent : new ArrayList<Intent>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())) {
            if (Intent.ACTION_MAIN.equals(intent.getAction())) {
                kinds.add(intent.getIntExtra(KeysStringHandler.getInstance().KEY_BROADCAST_UPDATE_DATA, 0));
            }
        }
        return kinds;
    }

    @Test
    public void newInstallFetchesCredentialsThenAdsAndOnlyBroadcastsLaterThatDay() throws Exception {
        // No ads URL is stored yet, so the credentials are fetched first and then the ads; the
        // test waits for a kind-2 broadcast.
        RestClientHandler.fetchWatchAdInfo(context);
        waitFor(() -> updates().contains(2));

        assertEquals(base + "/ads", AppPreferenceManagerHandler.getWatchAppsAdsApiURL(context));
        assertEquals(3, db.getAllWatchAdInfoCount());
        // The stored innovative image URL begins with the ads base learnt from the credentials.
        assertEquals(base + "/ads/marketing/data/app_assets/clockcraft/apps/_common/watchface/images/orbit.png",
                db.getAllWatchAdInfo().get(0).list_innovative_ad.get(0).url);
        Xml_Magazine magazine = db.getWatchMagazineInfo(context);
        assertEquals("gold", magazine.event_list.get(0).frame_list.get(1).frame_file_name);
        assertEquals("Rui", magazine.event_result_list.get(0).winner_list.get(1).profile.name);

        // A second fetch on the same day adds only a second kind-2 broadcast. The counter reads
        // -1, the value that follows a success.
        RestClientHandler.fetchWatchAdInfo(context);
        assertEquals(Arrays.asList(2, 2), updates());
        assertEquals(-1, AppPreferenceManagerHandler.getTotalAdsApiHTTPRequestSend(context));
    }

    @Test
    public void weatherAlarmStoresTheWeatherOfTheCityTheIPLocationNames() throws Exception {
        // The scheduler is initialised, and then its next alarm's PendingIntent is sent by hand
        // instead of waiting for the alarm time.
        TaskSchedulerHandler.initWeatherUpdateScheduler(context);
        shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        // A log line under the receiver's tag marks that the receiver has run.
        waitFor(() -> !ShadowLog.getLogsForTag("WeatherUpdateReceiver").isEmpty());

        assertEquals("Lisbon", AppPreferenceManagerHandler.getLocationCityName(context));
        assertTrue(updates().contains(1));
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT j.weather_info_json, c.name, w.weather_title FROM weather_json j, weather_city c, current_weather w", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // weather_json holds the raw reply as JSON text whose WeatherInfo field is itself JSON
            // text, which is why it is parsed twice.
            assertEquals("Lisbon", new JSONObject(new JSONObject(c.getString(0)).getString("WeatherInfo")).getString("name"));
            assertEquals("Lisbon", c.getString(1));
            assertEquals("Clear", c.getString(2));
        }
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT weather_title FROM weather_forecast ORDER BY date", null)) {
            assertEquals(2, c.getCount());
        }
    }

    @Test
    public void sendsStopAtThreeUntilASuccessResetsTheCount() {
        // Against a path the server does not serve, one call leaves the credential counter at 3
        // and never runs the callback.
        AppPreferenceManagerHandler.setCredentialRESTUrl(context, base + "/gone/");
        RESTAccessFunction.getGCApiCredential(context, () -> fail());
        assertEquals(3, AppPreferenceManagerHandler.getTotalCredentialApiHTTPRequestSend(context));

        AppPreferenceManagerHandler.setCredentialRESTUrl(context, base + "/credential/");
        // With the counter already at 3, even a working URL is not asked, so no weather URL is
        // stored.
        RESTAccessFunction.getGCApiCredential(context, () -> fail());
        assertNull(AppPreferenceManagerHandler.getWeatherApiRESTUrl(context));

        // Lowering the counter to 2 allows one more send. Its success resets the counter to -1 and
        // stores the weather URL.
        AppPreferenceManagerHandler.setTotalCredentialApiHTTPRequestSend(context, 2);
        RESTAccessFunction.getGCApiCredential(context, () -> { });
        assertEquals(-1, AppPreferenceManagerHandler.getTotalCredentialApiHTTPRequestSend(context));
        assertEquals(base + "/weather/", AppPreferenceManagerHandler.getWeatherApiRESTUrl(context));

        // The one-element array lets the lambda count. All four lookups answer, so repeated
        // successes never hit the limit of three.
        int[] found = {0};
        for (int k = 0; k < 4; k++) {
            RESTAccessFunction.getCityFromIPLocationApi(context, city -> found[0]++);
        }
        assertEquals(4, found[0]);

        // The ads counter is at 3, so this call with a null listener sends nothing and the counter
        // stays at 3.
        AppPreferenceManagerHandler.setTotalAdsApiHTTPRequestSend(context, 3);
        RESTAccessFunction.fetchWatchAdInfo(context, null);
        assertEquals(3, AppPreferenceManagerHandler.getTotalAdsApiHTTPRequestSend(context));
    }

    @Test
    public void notFoundFromTheAdsOrWeatherHostFetchesCredentialsAgainAndRetries() {
        // Both stored URLs point at a path the server answers with not found, while the credential
        // URL still works.
        AppPreferenceManagerHandler.setWatchAppsAdsApiURL(context, base + "/gone");
        AppPreferenceManagerHandler.setWeatheApiRestURL(context, base + "/gone/");
        AppPreferenceManagerHandler.setLocationCityName(context, "Lisbon");

        String[] ads = {null};
        // The text body is captured here, and the assertion reads it straight after the call, so
        // the retry completes on this thread.
        RESTAccessFunction.fetchWatchAdInfo(context, new HttpRequestResponseListener() {
            public void onHttpResponceRecieveJson(int response_code, JSONObject response_in_json) { }

            public void onHttpResponceRecieve(int response_code, String response) {
                ads[0] = response;
            }

            public void onHttpResponceCode(int response_code) { }
        });
        assertTrue(ads[0].contains("<magazine"));
        // After the retry, the stored ads URL is the one from the new credential reply.
        assertEquals(base + "/ads", AppPreferenceManagerHandler.getWatchAppsAdsApiURL(context));

        boolean[] updated = {false};
        WeatherRestClientHandler.fetchWeatherDataByCity(context, () -> updated[0] = true);
        assertTrue(updated[0]);
        assertEquals(base + "/weather/", AppPreferenceManagerHandler.getWeatherApiRESTUrl(context));
    }

    @Test
    public void credentialsThatNameNoAddressEndTheFetchInsteadOfAskingAgain() throws Exception {
        File data = Files.createTempDirectory("stubs").toFile();
        new File(data, "credential").mkdir();
        // The second server serves only this file. Its single entry, CredentialID 9, names none of
        // the addresses the fetches below need.
        Files.write(new File(data, "credential/2.json").toPath(), "[{\"CredentialID\":9,\"CredentialInfo\":\"{base}/weather/img/\"}]".getBytes());
        HttpServer thumbnails_only = StandInServer.start(data, 0);
        AppPreferenceManagerHandler.setCredentialRESTUrl(context, "http://127.0.0.1:" + thumbnails_only.getAddress().getPort() + "/credential/");
        AppPreferenceManagerHandler.setLocationCityName(context, "Lisbon");
        // Each fetch finds no address, asks for credentials, and ends there; the failing callbacks
        // show that none of them goes on to answer.
        WeatherRestClientHandler.fetchWeatherDataByCity(context, () -> fail());
        RESTAccessFunction.fetchWatchAdInfo(context, null);
        RESTAccessFunction.getCityFromIPLocationApi(context, city -> fail());
        thumbnails_only.stop(0);

        // The counter ends at -1 and no weather URL was stored, so a reply without addresses stops
        // the fetch instead of starting a retry loop.
        assertEquals(-1, AppPreferenceManagerHandler.getTotalCredentialApiHTTPRequestSend(context));
        assertNull(AppPreferenceManagerHandler.getWeatherApiRESTUrl(context));
    }

    @Test
    public void credentialStatusZeroStoresNothing() throws Exception {
        // The server is started on an empty directory, so the credential request gets a reply with
        // nothing to store.
        HttpServer empty = StandInServer.start(Files.createTempDirectory("stubs").toFile(), 0);
        AppPreferenceManagerHandler.setCredentialRESTUrl(context, "http://127.0.0.1:" + empty.getAddress().getPort() + "/credential/");
        RESTAccessFunction.getGCApiCredential(context, () -> fail());
        empty.stop(0);

        assertEquals(-1, AppPreferenceManagerHandler.getTotalCredentialApiHTTPRequestSend(context));
        assertNull(AppPreferenceManagerHandler.getWeatherApiRESTUrl(context));
        assertNull(AppPreferenceManagerHandler.getIPLocationApiRESTUrl(context));
        assertNull(AppPreferenceManagerHandler.getWatchAppsAdsApiURL(context));
        // true is passed as the default, so a false reading shows that the call wrote the flag
        // explicitly.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean(AppPreferenceManagerHandler.KEY_REST_SERVICE_CALLING_STATUS, true));
    }
}
