/*
 * Connects the views of the club dialog's layout to a ClubDialog. It also hooks the clear and
 * close buttons to the dialog's onClear and onCancel methods. Each lookup is required, so a layout
 * without one of these ids makes binding fail.
 */
package com.renvevan.mvp.cheapest_by_rating.dialogs.club;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ClubDialog$$ViewBinder<T extends com.renvevan.mvp.cheapest_by_rating.dialogs.club.ClubDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    // One lookup serves both the valueClearButton field and its click handler, so the cast and the
    // listener apply to the same view.
    view = finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton' and method 'onClear'");
    target.valueClearButton = finder.castView(view, R.id.search_panel_clear, "field 'valueClearButton'");
    // ButterKnife's debouncing listener drops a second click that arrives while an earlier one is
    // still being handled. This keeps a double tap from running onClear twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClear();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
    target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // No cast is needed because the divider field is declared as a plain View.
    target.divider = view;
    // The close button has no field on the target, so it is looked up only to attach the onCancel
    // click handler.
    view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCancel();
      }
    });
  }

  /**
   * Nulls every bound field, including divider, but leaves the click listeners that bind set on
   * the views in place.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.editSearch = null;
    target.valueClearButton = null;
    target.textTitle = null;
    target.layoutMain = null;
    target.layoutCard = null;
    target.divider = null;
  }
}
