/*
 * Connects the twelve view fields of an SbcCommunityViewHolder to the views in its layout, and
 * clears them again. bind looks up each view by its resource id in source and casts it to the
 * field's type. The text passed with each lookup names the field in the error that ButterKnife
 * raises when the id is missing. unbind sets every field back to null. A holder's fields are
 * therefore only usable between a bind and the matching unbind.
 */
package com.renvevan.mvp.sbc_community;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SbcCommunityViewHolder$$ViewBinder<T extends SbcCommunityViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The find and the cast for a field always use the same
    // id, so they must stay in step if an id changes.
    View view;
    // findRequiredView fails with the given description when the layout has no such id. A single
    // missing view stops the whole bind, leaving any later fields unset.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_set, "field 'textSet'");
    target.textSet = finder.castView(view, R.id.text_set, "field 'textSet'");
    view = finder.findRequiredView(source, R.id.image_set, "field 'imageSet'");
    target.imageSet = finder.castView(view, R.id.image_set, "field 'imageSet'");
    view = finder.findRequiredView(source, R.id.image_challenge, "field 'imageChallenge'");
    target.imageChallenge = finder.castView(view, R.id.image_challenge, "field 'imageChallenge'");
    view = finder.findRequiredView(source, R.id.text_challenge, "field 'textChallenge'");
    target.textChallenge = finder.castView(view, R.id.text_challenge, "field 'textChallenge'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.text_squad_name, "field 'textSquadName'");
    target.textSquadName = finder.castView(view, R.id.text_squad_name, "field 'textSquadName'");
    view = finder.findRequiredView(source, R.id.text_rate, "field 'textRate'");
    target.textRate = finder.castView(view, R.id.text_rate, "field 'textRate'");
    view = finder.findRequiredView(source, R.id.text_chemistry, "field 'textChemistry'");
    target.textChemistry = finder.castView(view, R.id.text_chemistry, "field 'textChemistry'");
    view = finder.findRequiredView(source, R.id.progress_chemistry, "field 'progressChemistry'");
    target.progressChemistry = finder.castView(view, R.id.progress_chemistry, "field 'progressChemistry'");
    view = finder.findRequiredView(source, R.id.rating_view, "field 'ratingView'");
    // ratingView is cast to the project's RatingView type, so the view with this id must be that
    // class or the cast fails.
    target.ratingView = finder.castView(view, R.id.rating_view, "field 'ratingView'");
    view = finder.findRequiredView(source, R.id.text_price_title, "field 'textPriceTitle'");
    target.textPriceTitle = finder.castView(view, R.id.text_price_title, "field 'textPriceTitle'");
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.textSet = null;
    target.imageSet = null;
    target.imageChallenge = null;
    target.textChallenge = null;
    target.textPrice = null;
    target.textSquadName = null;
    target.textRate = null;
    target.textChemistry = null;
    target.progressChemistry = null;
    target.ratingView = null;
    target.textPriceTitle = null;
  }
}
