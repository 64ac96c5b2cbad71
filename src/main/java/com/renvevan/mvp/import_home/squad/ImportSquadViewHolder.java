/*
 * Fills one squad row from an ImportSquadItem. The row shows the player card, a rating badge
 * styled by its card, position, goals, assists and their two ratios, plus a tap handler that opens
 * the player. bind hides the row when the item has no data. Otherwise it rewrites every field,
 * since a recycled holder still shows the previous item.
 */
package com.renvevan.mvp.import_home.squad;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.ImportSquadData;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import core.UiUtils;
import app.core.ImportSquadItem;
import app.core.CardItem;

public class ImportSquadViewHolder extends BaseViewHolder<ImportSquadItem> {

	@Bind(R.id.view_player)
	GenerationsPitchCardView viewPlayer;
	@Bind(R.id.text_rating)
	TextView textRating;
	@Bind(R.id.text_position)
	TextView textPosition;
	@Bind(R.id.text_goals)
	TextView textGoals;
	@Bind(R.id.text_g_ratio)
	TextView textGRatio;
	@Bind(R.id.text_assists)
	TextView textAssists;
	@Bind(R.id.text_a_ratio)
	TextView textARatio;

	public ImportSquadViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	/**
	 * Both strings are parsed with Integer.parseInt, so each must hold a decimal integer or
	 * NumberFormatException is thrown. When findCard returns null, the badge keeps its current
	 * style.
	 */
	private void applyRatingStyle(String cardType, String rating, TextView textRating) {
		CardItem card = FbApplication.getDataController().findCard(Integer.parseInt(cardType), Integer.parseInt(rating));
		if (card == null) {
			return;
		}
		textRating.setBackgroundDrawable(card.getStyle().getBackground());
		int padding = UiUtils.dpToPx(5.0F);
		textRating.setPadding(padding, padding, padding, padding);
		textRating.setTextColor(UiUtils.parseColor(card.getStyle().getTextColor()));
	}

	private void loadPlayerCard(ImportSquadData data) {
		if (data == null) {
			return;
		}
		UiUtils.showPlayerCard(viewPlayer, data.getPlayerCard());
	}

	/**
	 * Items whose data is null are hidden, with no click action.
	 */
	@Override
	public void bind(ImportSquadItem item, int position, ItemClickListener itemClickListener) {
		ImportSquadData data = item.getData();
		if (data == null) {
			// INVISIBLE leaves the row's space in place. Removing the listener keeps a recycled
			// holder from opening the player of the item it showed before.
			itemView.setVisibility(View.INVISIBLE);
			viewPlayer.setOnClickListener(null);
			return;
		}
		itemView.setVisibility(View.VISIBLE);
		loadPlayerCard(data);
		textRating.setText(data.getRating());
		applyRatingStyle(data.getCardType(), data.getRating(), textRating);
		textPosition.setText(data.getPosition());
		// The %s format turns any value into text; for example, 12 gives "12".
		textGoals.setText(String.format(Locale.US, "%s", data.getGoals()));
		textAssists.setText(String.format(Locale.US, "%s", data.getAssists()));
		// Under Locale.US the value gets two decimals with a dot separator; for example, 0.6667
		// gives "0.67". The getter must return a floating-point or BigDecimal value, or
		// String.format throws.
		textGRatio.setText(String.format(Locale.US, "%.2f", data.getGoalsRatio()));
		textARatio.setText(String.format(Locale.US, "%.2f", data.getAssistsRatio()));
		// The lambda captures this bind's data and listener. A tap sends a SearchPlayer carrying
		// only the id and resourceId, and does nothing when the listener is null.
		viewPlayer.setOnClickListener(v -> {
			if (itemClickListener == null) {
				return;
			}
			SearchPlayer searchPlayer = new SearchPlayer();
			searchPlayer.setId(data.getId());
			searchPlayer.setResourceId(data.getResourceId());
			itemClickListener.onItemClick(searchPlayer);
		});
	}
}
