/*
 * Backs the two-tab scanner packs pager with a fixed pair of ScannerPacksFragment instances:
 * recent at index 0 and saved at index 1. Both are created up front with the same sort order and
 * tab callback. instantiateItem replaces each array slot with the instance that
 * super.instantiateItem returns, so the array tracks the fragments the pager actually shows.
 * refreshFragment and applySortToAll reach the live fragments through that array, and
 * clearFragments drops it.
 */
package com.renvevan.mvp.scanner.packs;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.mvp.scanner.packs.tabs.ScannerPacksFragment;

import java.util.List;

import app.core.BaseFragmentPagerAdapter;

public class ScannerPacksPagerAdapter extends BaseFragmentPagerAdapter {

    public static int RECENT_INDEX = 0;
    public static int SAVED_INDEX = 1;

    private Fragment[] fragments;
    private List<String> titles;
    /**
     * Sort value applied to both fragments at creation; later changes go through applySortToAll
     * and do not update this field.
     */
    private int sortType;

    private ScannerPacksTabsFragment.TabSelectCallback tabCallback;

    public ScannerPacksPagerAdapter(final FragmentManager fm, List<String> titles, int sortType,
                                    ScannerPacksTabsFragment.TabSelectCallback tabCallback) {
        super(fm);
        this.titles = titles;
        this.sortType = sortType;
        this.tabCallback = tabCallback;
        createFragments();
    }

    private void createFragments() {
        fragments = new Fragment[2];

        // 702 and 964 are the type values for the recent and saved fragments.
        // ScannerPacksTabsFragment uses 964 as well to preselect the saved tab.
        ScannerPacksFragment recentFragment = ScannerPacksFragment.newInstance(702, tabCallback);
        recentFragment.setSortOrder(sortType);
        fragments[RECENT_INDEX] = recentFragment;

        ScannerPacksFragment savedFragment = ScannerPacksFragment.newInstance(964, tabCallback);
        savedFragment.setSortOrder(sortType);
        fragments[SAVED_INDEX] = savedFragment;
    }

    @Override
    public Fragment getItem(final int position) {
        return fragments[position];
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The manager may hand back an existing fragment rather than the one made in
        // createFragments. Storing it keeps refreshFragment and applySortToAll acting on the
        // visible instance.
        Object item = super.instantiateItem(container, position);
        if (fragments != null && item instanceof Fragment) {
            fragments[position] = (Fragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        // titles needs one entry per fragment; the list built in ScannerPacksTabsFragment has
        // exactly two.
        return titles.get(position);
    }

    public void clearFragments() {
        if (fragments != null) {
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = null;
            }
        }
        fragments = null;
    }

    public void refreshFragment(int position) {
        // Skips positions past the array's end and a cleared array.
        if (fragments == null || fragments.length <= position) {
            return;
        }
        Fragment fragment = fragments[position];
        if (fragment instanceof ScannerPacksFragment) {
            ((ScannerPacksFragment) fragment).unselectAll();
        }
    }

    /**
     * Walks both slots and skips any slot that does not hold a ScannerPacksFragment, including
     * null ones.
     */
    public void applySortToAll(int sortType) {
        if (fragments != null) {
            for (int i = 0; i < fragments.length; i++) {
                Fragment fragment = fragments[i];
                if (fragment instanceof ScannerPacksFragment) {
                    ((ScannerPacksFragment) fragment).setSortOrderAndRefresh(sortType);
                }
            }
        }
    }
}
