/*
 * Draws one evolution row: a player card, title, added and expiry dates, price and a row of
 * upgrade chips. bind keeps the item's player, fills the texts, binds the card, rebuilds the chips
 * and remembers the callback when it is the holder factory. A tap on details passes the player's
 * id to that factory, but only after a bind has supplied both.
 */
package com.renvevan.mvp.player.evolutions;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import core.PlayerListItem;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.utils.CardUtils;
import com.renvevan.view.EvolutionUpgradeView;
import com.renvevan.view.FlowLayout;

public class PlayerEvolutionsViewHolder extends BaseViewHolder<PlayerListItem> {

	@Bind(R.id.player_card) GenerationsPitchCardView playerCard;
	@Bind(R.id.text_title) TextView textTitle;
	@Bind(R.id.layout_upgrades) FlowLayout layoutUpgrades;
	@Bind(R.id.text_added) TextView textAdded;
	@Bind(R.id.text_expired) TextView textExpired;
	@Bind(R.id.text_price) TextView textPrice;

	/**
	 * Set only when bind receives a PlayerEvolutionsViewHolderFactory as callback; otherwise it
	 * keeps whatever an earlier bind stored.
	 */
	private PlayerEvolutionsViewHolderFactory listener;
	private PlayerInformationData player;

	public PlayerEvolutionsViewHolder(View rootView) {
		super(rootView);
		ButterKnife.bind(this, rootView);
	}

	@Override
	public void bind(PlayerListItem item, int position, ItemClickListener callback) {
		player = item.getPlayer();
		// A row with no player clears its texts and chips and hides the card; the listener from
		// any earlier bind remains.
		if (player == null) {
			textTitle.setText("");
			textAdded.setText("");
			textExpired.setText("");
			textPrice.setText("");
			layoutUpgrades.removeAllViews();
			playerCard.setVisibility(View.INVISIBLE);
			return;
		}

		textTitle.setText("Passing Evolution");

		// Hardcoded sample evolution data

		player.setYear("24");
		player.setRareType("7302_evolution_premium");

		textAdded.setText("Added: 08/18/2023");
		textExpired.setText("Expires: 09/30/2023");
		textPrice.setText("Free");

		playerCard.setVisibility(View.VISIBLE);
		// The card is bound after the year and rare type are overwritten, so it draws with those
		// values.
		CardUtils.bindCard(playerCard, player);

		addUpgradeViews();

		if (callback instanceof PlayerEvolutionsViewHolderFactory) {
			listener = (PlayerEvolutionsViewHolderFactory) callback;
		}
	}

	private void addUpgradeViews()
	{
		// Clearing first stops recycled rows from piling up chips; after each call the row holds
		// exactly six.
		layoutUpgrades.removeAllViews();

		layoutUpgrades.addView(new EvolutionUpgradeView(layoutUpgrades.getContext(), "Passing", "+8"));
		layoutUpgrades.addView(new EvolutionUpgradeView(layoutUpgrades.getContext(), "Dribbling", "+8"));
		layoutUpgrades.addView(new EvolutionUpgradeView(layoutUpgrades.getContext(), "Shooting", "+8"));
		layoutUpgrades.addView(new EvolutionUpgradeView(layoutUpgrades.getContext(), "Defending", "+8"));
		layoutUpgrades.addView(new EvolutionUpgradeView(layoutUpgrades.getContext(), "Pace", "+8"));
		layoutUpgrades.addView(new EvolutionUpgradeView(layoutUpgrades.getContext(), "Physicality", "+8"));
	}

	@OnClick(R.id.text_details)
	void onShowDetails() {
		// Both guards are needed: the player is null after binding an empty row, and the listener
		// is null until a factory callback arrives.
		if (listener != null && player != null) {
			listener.showDetails("1", "Passing Evolution", player.getId());
		}
	}
}
