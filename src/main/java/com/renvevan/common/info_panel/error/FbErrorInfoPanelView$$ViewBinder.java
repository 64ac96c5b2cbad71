/*
 * Fills FbErrorInfoPanelView's image and text fields from the info panel layout by id, failing
 * when either id is absent. unbind nulls both fields so the panel drops its view references.
 */
package com.renvevan.common.info_panel.error;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FbErrorInfoPanelView$$ViewBinder<T extends FbErrorInfoPanelView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.info_panel_image_view, "field 'errorImageView'");
    target.errorImageView = finder.castView(view, R.id.info_panel_image_view, "field 'errorImageView'");
    view = finder.findRequiredView(source, R.id.info_panel_text_view, "field 'errorTextView'");
    target.errorTextView = finder.castView(view, R.id.info_panel_text_view, "field 'errorTextView'");
  }

  /**
   * Must clear exactly the fields bind assigned.
   */
  @Override
  public void unbind(T target) {
    target.errorImageView = null;
    target.errorTextView = null;
  }
}
