package com.renvevan.mvp.tracker_hub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import lombok.Generated;

import app.core.BaseFragment;
import app.core.CardInfo;
import app.core.AppServices;
import app.core.PreferencesManager;
import app.core.ScreenEvent;
import app.core.TrackerHubPresenter;
import app.core.TrackerHubView;

public class TrackerHubTabsFragment extends BaseFragment implements TrackerHubView {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.tabs) TabLayout tabs;
    @Bind(R.id.pager) ViewPager pager;
    @Bind(R.id.divider) View divider;

    private TrackerHubPresenter hubPresenter = new TrackerHubPresenter();
    private TrackerHubPagerAdapter adapter;
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    private View rootView;
    private TrackerHubPagerAdapter.TrackerHubListener tabListener;

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.tracker_hub_title);
    }

    @Override
    public String getScreenName() {
        return "Evolutions Hub";
    }

    @Override
    @Generated
    public TrackerHubPresenter getPresenter() {
        return hubPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initListener();
        rootView = inflater.inflate(R.layout.screen_tracker_hub_tabs, container, false);
        ButterKnife.bind(this, rootView);
        initTabs();
        hubPresenter.attachView(this);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getScreenName()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
        tabListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hubPresenter.detachView();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    private void initTabs() {
        List<String> titles = new ArrayList<>();
        titles.add(FbApplication.getDataController().getString(R.string.tracker_hub_hub_title));
        titles.add(FbApplication.getDataController().getString(R.string.tracker_hub_players_title));
        titles.add(FbApplication.getDataController().getString(R.string.tracker_hub_upgrades_title));

        if (adapter == null) {
            adapter = new TrackerHubPagerAdapter(getChildFragmentManager(), titles, tabListener);
            if (adapter.getPageTitle(0) != null) hubPresenter.setSelectedTab(0);
        }

        divider.setVisibility(View.VISIBLE);

        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(5);
        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(tabSelectedListener);
    }

    private void clear() {
        if (adapter != null) adapter.releaseFragments();
        if (tabs != null) tabs.removeOnTabSelectedListener(tabSelectedListener);
        tabSelectedListener = null;
    }

    private void initListener() {
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (adapter != null && adapter.getPageTitle(tab.getPosition()) != null) {
                    hubPresenter.setSelectedTab(tab.getPosition());
                }
                if (PreferencesManager.isBottomAdForce() && GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().onTabChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };

        tabListener = new TrackerHubPagerAdapter.TrackerHubListener() {
            @Override
            public void onPlayersRequested() {
                if (adapter != null) {
                    adapter.clearFilters();
                    tabs.getTabAt(TrackerHubPagerAdapter.TAB_PLAYERS).select();
                }
            }

            @Override
            public void onFilterRequested(CardInfo card) {
                if (adapter != null) {
                    adapter.applyFilter(card);
                    tabs.getTabAt(TrackerHubPagerAdapter.TAB_PLAYERS).select();
                }
            }

            @Override
            public void onClearFiltersRequested() {
                if (adapter != null) {
                    adapter.clearFilters();
                    tabs.getTabAt(TrackerHubPagerAdapter.TAB_PLAYERS).select();
                }
            }
        };
    }
}
