/*
 * Binds each annotated view field of PlayersListFirstItemViewHolder to a view looked up by id in
 * the source, and clears those fields again on unbind. For each field, bind looks up the view by
 * its resource id and, for fields typed narrower than View, casts it to the field's type. The
 * holder's fields are only usable after bind has run, and unbind undoes exactly the 21 assignments
 * made by bind.
 */
package com.renvevan.mvp.players_list.tabs;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayersListFirstItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.players_list.tabs.PlayersListFirstItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each result is stored in its field before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout. The
    // quoted field description is used in that error message.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    // layoutMain, divider and viewArrowSpace are declared as plain View, so they are assigned
    // without a castView step.
    target.layoutMain = view;
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.image_nation, "field 'imageNation'");
    // castView converts the found view to the target field's declared type, here ImageView. A
    // layout whose view has a different class fails here, and the message names the field.
    target.imageNation = finder.castView(view, R.id.image_nation, "field 'imageNation'");
    view = finder.findRequiredView(source, R.id.image_play_style_1, "field 'imagePlayStyle1'");
    target.imagePlayStyle1 = finder.castView(view, R.id.image_play_style_1, "field 'imagePlayStyle1'");
    view = finder.findRequiredView(source, R.id.image_play_style_2, "field 'imagePlayStyle2'");
    target.imagePlayStyle2 = finder.castView(view, R.id.image_play_style_2, "field 'imagePlayStyle2'");
    view = finder.findRequiredView(source, R.id.image_play_style_3, "field 'imagePlayStyle3'");
    target.imagePlayStyle3 = finder.castView(view, R.id.image_play_style_3, "field 'imagePlayStyle3'");
    view = finder.findRequiredView(source, R.id.image_play_style_4, "field 'imagePlayStyle4'");
    target.imagePlayStyle4 = finder.castView(view, R.id.image_play_style_4, "field 'imagePlayStyle4'");
    view = finder.findRequiredView(source, R.id.image_play_style_5, "field 'imagePlayStyle5'");
    target.imagePlayStyle5 = finder.castView(view, R.id.image_play_style_5, "field 'imagePlayStyle5'");
    view = finder.findRequiredView(source, R.id.text_version_name, "field 'textVersionName'");
    target.textVersionName = finder.castView(view, R.id.text_version_name, "field 'textVersionName'");
    view = finder.findRequiredView(source, R.id.text_alt_position, "field 'textAltPosition'");
    target.textAltPosition = finder.castView(view, R.id.text_alt_position, "field 'textAltPosition'");
    // layoutPriceTrend, layoutPrice and layoutItemScore are ViewGroup fields, so the views at
    // these ids must be containers.
    view = finder.findRequiredView(source, R.id.layout_price_trend, "field 'layoutPriceTrend'");
    target.layoutPriceTrend = finder.castView(view, R.id.layout_price_trend, "field 'layoutPriceTrend'");
    // imagePriceTrend is declared as AppCompatImageView, which is narrower than ImageView, so the
    // view at this id must be that class or a subclass.
    view = finder.findRequiredView(source, R.id.image_price_trend, "field 'imagePriceTrend'");
    target.imagePriceTrend = finder.castView(view, R.id.image_price_trend, "field 'imagePriceTrend'");
    view = finder.findRequiredView(source, R.id.text_price_trend, "field 'textPriceTrend'");
    target.textPriceTrend = finder.castView(view, R.id.text_price_trend, "field 'textPriceTrend'");
    view = finder.findRequiredView(source, R.id.view_arrow_space, "field 'viewArrowSpace'");
    target.viewArrowSpace = view;
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.image_coins, "field 'imageCoins'");
    target.imageCoins = finder.castView(view, R.id.image_coins, "field 'imageCoins'");
    view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
    target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.layout_item_score, "field 'layoutItemScore'");
    target.layoutItemScore = finder.castView(view, R.id.layout_item_score, "field 'layoutItemScore'");
    view = finder.findRequiredView(source, R.id.image_item_score, "field 'imageItemScore'");
    target.imageItemScore = finder.castView(view, R.id.image_item_score, "field 'imageItemScore'");
    view = finder.findRequiredView(source, R.id.text_item_score, "field 'textItemScore'");
    target.textItemScore = finder.castView(view, R.id.text_item_score, "field 'textItemScore'");
  }

  /**
   * Sets every field that bind assigned back to null, one for one, so the holder stops referencing
   * the view tree. The fields are unusable until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.divider = null;
    target.imageNation = null;
    target.imagePlayStyle1 = null;
    target.imagePlayStyle2 = null;
    target.imagePlayStyle3 = null;
    target.imagePlayStyle4 = null;
    target.imagePlayStyle5 = null;
    target.textVersionName = null;
    target.textAltPosition = null;
    target.layoutPriceTrend = null;
    target.imagePriceTrend = null;
    target.textPriceTrend = null;
    target.viewArrowSpace = null;
    target.textPrice = null;
    target.imageCoins = null;
    target.layoutPrice = null;
    target.textName = null;
    target.layoutItemScore = null;
    target.imageItemScore = null;
    target.textItemScore = null;
  }
}
