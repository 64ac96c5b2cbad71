/*
 * Fills every view field of EvolutionsMainItemViewHolder from its inflated layout for ButterKnife,
 * and clears those fields again. bind looks each id up in source through the finder and then casts
 * the found view to the type of the field it is stored in. Because of this, the layout must
 * contain all of these ids with compatible view classes, or binding fails at once. The quoted
 * field names are used only in the finder's error messages. unbind sets the same fields back to
 * null in the same order.
 */
package com.renvevan.mvp.evolution_hub.tabs.evolutions.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.view.FlowLayout;

/**
 * ButterKnife finds this binder by appending the $$ViewBinder suffix to the target class name. The
 * bound type T lets a subclass of the holder reuse the same binder.
 */
public class EvolutionsMainItemViewHolder$$ViewBinder<T extends EvolutionsMainItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each lookup overwrites it before the following
        // cast reads it.
        View view;
        // findRequiredView throws when the id is absent, so a layout without this view fails while
        // binding instead of with a later NullPointerException.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        // castView infers its result type from the field being assigned, so a view of an
        // incompatible class raises an exception that names 'layoutMain' instead of a bare
        // ClassCastException.
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
        view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
        target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");
        view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
        target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
        view = finder.findRequiredView(source, R.id.text_price_free, "field 'textPriceFree'");
        target.textPriceFree = finder.castView(view, R.id.text_price_free, "field 'textPriceFree'");
        view = finder.findRequiredView(source, R.id.text_expires, "field 'textExpires'");
        target.textExpires = finder.castView(view, R.id.text_expires, "field 'textExpires'");
        view = finder.findRequiredView(source, R.id.text_likes_count, "field 'textLikesCount'");
        target.textLikesCount = finder.castView(view, R.id.text_likes_count, "field 'textLikesCount'");
        view = finder.findRequiredView(source, R.id.text_dislikes_count, "field 'textDislikesCount'");
        target.textDislikesCount = finder.castView(view, R.id.text_dislikes_count, "field 'textDislikesCount'");
        view = finder.findRequiredView(source, R.id.text_points, "field 'textPoints'");
        target.textPoints = finder.castView(view, R.id.text_points, "field 'textPoints'");
        view = finder.findRequiredView(source, R.id.image_price, "field 'imagePrice'");
        target.imagePrice = finder.castView(view, R.id.image_price, "field 'imagePrice'");
        view = finder.findRequiredView(source, R.id.image_points, "field 'imagePoints'");
        target.imagePoints = finder.castView(view, R.id.image_points, "field 'imagePoints'");
        // Both card slots must be GenerationsPitchCardView instances in the layout, because the
        // cast targets that custom view class.
        view = finder.findRequiredView(source, R.id.card_left, "field 'cardLeft'");
        target.cardLeft = finder.castView(view, R.id.card_left, "field 'cardLeft'");
        view = finder.findRequiredView(source, R.id.card_right, "field 'cardRight'");
        target.cardRight = finder.castView(view, R.id.card_right, "field 'cardRight'");
        // The id float_updates is stored in the field flowUpgrades, so the id and the field name
        // differ and a rename has to be tracked by id.
        view = finder.findRequiredView(source, R.id.float_updates, "field 'flowUpgrades'");
        target.flowUpgrades = finder.castView(view, R.id.float_updates, "field 'flowUpgrades'");
        view = finder.findRequiredView(source, R.id.layout_front_side, "field 'layoutFrontSide'");
        target.layoutFrontSide = finder.castView(view, R.id.layout_front_side, "field 'layoutFrontSide'");
        view = finder.findRequiredView(source, R.id.layout_back_side, "field 'layoutBackSide'");
        target.layoutBackSide = finder.castView(view, R.id.layout_back_side, "field 'layoutBackSide'");
        // The info switch must be a SwitchCompat or a subclass of it, since that is the declared
        // field type.
        view = finder.findRequiredView(source, R.id.switch_info, "field 'switchInfo'");
        target.switchInfo = finder.castView(view, R.id.switch_info, "field 'switchInfo'");
        // The requirements container is cast to GridLayout, which the holder later passes to the
        // requirements populator.
        view = finder.findRequiredView(source, R.id.layout_requirements, "field 'layoutRequirements'");
        target.layoutRequirements = finder.castView(view, R.id.layout_requirements, "field 'layoutRequirements'");
        view = finder.findRequiredView(source, R.id.flow_upgrades_back, "field 'flowUpgradesBack'");
        target.flowUpgradesBack = finder.castView(view, R.id.flow_upgrades_back, "field 'flowUpgradesBack'");
        view = finder.findRequiredView(source, R.id.image_dna_left, "field 'imageDnaLeft'");
        target.imageDnaLeft = finder.castView(view, R.id.image_dna_left, "field 'imageDnaLeft'");
        view = finder.findRequiredView(source, R.id.image_dna_right, "field 'imageDnaRight'");
        target.imageDnaRight = finder.castView(view, R.id.image_dna_right, "field 'imageDnaRight'");
        view = finder.findRequiredView(source, R.id.text_unlock_within, "field 'textUnlockWithin'");
        target.textUnlockWithin = finder.castView(view, R.id.text_unlock_within, "field 'textUnlockWithin'");
        view = finder.findRequiredView(source, R.id.image_empty_left, "field 'imageEmptyLeft'");
        target.imageEmptyLeft = finder.castView(view, R.id.image_empty_left, "field 'imageEmptyLeft'");
        view = finder.findRequiredView(source, R.id.image_empty_right, "field 'imageEmptyRight'");
        target.imageEmptyRight = finder.castView(view, R.id.image_empty_right, "field 'imageEmptyRight'");
        view = finder.findRequiredView(source, R.id.divider_repeatable, "field 'dividerRepeatable'");
        // No cast is needed here because dividerRepeatable is declared as a plain View.
        target.dividerRepeatable = view;
        view = finder.findRequiredView(source, R.id.layout_repeatable, "field 'layoutRepeatable'");
        target.layoutRepeatable = finder.castView(view, R.id.layout_repeatable, "field 'layoutRepeatable'");
        // The repeatable icon is cast to AppCompatImageView rather than ImageView, so the layout
        // has to use that class or a subclass of it.
        view = finder.findRequiredView(source, R.id.image_repeatable, "field 'imageRepeatable'");
        target.imageRepeatable = finder.castView(view, R.id.image_repeatable, "field 'imageRepeatable'");
        view = finder.findRequiredView(source, R.id.text_repeatable, "field 'textRepeatable'");
        target.textRepeatable = finder.castView(view, R.id.text_repeatable, "field 'textRepeatable'");
        view = finder.findRequiredView(source, R.id.layout_categories, "field 'layoutCategories'");
        target.layoutCategories = finder.castView(view, R.id.layout_categories, "field 'layoutCategories'");
        view = finder.findRequiredView(source, R.id.image_sbc_icon, "field 'imageSbcIcon'");
        target.imageSbcIcon = finder.castView(view, R.id.image_sbc_icon, "field 'imageSbcIcon'");
        view = finder.findRequiredView(source, R.id.image_objective_icon, "field 'imageObjectiveIcon'");
        target.imageObjectiveIcon = finder.castView(view, R.id.image_objective_icon, "field 'imageObjectiveIcon'");
        view = finder.findRequiredView(source, R.id.text_category, "field 'textCategory'");
        target.textCategory = finder.castView(view, R.id.text_category, "field 'textCategory'");
        // Each lookup is independent of the others, so the order of these pairs does not affect
        // the result.
        view = finder.findRequiredView(source, R.id.image_evo_pathways, "field 'imageEvoPathways'");
        target.imageEvoPathways = finder.castView(view, R.id.image_evo_pathways, "field 'imageEvoPathways'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textTitle = null;
        target.imageBg = null;
        target.textDescription = null;
        target.textPrice = null;
        target.textPriceFree = null;
        target.textExpires = null;
        target.textLikesCount = null;
        target.textDislikesCount = null;
        target.textPoints = null;
        target.imagePrice = null;
        target.imagePoints = null;
        target.cardLeft = null;
        target.cardRight = null;
        target.flowUpgrades = null;
        target.layoutFrontSide = null;
        target.layoutBackSide = null;
        target.switchInfo = null;
        target.layoutRequirements = null;
        target.flowUpgradesBack = null;
        target.imageDnaLeft = null;
        target.imageDnaRight = null;
        target.textUnlockWithin = null;
        target.imageEmptyLeft = null;
        target.imageEmptyRight = null;
        // The divider is cleared together with the other repeatable views even though it was
        // assigned without a cast.
        target.dividerRepeatable = null;
        target.layoutRepeatable = null;
        target.imageRepeatable = null;
        target.textRepeatable = null;
        target.layoutCategories = null;
        target.imageSbcIcon = null;
        target.imageObjectiveIcon = null;
        target.textCategory = null;
        target.imageEvoPathways = null;
    }
}
