/*
 * Binds the roles item holder's layoutMain and layoutRoles fields to the views with ids
 * layout_main and layout_roles, failing if either is missing, and sets both fields to null on
 * unbind.
 */
package com.renvevan.mvp.player.roles;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerScreenRolesItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.player.roles.PlayerScreenRolesItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.layoutRoles = null;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.layout_roles, "field 'layoutRoles'");
        target.layoutRoles = finder.castView(view, R.id.layout_roles, "field 'layoutRoles'");
    }
}
