/*
 * Binds the twelve annotated view fields of GenerationsPlayerPitchCardLayout to the child views
 * with matching resource ids, and unbind sets each of them back to null. For each field, bind
 * looks the id up in source with findRequiredView, then casts the result to the field's declared
 * type with castView. The quoted field name in each call describes the field in the error
 * ButterKnife raises when the id is missing. It can only succeed after the card layout has been
 * inflated, which is why the layout calls ButterKnife.bind from its first global layout pass.
 */
package com.renvevan.mvp.generations_builder;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * The type parameter lets the same binder fill the fields of the layout or of any subclass of it.
 */
public class GenerationsPlayerPitchCardLayout$$ViewBinder<T extends GenerationsPlayerPitchCardLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line repeats the id and field text in both calls, so renaming a field or id means
        // editing both places.
        target.positionTextView = finder.castView((View) finder.findRequiredView(source, R.id.player_pitch_card_position_text, "field 'positionTextView'"), R.id.player_pitch_card_position_text, "field 'positionTextView'");
        target.textPositionShadow = finder.castView((View) finder.findRequiredView(source, R.id.text_position_shadow, "field 'textPositionShadow'"), R.id.text_position_shadow, "field 'textPositionShadow'");
        target.textPositionChem = finder.castView((View) finder.findRequiredView(source, R.id.player_pitch_card_position_chem, "field 'textPositionChem'"), R.id.player_pitch_card_position_chem, "field 'textPositionChem'");
        target.bulbIcon = finder.castView((View) finder.findRequiredView(source, R.id.player_pitch_card_bulb, "field 'bulbIcon'"), R.id.player_pitch_card_bulb, "field 'bulbIcon'");
        target.selectionForeground = finder.castView((View) finder.findRequiredView(source, R.id.selected_foreground, "field 'selectionForeground'"), R.id.selected_foreground, "field 'selectionForeground'");
        target.imageAlternatives = finder.castView((View) finder.findRequiredView(source, R.id.image_alternatives, "field 'imageAlternatives'"), R.id.image_alternatives, "field 'imageAlternatives'");
        target.layoutBottom = finder.castView((View) finder.findRequiredView(source, R.id.player_pitch_card_position_layout, "field 'layoutBottom'"), R.id.player_pitch_card_position_layout, "field 'layoutBottom'");
        target.imageUntradable = finder.castView((View) finder.findRequiredView(source, R.id.image_untradable, "field 'imageUntradable'"), R.id.image_untradable, "field 'imageUntradable'");
        target.layoutCardContainer = finder.castView((View) finder.findRequiredView(source, R.id.layout_card_container, "field 'layoutCardContainer'"), R.id.layout_card_container, "field 'layoutCardContainer'");
        target.cardBg = finder.castView((View) finder.findRequiredView(source, R.id.card_bg, "field 'cardBg'"), R.id.card_bg, "field 'cardBg'");
        target.textPrice = finder.castView((View) finder.findRequiredView(source, R.id.text_price, "field 'textPrice'"), R.id.text_price, "field 'textPrice'");
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    }

    @Override
    public void unbind(T target) {
        // After unbind every bound field is null again; the layout's null checks on these fields,
        // such as in updateBulb and hideSelection, cover that state.
        target.positionTextView = null;
        target.textPositionShadow = null;
        target.textPositionChem = null;
        target.bulbIcon = null;
        target.selectionForeground = null;
        target.imageAlternatives = null;
        target.layoutBottom = null;
        target.imageUntradable = null;
        target.layoutCardContainer = null;
        target.cardBg = null;
        target.textPrice = null;
        target.layoutMain = null;
    }
}
