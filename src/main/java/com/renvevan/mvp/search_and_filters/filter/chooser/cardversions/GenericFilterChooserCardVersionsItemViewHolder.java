/*
 * Shows one card-version row: bind takes the item's player, writes the player's name, loads that
 * player's card icon by id and makes a tap report the player to the listener. A row with no player
 * is blanked instead, since the holder may be reused from an earlier row.
 */
package com.renvevan.mvp.search_and_filters.filter.chooser.cardversions;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.CardItem;
import app.core.ItemClickListener;
import app.core.PlayerItem;
import app.core.VersionListItem;
import app.core.ViewUtils3;

public class GenericFilterChooserCardVersionsItemViewHolder extends BaseViewHolder<VersionListItem>
{
	@Bind(R.id.item_filter_card_versions_layout)
	RelativeLayout rootLayout;
	@Bind(R.id.item_filter_card_version_photo)
	ImageView iconImageView;
	@Bind(R.id.item_filter_card_version_name)
	TextView nameTextView;

	public GenericFilterChooserCardVersionsItemViewHolder(View itemView)
	{
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(VersionListItem item, int position, final ItemClickListener listener)
	{
		// The player supplies every value this row shows and is the object passed back on click.
		final PlayerItem player = item.getPlayerItem();
		// A row without a player is cleared of the previous row's text, icon and listener.
		if (player == null)
		{
			nameTextView.setText(null);
			iconImageView.setImageDrawable(null);
			rootLayout.setOnClickListener(null);
			return;
		}
		CardItem card = FbApplication.getDataController().getCardItem(player.getId());
		if (card != null && card.getDetails() != null)
		{
			card.getDetails().getValue();
		}
		// Only the player's name is shown; the card lookup above does not change the text.
		nameTextView.setText(player.getName());

		// Set card icon
		ViewUtils3.loadImage(FbApplication.getDataController().getCardIcon(player.getId()), iconImageView);

		// Set on every bind, so a reused holder never keeps the listener of the row it showed
		// before.
		rootLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				listener.onItemClick(player);
			}
		});

	}

}
