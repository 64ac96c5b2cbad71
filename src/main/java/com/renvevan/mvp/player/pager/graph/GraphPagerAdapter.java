/*
 * Supplies a four-page pager of price graphs: page 0 is a daily graph, and pages 1 to 3 are hourly
 * graphs for zero, one and two days ago. The constructor builds each page as a SingleGraphFragment
 * over the same GraphData provider and passes its graph type and date as arguments.
 * instantiateItem replaces the cached fragment with whichever instance the pager actually
 * attaches, so getItem and getFragment then return that instance.
 */
package com.renvevan.mvp.player.pager.graph;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.R;

import core.BasePagerAdapter;
import app.core.DateUtils;
import app.core.GraphData;
import app.core.ViewUtils3;

public class GraphPagerAdapter extends BasePagerAdapter {
	private SingleGraphFragment dailyFragment;
	private SingleGraphFragment todayFragment;
	private SingleGraphFragment yesterdayFragment;
	private SingleGraphFragment dayBeforeFragment;
	private String dailyTitle;
	private String todayTitle;
	private String yesterdayTitle;
	private String dayBeforeTitle;

	public GraphPagerAdapter(FragmentManager fm, Context context, GraphData graphData) {
		super(fm);

		// Each bundle carries the enum name under GRAPH_TYPE_PARAM. The fragment turns it back
		// into a type with GraphType.valueOf in onCreate, so the key and the name must match what
		// onCreate reads.
		Bundle dailyFragmentBundle = new Bundle();
		dailyFragment = SingleGraphFragment.newInstance(graphData);
		dailyFragmentBundle.putString("GRAPH_TYPE_PARAM", SingleGraphFragment.GraphType.DAILY.toString());
		dailyFragment.setArguments(dailyFragmentBundle);

		Bundle todayHourlyFragmentBundle = new Bundle();
		todayFragment = SingleGraphFragment.newInstance(graphData);
		todayHourlyFragmentBundle.putString("GRAPH_TYPE_PARAM", SingleGraphFragment.GraphType.HOURLY.toString());
		// GRAPH_HOURLY_DATE is read only for HOURLY pages; 0, 1 and 2 days ago give the today,
		// yesterday and day-before pages.
		todayHourlyFragmentBundle.putString("GRAPH_HOURLY_DATE", ViewUtils3.getDateDaysAgo(0));
		todayFragment.setArguments(todayHourlyFragmentBundle);

		Bundle yesterdayHourlyFragmentBundle = new Bundle();
		yesterdayFragment = SingleGraphFragment.newInstance(graphData);
		yesterdayHourlyFragmentBundle.putString("GRAPH_TYPE_PARAM", SingleGraphFragment.GraphType.HOURLY.toString());
		yesterdayHourlyFragmentBundle.putString("GRAPH_HOURLY_DATE", ViewUtils3.getDateDaysAgo(1));
		yesterdayFragment.setArguments(yesterdayHourlyFragmentBundle);

		Bundle dayBeforeHourlyFragmentBundle = new Bundle();
		dayBeforeFragment = SingleGraphFragment.newInstance(graphData);
		dayBeforeHourlyFragmentBundle.putString("GRAPH_TYPE_PARAM", SingleGraphFragment.GraphType.HOURLY.toString());
		dayBeforeHourlyFragmentBundle.putString("GRAPH_HOURLY_DATE", ViewUtils3.getDateDaysAgo(2));
		dayBeforeFragment.setArguments(dayBeforeHourlyFragmentBundle);

		dailyTitle = context.getResources().getString(R.string.graph_daily);
		todayTitle = context.getResources().getString(R.string.graph_today);
		yesterdayTitle = context.getResources().getString(R.string.graph_yesterday);
		// The fourth title is a day name computed when the adapter is constructed rather than a
		// string resource, so it reflects the date the adapter was built.
		dayBeforeTitle = DateUtils.getDayNameDaysAgo(2);
	}

	@Override
	public Fragment getItem(int position) {
		// Positions outside 0 to 3 fall back to the daily fragment instead of returning null.
		switch (position) {
			case 0:
				return dailyFragment;
			case 1:
				return todayFragment;
			case 2:
				return yesterdayFragment;
			case 3:
				return dayBeforeFragment;

		}
		return dailyFragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The superclass may return a fragment the FragmentManager restored instead of one from
		// getItem. The field for that position is therefore replaced, so getItem and getFragment
		// keep pointing at the attached instance.
		Object item = super.instantiateItem(container, position);
		if (item instanceof SingleGraphFragment) {
			SingleGraphFragment fragment = (SingleGraphFragment) item;
			switch (position) {
				case 0:
					dailyFragment = fragment;
					break;
				case 1:
					todayFragment = fragment;
					break;
				case 2:
					yesterdayFragment = fragment;
					break;
				case 3:
					dayBeforeFragment = fragment;
					break;
			}
		}
		return item;
	}

	/**
	 * The page's fragment: the one the pager has attached, which may be a restored instance.
	 */
	public Fragment getFragment(int position) {
		return getItem(position);
	}

	public long getItemId(int position) {
		// Ids equal positions, so each page keeps the same id for the whole life of the adapter.
		return position;
	}

	@Override
	public int getCount() {
		// Must match the four cases handled in getItem and getPageTitle.
		return 4;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		switch (position) {
			case 0:
				return dailyTitle;
			case 1:
				return todayTitle;
			case 2:
				return yesterdayTitle;
			case 3:
				return dayBeforeTitle;
		}
		return dailyTitle;
	}

}
