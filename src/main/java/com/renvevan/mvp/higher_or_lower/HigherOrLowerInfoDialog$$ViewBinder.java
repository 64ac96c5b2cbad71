/*
 * Connects HigherOrLowerInfoDialog's layout to the dialog. bind fills five view fields by id and
 * attaches debounced click handlers to the main background and the title row, and unbind clears
 * the fields.
 */
package com.renvevan.mvp.higher_or_lower;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class HigherOrLowerInfoDialog$$ViewBinder<T extends HigherOrLowerInfoDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // layout_main is used twice, as the layoutMain field and as the tap target for onMain, so one
    // lookup serves both.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMain();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
    // The bottom-filters container is stored in the field named frameLayout, which the dialog uses
    // as its bottom sheet.
    view = finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.layout_bottom_filters, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_info, "field 'textInfo'");
    target.textInfo = finder.castView(view, R.id.text_info, "field 'textInfo'");
    // layout_title gets only a click handler and is not kept in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutTitle();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.layoutPopup = null;
    target.frameLayout = null;
    target.textTitle = null;
    target.textInfo = null;
  }
}
