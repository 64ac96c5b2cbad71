/*
 * Wires the search dialog's views to its fields and click handlers: bind looks up each required
 * view by id in the source, casts it to the field's type and assigns it, and attaches click
 * listeners that call onClear and onClose; unbind nulls the four view fields again.
 */
package com.renvevan.mvp.comparison_three.search_player;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SearchPlayerDialogFragment$$ViewBinder<T extends com.renvevan.mvp.comparison_three.search_player.SearchPlayerDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_panel_value, "field 'valueEditText'");
    target.valueEditText = finder.castView(view, R.id.search_panel_value, "field 'valueEditText'");
    view = finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton' and method 'onClear'");
    target.valueClearButton = finder.castView(view, R.id.search_panel_clear, "field 'valueClearButton'");
    // A debouncing listener collapses rapid repeat taps on the clear button into a single onClear
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_parent, "field 'layoutParent'");
    target.layoutParent = finder.castView(view, R.id.layout_parent, "field 'layoutParent'");
    // The close button has no field, and its view is used only to attach the onClose listener,
    // which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.button_close, "method 'onClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.valueEditText = null;
    target.valueClearButton = null;
    target.layoutMain = null;
    target.layoutParent = null;
  }
}
