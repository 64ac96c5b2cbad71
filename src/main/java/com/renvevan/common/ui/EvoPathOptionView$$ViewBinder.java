/*
 * Looks up the six child views of an EvoPathOptionView by id, casts each to its field's type and
 * stores it so the view's methods can reach them. Every lookup uses findRequiredView, so the
 * inflated layout must hold all six ids. That includes the meta rating group, image and text, even
 * when those are later hidden.
 */
package com.renvevan.common.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class EvoPathOptionView$$ViewBinder<T extends com.renvevan.common.ui.EvoPathOptionView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_level, "field 'textLevel'");
        target.textLevel = finder.castView(view, R.id.text_level, "field 'textLevel'");
        view = finder.findRequiredView(source, R.id.text_best, "field 'textBest'");
        target.textBest = finder.castView(view, R.id.text_best, "field 'textBest'");
        view = finder.findRequiredView(source, R.id.layout_meta_rating, "field 'layoutMetaRating'");
        target.layoutMetaRating = finder.castView(view, R.id.layout_meta_rating, "field 'layoutMetaRating'");
        view = finder.findRequiredView(source, R.id.image_meta_rating, "field 'imageMetaRating'");
        target.imageMetaRating = finder.castView(view, R.id.image_meta_rating, "field 'imageMetaRating'");
        view = finder.findRequiredView(source, R.id.text_meta_rating, "field 'textMetaRating'");
        target.textMetaRating = finder.castView(view, R.id.text_meta_rating, "field 'textMetaRating'");
    }

    /**
     * Drops all six references; after this, any method of the target that touches these fields
     * needs a new bind first.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textLevel = null;
        target.textBest = null;
        target.layoutMetaRating = null;
        target.imageMetaRating = null;
        target.textMetaRating = null;
    }
}
