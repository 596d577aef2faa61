/*
 * Launches the main screen against a StandInServer over stubs/data and waits until the ads table
 * is filled. It then saves a PNG of the whole window under target/start and prints what the
 * database and the alarm manager hold. Next it connects one watch, taps the auto update toggle and
 * then the send control, and prints the first message that watch got. It runs as a JUnit method
 * under Robolectric with native graphics, so the window is drawn into a real bitmap.
 */
package com.app.wearwatchface.ui;

import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.model.WatchAdInfo;
import com.app.wearwatchface.model.Xml_Magazine;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import stubs.StandInServer;

/**
 * The start command of the README (not a test): runs the launcher against the stand-in servers,
 * writes target/start/screen.png and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void run() throws Exception {
        // Port 0 lets the system pick a free port; the finally block stops the server whatever
        // fails in between.
        HttpServer server = StandInServer.start(new File("stubs/data"), 0);
        try {
            MainActivity activity = MainActivityTest.start(server).get();
            // Waits for the ad download for up to 100 rounds, each running the main looper's
            // queued work and then sleeping 100 ms, which is about ten seconds at most. If no ad
            // arrives, the run still goes on and prints what there is.
            for (int k = 0; k < 100 && DatabaseHandler.getDatabaseInstance(activity).getAllWatchAdInfoCount() == 0; k++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = MainActivityTest.draw(screen);
            // mkdirs also creates a missing target folder and does nothing when the folder already
            // exists.
            new File("target/start").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/start/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen " + bitmap.getWidth() + "x" + bitmap.getHeight() + " written to target/start/screen.png");
            System.out.println("Watch faces in the showcase: " + DatabaseHandler.getDatabaseInstance(activity).getWatchFaceCount()
                    + " (EFD25 drawn live in its preview)");
            StringBuilder ads = new StringBuilder();
            for (WatchAdInfo ad : DatabaseHandler.getDatabaseInstance(activity).getAllWatchAdInfo()) {
                ads.append(" ").append(ad.name);
            }
            System.out.println("Ads fetched from the stand-in ads host:" + ads);
            Xml_Magazine magazine = DatabaseHandler.getDatabaseInstance(activity).getWatchMagazineInfo(activity);
            System.out.println("Magazine events: " + (magazine == null ? 0 : magazine.event_list.size()));
            // Prints true when Robolectric's shadow of the alarm manager holds any scheduled
            // alarm.
            System.out.println("Weather alarm set: " + (Shadows.shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm() != null));
            Node watch = new Node("standin", "Stand-in watch");
            // The send control can reach only the watches in this list, and this node keeps every
            // message it gets in received.
            Wearable.setConnectedNodes(watch);
            activity.findViewById(R.id.btn_fragment_watchface_setting_menu_updation_instantchange).performClick();
            activity.findViewById(R.id.container_fragment_watchface_setting_menu_updation_sendwear).performClick();
            // Polls for about one second at most without idling the looper; if nothing arrives,
            // "nothing" is printed.
            for (int k = 0; k < 100 && watch.received.isEmpty(); k++) {
                Thread.sleep(10);
            }
            System.out.println("Auto update turned off, then \"Send to watch\" tapped; the stand-in watch received: "
                    + (watch.received.isEmpty() ? "nothing" : watch.received.get(0)[0] + " " + watch.received.get(0)[1]));
        } finally {
            server.stop(0);
        }
    }
}
