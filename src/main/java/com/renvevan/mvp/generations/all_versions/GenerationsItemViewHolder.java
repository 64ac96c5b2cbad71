/*
 * Renders one VersionRow of the all-versions list: an optional year header with a localized title,
 * up to three player cards, and a divider line. The adapter calls bind for each row with its
 * position. In every branch, bind sets the margins, the visibility and the card click listeners,
 * so a recycled holder keeps none of the previous row's state. Tapping a visible card asks the
 * application's data store to show that player by computed id and year.
 */
package com.renvevan.mvp.generations.all_versions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import core.ViewUtils;
import app.core.VersionRow;

public class GenerationsItemViewHolder extends BaseViewHolder<VersionRow> {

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

    @Bind(R.id.player_card_3)
    GenerationsPitchCardView playerCard3;

    @Bind(R.id.vertical_line)
    View verticaLine;

    /**
     * ButterKnife.bind fills the annotated fields from the row view, so they are ready before the
     * first bind call.
     */
    public GenerationsItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(VersionRow generationRowItem, int position, ItemClickListener clickListener) {
        // Only the first row gets a nonzero second margin (16dp). Every row shares the 10dp first
        // margin.
        if (position == 0) {
            ViewUtils.setMargins(layoutMain, ViewUtils.dpToPx(10.0F), ViewUtils.dpToPx(16.0F), 0, 0);
        } else {
            ViewUtils.setMargins(layoutMain, ViewUtils.dpToPx(10.0F), 0, 0, 0);
        }
        // A null year hides both header texts, so a recycled row cannot show the previous row's
        // header.
        if (generationRowItem.getYear() != null) {
            textYear.setText(generationRowItem.getYear());
            textYear.setVisibility(View.VISIBLE);
            textTitle.setVisibility(View.VISIBLE);
            // Locale.ENGLISH fixes how the template's values are formatted, whatever the device
            // locale. The template text itself still comes localized from the string provider.
            textTitle.setText(String.format(Locale.ENGLISH, FbApplication.getStringProvider().getLocalizedString(R.string.generations_ratings), ViewUtils.formatYear(generationRowItem.getYear())));
            // An empty but non-null year still shows the header, but the cards get the same zero
            // margin as in the no-year case. Any other year gives them 10dp.
            if (ViewUtils.isEmptyString(generationRowItem.getYear())) {
                ViewUtils.setCardMargins(playerCard1, null, 0, null, null);
                ViewUtils.setCardMargins(playerCard2, null, 0, null, null);
                ViewUtils.setCardMargins(playerCard3, null, 0, null, null);
            } else {
                ViewUtils.setCardMargins(playerCard1, null, ViewUtils.dpToPx(10.0F), null, null);
                ViewUtils.setCardMargins(playerCard2, null, ViewUtils.dpToPx(10.0F), null, null);
                ViewUtils.setCardMargins(playerCard3, null, ViewUtils.dpToPx(10.0F), null, null);
            }
        } else {
            textYear.setVisibility(View.GONE);
            textTitle.setVisibility(View.GONE);
            ViewUtils.setCardMargins(playerCard1, null, 0, null, null);
            ViewUtils.setCardMargins(playerCard2, null, 0, null, null);
            ViewUtils.setCardMargins(playerCard3, null, 0, null, null);
        }
        playerCard1.setUseAdditionalPlayerImageCheck(true);
        playerCard2.setUseAdditionalPlayerImageCheck(true);
        playerCard3.setUseAdditionalPlayerImageCheck(true);
        if (generationRowItem.getPlayer1() != null) {
            ViewUtils.bindCard(playerCard1, generationRowItem.getPlayer1().toSearchPlayer(), true, false);
            playerCard1.setVisibility(View.VISIBLE);
            // Each bind installs a fresh lambda that captures this row, so a tap opens the player
            // from the most recent bind.
            playerCard1.setOnClickListener(v -> FbApplication.getInstance().getDataStore().showPlayer(generationRowItem.getPlayer1().getComputedId(), generationRowItem.getPlayer1().getYear()));
        } else {
            // INVISIBLE keeps the empty slot's space, so the remaining cards keep their positions.
            // Clearing the listener stops a recycled card from opening an old player.
            playerCard1.setVisibility(View.INVISIBLE);
            playerCard1.setOnClickListener(null);
        }
        if (generationRowItem.getPlayer2() != null) {
            ViewUtils.bindCard(playerCard2, generationRowItem.getPlayer2().toSearchPlayer(), true, false);
            playerCard2.setVisibility(View.VISIBLE);
            playerCard2.setOnClickListener(v -> FbApplication.getInstance().getDataStore().showPlayer(generationRowItem.getPlayer2().getComputedId(), generationRowItem.getPlayer2().getYear()));
        } else {
            playerCard2.setVisibility(View.INVISIBLE);
            playerCard2.setOnClickListener(null);
        }
        if (generationRowItem.getPlayer3() != null) {
            ViewUtils.bindCard(playerCard3, generationRowItem.getPlayer3().toSearchPlayer(), true, false);
            playerCard3.setVisibility(View.VISIBLE);
            playerCard3.setOnClickListener(v -> FbApplication.getInstance().getDataStore().showPlayer(generationRowItem.getPlayer3().getComputedId(), generationRowItem.getPlayer3().getYear()));
        } else {
            playerCard3.setVisibility(View.INVISIBLE);
            playerCard3.setOnClickListener(null);
        }
        // GONE removes the divider's space entirely when the row's flag is off.
        if (generationRowItem.isLineVisible()) {
            verticaLine.setVisibility(View.VISIBLE);
        } else {
            verticaLine.setVisibility(View.GONE);
        }
    }
}
