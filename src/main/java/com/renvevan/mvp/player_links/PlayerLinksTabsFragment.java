package com.renvevan.mvp.player_links;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Locale;

import lombok.Generated;

import app.core.BaseFragment;
import x.EventDispatcher;
import app.core.PlayerLinksPagerAdapter;
import app.core.PreferencesManager;
import app.core.ScreenController;
import app.core.ScreenEvent;
import app.core.Updatable;

public class PlayerLinksTabsFragment extends BaseFragment implements Updatable {

    private static final String KEY_PLAYER_ID = "PlayerLinksTabsFragment.KEY.PLAYER.ID";

    private static final String KEY_PLAYER_NAME = "PlayerLinksTabsFragment.KEY.PLAYER.NAME";

    private static final String KEY_CLUB_ID = "PlayerLinksTabsFragment.KEY.CLUB.ID";

    private static final String KEY_LEAGUE_ID = "PlayerLinksTabsFragment.KEY.LEAGUE.ID";

    private static final String KEY_NATION_ID = "PlayerLinksTabsFragment.KEY.NATION.ID";

    private static final String KEY_YEAR = "PlayerLinksTabsFragment.KEY.YEAR";

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.tabs)
    TabLayout tabs;

    @Bind(R.id.pager)
    ViewPager2 pager;

    @Bind(R.id.divider)
    View divider;

    private PlayerLinksPagerAdapter presenter;

    private TabLayoutMediator tabMediator;

    private ScreenController mvpDelegate = new ScreenController();

    // Refreshes the selected page when the user switches tabs
    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (presenter != null) {
                presenter.refreshFragment(tab.getPosition());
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

    private String getClubId() {
        if (getArguments() != null && getArguments().containsKey(KEY_CLUB_ID)) {
            return getArguments().getString(KEY_CLUB_ID);
        }
        return null;
    }

    private String getLeagueId() {
        if (getArguments() != null && getArguments().containsKey(KEY_LEAGUE_ID)) {
            return getArguments().getString(KEY_LEAGUE_ID);
        }
        return null;
    }

    private String getNationId() {
        if (getArguments() != null && getArguments().containsKey(KEY_NATION_ID)) {
            return getArguments().getString(KEY_NATION_ID);
        }
        return null;
    }

    private String getYear() {
        if (getArguments() != null && getArguments().containsKey(KEY_YEAR)) {
            return getArguments().getString(KEY_YEAR);
        }
        return null;
    }

    private String getPlayerName() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(KEY_PLAYER_NAME)) {
            return bundle.getString(KEY_PLAYER_NAME);
        }
        return "";
    }

    private String getPlayerId() {
        if (getArguments() != null && getArguments().containsKey(KEY_PLAYER_ID)) {
            return getArguments().getString(KEY_PLAYER_ID);
        }
        return null;
    }

    private void setupTabs() {
        if (presenter == null) {
            presenter = new PlayerLinksPagerAdapter(this, getPlayerId(), getClubId(), getLeagueId(), getNationId(), getYear());
        }
        divider.setVisibility(View.VISIBLE);
        pager.setAdapter(presenter);
        pager.setOffscreenPageLimit(3);

        tabMediator = new TabLayoutMediator(tabs, pager, this::configureTab);
        tabMediator.attach();

        tabs.addOnTabSelectedListener(tabListener);
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        switch (position) {
            case 0 -> {
                ViewGroup tabContent = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.player_links_tabs_tab, null);
                tab.setCustomView(tabContent);
                TextView textTitle = tabContent.findViewById(R.id.text_title);
                textTitle.setText(FbApplication.getDataController().getString(R.string.links_perfect));
                textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.link_perfect));
            }
            case 1 -> {
                ViewGroup tabContent = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.player_links_tabs_tab, null);
                tab.setCustomView(tabContent);
                TextView textTitle = tabContent.findViewById(R.id.text_title);
                textTitle.setText(FbApplication.getDataController().getString(R.string.links_strong));
                textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.link_strong));
            }
            case 2 -> {
                ViewGroup tabContent = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.player_links_tabs_tab, null);
                tab.setCustomView(tabContent);
                TextView textTitle = tabContent.findViewById(R.id.text_title);
                textTitle.setText(FbApplication.getDataController().getString(R.string.links_weak));
                textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.link_weak));
            }
        }
    }

    public static PlayerLinksTabsFragment newInstance(String playerId, String playerName, String clubId, String leagueId, String nationId, String year) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLAYER_ID, playerId);
        bundle.putString(KEY_PLAYER_NAME, playerName);
        bundle.putString(KEY_CLUB_ID, clubId);
        bundle.putString(KEY_LEAGUE_ID, leagueId);
        bundle.putString(KEY_NATION_ID, nationId);
        bundle.putString(KEY_YEAR, year);
        PlayerLinksTabsFragment fragment = new PlayerLinksTabsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    @Generated
    public ScreenController getTracker() {
        return mvpDelegate;
    }

    @Override
    public void update() {
        if (isTopFragment()) {
            presenter.refreshFragment(tabs.getSelectedTabPosition());
        }
    }

    @Override
    public String getScreenName() {
        return "Links Players";
    }

    @Override
    public String getPageName() {
        return String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.links_title), getPlayerName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventDispatcher.post(new ScreenEvent(getScreenName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_player_links_tabs, container, false);
        ButterKnife.bind(this, view);
        GlobalActivity.getInstance().setTopBarTitle(getPageName());
        setupTabs();
        mvpDelegate.attachDialog(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (tabMediator != null) {
            tabMediator.detach();
            tabMediator = null;
        }
        mvpDelegate.detach();
    }

    private void clear() {
        if (presenter != null) {
            presenter.clearFragments();
        }
        if (tabs != null) {
            tabs.removeOnTabSelectedListener(tabListener);
        }
        tabListener = null;
    }
}
