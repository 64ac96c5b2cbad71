/*
 * Fills a list item with a player's role sections, which PlayerStatsUtil.addRoleSections builds
 * into layoutRoles. Sections are built only while the container is empty. lastPlayerId clears them
 * when a different player is bound, so rebinding the same player keeps the existing views.
 */
package com.renvevan.mvp.player.roles;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerRolesListItem;
import app.core.PlayerStatsUtil;
import app.core.ViewUtils3;

public class PlayerScreenRolesItemViewHolder extends BaseViewHolder<PlayerRolesListItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_roles)
    ViewGroup layoutRoles;

    private String lastPlayerId;

    public PlayerScreenRolesItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PlayerRolesListItem item, int position, ItemClickListener itemClickListener) {
        if (item == null) {
            return;
        }

        if (item.getPlayerDetails() != null && item.getPlayerDetails().getPlayer() != null) {
            // Rebuild the views when another player is bound
            if (layoutRoles.getChildCount() > 0 && !ViewUtils3.areEqual(lastPlayerId, item.getPlayerDetails().getPlayer().getId())) {
                layoutRoles.removeAllViews();
            }
            lastPlayerId = item.getPlayerDetails().getPlayer().getId();
        }
        // A non-empty container means a player is already drawn; an item without player details
        // also returns here if old sections remain, so those stay on screen.
        if (layoutRoles.getChildCount() > 0) {
            return;
        }
        if (item.getPlayerDetails() != null && item.getPlayerDetails().getPlayer() != null) {
            PlayerStatsUtil.addRoleSections(layoutRoles, item.getPlayerDetails().getPlayer().getRoles());
        }
    }
}
