/*
 * Wires a CheapestVersionDialog's views into its annotated fields and links the close button to
 * onCancel. bind looks up each id under the source, casts the view to the field's type and assigns
 * it. unbind clears those fields again.
 */
package com.renvevan.mvp.cheapest_by_rating.dialogs.version;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CheapestVersionDialog$$ViewBinder<T extends CheapestVersionDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails when the id is missing from the inflated layout and puts the
   * quoted field or method name in its error message. So the dialog layout must contain all six
   * ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton'");
    target.valueClearButton = finder.castView(view, R.id.search_panel_clear, "field 'valueClearButton'");
    view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
    target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
    // The close button gets no field. DebouncingOnClickListener collapses rapid repeated taps into
    // a single onCancel call.
    view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  /**
   * Only the five view fields are nulled here. The click listener set on the close button stays
   * attached to that view.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.recyclerView = null;
    target.editSearch = null;
    target.valueClearButton = null;
    target.layoutSearch = null;
  }
}
