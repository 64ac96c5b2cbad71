/*
 * Connects the ten view fields of the horizontal path view holder to their views in the item
 * layout, and clears them again. bind finds each id through the finder, which fails when a
 * required view is missing. It then casts the view to the field's declared type. unbind sets the
 * same fields back to null, so it belongs after bind, and the holder must not touch its views once
 * it has run.
 */
package com.renvevan.mvp.player.evolution_all_paths.horizontal;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerEvolutionsAllPathHorizontalViewHolder$$ViewBinder<T extends com.renvevan.mvp.player.evolution_all_paths.horizontal.PlayerEvolutionsAllPathHorizontalViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The field name is passed as a description so a missing id is reported by field. castView
        // turns the plain View into the declared type, for example GenerationsPitchCardView for
        // card.
        target.card = finder.castView((View) finder.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'");
        target.textName = finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.layoutName = finder.castView((View) finder.findRequiredView(source, R.id.layout_name, "field 'layoutName'"), R.id.layout_name, "field 'layoutName'");
        target.imageDnaLeft = finder.castView((View) finder.findRequiredView(source, R.id.image_dna_left, "field 'imageDnaLeft'"), R.id.image_dna_left, "field 'imageDnaLeft'");
        target.imageDnaRight = finder.castView((View) finder.findRequiredView(source, R.id.image_dna_right, "field 'imageDnaRight'"), R.id.image_dna_right, "field 'imageDnaRight'");
        target.layoutPrice = finder.castView((View) finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'"), R.id.layout_price, "field 'layoutPrice'");
        // viewPriceSpace is declared as a plain View, so the lookup result is assigned with no
        // castView step.
        target.viewPriceSpace = (View) finder.findRequiredView(source, R.id.view_price_space, "field 'viewPriceSpace'");
        target.textPrice = finder.castView((View) finder.findRequiredView(source, R.id.text_price, "field 'textPrice'"), R.id.text_price, "field 'textPrice'");
        target.textPoints = finder.castView((View) finder.findRequiredView(source, R.id.text_points, "field 'textPoints'"), R.id.text_points, "field 'textPoints'");
        target.imageOptions = finder.castView((View) finder.findRequiredView(source, R.id.image_options, "field 'imageOptions'"), R.id.image_options, "field 'imageOptions'");
    }

    @Override
    public void unbind(T target) {
        // Once these references are cleared, the holder's bind would hit null fields, so no bind
        // may run until the views are bound again.
        target.card = null;
        target.textName = null;
        target.layoutName = null;
        target.imageDnaLeft = null;
        target.imageDnaRight = null;
        target.layoutPrice = null;
        target.viewPriceSpace = null;
        target.textPrice = null;
        target.textPoints = null;
        target.imageOptions = null;
    }
}
