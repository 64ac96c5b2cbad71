/*
 * Fills the title and flowLayout fields of an EvolutionLevelView from a source that already holds
 * both views, and nulls both on unbind. findRequiredView fails if either id is missing.
 */
package com.renvevan.common.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class EvolutionLevelView$$ViewBinder<T extends com.renvevan.common.ui.EvolutionLevelView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
        target.flowLayout = finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.flowLayout = null;
    }
}
