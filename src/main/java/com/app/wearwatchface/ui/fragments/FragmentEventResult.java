/*
 * Shows every winner of the stored magazine in a pager, one FragmentMagazineWinner page for each.
 * initFragment must run before the view is created, since onCreateView reads the database through
 * the activity it stores. onCreateView flattens the winners of all event results into a single
 * list, in order. The pager's adapter then takes both its page count and each page's winner from
 * that list.
 */
package com.app.wearwatchface.ui.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.model.Xml_EventResult;
import com.app.wearwatchface.model.Xml_Magazine;
import com.app.wearwatchface.model.Xml_Winner;
import com.app.wearwatchface.resources.DialogResources;

import java.util.ArrayList;

/**
 * The magazine's event results: a pager with a FragmentMagazineWinner page for each winner.
 */
public class FragmentEventResult extends Fragment {

	FragmentActivity context;
	DialogResources _DialogResources;
	IViewBlockListener _IViewBlockListener;

	/**
	 * Filled in onCreateView; each position in the pager is an index into this list.
	 */
	ArrayList<Xml_Winner> list_winner = new ArrayList<Xml_Winner>();

	/**
	 * Must be called before the fragment is shown; onCreateView uses this context for the database
	 * and for the fragment manager.
	 */
	public void initFragment(FragmentActivity context, DialogResources _DialogResources, IViewBlockListener _IViewBlockListener) {
		this.context = context;
		this._DialogResources = _DialogResources;
		this._IViewBlockListener = _IViewBlockListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The pager sits in a root that takes the touches, which a pager with no pages lets through.
		View root = inflater.inflate(R.layout.fragment_event_result, container, false);
		ViewPager pager = (ViewPager) root.findViewById(R.id.pager_event_result);
		// With no stored magazine, the list stays empty and the pager has zero pages.
		Xml_Magazine magazine_info = DatabaseHandler.getDatabaseInstance(context).getWatchMagazineInfo(context);
		if (magazine_info != null) {
			// For example, two results with 2 and 1 winners give 3 pages, and position 2 is the
			// second result's only winner.
			for (Xml_EventResult result : magazine_info.event_result_list) {
				list_winner.addAll(result.winner_list);
			}
		}
		// Uses the activity's support fragment manager; a FragmentStatePagerAdapter builds pages
		// as they are needed and can destroy pages that are off screen.
		pager.setAdapter(new FragmentStatePagerAdapter(context.getSupportFragmentManager()) {
			@Override
			public android.support.v4.app.Fragment getItem(int position) {
				FragmentMagazineWinner _FragmentMagazineWinner = new FragmentMagazineWinner();
				// Each page gets its winner and its position through the init call, before it is
				// returned to the pager.
				_FragmentMagazineWinner.initFragmentMagazineWinner(context, list_winner.get(position), position);
				return _FragmentMagazineWinner;
			}

			@Override
			public int getCount() {
				return list_winner.size();
			}
		});
		return root;
	}
}
