/*
 * Supplies the load screen's two tabs, each a players list load fragment told its type, with fixed
 * titles.
 */
package core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.mvp.players_list.load.tabs.PlayersListLoadFragment;

import app.core.BaseFragmentPagerAdapter;

/**
 * The two tabs of the players list's load screen: the recent searches and the saved filter sets.
 */
public class LoadTabsPagerAdapter extends BaseFragmentPagerAdapter {

    /**
     * Each tab's fragment gets one of these, and the load list presenter compares it with
     * TYPE_RECENT to tell the recent tab from the saved one.
     */
    public static final int TYPE_RECENT = 231;
    public static final int TYPE_SAVED = 232;

    /**
     * The arrays pair by index and the count follows TYPES, so both must stay the same length.
     */
    private static final int[] TYPES = {TYPE_RECENT, TYPE_SAVED};
    private static final String[] TITLES = {"Recent", "Saved"};

    public LoadTabsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return PlayersListLoadFragment.newInstance(TYPES[position]);
    }

    @Override
    public int getCount() {
        return TYPES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
