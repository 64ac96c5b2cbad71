/*
 * Builds all five tabs up front, a title and a fragment for each at the same index, and hands them
 * to the pager by position; getItem returns the same held instance every time instead of creating
 * a new one. selectTab records which tab is shown and, on a real change, asks that tab to reload
 * through its presenter if it is a HomeTabBaseFragment whose view already exists. destroy releases
 * the fragment array, after which getCount reports zero pages.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.home.tabs.base.HomeTabBaseFragment;
import com.renvevan.mvp.home.tabs.current_totw.CurrentTotwFragment;
import com.renvevan.mvp.home.tabs.new_players.NewPlayersFragment;
import com.renvevan.mvp.home.tabs.popular_players.PopularPlayersFragment;
import com.renvevan.mvp.home.tabs.watched_players.WatchedPlayersFragment;

/**
 * The tabs of the players categories screen, in the order the home's "all" link opens them:
 * popular, TOTW, new, evolution players and watched players.
 */
public class CategoriesPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Tab indices callers may pass to selectTab; FIRST_TAB is also the tab taken as shown before
     * any selectTab call.
     */
    public static final int FIRST_TAB = 0;
    public static final int SECOND_TAB = 1;

    private Fragment[] fragments;
    private final String[] titles;
    private int selectedTab = FIRST_TAB;

    /**
     * With this behavior the pager lets only the current fragment reach the resumed state; the
     * other tabs stay at most started.
     */
    public CategoriesPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        titles = new String[]{
                FbApplication.getDataController().getString(R.string.home_popular_players),
                FbApplication.getDataController().getString(R.string.home_totw_players),
                FbApplication.getDataController().getString(R.string.home_new_players),
                FbApplication.getDataController().getString(R.string.players_categories_evolution_players),
                FbApplication.getDataController().getString(R.string.home_watched_players)};
        // Two tabs are the same PopularPlayersFragment class told apart only by the type given to
        // popular(); they sit at positions 0 and 3 to line up with the popular and evolution
        // titles above.
        fragments = new Fragment[]{popular(627), new CurrentTotwFragment(), new NewPlayersFragment(), popular(369),
                WatchedPlayersFragment.newInstance(false)};
    }

    /**
     * The type travels in the fragment's arguments bundle, so the fragment must read it back under
     * this same key.
     */
    private static Fragment popular(int type) {
        PopularPlayersFragment fragment = new PopularPlayersFragment();
        Bundle args = new Bundle();
        args.putInt("PopularPlayersFragment.type.key", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Marks the tab as the shown one; a tab selected again after its view exists reloads its
     * players, so switching back shows fresh lists.
     */
    public void selectTab(int position) {
        // Out-of-range positions and a destroyed adapter are ignored, and selectedTab keeps its
        // old value.
        if (fragments == null || position < 0 || position >= fragments.length) {
            return;
        }
        // Because selectedTab starts at FIRST_TAB, a first selectTab(0) counts as no change and
        // reloads nothing; selectTab(2) from 0 reloads tab 2 only if its view has been created,
        // otherwise it just records the selection.
        boolean changed = position != selectedTab;
        selectedTab = position;
        Fragment fragment = fragments[position];
        if (changed && fragment instanceof HomeTabBaseFragment && fragment.getView() != null) {
            ((HomeTabBaseFragment) fragment).getPresenter().loadData();
        }
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    /**
     * Drops the tabs; the adapter shows nothing afterwards.
     */
    public void destroy() {
        fragments = null;
    }
}
