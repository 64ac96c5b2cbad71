/*
 * Renders one RegularStatsListItem into a stats row: the name, the rating value in both
 * direction-specific text views, a signed difference and a boost background behind it. ButterKnife
 * binds the fields in the constructor, before any bind call. bind sets text sizes and the themed
 * title color, and hides the value and diff views when there is no display value. Otherwise it
 * colors and formats them, sets the layout direction and finally dims or restores the row through
 * setRowAlpha.
 */
package com.renvevan.mvp.player.pager.non_graph.stats;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.LocaleUtils;
import app.core.PreferencesManager;
import app.core.RatingColors;
import app.core.RegularStatsListItem;
import app.core.ThemeUtils2;

public class RegularStatsListItemViewHolder extends BaseViewHolder<RegularStatsListItem> {
	@Bind(R.id.row_stat_name)
	TextView titleTextView;
	@Bind(R.id.row_stat_value)
	TextView valueTextView;
	@Bind(R.id.row_stat_diff)
	TextView diffTextView;
	@Bind(R.id.player_stat_row_layout)
	ViewGroup layoutMain;
	@Bind(R.id.row_stat_value_rtl)
	TextView valueTextViewRtl;
	@Bind(R.id.row_stat_diff_rtl)
	TextView diffTextViewRtl;
	@Bind(R.id.view_boost_bg)
	View viewBoostBg;

	public RegularStatsListItemViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	/**
	 * Negative differences map to a red resource and zero or positive ones to a green, with
	 * different shades when PreferencesManager.isDefaultEnabled() is true.
	 */
	private int diffColorRes(int value) {
		if (value < 0) {
			if (PreferencesManager.isDefaultEnabled()) {
				return R.color.player_stats_diff_dark_them_red;
			}
			return R.color.red;
		} else {
			if (PreferencesManager.isDefaultEnabled()) {
				return R.color.green_primary;
			}
			return R.color.dark_green;

		}
	}

	/**
	 * Zero would get a plus as well, but bind hides the diff for a zero difference, so in practice
	 * this prefixes only positives.
	 */
	private String diffSign(int value) {
		if (value < 0) {
			return "-";
		} else {
			return "+";
		}
	}

	@Override
	public void bind(RegularStatsListItem item, int position, ItemClickListener listener) {
		// A value of zero leaves the layout's text sizes untouched, and any other value is applied
		// in sp to all five text views.
		if (item.getTextSizeSp() != 0) {
			titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSizeSp());
			valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSizeSp());
			diffTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSizeSp());
			valueTextViewRtl.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSizeSp());
			diffTextViewRtl.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSizeSp());
		}
		// The title color is set again on every bind through ThemeUtils2, which chooses between
		// the two given resources.
		ThemeUtils2.setThemedTextColor(titleTextView, R.color.text_primary_light, R.color.white);
		titleTextView.setText(item.getName());
		Integer displayValue = item.getDisplayValue();
		// A missing value hides the value, diff and boost background views and returns before the
		// layout direction and alpha are set.
		if (displayValue == null) {
			valueTextView.setVisibility(View.GONE);
			valueTextViewRtl.setVisibility(View.GONE);
			diffTextView.setVisibility(View.GONE);
			diffTextViewRtl.setVisibility(View.GONE);
			viewBoostBg.setVisibility(View.GONE);
			return;
		}

		valueTextView.setVisibility(View.VISIBLE);

		// Diff
		Integer difference = item.getDifference();
		// For a zero difference the diff and boost views become INVISIBLE and still take up their
		// space in the layout, while the right-to-left diff becomes GONE.
		if (difference.equals(RegularStatsListItem.ZERO)) {
			diffTextView.setVisibility(View.INVISIBLE);
			viewBoostBg.setVisibility(View.INVISIBLE);
			diffTextViewRtl.setVisibility(View.GONE);
		} else {
			// For a nonzero difference the boost background is shown: -2 appears as "-2" in red
			// and 4 as "+4" in green.
			viewBoostBg.setVisibility(View.VISIBLE);
			diffTextView.setVisibility(View.VISIBLE);
			//color
			diffTextView.setTextColor(FbApplication.getInstance().getColorValue(diffColorRes(difference)));
			//value
			diffTextView.setText(diffSign(difference) + Math.abs(difference));
		}

		valueTextView.setTextColor(FbApplication.getInstance().getColorValue(RatingColors.ratingTextColor(displayValue)));
		valueTextView.setText(String.valueOf(displayValue));

		valueTextViewRtl.setTextColor(FbApplication.getInstance().getColorValue(RatingColors.ratingTextColor(displayValue)));
		valueTextViewRtl.setText(String.valueOf(displayValue));

		// RTL needs both a right-to-left locale and the stats-language preference. The else branch
		// resets recycled rows to LTR.
		if (LocaleUtils.isRtlLocale() && PreferencesManager.isStatsLanguage()) {
			layoutMain.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		} else {
			layoutMain.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		}
		setRowAlpha(item.isHighlighted());
	}

	/**
	 * Highlighted items get full opacity and all others half opacity.
	 */
	public void setRowAlpha(boolean enabled) {
		if (enabled) {
			layoutMain.setAlpha(1f);
		} else {
			layoutMain.setAlpha(0.5f);
		}
	}
}
