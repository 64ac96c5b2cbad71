/*
 * Connects ListDialog's fields to its layout. bind looks up seven required views by id, casting
 * every one but divider to its field's type, and sends close button clicks to onCancel through a
 * debouncing listener. unbind nulls each field so the dialog releases its views. ListDialog passes
 * itself as the source, so the lookups search its content view.
 */
package com.renvevan.common.list_dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ListDialog$$ViewBinder<T extends ListDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_list, "field 'layoutList'");
    target.layoutList = finder.castView(view, R.id.layout_list, "field 'layoutList'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
    target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is declared as a plain View, so no cast is needed.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.scroll_filters, "field 'scrollFilters'");
    target.scrollFilters = finder.castView(view, R.id.scroll_filters, "field 'scrollFilters'");
    view = finder.findRequiredView(source, R.id.button_close, "field 'buttonClose' and method 'onCancel'");
    target.buttonClose = finder.castView(view, R.id.button_close, "field 'buttonClose'");
    // Only the close button gets a listener here; ListDialog adds click handlers to item rows as
    // it builds them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutList = null;
    target.textTitle = null;
    target.layoutMain = null;
    target.layoutCard = null;
    target.divider = null;
    target.scrollFilters = null;
    target.buttonClose = null;
  }
}
