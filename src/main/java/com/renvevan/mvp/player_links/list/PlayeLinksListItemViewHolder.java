/*
 * Renders one row of a player links list: an optional year header with a formatted ratings title,
 * then up to two player cards that open their player when tapped. bind sets padding from the row
 * position, header visibility and card margins from the item's year, and each card's visibility
 * and click action from whether that player is present.
 */
package com.renvevan.mvp.player_links.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerLinksItem;
import app.core.ViewUtils3;

public class PlayeLinksListItemViewHolder extends BaseViewHolder<PlayerLinksItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.text_year)
    TextView textYear;

    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.player_card_1)
    GenerationsPitchCardView playerCard1;

    @Bind(R.id.player_card_2)
    GenerationsPitchCardView playerCard2;

    @Override
    public void bind(PlayerLinksItem item, final int position, ItemClickListener itemClickListener) {
        // Only position 0 gets the extra 16dp value; other rows pass 0 there. Both branches set
        // all four paddings, so a recycled holder never keeps the first row's spacing.
        if (position == 0) {
            ViewUtils3.setPaddings(layoutMain, ViewUtils3.dpToPx(10f), ViewUtils3.dpToPx(16f), 0, 0);
        } else {
            ViewUtils3.setPaddings(layoutMain, ViewUtils3.dpToPx(10f), 0, 0, 0);
        }

        if (item.getYear() != null) {
            textYear.setText(item.getYear());
            textYear.setVisibility(View.VISIBLE);

            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.generations_ratings), ViewUtils3.formatYear(item.getYear())));

            // A current year gives the cards a 0 margin, and past years give them 10dp. Rows
            // without a year also get 0 below, so a recycled row never keeps an old margin.
            if (ViewUtils3.isCurrentYear(item.getYear())) {
                ViewUtils3.setMargins(playerCard1, null, 0, null, null);
                ViewUtils3.setMargins(playerCard2, null, 0, null, null);
            } else {
                ViewUtils3.setMargins(playerCard1, null, ViewUtils3.dpToPx(10f), null, null);
                ViewUtils3.setMargins(playerCard2, null, ViewUtils3.dpToPx(10f), null, null);
            }

        } else {
            textYear.setVisibility(View.GONE);
            textTitle.setVisibility(View.GONE);

            ViewUtils3.setMargins(playerCard1, null, 0, null, null);
            ViewUtils3.setMargins(playerCard2, null, 0, null, null);
        }

        playerCard1.setUseAdditionalPlayerImageCheck(true);
        playerCard2.setUseAdditionalPlayerImageCheck(true);

        if (item.getFirstPlayer() != null) {
            ViewUtils3.bindPlayerCard(playerCard1, item.getFirstPlayer(), true, false);
            playerCard1.setVisibility(View.VISIBLE);
            // The click opens the player by its own id and year, not by the row's year.
            playerCard1.setOnClickListener((view) -> FbApplication.getApp().getNavigator().openPlayer(item.getFirstPlayer().getId(), item.getFirstPlayer().getYear()));
        } else {
            // INVISIBLE keeps the empty card's space so the other card stays in place. Clearing
            // the listener stops a recycled row from opening the previous player.
            playerCard1.setVisibility(View.INVISIBLE);
            playerCard1.setOnClickListener(null);
        }

        if (item.getSecondPlayer() != null) {
            ViewUtils3.bindPlayerCard(playerCard2, item.getSecondPlayer(), true, false);
            playerCard2.setVisibility(View.VISIBLE);
            playerCard2.setOnClickListener((view) -> FbApplication.getApp().getNavigator().openPlayer(item.getSecondPlayer().getId(), item.getSecondPlayer().getYear()));
        } else {
            playerCard2.setVisibility(View.INVISIBLE);
            playerCard2.setOnClickListener(null);
        }
    }

    protected PlayeLinksListItemViewHolder() {
        super(null);
    }

}
