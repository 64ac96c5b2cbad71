/*
 * Shows one club in a filter chooser list and reports a tap on it. The constructor fills the four
 * view fields through ButterKnife. bind then writes the club's name and the bitmap looked up by
 * its id, and installs a click handler that passes the Club to the callback. Last, it recolours
 * the row for the current theme.
 */
package com.renvevan.mvp.filter.chooser.club;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import app.core.Club;
import app.core.ClubFilterItem;
import app.core.PreferencesManager;
import app.core.ItemClickListener;
import app.core.BaseViewHolder;

public class FilterChooserClubItemViewHolder extends BaseViewHolder<ClubFilterItem> {

	@Bind(2131362453)
	RelativeLayout rootLayout;
	@Bind(2131362455)
	ImageView iconImageView;
	@Bind(2131362454)
	TextView nameTextView;
	@Bind(2131362052)
	View divider;

	public FilterChooserClubItemViewHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}

	/**
	 * Dark colours apply when the app reports dark mode or the preference forces a dark theme;
	 * otherwise the light pair is used.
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
	public void bind(ClubFilterItem data, int position, ItemClickListener callback) {
		final Club model = data.getClub();
		nameTextView.setText(model.getName());
		iconImageView.setImageBitmap(FbApplication.getResourceHelper().getClubBitmap(model.getId()));

		rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.onItemClick(model);
			}
		});
		// This runs on every bind, so a reused row picks up a theme that changed since it was last
		// shown.
		applyThemeColors();
	}
}
