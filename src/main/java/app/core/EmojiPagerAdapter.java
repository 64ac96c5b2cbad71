/*
 * Creates one emoji grid page per category name up front and hands them to a fragment pager by
 * index, reusing each category name as its page title.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.mvp.common.dialogs.emoji.grid_fragment.EmojiGridFragment;

public class EmojiPagerAdapter extends BaseFragmentPagerAdapter {

    private String[] categories;
    private Fragment[] fragments;

    public EmojiPagerAdapter(FragmentManager fm, String[] categories) {
        super(fm);
        this.categories = categories;
        createFragments();
    }

    /**
     * Runs once, from the constructor. Each fragment gets its category under the
     * "KEY_EMOJI_CATEGORY" argument, so index i in fragments always matches index i in categories.
     */
    private void createFragments() {
        fragments = new Fragment[categories.length];
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = new EmojiGridFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_EMOJI_CATEGORY", categories[i]);
            fragment.setArguments(bundle);
            fragments[i] = fragment;
        }
    }

    @Override
    public Fragment getItem(int i) {
        return fragments[i];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return categories[i];
    }
}
