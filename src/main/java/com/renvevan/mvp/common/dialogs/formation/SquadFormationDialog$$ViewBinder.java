/*
 * Binds the formation list container and the main layout, and sends clicks on the close button to
 * the dialog's onCancel.
 */
package com.renvevan.mvp.common.dialogs.formation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SquadFormationDialog$$ViewBinder<T extends SquadFormationDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_formations, "field 'layoutFormations'");
    target.layoutFormations = finder.castView(view, R.id.layout_formations, "field 'layoutFormations'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // The close button is not kept in a field; only its debounced listener is installed.
    view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  /**
   * Unbind clears only the two fields. The close button's listener still refers to the dialog.
   */
  @Override
  public void unbind(T target) {
    target.layoutFormations = null;
    target.layoutMain = null;
  }
}
