/*
 * Shows a row of up to two player roles as tappable filter tiles that toggle selection. bind fills
 * each side from the pair, hides an empty side and drops its click handler, and stores the click
 * relay. A tap flips that role's selected flag, repaints both backgrounds from the pair, then
 * passes the role to the relay.
 */
package com.renvevan.common.filter_drawers.roles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerRole;
import app.core.RolePair;

public class FilterRoles2ItemsViewHolder extends BaseViewHolder<RolePair> {

	@Bind(R.id.text_left) TextView textLeft;
	@Bind(R.id.text_right) TextView textRight;

	@Bind(R.id.layout_left) ViewGroup layoutLeft;
	@Bind(R.id.layout_right) ViewGroup layoutRight;

	private RoleClickRelay listener;

	public FilterRoles2ItemsViewHolder(View itemView) {
		super(itemView);
		// The annotated fields are filled here, before bind can dereference them.
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(RolePair item, int position, ItemClickListener itemClickListener) {
		PlayerRole left = item.getLeft();
		PlayerRole right = item.getRight();
		// The cast requires the caller to pass a RoleClickRelay; a null listener passes the cast
		// and is skipped on click.
		listener = (RoleClickRelay) itemClickListener;
		// Both backgrounds are set on every bind, so none carries over from an earlier pair.
		updateBackgrounds(item);
		if (left != null) {
			// Plus signs are stripped only from the shown text, so "CB+" displays as "CB".
			textLeft.setText(left.getName().replace("+", ""));
			layoutLeft.setVisibility(View.VISIBLE);
			layoutLeft.setOnClickListener(v -> onLeftClick(left, item, v));
		} else {
			// INVISIBLE keeps the slot's space, and clearing the handler stops an earlier role's
			// click from firing.
			layoutLeft.setVisibility(View.INVISIBLE);
			layoutLeft.setOnClickListener(null);
		}
		if (right != null) {
			textRight.setText(right.getName().replace("+", ""));
			layoutRight.setVisibility(View.VISIBLE);
			layoutRight.setOnClickListener(v -> onRightClick(right, item, v));
		} else {
			layoutRight.setVisibility(View.INVISIBLE);
			layoutRight.setOnClickListener(null);
		}
	}

	private void onLeftClick(PlayerRole role, RolePair item, View view) {
		// Repainting comes before notifying, so the tile already shows the new state.
		role.setSelected(!role.isSelected());
		updateBackgrounds(item);
		if (listener != null) {
			listener.onItemClick(role);
		}
	}

	private void onRightClick(PlayerRole role, RolePair item, View view) {
		role.setSelected(!role.isSelected());
		updateBackgrounds(item);
		if (listener != null) {
			listener.onItemClick(role);
		}
	}

	/**
	 * A side looks selected only when it holds a role whose flag is set.
	 */
	private void updateBackgrounds(RolePair item) {
		if (item.getLeft() != null && item.getLeft().isSelected()) {
			layoutLeft.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_item_selected));
		} else {
			layoutLeft.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_item_not_selected));
		}
		if (item.getRight() != null && item.getRight().isSelected()) {
			layoutRight.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_item_selected));
		} else {
			layoutRight.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_item_not_selected));
		}
	}

}
