package com.app.wearwatchface.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.TaskSchedulerHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    HttpServer server;

    /** Starts the launcher on a new install, against the stand-in servers. */
    static ActivityController<MainActivity> start(HttpServer server) {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHandler.initDatabaseInstance(context);
        TaskSchedulerHandler.alarmManager = null;
        AppPreferenceManagerHandler.setCredentialRESTUrl(context, "http://127.0.0.1:" + server.getAddress().getPort() + "/credential/");
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The view drawn into a bitmap of its size. */
    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/data"), 0);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void startSeedsShowsTheWatchFaceAndSchedulesTheWeather() {
        MainActivity activity = start(server).get();

        assertTrue(DatabaseHandler.getDatabaseInstance(activity).checkWatchFaceModelAlreadyExist("EFD25"));
        View preview = ((ViewGroup) activity.findViewById(R.id.container_watchface_showcase)).getChildAt(0);
        Bitmap face = draw(preview);
        assertEquals(Color.rgb(59, 130, 196), face.getPixel(2, 2));
        int title = face.getPixel(face.getWidth() / 2, face.getHeight() * 137 / 320);
        assertTrue(Color.red(title) > 60);
        assertNotNull(shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }
}
