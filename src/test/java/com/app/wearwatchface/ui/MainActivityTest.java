/*
 * Robolectric tests that start MainActivity against a local HTTP server serving stubs/data, with a
 * new server on a free port before each test and stopped after it. The start helper prepares the
 * database, clears the scheduler's alarm manager and points the credential URL at that server
 * before building the activity, so each test begins as a new install that reads only local files.
 * The tests cover the seeded watch face and its drawn preview, the magazine buttons following the
 * stored ads file as it changes, and recreation while the results and the tutorial are open. The
 * draw, copyOfData, leaveOut and tapAt helpers are shared by these tests, and ScreensTest reuses
 * start.
 */
package com.app.wearwatchface.ui;

import static com.app.wearwatchface.ui.ScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.RestClientHandler;
import com.app.wearwatchface.handler.TaskSchedulerHandler;
import com.app.wearwatchface.ui.fragments.FragmentEventResult;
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
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Path of the ads file relative to a data root; leaveOut edits this file inside a copied tree.
     */
    static final String ADS = "ads/marketing/data/app_assets/clockcraft/apps/_common/watchface/watchface_ads.xml";
    /**
     * The three buttons the tests expect to show or hide together as the stored magazine comes and
     * goes.
     */
    static final int[] MAGAZINE_BUTTONS = {R.id.btn_main_magazine_create, R.id.btn_main_magazine_library, R.id.btn_main_magazine_featured};

    /**
     * One test replaces this with a server on an edited copy, so tearDown always stops whichever
     * server is current.
     */
    HttpServer server;

    /** Starts the launcher on a new install, against the stand-in servers. */
    static ActivityController<MainActivity> start(HttpServer server) {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHandler.initDatabaseInstance(context);
        // Cleared so the static field keeps nothing from an earlier test's application.
        TaskSchedulerHandler.alarmManager = null;
        AppPreferenceManagerHandler.setCredentialRESTUrl(context, "http://127.0.0.1:" + server.getAddress().getPort() + "/credential/");
        // setup() drives the activity through create, start and resume, so it is resumed and laid
        // out when returned.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The view drawn into a bitmap of its size. */
    static Bitmap draw(View view) {
        // The view must already be laid out, because createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so tests never clash over a fixed one.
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
        // The exact corner colour can only be checked because native graphics mode really renders
        // the canvas.
        assertEquals(Color.rgb(59, 130, 196), face.getPixel(2, 2));
        // The row is taken from the height by integer arithmetic, multiplying first: a
        // 400-pixel-high bitmap gives 400*137/320 = 171.
        int title = face.getPixel(face.getWidth() / 2, face.getHeight() * 137 / 320);
        assertTrue(Color.red(title) > 60);
        assertNotNull(shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    /** A copy of stubs/data to change. */
    static Path copyOfData() throws IOException {
        Path from = Paths.get("stubs/data"), to = Files.createTempDirectory("data");
        // Files.walk also yields directories, so only regular files are copied, and
        // try-with-resources closes the walk's open directory handles.
        try (Stream<Path> files = Files.walk(from).filter(Files::isRegularFile)) {
            // The method reference is cast to Iterable so an enhanced for loop can consume the
            // stream.
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = to.resolve(from.relativize(file).toString());
                // Parent directories are made for each file, since the walk does not create them
                // in the target.
                Files.createDirectories(copy.getParent());
                Files.copy(file, copy);
            }
        }
        return to;
    }

    /** Leaves out of the copy's ads file what the pattern matches. */
    static void leaveOut(Path data, String pattern) throws IOException {
        Path ads = data.resolve(ADS);
        // (?s) lets . match newlines, and greedy .* runs from the first opening tag to the last
        // closing one; "<result.*</result>" therefore removes every result element and anything
        // between them.
        Files.write(ads, new String(Files.readAllBytes(ads), StandardCharsets.UTF_8).replaceAll("(?s)" + pattern, "").getBytes(StandardCharsets.UTF_8));
    }

    /** A finger's tap on the screen at the view's centre. */
    static void tapAt(MainActivity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The down and up events go through the decor view, so normal hit testing picks the
            // receiver, unlike performClick on the view itself.
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        // Runs the work the touch posted to the main looper before the test checks its effects.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void magazineButtonsFollowTheStoredMagazineAndItsEmptyResultsKeepTheirTouches() throws Exception {
        // The default server is swapped for one serving a copy whose ads file has no result
        // elements.
        server.stop(0);
        Path data = copyOfData();
        leaveOut(data, "<result.*</result>");
        server = StandInServer.start(data.toFile(), 0);
        final MainActivity activity = start(server).get();
        // The buttons appear only after the ads are loaded, so the test polls instead of checking
        // once.
        waitFor(() -> activity.findViewById(R.id.btn_main_magazine_create).getVisibility() == View.VISIBLE);
        for (int id : MAGAZINE_BUTTONS) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }

        activity.findViewById(R.id.btn_main_magazine_featured).performClick();
        activity.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        long watchface_id = DatabaseHandler.getDatabaseInstance(activity).getWatchFaceIdByModel("EFD25");
        // Sent as a real touch, so the assertion below fails if another view above the button
        // takes the touch.
        tapAt(activity, activity.findViewById(R.id.btn_fragment_watchface_setting_menu_updation_instantchange));
        assertTrue(AppPreferenceManagerHandler.getAutoUpdateStatusByWatchfaceID(activity, watchface_id));
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container_magzine_cover_fragment) instanceof FragmentEventResult);

        // The next day's ads file has no magazine.
        activity.getFragmentManager().popBackStackImmediate();
        leaveOut(data, "<magazine.*</magazine>");
        AppPreferenceManagerHandler.setLastWatchAdsUpdateDateTime(activity, "");
        // Fetches again from the same server, which now serves the file edited just above.
        RestClientHandler.fetchWatchAdInfo(activity);
        waitFor(() -> activity.findViewById(R.id.btn_main_magazine_create).getVisibility() == View.GONE);
        for (int id : MAGAZINE_BUTTONS) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        // Losing the magazine must leave the launcher's other buttons in place.
        for (int id : new int[]{R.id.btn_main_settings, R.id.btn_main_moredesigns, R.id.btn_main_howitworks}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void recreatedWithTheResultsAndATutorialOpenItStartsAgainAndTheTutorialShowsItsPages() throws Exception {
        ActivityController<MainActivity> controller = start(server);
        final MainActivity activity = controller.get();
        // Waits until the magazine is stored, since the featured button has nothing to open before
        // then.
        waitFor(() -> DatabaseHandler.getDatabaseInstance(activity).getWatchMagazineInfo(activity) != null);
        activity.findViewById(R.id.btn_main_magazine_featured).performClick();
        activity.getFragmentManager().executePendingTransactions();
        activity.findViewById(R.id.btn_main_howitworks).performClick();
        ShadowLooper.idleMainLooper();

        // recreate destroys this instance and builds a new one with its saved state; the results
        // fragment must not come back.
        MainActivity recreated = controller.recreate().get();
        assertNull(recreated.getFragmentManager().findFragmentById(R.id.container_magzine_cover_fragment));
        recreated.findViewById(R.id.btn_main_howitworks).performClick();
        ShadowLooper.idleMainLooper();
        // Page 0 of the tutorial pager must still get its image after recreation.
        ViewPager pager = recreated._DialogResources._tutorial_dialog_resources.pager_dialog_tutorial;
        assertNotNull(((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.img_tutorial_image).getBackground());
    }
}
