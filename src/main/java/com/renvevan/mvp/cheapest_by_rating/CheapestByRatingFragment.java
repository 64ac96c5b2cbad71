package com.renvevan.mvp.cheapest_by_rating;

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
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import lombok.Generated;

import app.core.AppServices;
import app.core.ApplyFiltersListener;
import app.core.BaseFragment;
import core.CheapestByRatingData;
import core.CheapestByRatingPagerAdapter;
import app.core.ClearFiltersListener;
import app.core.ClubFilter;
import app.core.ClubFilterValue;
import app.core.CheapestSection;
import app.core.FilterParam;
import app.core.CheapestByRatingPresenter;
import app.core.FilterView;
import app.core.LeagueFilter;
import app.core.LocaleUtils;
import app.core.NationFilter;
import app.core.PlayerInformationData;
import app.core.PositionFilter;
import app.core.PreferencesManager;
import app.core.ScreenContract;
import app.core.ScreenEvent;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class CheapestByRatingFragment extends BaseFragment implements FilterView, ScreenContract {

	@Bind(R.id.layout_main)
	ViewGroup layoutMain;
	@Bind(R.id.layout_filters_container)
	ViewGroup layoutFilters;
	@Bind(R.id.tabs_cheapest)
	TabLayout tabs;
	@Bind(R.id.pager_cheapest)
	ViewPager pagerCheapest;
	@Bind(R.id.text_no_players)
	TextView textNoPlayers;
	@Bind(R.id.app_bar_layout)
	AppBarLayout appBarLayout;
	@Bind(R.id.image_version)
	ImageView imageVersion;
	@Bind(R.id.image_position)
	ImageView imagePosition;
	@Bind(R.id.image_club)
	ImageView imageClub;
	@Bind(R.id.image_nation)
	ImageView imageNation;
	@Bind(R.id.image_league)
	ImageView imageLeague;
	@Bind(R.id.layout_clear_all_container)
	ViewGroup layoutClearAllContainer;
	@Bind(R.id.layout_whole_filters_panel)
	ViewGroup layoutWholeFiltersPanel;
	@Bind(R.id.layout_asc_desc)
	ViewGroup layoutAscDesc;

	protected CheapestByRatingPagerAdapter adapter;
	private ArrayList<String> tabTitles = new ArrayList<>();
	private ArrayList<List<PlayerInformationData>> tabContents = new ArrayList<>();

	private CheapestByRatingPresenter presenter = new CheapestByRatingPresenter();
	@Override
	public boolean isTrackingEnabled() {
		return true;
	}

	@Override
	@Generated
	public CheapestByRatingPresenter getTracker() {
		return presenter;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.screen_cheapest_by_rating, container, false);
		ButterKnife.bind(this, view);
		presenter.attachFragment(this);
		showMessage2(getPageName());
		layoutAscDesc.setVisibility(View.GONE);
		onApplyFilters();
		applyTheme();
		onVisible();
		return view;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppServices.register(new ScreenEvent(getTitle()));
	}

	@OnClick(R.id.image_version)
	public void onVersions() {
		presenter.showVersionPopup();
	}

	@OnClick(R.id.image_club)
	public void onClub() {
		presenter.showClubPopup();
	}

	@OnClick(R.id.image_league)
	public void onLeague() {
		presenter.showLeaguePopup();
	}

	@OnClick(R.id.image_position)
	public void onPosition() {
		presenter.showPositionPopup();
	}

	@OnClick(R.id.image_nation)
	public void onNation() {
		presenter.showNationPopup();
	}

	@Override
	public String getTitle() {
		return "Cheapest by Rating";
	}

	@Override
	public String getPageName() {
		return FbApplication.getDataController().getLocalizedString(R.string.cheapest_title);
	}

	@Override
	public void onFiltersChanged(List<FilterParam> filtersData) {
		updateFilterIcons(filtersData);
		ViewUtils3.setupFiltersPanel(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFilters, filtersData, clearFilterCallback, applyFilterCallback);
		if (filtersData.size() == 0) {
			onApplyFilters();
		}
	}

	@Override
	public void onDataLoaded(CheapestByRatingData data) {
		if (data == null) {
			return;
		}
		int activePosition = tabs.getSelectedTabPosition();
		setupPager(data);
		pagerCheapest.setCurrentItem(activePosition, false);
	}

	public void onApplyFilters() {
		presenter.requestSearch();
	}

	public void onClearFilters() {
		presenter.clearFilters();
	}

	@Override
	public boolean onBackPressed() {
		return presenter.handleBackPressed();
	}

	private void setupPager(CheapestByRatingData data) {
		collectTabs(data);
		if (LocaleUtils.isRtlLanguage() && LocaleUtils.isRtlLayout()) {
			tabs.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
			tabTitles = ViewUtils3.reverseList(tabTitles);
			tabContents = reverseList(tabContents);
		}
		adapter = new CheapestByRatingPagerAdapter(getChildFragmentManager(), tabTitles, tabContents);
		pagerCheapest.setAdapter(adapter);
		pagerCheapest.setOffscreenPageLimit(0);
		tabs.setupWithViewPager(pagerCheapest);
		if (adapter.getCount() == 0) {
			tabs.setVisibility(View.GONE);
			textNoPlayers.setVisibility(View.VISIBLE);
		} else {
			tabs.setVisibility(View.VISIBLE);
			textNoPlayers.setVisibility(View.GONE);
			setupTabListener();
		}
		if (LocaleUtils.isRtlLanguage() && LocaleUtils.isRtlLayout()) {
			pagerCheapest.setCurrentItem(tabs.getTabCount() - 1);
		}
	}

	private void collectTabs(CheapestByRatingData data) {
		tabTitles.clear();
		tabContents.clear();
		String title = " " + FbApplication.getDataController().getLocalizedString(R.string.cheapest_rated_players);
		List<CheapestSection> resultsList = new ArrayList<>();
		resultsList.add(data.getFirstGroup());
		resultsList.add(data.getTwelfthGroup());
		resultsList.add(data.getFourteenthGroup());
		resultsList.add(data.getFifteenthGroup());
		resultsList.add(data.getSixteenthGroup());
		resultsList.add(data.getSeventeenthGroup());
		resultsList.add(data.getEighteenthGroup());
		resultsList.add(data.getNineteenthGroup());
		resultsList.add(data.getTwentiethGroup());
		resultsList.add(data.getSecondGroup());
		resultsList.add(data.getThirdGroup());
		resultsList.add(data.getFourthGroup());
		resultsList.add(data.getFifthGroup());
		resultsList.add(data.getSixthGroup());
		resultsList.add(data.getSeventhGroup());
		resultsList.add(data.getEighthGroup());
		resultsList.add(data.getNinthGroup());
		resultsList.add(data.getTenthGroup());
		resultsList.add(data.getEleventhGroup());
		resultsList.add(data.getThirteenthGroup());

		for (CheapestSection result : resultsList) {
			if (result == null || result.getData() == null || result.getData().getHeader() == null || result.getData().getHeader().getTitle() == null
				|| result.getData().getPlayers() == null || result.getData().getPlayers().size() <= 0) {
				continue;
			}
			tabTitles.add(result.getData().getHeader().getTitle() + title);
			tabContents.add(result.getData().getPlayers());
		}
	}

	private void setupTabListener() {
		ViewUtils3.setupTabs(tabs, tabTitles, new ViewUtils3.TabSelectListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				presenter.onPageChanged();
				if (PreferencesManager.isBottomAdForce() && GlobalActivity.getInstance() != null) {
					GlobalActivity.getInstance().onTabChanged();
				}
			}
		});
	}

	private ArrayList<List<PlayerInformationData>> reverseList(ArrayList<List<PlayerInformationData>> sourceList) {
		if (sourceList == null || sourceList.size() == 0) {
			return sourceList;
		}

		ArrayList<List<PlayerInformationData>> reversedList = new ArrayList<>();

		for (int i = 0; i < sourceList.size(); i++) {
			reversedList.add(sourceList.get(sourceList.size() - i - 1));
		}
		return reversedList;
	}

	private void updateFilterIcons(List<FilterParam> filters) {
		imageVersion.setSelected(ViewUtils3.containsType(filters, ClubFilter.class));
		imagePosition.setSelected(ViewUtils3.containsType(filters, PositionFilter.class));
		imageClub.setSelected(ViewUtils3.containsType(filters, ClubFilterValue.class));
		imageNation.setSelected(ViewUtils3.containsType(filters, NationFilter.class));
		imageLeague.setSelected(ViewUtils3.containsType(filters, LeagueFilter.class));
	}

	@Override
	public void applyTheme() {
		ThemeUtils2.applyTabsTheme(tabs);

		ThemeUtils2.setBackgroundColor(layoutMain, R.color.screen_bg_primary_light_new, R.color.screen_bg_primary_dark_new);
		ThemeUtils2.setChildBackgroundColor(layoutMain, R.id.layout_filters, R.color.screen_bg_primary_light_new, R.color.screen_bg_primary_dark_new);

		ThemeUtils2.setChildBackgroundDrawable(layoutMain, R.id.image_price, R.drawable.common_filter_bg_selector_light, R.drawable.common_filter_bg_selector_dark);
		ThemeUtils2.setChildBackgroundDrawable(layoutMain, R.id.image_version, R.drawable.common_filter_bg_selector_light, R.drawable.common_filter_bg_selector_dark);
		ThemeUtils2.setChildBackgroundDrawable(layoutMain, R.id.image_position, R.drawable.common_filter_bg_selector_light, R.drawable.common_filter_bg_selector_dark);
		ThemeUtils2.setChildBackgroundDrawable(layoutMain, R.id.image_club, R.drawable.common_filter_bg_selector_light, R.drawable.common_filter_bg_selector_dark);
		ThemeUtils2.setChildBackgroundDrawable(layoutMain, R.id.image_league, R.drawable.common_filter_bg_selector_light, R.drawable.common_filter_bg_selector_dark);
		ThemeUtils2.setChildBackgroundDrawable(layoutMain, R.id.image_nation, R.drawable.common_filter_bg_selector_light, R.drawable.common_filter_bg_selector_dark);

		ThemeUtils2.setChildImageTint(layoutMain, R.id.image_version, R.color.text_primary_light_new, R.color.text_primary_dark_new);
		ThemeUtils2.setChildImageTint(layoutMain, R.id.image_position, R.color.text_primary_light_new, R.color.text_primary_dark_new);
		ThemeUtils2.setChildImageTint(layoutMain, R.id.image_club, R.color.text_primary_light_new, R.color.text_primary_dark_new);
		ThemeUtils2.setChildImageTint(layoutMain, R.id.image_league, R.color.text_primary_light_new, R.color.text_primary_dark_new);
		ThemeUtils2.setChildImageTint(layoutMain, R.id.image_nation, R.color.text_primary_light_new, R.color.text_primary_dark_new);

		ThemeUtils2.setChildTextColor(layoutMain, R.id.text_filter_version, R.color.text_primary_light_new, R.color.text_primary_dark_new);
		ThemeUtils2.setChildTextColor(layoutMain, R.id.text_filter_position, R.color.text_primary_light_new, R.color.text_primary_dark_new);
		ThemeUtils2.setChildTextColor(layoutMain, R.id.text_filter_club, R.color.text_primary_light_new, R.color.text_primary_dark_new);
		ThemeUtils2.setChildTextColor(layoutMain, R.id.text_filter_league, R.color.text_primary_light_new, R.color.text_primary_dark_new);
		ThemeUtils2.setChildTextColor(layoutMain, R.id.text_filter_nation, R.color.text_primary_light_new, R.color.text_primary_dark_new);

		ThemeUtils2.setChildBackgroundColor(layoutMain, R.id.tabs_cheapest, R.color.screen_bg_primary_light_new, R.color.screen_bg_primary_dark_new);
		ThemeUtils2.setChildBackgroundColor(layoutMain, R.id.layout_pager, R.color.screen_bg_secondary_light_new, R.color.screen_bg_secondary_dark_new);
		ThemeUtils2.setChildBackgroundColor(layoutMain, R.id.divider_top, R.color.screen_top_divider_light_new, R.color.screen_top_divider_dark_new);

		ThemeUtils2.setChildTextColor(layoutMain, R.id.text_screen_title, R.color.text_primary_light_new, R.color.text_primary_dark_new);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		presenter.destroy();
	}

	ApplyFiltersListener applyFilterCallback = new ApplyFiltersListener() {
		@Override
		public void onApply(Object filterClass) {
			presenter.removeFilter(filterClass);
			onApplyFilters();
		}
	};

	ClearFiltersListener clearFilterCallback = new ClearFiltersListener() {
		@Override
		public void onClear(Object filterClass) {
			onClearFilters();
		}
	};
}
