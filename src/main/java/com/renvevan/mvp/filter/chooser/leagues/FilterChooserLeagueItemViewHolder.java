/*
 * Shows one league in a filter chooser list. bind sets the name and shows the league bitmap only
 * when the league has an id. It installs a click handler that forwards the FilterLeague to the
 * callback unless ResourceLoader2 classes the league as a header. Theme colours are applied last.
 */
package com.renvevan.mvp.filter.chooser.leagues;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import app.core.FilterLeague;
import app.core.LeagueFilterItem;
import app.core.PreferencesManager;
import app.core.ItemClickListener;
import app.core.BaseViewHolder;
import app.core.ResourceLoader2;

public class FilterChooserLeagueItemViewHolder extends BaseViewHolder<LeagueFilterItem> {

	@Bind(2131362456)
	RelativeLayout rootLayout;
	@Bind(2131362458)
	ImageView iconImageView;
	@Bind(2131362457)
	TextView nameTextView;
	@Bind(2131362052)
	View divider;

	public FilterChooserLeagueItemViewHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}

	/**
	 * As in the other chooser rows, app dark mode or a forced dark theme selects the dark text and
	 * divider colours.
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
	public void bind(LeagueFilterItem data, int position, ItemClickListener callback) {
		final FilterLeague model = data.getLeague();
		nameTextView.setText(model.getName());
		// Visibility is set in both branches because holders are reused: a row hidden for an
		// id-less league must be made visible again for a league that has an id.
		if (model.getId() != null) {
			iconImageView.setVisibility(View.VISIBLE);
			iconImageView.setImageBitmap(FbApplication.getResourceHelper().getLeagueBitmap(model.getId()));
		} else {
			iconImageView.setVisibility(View.GONE);
		}

		rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The header check runs at tap time, so a header row still takes clicks but never
				// reaches the callback.
				if (!ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).isLeagueHeader(model)) {
					callback.onItemClick(model);
				}
			}
		});

		applyThemeColors();
	}
}
