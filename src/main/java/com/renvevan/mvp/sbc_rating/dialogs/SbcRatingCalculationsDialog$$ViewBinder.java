/*
 * Extends the filter dialog's view binding for the rating calculations dialog. The parent's
 * bindings run first, then this class adds the main layout, options list, combinations text and
 * bottom button bar. It also routes reset and show clicks to onReset and onShow. unbind likewise
 * clears the parent's fields before its own.
 */
package com.renvevan.mvp.sbc_rating.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class SbcRatingCalculationsDialog$$ViewBinder<T extends SbcRatingCalculationsDialog> extends FilterDialog$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the parent binding first so the fields and handlers inherited from FilterDialog are in
    // place before this subclass adds its own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.recycler_options, "field 'recyclerOptions'");
    target.recyclerOptions = finder.castView(view, R.id.recycler_options, "field 'recyclerOptions'");
    view = finder.findRequiredView(source, R.id.text_combinations, "field 'textCombinations'");
    target.textCombinations = finder.castView(view, R.id.text_combinations, "field 'textCombinations'");
    view = finder.findRequiredView(source, R.id.layout_bottom_buttons, "field 'layoutBottomButtons'");
    target.layoutBottomButtons = finder.castView(view, R.id.layout_bottom_buttons, "field 'layoutBottomButtons'");
    // The reset and show views only get click handlers and are not stored in fields on the target.
    view = finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReset();
      }
    });
    view = finder.findRequiredView(source, R.id.text_show, "method 'onShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShow();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the parent's fields, then nulls the four fields this subclass assigned.
    super.unbind(target);

    target.layoutMain = null;
    target.recyclerOptions = null;
    target.textCombinations = null;
    target.layoutBottomButtons = null;
  }
}
