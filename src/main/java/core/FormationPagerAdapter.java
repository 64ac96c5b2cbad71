/*
 * Serves formation category pages from a fixed list of fragments, with titles taken from a
 * parallel list by position.
 */
package core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.core.PagerAdapter;

/**
 * The formation category tabs: one page per category, titled in the same order.
 */
public class FormationPagerAdapter extends PagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public FormationPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list may be shorter than the fragment list. With three fragments and two
        // titles, page 2 gets a null title.
        return position < titles.size() ? titles.get(position) : null;
    }
}
