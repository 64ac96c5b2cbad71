/*
 * Looks up the required root layout view in the bound source, casts it and stores it on the
 * holder; unbind clears that reference again.
 */
package com.renvevan.mvp.chemstyle.items;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ChemStyleResetItemViewHolder$$ViewBinder<T extends ChemStyleResetItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails with this field description if the layout lacks the view id.
    view = finder.findRequiredView(source, R.id.chem_style_root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.chem_style_root_layout, "field 'rootLayout'");
  }

  @Override
  public void unbind(T target) {
    target.rootLayout = null;
  }
}
