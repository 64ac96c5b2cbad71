/*
 * Supplies a ViewPager2 with four list pages for clubs, leagues, nations and the user's own hubs.
 * They are built once in the constructor and returned by position. The owner can reload one tab or
 * the my-hubs page directly. releaseFragments drops every reference, and the adapter must not be
 * used after it because fragments becomes null.
 */
package com.renvevan.mvp.community;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.renvevan.mvp.community.list.CommunityHubListFragment;

import app.core.BaseFragmentStateAdapter;

public class CommunityHubPagerAdapter extends BaseFragmentStateAdapter {

    private Fragment[] fragments;
    private CommunityHubPagerListener pagerListener;

    public CommunityHubPagerAdapter(@NonNull Fragment fragment, CommunityHubPagerListener pagerListener) {
        super(fragment);
        this.pagerListener = pagerListener;
        createFragments();
    }

    private void createFragments() {
        // The array length is the page count. Index 3 is the my-hubs page, which refreshMyHubs and
        // the tabs fragment's position 3 both rely on.
        fragments = new Fragment[4];
        fragments[0] = CommunityHubListFragment.newInstance("clubs");
        fragments[1] = CommunityHubListFragment.newInstance("leagues");
        fragments[2] = CommunityHubListFragment.newInstance("nations");
        fragments[3] = CommunityHubListFragment.newInstance("my_hubs");
    }

    /**
     * position must be 0 to 3 or the array access throws. The cast holds because every slot is
     * filled with a CommunityHubListFragment.
     */
    public void refreshTab(int position) {
        if (fragments[position] == null) {
            return;
        }
        ((CommunityHubListFragment) fragments[position]).reload();
    }

    public void refreshMyHubs() {
        if (fragments[3] == null) {
            return;
        }
        ((CommunityHubListFragment) fragments[3]).reload();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the prebuilt instance for that slot instead of creating a new fragment on each
        // call.
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }

    public void releaseFragments() {
        if (fragments != null) {
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = null;
            }
        }
        fragments = null;
        pagerListener = null;
    }

    public interface CommunityHubPagerListener {

    }
}
