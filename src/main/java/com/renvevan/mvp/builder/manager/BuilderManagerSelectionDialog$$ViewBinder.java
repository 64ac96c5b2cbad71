/*
 * Binds each view field of BuilderManagerSelectionDialog to its view by id, and routes taps on
 * five views to the dialog's handler methods. Binding starts with the parent FilterDialog's views
 * and then handles this dialog's own views in a fixed order. Each lookup uses findRequiredView, so
 * a missing id stops binding with an error that names the field or method given in the description
 * string. unbind clears the same fields, so views are not held by a dialog that is no longer
 * bound.
 */
package com.renvevan.mvp.builder.manager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

/**
 * The type bound keeps target a BuilderManagerSelectionDialog, so these fields and handler methods
 * are reachable while the parent binder still handles the FilterDialog part.
 */
public class BuilderManagerSelectionDialog$$ViewBinder<T extends BuilderManagerSelectionDialog> extends FilterDialog$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent's fields must be bound first, because the dialog relies on views declared in
    // FilterDialog as well as its own.
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent; the description string only names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.edit_manager_search, "field 'editManagerSearch'");
    target.editManagerSearch = finder.castView(view, R.id.edit_manager_search, "field 'editManagerSearch'");
    view = finder.findRequiredView(source, R.id.image_manager_clear, "field 'imageManagerSearchClear' and method 'onClearPressed'");
    target.imageManagerSearchClear = finder.castView(view, R.id.image_manager_clear, "field 'imageManagerSearchClear'");
    // DebouncingOnClickListener drops a second click that arrives before the first has finished,
    // so a fast double tap runs onClearPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.layout_manager_selection, "field 'layoutManagerSelection'");
    target.layoutManagerSelection = finder.castView(view, R.id.layout_manager_selection, "field 'layoutManagerSelection'");
    view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onBack'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_cln, "field 'layoutCln'");
    target.layoutCln = finder.castView(view, R.id.layout_cln, "field 'layoutCln'");
    view = finder.findRequiredView(source, R.id.recycler_cln, "field 'recyclerCln'");
    target.recyclerCln = finder.castView(view, R.id.recycler_cln, "field 'recyclerCln'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editClnSearch'");
    target.editClnSearch = finder.castView(view, R.id.edit_search, "field 'editClnSearch'");
    view = finder.findRequiredView(source, R.id.image_search_clear, "field 'imageClnSearchClear' and method 'onClnSearchClear'");
    target.imageClnSearchClear = finder.castView(view, R.id.image_search_clear, "field 'imageClnSearchClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClnSearchClear();
      }
    });
    view = finder.findRequiredView(source, R.id.filters_container, "field 'layoutFilters'");
    target.layoutFilters = finder.castView(view, R.id.filters_container, "field 'layoutFilters'");
    view = finder.findRequiredView(source, R.id.layout_skip, "field 'layoutSkip' and method 'onSkip'");
    target.layoutSkip = finder.castView(view, R.id.layout_skip, "field 'layoutSkip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
    // image_nations has a click handler but no field, so it is only looked up here and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.image_nations, "method 'onNations'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNations();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The parent's unbind runs first; then every field set in bind is nulled, so the dialog no
    // longer holds its views.
    super.unbind(target);
    target.recyclerView = null;
    target.editManagerSearch = null;
    target.imageManagerSearchClear = null;
    target.textTitle = null;
    target.layoutManagerSelection = null;
    target.layoutPopup = null;
    target.imageBack = null;
    target.layoutCln = null;
    target.recyclerCln = null;
    target.editClnSearch = null;
    target.imageClnSearchClear = null;
    target.layoutFilters = null;
    target.layoutSkip = null;
  }
}
