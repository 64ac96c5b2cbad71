/*
 * Looks up each view of a main stats row by its resource id in the given source and stores it in
 * the matching field of a MainStatsListItemViewHolder, then clears those fields on unbind. The
 * holder's constructor calls ButterKnife.bind, which reaches bind here. As a result every field is
 * set before the holder's own bind writes to it, and unbind sets the same eight fields back to
 * null.
 */
package com.renvevan.mvp.player.pager.non_graph.stats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class MainStatsListItemViewHolder$$ViewBinder<T extends MainStatsListItemViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field description when the id is missing from the
		// row layout, so a layout without one of these ids breaks binding instead of leaving the
		// field null.
		view = (View) finder.findRequiredView(source, R.id.row_stat_name, "field 'titleTextView'");
		// castView checks the found view against the field's type, here TextView, and reports the
		// same description on a mismatch.
		target.titleTextView = (TextView) finder.castView(view, R.id.row_stat_name, "field 'titleTextView'");
		view = (View) finder.findRequiredView(source, R.id.row_stat_value, "field 'valueTextView'");
		target.valueTextView = (TextView) finder.castView(view, R.id.row_stat_value, "field 'valueTextView'");
		view = (View) finder.findRequiredView(source, R.id.row_stat_diff, "field 'diffTextView'");
		target.diffTextView = (TextView) finder.castView(view, R.id.row_stat_diff, "field 'diffTextView'");
		view = (View) finder.findRequiredView(source, R.id.row_stat_progress, "field 'progressBar'");
		target.progressBar = (ProgressBar) finder.castView(view, R.id.row_stat_progress, "field 'progressBar'");
		view = (View) finder.findRequiredView(source, R.id.player_stat_row_layout, "field 'layoutMain'");
		target.layoutMain = (ViewGroup) finder.castView(view, R.id.player_stat_row_layout, "field 'layoutMain'");
		view = (View) finder.findRequiredView(source, R.id.row_stat_value_rtl, "field 'valueTextViewRtl'");
		target.valueTextViewRtl = (TextView) finder.castView(view, R.id.row_stat_value_rtl, "field 'valueTextViewRtl'");
		view = (View) finder.findRequiredView(source, R.id.row_stat_diff_rtl, "field 'diffTextViewRtl'");
		target.diffTextViewRtl = (TextView) finder.castView(view, R.id.row_stat_diff_rtl, "field 'diffTextViewRtl'");
		// viewTopMargin is declared as a plain View, so the found view is assigned directly with
		// no castView step.
		target.viewTopMargin = (View) finder.findRequiredView(source, R.id.view_top_margin, "field 'viewTopMargin'");
	}

	@Override
	public void unbind(T target) {
		// Nulling every field drops the references to the row's views, so a new bind is needed
		// before the holder uses them again.
		target.titleTextView = null;
		target.valueTextView = null;
		target.diffTextView = null;
		target.progressBar = null;
		target.layoutMain = null;
		target.valueTextViewRtl = null;
		target.diffTextViewRtl = null;
		target.viewTopMargin = null;
	}
}
