/*
 * Binds the container, text and image views of a TrackerRaretypeViewHolder row by id into its
 * fields, and clears them in unbind. findRequiredView and castView throw, quoting the field
 * description, if an id is missing or a view has the wrong type.
 */
package com.renvevan.mvp.tracker_hub.tabs.hub;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class TrackerRaretypeViewHolder$$ViewBinder<T extends TrackerRaretypeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.text = null;
    target.image = null;
  }
}
