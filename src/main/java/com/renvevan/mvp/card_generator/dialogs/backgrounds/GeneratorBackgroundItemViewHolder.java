/*
 * Shows one background choice in a list row: its name, an image loaded from a URL built from the
 * background's id, and a click that reports the item to the list's listener. The row is themed
 * dark or light each time it is bound.
 */
package com.renvevan.mvp.card_generator.dialogs.backgrounds;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.utils.Utils;

import x.AppDefaults;
import shared.AppSettings;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import x.GeneratorBackground;
import x.GeneratorBackgroundItem;

public class GeneratorBackgroundItemViewHolder extends BaseViewHolder<GeneratorBackgroundItem> {

	@Bind(R.id.layout_main) RelativeLayout rootLayout;
	@Bind(R.id.image) ImageView image;
	@Bind(R.id.text) TextView text;
	@Bind(R.id.divider) View divider;

	public GeneratorBackgroundItemViewHolder(View itemView) {
		super(itemView);
		// Fields are bound once per holder and reused for every item the holder later shows.
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(GeneratorBackgroundItem item, int position, ItemClickListener context) {
		GeneratorBackground background = item.getBackground();
		// Holders are reused, so an item without a background clears the previous row's text, image
		// and click listener.
		if (background == null) {
			text.setText(null);
			image.setImageDrawable(null);
			rootLayout.setOnClickListener(null);
			return;
		}
		text.setText(background.getName());
		// Example: an id of 12 gives the image base URL followed by 12.png.
		Utils.loadImage(AppDefaults.getImageBaseUrl() + item.getBackground().getId() + ".png", image);
		// The listener captures this item, so a reused holder reports the item from its latest
		// bind.
		rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				context.onItemClick(item);
			}
		});
		applyTheme();
	}

	private void applyTheme() {
		// Dark colours apply if either the config's theme or the user setting is dark. The theme
		// is not applied on the null-background path.
		if (FbApplication.getConfig().isDarkTheme() || AppSettings.isDarkMode()) {
			text.setTextColor(FbApplication.getResourceHelper().getColor(R.color.popup_text_primary_dark));
			text.setTypeface(null, Typeface.NORMAL);
			divider.setBackgroundColor(FbApplication.getResourceHelper().getColor(R.color.popup_lines_dark));
		} else {
			text.setTextColor(FbApplication.getResourceHelper().getColor(R.color.popup_text_primary_light));
			text.setTypeface(null, Typeface.NORMAL);
			divider.setBackgroundColor(FbApplication.getResourceHelper().getColor(R.color.popup_lines_light));
		}
	}
}
