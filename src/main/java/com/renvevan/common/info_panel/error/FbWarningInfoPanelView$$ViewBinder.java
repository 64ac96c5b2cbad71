/*
 * Binds FbWarningInfoPanelView's single text view from the source view by id, failing if it is
 * missing, and clears it on unbind. It shares the info panel text id with the error panel but
 * assigns a different field.
 */
package com.renvevan.common.info_panel.error;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FbWarningInfoPanelView$$ViewBinder<T extends FbWarningInfoPanelView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.info_panel_text_view, "field 'warningTextView'");
    target.warningTextView = finder.castView(view, R.id.info_panel_text_view, "field 'warningTextView'");
  }

  @Override
  public void unbind(T target) {
    target.warningTextView = null;
  }
}
