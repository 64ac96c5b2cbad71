/*
 * Shows one body-type row in a filter chooser list. bind reads the item's body type and selection
 * flag, sets the name and installs a click listener, then calls applyThemeColors. That method
 * picks the name colour, weight and divider colour from the stored flag and from whether the app
 * reports isSpecialScreen or dark mode, so bind must set the flag before calling it.
 */
package com.renvevan.mvp.search_and_filters.filter.chooser.body_type;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.BodyType;
import app.core.BodyTypeFilterItem;
import app.core.ItemClickListener;
import app.core.ThemeUtils2;

public class FilterChooserBodyTypeItemViewHolder extends BaseViewHolder<BodyTypeFilterItem>
{
	@Bind(R.id.layout_main)
	RelativeLayout rootLayout;
	@Bind(R.id.text_name)
	TextView nameTextView;
	@Bind(R.id.divider)
	View divider;

	/**
	 * Holds the flag from the most recent bind, because applyThemeColors reads it here rather than
	 * taking it as an argument.
	 */
	private boolean selected = false;

	public FilterChooserBodyTypeItemViewHolder(View itemView)
	{
		super(itemView);
		// Fills the @Bind fields through the matching ViewBinder before bind can use them.
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(BodyTypeFilterItem item, int position, final ItemClickListener listener)
	{
		final BodyType bodyType = item.getBodyType();
		selected = item.isSelected();
		nameTextView.setText(bodyType.getName());

		// Holders are reused, so a new listener replaces the old one on every bind; it always
		// reports the body type captured in this bind.
		rootLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				listener.onItemClick(bodyType);
			}
		});

		applyThemeColors();
	}

	private void applyThemeColors()
	{
		// Either condition selects the dark palette; selected rows use popup_ok and bold in both
		// palettes.
		if (FbApplication.getInstance().isSpecialScreen() || ThemeUtils2.isDarkMode())
		{
			if (selected)
			{
				nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_ok));
				// The typeface is set in both branches so a reused row that was bold goes back to
				// normal.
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
	}
}
