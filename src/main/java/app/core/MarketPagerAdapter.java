/*
 * Pager adapter that creates every market page fragment up front and returns the same instances
 * from getItem. The pages at topMoversIndex and secondMoversIndex are TopMoversFragment instances.
 * All other positions are IndexFragment instances configured from the parallel arrays at the same
 * index. refreshFragment lets the host refresh one page by position.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.mvp.market.IndexFragment;
import com.renvevan.mvp.market.TopMoversFragment;

public class MarketPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    /**
     * Positions 0 and 1 by default; they are read only while the constructor creates the
     * fragments.
     */
    public static int topMoversIndex = 0;
    public static int secondMoversIndex = 1;
    private Fragment[] fragments;
    private String[] types;
    private String[] titles;
    private String[] requests;
    private String[] graphTypes;
    private String[] graphTitles;

    public MarketPagerAdapter(FragmentManager fm, String[] titles, String[] types, String[] requests, String[] graphTypes, String[] graphTitles) {
        super(fm);

        this.titles = titles;
        this.types = types;
        this.requests = requests;
        this.graphTypes = graphTypes;
        this.graphTitles = graphTitles;

        createFragments();
    }

    private void createFragments() {
        // The page count comes from titles, so titles needs at least two entries. Because of the
        // loop below, types, requests, graphTypes and graphTitles must each be at least as long as
        // titles.
        fragments = new Fragment[titles.length];
        fragments[topMoversIndex] = TopMoversFragment.newInstance(88);
        fragments[secondMoversIndex] = TopMoversFragment.newInstance(849);
        // Every other position gets its arguments from the parallel arrays at index i. For
        // example, with five titles, positions 2, 3 and 4 become index pages.
        for (int i = 0; i < fragments.length; i++) {
            if (i != topMoversIndex && i != secondMoversIndex) {
                Fragment fragment = new IndexFragment();
                Bundle args = new Bundle();
                args.putString("INDEX_PARAM_TYPE", types[i]);
                args.putString("INDEX_PLAYER_100_REQUEST", requests[i]);
                args.putString("INDEX_PARAM_GRAPH_TYPE", graphTypes[i]);
                args.putString("INDEX_PARAM_GRAPH_TITLE", graphTitles[i]);
                fragment.setArguments(args);
                fragments[i] = fragment;
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * A position at or beyond the page count does nothing, and a negative position throws. A
     * movers page refreshes its stale items and returns; an index page refreshes its player rows.
     */
    public void refreshFragment(int position) {
        if (fragments != null) {
            if (fragments.length > position) {
                if (fragments[position] instanceof TopMoversFragment) {
                    TopMoversFragment topMovers = (TopMoversFragment) fragments[position];
                    topMovers.refreshStaleItems();
                    return;
                }
            }
            if (fragments.length > position) {
                if (fragments[position] instanceof IndexFragment) {
                    IndexFragment indexFragment = (IndexFragment) fragments[position];
                    indexFragment.refreshPlayerRows();
                }
            }
        }
    }

}
