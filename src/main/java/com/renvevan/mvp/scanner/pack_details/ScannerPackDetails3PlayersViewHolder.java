/*
 * Recycler row that shows up to three scanned pack players side by side. bind passes each of the
 * item's three players, with the shared show-price flag, screen type and adapter listener, to
 * bindCard. For each slot bindCard picks one of three looks: a full pitch card when the player has
 * a computed id, a not-recognized placeholder when the player exists without one, or an empty slot
 * when the player is null. Card taps reach the listener as a watch-list save or a player click,
 * the placeholder opens a pack lookup, and the options icon registers an action event answered by
 * PackPlayerActionListener.
 */
package com.renvevan.mvp.scanner.pack_details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.AdapterConfig;
import app.core.AppServices;
import app.core.BaseViewHolder;
import app.core.ItemActionEvent;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import app.core.ScannerResult3PlayersItem;
import app.core.ViewUtils3;

public class ScannerPackDetails3PlayersViewHolder extends BaseViewHolder<ScannerResult3PlayersItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.card1)
    GenerationsPitchCardView card1;

    @Bind(R.id.layout_price_1)
    ViewGroup layoutPrice1;
    @Bind(R.id.text_price_1)
    TextView textPrice1;

    @Bind(R.id.card2)
    GenerationsPitchCardView card2;

    @Bind(R.id.layout_price_2)
    ViewGroup layoutPrice2;
    @Bind(R.id.text_price_2)
    TextView textPrice2;

    @Bind(R.id.card3)
    GenerationsPitchCardView card3;

    @Bind(R.id.layout_price_3)
    ViewGroup layoutPrice3;
    @Bind(R.id.text_price_3)
    TextView textPrice3;

    @Bind(R.id.image_not_recognized_1)
    ImageView imageNotRecognized1;
    @Bind(R.id.image_not_recognized_2)
    ImageView imageNotRecognized2;
    @Bind(R.id.image_not_recognized_3)
    ImageView imageNotRecognized3;

    @Bind(R.id.text_not_recognized_1)
    TextView textNotRecognized1;
    @Bind(R.id.text_not_recognized_2)
    TextView textNotRecognized2;
    @Bind(R.id.text_not_recognized_3)
    TextView textNotRecognized3;

    @Bind(R.id.image_options_1)
    ImageView imageOptions1;
    @Bind(R.id.image_options_2)
    ImageView imageOptions2;
    @Bind(R.id.image_options_3)
    ImageView imageOptions3;

    /**
     * Fields are bound once per item view; bind reuses them for every item recycled into this
     * holder.
     */
    public ScannerPackDetails3PlayersViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Formats the LC price as a whole number with comma grouping in the English locale, e.g.
     * 12345.6 becomes "12,346". priceLayout is not touched here; the caller makes it visible.
     */
    private void bindPrice(PlayerInformationData data, ViewGroup priceLayout, TextView priceText) {
        float lcPrice = ViewUtils3.toFloat(data.getLcPrice());
        priceText.setText(String.format(Locale.ENGLISH, "%,.0f", lcPrice));
    }

    /**
     * Holders are recycled, so each branch sets the visibility of the views it uses, hiding the
     * ones left over from the other looks.
     */
    private void bindCard(PlayerInformationData player, GenerationsPitchCardView card, ViewGroup priceLayout, TextView priceText,
                          ImageView imageNotRecognized, TextView textNotRecognized, boolean showPrice, ImageView imageOptions, int screenType, ItemClickListener listener) {
        if (player != null && player.getComputedId() != null) {
            if (showPrice) {
                // Extra card info is bound before the pitch card itself is bound.
                card.setShowAdditionalInfo(true);
                ViewUtils3.bindAdditionalInfo(card, player);
            }
            ViewUtils3.bindPitchCard(card, player, true, false);

            textNotRecognized.setVisibility(View.GONE);
            imageNotRecognized.setVisibility(View.GONE);
            card.setVisibility(View.VISIBLE);

            // PackDetailsActions is checked first, so a listener implementing both interfaces
            // saves to the watch list; one implementing neither makes the tap do nothing.
            card.setOnClickListener(view -> {
                if (listener instanceof PackDetailsActions) {
                    ((PackDetailsActions) listener).saveToWatchList(player);
                } else if (listener instanceof AdapterConfig) {
                    ((AdapterConfig) listener).onPlayerClicked(player);
                }
            });

            if (showPrice) {
                bindPrice(player, priceLayout, priceText);
                priceLayout.setVisibility(View.VISIBLE);
                // With prices shown the bottom margin is 8 dp, otherwise 1 dp. layoutMain is
                // shared by all three slots, but they get the same flag and so the same margins.
                ViewUtils3.setMargins(layoutMain, ViewUtils3.dpToPx(8.0F), ViewUtils3.dpToPx(1.0F), ViewUtils3.dpToPx(8.0F), ViewUtils3.dpToPx(8.0F));
                // Screen type 489 hides the options icon; any other screen type shows it and
                // attaches the action.
                if (screenType == 489) {
                    imageOptions.setVisibility(View.GONE);
                } else {
                    // The bitmap is loaded only when the view has none, so a recycled icon skips
                    // the lookup; bindOptionsButton makes it visible in either case.
                    if (imageOptions.getDrawable() == null) {
                        imageOptions.setImageBitmap(FbApplication.getInstance().getBitmapByName("options_icon"));
                        imageOptions.setVisibility(View.VISIBLE);
                    }
                    bindOptionsButton(imageOptions, player, listener);
                }
            } else {
                priceLayout.setVisibility(View.GONE);
                imageOptions.setVisibility(View.GONE);
                ViewUtils3.setMargins(layoutMain, ViewUtils3.dpToPx(8.0F), ViewUtils3.dpToPx(1.0F), ViewUtils3.dpToPx(8.0F), ViewUtils3.dpToPx(1.0F));
            }
        } else if (player != null) {
            // Placeholder look: the player exists but has no computed id; its bitmap is likewise
            // loaded once per view.
            if (imageNotRecognized.getDrawable() == null) {
                imageNotRecognized.setImageBitmap(FbApplication.getInstance().getBitmapByName("not_recognized_full_card"));
            }
            imageNotRecognized.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);
            card.setVisibility(View.GONE);
            // Outside screen type 489 a tap on the placeholder opens a pack lookup with the
            // player's name, rating, squad index and string list.
            if (screenType != 489) {
                imageNotRecognized.setOnClickListener(view -> {
                    if (listener instanceof PackDetailsActions) {
                        ((PackDetailsActions) listener).openPackWithList(player.getPlayerFullName(), player.getPlayerRating(), player.getTotwSquadIndex(), player.getStringList());
                    }
                });
            }
            // The caption is shown only when a name exists; the name is inserted into the format
            // string from resources.
            if (player.getPlayerFullName() != null) {
                textNotRecognized.setVisibility(View.VISIBLE);
                textNotRecognized.setText(String.format(Locale.ENGLISH, FbApplication.getInstance().getStringById(R.string.scanner_not_recognized), player.getPlayerFullName()));
            } else {
                textNotRecognized.setVisibility(View.GONE);
            }
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            imageOptions.setVisibility(View.INVISIBLE);
        } else {
            // Empty look for a null player: every view in the slot is hidden, and the options icon
            // keeps its space.
            textNotRecognized.setVisibility(View.GONE);
            imageNotRecognized.setVisibility(View.GONE);
            card.setVisibility(View.GONE);
            priceLayout.setVisibility(View.GONE);
            imageOptions.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Registers an ItemActionEvent with code 312 that carries the player converted by
     * toSearchPlayerWithPriceFallback and a PackPlayerActionListener holding this holder, the
     * listener and the player. The view argument is not used.
     */
    private void runAsyncAction(PlayerInformationData player, ItemClickListener listener, View view) {
        AppServices.register(new ItemActionEvent(player.toSearchPlayerWithPriceFallback(), 312, new PackPlayerActionListener(this, listener, player)));
    }

    /**
     * Replaces any earlier click listener, so a recycled icon acts on the newly bound player.
     */
    private void bindOptionsButton(ImageView optionsView, PlayerInformationData player, ItemClickListener listener) {
        optionsView.setVisibility(View.VISIBLE);
        optionsView.setOnClickListener(view -> runAsyncAction(player, listener, view));
    }

    /**
     * The three slots are bound independently with the same show-price flag, screen type and
     * listener; only the player and the slot's views differ.
     */
    @Override
    public void bind(ScannerResult3PlayersItem item, int pos, ItemClickListener listener) {
        bindCard(item.getPlayer1(), card1, layoutPrice1, textPrice1, imageNotRecognized1, textNotRecognized1, item.isShowPrice(), imageOptions1, item.getScreenType(), listener);
        bindCard(item.getPlayer2(), card2, layoutPrice2, textPrice2, imageNotRecognized2, textNotRecognized2, item.isShowPrice(), imageOptions2, item.getScreenType(), listener);
        bindCard(item.getPlayer3(), card3, layoutPrice3, textPrice3, imageNotRecognized3, textNotRecognized3, item.isShowPrice(), imageOptions3, item.getScreenType(), listener);
    }
}
