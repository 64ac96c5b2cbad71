/*
 * Stores the text and image views of an EvolutionRequirementView in its fields and nulls both on
 * unbind. findRequiredView fails if either id is missing.
 */
package com.renvevan.common.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class EvolutionRequirementView$$ViewBinder<T extends com.renvevan.common.ui.EvolutionRequirementView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
    }

    @Override
    public void unbind(T target) {
        target.text = null;
        target.image = null;
    }
}
