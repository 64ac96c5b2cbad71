/*
 * Shows a player's evolutions inside a player-info list as a horizontal strip of items. Each bind
 * sets up the inner recycler, attaches the presenter, stores the player, and fills the adapter
 * with ten placeholder evolutions when the player is non-null. The background is then themed for
 * light or dark mode.
 */
package com.renvevan.mvp.player.info_item.evolutions;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.renvevan.FbApplication;
import com.renvevan.R;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.PlayerInformationData;
import app.core.ThemeUtils2;
import com.renvevan.gateway.response.EvolutionResponse;
import com.renvevan.model.items.EvolutionListItem;
import core.PlayerListItem;
import com.renvevan.mvp.player.info_item.info.InfoItemPresenter;
import com.renvevan.mvp.player.info_item.info.InfoItemView;
import com.renvevan.util.ThemeHelper;

import java.util.ArrayList;
import java.util.List;

public class PlayerInfoEvolutionsItemViewHolder extends BaseViewHolder<PlayerListItem> implements InfoItemView {

	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.recycler) RecyclerView recyclerView;

	/**
	 * The adapter lives as long as the holder, so rebinding replaces its items rather than
	 * creating a new adapter.
	 */
	private ItemListAdapter adapter = new ItemListAdapter();
	private InfoItemPresenter presenter = new InfoItemPresenter();
	private PlayerInformationData player;

	public PlayerInfoEvolutionsItemViewHolder(View itemView) {
		super(itemView);
	}

	private void setupRecycler() {
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext(),
				RecyclerView.HORIZONTAL, false));
		// Nested scrolling is turned off so the horizontal strip does not take part in the parent
		// list's vertical scroll.
		recyclerView.setNestedScrollingEnabled(false);
	}

	@Override
	public void applyTheme() {
		boolean isDarkMode = ThemeUtils2.isDarkTheme();
		ThemeHelper.setThemedBackground(layoutMain, R.id.layout_main, R.color.bg_main_light, R.color.bg_main_dark, isDarkMode);
	}

	@Override
	public void bind(PlayerListItem item, int position, ItemClickListener callback) {
		// Runs on every bind, reattaching the same adapter and installing a new horizontal layout
		// manager each time.
		setupRecycler();

		presenter.attachView(this);

		// The player field is updated even when null; in that case bindPlayer returns early and
		// the adapter keeps the items from the previous bind.
		bindPlayer(player = item.getPlayer());
		applyTheme();
	}

	public void bindPlayer(PlayerInformationData player) {
		if (player == null) {
			return;
		}

		adapter.setItems(createDummyItems());
	}

	private List<EvolutionListItem> createDummyItems() {
		List<EvolutionListItem> evolutions = new ArrayList<>();
		// Builds ten items. The second constructor argument is true for indexes 0 to 8 and false
		// only for the last one: at i = 9, i != 9 is false.
		for (int i = 0; i < 10; i++) {
			EvolutionResponse response = new EvolutionResponse("test");
			evolutions.add(new EvolutionListItem(response, i != 9));
		}
		return evolutions;
	}
}
