/*
 * Looks up the eight views of a shop item card by id in the given source and stores each one in
 * the holder's matching field; unbind sets them all back to null. Every lookup is required, so an
 * item layout missing any of these ids fails during binding with the quoted field name. No click
 * listeners are attached here; the holder installs the card's listener itself in its own bind.
 */
package com.renvevan.mvp.loaded;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class LoadedShopViewHolder$$ViewBinder<T extends com.renvevan.mvp.loaded.LoadedShopViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_main, "field 'cardMain'");
    target.cardMain = finder.castView(view, R.id.card_main, "field 'cardMain'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_button, "field 'textButton'");
    target.textButton = finder.castView(view, R.id.text_button, "field 'textButton'");
    view = finder.findRequiredView(source, R.id.layout_button, "field 'layoutButton'");
    target.layoutButton = finder.castView(view, R.id.layout_button, "field 'layoutButton'");
    view = finder.findRequiredView(source, R.id.text_current_price, "field 'textCurrentPrice'");
    target.textCurrentPrice = finder.castView(view, R.id.text_current_price, "field 'textCurrentPrice'");
    view = finder.findRequiredView(source, R.id.text_original_price, "field 'textOriginalPrice'");
    target.textOriginalPrice = finder.castView(view, R.id.text_original_price, "field 'textOriginalPrice'");
    view = finder.findRequiredView(source, R.id.text_discount, "field 'textDiscount'");
    target.textDiscount = finder.castView(view, R.id.text_discount, "field 'textDiscount'");
  }

  @Override
  public void unbind(T target) {
    target.cardMain = null;
    target.image = null;
    target.textName = null;
    target.textButton = null;
    target.layoutButton = null;
    target.textCurrentPrice = null;
    target.textOriginalPrice = null;
    target.textDiscount = null;
  }
}
