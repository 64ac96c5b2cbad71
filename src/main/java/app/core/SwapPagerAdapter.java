/*
 * Feeds a pager with three fixed pages: players, rewards and comments. All three fragments are
 * created with the adapter and reused, so getItem returns the same instance for a given position
 * every time. The titles are resolved from string resources once, in the constructor. A position
 * outside 0 to 2 falls back to the players page and title instead of failing.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.common.comments.CommonCommentsFragment;
import com.renvevan.mvp.swap.swap_players.SwapPlayersFragment;
import com.renvevan.mvp.swap.swap_rewards.SwapRewardsFragment;

public class SwapPagerAdapter extends PagerAdapter {

    private SwapPlayersFragment playersFragment = new SwapPlayersFragment();
    private SwapRewardsFragment rewardsFragment = new SwapRewardsFragment();
    private CommonCommentsFragment commentsFragment = new CommonCommentsFragment();
    private String playersTitle;
    private String rewardsTitle;
    private String commentsTitle;

    public SwapPagerAdapter(FragmentManager fm) {
        super(fm);
        // Comments
        Bundle commentsArgs = new Bundle();
        // The comments fragment reads this type key from its arguments. Arguments have to be set
        // here, before the fragment is attached.
        commentsArgs.putInt("key.comments.type", 10);
        commentsFragment.setArguments(commentsArgs);

        // The titles are cached, so a later change of language shows up only in a newly built
        // adapter.
        playersTitle = FbApplication.getDataController().getString(R.string.swap_players_title);
        rewardsTitle = FbApplication.getDataController().getString(R.string.swap_rewards_title);
        commentsTitle = FbApplication.getDataController().getString(R.string.swap_comments_title);
    }

    @Override
    public int getCount() {
        // Players, Rewards, Comments
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return playersTitle;
            case 1:
                return rewardsTitle;
            case 2:
                return commentsTitle;
        }
        return playersTitle;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return playersFragment;
            case 1:
                return rewardsFragment;
            case 2:
                return commentsFragment;
        }
        return playersFragment;
    }

    @Override
    public long getItemId(int position) {
        // Each id equals its position, which is stable because the three pages never change order.
        return position;
    }
}
