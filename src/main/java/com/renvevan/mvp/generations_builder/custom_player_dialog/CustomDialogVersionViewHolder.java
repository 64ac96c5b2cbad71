/*
 * Shows one player version in a list row as a name and a card image, and passes row clicks to the
 * listener given to bind. The image is sized and loaded after a post to the view's queue, as a
 * full or tiny card depending on the item.
 */
package com.renvevan.mvp.generations_builder.custom_player_dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.RenvevanUrls;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.SquadPlayerItem;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class CustomDialogVersionViewHolder extends BaseViewHolder<SquadPlayerItem> {

	@Bind(R.id.layout_main) ViewGroup rootLayout;
	@Bind(R.id.image) ImageView image;
	@Bind(R.id.text_name) TextView textName;


	public CustomDialogVersionViewHolder(View itemView) {
		super(itemView);
		// Fills the three @Bind fields from itemView before bind uses them.
		ButterKnife.bind(this, itemView);
	}


	private void applyTheme() {
		ThemeUtils2.applyTextColor(rootLayout, R.id.text_name, R.color.text_primary_light, R.color.text_primary_dark);
	}

	@Override
	public void bind(final SquadPlayerItem item, int position, final ItemClickListener listener) {
		// Items without a player id are skipped, and the views are cleared of whatever they were
		// previously bound to.
		if (item.getPlayerId() == null) {
			textName.setText(null);
			image.setImageDrawable(null);
			rootLayout.setOnClickListener(null);
			return;
		}

		// A missing year falls back to the current version from RenvevanUrls, and a missing name
		// falls back to the player id.
		String version = item.getYear();
		if (version == null) {
			version = RenvevanUrls.getVersion();
		}

		String name = item.getName();
		if (name == null) {
			name = item.getPlayerId();
		}

		// Posting defers sizing until the image view has been laid out and its width is known.
		if (item.isFullCard()) {
			final String finalVersion = version;
			image.post(() -> bindLargeImage(finalVersion, item));
		} else {
			final String finalVersion = version;
			image.post(() -> bindSmallImage(finalVersion, item));
		}
		textName.setText(name);
		rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onItemClick(item);
			}
		});
		// Applied on every bind that has a player id, after the text is set.
		applyTheme();
	}

	private void bindLargeImage(String version, SquadPlayerItem item) {
		// Full cards are 1.4 times as tall as wide, so a width of 200 px gives 280; while the
		// width is still 0 the height is left as is and only the image loads.
		if (image.getWidth() != 0) {
			int height = Math.round(image.getWidth() * 1.4f);
			ViewUtils3.setHeight(image, height);
		}
		ViewUtils3.loadImage(RenvevanUrls.cardImageUrl(version, item.getPlayerId()), image);
	}

	private void bindSmallImage(String version, SquadPlayerItem item) {
		if (image.getWidth() != 0) {
			// Tiny cards use 1.18, so a width of 200 px gives 236.
			int height = Math.round(image.getWidth() * 1.18f);
			ViewUtils3.setHeight(image, height);
		}
		ViewUtils3.loadImage(RenvevanUrls.tinyCardImageUrl(version, item.getPlayerId()), image);
	}

}
