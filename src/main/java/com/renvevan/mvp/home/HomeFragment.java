package com.renvevan.mvp.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.LockableViewPager;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import lombok.Generated;

import core.AppPreferences;
import app.core.ApplyFiltersListener;
import app.core.BaseFragment;
import app.core.ClearFiltersListener;
import x.EventDispatcher;
import app.core.FilterParam;
import core.HomePagerAdapter;
import core.HomePresenter;
import core.HomeScreenOpenedEvent;
import core.HomeView;
import x.RtlUtils;
import app.core.ScreenViewEvent;
import core.ThemeAware;
import com.renvevan.util.ThemeHelper;
import app.core.ViewHelper;

public class HomeFragment extends BaseFragment implements HomeView, ThemeAware {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.tabs_home) TabLayout tabs;
    @Bind(R.id.pager_tabs) LockableViewPager pagerTabs;
    @Bind(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @Bind(R.id.layout_clear_all_container) ViewGroup layoutClearAllContainer;
    @Bind(R.id.layout_filters_container) ViewGroup layoutFilters;
    @Bind(R.id.layout_whole_filters_panel) ViewGroup layoutWholeFiltersPanel;
    @Bind(R.id.image_asc) ImageView imageAsc;
    @Bind(R.id.image_desc) ImageView imageDesc;

    private View rootView;

    ApplyFiltersListener filterCallback = new ApplyFiltersListener() {
        @Override
        public void onApply(Object filterObject) {
            getPresenter().removeItem(filterObject);
        }
    };

    private boolean sortAscending = false;

    private HomePagerAdapter pagerAdapter;
    private HomePresenter presenter = new HomePresenter();
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            getPresenter().onTabChanged();
            getPresenter().refreshFilters();
            pagerAdapter.setCurrentPosition(tab.getPosition());
            if (AppPreferences.isTabChangeRefreshEnabled() && GlobalActivity.getInstance() != null) {
                GlobalActivity.getInstance().onTabChanged();
                GlobalActivity.getInstance().refreshBottomBanner();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void onScreenRefresh() {

    }

    @Override
    public String getScreenName() {
        return "Home";
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.drawer_home);
    }

    @Override
    public void onFragmentHidden() {

    }

    @Override
    public boolean hasCustomToolbar() {
        return false;
    }

    @Override
    public void applyThemeColors() {
        ThemeHelper.styleTabs(tabs);
        ThemeHelper.setBackground(layoutMain, R.color.screen_bg_primary_light_new, R.color.screen_bg_primary_dark_new);
        ThemeHelper.setChildBackground(layoutMain, R.id.view_toolbar_space, R.color.screen_bg_primary_light_new, R.color.screen_bg_primary_dark_new);
        ThemeHelper.setChildBackground(layoutMain, R.id.layout_main, R.color.screen_bg_primary_light_new, R.color.screen_bg_primary_dark_new);
        ThemeHelper.setBackground(layoutMain, R.color.screen_bg_primary_light_new, R.color.screen_bg_primary_dark_new);
        ThemeHelper.setChildBackground(layoutMain, R.id.divider_top, R.color.screen_top_divider_light_new, R.color.screen_top_divider_dark_new);
        ThemeHelper.setChildBackground(layoutMain, R.id.layout_filters, R.color.screen_bg_primary_light_new, R.color.screen_bg_primary_dark_new);
        ThemeHelper.setChildBackground(layoutMain, R.id.tabs_home, R.color.screen_bg_primary_light_new, R.color.screen_bg_primary_dark_new);
        ThemeHelper.setChildBackground(layoutMain, R.id.pager_tabs, R.color.screen_bg_primary_light_new, R.color.screen_bg_primary_dark_new);
        ThemeHelper.setChildImageTint(layoutMain, R.id.image_desc, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeHelper.setChildImageTint(layoutMain, R.id.image_asc, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeHelper.setChildTextColor(layoutMain, R.id.text_desc, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeHelper.setChildTextColor(layoutMain, R.id.text_asc, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeHelper.setChildImageTint(rootView, R.id.image_asc, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeHelper.setChildImageTint(rootView, R.id.image_desc, R.color.text_primary_light_new, R.color.text_primary_dark_new);
    }

    @Override
    @Generated
    public HomePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public boolean onBackPressed() {
        return presenter.handleBack();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventDispatcher.post(new ScreenViewEvent(getScreenName()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.screen_home, container, false);
        ButterKnife.bind(this, rootView);

        presenter.attachView(this);
        setupViewPager();
        presenter.onEvent(new HomeScreenOpenedEvent());
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().refreshTitleFromFragment();
        }
        setupAppBarListener(appBarLayout, presenter, 1);
        applyThemeColors();
        onVisible();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        ButterKnife.unbind(this);
        rootView = null;
    }

    private void setupViewPager() {
        // Tabs keep left-to-right order; the pager then starts on the last tab
        if (RtlUtils.isRtlSupported() && RtlUtils.isRtlLanguage()) {
            tabs.setLayoutDirection(TabLayout.LAYOUT_DIRECTION_LTR);
        }
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        pagerAdapter.setTabs(AppPreferences.getHomeTabs());
        pagerTabs.setSwipeLocked(true);
        pagerTabs.setAdapter(pagerAdapter);
        pagerTabs.setOffscreenPageLimit(6);
        tabs.setupWithViewPager(pagerTabs);

        ViewHelper.setupTabs(tabs, ViewHelper.getTabTitles(pagerAdapter), null);
        tabs.addOnTabSelectedListener(tabSelectedListener);
        if (RtlUtils.isRtlSupported() && RtlUtils.isRtlLanguage()) {
            pagerTabs.setCurrentItem(tabs.getTabCount() - 1);
        }
    }

    private void clear() {
        if (pagerAdapter != null) pagerAdapter.clear();
        if (tabs != null) tabs.removeOnTabSelectedListener(tabSelectedListener);
        tabSelectedListener = null;
        filterCallback = null;
        if (pagerAdapter != null) pagerAdapter.clear();
        pagerAdapter = null;
    }

    @OnClick(R.id.image_asc)
    public void onSortAsc() {
        sortAscending = false;
        updateSortIcons();
        presenter.sortAscending();
    }

    @OnClick(R.id.image_desc)
    public void onSortDesc() {
        sortAscending = true;
        updateSortIcons();
        presenter.sortDescending();
    }

    @Override
    public void onFiltersUpdated(List<FilterParam> filters) {
        ViewHelper.showFilters(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFilters, filters, new ClearFiltersListener() {
            @Override
            public void onClear(Object filterObject) {
                presenter.clearAllFilters();
            }
        }, filterCallback);
        updateSortIcons();
    }

    private void updateSortIcons() {
        if (sortAscending) {
            imageAsc.setVisibility(View.VISIBLE);
            imageDesc.setVisibility(View.GONE);
        } else {
            imageAsc.setVisibility(View.GONE);
            imageDesc.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTabsVisible(boolean visible) {
        tabs.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
