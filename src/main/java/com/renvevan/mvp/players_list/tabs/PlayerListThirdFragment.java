/*
 * Shows a players list tab whose rows are PlayersListThirdItem under six stat-column headers.
 * newInstance stores the screen and selection types as arguments, and onCreateView inflates this
 * tab's layout, binds the headers and sets up the recycler. createListItems builds one row per
 * player and relabels the headers with goalkeeper or outfield titles, depending on whether every
 * player matches GK. When showHeader is set, it also prepends a header item and passes the list
 * through insertAds.
 */
package com.renvevan.mvp.players_list.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.SortingTextView;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

import app.core.HeaderItem;
import app.core.Countable;
import app.core.PlayersListThirdItem;
import core.CommonUtils;

public class PlayerListThirdFragment extends PlayerListFragment {
	/**
	 * The binder fills these header columns in onCreateView, and updateSortingTitles relabels them
	 * for each non-empty list.
	 */
	@Bind(R.id.sorting_pac) SortingTextView sortingTitlePac;
	@Bind(R.id.sorting_sho) SortingTextView sortingTitleSho;
	@Bind(R.id.sorting_pas) SortingTextView sortingTitlePas;
	@Bind(R.id.sorting_dri) SortingTextView sortingTitleDri;
	@Bind(R.id.sorting_def) SortingTextView sortingTitleDef;
	@Bind(R.id.sorting_phy) SortingTextView sortingTitlePhy;

	/**
	 * Create the fragment providing the screen type and player selection type
	 */
	public static PlayerListThirdFragment newInstance(int screenType, int playerSelectionType) {
		Bundle args = new Bundle();
		args.putInt("PlayerListFragment.screen.type.key", screenType);
		args.putInt("PlayerListFragment.player.selection.type.key", playerSelectionType);
		PlayerListThirdFragment fragment = new PlayerListThirdFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private boolean allGoalkeepers(List<SearchPlayer> players) {
		// A null list counts as not all goalkeepers, while an empty list passes the loop and
		// returns true. createListItems only calls this for non-empty lists.
		if (players == null) {
			return false;
		}

		for (SearchPlayer player : players) {
			// The first non-matching player decides the result. If the second of three players
			// does not match GK, the loop returns false there without checking the third.
			if (!CommonUtils.matchesPosition(player.getPosition(), "GK")) {
				return false;
			}
		}
		return true;
	}

	private void updateSortingTitles(List<SearchPlayer> players) {
		// A mixed list gets the outfield titles. Only a list of all goalkeepers gets the GK set.
		if (allGoalkeepers(players)) {
			sortingTitlePac.setText(FbApplication.getInstance().getStringResource(R.string.base_pos_GK_pac_nt));
			sortingTitleSho.setText(FbApplication.getInstance().getStringResource(R.string.base_pos_GK_sho_nt));
			sortingTitlePas.setText(FbApplication.getInstance().getStringResource(R.string.base_pos_GK_pas_nt));
			sortingTitleDri.setText(FbApplication.getInstance().getStringResource(R.string.base_pos_GK_dri_nt));
			sortingTitleDef.setText(FbApplication.getInstance().getStringResource(R.string.base_pos_GK_def_nt));
			sortingTitlePhy.setText(FbApplication.getInstance().getStringResource(R.string.base_pos_GK_phy_nt));
		} else {
			sortingTitlePac.setText(FbApplication.getInstance().getStringResource(R.string.position_field_player_pac_nt));
			sortingTitleSho.setText(FbApplication.getInstance().getStringResource(R.string.position_field_player_sho_nt));
			sortingTitlePas.setText(FbApplication.getInstance().getStringResource(R.string.position_field_player_pas_nt));
			sortingTitleDri.setText(FbApplication.getInstance().getStringResource(R.string.position_field_player_dri_nt));
			sortingTitleDef.setText(FbApplication.getInstance().getStringResource(R.string.position_field_player_def_nt));
			sortingTitlePhy.setText(FbApplication.getInstance().getStringResource(R.string.position_field_player_phy_nt));
		}
	}

	@Override protected List<Countable> createListItems(List<SearchPlayer> players) {
		List<Countable> list = new ArrayList<>();
		if (players != null && players.size() != 0) {
			for (SearchPlayer player : players) {
				PlayersListThirdItem item = new PlayersListThirdItem(player);
				list.add(item);
			}
			// Titles change only for a non-empty list, so a null or empty list leaves whatever
			// titles the headers last showed.
			updateSortingTitles(players);
			if (showHeader) {
				int height = FbApplication.getInstance().getDimensionPixelSize(R.dimen.players_list_titles_height);
				HeaderItem headerItem = new HeaderItem(height);
				list.add(0, headerItem);
				// insertAds receives the list with the header already at index 0. Without
				// showHeader, no ads are inserted.
				return insertAds(list);
			}
		}
		return list;
	}

	@Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_players_list_third, container, false);
		// The view from super is ignored. Binding here fills the header fields that
		// updateSortingTitles writes.
		ButterKnife.bind(this, view);
		setupRecycler();
		return view;
	}
}
