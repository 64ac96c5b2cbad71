/*
 * Binds the insight view holder's eleven view fields. Each view is found by resource id, cast to
 * its field's type and stored in the target. The card field is cast to the pitch card view type,
 * and the rest become layouts, text views or image views. The unbind method nulls every one of the
 * eleven fields. Any id missing from the inflated layout makes findRequiredView fail the whole
 * binding, and the quoted field name identifies which one. The lookups and assignments run in
 * declaration order and share one local view variable.
 */
package com.renvevan.mvp.club_import.tabs.club;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ClubImportInsightViewHolder$$ViewBinder<T extends ClubImportInsightViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.player_card, "field 'playerCard'");
    // The cast must succeed for GenerationsPitchCardView, so the layout's player_card element has
    // to be that view type or a subclass.
    target.playerCard = finder.castView(view, R.id.player_card, "field 'playerCard'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
    target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");
    view = finder.findRequiredView(source, R.id.text_stat_title, "field 'textStatTitle'");
    target.textStatTitle = finder.castView(view, R.id.text_stat_title, "field 'textStatTitle'");
    view = finder.findRequiredView(source, R.id.layout_stat_value, "field 'layoutStatValue'");
    // layoutStatValue is bound here alongside the text and coin views it sits near in the layout.
    target.layoutStatValue = finder.castView(view, R.id.layout_stat_value, "field 'layoutStatValue'");
    view = finder.findRequiredView(source, R.id.text_stat_value, "field 'textStatValue'");
    target.textStatValue = finder.castView(view, R.id.text_stat_value, "field 'textStatValue'");
    view = finder.findRequiredView(source, R.id.image_coins, "field 'imageCoins'");
    target.imageCoins = finder.castView(view, R.id.image_coins, "field 'imageCoins'");
    view = finder.findRequiredView(source, R.id.layout_meta_rating, "field 'layoutMetaRating'");
    target.layoutMetaRating = finder.castView(view, R.id.layout_meta_rating, "field 'layoutMetaRating'");
    view = finder.findRequiredView(source, R.id.image_meta_rating, "field 'imageMetaRating'");
    target.imageMetaRating = finder.castView(view, R.id.image_meta_rating, "field 'imageMetaRating'");
    view = finder.findRequiredView(source, R.id.text_meta_rating, "field 'textMetaRating'");
    target.textMetaRating = finder.castView(view, R.id.text_meta_rating, "field 'textMetaRating'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind's eleven assignments, so no view reference outlives the unbind call.
    target.layoutMain = null;
    target.playerCard = null;
    target.textTitle = null;
    target.textDescription = null;
    target.textStatTitle = null;
    target.layoutStatValue = null;
    target.textStatValue = null;
    target.imageCoins = null;
    target.layoutMetaRating = null;
    target.imageMetaRating = null;
    target.textMetaRating = null;
  }
}
