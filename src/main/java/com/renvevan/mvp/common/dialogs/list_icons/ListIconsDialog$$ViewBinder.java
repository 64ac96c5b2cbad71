/*
 * Binds the icon-list dialog's eight views into its fields. The clear icon is wired to
 * onClearSearch and the close button to onCancel, each through a debouncing listener. Unbind
 * clears the same eight fields.
 */
package com.renvevan.mvp.common.dialogs.list_icons;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ListIconsDialog$$ViewBinder<T extends ListIconsDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    // The clear icon is both a field and a click target, so the same view gets the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.image_clear, "field 'valueClearButton' and method 'onClearSearch'");
    target.valueClearButton = finder.castView(view, R.id.image_clear, "field 'valueClearButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
    target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
    target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
    // No cast is needed because the divider field is a plain View.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    // The close button has no field; only its listener is set.
    view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  /**
   * The listeners on the clear icon and the close button are not removed and still refer to the
   * dialog.
   */
  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.recyclerView = null;
    target.editSearch = null;
    target.valueClearButton = null;
    target.layoutSearch = null;
    target.layoutMain = null;
    target.layoutCard = null;
    target.divider = null;
  }
}
