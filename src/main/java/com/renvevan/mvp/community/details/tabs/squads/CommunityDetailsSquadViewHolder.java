/*
 * Fills one community squad row from a GenericListItemCommunityDetailsSquad. bind takes its
 * SquadDetails and, only when that holds a squad, sets the background once. It then fills the
 * date, name, formation, click handler, chemistry, rating, price and author, using small helpers
 * that each own a group of views. ButterKnife supplies the views in the constructor, and the price
 * shown depends on the platform read from the app's data controller.
 */
package com.renvevan.mvp.community.details.tabs.squads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ChemistryHelper;
import app.core.GenericListItemCommunityDetailsSquad;
import app.core.DateUtils;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.PriceFormatter;
import app.core.SquadDetails;
import app.core.ViewUtils3;

public class CommunityDetailsSquadViewHolder extends BaseViewHolder<GenericListItemCommunityDetailsSquad> {
	@Bind(R.id.my_squad_in_list) ViewGroup mainLayout;
	@Bind(R.id.text_name) TextView textName;
	@Bind(R.id.squad_in_list_formation) TextView squadFormationTextView;
	@Bind(R.id.text_date) TextView textDate;
	@Bind(R.id.text_chemistry) TextView textChemistry;
	@Bind(R.id.text_price) TextView textPrice;
	@Bind(R.id.text_rating) TextView textRating;
	@Bind(R.id.progress_chemistry) ProgressBar progressChemistry;
	@Bind(R.id.divider_price) View dividerPrice;
	@Bind(R.id.layout_price) ViewGroup layoutPrice;
	@Bind(R.id.layout_chemistry) ViewGroup layoutChemistry;
	@Bind(R.id.image_avatar_bg) CircleImageView imageAvatarBg;
	@Bind(R.id.image_avatar) CircleImageView imageAvatar;
	@Bind(R.id.text_author) TextView textAuthor;
	@Bind(R.id.text_by) TextView textBy;
	@Bind(R.id.image_bg) ImageView imageBg;

	public CommunityDetailsSquadViewHolder(View rootView) {
		super(rootView);
		// Must run before bind, because every helper writes to these fields.
		ButterKnife.bind(this, rootView);
	}

	/**
	 * With an author, shows the "by" label and the name, loads the avatar or clears it when its
	 * URL is null, and loads the avatar background. Without an author, hides both labels and
	 * blanks both images, so a recycled row shows no earlier author.
	 */
	private void bindAuthor(SquadDetails squadItem) {
		if (squadItem.getAuthor() != null) {
			textBy.setVisibility(View.VISIBLE);
			textAuthor.setVisibility(View.VISIBLE);
			textAuthor.setText(squadItem.getAuthor().getName());
			if (squadItem.getAuthor().getAvatarUrl() != null) {
				ViewUtils3.loadImage(squadItem.getAuthor().getAvatarUrl(), imageAvatar);
			} else {
				imageAvatar.setImageBitmap(null);
			}
			ViewUtils3.loadBackgroundImage(imageAvatarBg, squadItem.getAuthor().getAvatarBgUrl());
		} else {
			textBy.setVisibility(View.GONE);
			textAuthor.setVisibility(View.GONE);
			imageAvatar.setImageBitmap(null);
			imageAvatarBg.setImageBitmap(null);
		}
	}

	private void bindChemistry(String source, String chemistry) {
		// The bar scale is 100 unless the current version string passes isYearFrom23, in which
		// case it is 33. For example, chemistry "27" then shows 27/33 with the bar at 27 of 33.
		int max = 100;
		if (source != null && ViewUtils3.isYearFrom23(source)) {
			progressChemistry.setMax(33);
			max = 33;
		}
		ViewUtils3.setPaddingValues(layoutChemistry, ViewUtils3.dpToPx(8.0f), null, ViewUtils3.dpToPx(8.0f), null);
		progressChemistry.setMax(max);
		progressChemistry.setProgress(ViewUtils3.parseIntOrZero(chemistry));
		// Locale.ENGLISH keeps the digits in Western form whatever the device locale is.
		textChemistry.setText(String.format(Locale.ENGLISH, "%d/%d", ViewUtils3.parseIntOrZero(chemistry), max));
	}

	private String pickPrice(SquadDetails squad) {
		String price;
		// The platform is compared without regard to case, so "pc" also picks the PC price. Every
		// other platform takes the console price, and a null or empty price becomes "-".
		if (FbApplication.getDataController().getPlatform().equalsIgnoreCase("PC")) {
			price = squad.getPricePc();
		} else {
			price = squad.getPriceConsole();
		}
		if (price == null || price.length() == 0) {
			price = "-";
		}
		return price;
	}

	private void bindFormation(String squadFormation) {
		squadFormationTextView.setText(ChemistryHelper.insertHyphens(squadFormation));
	}

	private void bindPrice(SquadDetails squadItem) {
		dividerPrice.setVisibility(View.VISIBLE);
		layoutPrice.setVisibility(View.VISIBLE);
		String priceString = pickPrice(squadItem);
		if (priceString == null) {
			textPrice.setText("");
		} else {
			// If formatting throws, the price text is cleared.
			try {
				textPrice.setText(PriceFormatter.format(priceString));
			} catch (NumberFormatException e) {
				e.printStackTrace();
				textPrice.setText("");
			}
		}
	}

	private void bindDate(String date) {
		if (date != null) {
			// A null date skips formatting and clears the text; any other date is reformatted as
			// day.month.year.
			date = DateUtils.formatDate("dd.MM.yyyy", date);
		}
		textDate.setText(date);
	}

	@Override public void bind(GenericListItemCommunityDetailsSquad info, int position, ItemClickListener clickListener) {
		final SquadDetails squadItem = info.getSquadItem();
		// With no squad, the row is left as it was last bound.
		if (squadItem == null || squadItem.getSquad() == null) {
			return;
		}

		// The bitmap is set only while the image is empty, so a recycled holder keeps it rather
		// than fetching it again on each bind.
		if (imageBg.getDrawable() == null) {
			imageBg.setImageBitmap(FbApplication.getDataController().getBitmapByName("bg_community_squad"));
		}

		bindDate(squadItem.getDate());
		textName.setText(squadItem.getSquad().getName());
		bindFormation(squadItem.getSquad().getFormation());
		// The click passes the squad object, not the list item, to the listener.
		mainLayout.setOnClickListener(v -> clickListener.onItemClick(squadItem.getSquad()));
		bindChemistry(RenvevanUrls.getVersion(), squadItem.getChemistry());
		textRating.setText(squadItem.getRating());
		bindPrice(squadItem);
		bindAuthor(squadItem);
	}
}
