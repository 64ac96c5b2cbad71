/*
 * Connects the pitch card layout's twelve view fields to the children inflated under `source`, and
 * clears them again. `bind` looks up each child by resource id through the `Finder`, casts it to
 * the field's declared type and assigns it. `unbind` sets the same twelve fields back to null.
 * `bind` can only succeed once the layout's children exist under `source`.
 */
package com.renvevan.mvp.tactic_builder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

/**
 * The type bound admits the layout class or any subclass, so a subclass reuses these field
 * assignments as long as the fields stay visible to this package.
 */
public class TacticBuilderPitchCardLayout$$ViewBinder<T extends com.renvevan.mvp.tactic_builder.TacticBuilderPitchCardLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_bg, "field 'cardBg'");
    // `castView` checks the found view against the field type; the card background must be a
    // `GenerationsPitchCardView`, not a plain view.
    target.cardBg = (GenerationsPitchCardView) finder.castView(view, R.id.card_bg, "field 'cardBg'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_pedestal_fifa_23, "field 'layoutPedestalFifa23'");
    target.layoutPedestalFifa23 = (ViewGroup) finder.castView(view, R.id.layout_pedestal_fifa_23, "field 'layoutPedestalFifa23'");
    view = finder.findRequiredView(source, R.id.image_pedestal, "field 'imagePedestal'");
    target.imagePedestal = (ImageView) finder.castView(view, R.id.image_pedestal, "field 'imagePedestal'");
    view = finder.findRequiredView(source, R.id.image_pedestal_animation, "field 'imagePedestalAnimation'");
    target.imagePedestalAnimation = (ImageView) finder.castView(view, R.id.image_pedestal_animation, "field 'imagePedestalAnimation'");
    view = finder.findRequiredView(source, R.id.image_pedestal_drop_animation, "field 'imagePedestalDropAnimation'");
    target.imagePedestalDropAnimation = (ImageView) finder.castView(view, R.id.image_pedestal_drop_animation, "field 'imagePedestalDropAnimation'");
    view = finder.findRequiredView(source, R.id.image_pedestal_swap, "field 'imagePedestalSwap'");
    target.imagePedestalSwap = (ImageView) finder.castView(view, R.id.image_pedestal_swap, "field 'imagePedestalSwap'");
    view = finder.findRequiredView(source, R.id.text_pedestal_position, "field 'textPedestalPosition'");
    target.textPedestalPosition = (TextView) finder.castView(view, R.id.text_pedestal_position, "field 'textPedestalPosition'");
    view = finder.findRequiredView(source, R.id.text_role, "field 'textRole'");
    target.textRole = (TextView) finder.castView(view, R.id.text_role, "field 'textRole'");
    view = finder.findRequiredView(source, R.id.text_focus, "field 'textFocus'");
    target.textFocus = (TextView) finder.castView(view, R.id.text_focus, "field 'textFocus'");
    view = finder.findRequiredView(source, R.id.image_player, "field 'imagePlayer'");
    target.imagePlayer = (ImageView) finder.castView(view, R.id.image_player, "field 'imagePlayer'");
    view = finder.findRequiredView(source, R.id.text_player_name, "field 'textPlayerName'");
    target.textPlayerName = (TextView) finder.castView(view, R.id.text_player_name, "field 'textPlayerName'");
  }

  @Override
  public void unbind(T target) {
    target.cardBg = null;
    target.layoutMain = null;
    target.layoutPedestalFifa23 = null;
    target.imagePedestal = null;
    target.imagePedestalAnimation = null;
    target.imagePedestalDropAnimation = null;
    target.imagePedestalSwap = null;
    target.textPedestalPosition = null;
    target.textRole = null;
    target.textFocus = null;
    target.imagePlayer = null;
    target.textPlayerName = null;
  }
}
