/*
 * Supplies a view pager with one FragmentEventInfo page per entry of list_event. getItem builds a
 * fresh fragment on each call and hands it the activity, the event at that position and the
 * position itself. FragmentStatePagerAdapter may drop and rebuild pages as the user swipes.
 */
package com.app.wearwatchface.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.app.wearwatchface.model.Xml_Event;
import com.app.wearwatchface.ui.fragments.FragmentEventInfo;

import java.util.ArrayList;

/**
 * Pages of the magazine's events: a FragmentEventInfo for each.
 */
public class FragmentEventAdapter extends FragmentStatePagerAdapter {

	FragmentActivity context;
	ArrayList<Xml_Event> list_event;

	public FragmentEventAdapter(FragmentActivity context, FragmentManager fragmentManager, ArrayList<Xml_Event> list_event) {
		super(fragmentManager);
		this.context = context;
		this.list_event = list_event;
	}

	@Override
	public Fragment getItem(int position) {
		FragmentEventInfo _FragmentEventInfo = new FragmentEventInfo();
		_FragmentEventInfo.initFragment(context, list_event.get(position), position);
		return _FragmentEventInfo;
	}

	@Override
	public int getCount() {
		// The list is read at call time, so adding or removing events shows only after the pager
		// is told its data changed.
		return list_event.size();
	}
}
