/*
 * Provides the first player-list tab. It turns each SearchPlayer into a PlayersListFirstItem that
 * carries the current search query, and on the first page it adds a header row and runs the list
 * through insertAds. Each rebuild also retitles the price column from the first player's evolution
 * flag, and shows or hides the item-score title from that player's year. newInstance stores the
 * screen and selection types under the same keys that PlayerListFragment later reads from its
 * arguments.
 */
package com.renvevan.mvp.players_list.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.SortingTextView;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

import app.core.Countable;
import app.core.RenvevanUrls;
import app.core.HeaderItem;
import app.core.PlayersListFirstItem;
import app.core.ViewUtils3;

public class PlayerListFirstFragment extends PlayerListFragment {

    /**
     * These three fields are filled by PlayerListFirstFragment$$ViewBinder when ButterKnife.bind
     * runs in onCreateView.
     */
    @Bind(R.id.sorting_rating)
    SortingTextView sortingRating;
    @Bind(R.id.sorting_price)
    SortingTextView sortingTitle;
    @Bind(R.id.text_item_score_title)
    TextView textItemScoreTitle;

    public static PlayerListFirstFragment newInstance(int screenType, int selectionType) {
        Bundle args = new Bundle();
        args.putInt("PlayerListFragment.screen.type.key", screenType);
        args.putInt("PlayerListFragment.player.selection.type.key", selectionType);
        PlayerListFirstFragment fragment = new PlayerListFirstFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run only after binding, because it writes to sortingTitle and textItemScoreTitle
     * directly.
     */
    private void updateTitleAndScore(boolean isEvolution, String year) {
        if (isEvolution) {
            sortingTitle.setText(FbApplication.getDataController().getStringResource(R.string.players_list_title_cost));
        } else {
            sortingTitle.setText(FbApplication.getDataController().getStringResource(R.string.players_list_title_price));
        }
        // The score title is shown only for years that ViewUtils3.showsItemScore accepts;
        // otherwise it is set to GONE, so it takes no space.
        if (ViewUtils3.showsItemScore(year)) {
            textItemScoreTitle.setVisibility(View.VISIBLE);
        } else {
            textItemScoreTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected List<Countable> createListItems(List<SearchPlayer> players) {
        // Titles are updated before the empty check, so an empty or null list still resets them.
        // The year then comes from RenvevanUrls.getVersion().
        String year = getPlayerYear(players);
        updateTitleAndScore(isFirstPlayerEvolution(players), year);
        List<Countable> newList = new ArrayList<>();
        // An empty or null page yields an empty list, with no header row and no ad items.
        if (players == null || players.size() == 0) return newList;
        for (SearchPlayer player : players) {
            newList.add(new PlayersListFirstItem(player, getSearchQuery()));
        }
        // showHeader stays true until onPlayersLoaded clears it. For example, reset with 32
        // players gives a header, 32 rows and ads, while a later appended page of 20 gives just 20
        // rows.
        if (showHeader) {
            newList.add(0, new HeaderItem(FbApplication.getDataController().getDimenResource(R.dimen.players_list_titles_height)));
            return insertAds(newList);
        } else {
            return newList;
        }
    }

    /**
     * Only the first player's year is used for the whole list.
     */
    private String getPlayerYear(List<SearchPlayer> players) {
        if (players == null || players.isEmpty()) {
            return RenvevanUrls.getVersion();
        } else {
            return players.get(0).getYear();
        }
    }

    private boolean isFirstPlayerEvolution(List<SearchPlayer> players) {
        if (players == null || players.size() == 0) return false;
        return players.get(0).isEvolution();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base view returned by super is discarded; this tab inflates its own layout instead.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_players_list_first, container, false);
        // Binding must come before sortAscending and setupRecycler, because both use bound views.
        ButterKnife.bind(this, view);
        // The rating header starts out in the ascending state.
        sortingRating.sortAscending();
        setupRecycler();
        return view;
    }
}
