/*
 * Renders one play-style row. bind stores the list item, hides the divider on the last item, sets
 * the name, loads the icon when the model has an id, and then draws the expand state. The expanded
 * flag lives on the PlayStyleListItem rather than the holder, so it survives when the holder is
 * rebound. Tapping the arrow flips the flag and redraws the row; tapping the row posts a
 * PlayStyleEvent carrying the model.
 */
package com.renvevan.mvp.player.playstyles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.PlayStyleModel;

import java.util.Locale;

import app.core.AppServices;
import app.core.BaseViewHolder;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.PlayStyleEvent;
import app.core.PlayStyleListItem;
import core.ViewUtils;

public class PlayerPlayStylesItemViewHolder extends BaseViewHolder<PlayStyleListItem> {

	/**
	 * Set by bind; the click handlers and updateExpandState read it, so they need bind to have run
	 * first.
	 */
	private PlayStyleListItem item;

	@Bind(R.id.image_play_style)
	ImageView iconImageView;

	@Bind(R.id.text_play_style)
	TextView textName;

	@Bind(R.id.divider)
	View divider;

	@Bind(R.id.text_description)
	TextView textDescription;

	@Bind(R.id.image_arrow)
	ImageView imageArrow;

	public PlayerPlayStylesItemViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);

	}

	private void updateExpandState() {
		// Expanded rows show the description and an up arrow. The description key follows the same
		// rule as the dialog: hyphens in the id become underscores, with a _base suffix for
		// non-plus styles. Collapsed rows hide the description and show a down arrow.
		if (item.isExpanded()) {

			if (item.getModel().isPlus()) {
				textDescription.setText(FbApplication.getDataController().getStringByName(String.format(Locale.ENGLISH, "playstyle_description_%s", item.getModel().getId().replace("-", "_"))));
			} else {
				textDescription.setText(FbApplication.getDataController().getStringByName(String.format(Locale.ENGLISH, "playstyle_description_%s_base", item.getModel().getId().replace("-", "_"))));
			}

			textDescription.setVisibility(View.VISIBLE);

			imageArrow.setImageDrawable(FbApplication.getDataController().getDrawableResource(R.drawable.ic_list_arrow_up));

		} else {
			textDescription.setVisibility(View.GONE);
			imageArrow.setImageDrawable(FbApplication.getDataController().getDrawableResource(R.drawable.ic_list_arrow_down));
		}
	}

	@Override
	public void bind(PlayStyleListItem item, int position, ItemClickListener itemClickListener) {

		this.item = item;
		PlayStyleModel model = item.getModel();

		if (item.isLastItem()) {
			divider.setVisibility(View.GONE);
		} else {
			divider.setVisibility(View.VISIBLE);
		}

		textName.setText(model.getName());
		if (model.getId() != null) {
			iconImageView.setVisibility(View.VISIBLE);
			ViewUtils.loadImage(RenvevanUrls.playStyleIconUrl(model.getName(), FbApplication.getInstance().getCurrentScreenYear(), model.isPlus()), iconImageView);
		} else {
			iconImageView.setVisibility(View.GONE);
		}

		// Runs on every bind, so a recycled holder shows the new item's state instead of the
		// previous one's.
		updateExpandState();
	}

	///////////////////////////////////////////////////////////////////////////
	// EVENT HANDLERS
	///////////////////////////////////////////////////////////////////////////

	@OnClick(R.id.layout_main)
	void onLayoutMain() {
		AppServices.register(new PlayStyleEvent(item.getModel()));
	}

	@OnClick(R.id.image_arrow)
	void onImageArrow() {
		// Redraws only this row; the adapter is not notified.
		item.setExpanded(!item.isExpanded());
		updateExpandState();
	}

}
