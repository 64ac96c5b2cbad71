/*
 * Draws one row of the dialog's list: its name, an icon, and a background showing whether it is
 * selected. A tap passes the row's SetChallengeItem to the click listener. The icon is the item's
 * own image url, else a card image for upgrade names, else none.
 */
package com.renvevan.mvp.sbc_community.dialogs.set_challenges;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.SetChallengeItem;
import app.core.ViewUtils3;
import app.core.Upgrade;

public class SetsChallengesDialogViewHolder extends BaseViewHolder<SetChallengeItem> {

	@Bind(R.id.layout_main)
	View layoutMain;
	@Bind(R.id.text)
	TextView text;
	@Bind(R.id.image)
	ImageView image;

	public SetsChallengesDialogViewHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}

	@Override
	public void bind(SetChallengeItem item, int position, ItemClickListener clickListener) {
		// An item's own image is shown with zero padding, while the upgrade fallback icon gets a 3
		// dp inset. Without either, the image is made INVISIBLE, which still keeps its layout
		// space.
		if (item.getImageUrl() != null) {
			image.setVisibility(View.VISIBLE);
			ViewUtils3.setPadding(image,0, 0, 0, 0);
			ViewUtils3.loadImage(item.getImageUrl(), image);
		} else {
			String url = getUpgradeIcon(item.getName());
			if (url != null) {
				image.setVisibility(View.VISIBLE);
				ViewUtils3.setPadding(image,ViewUtils3.dpToPx(3.0F), ViewUtils3.dpToPx(3.0F), ViewUtils3.dpToPx(3.0F), ViewUtils3.dpToPx(3.0F));
				ViewUtils3.loadImage(url, image);
			} else {
				image.setVisibility(View.INVISIBLE);
			}
		}
		text.setText(item.getName());
		updateBackground(item);
		// The listener is set again on each bind because holders are reused for other rows. With a
		// null listener, taps do nothing.
		layoutMain.setOnClickListener(view -> {
			if (clickListener != null) {
				clickListener.onItemClick(item);
			}
		});
	}

	/**
	 * Matches are exact and case-sensitive. For example, "Gold Upgrade" gives the gold card url,
	 * while "gold upgrade" or any other name gives null.
	 */
	private String getUpgradeIcon(String name) {

		if (name == null) {
			return null;
		}
		if (name.equals("Bronze Upgrade")) {
			return RenvevanUrls.bronzeCardImageUrl();
		} else if (name.equals("Silver Upgrade")) {
			return RenvevanUrls.silverCardImageUrl();
		} else if (name.equals("Gold Upgrade")) {
			return RenvevanUrls.goldCardImageUrl();
		}
		return null;
	}

	/**
	 * Follows the selected flag that the dialog's selectMatching sets. The notifyItemChanged it
	 * sends rebinds the row, which refreshes this background.
	 */
	private void updateBackground(SetChallengeItem item) {
		if (item.isSelected()) {
			layoutMain.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_sets_challenges_dialog_selected));
		} else {
			layoutMain.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_sets_challenges_dialog_not_selected));
		}
	}
}
