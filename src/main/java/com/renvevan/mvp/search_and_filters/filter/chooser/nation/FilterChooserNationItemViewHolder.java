/*
 * Shows one nation row in a filter chooser. bind copies the country name, the optional flag image
 * and the selection flag into the views, wires a click handler, and then styles the row. The
 * selected state lives in a field that only updateItemAppearance reads, and that method runs only
 * from bind. So the row's look changes only when the adapter binds it again.
 */
package com.renvevan.mvp.search_and_filters.filter.chooser.nation;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.CountryFilterModel;
import app.core.NationFilterItem;
import app.core.RenvevanUrls;
import app.core.ThemeUtils2;
import app.core.ResourceLoader2;

public class FilterChooserNationItemViewHolder extends BaseViewHolder<NationFilterItem> {

	@Bind(R.id.item_filter_nation_layout) RelativeLayout rootLayout;
	@Bind(R.id.item_filter_nation_photo) ImageView iconImageView;
	@Bind(R.id.item_filter_nation_name) TextView nameTextView;
	@Bind(R.id.divider) View divider;
	@Bind(R.id.checkbox) CheckBox checkbox;

	private boolean selected;

	public FilterChooserNationItemViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	@Override public void bind(NationFilterItem item, int position, final ItemClickListener listener) {
		final CountryFilterModel country = item.getNation();

		// Set name
		nameTextView.setText(country.getName());
		selected = item.isSelected();

		// Set icon
		if (country.getImageUrl() != null) {
			iconImageView.setVisibility(View.VISIBLE);
			FbApplication.getUiHelper().loadImage(iconImageView, country.getImageUrl(), RenvevanUrls.getImageConfig());
		} else {
			// GONE rather than INVISIBLE, so a country with no image URL leaves no empty gap
			// before the name.
			iconImageView.setVisibility(View.GONE);
		}

		// Click listener
		rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// When the resource loader reports that it handled the click, the listener is not
				// told about the country.
				if (ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).handleNationClick(country)) {
					return;
				}
				listener.onItemClick(country);
			}
		});

		updateItemAppearance();
	}

	private void updateItemAppearance() {
		// Special screens use the dark palette even in the light theme. In either palette a
		// selected name is bold in popup_ok, and only the unselected text color and the divider
		// color differ.
		if (FbApplication.getInstance().isSpecialScreen() || ThemeUtils2.isDarkTheme()) {
			if (selected) {
				nameTextView.setTextColor(FbApplication.getUiHelper().getColor(R.color.popup_ok));
				nameTextView.setTypeface(null, Typeface.BOLD);
			} else {
				nameTextView.setTextColor(FbApplication.getUiHelper().getColor(R.color.popup_text_primary_dark));
				nameTextView.setTypeface(null, Typeface.NORMAL);
			}
			divider.setBackgroundColor(FbApplication.getUiHelper().getColor(R.color.popup_lines_dark));
		} else {
			if (selected) {
				nameTextView.setTextColor(FbApplication.getUiHelper().getColor(R.color.popup_ok));
				nameTextView.setTypeface(null, Typeface.BOLD);
			} else {
				nameTextView.setTextColor(FbApplication.getUiHelper().getColor(R.color.popup_text_primary_light));
				nameTextView.setTypeface(null, Typeface.NORMAL);
			}
			divider.setBackgroundColor(FbApplication.getUiHelper().getColor(R.color.popup_lines_light));
		}

		if (selected) {
			checkbox.setVisibility(View.VISIBLE);
			checkbox.setChecked(true);
		} else {
			// INVISIBLE keeps the checkbox's space, so names line up whether or not the row is
			// selected.
			checkbox.setVisibility(View.INVISIBLE);
			checkbox.setChecked(false);
		}
		ThemeUtils2.applyButtonTint(rootLayout, R.id.checkbox, R.color.popup_ok, R.color.popup_ok);
	}
}
