/*
 * One row in a cheapest-players list, driven by a CheapestPlayerRow. A row with a player is filled
 * by ViewUtils.bindPlayerView and may be shrunk to a compact form. A row without a player becomes
 * a "view all" entry whose click opens either the list for the row's rating or the general list.
 * bind casts the adapter's click listener to CheapestPlayerListener and keeps it in a field that
 * the click handlers read when tapped. Theme colours are reapplied on each bind, so recycled rows
 * follow the current theme.
 */
package com.renvevan.mvp.cheapest_by_rating.players_fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.BaseViewHolder;
import core.CheapestPlayerListener;
import core.CheapestPlayerRow;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import x.ThemeUtils;
import core.ViewUtils;

public class CheapestPlayerItemViewHolder extends BaseViewHolder<CheapestPlayerRow> {

    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.image_player)
    ImageView imagePlayer;
    @Bind(R.id.image_nation)
    ImageView imageNation;
    @Bind(R.id.image_club)
    ImageView imageClub;
    @Bind(R.id.image_league)
    ImageView imageLeague;
    @Bind(R.id.layout_player_list_item)
    ViewGroup layoutPlayer;
    @Bind(R.id.text_view_all)
    TextView textViewAll;
    @Bind(R.id.layout_main)
    View layoutMain;
    @Bind(R.id.text_alt_position)
    TextView textAltPositions;
    @Bind(R.id.text_position_short)
    TextView textPositionShort;
    @Bind(R.id.text_position_long)
    TextView textPositionLong;
    @Bind(R.id.text_rating)
    TextView textRating;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.image_arrow)
    ImageView imageArrow;
    @Bind(R.id.layout_position)
    ViewGroup layoutPositions;

    /**
     * Overwritten on every bind. The handlers read it at click time, not at bind time.
     */
    CheapestPlayerListener listener;

    public CheapestPlayerItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each call finds a view by id under layoutMain and applies the light or dark colour for the
     * current theme. The arrow gets a tint instead of a text colour.
     */
    private void bindColors() {
        ThemeUtils.setTextColorByTheme(layoutMain, R.id.text_name, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColorByTheme(layoutMain, R.id.text_alt_position, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils.setTextColorByTheme(layoutMain, R.id.text_position_short, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColorByTheme(layoutMain, R.id.text_position_long, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColorByTheme(layoutMain, R.id.text_rating, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColorByTheme(layoutMain, R.id.text_price, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setImageTintByTheme(layoutMain, R.id.image_arrow, R.color.text_secondary_light, R.color.text_secondary_dark);
    }

    /**
     * Compact rows hide rating, position block, arrow and divider, and put the position in
     * brackets next to the name.
     */
    private void applyCompactLayout(boolean compactLayout, PlayerInformationData player) {
        if (compactLayout) {
            textRating.setVisibility(View.GONE);
            layoutPositions.setVisibility(View.GONE);
            imageArrow.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            if(player != null) {
                // Locale.ENGLISH fixes the formatting whatever the device locale. For example, a
                // position "CB" is shown as "(CB)".
                textAltPositions.setText(String.format(Locale.ENGLISH, "(%s)", player.getPlayerPosition()));
                // Passes 8 dp, converted to pixels, as the third margin argument and null for the
                // rest.
                ViewUtils.setMargins(textAltPositions, null, null, ViewUtils.dpToPx(8f), null);
            }
            // The same drawable is given for light and dark, so a compact row's background does
            // not change with the theme.
            ThemeUtils.setBackgroundByTheme(layoutMain, R.drawable.home_cheapest_bg, R.drawable.home_cheapest_bg);
        }
    }

    @Override
    public void bind(CheapestPlayerRow row, int position, ItemClickListener itemListener) {
        // The adapter must supply a CheapestPlayerListener, or this cast throws
        // ClassCastException.
        listener = (CheapestPlayerListener) itemListener;
        // The label text depends on the current screen id. That one id gets the common text; every
        // other screen gets the home text.
        if(FbApplication.getInstance().getCurrentScreen() == 39){
            textViewAll.setText(FbApplication.getDataController().getString(R.string.common_view_all));
        } else {
            textViewAll.setText(FbApplication.getDataController().getString(R.string.home_cheapest_view_all));
        }
        bindColors();
        PlayerInformationData player = row.getPlayer();
        // Every branch sets the visibility of layoutPlayer, textViewAll and divider explicitly. A
        // recycled holder may have shown the other kind of row before.
        if (player == null) {
            layoutPlayer.setVisibility(View.GONE);
            textViewAll.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
            textViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rating is read from the row when tapped. With a rating, that rating's
                    // full list is requested; otherwise the general view-all callback runs.
                    if (row.getRating() != null) {
                        listener.onViewAllForRating(row.getRating());
                    } else {
                        listener.onViewAllClicked();
                    }
                }
            });
        } else {
            layoutPlayer.setVisibility(View.VISIBLE);
            textViewAll.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
            // The click converts the player to a search player only when tapped. The two false
            // flags are passed through as they stand.
            ViewUtils.bindPlayerView(layoutMain, player, false, false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPlayerClicked(player.toSearchPlayer());
                }
            });
            // Runs after bindPlayerView, so whatever the compact branch sets on the same views
            // replaces what bindPlayerView set.
            applyCompactLayout(row.isCompact(), player);
        }
    }
}
