/*
 * Binds the image and layout_main views of HomeRowItemNewsTopViewHolder from its item view,
 * throwing if either is absent or of the wrong type; unbind clears both fields.
 */
package com.renvevan.mvp.home.tabs.home;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class HomeRowItemNewsTopViewHolder$$ViewBinder<T extends com.renvevan.mvp.home.tabs.home.HomeRowItemNewsTopViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
  }

  /**
   * Only the two fields are cleared; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.layoutMain = null;
  }
}
