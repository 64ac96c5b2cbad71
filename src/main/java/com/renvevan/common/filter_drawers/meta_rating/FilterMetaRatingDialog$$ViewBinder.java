/*
 * Extends the base dialog binder. After the parent binds its views, this binder looks up the
 * meta-rating dialog's layouts, list, button bar, spacer and search views and stores them in the
 * dialog's fields. It also wires the clear, reset and apply views to the dialog's handler methods
 * through debouncing click listeners. unbind runs the parent's unbind first, then nulls this
 * dialog's fields; the click listeners stay attached to the views.
 */
package com.renvevan.common.filter_drawers.meta_rating;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

/** Generated ButterKnife view binder for {@link FilterMetaRatingDialog}. */
public class FilterMetaRatingDialog$$ViewBinder<T extends FilterMetaRatingDialog>
    extends FilterDialog$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so base-class fields exist before the subclass fields are filled.
    super.bind(finder, target, source);
    View view;
    target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
    target.layoutApplyResetButtons = finder.castView(finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'"), R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
    // The spacer is kept as a plain View, so no castView step is needed.
    target.viewApplyResetSpacing = finder.findRequiredView(source, R.id.view_reset_apply_spacing, "field 'viewApplyResetSpacing'");
    target.editSearch = finder.castView(finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'"), R.id.edit_search, "field 'editSearch'");
    // A single lookup serves both the field and its click handler; the description names both for
    // the error message when the id is missing.
    view = finder.findRequiredView(source, R.id.image_search_clear, "field 'imageSearchClear' and method 'onClearPressed'");
    target.imageSearchClear = finder.castView(view, R.id.image_search_clear, "field 'imageSearchClear'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap triggers onClearPressed
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearPressed();
      }
    });
    target.layoutMainContent = finder.castView(finder.findRequiredView(source, R.id.layout_main_content, "field 'layoutMainContent'"), R.id.layout_main_content, "field 'layoutMainContent'");
    // Reset and apply are bound only as click targets; no field holds these views.
    view = finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReset();
      }
    });
    view = finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApply();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.layoutMain = null;
    target.recyclerView = null;
    target.layoutApplyResetButtons = null;
    target.viewApplyResetSpacing = null;
    target.editSearch = null;
    target.imageSearchClear = null;
    target.layoutMainContent = null;
  }
}
