/*
 * Wires the views of the selection list dialog into the dialog's fields and its click handlers,
 * and clears those fields again. bind looks up each view in the inflated layout by id and stores
 * it in the matching package-private field of the target. The close button is both stored and
 * wired to onCancel. The apply button is only wired to onApply. unbind sets the stored fields back
 * to null but leaves the click listeners on the views.
 */
package com.renvevan.common.selection_list_dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SelectionListDialog$$ViewBinder<T extends SelectionListDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses ButterKnife's required-view search, which throws if the id is missing, so
    // the layout must contain all seven ids used here; the quoted text names the field or method
    // in that error.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
    target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // No cast is needed here because the divider field is a plain View.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.button_close, "field 'buttonClose' and method 'onCancel'");
    target.buttonClose = finder.castView(view, R.id.button_close, "field 'buttonClose'");
    // ButterKnife's debouncing listener drops a click that arrives right after another one, so a
    // fast double tap on close runs onCancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // This view is not kept in any field, so unbind has nothing to null for it.
    view = finder.findRequiredView(source, R.id.button_apply, "method 'onApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApply();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.layoutMain = null;
    target.layoutCard = null;
    target.divider = null;
    target.buttonClose = null;
    target.recyclerView = null;
  }
}
