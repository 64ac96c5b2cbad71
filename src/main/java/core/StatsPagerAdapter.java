/*
 * Two fixed pages. Position 0 gets a new StatsFragment titled with the stats string, and any other
 * position gets a new InfoFragment titled with the info string. Both titles are read from
 * resources once, in the constructor, so the Context is used only there.
 */
package core;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.R;
import com.renvevan.mvp.player.pager.non_graph.InfoFragment;
import com.renvevan.mvp.player.pager.non_graph.StatsFragment;

/**
 * The two pages of a player's general stats: his stats, then his info.
 */
public class StatsPagerAdapter extends BasePagerAdapter {

    private final String statsTitle;
    private final String infoTitle;

    public StatsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        statsTitle = context.getResources().getString(R.string.player_tab_stats);
        infoTitle = context.getResources().getString(R.string.player_tab_info);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made on each call, and no instance is kept by this adapter.
        return position == 0 ? new StatsFragment() : new InfoFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? statsTitle : infoTitle;
    }
}
