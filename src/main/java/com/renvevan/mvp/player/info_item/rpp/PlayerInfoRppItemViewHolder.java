/*
 * Shows a player's RPP view in a list row. bind attaches the holder's own presenter. Then, in a
 * task posted to rppView, it widens the view from a cached base width, loads position coordinates
 * for the player's year and calls bindPlayerDetails. Tapping layoutRppMax passes the player to the
 * presenter.
 */
package com.renvevan.mvp.player.info_item.rpp;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.view.RppView;

import app.core.BaseViewHolder;
import app.core.ItemBinder;
import app.core.ItemClickListener;
import app.core.PlayerInfoRppItem;
import app.core.PlayerInfoRppPresenter;
import app.core.PlayerInformationData;
import app.core.ResourceLoader2;
import app.core.ViewUtils3;

public class PlayerInfoRppItemViewHolder extends BaseViewHolder<PlayerInfoRppItem> implements ItemBinder {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.pager_rpp_layout)
    RppView rppView;
    @Bind(R.id.layout_rpp_max)
    ViewGroup layoutRppMax;

    private PlayerInfoRppPresenter presenter;
    /**
     * Width of rppView as first measured, cached so later binds start from it rather than from the
     * already widened width; while it reads 0 the check keeps retrying.
     */
    private int baseRppWidth;

    public PlayerInfoRppItemViewHolder(View itemView) {
        super(itemView);
        presenter = new PlayerInfoRppPresenter();
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PlayerInfoRppItem item, int position, ItemClickListener clickListener) {
        presenter.attach(this);
        // Sizing depends on the measured width, so wait until the view is laid out
        rppView.post(() -> {
            if (baseRppWidth == 0) baseRppWidth = rppView.getWidth();
            // E.g. a base of 950 gives round(950 / 0.95) = 1000, which is passed to
            // ViewUtils3.scaleWidth, and then 32 is added to the result.
            int w = ViewUtils3.scaleWidth(Math.round(baseRppWidth / 0.95F)) + 32;
            ViewUtils3.setWidth(rppView, w);
            rppView.setPositionCoordinates(ResourceLoader2
                    .getInstance(rppView.getContext()).getRppPositions(item.getPlayer().getYear()));
            bindPlayerDetails(item.getPlayer());
        });

        layoutRppMax.setOnClickListener(v -> {
            presenter.onPlayerSelected(item.getPlayer());
        });
    }

    public void bindPlayerDetails(PlayerInformationData playerInformationData) {
        if (playerInformationData == null) return;
        playerInformationData.getStyledStats();
    }
}
