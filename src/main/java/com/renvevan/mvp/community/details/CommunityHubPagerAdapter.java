/*
 * Supplies the five hub pages to the ViewPager and lets the host fragment act on the page that is
 * shown. The constructor builds all pages up front and keeps them in a fixed array (home, players,
 * evolutions, squads, forums), which must line up with the titles list passed in. The host's tab
 * actions go only to the home and players pages, so those two can switch tabs or vote.
 */
package com.renvevan.mvp.community.details;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.mvp.community.details.tabs.evolutions.CommunityDetailsEvolutionsFragment;
import com.renvevan.mvp.community.details.tabs.forums.CommunityDetailsForumsFragment;
import com.renvevan.mvp.community.details.tabs.home.CommunityDetailsHomeFragment;
import com.renvevan.mvp.community.details.tabs.players.CommunityDetailsPlayersFragment;
import com.renvevan.mvp.community.details.tabs.squads.CommunityDetailsSquadsFragment;

import java.util.List;

import app.core.PagerAdapter;

public class CommunityHubPagerAdapter extends PagerAdapter {
    /**
     * Indexed by page position; getItem returns these stored instances rather than creating new
     * ones.
     */
    private Fragment[] fragments;
    private List<String> titles;
    private CommunityHubTabActions tabActions;

    public CommunityHubPagerAdapter(FragmentManager fm, List<String> titles, String communityName, String communityId, String type, CommunityHubTabActions listener) {
        super(fm);
        this.titles = titles;
        this.tabActions = listener;
        createFragments(communityName, communityId, type);
    }

    private void createFragments(String communityName, String communityId, String type) {
        fragments = new Fragment[5];
        CommunityDetailsHomeFragment homeFragment = CommunityDetailsHomeFragment.newInstance(communityId);
        homeFragment.setListener(tabActions);
        fragments[0] = homeFragment;
        CommunityDetailsPlayersFragment communityPlayersTabFragment = CommunityDetailsPlayersFragment.newInstance(communityId, type);
        communityPlayersTabFragment.setCallback(tabActions);
        fragments[1] = communityPlayersTabFragment;
        CommunityDetailsEvolutionsFragment communityEvolutionsTabFragment = CommunityDetailsEvolutionsFragment.newInstance(communityId, type);
        fragments[2] = communityEvolutionsTabFragment;
        // Squads is given id then name, while forums below is given name then id.
        CommunityDetailsSquadsFragment communitySquadsTabFragment = CommunityDetailsSquadsFragment.newInstance(communityId, communityName);
        fragments[3] = communitySquadsTabFragment;
        CommunityDetailsForumsFragment communityForumsTabFragment = CommunityDetailsForumsFragment.newInstance(communityName, communityId);
        fragments[4] = communityForumsTabFragment;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by the same position, so the list needs one entry per page.
        return titles.get(position);
    }

    /**
     * Drops the adapter's references to the pages and to the host's tab actions.
     */
    public void releaseFragments() {
        if (fragments != null) {
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = null;
            }
        }

        fragments = null;
        tabActions = null;
    }

    /**
     * Scans the pages for the forums page and calls clearPresenter on it; other page types are
     * left alone.
     */
    public void refreshForums() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof CommunityDetailsForumsFragment) {
                ((CommunityDetailsForumsFragment) fragment).clearPresenter();
            }
        }
    }

    /**
     * Dispatches a refresh based on the type of the page at that position. For example, 0 calls
     * onRefresh on home, 1 calls selectAll on players, 2 and 4 call refreshItemStates, and 3 calls
     * refreshItems. A position at or past the array length, or a released adapter, does nothing.
     */
    public void notifyTabSelected(int position) {
        if (fragments != null) {
            if (fragments.length > position) {
                Fragment f1 = fragments[position];
                if (f1 instanceof CommunityDetailsHomeFragment) ((CommunityDetailsHomeFragment) f1).onRefresh();
            }
            if (fragments.length > position) {
                Fragment f2 = fragments[position];
                if (f2 instanceof CommunityDetailsPlayersFragment) ((CommunityDetailsPlayersFragment) f2).selectAll();
            }
            if (fragments.length > position) {
                Fragment f3 = fragments[position];
                if (f3 instanceof CommunityDetailsEvolutionsFragment) ((CommunityDetailsEvolutionsFragment) f3).refreshItemStates();
            }
            if (fragments.length > position) {
                Fragment f4 = fragments[position];
                if (f4 instanceof CommunityDetailsSquadsFragment) ((CommunityDetailsSquadsFragment) f4).refreshItems();
            }
            if (fragments.length > position) {
                Fragment f5 = fragments[position];
                if (f5 instanceof CommunityDetailsForumsFragment) ((CommunityDetailsForumsFragment) f5).refreshItemStates();
            }
        }
    }

    /**
     * Reports a vote outcome to the page that asked for it; the presenter passes false on every
     * failure path.
     */
    public interface VoteCallback {
        void onResult(boolean success);
    }

    /**
     * Implemented by the host fragment. The select methods switch the tab strip, and requestVote
     * forwards to the presenter.
     */
    public interface CommunityHubTabActions {
        void selectPlayersTab();

        void selectEvolutionsTab();

        void selectSquadsTab();

        void requestVote(String tag, String dataCard2, VoteCallback cb);
    }
}
