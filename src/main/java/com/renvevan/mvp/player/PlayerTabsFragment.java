/*
 * Hosts the player screen as a tab strip over a pager of PlayerFragment pages, and builds nothing
 * until onPlayerLoaded delivers a player. setupTabs then derives parallel title and type lists
 * from the record year, the settings and the player data. It creates PlayerPagerAdapter once and
 * gives each tab a custom title view, after which selectInitialTab may jump to the evolution or
 * tracker tab. Tab selection drives page visibility, refresh and the tracked page title, while
 * page callbacks return through adapterListener to select tabs or to reload or filter every page.
 * onCreateView swaps the app's current screen year for the record's year, and onDestroyView
 * restores it.
 */
package com.renvevan.mvp.player;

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
import java.util.Objects;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.BaseScreen;
import app.core.PlayerVersions;
import app.core.RenvevanUrls;
import app.core.GenerationsSettings;
import app.core.Logger;
import app.core.PageHelper;
import app.core.PlayerInformationData;
import app.core.PlayerView;
import app.core.PreferencesManager;
import app.core.ScreenEvent;
import app.core.TrackUserActionEvent;
import app.core.ViewUtils3;

public class PlayerTabsFragment extends BaseFragment implements PlayerView {

    /**
     * Argument keys. newInstance writes all four, newInstanceForRecord writes only the record id,
     * and newInstanceForRecordYear writes the record id and year.
     */
    public static String keyType = "key.type";
    public static String keyRecordId = "key.player.record.id";
    public static String keyRecordYear = "key.player.record.year";
    public static String keyTopCommentThreadId = "key.player.top.comment.thread.id";

    /**
     * Package-private so the generated binder can assign these views directly. They are null until
     * onCreateView binds them.
     */
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.divider)
    View divider;

    @Getter
    private PageHelper pageHelper = new PageHelper();
    private View rootView;
    private PlayerPagerAdapter pagerAdapter;
    /**
     * Full name of the loaded player, used for the top bar title and as the page name. It is null
     * until onPlayerLoaded receives a player.
     */
    private String playerId;

    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Custom views are attached at the end of setupTabs, after this listener is added, so
            // a tab may not have one yet.
            if (tab.getCustomView() != null) {
                highlightTab(tab.getCustomView());
            }
            if (pagerAdapter != null) {
                // Order on each selection: all pages get their visibility (all hidden if this
                // screen is inactive), all pages get onReadyHook, then the selected page is
                // expanded and refreshed and its title goes to the page tracker.
                pagerAdapter.updateActiveTab(active, tab.getPosition());
                pagerAdapter.refreshFragments();
                pagerAdapter.activateFragment(tab.getPosition());
                if (pagerAdapter.getPageTitle(tab.getPosition()) != null) {
                    pageHelper.setTitle(pagerAdapter.getPageTitle(tab.getPosition()).toString());
                }
            }
            // The activity is told of the change only when the bottom ad force preference is on.
            if (PreferencesManager.isBottomAdForce() && GlobalActivity.getInstance() != null) {
                GlobalActivity.getInstance().onTabChanged();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() != null) {
                dimTab(tab.getCustomView());
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Pages report back here. Tab requests go through TabLayout, so tabListener does the page
     * work, and selecting the tab that is already current only reaches the empty onTabReselected.
     * Refresh, filter and rare type changes are fanned out to every page by the adapter.
     */
    private PlayerPagerAdapter.TabActionListener adapterListener = new PlayerPagerAdapter.TabActionListener() {

        @Override
        public void onFirstTabSelected() {
            if (tabs.getTabCount() > 0) {
                tabs.getTabAt(0).select();
            }
        }

        @Override
        public void onThirdTabSelected() {
            if (tabs.getTabCount() > 2) {
                tabs.getTabAt(2).select();
            }
        }

        @Override
        public void onSecondLastTabSelected() {
            // With 8 tabs this selects index 6. With fewer than 3 tabs it does nothing.
            if (tabs.getTabCount() > 2) {
                tabs.getTabAt(tabs.getTabCount() - 2).select();
            }
        }

        @Override
        public void onRareTypeClicked(String recordId) {
            AppServices.register(new TrackUserActionEvent("Player", "Player rare type clicked"));
            pagerAdapter.filterRareType(recordId);
        }

        @Override
        public void onRefresh() {
            if (pagerAdapter != null) {
                pagerAdapter.reloadFragments();
            }
        }

        @Override
        public void onFilterChanged(String filterName, int filterId, int chemistryId, String chemistryName) {
            pagerAdapter.applyFilter(filterName, filterId, chemistryId, chemistryName);
        }
    };
    /**
     * The last value from applyVisibility. tabListener passes it on, so a hidden screen keeps
     * every page hidden when tabs change.
     */
    private boolean active = true;
    /**
     * Stays 29 unless the arguments carry keyType. It picks the overview page type and the initial
     * tab.
     */
    private int tabType = 29;
    /**
     * The app's current screen year as seen in onCreateView, restored in onDestroyView.
     */
    private String savedSetting;

    /**
     * The conditions and order must match buildTabTypes entry for entry, because the adapter pairs
     * titles and types by index. The reviews title is added only inside the comments branch, and
     * only when the player lacks an evolution key.
     */
    private List<String> buildTabTitles(int type, PlayerInformationData player) {
        GenerationsSettings settings = PreferencesManager.getGenerationsSettings();
        List<String> result = new ArrayList<>();
        result.add(FbApplication.getDataController().getString(R.string.player_tab_overview));
        result.add(FbApplication.getDataController().getString(R.string.player_tab_stats));
        if (settings.isPriceEnabled(getRecordYear())) {
            result.add(FbApplication.getDataController().getString(R.string.player_tab_price));
        }
        if (ViewUtils3.isTrackerSupported(getRecordYear()) && player != null && player.hasTrackerData()) {
            result.add(FbApplication.getDataController().getString(R.string.player_tab_tracker));
        }
        if (ViewUtils3.isEvolutionSupported(getRecordYear()) && player != null && player.hasEvoVersions()) {
            result.add(FbApplication.getDataController().getString(R.string.player_tab_evolution));
        }
        result.add(FbApplication.getDataController().getString(R.string.player_tab_info));
        if (ViewUtils3.isEvolutionSupported(getRecordYear())) {
            result.add(FbApplication.getDataController().getString(R.string.player_tab_playstyles));
        }
        if (settings.isCommentsEnabled(getRecordYear())) {
            result.add(FbApplication.getDataController().getString(R.string.player_tab_comments));
            if (player != null && !player.hasEvolutionKey()) {
                result.add(FbApplication.getDataController().getString(R.string.player_tab_reviews));
            }
        }
        return result;
    }

    // Tab type ids, in the same order as the titles from buildTabTitles
    private int[] buildTabTypes(int tabType, PlayerInformationData player) {
        int overviewType;
        // Worked case: tabType 29, price on, no tracker data, evolution supported with evo
        // versions, comments on and no evolution key gives [976, 261, 104, 905, 688, 669, 497,
        // 360]. That is eight pages, with the evolution page at index 3.
        if (tabType == 224) {
            overviewType = 389;
        } else {
            overviewType = 976;
        }
        GenerationsSettings settings = PreferencesManager.getGenerationsSettings();
        List<Integer> result = new ArrayList<>();
        result.add(overviewType);
        result.add(261);
        if (settings.isPriceEnabled(getRecordYear())) {
            result.add(104);
        }
        if (ViewUtils3.isTrackerSupported(getRecordYear()) && player != null && player.hasTrackerData()) {
            result.add(405);
        }
        if (ViewUtils3.isEvolutionSupported(getRecordYear()) && player != null && player.hasEvoVersions()) {
            result.add(905);
        }
        result.add(688);
        if (ViewUtils3.isEvolutionSupported(getRecordYear())) {
            result.add(669);
        }
        if (settings.isCommentsEnabled(getRecordYear())) {
            result.add(497);
            if (player != null && !player.hasEvolutionKey()) {
                result.add(360);
            }
        }
        // Unboxed into an int array for the adapter.
        int[] primitives = new int[result.size()];
        for (int i = 0; i < primitives.length; i++) {
            primitives[i] = result.get(i).intValue();
        }
        return primitives;
    }

    private void setupTabs(PlayerVersions dataSource, PlayerInformationData player) {
        // Without a player no tabs are built, and the pager stays empty.
        if (player == null) {
            return;
        }
        List<String> titles = buildTabTitles(tabType, player);
        // The adapter is built on the first load only. Later loads keep its pages, types and
        // titles, and the tab views are labelled from the adapter.
        if (pagerAdapter == null) {
            pagerAdapter = new PlayerPagerAdapter(getChildFragmentManager(), getRecordId(), getRecordYear(), getTopCommentThreadId(), buildTabTypes(tabType, player), titles, dataSource, adapterListener);
            if (pagerAdapter.getPageTitle(0) != null) {
                pageHelper.setTitle(pagerAdapter.getPageTitle(0).toString());
            }
        }

        divider.setVisibility(View.VISIBLE);
        pager.setAdapter(pagerAdapter);
        // The lists above give at most nine pages, so a limit of 11 keeps every page alive while
        // the user switches tabs.
        pager.setOffscreenPageLimit(11);
        // setupWithViewPager recreates the tabs from the adapter titles, and the selection
        // listener is added after it.
        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(tabListener);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab gets an inflated custom view labelled with the adapter title. Tab 0 starts
            // highlighted and the rest dimmed, matching the pager's first page.
            ViewGroup tabView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.player_screen_tab, null);
            ((TextView) tabView.findViewById(R.id.text_title)).setText(pagerAdapter.getPageTitle(i));
            if (i == 0) {
                highlightTab(tabView);
            } else {
                dimTab(tabView);
            }
            tabs.getTabAt(i).setCustomView(tabView);
        }
        // The new upgrades badge on the second tab starts hidden.
        setNewUpgradesVisible(false);
    }

    private void highlightTab(View tabView) {
        ((TextView) tabView.findViewById(R.id.text_title)).setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
    }

    private void dimTab(View tabView) {
        ((TextView) tabView.findViewById(R.id.text_title)).setTextColor(FbApplication.getDataController().getColor(R.color.text_secondary_dark_new));
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public int getStableId() {
        return hashCode();
    }

    /**
     * Only this factory sets the type and the top comment thread. The year may be passed as null.
     */
    public static PlayerTabsFragment newInstance(int type, String recordId, String year, String topCommentThreadId) {
        Bundle args = new Bundle();
        args.putInt(keyType, type);
        args.putString(keyRecordId, recordId);
        args.putString(keyRecordYear, year);
        args.putString(keyTopCommentThreadId, topCommentThreadId);
        PlayerTabsFragment fragment = new PlayerTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No type or year is stored, so tabType stays 29 and getRecordYear falls back to the current
     * version.
     */
    public static PlayerTabsFragment newInstanceForRecord(String recordId) {
        Bundle args = new Bundle();
        args.putString(keyRecordId, recordId);
        PlayerTabsFragment fragment = new PlayerTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static PlayerTabsFragment newInstanceForRecordYear(String recordId, String year) {
        Bundle args = new Bundle();
        args.putString(keyRecordId, recordId);
        args.putString(keyRecordYear, year);
        PlayerTabsFragment fragment = new PlayerTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Opens the evolution or tracker tab when the screen was started for it
    private void selectInitialTab() {
        // Each jump happens only when that page exists, since buildTabTypes may leave it out.
        // Otherwise the first tab stays selected.
        if (tabType == 828) {
            int evolutionTab = pagerAdapter.getEvolutionTabIndex();
            if (evolutionTab != -1 && tabs.getTabCount() > evolutionTab) {
                Objects.requireNonNull(tabs.getTabAt(evolutionTab)).select();
            }
        } else if (tabType == 125) {
            int trackerTab = pagerAdapter.getTrackerTabIndex();
            if (trackerTab != -1 && tabs.getTabCount() > trackerTab) {
                Objects.requireNonNull(tabs.getTabAt(trackerTab)).select();
            }
        }
    }

    private void setNewUpgradesVisible(boolean visible) {
        // Returns quietly until tab 1 exists and has its custom view, and also when that view has
        // no badge.
        if (tabs.getTabAt(1) == null || tabs.getTabAt(1).getCustomView() == null) {
            return;
        }
        View newUpgradesView = tabs.getTabAt(1).getCustomView().findViewById(R.id.view_new_upgrades);
        if (newUpgradesView != null) {
            if (visible) {
                newUpgradesView.setVisibility(View.VISIBLE);
            } else {
                newUpgradesView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Releases the adapter, then detaches and drops the tab listener. It is called only from
     * onDestroy.
     */
    private void clear() {
        if (pagerAdapter != null) {
            pagerAdapter.release();
        }
        if (tabs != null) {
            tabs.removeOnTabSelectedListener(tabListener);
        }
        tabListener = null;
    }

    public String getRecordId() {
        Bundle args = getArguments();
        if (args != null) {
            return args.getString(keyRecordId);
        }
        return null;
    }

    /**
     * Null when the key is missing or stored as null. Only the first page receives this value.
     */
    public String getTopCommentThreadId() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(keyTopCommentThreadId)) {
            return args.getString(keyTopCommentThreadId);
        }
        return null;
    }

    /**
     * A null player is ignored. Otherwise the top bar title is set before the tabs are built, and
     * selectInitialTab runs last because it needs the adapter and tabs that setupTabs creates.
     */
    @Override
    public void onPlayerLoaded(PlayerVersions dataSource, PlayerInformationData player, boolean isLive) {
        if (player != null) {
            playerId = player.getPlayerFullName();
            if (GlobalActivity.getInstance() != null) {
                GlobalActivity.getInstance().setTopBarTitle(playerId);
            }
            setupTabs(dataSource, player);
            selectInitialTab();
        }
    }

    @Override
    public void refreshCurrentTab() {
        if (pagerAdapter != null && isTopFragment()) {
            pagerAdapter.activateFragment(tabs.getSelectedTabPosition());
        }
    }

    @Override
    public void applyVisibility(boolean visible) {
        // Stored even when no adapter exists yet, so tab changes after setup follow it.
        active = visible;
        if (pagerAdapter == null) {
            return;
        }
        pagerAdapter.updateActiveTab(visible, tabs.getSelectedTabPosition());
    }

    @Override
    public String getTitle2() {
        // When the arguments map keyRecordYear to null, getRecordYear returns null and this gives
        // "Player". Any year other than the current version gives "Generations Player".
        String year = getRecordYear();
        if (year != null && !year.equals(RenvevanUrls.getVersion())) {
            return "Generations Player";
        } else {
            return "Player";
        }
    }

    @Override
    public String getPageName() {
        return playerId;
    }

    @Override
    public BaseScreen getTracker() {
        return pageHelper;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(keyType)) {
            tabType = getArguments().getInt(keyType, 29);
        }
        // Logs one screen event per creation, named by getTitle2.
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.log("player screen -> started");
        rootView = inflater.inflate(R.layout.screen_player_tabs, container, false);
        ButterKnife.bind(this, rootView);
        pageHelper.attach(this);
        // pageHelper is attached and initialised with the record id and year on every view
        // creation.
        pageHelper.init(getRecordId(), getRecordYear());

        // When the adapter survived a previous view, its pages get the listener again.
        if (pagerAdapter != null) {
            pagerAdapter.bindListener();
        }
        // The app's current screen year is saved, then set to the record's year, or to the current
        // version when the year is null or already current. onDestroyView puts the saved value
        // back.
        savedSetting = FbApplication.getInstance().getCurrentScreenYear();
        String year = getRecordYear();
        if (year != null && !year.equals(RenvevanUrls.getVersion())) {
            FbApplication.getInstance().setCurrentScreenYear(year);
        } else {
            FbApplication.getInstance().setCurrentScreenYear(RenvevanUrls.getVersion());
        }
        onVisible();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapterListener is nulled after clear, once release has already removed it from every
        // page.
        clear();
        adapterListener = null;
        pageHelper.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FbApplication.getInstance().setCurrentScreenYear(savedSetting);
        // For tabType 146, the app's current screen is set to 835 and the activity's title is
        // updated as this view goes away.
        if (tabType == 146) {
            FbApplication.getInstance().setCurrentScreen(835);
            if (GlobalActivity.getInstance() != null) {
                GlobalActivity.getInstance().updateTitleForPlayer();
            }
        }
    }

    /**
     * A missing key falls back to the current version, but a key stored as null, which newInstance
     * can produce, returns null.
     */
    public String getRecordYear() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(keyRecordYear)) {
            return args.getString(keyRecordYear);
        } else {
            return RenvevanUrls.getVersion();
        }
    }

    @Override
    public void onSlide(float slideOffset) {
        // getTrackerTabIndex gives -1 when there is no tracker page, and that value is passed on
        // unchanged.
        ViewUtils3.applyTabSlide(tabs, pagerAdapter.getTrackerTabIndex(), slideOffset);
    }
}
