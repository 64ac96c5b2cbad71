/*
 * Player list tab that shows each player as a fourth-style row in its own layout. newInstance
 * stores the screen and selection types in the fragment arguments under string keys.
 * createListItems turns search results into rows. onCreateView inflates the layout, binds the
 * views and sets up the recycler.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.players_list.tabs.PlayerListFragment;

import java.util.ArrayList;
import java.util.List;

public class FourthPlayersListFragment extends PlayerListFragment {

    public static FourthPlayersListFragment newInstance(int screenType, int selectionType) {
        Bundle args = new Bundle();
        args.putInt("PlayerListFragment.screen.type.key", screenType);
        args.putInt("PlayerListFragment.player.selection.type.key", selectionType);
        FourthPlayersListFragment fragment = new FourthPlayersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<Countable> createListItems(List<SearchPlayer> players) {
        List<Countable> items = new ArrayList<>();
        // Null or empty input returns an empty list before any header or ads are added.
        if (players == null || players.size() == 0) {
            return items;
        }
        for (SearchPlayer player : players) {
            items.add(new PlayersListFourthItem(player));
        }
        if (showHeader) {
            // The header is inserted at position 0 before insertAds runs, so insertAds receives a
            // list that already starts with the header.
            items.add(0, new HeaderItem(FbApplication.getDataController().getDimen(R.dimen.players_list_titles_height)));
            items = insertAds(items);
        }
        return items;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view built by the parent is discarded, and only the inflated fourth-style layout is
        // returned.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_players_list_fourth, container, false);
        ButterKnife.bind(this, view);

        setupRecycler();
        return view;
    }
}
