/*
 * Builds the launcher screen. It sets the layout, then the dialogs, which need that layout, then
 * fills the database, which the id lookups that follow read from. For each watch face in the
 * showcase list, it adds a square live preview and an auto-update panel under it. It then
 * schedules the weather alarm, fetches the ads and wires the buttons that open the other screens,
 * each of which shares this activity's dialogs and block listener. Receivers come in matched
 * pairs: the builders' are registered in onStart and removed in onStop, the ad-update one in
 * onResume and onPause.
 */
package com.app.wearwatchface.ui;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.app.wearwatchface.R;
import com.app.wearwatchface.config.ConfigWatchFaceBuilder;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.FragmentRedirectHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.RestClientHandler;
import com.app.wearwatchface.handler.TaskSchedulerHandler;
import com.app.wearwatchface.handler.WearTutorialHandler;
import com.app.wearwatchface.handler.WearUIHandler;
import com.app.wearwatchface.helper.AppUtilsFunc;
import com.app.wearwatchface.helper.BroadCastSender;
import com.app.wearwatchface.helper.MagzineFragmentUtils;
import com.app.wearwatchface.helper.WatchFaceBuilder;
import com.app.wearwatchface.interfaces.ITutorialDialogButtonListener;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.resources.MenuResources_UpdateChanges;
import com.app.wearwatchface.resources.WatchShowCaseResources;
import com.app.wearwatchface.ui.fragments.FragmentAppSetting;
import com.app.wearwatchface.ui.fragments.FragmentMoreDesignList;

/**
 * The launcher: seeds the database, shows the watch face showcase, schedules the weather updates
 * and fetches the ads. While blocked, a veil over the screen takes every touch.
 */
public class MainActivity extends FragmentActivity implements IViewBlockListener {

	/**
	 * Vertical container that holds each preview followed by its update panel.
	 */
	LinearLayout container_watchface_showcase;

	/**
	 * Shared with every screen and panel opened from here, so they all use the same dialog views.
	 */
	public DialogResources _DialogResources;

	/**
	 * The receiver registered by the latest onResume, kept so that onPause can unregister that
	 * same instance.
	 */
	private BroadcastReceiver _recieverDataUpdate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Set before any handler below is called, so code that reads this static sees the current
		// activity.
		AppUtilsFunc.context = this;
		// Must follow setContentView, because DialogResources looks its views up in the activity's
		// content view.
		_DialogResources = new DialogResources(this);
		// Fills the database before getWatchFaceIdByModel reads it in the loop below.
		DatabaseHandler.addDataToDB(this);

		container_watchface_showcase = (LinearLayout) findViewById(R.id.container_watchface_showcase);
		// One side length, used for both the width and the height of every preview, so each
		// preview is square.
		int side = WearUIHandler.getCanvasSide(this);
		for (WatchFaceBuilder builder : ConfigWatchFaceBuilder.getWatchFaceShowCaseList(this)) {
			// Initialised before its preview view exists, so the first onDraw already finds a
			// ready builder.
			builder.initBuilder(this);
			container_watchface_showcase.addView(new WatchFacePreview(this, builder), new LinearLayout.LayoutParams(side, side));
			// Its auto update panel, under it; the model is the builder's class name up to "_".
			new MenuResources_UpdateChanges(new WatchShowCaseResources(this, container_watchface_showcase, _DialogResources, this), container_watchface_showcase,
					DatabaseHandler.getDatabaseInstance(this).getWatchFaceIdByModel(builder.getClass().getSimpleName().split("_")[0]));
		}

		// Schedules the alarm that fires WeatherUpdateReceiver, which looks up the city and
		// fetches its weather.
		TaskSchedulerHandler.initWeatherUpdateScheduler(this);
		RestClientHandler.fetchWatchAdInfo(this);
		initScreenButtons();
	}

	/** The buttons below the showcase that open the screens nothing else opens. */
	private void initScreenButtons() {
		findViewById(R.id.btn_main_settings).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new fragment on each click, given the dialogs through its init call before it
				// is pushed, since the fragment holds only what that call gives it.
				FragmentAppSetting _FragmentAppSetting = new FragmentAppSetting();
				_FragmentAppSetting.initFragmentAppSetting(MainActivity.this, _DialogResources);
				pushFragment(_FragmentAppSetting);
			}
		});
		findViewById(R.id.btn_main_moredesigns).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentMoreDesignList _FragmentMoreDesignList = new FragmentMoreDesignList();
				_FragmentMoreDesignList.initFragmentMoreDesignList(MainActivity.this);
				pushFragment(_FragmentMoreDesignList);
			}
		});
		findViewById(R.id.btn_main_howitworks).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog's button closes the dialog; there is nothing more to do here.
				WearTutorialHandler.renderHowItWorks(MainActivity.this, DatabaseHandler.getDatabaseInstance(MainActivity.this).getWatchFaceIdByModel("EFD25"),
						_DialogResources, new ITutorialDialogButtonListener() {
							@Override
							public void onTutorialDialogButtonClick(int position, View page_view) {
							}
						}, MainActivity.this, true);
			}
		});
		findViewById(R.id.btn_main_magazine_create).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each magazine screen gets the shared dialogs, and this activity as the listener
				// that blocks the views.
				FragmentRedirectHandler.onMagazineCreateFragment(MainActivity.this, _DialogResources, MainActivity.this);
			}
		});
		findViewById(R.id.btn_main_magazine_library).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentRedirectHandler.onMagazineLibraryFragment(MainActivity.this, _DialogResources, MainActivity.this);
			}
		});
		findViewById(R.id.btn_main_magazine_featured).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentRedirectHandler.onMagazineFeaturedFragment(MainActivity.this, _DialogResources, MainActivity.this);
			}
		});
	}

	private void pushFragment(Fragment fragment) {
		// Every screen goes into the same cover container, tagged with its class's simple name.
		MagzineFragmentUtils.pushFragment(this, R.id.container_magzine_cover_fragment, fragment, null, fragment.getClass().getSimpleName(), true, true);
	}

	/**
	 * Saves no state: each screen and page is built by its init call, which a fragment that the
	 * system re-creates from saved state would miss.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	protected void onStart() {
		// Registers after super.onStart, so that the builders receive updates only while the
		// activity is started.
		super.onStart();
		for (WatchFaceBuilder builder : ConfigWatchFaceBuilder.getWatchFaceShowCaseList(this)) {
			builder.registerWatchfaceSettingUpdateReciever();
			builder.registerDataUpdateReciever();
		}
	}

	@Override
	protected void onStop() {
		// Unregistered before super.onStop, mirroring onStart, so no builder receiver outlives the
		// started state.
		for (WatchFaceBuilder builder : ConfigWatchFaceBuilder.getWatchFaceShowCaseList(this)) {
			builder.unregisterWatchfaceSettingUpdateReciever();
			builder.unregisterDataUpdateReciever();
		}
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new receiver on each resume; onPause removes it, so only one is ever registered.
		registerDataUpdateNotificationReciever();
		// Read again on each resume, so a change to the stored magazine status made elsewhere
		// shows on return.
		setMagazineButtons();
	}

	@Override
	protected void onPause() {
		// Unregisters the instance that onResume registered; the lifecycle always runs onResume
		// before onPause, so the field is set by then.
		unregisterReceiver(_recieverDataUpdate);
		super.onPause();
	}

	/** The magazine buttons show only while the stored magazine is on. */
	private void setMagazineButtons() {
		// GONE also takes the buttons out of the layout, so no empty gap is left where they were.
		int visibility = AppPreferenceManagerHandler.getMagazineFeatureAvailableStatus(this) ? View.VISIBLE : View.GONE;
		for (int id : new int[]{R.id.btn_main_magazine_create, R.id.btn_main_magazine_library, R.id.btn_main_magazine_featured}) {
			findViewById(id).setVisibility(visibility);
		}
	}

	/** A watch-ads update, as FragmentMoreDesignList receives it, sets the magazine buttons again. */
	private void registerDataUpdateNotificationReciever() {
		_recieverDataUpdate = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Only the watch-ad value of the update-data extra acts; any other update kind is
				// ignored here.
				if (intent.getExtras().getInt(KeysStringHandler.getInstance().KEY_BROADCAST_UPDATE_DATA) == BroadCastSender.UPDATE_DATA_WATCH_AD) {
					setMagazineButtons();
				}
			}
		};
		// Matches broadcasts by the MAIN action; the extra checked in onReceive is what tells
		// update kinds apart.
		registerReceiver(_recieverDataUpdate, new IntentFilter(Intent.ACTION_MAIN));
	}

	@Override
	public void enableDisableView(final boolean isViewEnable) {
		// A send to the watch frees the views from its worker thread.
		runOnUiThread(new Runnable() {
			public void run() {
				// Disabling shows the view_block veil over the screen, which takes the touches;
				// enabling hides it with GONE.
				findViewById(R.id.view_block).setVisibility(isViewEnable ? View.GONE : View.VISIBLE);
			}
		});
	}
}
