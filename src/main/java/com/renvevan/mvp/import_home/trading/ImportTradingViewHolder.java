/*
 * Fills one trading list row from an ImportTradingPlayerListItem: player card, rating badge,
 * bought-for, lbin, profit, sell chance, reason and position. Numeric fields arrive as strings and
 * are parsed for formatting, falling back to the raw text when parsing fails. A tap on the card
 * hands the click listener a SearchPlayer carrying the player's id and resource id.
 */
package com.renvevan.mvp.import_home.trading;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.CardItem;
import app.core.FormatUtils;
import app.core.ImportPlayer;
import app.core.ImportTradingPlayerListItem;
import app.core.ItemClickListener;
import app.core.ViewUtils3;

public class ImportTradingViewHolder extends BaseViewHolder<ImportTradingPlayerListItem> {

	@Bind(R.id.view_player)
	GenerationsPitchCardView viewPlayer;

	@Bind(R.id.text_rating)
	TextView textRating;
	@Bind(R.id.text_bought_for)
	TextView textBoughtFor;
	@Bind(R.id.text_lbin)
	TextView textLbin;
	@Bind(R.id.text_profit)
	TextView textProfit;
	@Bind(R.id.text_sell_chance)
	TextView textSellChance;
	@Bind(R.id.text_reason)
	TextView textReason;
	@Bind(R.id.text_position)
	TextView textPosition;

	public ImportTradingViewHolder(View itemView) {
		super(itemView);
		// Binding in the constructor means each holder looks up its views once and reuses them
		// across every bind call.
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(ImportTradingPlayerListItem item, int position, ItemClickListener clickListener) {
		ImportPlayer player = item.getImportPlayer();

		// A row whose item has no import player is hidden, with no click action.
		if (player == null) {
			// INVISIBLE keeps the row's height. The listener is removed so a recycled card does
			// not keep opening the previous player.
			itemView.setVisibility(View.INVISIBLE);
			viewPlayer.setOnClickListener(null);
			return;
		}
		itemView.setVisibility(View.VISIBLE);

		bindPlayerCard(player);

		textRating.setText(player.getRating());
		applyRatingStyle(player.getVersion(), player.getRating(), textRating);

		try {
			// A null value shows as 0, a value like "12.5" is formatted, and text that is not a
			// number, such as "N/A", is shown unchanged.
			float boughtFor = player.getBoughtFor() != null ? Float.parseFloat(player.getBoughtFor()) : 0;
			textBoughtFor.setText(FormatUtils.formatCompactFloat(boughtFor));
		} catch (NumberFormatException e) {
			textBoughtFor.setText(player.getBoughtFor());
		}

		try {
			float lbin = player.getLbin() != null ? Float.parseFloat(player.getLbin()) : 0;
			textLbin.setText(FormatUtils.formatCompactFloat(lbin));
		} catch (NumberFormatException e) {
			textLbin.setText(player.getLbin());
		}

		try {
			int profit = player.getProfit() != null ? Integer.parseInt(player.getProfit()) : 0;
			// Grouped with US separators whatever the device locale, so 125000 becomes "125,000".
			// A decimal like "1.5" fails parseInt and is shown raw.
			textProfit.setText(String.format(Locale.US, "%,d", profit));
		} catch (NumberFormatException e) {
			textProfit.setText(player.getProfit());
		}

		String sellChance = player.getSellChance();
		textSellChance.setText(sellChance);
		// Only a case-insensitive "High" is shown green, and every other value is red.
		if (sellChance.equalsIgnoreCase("High")) {
			textSellChance.setTextColor(FbApplication.getInstance().getColorResource(R.color.import_item_green));
		} else {
			textSellChance.setTextColor(FbApplication.getInstance().getColorResource(R.color.import_item_red));
		}

		textReason.setText(player.getReason());
		textPosition.setText(player.getPosition());

		// The listener is replaced on each bind, so it always refers to the current player. A null
		// clickListener makes taps do nothing.
		viewPlayer.setOnClickListener(view -> {
			if (clickListener == null) {
				return;
			}
			SearchPlayer searchPlayer = new SearchPlayer();
			searchPlayer.setId(player.getId());
			searchPlayer.setResourceId(player.getResourceId());
			clickListener.onItemClick(searchPlayer);
		});
	}

	private void bindPlayerCard(ImportPlayer importPlayer) {
		if (importPlayer == null) {
			return;
		}

		ViewUtils3.showPlayerCard(viewPlayer, importPlayer.getPlayer());
	}

	private void applyRatingStyle(String version, String rating, TextView textView) {
		// The version and rating strings are parsed to look up a card style. With no match, the
		// badge keeps whatever style it already had.
		CardItem cardItem = FbApplication.getInstance().getCardItem(Integer.parseInt(version), Integer.parseInt(rating));

		if (cardItem == null) {
			return;
		}

		textView.setBackgroundDrawable(cardItem.getStyle().getBackgroundDrawable());
		// Padding is set after the background because setting a background drawable can replace
		// the view's padding.
		int padding = ViewUtils3.dpToPx(5.0f);
		textView.setPadding(padding, padding, padding, padding);
		textView.setTextColor(ViewUtils3.parseColor(cardItem.getStyle().getTextColor()));
	}

}
