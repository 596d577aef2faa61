/*
 * Robolectric tests of the screens opened by the launcher's buttons and of the tutorial dialog's
 * uses, all against a local HTTP server serving stubs/data. setUp builds the activity through
 * MainActivityTest.start and waits until the magazine is stored, so every test begins with ads and
 * magazine already in the database. waitFor polls the main looper for results from background
 * loads, pixel and shows compare drawn colours, click, tapped and back stand in for the user's
 * input, and page and image reach the tutorial pager's page views. The tests check billboard
 * rotation and pausing, an empty ad list, the more-designs list and its broadcast updates, the
 * tutorial's pages and paging dots, remote tutorial pages, and magazine frames for both clock
 * shapes.
 */
package com.app.wearwatchface.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.config.ConfigAds;
import com.app.wearwatchface.database.Database;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.WearTutorialHandler;
import com.app.wearwatchface.helper.BroadCastSender;
import com.app.wearwatchface.model.TutorialInfo;
import com.app.wearwatchface.model.Xml_Frame;
import com.app.wearwatchface.resources.DialogResources_Tutorial;
import com.app.wearwatchface.ui.fragments.FragmentMoreDesignList;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubs.StandInServer;

/** The screens that the launcher's buttons open, and the tutorial dialog, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    /**
     * Prefix of every market URL the billboard and install buttons open; each test appends the
     * ad's package.
     */
    static final String MARKET = "https://play.google.com/store/apps/details?id=";
    /**
     * Colours expected in the images served from the images folder; shows compares against them
     * with a tolerance.
     */
    static final int ORBIT = Color.rgb(40, 90, 200), COMET = Color.rgb(200, 60, 40), GOLD = Color.rgb(212, 175, 55);

    HttpServer server;
    String images;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    Database db;
    DialogResources_Tutorial dialog;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/data"), 0);
        // Base URL of the server's images folder, built from the port the server actually bound.
        images = "http://127.0.0.1:" + server.getAddress().getPort() + "/ads/marketing/data/app_assets/clockcraft/apps/_common/watchface/images/";
        controller = MainActivityTest.start(server);
        activity = controller.get();
        db = DatabaseHandler.getDatabaseInstance(activity);
        // The tutorial dialog's views, used by the tutorial and frame tests.
        dialog = activity._DialogResources._tutorial_dialog_resources;
        waitFor(() -> db.getWatchMagazineInfo(activity) != null);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Runs main-looper tasks before each check, so results posted by background loads are
     * delivered; it tries 100 times 100 ms apart, about ten seconds of real time, then fails the
     * test.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int k = 0; k < 100; k++) {
            ShadowLooper.idleMainLooper();
            // Checked right after idling, so a condition that is already true returns without
            // sleeping.
            if (done.call()) {
                return;
            }
            Thread.sleep(100);
        }
        fail();
    }

    /** Whether the drawable shows the colour, near enough for an image decoded in 16 bits. */
    static boolean shows(Drawable drawable, int colour) {
        // Samples the centre of the 64-by-64 drawing.
        int shown = pixel(drawable, 32, 32);
        // The sum of absolute channel differences must stay under 16, and alpha is ignored: a
        // drawn (42, 88, 203) against ORBIT's (40, 90, 200) gives 2 + 2 + 3 = 7, which passes.
        return Math.abs(Color.red(shown) - Color.red(colour)) + Math.abs(Color.green(shown) - Color.green(colour)) + Math.abs(Color.blue(shown) - Color.blue(colour)) < 16;
    }

    /** The colour at (x, y) of the drawable drawn at 64 by 64; a cross-fade counts as its end. */
    static int pixel(Drawable drawable, int x, int y) {
        if (drawable instanceof TransitionDrawable) {
            // Layer 1 is where the cross-fade ends, so the check does not depend on how far the
            // fade has run.
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // Bounds must be set, because a drawable draws only inside its bounds.
        drawable.setBounds(0, 0, 64, 64);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    String tapped(View view) {
        view.performClick();
        // getNextStartedActivity takes the intent off the queue, so each call reports one new
        // start, the one this click caused.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /** What the back key does; Robolectric's own onBackPressed only finishes the activity. */
    void back() {
        activity.getFragmentManager().popBackStackImmediate();
    }

    View page(int position) {
        // The page is asked for through the adapter; getView is null until the fragment's view
        // exists.
        return ((Fragment) dialog.pager_dialog_tutorial.getAdapter().instantiateItem(dialog.pager_dialog_tutorial, position)).getView();
    }

    ImageView image(int id, int position) {
        return (ImageView) page(position).findViewById(id);
    }

    @Test
    public void settingsRotatesTheBillboardAfterEachLoadOpensTheAdShownAndStopsOnPause() throws Exception {
        click(R.id.btn_main_settings);
        final ImageView billboard = (ImageView) activity.findViewById(R.id.img_fragment_app_setting_menu_shop_billboard);
        // Records which of the two stored ads the billboard shows first.
        final String first = tapped(billboard);
        // Paused while its image loads: the load, when done, must not start the rotation again.
        controller.pause();
        // Sleeps in real time so the background image load can finish while the activity is
        // paused.
        Thread.sleep(1000);
        // Advances the looper clock by ten intervals, with the interval in seconds; the tapped ad
        // must not change.
        ShadowLooper.idleMainLooper(10 * ConfigAds.billboard_change_interval, TimeUnit.SECONDS);
        assertEquals(first, tapped(billboard));

        controller.resume();
        // The ad after the first is whichever of the two the first is not.
        final int next = first.equals(MARKET + "com.example.orbit") ? COMET : ORBIT;
        waitFor(() -> shows(billboard.getDrawable(), next));
        assertEquals(MARKET + (next == ORBIT ? "com.example.orbit" : "com.example.comet"), tapped(billboard));
        // One millisecond short of a full interval the image must not have changed yet.
        ShadowLooper.idleMainLooper(ConfigAds.billboard_change_interval * 1000 - 1, TimeUnit.MILLISECONDS);
        assertTrue(shows(billboard.getDrawable(), next));
        // The final millisecond completes the interval and starts the change back to the first ad.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        waitFor(() -> shows(billboard.getDrawable(), next == ORBIT ? COMET : ORBIT));
        assertEquals(first, tapped(billboard));

        // After a pause the rotation must stay stopped, however much looper time passes.
        controller.pause();
        ShadowLooper.idleMainLooper(10 * ConfigAds.billboard_change_interval, TimeUnit.SECONDS);
        assertEquals(first, tapped(billboard));
    }

    /** An ads file of one billboard ad for each name, in that order. */
    String billboardAds(String... names) {
        // Names are put into the XML as they are, so they must hold no quote or ampersand;
        // billboardAds("orbit") gives one rank-1 ad for com.example.orbit whose billboard is
        // images + "orbit.png".
        StringBuilder ads = new StringBuilder("<watchface_ads>");
        for (int k = 0; k < names.length; k++) {
            ads.append("<ad rank=\"" + (k + 1) + "\" name=\"" + names[k] + "\" package=\"com.example." + names[k] + "\" billboard=\"true\"><billboard url=\"" + images + names[k] + ".png\"/></ad>");
        }
        return ads.append("</watchface_ads>").toString();
    }

    @Test
    public void settingsStartsAgainAtTheFirstBillboardWhenTheStoredAdsHaveFewer() throws Exception {
        DatabaseHandler.addWatchAdToDB(activity, billboardAds("orbit", "comet", "nova"));
        click(R.id.btn_main_settings);
        final ImageView billboard = (ImageView) activity.findViewById(R.id.img_fragment_app_setting_menu_shop_billboard);
        // Left while the second shows: the kept position is then the third.
        if (tapped(billboard).equals(MARKET + "com.example.orbit")) {
            waitFor(() -> shows(billboard.getDrawable(), ORBIT));
            ShadowLooper.idleMainLooper(ConfigAds.billboard_change_interval, TimeUnit.SECONDS);
        }
        waitFor(() -> shows(billboard.getDrawable(), COMET));
        back();

        // With two ads the kept position, the third, no longer exists, so the billboard must start
        // again at orbit.
        DatabaseHandler.addWatchAdToDB(activity, billboardAds("orbit", "comet"));
        click(R.id.btn_main_settings);
        final ImageView shown = (ImageView) activity.findViewById(R.id.img_fragment_app_setting_menu_shop_billboard);
        waitFor(() -> shows(shown.getDrawable(), ORBIT));
        ShadowLooper.idleMainLooper(ConfigAds.billboard_change_interval, TimeUnit.SECONDS);
        waitFor(() -> shows(shown.getDrawable(), COMET));
    }

    @Test
    public void withoutAdsTheBillboardHidesAndMoreDesignsSaysThereAreNone() {
        db.deleteAllWatchfaceAdInfo();
        click(R.id.btn_main_settings);
        assertEquals(View.GONE, activity.findViewById(R.id.container_fragment_app_setting_menu_shop_billboard).getVisibility());
        // Pausing and resuming must not bring back the billboard when there are no ads.
        controller.pause().resume();
        assertEquals(View.GONE, activity.findViewById(R.id.container_fragment_app_setting_menu_shop_billboard).getVisibility());

        back();
        click(R.id.btn_main_moredesigns);
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.container_fragment_moredesign)).getChildCount());
        // An empty list also shows a toast saying there are no designs.
        assertEquals(activity.getString(R.string.txt_not_have_moredesigns), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreDesignsListsTheAdsOpensTheirMarketPageAndShowsNewAdsWhileShown() {
        click(R.id.btn_main_moredesigns);
        LinearLayout list = (LinearLayout) activity.findViewById(R.id.container_fragment_moredesign);
        // The three ads in the stubs' ads file, in rank order.
        assertEquals(3, list.getChildCount());
        assertEquals("Comet", ((TextView) list.getChildAt(1).findViewById(R.id.txt_moredesign_item_name)).getText().toString());
        assertEquals(MARKET + "com.example.comet", tapped(list.getChildAt(1).findViewById(R.id.btn_moredesign_item_install)));

        // An ad with a logo and no billboard, stored while the list is on screen.
        DatabaseHandler.addWatchAdToDB(activity, "<watchface_ads><ad rank=\"1\" name=\"Pulse\" package=\"com.example.pulse\" logo=\"" + images + "nova.png\"/></watchface_ads>");
        // The broadcast makes the shown list rebuild from the database, leaving just the one new
        // ad.
        BroadCastSender.broadCastWatchAdUpdate(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getChildCount());
        assertEquals(MARKET + "com.example.pulse", tapped(list.getChildAt(0).findViewById(R.id.btn_moredesign_item_install)));

        back();
        // Receiver class names starting with the fragment's name also cover its nested and
        // anonymous classes, so none may stay registered after back.
        for (ShadowApplication.Wrapper wrapper : shadowOf(activity.getApplication()).getRegisteredReceivers()) {
            assertTrue(!wrapper.getBroadcastReceiver().getClass().getName().startsWith(FragmentMoreDesignList.class.getName()));
        }
    }

    @Test
    public void howItWorksShowsTheAssetPagesWithPagingDotsAndClosesOnTheBackground() {
        click(R.id.btn_main_howitworks);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, dialog.full_container_dialog_tutorial_include.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_block).getVisibility());
        // The how-it-works dialog holds two pages taken from assets.
        assertEquals(2, dialog.pager_dialog_tutorial.getAdapter().getCount());
        assertEquals(Color.rgb(0, 150, 136), pixel(page(0).findViewById(R.id.img_tutorial_image).getBackground(), 32, 32));
        assertEquals(Color.rgb(255, 179, 0), pixel(page(1).findViewById(R.id.img_tutorial_image).getBackground(), 32, 32));

        LinearLayout dots = dialog.container_dialog_tutorial_paging_dots;
        // The colour of the first dot marks the selected page; after moving to page 1 the second
        // dot must take it.
        int selected = pixel(dots.getChildAt(0).getBackground(), 32, 32);
        assertNotEquals(selected, pixel(dots.getChildAt(1).getBackground(), 32, 32));
        dialog.pager_dialog_tutorial.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(selected, pixel(dots.getChildAt(1).getBackground(), 32, 32));
        assertNotEquals(selected, pixel(dots.getChildAt(0).getBackground(), 32, 32));

        // Tapping the background closes the dialog and hides the blocking view.
        dialog.view_dialog_tutorial_background.performClick();
        assertEquals(View.GONE, dialog.full_container_dialog_tutorial_include.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_block).getVisibility());
    }

    @Test
    public void otherTutorialLoadsRemotePagesAndItsButtonReportsThePageShown() throws Exception {
        ArrayList<TutorialInfo> pages = new ArrayList<TutorialInfo>();
        for (String name : new String[]{"orbit.png", "comet.png", "nova.png"}) {
            TutorialInfo info = new TutorialInfo();
            // Only the third page's address uses https.
            info.image_path = (name.equals("nova.png") ? images.replace("http:", "https:") : images) + name;
            pages.add(info);
        }
        // Holds the position and the page view the callback receives.
        final Object[] reported = new Object[2];
        WearTutorialHandler.renderOtherTutorial(activity, activity._DialogResources, pages, (position, page_view) -> {
            reported[0] = position;
            reported[1] = page_view;
        }, activity, false);
        waitFor(() -> shows(image(R.id.img_tutorial_image, 1).getDrawable(), COMET) && shows(image(R.id.img_tutorial_image, 0).getDrawable(), ORBIT));

        dialog.view_dialog_tutorial_background.performClick();
        // In this mode tapping the background leaves the dialog open.
        assertEquals(View.VISIBLE, dialog.full_container_dialog_tutorial_include.getVisibility());
        dialog.pager_dialog_tutorial.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        View shown = page(1);
        // A secure address loads too: its page shows the loading picture, not an asset.
        assertNotNull(image(R.id.img_tutorial_image, 2).getDrawable());
        dialog.btn_dialog_tutorial.performClick();
        // The button reports the page shown, 1, with that page's own view, then closes the dialog.
        assertEquals(1, reported[0]);
        assertSame(shown, reported[1]);
        assertEquals(View.GONE, dialog.full_container_dialog_tutorial_include.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_block).getVisibility());
    }

    @Test
    public void magazineFramesDrawTheDefaultFrameForTheClockShapeAndLoadTheRemoteOne() throws Exception {
        ArrayList<Xml_Frame> frames = db.getWatchMagazineInfo(activity).event_list.get(0).frame_list;
        // Runs once for each clock shape value, 1 and 2.
        for (int shape = 1; shape <= 2; shape++) {
            WearTutorialHandler.renderMagazineFrames(activity, activity._DialogResources, frames, (position, page_view) -> { }, activity, true, shape, db.getWatchFaceIdByModel("EFD25"));
            // Page 1's frame is the image loaded from the server; the wait ends when its gold
            // colour shows.
            waitFor(() -> shows(image(R.id.img_framemagazine_frame, 1).getDrawable(), GOLD));
            assertEquals(2, dialog.pager_dialog_tutorial.getAdapter().getCount());

            View page = page(0);
            // A ring leaves the corners clear, a square border does not; the thumbnails likewise.
            assertEquals(shape == 1 ? 0 : Color.rgb(245, 245, 245), pixel(page.findViewById(R.id.img_framemagazine_frame).getBackground(), 1, 1));
            // The centre of the default frame stays fully transparent for both shapes.
            assertEquals(0, pixel(page.findViewById(R.id.img_framemagazine_frame).getBackground(), 32, 32));
            assertEquals(shape == 1 ? 0 : Color.rgb(59, 130, 196), pixel(page.findViewById(R.id.img_magazine_frame_watch_preview).getBackground(), 1, 1));
            for (View each : new View[]{page, page(1)}) {
                // Both pages show the same watch face texts.
                assertEquals("GENISYS\nWatch face", ((TextView) each.findViewById(R.id.txt_magazine_frame_watchface_name)).getText().toString());
                assertEquals("EFD-25          Digital", ((TextView) each.findViewById(R.id.txt_magazine_frame_watchface_model)).getText().toString());
                assertEquals("Get this watch face from Clockcraft on Google Play", ((TextView) each.findViewById(R.id.txt_magazine_frame_watchface_url)).getText().toString());
            }
            // Closes the dialog so the next shape starts from a closed dialog.
            dialog.btn_dialog_tutorial.performClick();
        }
    }
}
