/*
 * Connects PlayerGenerationsDialog to its layout. bind stores five required views in the dialog's
 * fields and wires the close button to onCancel, and unbind nulls those fields again.
 */
package com.renvevan.mvp.player.generations;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayerGenerationsDialog$$ViewBinder<T extends PlayerGenerationsDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view of the wrong type, makes findRequiredView or castView fail with the
   * quoted description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.<TextView>castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.<ViewGroup>castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
    target.layoutCard = finder.<ViewGroup>castView(view, R.id.layout_card, "field 'layoutCard'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    // The close button gets no field. Its view is used only to attach a DebouncingOnClickListener,
    // which filters rapid repeated taps before calling onCancel.
    view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  /**
   * Only the five fields are cleared; the click listener set in bind stays on the button view.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.recyclerView = null;
    target.layoutMain = null;
    target.layoutCard = null;
    target.divider = null;
  }
}
