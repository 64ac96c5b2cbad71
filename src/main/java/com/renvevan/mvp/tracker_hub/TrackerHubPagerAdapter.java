/*
 * Supplies the three pages of the tracker hub pager. The constructor builds one hub, one players
 * and one upgrades fragment up front and stores them in an array indexed by the TAB_ constants,
 * and getItem returns those same instances for each position. Titles come from the caller's list
 * by position. Only the hub fragment gets the listener, while clearFilters and applyFilter reach
 * the players fragment through its slot. After releaseFragments there is no array for getItem,
 * getCount or the filter methods to read.
 */
package com.renvevan.mvp.tracker_hub;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.mvp.tracker_hub.tabs.hub.TrackerHubFragment;
import com.renvevan.mvp.tracker_hub.tabs.players.TrackerPlayersFragment;
import com.renvevan.mvp.tracker_hub.tabs.upgrades.TrackerUpgradesFragment;

import java.util.List;

import core.BasePagerAdapter;
import app.core.CardInfo;

public class TrackerHubPagerAdapter extends BasePagerAdapter {

    /**
     * These are positions in the fragments array that every indexing method uses, so each must
     * stay between 0 and 2.
     */
    public static int TAB_HUB = 0;
    public static int TAB_PLAYERS = 1;
    public static int TAB_UPGRADES = 2;

    private List<String> titles;
    private Fragment[] fragments;
    private TrackerHubListener listener;

    public TrackerHubPagerAdapter(FragmentManager supportFragmentManager, List<String> titles, TrackerHubListener listener) {
        super(supportFragmentManager);
        this.titles = titles;
        this.listener = listener;
        createFragments();
    }

    private void createFragments() {
        fragments = new Fragment[3];
        TrackerHubFragment hubFragment = new TrackerHubFragment();
        hubFragment.setListener(listener);
        fragments[TAB_HUB] = hubFragment;
        fragments[TAB_PLAYERS] = new TrackerPlayersFragment();
        fragments[TAB_UPGRADES] = new TrackerUpgradesFragment();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    public void releaseFragments() {
        if (fragments != null) {
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = null;
            }
        }
        fragments = null;
        listener = null;
    }

    public void clearFilters() {
        ((TrackerPlayersFragment) fragments[TAB_PLAYERS]).onClearFilters();
    }

    public void applyFilter(CardInfo card) {
        ((TrackerPlayersFragment) fragments[TAB_PLAYERS]).applyUpgradeFilter(card);
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public interface TrackerHubListener {

        void onPlayersRequested();

        void onFilterRequested(CardInfo card);

        void onClearFiltersRequested();

    }
}
