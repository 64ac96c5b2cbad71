/*
 * Finds the required chem style text view in the source, casts it onto the holder's field, and
 * clears that field again on unbind.
 */
package com.renvevan.mvp.chemstyle.items;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ChemStyleSimpleItemViewHolder$$ViewBinder<T extends ChemStyleSimpleItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_chem_style, "field 'textChemStyle'");
    target.textChemStyle = finder.castView(view, R.id.text_chem_style, "field 'textChemStyle'");
  }

  @Override
  public void unbind(T target) {
    target.textChemStyle = null;
  }
}
