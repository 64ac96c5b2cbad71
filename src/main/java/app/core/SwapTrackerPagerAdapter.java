/*
 * Builds one tracker fragment per title, gives each its request key through arguments, and serves
 * the fragments to a state-saving pager. titles and requestKeys are parallel arrays. requestKeys
 * must be at least as long as titles, or initFragments throws ArrayIndexOutOfBoundsException.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renvevan.mvp.swap_tracker.SwapTrackerFragment;

public class SwapTrackerPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;
    private SwapTrackerFragment[] fragments;
    private String[] requestKeys;

    public SwapTrackerPagerAdapter(FragmentManager fm, String[] titles, String[] requestKeys) {
        super(fm);
        this.titles = titles;
        this.requestKeys = requestKeys;
        initFragments();
    }

    private void initFragments() {
        fragments = new SwapTrackerFragment[titles.length];
        for (int i = 0; i < fragments.length; i++) {
            SwapTrackerFragment fragment = new SwapTrackerFragment();
            Bundle arguments = new Bundle();
            int requestKeyId = i;
            // Tabs run in reverse order for right-to-left layouts
            if (LocaleUtils.isRtlLocale() && LocaleUtils.isRtlEnabled()) {
                // For example, with three tabs in a right-to-left layout, tab 0 gets
                // requestKeys[2], tab 1 keeps requestKeys[1] and tab 2 gets requestKeys[0].
                requestKeyId = fragments.length - i - 1;
            }
            arguments.putString("SwapTrackerFragment.PARAM_REQUEST_KEY", requestKeys[requestKeyId]);
            fragment.setArguments(arguments);
            fragments[i] = fragment;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    /**
     * Returns an index into requestKeys, not a tab position, and in a right-to-left layout the two
     * differ: key 0 sits at tab 2 of 3. Returns -1 if the keys are null or nothing matches. Null
     * entries are skipped, so a null argument never matches.
     */
    public int indexOfRequestKey(String requestKey) {
        if (requestKeys == null) {
            return -1;
        }
        for (int i = 0; i < requestKeys.length; i++) {
            if (requestKeys[i] != null && requestKeys[i].equals(requestKey)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        // The tab count follows titles.length, set in initFragments.
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
