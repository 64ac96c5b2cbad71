/*
 * Connects the dialog's layout views to a FilterEvolutionDialog and sends their clicks to it,
 * after the parent binder has done its own binding. bind finds each view by resource id with
 * findRequiredView, casts it into the matching field, and attaches click listeners that call
 * onClearPressed, onReset and onApply. unbind sets the fields back to null. bind has to run before
 * the dialog reads any of these fields.
 */
package com.renvevan.common.filter_drawers.evolution;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterEvolutionDialog$$ViewBinder<T extends FilterEvolutionDialog> extends FilterDialog$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent's bindings are made first, so views shared with FilterDialog are in place before
    // this subclass adds its own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView reports the quoted description when the id is missing from the layout,
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
    target.layoutApplyResetButtons = finder.castView(view, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.image_search_clear, "field 'imageSearchClear' and method 'onClearPressed'");
    target.imageSearchClear = finder.castView(view, R.id.image_search_clear, "field 'imageSearchClear'");
    // The listener is a debouncing one, so quick repeated taps on the clear icon do not call
    // onClearPressed again and again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClearPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // The reset and apply views are looked up only to attach handlers; no field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onReset();
      }
    });
    view = finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onApply();
      }
    });
  }

  @Override public void unbind(T target) {
    // unbind nulls only the fields set here; the click listeners stay on their views.
    super.unbind(target);

    target.recyclerView = null;
    target.layoutApplyResetButtons = null;
    target.editSearch = null;
    target.imageSearchClear = null;
    target.textTitle = null;
  }
}
