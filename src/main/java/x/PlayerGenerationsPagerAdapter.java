package x;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.player.generations.fragment.GenerationsFragment;
import com.renvevan.mvp.player.generations.graph.GenerationsGraphFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseFragmentPagerAdapter;

/**
 * The tabs of a player's generations: the player's versions of every year, and the graph of his
 * rating over the years. The screen's arguments go to each page.
 */
public class PlayerGenerationsPagerAdapter extends BaseFragmentPagerAdapter {

    private final Bundle arguments;
    private final String playerId;
    private final String playerName;
    private final List<Fragment> pages = new ArrayList<>();

    public PlayerGenerationsPagerAdapter(FragmentManager fragmentManager, Bundle arguments, String playerId, String playerName) {
        super(fragmentManager);
        this.arguments = arguments;
        this.playerId = playerId;
        this.playerName = playerName;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment page;
        if (position == 0) {
            page = GenerationsFragment.newInstance(playerId, playerName);
        } else {
            page = new GenerationsGraphFragment();
            page.setArguments(arguments);
        }
        pages.add(page);
        return page;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return FbApplication.getInstance().getStringResource(position == 0 ? R.string.generations_all_versions : R.string.player_generations_tab_graph);
    }

    /** Drops the pages this adapter made; the screen's view is gone. */
    public void release() {
        pages.clear();
    }
}
