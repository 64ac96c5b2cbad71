/*
 * Shows a tabbed pager of graphs with a date-range bar, acting as the GraphsView for a
 * GraphsPresenter. onCreate builds the pager adapter over a shared GraphData. onCreateView
 * inflates and binds the layout, then hooks up the pager and tabs and attaches the presenter.
 * onDestroyView detaches it. Date pickers and preset-range buttons all end in showNoDataIfEmpty,
 * which filters the first page's SingleGraphFragment and has the presenter show a message when the
 * range holds no data. The From/To labels also hold the picker state, since their "MMM dd, yyyy"
 * text is parsed back when a picker opens.
 */
package com.renvevan.mvp.player.pager.graph;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Date;

import app.core.GraphData;
import app.core.GraphsPresenter;
import app.core.GraphsView;
import app.core.PreferencesManager;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class GraphsFragmentForActivity extends Fragment implements GraphsView {

	@Bind(R.id.graph_tabs)
	TabLayout graphTabs;
	@Bind(R.id.graph_tabs_pager)
	ViewPager graphTabsPager;
	@Bind(R.id.layout_range)
	ViewGroup layoutRange;
	@Bind(R.id.text_from)
	TextView textFrom;
	@Bind(R.id.text_to)
	TextView textTo;
	@Bind(R.id.image_graph_fullscreen)
	ImageView imageGraphFullscreen;
	@Bind(R.id.layout_switch)
	ViewGroup layoutSwitch;

	/**
	 * Created at field initialisation, so it exists before onCreate hands it to the adapter.
	 */
	private GraphData graphData = new GraphData();
	GraphsPresenter presenter = new GraphsPresenter();
	GraphPagerAdapter pagerAdapter;
	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built in onCreate rather than onCreateView, so the same adapter and its
		// child-fragment-manager pages are reused if the view is created again.
		pagerAdapter = new GraphPagerAdapter(getChildFragmentManager(), getActivity(), graphData);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_graphs, container, false);
		// The bound fields are null until this runs, so every view access below must follow it.
		ButterKnife.bind(this, rootView);
		// Page 0 is shown first, and page 0 uses the range bar rather than the switch layout.
		layoutSwitch.setVisibility(View.GONE);
		graphTabsPager.setAdapter(pagerAdapter);
		// Keeps up to four pages on each side alive, so page 0, which showNoDataIfEmpty filters,
		// is not destroyed while another tab is shown.
		graphTabsPager.setOffscreenPageLimit(4);
		graphTabsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Page 0 shows the range bar and any other page shows the switch layout; the
				// presenter gets a different code for each case.
				if (position == 0) {
					layoutRange.setVisibility(View.VISIBLE);
					layoutSwitch.setVisibility(View.GONE);
					presenter.onPageChanged(312);
				} else {
					layoutRange.setVisibility(View.GONE);
					layoutSwitch.setVisibility(View.VISIBLE);
					presenter.onPageChanged(573);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// Called after setAdapter so the tabs are built from the adapter's pages.
		graphTabs.setupWithViewPager(graphTabsPager);
		// Attached only after binding, so any GraphsView call the presenter makes from here on
		// finds the fields set.
		presenter.attach(this);
		// The full screen button is hidden in this mode
		if (FbApplication.getConfig().getMode() == 176) {
			imageGraphFullscreen.setVisibility(View.GONE);
		}

		// Needs rootView, which was assigned when the layout was inflated above.
		updateTheme();
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		presenter.detach();
	}
	
	@Override
	public void updateTheme() {
		// The same flag goes to every call below, so all listed views switch between their two
		// colours together.
		boolean enabled = PreferencesManager.isDefaultEnabled();
		ThemeUtils2.setBackgroundColor(rootView, R.id.card_graphs, R.color.bg_main_light, R.color.bg_main_dark, enabled);
		ThemeUtils2.setBackgroundColor(rootView, R.id.layout_range, R.color.bg_main_light, R.color.bg_main_dark, enabled);
		ThemeUtils2.setTabTextColors(rootView, R.id.graph_tabs, R.color.text_primary_light, R.color.text_primary_dark, enabled);
		ThemeUtils2.setTextColor(rootView, R.id.text_from_title, R.color.text_primary_light, R.color.text_primary_dark, enabled);
		ThemeUtils2.setTextColor(rootView, R.id.text_from, R.color.text_primary_light, R.color.text_primary_dark, enabled);
		ThemeUtils2.setTextColor(rootView, R.id.text_to_title, R.color.text_primary_light, R.color.text_primary_dark, enabled);
		ThemeUtils2.setTextColor(rootView, R.id.text_to, R.color.text_primary_light, R.color.text_primary_dark, enabled);
		ThemeUtils2.setTextColor(rootView, R.id.text_uk_timezone, R.color.text_primary_light, R.color.text_primary_dark, enabled);
		ThemeUtils2.setTextColor(rootView, R.id.text_local_timezone, R.color.text_primary_light, R.color.text_primary_dark, enabled);
	}

	@Override
	public void showDateRange(String from, String to) {
		if (from != null) {
			Date fromDate = ViewUtils3.parseDate("yyyy-MM-dd", from);
			textFrom.setText(ViewUtils3.formatDate("MMM dd, yyyy", fromDate));
		}
		if (to != null) {
			Date toDate = ViewUtils3.parseDate("yyyy-MM-dd", to);
			textTo.setText(ViewUtils3.formatDate("MMM dd, yyyy", toDate));
		}

	}

	/**
	 * A tap on the title behaves exactly like a tap on the date.
	 */
	@OnClick(R.id.text_from_title)
	public void onTextFromTitle() {
		onTextFrom();
	}

	@OnClick(R.id.text_from)
	public void onTextFrom() {
		// Returns only when there is no activity and the fragment is not added; the picker below
		// needs the activity.
		if (getActivity() == null && !isAdded()) {
			return;
		}
		// If the label is empty or does not parse, the null check opens the picker on today.
		Date curDate = ViewUtils3.parseDate("MMM dd, yyyy", textFrom.getText().toString());
		if (curDate == null) {
			curDate = new Date();
		}
		ViewUtils3.showDatePicker(getActivity(), curDate, new ViewUtils3.DatePickedListener() {

			@Override
			public void onDatePicked(Date pickedDate) {
				textFrom.setText(ViewUtils3.formatDate("MMM dd, yyyy", pickedDate));
				// The To label is parsed again here; if that gives null, showNoDataIfEmpty returns
				// without filtering.
				showNoDataIfEmpty(pickedDate, ViewUtils3.parseDate("MMM dd, yyyy", textTo.getText().toString()));
			}
		});
	}

	@OnClick(R.id.text_to_title)
	public void onTextToTitle() {
		onTextTo();
	}

	@OnClick(R.id.text_to)
	public void onTextTo() {
		if (getActivity() == null && !isAdded()) {
			return;
		}
		// Mirrors onTextFrom, reading and writing the To label instead.
		Date curDate = ViewUtils3.parseDate("MMM dd, yyyy", textTo.getText().toString());
		if (curDate == null) {
			curDate = new Date();
		}
		ViewUtils3.showDatePicker(getActivity(), curDate, new ViewUtils3.DatePickedListener() {
			@Override
			public void onDatePicked(Date pickedDate) {
				textTo.setText(ViewUtils3.formatDate("MMM dd, yyyy", pickedDate));
				showNoDataIfEmpty(ViewUtils3.parseDate("MMM dd, yyyy", textFrom.getText().toString()), pickedDate);
			}
		});
	}

	@OnClick(R.id.text_1m)
	public void onText1m() {
		// Presets filter from one month before now up to now; the From/To labels are not updated.
		Date from = ViewUtils3.minusMonths(new Date(), 1);
		Date to = new Date();
		showNoDataIfEmpty(from, to);
	}

	@OnClick(R.id.text_3m)
	public void onText3m() {
		Date from = ViewUtils3.minusMonths(new Date(), 3);
		Date to = new Date();
		showNoDataIfEmpty(from, to);
	}

	@OnClick(R.id.text_6m)
	public void onText6m() {
		Date from = ViewUtils3.minusMonths(new Date(), 6);
		Date to = new Date();
		showNoDataIfEmpty(from, to);
	}

	@OnClick(R.id.text_1y)
	public void onText1y() {
		Date from = ViewUtils3.minusMonths(new Date(), 12);
		Date to = new Date();
		showNoDataIfEmpty(from, to);
	}

	@OnClick(R.id.text_all)
	public void onTextAll() {
		Date to = new Date();
		// Date(0) is the epoch start, so the range covers all data up to now.
		Date from = new Date(0);
		showNoDataIfEmpty(from, to);
	}

	@OnClick(R.id.image_graph_fullscreen)
	public void onFullScreen() {
		presenter.openFullScreen();
	}

	/**
	 * Returns without effect on a null date, a missing or empty adapter, or a first page that is
	 * not a SingleGraphFragment.
	 */
	private void showNoDataIfEmpty(Date from, Date to) {
		if (from == null || to == null) {
			return;
		}
		if (pagerAdapter == null) {
			return;
		}
		if (pagerAdapter.getCount() == 0) {
			return;
		}
		// Only page 0 is filtered, whichever tab is on screen.
		Fragment fragment = pagerAdapter.getFragment(0);
		if (!(fragment instanceof SingleGraphFragment)) {
			return;
		}

		SingleGraphFragment graphFragment = (SingleGraphFragment) fragment;
		boolean dataExists = graphFragment.filterByDateRange(from, to);
		if (!dataExists) {
			// filterByDateRange returning false means no points fell in the range, so the
			// presenter is given the no-data text to show.
			presenter.showMessage(FbApplication.getInstance().getStringResource(R.string.graph_no_data));
		}
	}
}
