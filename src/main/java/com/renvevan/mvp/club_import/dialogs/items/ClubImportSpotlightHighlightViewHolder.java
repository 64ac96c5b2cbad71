/*
 * Renders one club-import highlight: a title, a description styled with neutral, positive and
 * negative colours, an optional stat and an icon. bind reads the item's highlight and hands the
 * stat name and value to showStat, which picks the visible value views from the value's runtime
 * type. Each path sets visibility explicitly, so a holder reused for another highlight does not
 * carry stale stat views over.
 */
package com.renvevan.mvp.club_import.dialogs.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import core.ClubImportSpotlightHighlightItem;
import app.core.FormatUtils;
import app.core.RenvevanPlayerRating;
import app.core.ItemClickListener;
import app.core.ItemTextUtils;
import core.MetaRating;
import core.NumberStatValue;
import app.core.RatingColors;
import app.core.StatValue;
import app.core.TextStatValue;
import app.core.ViewUtils3;

public class ClubImportSpotlightHighlightViewHolder extends BaseViewHolder<ClubImportSpotlightHighlightItem> {
	@Bind(R.id.layout_main)
	ViewGroup layoutMain;

	@Bind(R.id.text_title)
	TextView textTitle;
	@Bind(R.id.text_description)
	TextView textDescription;

	@Bind(R.id.text_stat_title)
	TextView textStatTitle;

	@Bind(R.id.layout_stat_value)
	ViewGroup layoutStatValue;
	@Bind(R.id.text_stat_value)
	TextView textStatValue;
	@Bind(R.id.image_coins)
	ImageView imageCoins;

	@Bind(R.id.layout_meta_rating)
	ViewGroup layoutMetaRating;
	@Bind(R.id.image_meta_rating)
	ImageView imageMetaRating;
	@Bind(R.id.text_meta_rating)
	TextView textMetaRating;

	@Bind(R.id.image_icon)
	ImageView imageIcon;

	public ClubImportSpotlightHighlightViewHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}

	/**
	 * A null value clears the stat title and hides all three value displays; otherwise the
	 * instanceof checks run in order and the first matching type wins, each branch setting the
	 * visibility of the text value, coin image and rating layout.
	 */
	private void showStat(String title, StatValue value) {
		if (value == null) {
			textStatTitle.setText(null);
			textStatValue.setVisibility(View.GONE);
			imageCoins.setVisibility(View.GONE);
			layoutMetaRating.setVisibility(View.GONE);
			return;
		}

		textStatTitle.setText(title);

		// show value
		if (value instanceof TextStatValue) {
			textStatValue.setVisibility(View.VISIBLE);
			imageCoins.setVisibility(View.GONE);
			layoutMetaRating.setVisibility(View.GONE);

			textStatValue.setText(((TextStatValue) value).getText());
		} else if (value instanceof RenvevanPlayerRating) {
			textStatValue.setVisibility(View.GONE);
			imageCoins.setVisibility(View.GONE);

			RenvevanPlayerRating renvevanRating = (RenvevanPlayerRating) value;

			// A rating value without a rating hides the rating layout too, leaving only the stat
			// title.
			if (renvevanRating.getRenvevanRating() != null) {
				layoutMetaRating.setVisibility(View.VISIBLE);

				MetaRating rating = renvevanRating.getRenvevanRating();

				// The icon takes the rounded value while the text is formatted with the "%.1f"
				// pattern: a value of 7.46 picks the icon for 7.
				imageMetaRating.setImageDrawable(RatingColors.ratingIconDrawable(Math.round(rating.getValue())));
				textMetaRating.setText(ViewUtils3.formatDouble(rating.getValue(), "%.1f"));
			} else {
				layoutMetaRating.setVisibility(View.GONE);
			}
		} else if (value instanceof NumberStatValue) {
			// Numeric values show their text next to the coin image.
			textStatValue.setVisibility(View.VISIBLE);
			imageCoins.setVisibility(View.VISIBLE);
			layoutMetaRating.setVisibility(View.GONE);

			textStatValue.setText(FormatUtils.formatCompactFloat(((NumberStatValue) value).getValue()));
		} else {
			// Any other StatValue subtype shows only the title.
			textStatValue.setVisibility(View.GONE);
			imageCoins.setVisibility(View.GONE);
			layoutMetaRating.setVisibility(View.GONE);
		}
	}

	@Override
	public void bind(ClubImportSpotlightHighlightItem item, int position, ItemClickListener itemClickListener) {
		// Without a highlight the method returns before touching any view, so all views keep their
		// previous content.
		if (item.getHighlight() == null) {
			return;
		}

		textTitle.setText(item.getHighlight().getTitle());

		ItemTextUtils.setStyledText(
				textDescription,
				item.getHighlight().getDescription(),
				FbApplication.getInstance().getColorResource(R.color.text_primary_dark_new),
				FbApplication.getInstance().getColorResource(R.color.positive),
				FbApplication.getInstance().getColorResource(R.color.negative)
		);
		showStat(item.getHighlight().getStatName(), item.getHighlight().getStatValue());

		String iconKey = ItemTextUtils.toHighlightStyle(item.getHighlight().getIconKey());
		// A null style key clears the bitmap rather than leaving the previous highlight's icon.
		if (iconKey != null) {
			imageIcon.setImageBitmap(FbApplication.getInstance().loadBitmap(iconKey));
		} else {
			imageIcon.setImageBitmap(null);
		}
	}
}
