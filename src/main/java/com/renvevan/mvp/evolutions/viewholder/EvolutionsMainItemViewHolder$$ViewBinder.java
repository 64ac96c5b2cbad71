/*
 * Wires the view fields of an EvolutionsMainItemViewHolder to the views of its inflated layout
 * through ButterKnife. bind looks up each resource id in the source, casts the view to the field's
 * type and stores it on the target. unbind sets the same fields back to null. Both methods cover
 * the same fields, so a field added to the holder with a @Bind id must also be added to both
 * methods.
 */
package com.renvevan.mvp.evolutions.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * The binder is typed on T, so it serves the holder class and any subclass of it. It can assign
 * the holder's package-visible fields only because it sits in the same package.
 */
public class EvolutionsMainItemViewHolder$$ViewBinder<T extends EvolutionsMainItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Its value matters only between a find
        // call and the cast that follows it.
        View view;
        // findRequiredView fails rather than returning null when the id is absent from the source.
        // A layout lacking any of these views therefore stops binding at that point and leaves the
        // later fields unassigned. The quoted text names the field in that failure message.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        // castView converts the view to the field's declared type, here ViewGroup. A view of an
        // incompatible class fails with the same field description instead of a bare cast error.
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
        view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
        target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");
        view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
        target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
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
        // Here castView yields a GenerationsPitchCardView. The holder later shows this card and
        // cardRight, or keeps their space empty, depending on which players are present.
        view = finder.findRequiredView(source, R.id.card_left, "field 'cardLeft'");
        target.cardLeft = finder.castView(view, R.id.card_left, "field 'cardLeft'");
        view = finder.findRequiredView(source, R.id.card_right, "field 'cardRight'");
        target.cardRight = finder.castView(view, R.id.card_right, "field 'cardRight'");
        view = finder.findRequiredView(source, R.id.layout_ads, "field 'layoutAds'");
        target.layoutAds = finder.castView(view, R.id.layout_ads, "field 'layoutAds'");
        // The id and the field name differ here and in the two pairs below. The message string
        // carries the field name, not the id, so it points at the Java member.
        view = finder.findRequiredView(source, R.id.layout_list_ad, "field 'layoutListAdAddaptr'");
        target.layoutListAdAddaptr = finder.castView(view, R.id.layout_list_ad, "field 'layoutListAdAddaptr'");
        view = finder.findRequiredView(source, R.id.layout_middle_ad_admob, "field 'layoutListAdAdmob'");
        target.layoutListAdAdmob = finder.castView(view, R.id.layout_middle_ad_admob, "field 'layoutListAdAdmob'");
        view = finder.findRequiredView(source, R.id.float_updates, "field 'flowUpgrades'");
        target.flowUpgrades = finder.castView(view, R.id.float_updates, "field 'flowUpgrades'");
        view = finder.findRequiredView(source, R.id.text_upgrades, "field 'textUpgrades'");
        target.textUpgrades = finder.castView(view, R.id.text_upgrades, "field 'textUpgrades'");
        view = finder.findRequiredView(source, R.id.text_levels, "field 'textLevels'");
        target.textLevels = finder.castView(view, R.id.text_levels, "field 'textLevels'");
        view = finder.findRequiredView(source, R.id.layout_front_side, "field 'layoutFrontSide'");
        target.layoutFrontSide = finder.castView(view, R.id.layout_front_side, "field 'layoutFrontSide'");
        view = finder.findRequiredView(source, R.id.layout_back_side, "field 'layoutBackSide'");
        target.layoutBackSide = finder.castView(view, R.id.layout_back_side, "field 'layoutBackSide'");
        view = finder.findRequiredView(source, R.id.switch_info, "field 'switchInfo'");
        target.switchInfo = finder.castView(view, R.id.switch_info, "field 'switchInfo'");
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
    }

    /**
     * unbind clears every field that bind sets, so the holder no longer references the layout's
     * views. A later bind call populates them again.
     */
    @Override
    public void unbind(T target) {
        // Only the field references are dropped. Listeners attached to these views by the holder
        // stay attached to the views themselves.
        target.layoutMain = null;
        target.textTitle = null;
        target.imageBg = null;
        target.textDescription = null;
        target.textPrice = null;
        target.textExpires = null;
        target.textLikesCount = null;
        target.textDislikesCount = null;
        target.textPoints = null;
        target.imagePrice = null;
        target.imagePoints = null;
        target.cardLeft = null;
        target.cardRight = null;
        target.layoutAds = null;
        target.layoutListAdAddaptr = null;
        target.layoutListAdAdmob = null;
        target.flowUpgrades = null;
        target.textUpgrades = null;
        target.textLevels = null;
        target.layoutFrontSide = null;
        target.layoutBackSide = null;
        target.switchInfo = null;
        target.layoutRequirements = null;
        target.flowUpgradesBack = null;
        target.imageDnaLeft = null;
        target.imageDnaRight = null;
        target.textUnlockWithin = null;
    }
}
