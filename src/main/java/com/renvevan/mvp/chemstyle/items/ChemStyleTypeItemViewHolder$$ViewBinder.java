/*
 * Binds three required views (root layout, icon and name) from the source, then reads four colors
 * and four drawables from the source's context resources onto the holder; unbind clears only the
 * three view fields.
 */
package com.renvevan.mvp.chemstyle.items;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ChemStyleTypeItemViewHolder$$ViewBinder<T extends ChemStyleTypeItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chem_style_root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.chem_style_root_layout, "field 'rootLayout'");
    // Each lookup throws through the finder if its id is missing, so the layout must contain all
    // three views.
    view = finder.findRequiredView(source, R.id.chem_style_icon, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.chem_style_icon, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.chem_style_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.chem_style_name, "field 'nameTextView'");
    // The resource values are read once per bind call and kept as plain fields on the target.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.colorBlack = res.getColor(R.color.black);
    target.colorGreen = res.getColor(R.color.green_primary);
    target.colorWhite = res.getColor(R.color.white);
    target.colorGolden = res.getColor(R.color.chem_style_golden);
    target.backgroundChemStyleSelectedLight = res.getDrawable(R.drawable.bg_chem_item_selected_light);
    target.backgroundChemStyleSelected = res.getDrawable(R.drawable.bg_chem_item_selected);
    target.greyRounded = res.getDrawable(R.drawable.background_rounded_2_grey_transparent);
    target.greyRoundedDark = res.getDrawable(R.drawable.bg_chem_item_dark);
  }

  @Override
  public void unbind(T target) {
    // Only the view references are nulled; the color ints and drawables stay on the target after
    // unbind.
    target.rootLayout = null;
    target.imageView = null;
    target.nameTextView = null;
  }
}
