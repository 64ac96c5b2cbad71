package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A pager adapter whose pages are fragments: a gives the fragment of a position, b its id (the
 * position unless overridden).
 */
public abstract class pv4 extends FragmentPagerAdapter {

    public pv4(FragmentManager fm) {
        super(fm);
    }

    public abstract Fragment a(int position);

    public long b(int position) {
        return position;
    }

    @Override
    public final Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public long getItemId(int position) {
        return b(position);
    }
}
