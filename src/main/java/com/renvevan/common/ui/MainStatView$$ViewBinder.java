/*
 * Binds the nine annotated fields of MainStatView to views in its inflated layout, and clears them
 * on unbind. Each lookup uses findRequiredView, so a missing id fails with the quoted field name.
 * Every field except viewTopMargin is then cast to its declared type.
 */
package com.renvevan.common.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class MainStatView$$ViewBinder<T extends MainStatView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.titleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.row_stat_name, "field 'titleTextView'"), R.id.row_stat_name, "field 'titleTextView'");
        target.valueTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.row_stat_value, "field 'valueTextView'"), R.id.row_stat_value, "field 'valueTextView'");
        target.diffTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.row_stat_diff, "field 'diffTextView'"), R.id.row_stat_diff, "field 'diffTextView'");
        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.row_stat_progress, "field 'progressBar'"), R.id.row_stat_progress, "field 'progressBar'");
        // layoutStatsLayout comes from player_stat_row_layout and is cast to ViewGroup, so that id
        // must name a layout container.
        target.layoutStatsLayout = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.player_stat_row_layout, "field 'layoutStatsLayout'"), R.id.player_stat_row_layout, "field 'layoutStatsLayout'");
        // The RTL value and diff views are bound separately from their left-to-right counterparts.
        target.valueTextViewRtl = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.row_stat_value_rtl, "field 'valueTextViewRtl'"), R.id.row_stat_value_rtl, "field 'valueTextViewRtl'");
        target.diffTextViewRtl = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.row_stat_diff_rtl, "field 'diffTextViewRtl'"), R.id.row_stat_diff_rtl, "field 'diffTextViewRtl'");
        // viewTopMargin is a plain View, so no cast is needed and any view type at view_top_margin
        // is accepted.
        target.viewTopMargin = (View) finder.findRequiredView(source, R.id.view_top_margin, "field 'viewTopMargin'");
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    }

    @Override
    public void unbind(T target) {
        // Each field is set to null in declaration order, so the target holds no view references
        // after unbinding.
        target.titleTextView = null;
        target.valueTextView = null;
        target.diffTextView = null;
        target.progressBar = null;
        target.layoutStatsLayout = null;
        target.valueTextViewRtl = null;
        target.diffTextViewRtl = null;
        target.viewTopMargin = null;
        target.layoutMain = null;
    }
}
