/*
 * Shows one home tab entry as a clickable player card. bind takes the SearchPlayer from the
 * HomeTabItem and first renders the card through bindPlayerCard. It then hooks up the container
 * click through setContainerClick, which also stores the player and listener on the holder.
 */
package com.renvevan.mvp.home.tabs;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import core.HomeTabItem;
import app.core.ItemClickListener;
import app.core.ViewUtils3;

public class HomeTabViewHolder extends BaseViewHolder<HomeTabItem> {

	@Bind(R.id.home_tab_player_container_view) RelativeLayout containerView;
	@Bind(R.id.home_tab_player_view) GenerationsPitchCardView playerView;
	@Bind(R.id.layout_card_container) ViewGroup layoutCardContainer;

	private SearchPlayer player;
	private ItemClickListener clickListener;

	private boolean initialized = false;

	public HomeTabViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	@SuppressLint("ClickableViewAccessibility")
	private void setContainerClick(SearchPlayer tabPlayer, ItemClickListener clickListener) {
		// Without a container, a context or a listener, nothing is stored and any listener set by
		// an earlier bind stays in place.
		if (containerView == null || containerView.getContext() == null) {
			return;
		}
		if(clickListener == null) return;
		this.clickListener = clickListener;
		this.player = tabPlayer;
		containerView.setOnClickListener(v -> clickListener.onItemClick(tabPlayer));
	}

	private void bindPlayerCard(SearchPlayer player, boolean showAdditionalInfo) {
		// A null player hides the card and skips loading, so no onLoaded callback runs for this
		// bind.
		if (player == null) {
			playerView.setVisibility(View.GONE);
			return;
		}

		ViewUtils3.loadPlayerCard(layoutCardContainer, player, false, 1f, new ViewUtils3.OnCardLoadedListener() {
			@Override
			public void onLoaded() {
				// Additional info needs both the item's flag and a year that ViewUtils3 accepts.
				// Setting false explicitly otherwise clears a value left by an earlier bind.
				if (showAdditionalInfo && ViewUtils3.isAdditionalInfoYear(player.getYear())) {
					playerView.setShowAdditionalInfo(true);
				} else {
					playerView.setShowAdditionalInfo(false);
				}
				ViewUtils3.setupPlayerCard(playerView, player);
				ViewUtils3.showPlayerCard(playerView, player, true, false);
				// The card becomes visible only after setup and show have run inside the load
				// callback.
				playerView.setVisibility(View.VISIBLE);

			}
		});
	}

    @Override
    public void bind(HomeTabItem tabPlayer, int position, ItemClickListener listener) {
        SearchPlayer player = tabPlayer.getPlayer();
        bindPlayerCard(player, tabPlayer.isShowAdditionalInfo());
        setContainerClick(player, listener);
    }
}
