/*
 * Forwards each PlayerRole item click to FilterRolesDialog's RoleClickListener, and drops the
 * click when that listener is null.
 */
package com.renvevan.common.filter_drawers.roles;

import app.core.ItemClickListener;
import app.core.PlayerRole;

public class RoleClickRelay implements ItemClickListener<PlayerRole> {

    private FilterRolesDialog.RoleClickListener listener;

    public RoleClickRelay(FilterRolesDialog.RoleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(PlayerRole t) {
        if (listener != null) {
            listener.onRoleClicked(t);
        }
    }
}
