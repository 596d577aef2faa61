/*
 * Robolectric UI tests of the magazine screens opened from MainActivity's buttons, run with native
 * graphics so that pixels and bitmap sizes can be checked. setUp starts the activity against a
 * local HttpServer from StandInServer and waits until the magazine data is stored. Each test then
 * clicks through with click, which flushes the main looper and pending fragment transactions so
 * the next screen is in place before asserting. The cases cover the frame pages of the create
 * dialog, the caption, copy lock and social buttons of the share screen, the library's bio and ad,
 * and the featured winner pages.
 */
package com.app.wearwatchface.ui;

import static com.app.wearwatchface.ui.ScreensTest.shows;
import static com.app.wearwatchface.ui.ScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.FragmentRedirectHandler;
import com.app.wearwatchface.resources.DialogResources_Tutorial;
import com.app.wearwatchface.ui.fragments.FragmentShareMagzine;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import stubs.StandInServer;

/** The magazine screens that the launcher's buttons open, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagazineTest {

    HttpServer server;
    MainActivity activity;
    DialogResources_Tutorial frames;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/data"), 0);
        // frames holds the tutorial dialog's views, which the create button uses to page through
        // the open event's frames.
        activity = MainActivityTest.start(server).get();
        frames = activity._DialogResources._tutorial_dialog_resources;
        // Every test needs stored magazine info, so setUp blocks until the first fetch has written
        // it.
        waitFor(() -> DatabaseHandler.getDatabaseInstance(activity).getWatchMagazineInfo(activity) != null);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    void click(View view) {
        // Idle, execute, then idle again: the click may post work that commits a fragment, and the
        // commit may in turn post more work.
        view.performClick();
        ShadowLooper.idleMainLooper();
        activity.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
    }

    Fragment shown() {
        // Each magazine screen is placed in container_magzine_cover_fragment, so this returns
        // whichever one is current.
        return activity.getFragmentManager().findFragmentById(R.id.container_magzine_cover_fragment);
    }

    View shownView(int id) {
        return shown().getView().findViewById(id);
    }

    View page(int position) {
        // The page's fragment is taken from the adapter, so its view can be reached without
        // scrolling the pager to it.
        return ((android.support.v4.app.Fragment) frames.pager_dialog_tutorial.getAdapter().instantiateItem(frames.pager_dialog_tutorial, position)).getView();
    }

    /** Create, then the frame dialog's button: the share screen. */
    void openShare() {
        click(activity.findViewById(R.id.btn_main_magazine_create));
        click(frames.btn_dialog_tutorial);
    }

    @Test
    public void createShowsTheOpenEventsFramesAndItsButtonSharesTheChosenCover() {
        click(activity.findViewById(R.id.btn_main_magazine_create));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.include_dialog_tutorial).getVisibility());
        // Two pages, one for each frame of the event.
        assertEquals(2, frames.pager_dialog_tutorial.getAdapter().getCount());
        View cover = page(0);
        // A pixel value of 0 at (1, 1) means the first frame's background is fully transparent
        // there.
        assertEquals(0, ScreensTest.pixel(cover.findViewById(R.id.img_framemagazine_frame).getBackground(), 1, 1));
        assertEquals("GENISYS\nWatch face", ((TextView) cover.findViewById(R.id.txt_magazine_frame_watchface_name)).getText().toString());
        // The run of spaces between model and type is part of the expected text.
        assertEquals("EFD-25          Digital", ((TextView) cover.findViewById(R.id.txt_magazine_frame_watchface_model)).getText().toString());

        click(frames.btn_dialog_tutorial);
        assertTrue(shown() instanceof FragmentShareMagzine);
        BitmapDrawable shared = (BitmapDrawable) ((ImageView) shownView(R.id.img_user_magazine)).getDrawable();
        // The shared bitmap is as wide as the cover page, so the share screen receives a capture
        // of the chosen frame page.
        assertEquals(cover.getWidth(), shared.getBitmap().getWidth());
    }

    @Test
    public void shareNeedsTheCopiedCaptionOfTheEventShown() {
        openShare();
        String caption = ((TextView) shownView(R.integer.txt_magazine_how_to_share_step2_caption)).getText().toString();
        assertTrue(caption.contains(" #summerlight #clockcraft #clockcraftcontest"));
        assertTrue(caption.contains("\nDownload: http://tinyurl.com/clockcraft"));
        assertEquals("SUMMER LIGHT", ((TextView) shownView(R.integer.txt_magazine_how_to_share_magazine_event_name)).getText().toString());

        // Back at the first event without a copy: still locked.
        ViewPager events = (ViewPager) shownView(R.id.pager_howtoshare_magzine_howtoshare);
        // Paging to the second event and back must not unlock the first, because no copy has been
        // made yet.
        events.setCurrentItem(1);
        events.setCurrentItem(0);
        View facebook = shownView(R.integer.featured_magzine_socialmedia_facebook);
        // While locked, a social button opens the default dialog, and its second button copies the
        // caption and shows a toast.
        click(facebook);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.include_dialog_default).getVisibility());
        click(activity.findViewById(R.id.btn_dialog_default_2));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(caption, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Caption copied", ShadowToast.getTextOfLatestToast());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.facebook.katana";
        // Once the package is installed in the shadow package manager, the same button shares
        // through it. The chooser wraps the real intent in EXTRA_INTENT.
        shadowOf(activity.getPackageManager()).installPackage(installed);
        click(facebook);
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.facebook.katana", sent.getPackage());
        assertEquals(caption, sent.getStringExtra(Intent.EXTRA_TEXT));
        // This app is not installed, so its button opens the store page for it instead.
        click(shownView(R.integer.featured_magzine_socialmedia_twitter));
        assertEquals("https://play.google.com/store/apps/details?id=com.twitter.android", shadowOf(activity).getNextStartedActivity().getDataString());

        events.setCurrentItem(1);
        // The second event has its own caption. Hiding the dialog and clicking again shows it once
        // more, so a copy for one event does not unlock another.
        assertTrue(((TextView) shownView(R.integer.txt_magazine_how_to_share_step2_caption)).getText().toString().contains("#springwalk"));
        activity.findViewById(R.id.include_dialog_default).setVisibility(View.GONE);
        click(facebook);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.include_dialog_default).getVisibility());
    }

    @Test
    public void shareWithoutAnImageSharesTheCopiedCaptionAlone() {
        // The share screen is opened directly with a null image, skipping the create flow.
        FragmentRedirectHandler.onMagazineShareFragment(activity, activity._DialogResources, activity, null, DatabaseHandler.getDatabaseInstance(activity).getWatchFaceIdByModel("EFD25"));
        activity.getFragmentManager().executePendingTransactions();
        ArrayList<View> other = new ArrayList<View>();
        shown().getView().findViewsWithText(other, activity.getString(R.string.txt_magazine_other_share), View.FIND_VIEWS_WITH_TEXT);
        // The first click opens the copy dialog, the dialog's second button copies the caption,
        // and the second click shares.
        click(other.get(0));
        click(activity.findViewById(R.id.btn_dialog_default_2));
        click(other.get(0));

        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(((TextView) shownView(R.integer.txt_magazine_how_to_share_step2_caption)).getText().toString(), sent.getStringExtra(Intent.EXTRA_TEXT));
        // No image was given, so EXTRA_STREAM is null and only the caption goes out.
        assertNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void libraryBuildsTheBioTheInnovativeAdWithItsDownloadAndTheFooter() {
        click(activity.findViewById(R.id.btn_main_magazine_library));

        View bio = shownView(R.integer.full_container_featured_magzine_bio_id);
        assertTrue(bio.findViewById(R.integer.full_container_featured_magzine_bio_profile_id) != null);
        // The first child of the bio info container is the winner's name.
        TextView name = (TextView) ((ViewGroup) shownView(R.integer.container_featured_magzine_bio_info_id)).getChildAt(0);
        assertEquals("Ana", name.getText().toString());
        assertTrue(shownView(R.integer.container_featured_magzine_id) != null);

        ArrayList<View> download = new ArrayList<View>();
        shown().getView().findViewsWithText(download, "Download", View.FIND_VIEWS_WITH_TEXT);
        ViewGroup box = (ViewGroup) download.get(0).getParent();
        // The Download button's parent has the innovative ad image as its first child, which ties
        // the button to that ad.
        assertEquals(R.integer.featured_magzine_watchinfo_innovativead, box.getChildAt(0).getId());
        click(download.get(0));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.orbit", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void featuredShowsAPageForEachWinnerWithItsAdFromTheMagazineHost() throws Exception {
        click(activity.findViewById(R.id.btn_main_magazine_featured));

        // One page for each of the two winners in the stored result.
        ViewPager pager = (ViewPager) shownView(R.id.pager_event_result);
        assertEquals(2, pager.getAdapter().getCount());
        int[] colours = {Color.rgb(90, 90, 90), Color.rgb(150, 150, 150)};
        for (int k = 0; k < 2; k++) {
            // Each page's ad image arrives from the magazine host after the page is built, so
            // waitFor polls until it shows that page's colour.
            final ImageView ad = (ImageView) ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, k)).getView().findViewById(R.id.img_paging_item_image);
            final int colour = colours[k];
            waitFor(() -> shows(ad.getDrawable(), colour));
        }
    }
}
