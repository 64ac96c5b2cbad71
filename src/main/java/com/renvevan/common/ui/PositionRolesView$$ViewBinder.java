/*
 * Looks up the single flow_layout child of PositionRolesView after inflation and assigns it to
 * flowLayout, failing the bind if the id is absent. unbind clears that reference.
 */
package com.renvevan.common.ui;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PositionRolesView$$ViewBinder<T extends com.renvevan.common.ui.PositionRolesView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.flowLayout = finder.castView(finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'"), R.id.flow_layout, "field 'flowLayout'");
    }

    @Override
    public void unbind(T target) {
        target.flowLayout = null;
    }
}
