/*
 * Builds the five child fragments of the evolution hub pager, one per tab index constant, each
 * created with the same year string, and serves them to the pager by position, titled from the
 * list passed in. The host's TabActionListener is handed to every child that implements
 * ListenableTab. release clears that listener on those children before dropping the fragment
 * array. notifyTabSelected and refreshPlayers let the host prompt the fragment at a selected
 * position.
 */
package com.renvevan.mvp.evolution_hub;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.mvp.evolution_hub.tabs.evolutions.EvolutionsMainFragment;
import com.renvevan.mvp.evolution_hub.tabs.hub.EvolutionHubHubTabFragment;
import com.renvevan.mvp.evolution_hub.tabs.my_evo.EvolutionHubMyEvolutionTabFragment;
import com.renvevan.mvp.evolution_hub.tabs.players.EvolutionHubPlayersTabFragment;

import java.util.List;

import core.BasePagerAdapter;

public class TabsPagerAdapter extends BasePagerAdapter {
    /**
     * These indices are used both as array slots in createFragments and by the host to find tabs,
     * so they must stay distinct and within 0 to 4.
     */
    public static int TAB_HUB = 0;
    public static int TAB_EVOLUTIONS = 1;
    public static int TAB_PLAYERS = 2;
    public static int TAB_MY_EVOLUTIONS = 3;
    public static int TAB_SAVED = 4;

    /**
     * One fragment per tab, indexed by the TAB_ constants; null after release.
     */
    private Fragment[] fragments;

    /**
     * getPageTitle reads this list by position, so it needs at least as many entries as there are
     * fragments (five).
     */
    private List<String> titles;
    private TabActionListener listener;
    private String year;

    public TabsPagerAdapter(FragmentManager fm, List<String> titles, String year, TabActionListener listener) {
        super(fm);
        this.titles = titles;
        this.year = year;
        this.listener = listener;
        // The fragments must exist first, because attachListeners iterates over the array.
        createFragments(year);
        attachListeners();
    }

    private void createFragments(String year) {
        fragments = new Fragment[5];
        fragments[TAB_HUB] = EvolutionHubHubTabFragment.newInstance(year);
        fragments[TAB_EVOLUTIONS] = EvolutionsMainFragment.newInstance(year);
        // The players and saved tabs use the same fragment class and differ only in the mode
        // number passed in.
        fragments[TAB_PLAYERS] = EvolutionHubPlayersTabFragment.newInstance(168, year);
        fragments[TAB_MY_EVOLUTIONS] = EvolutionHubMyEvolutionTabFragment.newInstance(year);
        fragments[TAB_SAVED] = EvolutionHubPlayersTabFragment.newInstance(518, year);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    public void release() {
        listener = null;
        // With listener already null, this call sets a null listener on every ListenableTab child
        // before the array is dropped.
        attachListeners();
        if (fragments != null) {
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = null;
            }
        }
        fragments = null;
        listener = null;
    }

    public void refreshEvolutions() {
        if (fragments[TAB_EVOLUTIONS] instanceof EvolutionsMainFragment) {
            ((EvolutionsMainFragment) fragments[TAB_EVOLUTIONS]).focusSearch();
        }
    }

    public void refreshPlayers(int position) {
        // The length check rejects positions past the array; only the players and saved tabs hold
        // this fragment class, so only they are reloaded.
        if (fragments.length > position && fragments[position] instanceof EvolutionHubPlayersTabFragment) {
            ((EvolutionHubPlayersTabFragment) fragments[position]).reloadData();
        }
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        return titles.get(pos);
    }

    /**
     * Calls onTabShown on a ListenableTab child, then a type-specific hook for the evolutions or
     * players-class fragment; does nothing after release or for a position past the array.
     */
    public void notifyTabSelected(int position) {
        if (fragments != null) {
            if (fragments.length > position && fragments[position] instanceof ListenableTab) {
                ((ListenableTab) fragments[position]).onTabShown();
            }
            if (fragments.length > position && fragments[position] instanceof EvolutionsMainFragment) {
                ((EvolutionsMainFragment) fragments[position]).refreshItemStates();
            }
            if (fragments.length > position && fragments[position] instanceof EvolutionHubPlayersTabFragment) {
                ((EvolutionHubPlayersTabFragment) fragments[position]).doNothing();
            }
        }
    }

    public void attachListeners() {
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof ListenableTab) {
                    ((ListenableTab) fragment).setActionListener(listener);
                }
            }
        }
    }

    /**
     * Callbacks that child tabs use to ask the host to select another tab or to show or hide the
     * upgrades marker.
     */
    public interface TabActionListener {
        void onEvolutionsTabSelected();

        void onEvolutionsTabDeselected();

        void onUpgradesVisibilityChanged(boolean visible);

        void onPlayersTabSelected();

        void onMyEvolutionsTabSelected();
    }

    /**
     * A TabActionListener that also hears whether the "my evolutions" upgrades have videos.
     */
    public interface EvolutionHubActionListener extends TabActionListener {
        void setHasVideo(boolean hasVideo);
    }

    /**
     * For children that take the shared listener and are told through notifyTabSelected each time
     * their tab is shown.
     */
    public interface ListenableTab {
        void setActionListener(TabActionListener listener);

        void onTabShown();
    }
}
