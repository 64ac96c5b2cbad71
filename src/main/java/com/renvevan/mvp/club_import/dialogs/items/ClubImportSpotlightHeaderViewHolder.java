/*
 * Fills a player card for the spotlight header from the item's player list, picking the entry at
 * the item's player index.
 */
package com.renvevan.mvp.club_import.dialogs.items;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import core.ClubImportSpotlightHeaderItem;
import app.core.ItemClickListener;
import app.core.ViewUtils3;

public class ClubImportSpotlightHeaderViewHolder extends BaseViewHolder<ClubImportSpotlightHeaderItem> {
	@Bind(R.id.layout_main)
	ViewGroup layoutMain;

	@Bind(R.id.player_card)
	GenerationsPitchCardView playerCard;

	public ClubImportSpotlightHeaderViewHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}

	@Override
	public void bind(ClubImportSpotlightHeaderItem item, int position, ItemClickListener itemClickListener) {
		// With no player list nothing is written, so playerCard keeps whatever it last showed.
		if (item.getPlayers() != null) {
			SearchPlayer player = item.getPlayers().getPlayerAt(item.getPlayerIndex());
			String playerId = item.getPlayerId();
			// Overwrites the id on the player object returned by the list; a null id from the item
			// falls back to "1".
			player.setId(playerId == null ? "1" : playerId);
			ViewUtils3.setPlayerCardData(playerCard, player, true, false);
		}
	}
}
