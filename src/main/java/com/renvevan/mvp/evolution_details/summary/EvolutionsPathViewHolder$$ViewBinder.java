/*
 * Connects the four view fields of EvolutionsPathViewHolder to views in its item layout through
 * ButterKnife and clears them on unbind, so both methods must name the same fields.
 */
package com.renvevan.mvp.evolution_details.summary;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class EvolutionsPathViewHolder$$ViewBinder<T extends EvolutionsPathViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails, naming the quoted field, when an id is missing from the layout,
        // and castView fails the same way when the types do not match.
        target.card = finder.castView((View) finder.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'");
        target.imageDnaLeft = finder.castView((View) finder.findRequiredView(source, R.id.image_dna_left, "field 'imageDnaLeft'"), R.id.image_dna_left, "field 'imageDnaLeft'");
        target.imageDnaRight = finder.castView((View) finder.findRequiredView(source, R.id.image_dna_right, "field 'imageDnaRight'"), R.id.image_dna_right, "field 'imageDnaRight'");
        target.textName = finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
    }

    @Override
    public void unbind(T target) {
        target.card = null;
        target.imageDnaLeft = null;
        target.imageDnaRight = null;
        target.textName = null;
    }
}
