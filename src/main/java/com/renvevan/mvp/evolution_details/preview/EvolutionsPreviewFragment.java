/*
 * Shows a preview of one evolution, identified by the id stored in the fragment's arguments. It
 * switches between two panels in the same layout: a list of popular players and a side-by-side
 * stats comparison of two players. onCreateView binds the views, sets up the lists, attaches the
 * presenter and asks it to load the evolution. The presenter then calls back through the view
 * methods. The back image's visibility also marks which panel is showing: it is gone for the
 * players panel and visible for the stats panel.
 */
package com.renvevan.mvp.evolution_details.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.core.ui.adapter.CompareListAdapter;
import app.core.ListItem;
import app.core.EvolutionRequirement;
import com.renvevan.model.CardVersion;
import com.renvevan.model.PlayerModel;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.utils.EvolutionUtils;
import com.renvevan.utils.PlayerCardUtils;
import com.renvevan.view.FlowLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;
import java.util.Locale;

public class EvolutionsPreviewFragment extends com.renvevan.core.ui.BaseFragment
	implements EvolutionsPreviewView {

	@Bind(R.id.layout_main)
	ViewGroup layoutMain;
	@Bind(R.id.text_title_players)
	TextView textTitlePlayers;
	@Bind(R.id.text_title_stats)
	TextView textTitleStats;
	@Bind(R.id.image_bg)
	ImageView imageBg;
	@Bind(R.id.card_left)
	GenerationsPitchCardView cardLeft;
	@Bind(R.id.card_right)
	GenerationsPitchCardView cardRight;
	@Bind(R.id.recycler_stats)
	RecyclerView recyclerStats;
	@Bind(R.id.recycler_players)
	RecyclerView recyclerPlayers;
	@Bind(R.id.image_dna_left)
	ImageView imageDnaLeft;
	@Bind(R.id.image_dna_right)
	ImageView imageDnaRight;
	@Bind(R.id.image_back)
	ImageView imageBack;
	@Bind(R.id.app_bar_layout)
	AppBarLayout appBarLayout;
	@Bind(R.id.text_requirements)
	TextView textRequirements;
	@Bind(R.id.flow_requirements)
	FlowLayout flowRequirements;
	@Bind(R.id.layout_players)
	ViewGroup layoutPlayers;
	@Bind(R.id.layout_stats)
	ViewGroup layoutStats;

	/**
	 * Created in onCreate rather than with the view, so the same adapters are handed to the
	 * recyclers each time the view is rebuilt.
	 */
	private CompareListAdapter statsAdapter;
	private CompareListAdapter playersAdapter;
	private GridLayoutManager statsLayoutManager;

	/**
	 * One presenter per fragment instance, kept across view recreation and attached only between
	 * onCreateView and onDestroyView.
	 */
	private EvolutionsPreviewPresenter presenter = new EvolutionsPreviewPresenter();

	/**
	 * Requires both adapters from onCreate and the bound recycler fields, so it must run after
	 * ButterKnife.bind.
	 */
	private void setupRecyclerViews() {
		// Lays out the stats as three columns, so seven stat items fill rows of 3, 3 and 1.
		statsLayoutManager = new GridLayoutManager(getContext(), 3);
		recyclerPlayers.setAdapter(playersAdapter);
		recyclerPlayers.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
		recyclerStats.setLayoutManager(statsLayoutManager);
		recyclerStats.setAdapter(statsAdapter);
		// Turns off nested scrolling for the stats list, so it does not pass its scrolls to a
		// nested-scrolling parent.
		recyclerStats.setNestedScrollingEnabled(false);
	}

	/**
	 * Stores the id in the arguments Bundle, which getEvolutionId reads back under the same key
	 * string.
	 */
	public static EvolutionsPreviewFragment newInstance(String evolutionId,
		EvolutionsPreviewFragment.Listener listener) {

		Bundle bundle = new Bundle();
		bundle.putString("EvolutionsPreviewFragment.key.evolution.id", evolutionId);
		EvolutionsPreviewFragment fragment = new EvolutionsPreviewFragment();
		fragment.setArguments(bundle);
		fragment.setListener(listener);
		return fragment;
	}

	/**
	 * Switches to the players panel, resets the title and replaces the player list.
	 */
	@Override
	public void showPopularPlayers(List<ListItem> players) {
		layoutPlayers.setVisibility(View.VISIBLE);
		layoutStats.setVisibility(View.GONE);
		imageBack.setVisibility(View.GONE);
		textTitlePlayers.setText(FbApplication.getResourceManager().getLocalizedString(R.string.evolution_popular_players));
		playersAdapter.setItems(players);
	}

	@Override
	public String getEvolutionId() {
		Bundle bundle = getArguments();
		return bundle != null ? bundle.getString("EvolutionsPreviewFragment.key.evolution.id") : null;
	}

	@Override
	public boolean isUserVisible() {
		return getUserVisibleHint();
	}

	@Override
	public void showRequirements(List<EvolutionRequirement> waysToObtain) {
		EvolutionUtils.fillRequirements(flowRequirements, waysToObtain);
	}

	@Override
	public void showEvolutionDetails(PlayerModel player1, PlayerModel player2) {
		// Leaves the current panel unchanged when either player is missing, so the comparison
		// always has both sides.
		if (player1 == null || player2 == null) return;
		layoutPlayers.setVisibility(View.GONE);
		layoutStats.setVisibility(View.VISIBLE);
		imageBack.setVisibility(View.VISIBLE);
		// The title suffix comes from player1's rarity id, rare type id and year, each id
		// converted with PlayerCardUtils.toInt before the lookup.
		CardVersion evolution = FbApplication.getResourceManager()
			.getCardVersion(PlayerCardUtils.toInt(player1.getRarityId()), PlayerCardUtils.toInt(player1.getRareTypeId()),
				player1.getYear());
		textTitlePlayers.setText(String.format(Locale.ENGLISH, "%s %s", player1.getName(),
			evolution.getTitle()));
		textTitleStats.setText(String.format(Locale.ENGLISH, "%s %s", player1.getName(),
			evolution.getTitle()));
		// Runs before the cards are bound so they reflect the prepared comparison state.
		EvolutionUtils.prepareComparison(player1, player2);
		bindCard(cardLeft, player1);
		bindCard(cardRight, player2);
		// Must come before getStatItems so player1's stat items carry player2's stats for
		// comparison.
		player1.setCompareStats(player2.getStats());
		statsAdapter.setItems(PlayerCardUtils.getStatItems(player1));
	}

	@OnClick(R.id.layout_all_players_players)
	void onAllPlayersPlayers() {
		presenter.openAllPlayers();
	}

	@OnClick(R.id.layout_all_players_stats)
	void onAllPlayersStats() {
		presenter.openAllPlayers();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		statsAdapter = new CompareListAdapter(null);
		playersAdapter = new CompareListAdapter(new PlayersAdapterListener());
	}

	/**
	 * The view setup runs in this order because the bindings must exist before visibility is set
	 * and the lists are configured. The presenter is attached before loadEvolution so its
	 * callbacks reach this view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.screen_evolution_preview, container, false);
		ButterKnife.bind(this, view);
		layoutPlayers.setVisibility(View.VISIBLE);
		layoutStats.setVisibility(View.GONE);
		imageBg.setImageBitmap(FbApplication.getResourceManager().getBitmap("evolution_summary_bg"));
		imageDnaLeft.setImageBitmap(FbApplication.getResourceManager().getBitmap("dna_left"));
		imageDnaRight.setImageBitmap(FbApplication.getResourceManager().getBitmap("dna_right"));
		setupRecyclerViews();
		presenter.attachView(this);
		presenter.loadEvolution(getEvolutionId());
		return view;
	}

	/**
	 * Detaches the presenter so it stops calling view methods after the bound views are gone.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		presenter.detachView();
	}

	/**
	 * Returns to the players panel without reloading, so the player list keeps whatever items it
	 * last received.
	 */
	@OnClick(R.id.image_back)
	void onImageBack() {
		layoutPlayers.setVisibility(View.VISIBLE);
		layoutStats.setVisibility(View.GONE);
		imageBack.setVisibility(View.GONE);
		textTitlePlayers.setText(FbApplication.getResourceManager().getLocalizedString(R.string.evolution_popular_players));
	}

	@OnClick(R.id.layout_search_players)
	void onSearchPlayers() {
		presenter.openSearch(getEvolutionId());
	}

	@OnClick(R.id.layout_search_stats)
	void onSearchStats() {
		presenter.openSearch(getEvolutionId());
	}

	/**
	 * Acts as a back button only while the stats panel is showing, which is when imageBack is
	 * visible.
	 */
	@OnClick(R.id.text_title_players)
	void onTextTitlePlayers() {
		if (imageBack.getVisibility() == View.GONE) return;
		onImageBack();
	}

	@OnClick(R.id.text_title_stats)
	void onTextTitleStats() {
		if (imageBack.getVisibility() == View.GONE) return;
		onImageBack();
	}

	/**
	 * No subtitle, and isEmpty always reports content, whatever has loaded.
	 */
	@Override
	public String getSubtitle() {
		return null;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public EvolutionsPreviewPresenter getPresenter() {
		return presenter;
	}

	@Override
	public void clearContent() {
	}

	public void setListener(EvolutionsPreviewFragment.Listener listener) {
	}

	public interface Listener {

	}

	/**
	 * The card is tied to one player. Tapping it opens that player's details by id and year
	 * through the application's data store.
	 */
	public void bindCard(GenerationsPitchCardView cardView, PlayerModel player) {
		if (player == null) {
			// INVISIBLE keeps the card's layout space, so the opposite card does not shift, and
			// clearing the listener stops a stale player opening.
			cardView.setVisibility(View.INVISIBLE);
			cardView.setOnClickListener(null);
		} else {
			cardView.setVisibility(View.VISIBLE);
			PlayerCardUtils.bindPitchCard(cardView, player);
			cardView.setOnClickListener(
				v -> FbApplication.getInstance().getDataStore().openPlayerDetails(player.getId(), player.getYear()));
		}
	}
}
