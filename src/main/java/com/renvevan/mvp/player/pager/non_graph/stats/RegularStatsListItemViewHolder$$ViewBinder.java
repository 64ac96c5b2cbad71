/*
 * Finds the seven views of a regular stats row by resource id in the source, assigns them to
 * RegularStatsListItemViewHolder fields and clears them on unbind. It is reached from the
 * ButterKnife.bind call in that holder's constructor, so the fields are filled before the holder's
 * bind uses them.
 */
package com.renvevan.mvp.player.pager.non_graph.stats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class RegularStatsListItemViewHolder$$ViewBinder<T extends RegularStatsListItemViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		// Each lookup is required: a missing id fails binding with the quoted field name instead
		// of leaving the field null.
		view = (View) finder.findRequiredView(source, R.id.row_stat_name, "field 'titleTextView'");
		// castView confirms that the found view matches the field's declared TextView type.
		target.titleTextView = (TextView) finder.castView(view, R.id.row_stat_name, "field 'titleTextView'");
		view = (View) finder.findRequiredView(source, R.id.row_stat_value, "field 'valueTextView'");
		target.valueTextView = (TextView) finder.castView(view, R.id.row_stat_value, "field 'valueTextView'");
		view = (View) finder.findRequiredView(source, R.id.row_stat_diff, "field 'diffTextView'");
		target.diffTextView = (TextView) finder.castView(view, R.id.row_stat_diff, "field 'diffTextView'");
		view = (View) finder.findRequiredView(source, R.id.row_stat_value_rtl, "field 'valueTextViewRtl'");
		target.valueTextViewRtl = (TextView) finder.castView(view, R.id.row_stat_value_rtl, "field 'valueTextViewRtl'");
		view = (View) finder.findRequiredView(source, R.id.row_stat_diff_rtl, "field 'diffTextViewRtl'");
		target.diffTextViewRtl = (TextView) finder.castView(view, R.id.row_stat_diff_rtl, "field 'diffTextViewRtl'");
		view = (View) finder.findRequiredView(source, R.id.player_stat_row_layout, "field 'layoutMain'");
		target.layoutMain = (ViewGroup) finder.castView(view, R.id.player_stat_row_layout, "field 'layoutMain'");
		// viewBoostBg is declared as a View, so the found view is stored without a cast.
		target.viewBoostBg = (View) finder.findRequiredView(source, R.id.view_boost_bg, "field 'viewBoostBg'");
	}

	@Override
	public void unbind(T target) {
		// Setting every field to null releases the row's views, so the holder needs a new bind
		// before it uses them again.
		target.titleTextView = null;
		target.valueTextView = null;
		target.diffTextView = null;
		target.valueTextViewRtl = null;
		target.diffTextViewRtl = null;
		target.layoutMain = null;
		target.viewBoostBg = null;
	}
}
