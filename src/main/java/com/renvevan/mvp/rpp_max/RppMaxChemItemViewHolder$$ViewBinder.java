/*
 * Looks up layout_main, image_chem and text_chem in the item view and assigns them to
 * RppMaxChemItemViewHolder's fields, each cast to its declared type. A missing view throws, naming
 * the field in the message. unbind clears all three references.
 */
package com.renvevan.mvp.rpp_max;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class RppMaxChemItemViewHolder$$ViewBinder<T extends RppMaxChemItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.image_chem, "field 'imageChem'");
    target.imageChem = finder.castView(view, R.id.image_chem, "field 'imageChem'");
    view = finder.findRequiredView(source, R.id.text_chem, "field 'textChem'");
    target.textChem = finder.castView(view, R.id.text_chem, "field 'textChem'");
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.imageChem = null;
    target.textChem = null;
  }
}
