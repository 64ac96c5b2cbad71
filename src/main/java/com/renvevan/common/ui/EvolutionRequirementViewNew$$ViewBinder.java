/*
 * Puts the name and value text views of an EvolutionRequirementViewNew into its fields and sets
 * both to null on unbind. findRequiredView fails if either id is missing.
 */
package com.renvevan.common.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class EvolutionRequirementViewNew$$ViewBinder<T extends com.renvevan.common.ui.EvolutionRequirementViewNew> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        view = finder.findRequiredView(source, R.id.text_value, "field 'textValue'");
        target.textValue = finder.castView(view, R.id.text_value, "field 'textValue'");
    }

    @Override
    public void unbind(T target) {
        target.textName = null;
        target.textValue = null;
    }
}
