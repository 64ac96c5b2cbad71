/*
 * Binds a grid cell's selection frame, icon and name views into its ViewHolder. Binding fails with
 * the quoted field name if the cell layout lacks one of the ids or the view has another type, and
 * unbind nulls all three fields.
 */
package com.renvevan.mvp.choose_builder_formation.formation_category;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FormationGridAdapter$ViewHolder$$ViewBinder<T extends com.renvevan.mvp.choose_builder_formation.formation_category.FormationGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.selection_formation, "field 'selection'");
        target.selection = finder.castView(view, R.id.selection_formation, "field 'selection'");
        view = finder.findRequiredView(source, R.id.formation_icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.formation_icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.formation_name, "field 'text'");
        target.text = finder.castView(view, R.id.formation_name, "field 'text'");
    }

    @Override
    public void unbind(T target) {
        // After this, the holder keeps no references to the cell's views.
        target.selection = null;
        target.icon = null;
        target.text = null;
    }
}
