/*
 * Renders one MainStatsListItem into a stats row: the name, the rating value in left-to-right and
 * right-to-left text views, a signed difference, a progress bar and a top spacer. The constructor
 * binds the annotated fields through ButterKnife, and this must happen before bind, which writes
 * to every field. bind decides visibility from the item's display value and difference, and takes
 * its colors from RatingColors and the diffColorRes helper. It ends by dimming or restoring the
 * whole row through setRowAlpha.
 */
package com.renvevan.mvp.player.pager.non_graph.stats;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.LocaleUtils;
import app.core.MainStatsListItem;
import app.core.PreferencesManager;
import app.core.RatingColors;
import app.core.RegularStatsListItem;
import app.core.ViewUtils3;

public class MainStatsListItemViewHolder extends BaseViewHolder<MainStatsListItem> {
	@Bind(R.id.row_stat_name)
	TextView titleTextView;
	@Bind(R.id.row_stat_value)
	TextView valueTextView;
	@Bind(R.id.row_stat_diff)
	TextView diffTextView;
	@Bind(R.id.row_stat_progress)
	ProgressBar progressBar;
	@Bind(R.id.player_stat_row_layout)
	ViewGroup layoutMain;
	@Bind(R.id.row_stat_value_rtl)
	TextView valueTextViewRtl;
	@Bind(R.id.row_stat_diff_rtl)
	TextView diffTextViewRtl;
	@Bind(R.id.view_top_margin)
	View viewTopMargin;

	public MainStatsListItemViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	/**
	 * Picks a color resource for a difference: negatives get a red and zero or positives get a
	 * green, each with its own shade when PreferencesManager.isDefaultEnabled() is true.
	 */
	private int diffColorRes(int value) {
		if (value<0) {
			if (PreferencesManager.isDefaultEnabled()) {
				return R.color.player_stats_diff_dark_them_red;
			}
			return R.color.red;
		} else {
			if (PreferencesManager.isDefaultEnabled()) {
				return R.color.player_stats_diff_dark_them_green;
			}
			return R.color.dark_green;
		}
	}

	/**
	 * Zero counts as non-negative and would get a plus, but bind hides the diff view for a zero
	 * difference, so in practice this prefixes only positive values.
	 */
	private String diffSign(int value) {
		if (value<0) {
			return "-";
		} else {
			return "+";
		}
	}

	@Override
	public void bind(MainStatsListItem item, int position, ItemClickListener listener) {
		if(item.isTopMarginShown()){
			viewTopMargin.setVisibility(View.VISIBLE);
		}else{
			viewTopMargin.setVisibility(View.GONE);
		}

		// A size of 0 keeps the layout's own text sizes. Any other value applies to all five text
		// views, and for 12 sp the progress bar margin becomes dpToPx(round(12 × 1.5)) =
		// dpToPx(18).
		if (item.getTextSizeSp()!=0) {
			titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSizeSp());
			valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSizeSp());
			diffTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSizeSp());
			valueTextViewRtl.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSizeSp());
			diffTextViewRtl.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSizeSp());
			// progress bar layout follows the text size
			ViewUtils3.setMargins(progressBar, null, ViewUtils3.dpToPx(Math.round(item.getTextSizeSp()*1.5f)), null, null);
		}
		titleTextView.setText(item.getName());
		Integer displayValue = item.getDisplayValue();
		// With no display value the row shows only its name, and the early return skips the
		// progress bar, layout direction and alpha updates.
		if (displayValue == null) {
			valueTextView.setVisibility(View.GONE);
			valueTextViewRtl.setVisibility(View.GONE);
			diffTextView.setVisibility(View.GONE);
			diffTextViewRtl.setVisibility(View.GONE);
			return;
		}

		valueTextView.setVisibility(View.VISIBLE);

		// Diff
		Integer difference = item.getDifference();
		// difference is unboxed without a null check, so getDifference must return a value
		// whenever a display value exists. A value equal to the ZERO constant hides both diff
		// views.
		if (difference.equals(RegularStatsListItem.ZERO)) {
			diffTextView.setVisibility(View.GONE);
			diffTextViewRtl.setVisibility(View.GONE);
		} else {
			// Only the left-to-right diff view gets color and text: -3 becomes "-3" in the red
			// resource and 5 becomes "+5" in the green one.
			diffTextView.setVisibility(View.VISIBLE);
			// color
			diffTextView.setTextColor(FbApplication.getInstance().getColorValue(diffColorRes(difference)));
			// value
			diffTextView.setText(diffSign(difference) + Math.abs(difference));
		}

		// ratingTextColor gives a color resource id for the rating, which is resolved to an actual
		// color through the application instance.
		valueTextView.setTextColor(FbApplication.getInstance().getColorValue(RatingColors.ratingTextColor(displayValue)));
		valueTextView.setText(String.valueOf(displayValue));

		valueTextViewRtl.setTextColor(FbApplication.getInstance().getColorValue(RatingColors.ratingTextColor(displayValue)));
		valueTextViewRtl.setText(String.valueOf(displayValue));

		// Right-to-left layout needs both a right-to-left locale and the stats-language
		// preference. The else branch forces left-to-right, so a recycled row does not keep its
		// previous direction.
		if(LocaleUtils.isRtlLocale() && PreferencesManager.isStatsLanguage()) {
			layoutMain.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}else{
			layoutMain.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		}
		// The progress drawable is chosen from the same display value before setProgress, so the
		// bar's look follows the rating, and the raw value is used as the progress.
		progressBar.setProgressDrawable(FbApplication.getInstance().getDrawableValue(RatingColors.statsProgressBackground(displayValue)));
		progressBar.setProgress(displayValue);
		setRowAlpha(item.isHighlighted());
	}

	/**
	 * Highlighted items are fully opaque and all others are drawn at half alpha. The method is
	 * public, so callers can change the dimming without a full bind.
	 */
	public void setRowAlpha(boolean enabled) {
		if (enabled) {
			layoutMain.setAlpha(1f);
		} else {
			layoutMain.setAlpha(0.5f);
		}
	}
}
