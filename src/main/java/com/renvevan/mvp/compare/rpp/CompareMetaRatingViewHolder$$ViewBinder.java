/*
 * Copies four required child views, found by id in the given source, onto the matching fields of a
 * meta rating holder, casting each to its field type. The bind call fills the fields and the
 * unbind call nulls the same four fields.
 */
package com.renvevan.mvp.compare.rpp;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CompareMetaRatingViewHolder$$ViewBinder<T extends CompareMetaRatingViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A required lookup fails when the id is absent from the layout, and the quoted field name
        // identifies which field could not be filled.
        target.textBoost = finder.castView((View) finder.findRequiredView(source, R.id.text_boost, "field 'textBoost'"), R.id.text_boost, "field 'textBoost'");
        target.imageRating = finder.castView((View) finder.findRequiredView(source, R.id.image_rating, "field 'imageRating'"), R.id.image_rating, "field 'imageRating'");
        target.textRating = finder.castView((View) finder.findRequiredView(source, R.id.text_rating, "field 'textRating'"), R.id.text_rating, "field 'textRating'");
        target.textPositionAndRole = finder.castView((View) finder.findRequiredView(source, R.id.text_position_and_role, "field 'textPositionAndRole'"), R.id.text_position_and_role, "field 'textPositionAndRole'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the views once they are no longer
        // bound.
        target.textBoost = null;
        target.imageRating = null;
        target.textRating = null;
        target.textPositionAndRole = null;
    }
}
