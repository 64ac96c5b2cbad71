/*
 * Supplies the four pages of the club import tab pager from one array that is built once in the
 * constructor, and lets the host screen refresh those pages or drop its references to them.
 * createFragment returns the instance already stored at each position instead of making a new one,
 * so refreshFragments acts on the same objects the pager shows. The positions are fixed: club,
 * players, insights, then a second players page created with true. release must be called last,
 * because createFragment, getItemCount and refreshFragments all read the array that release sets
 * to null.
 */
package com.renvevan.mvp.club_import;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.renvevan.mvp.club_import.tabs.club.ClubImportClubFragment;
import com.renvevan.mvp.club_import.tabs.insights.ClubImportInsightsFragment;
import com.renvevan.mvp.club_import.tabs.players.ClubImportPlayersFragment;

import app.core.FragmentTabsAdapter;

public class ClubImportPagerAdapter extends FragmentTabsAdapter {
    /**
     * Holds one fragment per tab position, and its length is the page count that getItemCount
     * reports.
     */
    private Fragment[] fragments;
    private PagerAdapterListener listener;

    public ClubImportPagerAdapter(@NonNull Fragment fragment, PagerAdapterListener listener) {
        super(fragment);
        this.listener = listener;
        createFragments();
    }

    /**
     * Fills slots 0 to 3 in order with a running index. This order must match the titles the host
     * assigns by position and the fixed indices that refreshFragments reads.
     */
    private void createFragments() {
        fragments = new Fragment[4];
        int currentIndex = 0;

        ClubImportClubFragment fragmentClub = ClubImportClubFragment.newInstance();
        fragments[currentIndex] = fragmentClub;
        currentIndex++;

        ClubImportPlayersFragment fragmentPlayers = ClubImportPlayersFragment.newInstance(false);
        fragments[currentIndex] = fragmentPlayers;
        currentIndex++;

        ClubImportInsightsFragment fragmentInsights = ClubImportInsightsFragment.newInstance();
        fragments[currentIndex] = fragmentInsights;
        currentIndex++;

        // The last slot reuses the players page type with true, so it is a separate instance from
        // slot 1. The index is not advanced after it because the array is now full.
        ClubImportPlayersFragment fragmentEvolutions = ClubImportPlayersFragment.newInstance(true);
        fragments[currentIndex] = fragmentEvolutions;
    }

    @NonNull
    @Override
    public Fragment createFragment(int i) {
        // Returns the instance made at construction. A position outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        return fragments[i];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }

    public void release() {
        if (fragments != null) {
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = null;
            }
        }
        fragments = null;
        listener = null;
    }

    /**
     * Reads each fixed slot and acts only when the type matches, so a slot holding anything else
     * is skipped. The club page reloads, both players pages reset their filters, and insights
     * refreshes.
     */
    public void refreshFragments() {
        Fragment fragmentClub = fragments[0];
        if (fragmentClub instanceof ClubImportClubFragment) {
            ((ClubImportClubFragment) fragmentClub).loadClub();
        }
        Fragment fragmentPlayers = fragments[1];
        if (fragmentPlayers instanceof ClubImportPlayersFragment) {
            ((ClubImportPlayersFragment) fragmentPlayers).resetFilters();
        }
        Fragment fragmentInsights = fragments[2];
        if (fragmentInsights instanceof ClubImportInsightsFragment) {
            ((ClubImportInsightsFragment) fragmentInsights).refresh();
        }

        Fragment fragmentEvolutions = fragments[3];
        if (fragmentEvolutions instanceof ClubImportPlayersFragment) {
            ((ClubImportPlayersFragment) fragmentEvolutions).resetFilters();
        }
    }

    public interface PagerAdapterListener {

    }
}
