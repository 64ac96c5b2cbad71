/*
 * Renders one row of up to three scanned cards, where each slot has a pitch card, a price strip,
 * and a placeholder image with a caption. The constructor binds the views once. bind then runs
 * bindSlot three times with the row's three cards, the same price flag and the same listener.
 * bindSlot puts each slot in one of three states (empty, recognised or not recognised) and sets
 * all four views' visibility in each, so a recycled holder shows nothing left over from an earlier
 * row. Taps on a card or a placeholder are routed to the screen by the listener's type.
 */
package com.renvevan.mvp.scanner.result;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import shared.PlayerCardClickListener;
import shared.ScannedCard;
import shared.ScannerResult3PlayersItem;
import x.ViewAnimationUtils;

public class ScannerResult3PlayersViewHolder extends BaseViewHolder<ScannerResult3PlayersItem> {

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

    /**
     * ButterKnife fills the annotated fields here and fails if any of their ids is missing from
     * itemView.
     */
    public ScannerResult3PlayersViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ScannerResult3PlayersItem item, int position, ItemClickListener listener) {
        // The price flag arrives in bindSlot as useTwoRows; when it is false, every slot's price
        // strip stays hidden.
        bindSlot(item.getFirstPlayer(), card1, layoutPrice1, textPrice1, imageNotRecognized1, textNotRecognized1, item.isShowPrice(), listener);
        bindSlot(item.getSecondPlayer(), card2, layoutPrice2, textPrice2, imageNotRecognized2, textNotRecognized2, item.isShowPrice(), listener);
        bindSlot(item.getThirdPlayer(), card3, layoutPrice3, textPrice3, imageNotRecognized3, textNotRecognized3, item.isShowPrice(), listener);
    }

    private void bindSlot(@Nullable ScannedCard info, @NonNull GenerationsPitchCardView card, @NonNull ViewGroup layoutPrice, @NonNull TextView textPrice,
                          @NonNull ImageView imageNotRecognized, @NonNull TextView textNotRecognized, boolean useTwoRows, ItemClickListener listener) {
        // A null card marks a slot past the end of the scan, e.g. the third slot of the last row
        // when the card count is not a multiple of three.
        if (info == null) {
            textNotRecognized.setVisibility(View.GONE);
            imageNotRecognized.setVisibility(View.GONE);
            card.setVisibility(View.GONE);
            layoutPrice.setVisibility(View.GONE);
        } else if (info.getPlayer() != null) {
            ViewAnimationUtils.bindPitchCard(card, info, true, false);
            textNotRecognized.setVisibility(View.GONE);
            imageNotRecognized.setVisibility(View.GONE);
            card.setVisibility(View.VISIBLE);
            // The lambda captures this slot's card, so each bind replaces the listener left by an
            // earlier row.
            card.setOnClickListener(v -> onCardClick(listener, info, v));
            if (useTwoRows) {
                setPriceText(info, layoutPrice, textPrice);
                layoutPrice.setVisibility(View.VISIBLE);
            } else {
                layoutPrice.setVisibility(View.GONE);
            }
        } else {
            // This branch handles a card without a player. The bitmap is loaded only when the view
            // has no drawable yet, so rebinding a recycled holder reuses the image already set.
            if (imageNotRecognized.getDrawable() == null) {
                imageNotRecognized.setImageBitmap(FbApplication.getAppResources().getBitmap("not_recognized_full_card"));
            }
            imageNotRecognized.setVisibility(View.VISIBLE);
            layoutPrice.setVisibility(View.GONE);
            card.setVisibility(View.GONE);
            imageNotRecognized.setOnClickListener(v -> notifyNotRecognizedClick(listener, info, v));
            // The caption appears only when the scan yielded a name, which is substituted into the
            // format string using English locale rules.
            if (info.getName() != null) {
                textNotRecognized.setVisibility(View.VISIBLE);
                textNotRecognized.setText(String.format(Locale.ENGLISH, FbApplication.getAppResources().getString(R.string.scanner_not_recognized), info.getName()));
            } else {
                textNotRecognized.setVisibility(View.GONE);
            }
        }
    }

    private void setPriceText(@NonNull ScannedCard info, @NonNull ViewGroup layoutPrice, @NonNull TextView textPrice) {
        // For example, a parsed price of 1234567.4 is shown as 1,234,567: the ENGLISH locale
        // supplies the comma grouping and %.0f drops the fraction.
        double price = ViewAnimationUtils.parsePriceFloat(info.getPrice());
        textPrice.setText(String.format(Locale.ENGLISH, "%,.0f", (float) price));
    }

    /**
     * Dispatch depends on the listener's type. Any other ItemClickListener ignores the click.
     */
    private static void onCardClick(ItemClickListener listener, @NonNull ScannedCard info, View view) {
        // ScannerResultListener is checked first, so a listener that implements both interfaces
        // receives only onCardSelected.
        if (listener instanceof ScannerResultListener) {
            ((ScannerResultListener) listener).onCardSelected(info);
        } else if (listener instanceof PlayerCardClickListener) {
            ((PlayerCardClickListener) listener).onPlayerCardClick(info);
        }
    }

    /**
     * Only a ScannerResultListener hears about taps on unrecognised cards, and it receives the
     * card's name, description, id and image as separate values.
     */
    private static void notifyNotRecognizedClick(ItemClickListener listener, @NonNull ScannedCard info, View view) {
        if (listener instanceof ScannerResultListener) {
            ((ScannerResultListener) listener).onNotRecognizedClick(info.getName(), info.getDescription(), info.getId(), info.getCardImage());
        }
    }

}
