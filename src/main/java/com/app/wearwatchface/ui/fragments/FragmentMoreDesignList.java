/*
 * Lists more-design apps from the watch-ad records in the database through
 * MoreDesignAppListAdapter, which renders into the layout's container. While the fragment is
 * resumed, a broadcast receiver listens for data-update broadcasts and reloads the list from the
 * database on a watch-ad update. The receiver is registered in onResume and unregistered in
 * onPause, so each registration is paired with one removal. initFragmentMoreDesignList must be
 * called before the view is created.
 */
package com.app.wearwatchface.ui.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.wearwatchface.R;
import com.app.wearwatchface.adapter.MoreDesignAppListAdapter;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.helper.BroadCastSender;
import com.app.wearwatchface.resources.FragmentMoreDesignListResources;

public class FragmentMoreDesignList extends Fragment {

    public FragmentMoreDesignList() {
    }

    View rootView;
    Activity context;
    MoreDesignAppListAdapter _MoreDesignAppListAdapter;
    FragmentMoreDesignListResources _FragmentMoreDesignListResources;

    private BroadcastReceiver _recieverDataUpdate;

    /**
     * Supplies the activity used for the view holders, the adapter and every database lookup.
     */
    public void initFragmentMoreDesignList(Activity context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // Passing the container with attachToRoot false applies its layout params, while the
        // fragment manager does the attaching.
        rootView = inflater.inflate(R.layout.fragment_moredesign_list,
                container, false);

        init();
        initSetting();

        return rootView;
    }

    private void initSetting() {

    }

    private void init() {
        // Must run after inflation, because the view holders bind from rootView.
        _FragmentMoreDesignListResources = new FragmentMoreDesignListResources(context, rootView);

        // The adapter gets the current watch-ad records and the container it renders into.
        _MoreDesignAppListAdapter = new MoreDesignAppListAdapter(
                context,
                DatabaseHandler.getDatabaseInstance(context).getAllWatchAdInfo(),
                _FragmentMoreDesignListResources.container_fragment_moredesign
        );

        _MoreDesignAppListAdapter.renderView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on every resume, so updates are only received while the fragment is
        // visible.
        registerDataUpdateNotificationReciever();
    }

    @Override
    public void onPause() {
        // Unregisters the receiver created by the latest onResume, before the superclass pause
        // runs.
        unregisterDataUpdateNotificationReciever();
        super.onPause();
    }

    private void unregisterDataUpdateNotificationReciever() {
        getActivity().unregisterReceiver(_recieverDataUpdate);
    }

    private void registerDataUpdateNotificationReciever() {
        // Received intents must carry extras, because getExtras() returns null otherwise. Only
        // a watch-ad update refreshes the list.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_MAIN);
        // A new receiver object replaces the field on each resume, so the one removed in onPause
        // is always the current one.
        _recieverDataUpdate = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // getInt returns 0 when the key is absent, so intents with extras but without this
                // key are ignored unless UPDATE_DATA_WATCH_AD equals 0.
                int broadcast_action = intent.getExtras().getInt(KeysStringHandler.getInstance().KEY_BROADCAST_UPDATE_DATA);
                if (broadcast_action == BroadCastSender.UPDATE_DATA_WATCH_AD) {
                    refereshMoreDesignList();
                }
            }
        };
        getActivity().registerReceiver(_recieverDataUpdate, intentFilter);
    }

    public void refereshMoreDesignList() {
        // Before onCreateView has built the adapter, a refresh does nothing.
        if (_MoreDesignAppListAdapter != null){
            // The adapter's list is replaced with a fresh database read, and then the whole view
            // is rendered again.
            _MoreDesignAppListAdapter.list_moredesign = DatabaseHandler.getDatabaseInstance(context).getAllWatchAdInfo();
            _MoreDesignAppListAdapter.renderView();
        }
    }
}
