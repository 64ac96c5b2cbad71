/*
 * Connects RppMaxDialog's root layout, list and chemistry panel to views in the dialog's content,
 * and routes clicks on button_hide to onHide. The click goes through a DebouncingOnClickListener,
 * which ignores further clicks that arrive before the first one has been handled. unbind clears
 * only the three view fields.
 */
package com.renvevan.mvp.rpp_max;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class RppMaxDialog$$ViewBinder<T extends RppMaxDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.view_chemistry_panel, "field 'chemistryDiamondsPanelView'");
    target.chemistryDiamondsPanelView = finder.castView(view, R.id.view_chemistry_panel, "field 'chemistryDiamondsPanelView'");
    // This view is looked up only to attach the click listener, so it is not stored in a field.
    view = finder.findRequiredView(source, R.id.button_hide, "method 'onHide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHide();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.recyclerView = null;
    target.chemistryDiamondsPanelView = null;
  }
}
