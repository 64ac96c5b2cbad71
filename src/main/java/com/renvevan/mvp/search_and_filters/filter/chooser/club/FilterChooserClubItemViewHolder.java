/*
 * Shows one club row in a filter chooser. bind stores the item's selection flag, sets the club
 * name, asks the data controller to load the club image, wires a tap to report the club, and then
 * restyles the row. applyThemeColors picks the dark or light palette from isSpecialScreen or dark
 * mode, and also shows a checked box only on a selected row. Because the styling reads the stored
 * flag, bind must update it first.
 */
package com.renvevan.mvp.search_and_filters.filter.chooser.club;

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
import app.core.Club;
import app.core.ClubFilterItem;
import app.core.ItemClickListener;
import app.core.ThemeUtils2;

public class FilterChooserClubItemViewHolder extends BaseViewHolder<ClubFilterItem>
{
	@Bind(R.id.item_filter_club_layout)
	RelativeLayout rootLayout;
	@Bind(R.id.item_filter_club_photo)
	ImageView iconImageView;
	@Bind(R.id.item_filter_club_name)
	TextView nameTextView;
	@Bind(R.id.divider)
	View divider;
	@Bind(R.id.checkbox)
	CheckBox checkbox;

	/**
	 * Set by bind and read by applyThemeColors; it keeps the last bound item's state.
	 */
	private boolean selected = false;

	public FilterChooserClubItemViewHolder(View itemView)
	{
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(ClubFilterItem item, int position, final ItemClickListener listener)
	{
		final Club club = item.getClub();
		selected = item.isSelected();
		nameTextView.setText(club.getName());

		// The image url and RenvevanUrls.getVersion are passed through, with null for the third
		// argument.
		FbApplication.getDataController().loadClubImage(iconImageView, club.getImageUrl(), null, RenvevanUrls.getVersion());

		// Replaced on each bind so a reused holder reports the club of its current row.
		rootLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				listener.onItemClick(club);
			}
		});

		applyThemeColors();
	}

	private void applyThemeColors()
	{
		// Only the unselected text colour and the divider colour differ between the palettes;
		// selected text is popup_ok and bold in both.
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

		// The checkbox is kept in step with the flag in both directions, because a reused row may
		// still show an earlier check.
		if (selected)
		{
			checkbox.setVisibility(View.VISIBLE);
			checkbox.setChecked(true);
		}
		else
		{
			// INVISIBLE rather than GONE keeps the checkbox's space, so unselected rows line up
			// with selected ones.
			checkbox.setVisibility(View.INVISIBLE);
			checkbox.setChecked(false);
		}
		// Runs after the checked state is set, and uses popup_ok for both colour arguments.
		ThemeUtils2.setCheckBoxColors(rootLayout, R.id.checkbox, R.color.popup_ok, R.color.popup_ok);
	}

}
