/*
 * Connects the twelve view fields of a MyUpgradeViewHolder to views in the source by resource id,
 * and clears them on unbind. Each lookup uses findRequiredView, so a layout that lacks any of
 * these ids makes bind fail, with the field named in the error text. castView then converts the
 * view to the field's declared type. The lookups do not depend on each other, so their order
 * carries no meaning.
 */
package com.renvevan.mvp.evolution_hub.tabs.my_evo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class MyUpgradeViewHolder$$ViewBinder<T extends MyUpgradeViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // These ids match those in the @Bind annotations of MyUpgradeViewHolder. A mismatch would
        // bind a field to a different view or fail the cast.
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.imageBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
        target.cardLeft = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.card_left, "field 'cardLeft'"), R.id.card_left, "field 'cardLeft'");
        target.cardRight = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.card_right, "field 'cardRight'"), R.id.card_right, "field 'cardRight'");
        target.imageDnaLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_dna_left, "field 'imageDnaLeft'"), R.id.image_dna_left, "field 'imageDnaLeft'");
        target.imageDnaRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_dna_right, "field 'imageDnaRight'"), R.id.image_dna_right, "field 'imageDnaRight'");
        target.textName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.textMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_more, "field 'textMore'"), R.id.text_more, "field 'textMore'");
        target.textPath = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_path, "field 'textPath'"), R.id.text_path, "field 'textPath'");
        target.layoutMorePath = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_more_path, "field 'layoutMorePath'"), R.id.layout_more_path, "field 'layoutMorePath'");
        target.imageNewBadge = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_new_badge, "field 'imageNewBadge'"), R.id.image_new_badge, "field 'imageNewBadge'");
        // dividerMore is declared as a plain View, so the found view is assigned without a
        // castView step.
        target.dividerMore = (View) finder.findRequiredView(source, R.id.divider_more, "field 'dividerMore'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same twelve fields that bind set, so the holder no longer refers to the
        // views. A field added to bind needs a matching line here.
        target.layoutMain = null;
        target.imageBg = null;
        target.cardLeft = null;
        target.cardRight = null;
        target.imageDnaLeft = null;
        target.imageDnaRight = null;
        target.textName = null;
        target.textMore = null;
        target.textPath = null;
        target.layoutMorePath = null;
        target.imageNewBadge = null;
        target.dividerMore = null;
    }
}
