/*
 * Copies views out of a PlayerPitchCardLayout's inflated hierarchy into its package-visible
 * fields, one field per bound id, and clears those fields again. bind must run after the layout
 * has been inflated into the target, because every lookup searches the source for an id. unbind
 * leaves each field null so the layout no longer references the views.
 * PlayerPitchCardLayout.bindViews calls ButterKnife.bind(this, this), passing the layout as both
 * target and source.
 */
package com.renvevan.mvp.cardview.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsView;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

/**
 * The type parameter lets the same binder fill subclasses of PlayerPitchCardLayout, since it only
 * touches fields declared there.
 */
public class PlayerPitchCardLayout$$ViewBinder<T extends PlayerPitchCardLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup throws an exception naming the quoted field when the id is absent
        // from the source, so a layout variant lacking any of these views cannot be bound.
        // castView then checks the view against the field type; for example, a plain View under
        // player_pitch_card_position_text would fail the TextView cast.
        target.positionTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.player_pitch_card_position_text, "field 'positionTextView'"), R.id.player_pitch_card_position_text, "field 'positionTextView'");
        target.textPositionShadow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_position_shadow, "field 'textPositionShadow'"), R.id.text_position_shadow, "field 'textPositionShadow'");
        target.textPositionChem = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.player_pitch_card_position_chem, "field 'textPositionChem'"), R.id.player_pitch_card_position_chem, "field 'textPositionChem'");
        target.bulbIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.player_pitch_card_bulb, "field 'bulbIcon'"), R.id.player_pitch_card_bulb, "field 'bulbIcon'");
        target.selectionForeground = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.selected_foreground, "field 'selectionForeground'"), R.id.selected_foreground, "field 'selectionForeground'");
        target.imageAlternatives = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_alternatives, "field 'imageAlternatives'"), R.id.image_alternatives, "field 'imageAlternatives'");
        target.layoutBottom = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.player_pitch_card_position_layout, "field 'layoutBottom'"), R.id.player_pitch_card_position_layout, "field 'layoutBottom'");
        target.imageUntradable = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_untradable, "field 'imageUntradable'"), R.id.image_untradable, "field 'imageUntradable'");
        target.layoutCardContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_card_container, "field 'layoutCardContainer'"), R.id.layout_card_container, "field 'layoutCardContainer'");
        // cardBg is typed as GenerationsPitchCardView, the same class as the movable pitch card,
        // so the layout must declare card_bg with that class.
        target.cardBg = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.card_bg, "field 'cardBg'"), R.id.card_bg, "field 'cardBg'");
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.viewDiamonds = (ChemistryDiamondsView) finder.castView((View) finder.findRequiredView(source, R.id.view_chemistry_diamonds, "field 'viewDiamonds'"), R.id.view_chemistry_diamonds, "field 'viewDiamonds'");
        target.layoutPedestalFifa23 = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_pedestal_fifa_23, "field 'layoutPedestalFifa23'"), R.id.layout_pedestal_fifa_23, "field 'layoutPedestalFifa23'");
        target.imagePedestal = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_pedestal, "field 'imagePedestal'"), R.id.image_pedestal, "field 'imagePedestal'");
        target.imagePedestalAnimation = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_pedestal_animation, "field 'imagePedestalAnimation'"), R.id.image_pedestal_animation, "field 'imagePedestalAnimation'");
        target.imagePedestalDropAnimation = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_pedestal_drop_animation, "field 'imagePedestalDropAnimation'"), R.id.image_pedestal_drop_animation, "field 'imagePedestalDropAnimation'");
        target.imagePedestalSwap = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_pedestal_swap, "field 'imagePedestalSwap'"), R.id.image_pedestal_swap, "field 'imagePedestalSwap'");
        target.textPedestalPosition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_pedestal_position, "field 'textPedestalPosition'"), R.id.text_pedestal_position, "field 'textPedestalPosition'");
        // The two price views are optional: findOptionalView yields null when the id is missing
        // and the field stays null. PlayerPitchCardLayout therefore null-checks layoutBuilderPrice
        // and textBuilderPrice before using them.
        target.layoutBuilderPrice = (ViewGroup) finder.castView((View) finder.findOptionalView(source, R.id.layout_builder_price, null), R.id.layout_builder_price, "field 'layoutBuilderPrice'");
        target.textBuilderPrice = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.text_builder_price, null), R.id.text_builder_price, "field 'textBuilderPrice'");
    }

    /**
     * Nulls every field set by bind, including the optional ones. The views stay in the hierarchy;
     * only the layout's references to them are dropped.
     */
    @Override
    public void unbind(T target) {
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
        target.layoutMain = null;
        target.viewDiamonds = null;
        target.layoutPedestalFifa23 = null;
        target.imagePedestal = null;
        target.imagePedestalAnimation = null;
        target.imagePedestalDropAnimation = null;
        target.imagePedestalSwap = null;
        target.textPedestalPosition = null;
        target.layoutBuilderPrice = null;
        target.textBuilderPrice = null;
    }
}
