/*
 * Connects the nine views of a horizontal evolution row to the matching fields of the view holder
 * by resource id, and clears those fields again. The holder's constructor starts bind through
 * ButterKnife.bind, and unbind sets each of the nine fields back to null.
 */
package com.renvevan.mvp.player.evolution_new.horizontal;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvevan.R;

public class PlayerEvolutionsViewHolderHorizontal$$ViewBinder<T extends PlayerEvolutionsViewHolderHorizontal> implements ViewBinder<T> {
  /**
   * Each view is looked up in source by id; the quoted field name is the description ButterKnife
   * uses in its error if a required id is missing from the layout, then the view is cast to the
   * field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card, "field 'card'");
    target.card = finder.castView(view, R.id.card, "field 'card'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.layout_name, "field 'layoutName'");
    target.layoutName = finder.castView(view, R.id.layout_name, "field 'layoutName'");
    view = finder.findRequiredView(source, R.id.image_dna_left, "field 'imageDnaLeft'");
    target.imageDnaLeft = finder.castView(view, R.id.image_dna_left, "field 'imageDnaLeft'");
    view = finder.findRequiredView(source, R.id.image_dna_right, "field 'imageDnaRight'");
    target.imageDnaRight = finder.castView(view, R.id.image_dna_right, "field 'imageDnaRight'");
    view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
    target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
    view = finder.findRequiredView(source, R.id.view_price_space, "field 'viewPriceSpace'");
    // No cast here because the target field is declared as a plain View, so the found view is
    // stored as is.
    target.viewPriceSpace = view;
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.text_points, "field 'textPoints'");
    target.textPoints = finder.castView(view, R.id.text_points, "field 'textPoints'");
  }

  /**
   * Nulls the same nine fields bind filled, so the holder no longer refers to the views.
   */
  @Override public void unbind(T target) {
    target.card = null;
    target.textName = null;
    target.layoutName = null;
    target.imageDnaLeft = null;
    target.imageDnaRight = null;
    target.layoutPrice = null;
    target.viewPriceSpace = null;
    target.textPrice = null;
    target.textPoints = null;
  }
}
