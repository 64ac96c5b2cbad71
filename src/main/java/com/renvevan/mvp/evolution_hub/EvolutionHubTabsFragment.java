package com.renvevan.mvp.evolution_hub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.Locale;
import java.util.Objects;

import lombok.Generated;

import app.core.BaseFragment;
import app.core.AppServices;
import core.EvolutionHubTabsTracker;
import core.EvolutionHubTabsView;
import app.core.RenvevanUrls;
import app.core.PreferencesManager;
import app.core.ScreenEvent;
import app.core.TrackCommonEvent;

public class EvolutionHubTabsFragment extends BaseFragment implements EvolutionHubTabsView {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.divider)
    View divider;

    private View rootView8;

    private boolean initialLoad = true;

    private TabsPagerAdapter adapter;
    private EvolutionHubTabsTracker presenter = new EvolutionHubTabsTracker();

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getCustomView() != null) {
                highlightTabView(tab.getCustomView());
            }
            if (adapter != null) {
                adapter.notifyTabSelected(tab.getPosition());
                adapter.refreshPlayers(tab.getPosition());
                if (adapter.getPageTitle(tab.getPosition()) != null) {
                    presenter.onTabSelected(tab.getPosition());
                }
            }

            if (tab.getPosition() == TabsPagerAdapter.TAB_SAVED) {
                AppServices.register(new TrackCommonEvent("Evolution_tab_savedEvos"));
            }

            if (PreferencesManager.isBottomAdForce() && GlobalActivity.getInstance() != null) {
                GlobalActivity.getInstance().onTabChanged();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() != null) {
                unhighlightTabView(tab.getCustomView());
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private TabsPagerAdapter.TabActionListener tabActionListener = new TabsPagerAdapter.TabActionListener() {

        @Override
        public void onEvolutionsTabSelected() {
            if (tabs.getTabCount() > TabsPagerAdapter.TAB_EVOLUTIONS) {
                Objects.requireNonNull(tabs.getTabAt(TabsPagerAdapter.TAB_EVOLUTIONS)).select();
                adapter.refreshEvolutions();
            }
        }

        @Override
        public void onEvolutionsTabDeselected() {
            if (tabs.getTabCount() > TabsPagerAdapter.TAB_EVOLUTIONS) {
                Objects.requireNonNull(tabs.getTabAt(TabsPagerAdapter.TAB_EVOLUTIONS)).select();
            }
        }

        @Override
        public void onUpgradesVisibilityChanged(boolean visible) {
            updateNewUpgrades(visible);
        }

        @Override
        public void onPlayersTabSelected() {
            if (tabs.getTabCount() > TabsPagerAdapter.TAB_PLAYERS) {
                Objects.requireNonNull(tabs.getTabAt(TabsPagerAdapter.TAB_PLAYERS)).select();
            }
        }

        @Override
        public void onMyEvolutionsTabSelected() {
            if (tabs.getTabCount() > TabsPagerAdapter.TAB_MY_EVOLUTIONS) {
                Objects.requireNonNull(tabs.getTabAt(TabsPagerAdapter.TAB_MY_EVOLUTIONS)).select();
            }
        }
    };

    private void setupTabs() {
        List<String> titles = new ArrayList<>();
        titles.add(FbApplication.getDataController().getStringResource(R.string.evolution_hub_hub_title));
        titles.add(FbApplication.getDataController().getStringResource(R.string.evolution_hub_evolution_title));
        titles.add(FbApplication.getDataController().getStringResource(R.string.evolution_hub_popular_title));
        titles.add(FbApplication.getDataController().getStringResource(R.string.evolution_hub_my_evolutions_title));
        titles.add(FbApplication.getDataController().getStringResource(R.string.evolution_hub_saved_title));


        if (adapter == null) {
            adapter = new TabsPagerAdapter(getChildFragmentManager(), titles, getYear(), tabActionListener);
            if (adapter.getPageTitle(0) != null) {
                presenter.onTabSelected(0);
            }
        }
        divider.setVisibility(View.VISIBLE);
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(5);
        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(tabSelectedListener);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            ViewGroup tabView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.evolution_hub_tab, null);
            TextView title = tabView.findViewById(R.id.text_title);
            title.setText(titles.get(i));

            if (i == 0) {
                highlightTabView(tabView);
            } else {
                unhighlightTabView(tabView);
            }
            tabs.getTabAt(i).setCustomView(tabView);
        }

        // Some launch modes open a specific tab directly
        if (getMode() == 278) {
            TabLayout.Tab tab = tabs.getTabAt(TabsPagerAdapter.TAB_MY_EVOLUTIONS);
            if (tab != null) {
                tab.select();
            }
        } else if (getMode() == 460) {
            TabLayout.Tab tab = tabs.getTabAt(TabsPagerAdapter.TAB_EVOLUTIONS);
            if (tab != null) {
                tab.select();
            }
        }
    }

    private void highlightTabView(View tab) {
        TextView name = tab.findViewById(R.id.text_title);
        name.setTextColor(FbApplication.getDataController().getColorResource(R.color.text_primary_dark_new));
    }

    private void unhighlightTabView(View tab) {
        TextView name = tab.findViewById(R.id.text_title);
        name.setTextColor(FbApplication.getDataController().getColorResource(R.color.text_secondary_dark_new));
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    @Generated
    public EvolutionHubTabsTracker getTracker() {
        return presenter;
    }

    @Override
    public void refreshTab() {
        if (adapter != null) {
            adapter.notifyTabSelected(tabs.getSelectedTabPosition());
        }
    }

    public int getMode() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("EvolutionHubTabsFragment.mode.key")) {
            return args.getInt("EvolutionHubTabsFragment.mode.key");
        }
        return 973;
    }

    public static EvolutionHubTabsFragment newInstance(int mode, String versionName) {
        Bundle args = new Bundle();
        args.putInt("EvolutionHubTabsFragment.mode.key", mode);
        args.putString("EvolutionHubTabsFragment.year.key", versionName);
        EvolutionHubTabsFragment fragment = new EvolutionHubTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateNewUpgrades(boolean visible) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTabAt(i) != null && tabs.getTabAt(i).getCustomView() != null) {
                View newUpgradesView = tabs.getTabAt(i).getCustomView().findViewById(R.id.view_new_upgrades);
                if (i == 3 && visible) {
                    newUpgradesView.setVisibility(View.VISIBLE);
                } else {
                    newUpgradesView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void clear() {
        if (adapter != null) {
            adapter.release();
        }
        if (tabs != null) {
            tabs.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = null;
    }

    public String getYear() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("EvolutionHubTabsFragment.year.key")) {
            return args.getString("EvolutionHubTabsFragment.year.key");
        }
        return RenvevanUrls.getVersion();
    }

    @Override
    public String getScreenName() {
        return "Evolutions Hub";
    }

    @Override
    public String getPageName() {
        if (getYear().equals(RenvevanUrls.getVersion())) {
            return FbApplication.getDataController().getStringResource(R.string.evolution_hub_title);
        }
        return String.format(Locale.ENGLISH, FbApplication.getDataController().getStringResource(R.string.previous_year_evolution_hub_title), getYear());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getScreenName()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView8 = inflater.inflate(R.layout.screen_evolution_hub_tabs, container, false);
        ButterKnife.bind(this, rootView8);
        if(GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setTopBarTitle(getPageName());
        }
        setupTabs();

        presenter.attachView(this);

        return rootView8;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
        tabActionListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
     presenter.detachView();
    }
}
