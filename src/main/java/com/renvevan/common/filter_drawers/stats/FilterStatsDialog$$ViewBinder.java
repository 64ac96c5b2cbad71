/*
 * Binds the stats filter dialog's container, button row, spacer and recycler to a
 * FilterStatsDialog and routes taps on Reset and Apply to its handlers, after the parent binder
 * has handled the base dialog. unbind clears the four view fields so the dialog no longer holds
 * those views.
 */
package com.renvevan.common.filter_drawers.stats;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterStatsDialog$$ViewBinder<T extends FilterStatsDialog> extends FilterDialog$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base dialog's fields exist before this class adds its own.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
    target.layoutApplyResetButtons = finder.castView(view, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
    view = finder.findRequiredView(source, R.id.view_reset_apply_spacing, "field 'viewApplyResetSpacing'");
    target.viewApplyResetSpacing = view;
    // Required, so a layout without R.id.recycler fails here rather than later in setupRecycler.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
    // Debounced, so a second tap that arrives too soon after the first is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onReset();
      }
    });
    view = finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onApply();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.layoutMain = null;
    target.layoutApplyResetButtons = null;
    target.viewApplyResetSpacing = null;
    target.recycler = null;
  }
}
