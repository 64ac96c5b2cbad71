/*
 * Fills a section title row of the tracker list. bind shows the title and the extra text when each
 * is non-null, and hides each with GONE otherwise, so a missing value leaves no gap. The two views
 * are handled separately, and both visibilities are set on every call, so a reused holder keeps no
 * state from a previous item.
 */
package com.renvevan.mvp.player.tracker;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerTrackerTitleItem;

public class PlayerScreenTrackerTitleItemViewHolder extends BaseViewHolder<PlayerTrackerTitleItem> {

    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.text_extra) TextView textExtra;

    public PlayerScreenTrackerTitleItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PlayerTrackerTitleItem item, int position, ItemClickListener listener) {
        if (item.getTitle() != null) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(item.getTitle());
        } else {
            textTitle.setVisibility(View.GONE);
        }
        if (item.getExtra() != null) {
            textExtra.setVisibility(View.VISIBLE);
            textExtra.setText(item.getExtra());
        } else {
            textExtra.setVisibility(View.GONE);
        }
    }
}
