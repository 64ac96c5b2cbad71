/*
 * Connects MetaRatingView's annotated fields to the views of its inflated layout, and clears them
 * again. bind looks up each of the seven ids in the source, casts the view to the field's type and
 * stores it on the target. unbind sets the same seven fields back to null, so the target holds no
 * views once released.
 */
package com.renvevan.common.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class MetaRatingView$$ViewBinder<T extends com.renvevan.common.ui.MetaRatingView> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // source, so the layout must contain every id bound here.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_boost, "field 'textBoost'");
        target.textBoost = finder.castView(view, R.id.text_boost, "field 'textBoost'");
        view = finder.findRequiredView(source, R.id.image_rating, "field 'imageRating'");
        target.imageRating = finder.castView(view, R.id.image_rating, "field 'imageRating'");
        view = finder.findRequiredView(source, R.id.text_rating, "field 'textRating'");
        target.textRating = finder.castView(view, R.id.text_rating, "field 'textRating'");
        view = finder.findRequiredView(source, R.id.text_position, "field 'textPosition'");
        target.textPosition = finder.castView(view, R.id.text_position, "field 'textPosition'");
        view = finder.findRequiredView(source, R.id.text_rank, "field 'textRank'");
        target.textRank = finder.castView(view, R.id.text_rank, "field 'textRank'");
        view = finder.findRequiredView(source, R.id.text_role, "field 'textRole'");
        target.textRole = finder.castView(view, R.id.text_role, "field 'textRole'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textBoost = null;
        target.imageRating = null;
        target.textRating = null;
        target.textPosition = null;
        target.textRank = null;
        target.textRole = null;
    }
}
