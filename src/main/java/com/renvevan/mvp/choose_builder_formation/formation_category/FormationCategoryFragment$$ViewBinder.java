/*
 * Binds the fragment's formationGridView from the view with id formation_gridview and sets it back
 * to null on unbind. findRequiredView fails with the quoted field description if the layout has no
 * such id.
 */
package com.renvevan.mvp.choose_builder_formation.formation_category;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FormationCategoryFragment$$ViewBinder<T extends com.renvevan.mvp.choose_builder_formation.formation_category.FormationCategoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.formation_gridview, "field 'formationGridView'");
        target.formationGridView = finder.castView(view, R.id.formation_gridview, "field 'formationGridView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the field drops the fragment's hold on the grid view.
        target.formationGridView = null;
    }
}
