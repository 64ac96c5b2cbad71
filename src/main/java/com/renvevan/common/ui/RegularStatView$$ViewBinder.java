/*
 * Connects the six view fields of a RegularStatView to the views with the matching ids in the
 * given source, and nulls them on unbind. Each id is looked up with findRequiredView and converted
 * with castView to the field's declared type. The quoted field name identifies which field failed
 * when a view is missing or has the wrong class.
 */
package com.renvevan.common.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class RegularStatView$$ViewBinder<T extends com.renvevan.common.ui.RegularStatView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.row_stat_name, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.row_stat_name, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.row_stat_value, "field 'valueTextView'");
    target.valueTextView = finder.castView(view, R.id.row_stat_value, "field 'valueTextView'");
    view = finder.findRequiredView(source, R.id.row_stat_diff, "field 'diffTextView'");
    target.diffTextView = finder.castView(view, R.id.row_stat_diff, "field 'diffTextView'");
    // The rtl value and diff copies are bound as well, because setData writes to and hides them
    // alongside the normal views.
    view = finder.findRequiredView(source, R.id.row_stat_value_rtl, "field 'valueTextViewRtl'");
    target.valueTextViewRtl = finder.castView(view, R.id.row_stat_value_rtl, "field 'valueTextViewRtl'");
    view = finder.findRequiredView(source, R.id.row_stat_diff_rtl, "field 'diffTextViewRtl'");
    target.diffTextViewRtl = finder.castView(view, R.id.row_stat_diff_rtl, "field 'diffTextViewRtl'");
    // The row container is bound as a plain ViewGroup so that setStyle can set its margins and
    // setData can set its layout direction.
    view = finder.findRequiredView(source, R.id.player_stat_row_layout, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.player_stat_row_layout, "field 'layoutMain'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops this binder's references to the row's views.
    target.titleTextView = null;
    target.valueTextView = null;
    target.diffTextView = null;
    target.valueTextViewRtl = null;
    target.diffTextViewRtl = null;
    target.layoutMain = null;
  }
}
