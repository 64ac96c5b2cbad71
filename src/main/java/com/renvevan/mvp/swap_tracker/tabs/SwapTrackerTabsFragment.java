/*
 * Shows trackers as swipeable tabs whose number and contents are only known after loading.
 * onCreateView inflates and binds the views, themes them, calls presenter.loadProfile and shows
 * the empty state. When onTrackersLoaded receives a non-empty list, it builds the pager adapter,
 * wires the pager and tabs, gives each tab a custom title-and-icon view, and selects the tab whose
 * request key matches the tracker id passed to newInstance. Under a forced right-to-left locale,
 * the tab data is reversed and the pager starts on the last tab.
 */
package com.renvevan.mvp.swap_tracker.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.RenvevanUrls;
import app.core.LocaleUtils;
import app.core.LoginFragmentPresenter;
import app.core.PreferencesManager;
import app.core.ScreenContract;
import app.core.ScreenEvent;
import app.core.SwapTrackerPagerAdapter;
import app.core.SwapTrackerView;
import app.core.ThemeUtils2;
import app.core.TrackerItem;
import app.core.ViewUtils3;

public class SwapTrackerTabsFragment extends BaseFragment implements SwapTrackerView, ScreenContract {
	/**
	 * Argument key for the tracker id; whether the key is present decides both the toolbar-space
	 * hiding and the initial tab selection.
	 */
	private static final String TRACKER_ID_KEY = "SwapTrackerTabsFragment.TRACKER_ID_KEY";

	/**
	 * Cached header height in pixels; zero means it has not been measured yet, and
	 * updateHeaderHeight fills it in.
	 */
	int headerHeight = 0;
	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.tabs) TabLayout tabs;
	@Bind(R.id.pager) ViewPager pager;
	@Bind(R.id.layout_app_bar_header) ViewGroup layoutHeader;
	@Bind(R.id.text_screen_title) TextView textScreenTitle;
	@Bind(R.id.view_toolbar_space) View viewToolbarSpace;
	@Getter private LoginFragmentPresenter presenter = new LoginFragmentPresenter();
	private SwapTrackerPagerAdapter pagerAdapter;

	/**
	 * Only a fragment made through newInstance has the key, even when the id passed in was null,
	 * so a default-constructed fragment keeps the toolbar space.
	 */
	private void hideToolbarSpaceForTracker() {
		if (getArguments() != null && getArguments().containsKey(TRACKER_ID_KEY)) {
			viewToolbarSpace.setVisibility(View.GONE);
		}
	}

	/**
	 * Must run after pagerAdapter is set; setupWithViewPager then creates one tab per adapter
	 * page, and setupTabs relies on that tab count.
	 */
	private void setupPager() {
		pager.setAdapter(pagerAdapter);
		// Keeps up to four pages on each side of the current one alive, so switching among nearby
		// trackers does not recreate their fragments.
		pager.setOffscreenPageLimit(4);
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		tabs.setupWithViewPager(pager);
	}

	/**
	 * Reads tabTitles and iconUrls by tab position, so both arrays need at least getTabCount
	 * entries, in the same order as the adapter's pages.
	 */
	private void setupTabs(String[] tabTitles, String[] iconUrls) {
		for (int i = 0; i < tabs.getTabCount(); i++) {
			ViewGroup layoutTab = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.swap_tracker_tab, null);
			TextView textTitle = (TextView) layoutTab.findViewById(R.id.text_title);
			textTitle.setText(tabTitles[i]);
			ImageView imageIcon = (ImageView) layoutTab.findViewById(R.id.image_icon);
			// With forced RTL, the icons were already reversed together with the titles, so each
			// tab takes the icon at its own index.
			String iconUrl = RenvevanUrls.cardImageUrl(RenvevanUrls.getVersion(), iconUrls[i]);
			ViewUtils3.loadImage(iconUrl, imageIcon);
			// Tab 0 starts at full opacity and the rest at half, matching the pager's first page;
			// the listener added below updates them when the RTL branch or selectTrackerTab moves
			// the selection.
			if (i == 0) {
				selectTabView(layoutTab);
			} else {
				deselectTabView(layoutTab);
			}
			tabs.getTabAt(i).setCustomView(layoutTab);
		}
		tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				presenter.onTabChanged();
				selectTabView(tab.getCustomView());

				// The global activity is told of the tab change only when the bottom-ad preference
				// is forced and an activity instance exists.
				if (PreferencesManager.isBottomAdForce() && GlobalActivity.getInstance() != null) {
					GlobalActivity.getInstance().onTabChanged();
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				deselectTabView(tab.getCustomView());
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		// Runs after the listener is registered, so moving to the last tab also updates the tab
		// opacities; with the reversed data, that last tab holds the first tracker.
		if (LocaleUtils.isRtl() && LocaleUtils.isLocaleForced()) {
			pager.setCurrentItem(tabs.getTabCount() - 1);
		}

		updateTabTextColors();
	}

	private void selectTabView(View view) {
		if (view == null) {
			return;
		}
		TextView textView = (TextView) view.findViewById(R.id.text_title);
		textView.setAlpha(1f);
		ImageView imageView = (ImageView) view.findViewById(R.id.image_icon);
		imageView.setAlpha(1f);
	}

	private void deselectTabView(View view) {
		if (view == null) {
			return;
		}
		TextView textView = (TextView) view.findViewById(R.id.text_title);
		textView.setAlpha(0.5f);
		ImageView imageView = (ImageView) view.findViewById(R.id.image_icon);
		imageView.setAlpha(0.5f);
	}

	public static SwapTrackerTabsFragment newInstance(String trackerId) {
		Bundle args = new Bundle();
		args.putString(TRACKER_ID_KEY, trackerId);
		SwapTrackerTabsFragment fragment = new SwapTrackerTabsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Returns quietly if the trackers are not loaded yet, no id was given, or the adapter finds no
	 * matching request key (-1). For example, an id found at adapter index 2 selects tab 2, which
	 * fires the tab listener.
	 */
	private void selectTrackerTab() {
		if (pagerAdapter == null || getArguments() == null || !getArguments().containsKey(TRACKER_ID_KEY)) {
			return;
		}
		String trackerId = getArguments().getString(TRACKER_ID_KEY);
		int tabNo = pagerAdapter.indexOfRequestKey(trackerId);
		if (tabNo == -1) {
			return;
		}
		TabLayout.Tab tab = tabs.getTabAt(tabNo);
		if (tab != null) {
			tab.select();
		}
	}

	private void updateTabTextColors() {
		for (int i = 0; i < tabs.getTabCount(); i++) {
			TabLayout.Tab tab = tabs.getTabAt(i);
			if (tab != null) {
				View tabView = tab.getCustomView();
				if (tabView != null) {
					TextView tabLabelView = (TextView) tabView.findViewById(R.id.text_title);
					ThemeUtils2.setTextColorByTheme(tabLabelView, R.color.text_primary_light, R.color.text_primary_dark);
				}
			}
		}
	}

	@Override
	public boolean isTrackingEnabled() {
		return true;
	}

	@Override
	public void applyTheme() {
		ThemeUtils2.setBackgroundByTheme(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
		updateTabTextColors();
	}

	@Override
	public void updateHeaderHeight() {
		// Measures the header once and reuses that height, so later calls restore the first
		// measured size; if this runs before layout, getHeight returns zero and the measurement is
		// retried on the next call.
		if (headerHeight == 0) {
			headerHeight = layoutHeader.getHeight();
		}
		ViewUtils3.setHeight(layoutHeader, headerHeight);
	}

	@Override
	public String getTitle2() {
		return "Swap Tracker";
	}

	@Override
	public String getPageName() {
		return FbApplication.getDataController().getString(R.string.swap_tracker_title);
	}

	@Override
	public boolean onBackPressed() {
		return presenter.consumeBackPress();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Posts a screen event named with the fixed getTitle2 string, not the localized page name.
		AppServices.register(new ScreenEvent(getTitle2()));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.screen_swap_tracker_tabs, container, false);
		ButterKnife.bind(this, view);
		textScreenTitle.setText(getPageName());

		presenter.attachFragment(this);
		applyTheme();
		hideToolbarSpaceForTracker();
		presenter.loadProfile();
		showEmptyState(textScreenTitle, viewToolbarSpace);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		presenter.unregisterScreen();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void showHeader() {
		ViewUtils3.setHeight(layoutHeader, headerHeight);
	}

	@Override
	public void onTrackersLoaded(List<TrackerItem> trackerList) {
		// A null or empty list leaves pagerAdapter unset and the screen in its empty state.
		if (trackerList == null || trackerList.size() == 0) {
			return;
		}

		ArrayList<String> trackerTabNames = new ArrayList<>();
		ArrayList<String> requestKeys = new ArrayList<>();
		ArrayList<String> icons = new ArrayList<>();
		for (TrackerItem trackerItem : trackerList) {
			trackerTabNames.add(trackerItem.getName());
			requestKeys.add(trackerItem.getRequestKey());
			icons.add(trackerItem.getIcon());
		}
		// All three lists are reversed together so that a tracker's name, request key and icon
		// stay at one index; trackers A, B, C become tabs C, B, A.
		if (LocaleUtils.isRtl() && LocaleUtils.isLocaleForced()) {
			trackerTabNames = ViewUtils3.reverse(trackerTabNames);
			requestKeys = ViewUtils3.reverse(requestKeys);
			icons = ViewUtils3.reverse(icons);
		}
		String[] trackerTabNamesArray = ViewUtils3.toStringArray(trackerTabNames);
		String[] requestKeysArray = ViewUtils3.toStringArray(requestKeys);
		String[] iconsArray = ViewUtils3.toStringArray(icons);

		pagerAdapter = new SwapTrackerPagerAdapter(getChildFragmentManager(), trackerTabNamesArray, requestKeysArray);
		setupPager();
		setupTabs(trackerTabNamesArray, iconsArray);
		// Runs last because it needs both the adapter, for the key lookup, and the tabs created by
		// setupPager.
		selectTrackerTab();
	}
}
