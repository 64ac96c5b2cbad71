/*
 * Copies the two views the holder needs from its item view into its fields on bind, and clears
 * both fields again on unbind.
 */
package com.renvevan.mvp.compare.empty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CompareEmptyViewHolder$$ViewBinder<T extends CompareEmptyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in ButterKnife's error when the id is missing or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.image_plus, "field 'imagePlus'");
    target.imagePlus = finder.castView(view, R.id.image_plus, "field 'imagePlus'");
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.imagePlus = null;
  }
}
