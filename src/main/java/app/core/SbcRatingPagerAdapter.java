/*
 * Pager adapter that builds one SbcRatingFragment per page id up front and serves pages from that
 * array, titling each page with its id as text, for example id 84 gives "84". The fragments can be
 * refreshed or updated in place, and clearFragments drops the array for good.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renvevan.mvp.sbc_rating.tabs.SbcRatingFragment;

import java.util.Arrays;
import java.util.List;

import core.SbcRatingSelection;

public class SbcRatingPagerAdapter extends FragmentStatePagerAdapter {
    private int[] pageIds;
    private Fragment[] fragments;

    public SbcRatingPagerAdapter(FragmentManager fragmentManager, int[] pageIds) {
        super(fragmentManager);
        this.pageIds = pageIds;
        createFragments();
    }

    /**
     * Index i of the array always pairs with pageIds[i], which getPageTitle relies on.
     */
    private void createFragments() {
        fragments = new Fragment[pageIds.length];
        for (int i = 0; i < pageIds.length; i++) {
            fragments[i] = SbcRatingFragment.newInstance(pageIds[i]);
        }
    }

    @Override
    public Fragment getItem(int i) {
        // Indexes the array directly, so like getCount and updateFragmentAt it needs fragments to
        // be non-null, that is, not after clearFragments.
        return fragments[i];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return String.valueOf(pageIds[i]);
    }

    /**
     * The page's fragment; null after clearFragments or outside the pages.
     */
    public Fragment getFragmentAt(int position) {
        if (fragments == null || position < 0 || position >= fragments.length) {
            return null;
        }
        return fragments[position];
    }

    public void clearFragments() {
        if (fragments != null) {
            Arrays.fill(fragments, null);
        }
        fragments = null;
    }

    public void refreshFragments() {
        if (fragments != null) {
            for (int i = 0; i < fragments.length; i++) {
                Fragment f = fragments[i];
                if (f instanceof SbcRatingFragment) {
                    ((SbcRatingFragment) f).refresh(true);
                }
            }
        }
    }

    /**
     * Visits every index but acts only at pagePosition, so a position outside the pages changes
     * nothing; pages that are not SbcRatingFragment are skipped.
     */
    public void updateFragmentAt(int pagePosition, List<SbcRatingSelection> primaryItems, List<SbcRatingDataItem> ratingItems) {
        for (int i = 0; i < fragments.length; i++) {
            if (i == pagePosition) {
                Fragment f = fragments[i];
                if (f instanceof SbcRatingFragment) {
                    ((SbcRatingFragment) f).updateData(primaryItems, ratingItems);
                }
            }
        }
    }
}
