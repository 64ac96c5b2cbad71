/*
 * Wires a FilterDialog to its inflated views. bind looks up four views by id, stores them in the
 * dialog's fields and attaches click handlers that call onMain, onCancel and onLayoutTitle; unbind
 * nulls the same four fields. Each lookup is required, so binding fails with the quoted
 * description when the layout lacks any of these ids.
 */
package com.renvevan.common.filter_drawers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class FilterDialog$$ViewBinder<T extends FilterDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled, so a double tap leads to one call of onMain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMain();
      }
    });
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.layoutFrame = finder.castView(finder.findRequiredView(source, R.id.layout_frame, "field 'layoutFrame'"), R.id.layout_frame, "field 'layoutFrame'");
    target.layoutPopup = finder.castView(finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
    // view_close and layout_title are looked up only to attach click handlers and are kept in no
    // field, which is why unbind clears just four fields.
    view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutTitle();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.textTitle = null;
    target.layoutFrame = null;
    target.layoutPopup = null;
  }
}
