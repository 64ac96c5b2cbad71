/*
 * Fills one profit row from an ImportProfitItem. The row shows the player card, a rating badge
 * styled by its card, bought-for, lbin, profit, a sell chance coloured by its value and a reason,
 * plus a tap handler on the card. bind reads the item's data and hides the row when the data is
 * missing. Otherwise it sets every field afresh, because a recycled holder still shows whatever
 * the previous item left.
 */
package com.renvevan.mvp.import_home.profit;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import core.UiUtils;
import app.core.ImportProfitItem;
import app.core.ImportProfitData;
import app.core.CardItem;

public class ImportProfitViewHolder extends BaseViewHolder<ImportProfitItem> {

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

	public ImportProfitViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	/**
	 * Looks the card up by numeric card type and rating; both strings must hold decimal integers,
	 * or Integer.parseInt throws NumberFormatException. When no card matches, the text keeps its
	 * current background, padding and colour.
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

	private void loadPlayerCard(ImportProfitData data) {
		if (data == null) {
			return;
		}
		UiUtils.showPlayerCard(viewPlayer, data.getPlayerCard());
	}

	/**
	 * Rows without data are hidden, with no click action.
	 */
	@Override
	public void bind(ImportProfitItem item, int position, ItemClickListener itemClickListener) {
		ImportProfitData data = item.getData();
		if (data == null) {
			// INVISIBLE keeps the row's space in the list while showing nothing. Clearing the
			// listener stops a recycled holder from opening the previous item's player.
			itemView.setVisibility(View.INVISIBLE);
			viewPlayer.setOnClickListener(null);
			return;
		}
		itemView.setVisibility(View.VISIBLE);
		loadPlayerCard(data);
		textRating.setText(data.getRating());
		applyRatingStyle(data.getCardType(), data.getRating(), textRating);
		textBoughtFor.setText(data.getBoughtFor());
		textLbin.setText(data.getLbin());
		textProfit.setText(data.getProfit());
		String sellChance = data.getSellChance();
		textSellChance.setText(sellChance);
		// Only a case-insensitive match of "High", such as "high", gets the green colour; any
		// other text, such as "Medium", is shown in red.
		if(sellChance.equalsIgnoreCase("High")){
			textSellChance.setTextColor(FbApplication.getDataController().getColor(R.color.import_item_green));
		}else{
			textSellChance.setTextColor(FbApplication.getDataController().getColor(R.color.import_item_red));
		}
		textReason.setText(data.getReason());
		// The lambda captures this bind's data and listener. A tap builds a SearchPlayer carrying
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
