/*
 * Connects the compare-load dialog to its layout. bind finds eight views by id, stores them in the
 * dialog's fields, and wires the clear icon to onClear and the close button to onCancel. unbind
 * nulls the eight fields but leaves the click listeners on the views.
 */
package com.renvevan.mvp.compare.load;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CompareLoadDialog$$ViewBinder<T extends com.renvevan.mvp.compare.load.CompareLoadDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id raises an error naming the quoted field, so all of these views must exist in
    // the dialog's layout.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton' and method 'onClear'");
    target.valueClearButton = finder.castView(view, R.id.search_panel_clear, "field 'valueClearButton'");
    // The debouncing listener ignores a repeat tap that comes in quick succession, so onClear is
    // not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
    target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
    view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
    target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // Stored as a plain View, so no cast is done and any view type under this id is accepted.
    target.divider = view;
    // The close button has no field on the dialog; it is looked up only to attach the onCancel
    // listener, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.recyclerView = null;
    target.editSearch = null;
    target.valueClearButton = null;
    target.layoutMain = null;
    target.layoutCard = null;
    target.textNoData = null;
    target.divider = null;
  }
}
