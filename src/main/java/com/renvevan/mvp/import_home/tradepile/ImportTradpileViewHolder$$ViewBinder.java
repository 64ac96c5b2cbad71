/*
 * Binds one list row's nine views into the fields of a row holder and clears them again. Each
 * lookup is required, so a row layout that lacks one of these ids, or holds a view of the wrong
 * type, throws an exception naming the field. unbind nulls exactly the nine fields that bind sets.
 */
package com.renvevan.mvp.import_home.tradepile;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ImportTradpileViewHolder$$ViewBinder<T extends com.renvevan.mvp.import_home.tradepile.ImportTradpileViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups are scoped to source, the row's root view, so each holder gets the views of its own
   * row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_player, "field 'viewPlayer'");
    target.viewPlayer = finder.castView(view, R.id.view_player, "field 'viewPlayer'");
    view = finder.findRequiredView(source, R.id.text_rating, "field 'textRating'");
    target.textRating = finder.castView(view, R.id.text_rating, "field 'textRating'");
    view = finder.findRequiredView(source, R.id.text_position, "field 'textPosition'");
    target.textPosition = finder.castView(view, R.id.text_position, "field 'textPosition'");
    view = finder.findRequiredView(source, R.id.text_quantity, "field 'textQuantity'");
    target.textQuantity = finder.castView(view, R.id.text_quantity, "field 'textQuantity'");
    view = finder.findRequiredView(source, R.id.text_bought_for_sum, "field 'textBoughtForSum'");
    target.textBoughtForSum = finder.castView(view, R.id.text_bought_for_sum, "field 'textBoughtForSum'");
    view = finder.findRequiredView(source, R.id.text_lbin, "field 'textLbin'");
    target.textLbin = finder.castView(view, R.id.text_lbin, "field 'textLbin'");
    view = finder.findRequiredView(source, R.id.text_total, "field 'textTotal'");
    target.textTotal = finder.castView(view, R.id.text_total, "field 'textTotal'");
    view = finder.findRequiredView(source, R.id.text_ea_tax, "field 'textEaTax'");
    target.textEaTax = finder.castView(view, R.id.text_ea_tax, "field 'textEaTax'");
    view = finder.findRequiredView(source, R.id.text_profit_loss, "field 'textProfitLoss'");
    target.textProfitLoss = finder.castView(view, R.id.text_profit_loss, "field 'textProfitLoss'");
  }

  /**
   * After this the holder's fields are null, and the holder's own bind would throw on its first
   * field access.
   */
  @Override public void unbind(T target) {
    target.viewPlayer = null;
    target.textRating = null;
    target.textPosition = null;
    target.textQuantity = null;
    target.textBoughtForSum = null;
    target.textLbin = null;
    target.textTotal = null;
    target.textEaTax = null;
    target.textProfitLoss = null;
  }
}
