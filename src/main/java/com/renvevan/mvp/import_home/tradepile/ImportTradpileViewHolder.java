/*
 * Fills one list row from a player item: the card view, rating badge, position, quantity,
 * bought-for sum and lowest bin, plus a total split into tax and profit. The constructor binds the
 * views and records the rating badge's layout styling. A reused row can then be restored before it
 * is restyled for a different player. bind writes every field, or clears them all for an item
 * without a player. A tap on the card builds a SearchPlayer from the player's ids and passes it to
 * the click listener.
 */
package com.renvevan.mvp.import_home.tradepile;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.CardItem;
import app.core.FormatUtils;
import app.core.ImportTradepilePlayerListItem;
import app.core.ItemClickListener;
import app.core.SearchPlayerData;
import app.core.ViewHelper;

public class ImportTradpileViewHolder extends BaseViewHolder<ImportTradepilePlayerListItem> {

    @Bind(R.id.view_player)
    GenerationsPitchCardView viewPlayer;

    @Bind(R.id.text_rating)
    TextView textRating;

    @Bind(R.id.text_position)
    TextView textPosition;

    @Bind(R.id.text_quantity)
    TextView textQuantity;

    @Bind(R.id.text_bought_for_sum)
    TextView textBoughtForSum;

    @Bind(R.id.text_lbin)
    TextView textLbin;

    @Bind(R.id.text_total)
    TextView textTotal;

    @Bind(R.id.text_ea_tax)
    TextView textEaTax;

    @Bind(R.id.text_profit_loss)
    TextView textProfitLoss;

    /**
     * Captured once in the constructor and used to undo card styling when a reused row shows a
     * player with no matching card item.
     */
    private final Drawable defaultRatingBackground;
    private final ColorStateList defaultRatingTextColors;
    private final int defaultRatingPaddingLeft, defaultRatingPaddingTop, defaultRatingPaddingRight, defaultRatingPaddingBottom;

    public ImportTradpileViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        defaultRatingBackground = textRating.getBackground();
        defaultRatingTextColors = textRating.getTextColors();
        defaultRatingPaddingLeft = textRating.getPaddingLeft();
        defaultRatingPaddingTop = textRating.getPaddingTop();
        defaultRatingPaddingRight = textRating.getPaddingRight();
        defaultRatingPaddingBottom = textRating.getPaddingBottom();
    }

    /**
     * Both strings must hold integers. parseInt throws here uncaught. With no matching card item,
     * the view gets back its layout background, padding and colour.
     */
    private void styleRatingView(String versionId, String rating, TextView textView) {
        // The rare type is passed as the version id for the card lookup.
        CardItem cardItem = FbApplication.getApp().findCardItem(Integer.parseInt(versionId), Integer.parseInt(rating));
        if (cardItem == null) {
            textView.setBackgroundDrawable(defaultRatingBackground);
            textView.setPadding(defaultRatingPaddingLeft, defaultRatingPaddingTop, defaultRatingPaddingRight, defaultRatingPaddingBottom);
            textView.setTextColor(defaultRatingTextColors);
            return;
        }
        Drawable background = cardItem.getStyle().getBackground();
        textView.setBackgroundDrawable(background);
        // Card-styled badges get an even 5 dp padding on all four sides, converted to pixels for
        // setPadding.
        final int topPaddingPx = ViewHelper.dpToPx(5.0F);
        textView.setPadding(topPaddingPx, topPaddingPx, topPaddingPx, topPaddingPx);
        textView.setTextColor(ViewHelper.resolveColor(cardItem.getStyle().getTextColor()));
    }

    private void showPlayerCard(SearchPlayerData player) {
        // A null player leaves the card unchanged; bind has already handled that case before
        // calling this.
        if (player == null) return;
        ViewHelper.bindPlayerCard(viewPlayer, player.toSearchPlayer());
    }

    @Override
    public void bind(ImportTradepilePlayerListItem importTradepilePlayerListItem, int position, ItemClickListener listener) {
        SearchPlayerData player = importTradepilePlayerListItem.getImportTradepilePlayer();
        // With no player, the texts are cleared and the card is hidden with no click action.
        if (player == null) {
            viewPlayer.setVisibility(View.INVISIBLE);
            viewPlayer.setOnClickListener(null);
            textRating.setText("");
            textPosition.setText("");
            textQuantity.setText("");
            textBoughtForSum.setText("");
            textLbin.setText("");
            textTotal.setText("");
            textEaTax.setText("");
            textProfitLoss.setText("");
            return;
        }

        // Made visible again because a reused row may have been hidden by the no-player branch.
        viewPlayer.setVisibility(View.VISIBLE);
        showPlayerCard(player);
        textRating.setText(player.getRating());
        styleRatingView(player.getRareType(), player.getRating(), textRating);
        textPosition.setText(player.getPosition());
        // %s prints the amount through its string form, so if getAmount returns null the text
        // reads "null".
        textQuantity.setText(String.format(Locale.US, "%s", player.getAmount()));

        // Shown exactly as received, with no parsing or formatting.
        textBoughtForSum.setText(player.getSumBoughtFor());

        try {
            // A null lowest bin shows as the compact form of 0. A value that does not parse as a
            // float is shown raw instead.
            float lbin = player.getLowestBin() == null ? 0 : Float.parseFloat(player.getLowestBin());
            textLbin.setText(FormatUtils.formatCompactFloat(lbin));
        } catch (NumberFormatException e) {
            textLbin.setText(player.getLowestBin());
        }

        // Declared outside the try so the catch branch can print it. There it is still 0, because
        // the only throwing call, parseLong, runs before it is set.
        long eaTax = 0;
        try {
            long sumPrice = player.getSumPrice() == null ? 0 : Long.parseLong(player.getSumPrice());
            // profit is what remains after the 5% EA tax
            long profitLoss = Math.round(sumPrice * 0.95);
            // Tax is the remainder after rounding: 1001 gives profit round(950.95) = 951 and tax
            // 50. Totals print with US grouping, so 1234567 shows as 1,234,567.
            eaTax = sumPrice - profitLoss;

            textTotal.setText(String.format(Locale.US, "%,d", sumPrice));
            textProfitLoss.setText(String.format(Locale.US, "%,d", profitLoss));
            textEaTax.setText(String.format(Locale.US, "%,d", eaTax));

        } catch (NumberFormatException e) {
            // When the sum does not parse, the raw sum and the item's own profit value are shown,
            // and the tax shows 0.
            textTotal.setText(String.format(Locale.US, "%s", player.getSumPrice()));
            textProfitLoss.setText(String.format(Locale.US, "%s", player.getProfit()));
            textEaTax.setText(String.format(Locale.US, "%,d", eaTax));
        }

        // The listener captures this bind's player and listener, so each rebind replaces it; a
        // null listener makes taps do nothing.
        viewPlayer.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }

            // Only the id and resource id are copied into the SearchPlayer handed to the listener.
            SearchPlayer searchPlayer = new SearchPlayer();
            searchPlayer.setId(player.getPsqlId());
            searchPlayer.setResourceId(player.getPlayerResource());
            listener.onItemClick(searchPlayer);
        });
    }
}
