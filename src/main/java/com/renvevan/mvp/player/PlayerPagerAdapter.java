/*
 * Builds one PlayerFragment per entry of the tab type array in its constructor and serves them to
 * the pager by index, with titles taken from the parallel titles list. After construction, the
 * fragments array is shared state that every broadcast method walks. Filters, reloads, record
 * changes, visibility and the shared callback go to all pages, while activateFragment touches only
 * one. release nulls the callback, pushes that null to each page and then drops the array, after
 * which the broadcast methods do nothing.
 */
package com.renvevan.mvp.player;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.core.BaseFragmentPagerAdapter;
import app.core.PlayerVersions;

public class PlayerPagerAdapter extends BaseFragmentPagerAdapter {

    private String recordId;
    private String recordYear;
    private String commentThreadId;
    /**
     * Tab type ids, indexed like titles and like the fragments array. getCount uses the fragment
     * count and getPageTitle indexes titles, so both lists must have the same length.
     */
    private int[] tabTypes;
    private List<String> titles;
    private PlayerFragment[] fragments;
    private TabActionListener tabActionListener;
    private PlayerVersions dataSource;

    public PlayerPagerAdapter(FragmentManager fm, String recordId, String recordYear, String commentThreadId, int[] tabTypes, List<String> titles, PlayerVersions dataSource, TabActionListener tabActionListener) {
        super(fm);
        this.recordId = recordId;
        this.recordYear = recordYear;
        this.commentThreadId = commentThreadId;
        this.tabTypes = tabTypes;
        this.titles = titles;
        this.dataSource = dataSource;
        this.tabActionListener = tabActionListener;
        // The fragments must exist before bindListener runs, since it only sets the callback on an
        // existing array.
        createFragments();
        bindListener();
    }

    private void createFragments() {
        fragments = new PlayerFragment[tabTypes.length];
        for (int i = 0; i < fragments.length; i++) {
            PlayerFragment playerFragment;
            // Only the first page receives the comment thread id. Every other page gets null, and
            // so does the first when the id is null.
            if (i == 0 && commentThreadId != null) {
                playerFragment = PlayerFragment.newInstance(tabTypes[i], recordId, recordYear, commentThreadId);
            } else {
                playerFragment = PlayerFragment.newInstance(tabTypes[i], recordId, recordYear, null);
            }
            playerFragment.setDataSource(dataSource);
            fragments[i] = playerFragment;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    /**
     * The callback is cleared before bindListener, so each page is handed null rather than keeping
     * a reference to the listener.
     */
    public void release() {
        tabActionListener = null;
        dataSource = null;
        bindListener();
        if (fragments != null) {
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = null;
            }
        }
        fragments = null;
        tabActionListener = null;
    }

    /**
     * A linear scan that returns the first index whose type is 905, or -1. For types [976, 261,
     * 104, 905, 688] it returns 3.
     */
    public int getEvolutionTabIndex() {
        for (int i = 0; i < tabTypes.length; i++) {
            if (tabTypes[i] == 905) {
                return i;
            }
        }
        return -1;
    }

    public int getTrackerTabIndex() {
        for (int i = 0; i < tabTypes.length; i++) {
            if (tabTypes[i] == 405) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Calls onReadyHook on every page, not just the selected one.
     */
    public void refreshFragments() {
        if (fragments != null) {
            for (int i = 0; i < fragments.length; i++) {
                fragments[i].onReadyHook();
            }
        }
    }

    public void applyFilter(String filterName, int filterId, int chemistryId, String chemistryName) {
        if (fragments != null) {
            for (PlayerFragment fragment : fragments) {
                fragment.applySelectedChem(filterName, filterId, chemistryId, chemistryName);
            }
        }
    }

    // Reloads every tab except the reviews tab
    public void reloadFragments() {
        if (fragments != null) {
            for (PlayerFragment fragment : fragments) {
                if (fragment.getTabType() != 360) {
                    fragment.setPrecached(true);
                    fragment.reloadData();
                }
            }
        }
    }

    public void activateFragment(int position) {
        if (fragments != null && fragments.length > position) {
            fragments[position].setExpandedAndRefresh(true);
        }
    }

    public void bindListener() {
        if (fragments != null) {
            for (PlayerFragment fragment : fragments) {
                fragment.setCallback(tabActionListener);
            }
        }
    }

    public void filterRareType(String recordId) {
        if (fragments != null) {
            for (PlayerFragment fragment : fragments) {
                fragment.setRecordIdAndRefresh(recordId);
            }
        }
    }

    /**
     * With visible true and position 2, only page 2 is set visible. With visible false, every page
     * is set hidden whatever the position.
     */
    public void updateActiveTab(boolean visible, int position) {
        if (fragments != null) {
            for (int i = 0; i < fragments.length; i++) {
                if (!visible) {
                    fragments[i].applyVisibility(false);
                    continue;
                }
                fragments[i].applyVisibility(i == position);
            }
        }
    }

    /**
     * Callbacks that pages raise back to the host, which maps them to tab selection, reloads and
     * filters across all pages.
     */
    public interface TabActionListener {
        void onFirstTabSelected();

        void onRareTypeClicked(String recordId);

        void onRefresh();

        void onFilterChanged(String chemStyle, int chemStyleId, int chemistryValue, String chemName);

        void onThirdTabSelected();

        void onSecondLastTabSelected();
    }
}
