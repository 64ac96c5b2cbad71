/*
 * Wires the eleven views of an add-market list row (card image, name, price-trend group and its
 * icon and text, add button, and current, lowest and highest prices) to the holder's fields by
 * resource id, and nulls them all in unbind. Each lookup is required, so a row layout missing any
 * of these ids fails at bind time instead of leaving a null field. castView likewise fails when a
 * view is not of the field's type, for example if layout_price_trend were not a ViewGroup.
 */
package com.renvevan.mvp.notifications.market.add_market;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class NotificationAddMarketViewHolder$$ViewBinder<T extends NotificationAddMarketViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only layoutMain and divider are stored as plain View and skip the cast.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = view;
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.image_card, "field 'imageCard'");
    target.imageCard = finder.castView(view, R.id.image_card, "field 'imageCard'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.layout_price_trend, "field 'layoutPriceTrend'");
    target.layoutPriceTrend = finder.castView(view, R.id.layout_price_trend, "field 'layoutPriceTrend'");
    view = finder.findRequiredView(source, R.id.image_price_trend, "field 'imagePriceTrend'");
    target.imagePriceTrend = finder.castView(view, R.id.image_price_trend, "field 'imagePriceTrend'");
    view = finder.findRequiredView(source, R.id.text_price_trend, "field 'textPriceTrend'");
    target.textPriceTrend = finder.castView(view, R.id.text_price_trend, "field 'textPriceTrend'");
    view = finder.findRequiredView(source, R.id.image_add_market, "field 'imageAddMarket'");
    target.imageAddMarket = finder.castView(view, R.id.image_add_market, "field 'imageAddMarket'");
    view = finder.findRequiredView(source, R.id.text_current, "field 'textCurrent'");
    target.textCurrent = finder.castView(view, R.id.text_current, "field 'textCurrent'");
    view = finder.findRequiredView(source, R.id.text_lowest, "field 'textLowest'");
    target.textLowest = finder.castView(view, R.id.text_lowest, "field 'textLowest'");
    view = finder.findRequiredView(source, R.id.text_highest, "field 'textHighest'");
    target.textHighest = finder.castView(view, R.id.text_highest, "field 'textHighest'");
  }

  /**
   * Clears each field bound above; listeners set by the holder remain on the views.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.divider = null;
    target.imageCard = null;
    target.textName = null;
    target.layoutPriceTrend = null;
    target.imagePriceTrend = null;
    target.textPriceTrend = null;
    target.imageAddMarket = null;
    target.textCurrent = null;
    target.textLowest = null;
    target.textHighest = null;
  }
}
