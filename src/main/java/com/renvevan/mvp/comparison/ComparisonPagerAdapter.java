package com.renvevan.mvp.comparison;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvevan.R;
import com.renvevan.model.Player;

/**
 * The tabs of the two-player comparison: the stats and the info of the pair shown.
 */
public class ComparisonPagerAdapter extends FragmentPagerAdapter {

    private final String[] tabTitles;
    private final Fragment[] pages = new Fragment[2];
    private Player player1;
    private Player player2;

    public ComparisonPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        tabTitles = new String[]{context.getString(R.string.comparison_three_stats), context.getString(R.string.comparison_three_info)};
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new ComparisonStatsFragment() : new ComparisonInfoFragment();
    }

    /**
     * Pages restored by the fragment manager come through here too; each gets the current pair.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment page = (Fragment) super.instantiateItem(container, position);
        pages[position] = page;
        showPlayers(page);
        return page;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    /**
     * The pages built so far show the pair at once; the others get it when built.
     */
    public void setPlayers(Player player1, Player player2) {
        this.player1 = player1;
        this.player2 = player2;
        for (Fragment page : pages) {
            showPlayers(page);
        }
    }

    private void showPlayers(Fragment page) {
        if (page instanceof ComparisonStatsFragment) {
            ((ComparisonStatsFragment) page).setPlayers(player1, player2);
        } else if (page instanceof ComparisonInfoFragment) {
            ((ComparisonInfoFragment) page).setPlayers(player1, player2);
        }
    }
}
