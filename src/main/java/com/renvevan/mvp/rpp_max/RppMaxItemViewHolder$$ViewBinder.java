/*
 * Fills the six view fields of RppMaxItemViewHolder from the row layout: the root layout, the
 * position and rating texts, the divider, the nested chem-style list and the max image. Each view
 * is required, so a layout missing any of these ids throws at bind time, naming the field. unbind
 * sets all six to null so the holder drops its view references.
 */
package com.renvevan.mvp.rpp_max;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class RppMaxItemViewHolder$$ViewBinder<T extends RppMaxItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_position, "field 'textPosition'");
    target.textPosition = finder.castView(view, R.id.text_position, "field 'textPosition'");
    view = finder.findRequiredView(source, R.id.text_rating, "field 'textRating'");
    target.textRating = finder.castView(view, R.id.text_rating, "field 'textRating'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // The divider field is a plain View, so the found view is assigned directly, with no cast.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.recycler_chem_styles, "field 'recyclerChemStyles'");
    target.recyclerChemStyles = finder.castView(view, R.id.recycler_chem_styles, "field 'recyclerChemStyles'");
    view = finder.findRequiredView(source, R.id.image_max, "field 'imageMax'");
    target.imageMax = finder.castView(view, R.id.image_max, "field 'imageMax'");
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.textPosition = null;
    target.textRating = null;
    target.divider = null;
    target.recyclerChemStyles = null;
    target.imageMax = null;
  }
}
