/*
 * Shows one nation in a filter chooser list and forwards a tap on it. After ButterKnife fills the
 * fields, bind shows the nation's name and the bitmap fetched for its id. It replaces the row's
 * click handler with one that hands the CountryFilterModel to the callback, then applies theme
 * colours.
 */
package com.renvevan.mvp.filter.chooser.nation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import app.core.CountryFilterModel;
import app.core.NationFilterItem;
import app.core.PreferencesManager;
import app.core.ItemClickListener;
import app.core.BaseViewHolder;

public class FilterChooserNationItemViewHolder extends BaseViewHolder<NationFilterItem> {

	@Bind(2131362459)
	RelativeLayout rootLayout;
	@Bind(2131362461)
	ImageView iconImageView;
	@Bind(2131362460)
	TextView nameTextView;
	@Bind(2131362052)
	View divider;

	public FilterChooserNationItemViewHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}

	/**
	 * Chooses the dark text and divider colours when dark mode is on or forced, and the light ones
	 * otherwise.
	 */
	private void applyThemeColors() {
		if (FbApplication.getInstance().isDarkMode() || PreferencesManager.isDarkThemeForced()) {
			nameTextView.setTextColor(FbApplication.getResourceHelper().getColor(2131100064));
			divider.setBackgroundColor(FbApplication.getResourceHelper().getColor(2131100057));
		} else {
			nameTextView.setTextColor(FbApplication.getResourceHelper().getColor(2131100065));
			divider.setBackgroundColor(FbApplication.getResourceHelper().getColor(2131100058));
		}
	}

	@Override
	public void bind(NationFilterItem data, int position, ItemClickListener callback) {
		final CountryFilterModel model = data.getNation();
		nameTextView.setText(model.getName());
		iconImageView.setImageBitmap(FbApplication.getResourceHelper().getNationBitmap(model.getId()));

		// setOnClickListener replaces any handler from an earlier bind, so a reused row reports
		// only the nation it now shows.
		rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.onItemClick(model);
			}
		});

		applyThemeColors();
	}
}
