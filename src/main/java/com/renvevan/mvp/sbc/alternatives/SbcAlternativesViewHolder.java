/*
 * Renders one alternative player in the grid. bind takes the player out of the list item, draws it
 * on the pitch-card view and makes the whole cell report that player to the click listener. Views
 * are bound in the constructor, so they are ready before the adapter calls bind.
 */
package com.renvevan.mvp.sbc.alternatives;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.SbcAlternativePlayerListItem;
import app.core.SbcPlayer;
import app.core.ViewUtils3;

public class SbcAlternativesViewHolder extends BaseViewHolder<SbcAlternativePlayerListItem> {

    @Bind(R.id.layout_container)
    RelativeLayout containerView;
    @Bind(R.id.player_view)
    GenerationsPitchCardView playerView;
    @Bind(R.id.text_position)
    TextView textPosition;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.image_platform)
    ImageView imagePlatform;
    @Bind(R.id.layout_price)
    ViewGroup layoutPrice;

    public SbcAlternativesViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    private void bindPlayer(SbcPlayer player) {
        // An item without a player leaves the card view untouched.
        if (player == null) {
            return;
        }
        ViewUtils3.bindPitchCardView(playerView, player.getPlayer());
    }

    @Override
    public void bind(SbcAlternativePlayerListItem item, int position, ItemClickListener listener) {
        SbcPlayer player = item.getAlternativePlayer();

        bindPlayer(player);

        // A new listener is set on every bind, replacing the one from the previous item, so a
        // recycled cell reports its current player.
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(player);
            }
        });
    }
}
