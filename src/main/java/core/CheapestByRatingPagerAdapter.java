/*
 * Supplies one page per title to a view pager. Each page is a new CheapestPlayersFragment given
 * the player list at the same position in contents. The title count sets the page count, so
 * contents needs at least as many lists as there are titles.
 */
package core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import com.renvevan.mvp.cheapest_by_rating.players_fragment.CheapestPlayersFragment;

import java.util.List;

import app.core.PlayerInformationData;

/**
 * One tab per rating on the cheapest by rating screen, each listing that rating's cheapest players.
 */
public class CheapestByRatingPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> titles;
    private final List<List<PlayerInformationData>> contents;

    public CheapestByRatingPagerAdapter(FragmentManager fragmentManager, List<String> titles, List<List<PlayerInformationData>> contents) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed, while
        // neighbouring pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.contents = contents;
    }

    @Override
    public Fragment getItem(int position) {
        CheapestPlayersFragment fragment = new CheapestPlayersFragment();
        fragment.setPlayers(contents.get(position));
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
