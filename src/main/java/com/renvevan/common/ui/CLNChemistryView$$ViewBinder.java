/*
 * Binds the container, main image and the two icons at image_3 and image_6 of CLNChemistryView to
 * their ids, failing if any view is missing or of another type, and unbind clears those four
 * references. The other icons in the layout are not bound here; the view looks them up by id when
 * it recolors them.
 */
package com.renvevan.common.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CLNChemistryView$$ViewBinder<T extends CLNChemistryView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.image_cln, "field 'imageCln'");
    target.imageCln = (ImageView) finder.castView(view, R.id.image_cln, "field 'imageCln'");
    view = finder.findRequiredView(source, R.id.image_3, "field 'image3'");
    target.image3 = (ImageView) finder.castView(view, R.id.image_3, "field 'image3'");
    view = finder.findRequiredView(source, R.id.image_6, "field 'image6'");
    target.image6 = (ImageView) finder.castView(view, R.id.image_6, "field 'image6'");
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.imageCln = null;
    target.image3 = null;
    target.image6 = null;
  }
}
