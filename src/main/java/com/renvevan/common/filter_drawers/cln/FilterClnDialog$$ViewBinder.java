/*
 * Wires the searchable club, league or nation dialog to its layout. bind looks up each required
 * view by id, stores it in the dialog's matching field, and attaches click handlers that call the
 * dialog's clear, reset and apply methods. unbind nulls those fields again. Both methods first
 * defer to the shared filter dialog binder, so its views are handled before these.
 */
package com.renvevan.common.filter_drawers.cln;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterClnDialog$$ViewBinder<T extends FilterClnDialog>
        extends FilterDialog$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    // A lookup fails with a message naming the field or method if the layout lacks the id, so a
    // renamed id shows up as soon as the dialog is bound.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
    target.layoutApplyResetButtons = finder.castView(finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'"), R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
    target.editSearch = finder.castView(finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'"), R.id.edit_search, "field 'editSearch'");
    // This view is both a field and a click target, so it is looked up once and reused for the
    // cast and for the listener.
    View view = finder.findRequiredView(source, R.id.image_search_clear, "field 'imageSearchClear' and method 'onClearPressed'");
    target.imageSearchClear = finder.castView(view, R.id.image_search_clear, "field 'imageSearchClear'");
    // A debouncing listener ignores a click that comes too soon after another, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearPressed();
      }
    });
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReset();
      }
    });
    view = finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onApply();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.layoutApplyResetButtons = null;
    target.editSearch = null;
    target.imageSearchClear = null;
    target.textTitle = null;
  }
}
