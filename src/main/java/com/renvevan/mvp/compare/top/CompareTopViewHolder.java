/*
 * Shows one comparison entry: an optional player card and that player's name over a background.
 * The constructor binds the annotated views through ButterKnife, and this must happen before bind
 * touches them. bind applies the item's background, then shows or hides the card and the name
 * together depending on whether the item has a player, and reapplies the theme text color to the
 * name last.
 */
package com.renvevan.mvp.compare.top;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.CompareTopItem;
import app.core.ItemClickListener;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class CompareTopViewHolder extends BaseViewHolder<CompareTopItem> {

    @Bind(R.id.view_player)
    GenerationsPitchCardView viewPlayer;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.main_layout)
    ViewGroup layoutMain;
    @Bind(R.id.layout_top_player)
    ViewGroup layoutTopPlayer;

    public CompareTopViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void updateNameTextColor() {
        ThemeUtils2.applyThemeTextColor(textName,
                R.color.text_primary_light, R.color.text_primary_dark);
    }

    @Override
    public void bind(CompareTopItem object, int position, ItemClickListener listener) {
        // A background of 0 means none is set, so the layout keeps whatever background an earlier
        // item gave it.
        if (object.getBackground() != 0) {
            ViewUtils3.applyBackground(layoutMain, object.getBackground());
        }
        if (object.getPlayer() != null) {
            ViewUtils3.bindPlayerCard(viewPlayer, object.getPlayer());
            viewPlayer.setVisibility(View.VISIBLE);
            layoutTopPlayer.setBackground(FbApplication.getDataController().getDrawableResource(R.drawable.compare_top_bg));
        } else {
            // INVISIBLE rather than GONE keeps the card's space in the layout even when there is
            // no player.
            viewPlayer.setVisibility(View.INVISIBLE);
            layoutTopPlayer.setBackground(null);
        }

        if (object.getPlayer() != null) {
            textName.setText(object.getPlayer().getName());
            textName.setVisibility(View.VISIBLE);
        } else {
            // The name uses GONE instead, so a row without a player takes no space for it.
            textName.setVisibility(View.GONE);
        }

        updateNameTextColor();
    }
}
