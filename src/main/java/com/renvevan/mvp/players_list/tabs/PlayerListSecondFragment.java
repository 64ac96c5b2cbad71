/*
 * Shows a players list tab whose rows are PlayersListSecondItem and whose header columns change
 * with the list's year and evolution flag. newInstance stores the screen and selection types as
 * arguments, and onCreateView inflates this tab's layout, binds the header views and sets up the
 * recycler. Each time createListItems receives players, it first reconfigures the header from the
 * first player and then builds the rows. When showHeader is set, it also prepends a header item
 * and passes the result through insertAds.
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

import app.core.RenvevanUrls;
import app.core.HeaderItem;
import app.core.Countable;
import app.core.PlayersListSecondItem;
import core.CommonUtils;

public class PlayerListSecondFragment extends PlayerListFragment {
	/**
	 * The binder fills these header column views in onCreateView. They are null before that and
	 * are nulled again on unbind.
	 */
	@Bind(R.id.sorting_paths) SortingTextView sortingPaths;
	@Bind(R.id.sorting_weak_foot) SortingTextView sortingWeakFoot;
	@Bind(R.id.sorting_skills) SortingTextView sortingSkills;
	@Bind(R.id.text_wr) TextView textWr;
	@Bind(R.id.sorting_meta_rating) SortingTextView sortingMetaRating;

	/**
	 * Create the fragment providing the screen type and player selection type
	 */
	public static PlayerListSecondFragment newInstance(int screenType, int playerSelectionType) {
		Bundle args = new Bundle();
		// PlayerListThirdFragment.newInstance writes the same two keys.
		args.putInt("PlayerListFragment.screen.type.key", screenType);
		args.putInt("PlayerListFragment.player.selection.type.key", playerSelectionType);
		PlayerListSecondFragment fragment = new PlayerListSecondFragment();
		fragment.setArguments(args);
		return fragment;
	}

	// Shows or hides the header columns and sets their titles depending on the year and evolution state
	private void applySortingLayout(boolean isEvolution, String year) {

		// There are four cases. Current year without evolution hides WR and paths; from year 23 on
		// it also shows meta rating with short titles, while earlier years use the full titles.
		// Current year with evolution shows paths instead. Any other year shows WR. The last two
		// branches set identical state, so outside the current year the evolution flag has no
		// effect.
		if (CommonUtils.isCurrentYear(year) && !isEvolution) {

			textWr.setVisibility(View.GONE);
			sortingPaths.setVisibility(View.GONE);
			
			if (CommonUtils.isYearFrom23(year)) {
				sortingMetaRating.setVisibility(View.VISIBLE);
				sortingWeakFoot.setText(FbApplication.getInstance().getStringResource(R.string.players_list_title_wf));
				sortingSkills.setText(FbApplication.getInstance().getStringResource(R.string.players_list_title_sm));
			} else {
				sortingMetaRating.setVisibility(View.GONE);
				sortingWeakFoot.setText(FbApplication.getInstance().getStringResource(R.string.players_list_title_wf_full));
				sortingSkills.setText(FbApplication.getInstance().getStringResource(R.string.players_list_title_sm_full));
			}

		} else if (CommonUtils.isCurrentYear(year) && isEvolution) {
			textWr.setVisibility(View.GONE);
			sortingPaths.setVisibility(View.VISIBLE);
			sortingWeakFoot.setText(FbApplication.getInstance().getStringResource(R.string.players_list_title_wf));
			sortingSkills.setText(FbApplication.getInstance().getStringResource(R.string.players_list_title_sm));
			sortingMetaRating.setVisibility(View.GONE);
		} else if (!isEvolution) {
			textWr.setVisibility(View.VISIBLE);
			sortingPaths.setVisibility(View.GONE);
			sortingWeakFoot.setText(FbApplication.getInstance().getStringResource(R.string.players_list_title_wf));
			sortingSkills.setText(FbApplication.getInstance().getStringResource(R.string.players_list_title_sm));
			sortingMetaRating.setVisibility(View.GONE);
		} else {
			textWr.setVisibility(View.VISIBLE);
			sortingPaths.setVisibility(View.GONE);
			sortingWeakFoot.setText(FbApplication.getInstance().getStringResource(R.string.players_list_title_wf));
			sortingSkills.setText(FbApplication.getInstance().getStringResource(R.string.players_list_title_sm));
			sortingMetaRating.setVisibility(View.GONE);
		}
	}

	/**
	 * The year comes from the first player only; any other years in a mixed list are ignored. A
	 * null or empty list falls back to RenvevanUrls.getVersion(), and a null year from the player is
	 * returned as is.
	 */
	private String getListYear(List<SearchPlayer> players) {
		if (players == null || players.isEmpty()) {
			return RenvevanUrls.getVersion();
		}
		SearchPlayer player = players.get(0);
		return player.getYear();
	}

	/**
	 * Only the first player's flag counts, the same way getListYear picks the year. A null or
	 * empty list counts as non-evolution.
	 */
	private boolean isEvolutionList(List<SearchPlayer> players) {
		if (players == null || players.size() == 0) {
			return false;
		}

		return players.get(0).isEvolution();
	}

	@Override protected List<Countable> createListItems(List<SearchPlayer> players) {
		// This runs before the empty check, so a null or empty list still resets the header, using
		// the fallback year from getListYear and a false evolution flag.
		applySortingLayout(isEvolutionList(players), getListYear(players));
		List<Countable> list = new ArrayList<>();
		if (players != null && players.size() != 0) {
			for (SearchPlayer player : players) {
				PlayersListSecondItem item = new PlayersListSecondItem(player);
				list.add(item);
			}
			// Without showHeader the plain rows are returned and insertAds is never called. With
			// it, insertAds receives the list with the header already at index 0.
			if (showHeader) {
				int height = FbApplication.getInstance().getDimensionPixelSize(R.dimen.players_list_titles_height);
				HeaderItem headerItem = new HeaderItem(height);
				list.add(0, headerItem);
				return insertAds(list);
			}
		}
		// Null or empty input returns an empty list with no header item.
		return list;
	}

	@Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_players_list_second, container, false);
		// The view returned by super is ignored. Binding here fills the fields that
		// applySortingLayout writes.
		ButterKnife.bind(this, view);
		setupRecycler();
		return view;
	}
}
