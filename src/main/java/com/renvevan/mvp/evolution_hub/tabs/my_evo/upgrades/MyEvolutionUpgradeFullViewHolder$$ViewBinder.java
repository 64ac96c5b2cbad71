/*
 * Looks up each of the seventeen views of a MyEvolutionUpgradeFullViewHolder row by id through
 * ButterKnife's Finder and stores it in the matching holder field, casting it to that field's
 * type; unbind sets the same seventeen fields back to null.
 */
package com.renvevan.mvp.evolution_hub.tabs.my_evo.upgrades;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class MyEvolutionUpgradeFullViewHolder$$ViewBinder<T extends MyEvolutionUpgradeFullViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; each lookup is followed at once by the cast
    // and store for that field.
    View view;
    // findRequiredView fails with an error that names the quoted field when the id is missing from
    // source, so an incomplete layout stops binding at the first absent view.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    // castView checks that the view fits the field's declared type and uses the same field
    // description if it does not.
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    view = finder.findRequiredView(source, R.id.card_left, "field 'cardLeft'");
    target.cardLeft = finder.castView(view, R.id.card_left, "field 'cardLeft'");
    view = finder.findRequiredView(source, R.id.card_right, "field 'cardRight'");
    target.cardRight = finder.castView(view, R.id.card_right, "field 'cardRight'");
    view = finder.findRequiredView(source, R.id.image_dna_left, "field 'imageDnaLeft'");
    target.imageDnaLeft = finder.castView(view, R.id.image_dna_left, "field 'imageDnaLeft'");
    view = finder.findRequiredView(source, R.id.image_dna_right, "field 'imageDnaRight'");
    target.imageDnaRight = finder.castView(view, R.id.image_dna_right, "field 'imageDnaRight'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_more, "field 'textMore'");
    target.textMore = finder.castView(view, R.id.text_more, "field 'textMore'");
    view = finder.findRequiredView(source, R.id.divider_more, "field 'dividerMore'");
    // dividerMore is declared as a plain View, so the found view is stored directly without
    // castView.
    target.dividerMore = view;
    view = finder.findRequiredView(source, R.id.text_path, "field 'textPath'");
    target.textPath = finder.castView(view, R.id.text_path, "field 'textPath'");
    view = finder.findRequiredView(source, R.id.image_new_badge, "field 'imageNewBadge'");
    target.imageNewBadge = finder.castView(view, R.id.image_new_badge, "field 'imageNewBadge'");
    view = finder.findRequiredView(source, R.id.text_unlock_within, "field 'textUnlockWithin'");
    target.textUnlockWithin = finder.castView(view, R.id.text_unlock_within, "field 'textUnlockWithin'");
    view = finder.findRequiredView(source, R.id.text_expires, "field 'textExpires'");
    target.textExpires = finder.castView(view, R.id.text_expires, "field 'textExpires'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.text_points, "field 'textPoints'");
    target.textPoints = finder.castView(view, R.id.text_points, "field 'textPoints'");
    view = finder.findRequiredView(source, R.id.image_price, "field 'imagePrice'");
    target.imagePrice = finder.castView(view, R.id.image_price, "field 'imagePrice'");
    view = finder.findRequiredView(source, R.id.image_points, "field 'imagePoints'");
    target.imagePoints = finder.castView(view, R.id.image_points, "field 'imagePoints'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, dropping the holder's references to the row's views;
    // holder code that touches these fields after this point would meet null.
    target.layoutMain = null;
    target.imageBg = null;
    target.cardLeft = null;
    target.cardRight = null;
    target.imageDnaLeft = null;
    target.imageDnaRight = null;
    target.textName = null;
    target.textMore = null;
    target.dividerMore = null;
    target.textPath = null;
    target.imageNewBadge = null;
    target.textUnlockWithin = null;
    target.textExpires = null;
    target.textPrice = null;
    target.textPoints = null;
    target.imagePrice = null;
    target.imagePoints = null;
  }
}
