/*
 * Drives the auto update panel that the launcher puts under the EFD25 face in the showcase, with a
 * StandInServer and one or two connected watches. Each test calls start(), which launches the
 * activity and finds the panel and its two controls. It then taps them and checks the stored auto
 * update flag, colours, toasts and the messages each Node received. Static state that a test
 * changes is put back in tearDown or in finally: the connected watches, ConfigApp's feedback list
 * and the look-and-feel styles.
 */
package com.app.wearwatchface.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.config.ConfigApp;
import com.app.wearwatchface.handler.AlertDialogHandler;
import com.app.wearwatchface.handler.AppLookAndFeelHandler;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.WearFeatureHandler;
import com.app.wearwatchface.interfaces.IDefaultDialogHandlingListener;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.model.AppButtonInfo;
import com.app.wearwatchface.model.AppLookAndFeel;
import com.app.wearwatchface.model.DialogButtonInfo;
import com.app.wearwatchface.resources.DialogResources_Default;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import stubs.StandInServer;

/** The auto update panel under the showcase's watch face, as the launcher builds it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateChangesPanelTest {

    /**
     * JUnit makes a new instance for each test, so these fields start fresh; watch is the only
     * connected watch unless a test replaces the list.
     */
    HttpServer server;
    Node watch = new Node("w1", "Watch one");
    MainActivity activity;
    int watchface_id;
    View panel, auto, send;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/data"), 0);
        Wearable.setConnectedNodes(watch);
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Clears the static node list so that connected watches do not carry over into the next
        // test.
        Wearable.setConnectedNodes();
    }

    void start() {
        activity = MainActivityTest.start(server).get();
        watchface_id = DatabaseHandler.getDatabaseInstance(activity).getWatchFaceIdByModel("EFD25");
        // The tag is TAG_MENUOPTIONS joined with the face id and "1" as text, so an id of 7 gives
        // a tag ending in "71". auto and send are then looked up inside this panel only.
        panel = activity.findViewById(R.id.container_watchface_showcase).findViewWithTag(KeysStringHandler.getInstance().TAG_MENUOPTIONS + watchface_id + "1");
        auto = panel.findViewById(R.id.btn_fragment_watchface_setting_menu_updation_instantchange);
        send = panel.findViewById(R.id.container_fragment_watchface_setting_menu_updation_sendwear);
    }

    /** Taps the view and lets a send under way end (the veil goes when it has). */
    void tap(View view) throws InterruptedException {
        view.performClick();
        waitForSend();
    }

    void waitForSend() throws InterruptedException {
        // Idling first runs what the click posted, so a send that shows the veil has already shown
        // it before the check. The loop then waits up to 500 × 10 ms, about five seconds, for the
        // veil to go, and it simply ends if the veil stays.
        ShadowLooper.idleMainLooper();
        for (int k = 0; k < 500 && activity.findViewById(R.id.view_block).getVisibility() == View.VISIBLE; k++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    static int color(View view) {
        // When the background is a state list, getCurrent gives the drawable for the view's
        // present state; the cast throws unless that drawable is a ColorDrawable.
        return ((ColorDrawable) view.getBackground().getCurrent()).getColor();
    }

    boolean autoUpdate() {
        return AppPreferenceManagerHandler.getAutoUpdateStatusByWatchfaceID(activity, watchface_id);
    }

    @Test
    public void autoUpdateButtonTurnsOffAndOnAndTurningOnSends() throws Exception {
        start();
        // A fresh start has auto update on and the send control disabled and grey.
        assertTrue(autoUpdate());
        assertFalse(send.isEnabled());
        assertEquals(Color.parseColor("#5E6B78"), color(send));

        // Turning auto update off sends nothing, but it enables the send control and colours it
        // blue.
        tap(auto);
        assertFalse(autoUpdate());
        assertEquals("Auto update is off", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.parseColor("#1B2A3A"), ((TextView) auto).getCurrentTextColor());
        assertEquals(Color.parseColor("#D9DEE4"), color(auto));
        assertTrue(send.isEnabled());
        assertEquals(Color.parseColor("#3B82C4"), color(send));
        assertEquals(0, watch.received.size());

        // Turning auto update back on sends the current setting once to the connected watch.
        tap(auto);
        assertTrue(autoUpdate());
        assertEquals(Color.WHITE, ((TextView) auto).getCurrentTextColor());
        assertEquals(Color.parseColor("#2E9E5B"), color(auto));
        assertFalse(send.isEnabled());
        assertEquals(1, watch.received.size());
        assertEquals("Setting sent to your watch", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendControlSendsToEachWatchSaysWhenNoneOrOneFailsAndRefusesALockedItem() throws Exception {
        Node second = new Node("w2", "Watch two");
        Wearable.setConnectedNodes(watch, second);
        start();
        // Auto update must be off before the send control is enabled.
        tap(auto);
        // The count is taken after the toggle, so only the toasts from the send below are
        // compared.
        int toasts = ShadowToast.shownToastCount();

        tap(send);
        for (Node node : new Node[] {watch, second}) {
            assertEquals(1, node.received.size());
            assertEquals("/watchface_setting", node.received.get(0)[0]);
            JSONObject setting = new JSONObject(node.received.get(0)[1]);
            assertEquals("EFD25", setting.getString("model"));
            // The JSON holds the model name and a setting array whose theme entry for
            // menu_config_id 100 carries its stored detail.
            assertTrue(setting.getJSONArray("setting").toString().contains("{\"menu_config_id\":100,\"detail\":\"2::custom\"}"));
        }
        // Two watches give two more toasts, and the last one is the success text.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("Setting sent to your watch", ShadowToast.getTextOfLatestToast());

        // With one of two watches failing, the latest toast is the failure text, yet the reachable
        // watch still gets its copy and now holds two.
        second.reachable = false;
        tap(send);
        assertEquals("Could not send the setting to your watch", ShadowToast.getTextOfLatestToast());
        assertEquals(2, watch.received.size());

        Wearable.setConnectedNodes();
        tap(send);
        assertEquals("No watch is connected", ShadowToast.getTextOfLatestToast());

        Wearable.setConnectedNodes(watch);
        // A theme detail of 2::2_bold for menu_config_id 100 makes the send refuse. Nothing more
        // reaches the watch, and the veil is hidden again afterwards.
        DatabaseHandler.getDatabaseInstance(activity).getWritableDatabase().execSQL("UPDATE setting_theme SET theme_detail = ? WHERE menu_config_id = ?", new Object[] {"2::2_bold", 100});
        tap(send);
        assertEquals("This setting holds a locked item and cannot be sent", ShadowToast.getTextOfLatestToast());
        assertEquals(2, watch.received.size());
        assertEquals(View.GONE, activity.findViewById(R.id.view_block).getVisibility());
    }

    @Test
    public void settingChangeIsBroadcastAndSentOnlyWhileAutoUpdateIsOn() throws Exception {
        start();
        int setting_id = DatabaseHandler.getDatabaseInstance(activity).getWatchFaceSettingIDByWatchfaceID(watchface_id);
        // While auto update is on, a setting change both broadcasts and sends to the watch.
        WearFeatureHandler.onWatchSettingChange(activity, setting_id, watchface_id, activity._DialogResources, activity);
        waitForSend();
        assertEquals(1, watch.received.size());

        tap(auto);
        // With auto update off, the same change is still broadcast but not sent. The watch keeps
        // one message, and two broadcasts naming EFD25 are found below.
        WearFeatureHandler.onWatchSettingChange(activity, setting_id, watchface_id, activity._DialogResources, activity);
        waitForSend();
        assertEquals(1, watch.received.size());
        int broadcasts = 0;
        // Robolectric's shadow application keeps every broadcast sent, and only those with the
        // watch face setting action are counted.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_WATCHFACE_SETTING.equals(intent.getAction())) {
                assertEquals("EFD25", intent.getStringExtra(KeysStringHandler.getInstance().KEY_BROADCAST_UPDATE_WATCHFACE_SETTING_MODELNAME));
                broadcasts++;
            }
        }
        assertEquals(2, broadcasts);
    }

    /** Configures the force-on-auto-update feedback and spends its counter; returns the type it replaced. */
    static int spendForceFeedbackCounter() {
        // ConfigApp's array is static and shared by all tests, so each caller puts the returned
        // type back in a finally block.
        int type = ConfigApp.LIST_FEEDBACK_DIALOG_TYPE[0];
        ConfigApp.LIST_FEEDBACK_DIALOG_TYPE[0] = KeysInteger.KEY_FEEDBACK_DIALOG_TYPE_FORCE_ON_AUTOUPDATE;
        // commit writes synchronously, so an activity started after this call already sees the
        // counter at 0 and the success flag set.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(AppPreferenceManagerHandler.KEY_SUCCESSFULLY_RUN_WATCHFACE_STATUS, true)
                .putInt(AppPreferenceManagerHandler.KEY_FORCE_FEEDBACK_COUNTER, 0).commit();
        return type;
    }

    @Test
    public void spentForceFeedbackCounterPutsTheRatingDialogBeforeAutoUpdate() throws Exception {
        int type = spendForceFeedbackCounter();
        try {
            start();
            TextView notice = (TextView) panel.findViewById(R.id.txt_updation_sendwear_force_feedback_info);
            // With the counter spent, the panel shows the notice and the lock, and auto update
            // reads as off.
            assertEquals(View.VISIBLE, notice.getVisibility());
            assertTrue(notice.getText().toString().startsWith("Auto update locks after 0 more"));
            assertEquals(View.VISIBLE, panel.findViewById(R.id.img_auto_update_lock).getVisibility());
            assertFalse(autoUpdate());

            // This is a plain click rather than tap(): the dialog keeps the veil up, so
            // waitForSend would spin for its full five seconds.
            auto.performClick();
            DialogResources_Default dialog = activity._DialogResources._default_dialog_1_resources;
            assertEquals(View.VISIBLE, dialog.full_container_dialog_default_include.getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.view_block).getVisibility());
            assertEquals(activity.getString(R.string.txt_dialog_force_feedback_message), dialog.txt_dialog_default_message.getText().toString());
            assertFalse(autoUpdate());

            // The first dialog button opens the store page for the app's package, records that
            // feedback was given and closes both the dialog and the veil.
            dialog.btn_dialog_default[0].performClick();
            Intent market = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertTrue(market.getDataString().endsWith("?id=com.app.wearwatchface"));
            assertTrue(AppPreferenceManagerHandler.getFeedbackStatus(activity));
            assertEquals(View.GONE, dialog.full_container_dialog_default_include.getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.view_block).getVisibility());

            // Once feedback has been given, the toggle turns auto update on and sends the setting.
            tap(auto);
            assertTrue(autoUpdate());
            assertEquals(1, watch.received.size());
        } finally {
            ConfigApp.LIST_FEEDBACK_DIALOG_TYPE[0] = type;
        }
    }

    @Test
    public void panelWithoutTheSendAndChoiceButtonStylesStillShowsTheSpentCounterLock() {
        // The look-and-feel object is changed in place, so the two original styles are saved here
        // and restored in finally.
        AppLookAndFeel look = AppLookAndFeelHandler.getAppLookAndFeelInstance(RuntimeEnvironment.getApplication());
        AppButtonInfo send_style = look.btn_send_to_wear, choice_style = look.btn_choice;
        look.btn_send_to_wear = null;
        look.btn_choice = null;
        int type = spendForceFeedbackCounter();
        try {
            start();
            assertEquals(View.VISIBLE, panel.findViewById(R.id.img_auto_update_lock).getVisibility());
            // Without these two styles the lock still shows, but auto update reads as on, unlike
            // the panel that has them.
            assertTrue(autoUpdate());
        } finally {
            look.btn_send_to_wear = send_style;
            look.btn_choice = choice_style;
            ConfigApp.LIST_FEEDBACK_DIALOG_TYPE[0] = type;
        }
    }

    @Test
    public void noCaptionCopyDialogReportsItsSecondButtonAndCloses() throws Exception {
        start();
        // A one-element array lets the anonymous listener record the action it got; the value
        // stays -1 if the second button never reports.
        final int[] copy = {-1};
        DialogResources_Default dialog = activity._DialogResources._default_dialog_1_resources;
        AlertDialogHandler.showNoCaptionCopyDialog(activity, dialog, activity, new IDefaultDialogHandlingListener() {
            public void onDefaultDialogButtonClick_1(int action, View dialog_container) {
            }

            public void onDefaultDialogButtonClick_2(int action, View dialog_container) {
                copy[0] = action;
            }

            public void onDefaultDialogButtonClick_3(int action, View dialog_container) {
            }

            public void currentDialogButtonInfo(ArrayList<DialogButtonInfo> dialogButtonInfo) {
            }
        });
        assertEquals("Copy the caption first, then share your magazine.", dialog.txt_dialog_default_message.getText().toString());
        assertEquals("Copy caption", dialog.btn_dialog_default[1].getText().toString());
        assertEquals(View.GONE, dialog.btn_dialog_default[2].getVisibility());

        // Clicking the second button passes ACTION_COPY_CAPTION to the listener and closes both
        // the dialog and the veil.
        dialog.btn_dialog_default[1].performClick();
        assertEquals(AlertDialogHandler.ACTION_COPY_CAPTION, copy[0]);
        assertEquals(View.GONE, dialog.full_container_dialog_default_include.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_block).getVisibility());
    }
}
