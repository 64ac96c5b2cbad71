/*
 * Binds the two image views and layout_main of HomeRowItemNewsViewHolder, failing at bind time if
 * any is missing or of the wrong type; unbind nulls the same three fields.
 */
package com.renvevan.mvp.home.tabs.home;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class HomeRowItemNewsViewHolder$$ViewBinder<T extends com.renvevan.mvp.home.tabs.home.HomeRowItemNewsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the row layout must contain image_top, image_bottom and
    // layout_main.
    view = finder.findRequiredView(source, R.id.image_top, "field 'imageTop'");
    target.imageTop = finder.castView(view, R.id.image_top, "field 'imageTop'");
    view = finder.findRequiredView(source, R.id.image_bottom, "field 'imageBottom'");
    target.imageBottom = finder.castView(view, R.id.image_bottom, "field 'imageBottom'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
  }

  @Override public void unbind(T target) {
    target.imageTop = null;
    target.imageBottom = null;
    target.layoutMain = null;
  }
}
