/*
 * Builds a new fragment for each page position and labels the page from TITLES. The TAB constants
 * index both, so their order must match the titles array.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.mvp.search_and_filters.favorites.SearchAndFiltersFavoritesFragment;
import com.renvevan.mvp.search_and_filters.recent.SearchAndFiltersRecentFragment;
import com.renvevan.mvp.search_and_filters.sbc.SearchAndFiltersSbcFragment;
import com.renvevan.mvp.search_and_filters.search.SearchAndFiltersSearchFragment;

/**
 * The tabs of the search and filters screen: search (with the watched players), saved filters,
 * recent filters and watched SBC squads.
 */
public class SearchTabsAdapter extends BaseFragmentPagerAdapter {

    /**
     * These cover positions 0 to 3, and getCount comes from TITLES.length, so adding a tab needs
     * both a title and a case in getItem.
     */
    public static final int TAB_SEARCH = 0;
    public static final int TAB_FAVORITES = 1;
    public static final int TAB_RECENT = 2;
    public static final int TAB_SBC = 3;

    private static final String[] TITLES = {"Search", "Saved", "Recent", "SBC"};

    public SearchTabsAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public static int getDefaultTab() {
        return TAB_SEARCH;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case TAB_FAVORITES:
                return new SearchAndFiltersFavoritesFragment();
            case TAB_RECENT:
                return new SearchAndFiltersRecentFragment();
            case TAB_SBC:
                return new SearchAndFiltersSbcFragment();
            // Position 0, and any position without a case, returns the search tab.
            default:
                return new SearchAndFiltersSearchFragment();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getItem, this has no fallback: a position outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        return TITLES[position];
    }
}
