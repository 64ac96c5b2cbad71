/*
 * Shows one league row in a filter chooser. bind stores the item's selection flag, sets the name,
 * shows and loads the league image only when it has a url, and wires a tap that reports the league
 * unless ResourceLoader2 marks it as a header. applyThemeColors then reads the flag to set the
 * text colour and weight, the divider colour from isSpecialScreen or dark mode, and a checked box
 * on selected rows. The flag must be set before that call, since both happen within bind.
 */
package com.renvevan.mvp.search_and_filters.filter.chooser.leagues;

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

import app.core.RenvevanUrls;
import app.core.BaseViewHolder;
import app.core.FilterLeague;
import app.core.ItemClickListener;
import app.core.LeagueFilterItem;
import app.core.ResourceLoader2;
import app.core.ThemeUtils2;

public class FilterChooserLeagueItemViewHolder extends BaseViewHolder<LeagueFilterItem>
{
	@Bind(R.id.item_filter_league_layout)
	RelativeLayout rootLayout;
	@Bind(R.id.item_filter_league_photo)
	ImageView iconImageView;
	@Bind(R.id.item_filter_league_name)
	TextView nameTextView;
	@Bind(R.id.divider)
	View divider;
	@Bind(R.id.checkbox)
	CheckBox checkbox;

	/**
	 * Written by bind and read by applyThemeColors, so it reflects only the most recent bind.
	 */
	private boolean selected = false;

	public FilterChooserLeagueItemViewHolder(View itemView)
	{
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(LeagueFilterItem item, int position, final ItemClickListener listener)
	{
		final FilterLeague league = item.getLeague();
		selected = item.isSelected();
		nameTextView.setText(league.getName());

		// Visibility is set in both branches, because a reused holder may have hidden the icon for
		// an earlier league without an image.
		if (league.getImageUrl() != null)
		{
			iconImageView.setVisibility(View.VISIBLE);
			FbApplication.getDataController().loadLeagueImage(iconImageView, league.getImageUrl(), RenvevanUrls.getVersion());
		}
		else
		{
			// GONE removes the icon's space, so the name moves over when there is no image.
			iconImageView.setVisibility(View.GONE);
		}

		rootLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Header rows still get a listener, but taps on them are ignored; the header check
				// runs at tap time, not at bind time.
				if (!ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).isLeagueHeader(league))
				{
					listener.onItemClick(league);
				}
			}
		});

		applyThemeColors();
	}

	private void applyThemeColors()
	{
		// The two palettes differ in unselected text colour and divider colour; a selected row
		// uses popup_ok and bold in either.
		if (FbApplication.getInstance().isSpecialScreen() || ThemeUtils2.isDarkMode())
		{
			if (selected)
			{
				nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_ok));
				nameTextView.setTypeface(null, Typeface.BOLD);
			}
			else
			{
				nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_dark));
				nameTextView.setTypeface(null, Typeface.NORMAL);
			}
			divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_dark));
		}
		else
		{
			if (selected)
			{
				nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_ok));
				nameTextView.setTypeface(null, Typeface.BOLD);
			}
			else
			{
				nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_light));
				nameTextView.setTypeface(null, Typeface.NORMAL);
			}
			divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_light));
		}

		// Set in both directions so a reused row never keeps an earlier checked state.
		if (selected)
		{
			checkbox.setVisibility(View.VISIBLE);
			checkbox.setChecked(true);
		}
		else
		{
			// INVISIBLE keeps the checkbox's space, so unselected rows keep the same width for the
			// name.
			checkbox.setVisibility(View.INVISIBLE);
			checkbox.setChecked(false);
		}
		// Applied after the checked state is set, with popup_ok for both colour arguments.
		ThemeUtils2.setCheckBoxColors(rootLayout, R.id.checkbox, R.color.popup_ok, R.color.popup_ok);
	}

}
