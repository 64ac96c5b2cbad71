/*
 * Renders one solver item in the grid: quantity, rating, price, score and card image come from the
 * model's item info, and a tap on the completed icon toggles the model's completed flag. bind
 * fills the views and wires that toggle, onCompletedClicked flips the flag, redraws and notifies
 * the model's listener, and updateCompletedState picks the icon and background. Holders are reused
 * across positions, so each bind resets every view it uses.
 */
package com.renvevan.mvp.sbc.streamlined_solver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.text.NumberFormat;
import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.CardInfo;
import app.core.CardItem;
import app.core.ItemClickListener;
import app.core.SbcItemInfo;
import app.core.SbcSolverItem;
import app.core.TextUtils2;

public class SbcStreamlinedSolverViewHolder extends BaseViewHolder<SbcSolverItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_quantity)
    TextView textQuantity;
    @Bind(R.id.image_card)
    ImageView imageCard;
    @Bind(R.id.text_rating)
    TextView textRating;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_item_score)
    TextView textItemScore;
    @Bind(R.id.image_item_score)
    ImageView imageItemScore;
    @Bind(R.id.image_completed)
    ImageView imageCompleted;

    public SbcStreamlinedSolverViewHolder(View itemView) {
        super(itemView);
        // Views are bound once per holder, at construction, and reused for every later bind.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SbcSolverItem model, int position, ItemClickListener clickListener) {
        SbcItemInfo item = model.getItem();
        // With no item the holder clears the item's fields and binds the toggle to this model
        // before returning early.
        if (item == null) {
            textQuantity.setText(null);
            textRating.setText(null);
            textPrice.setText(null);
            textItemScore.setText(null);
            imageCard.setImageDrawable(null);
            updateCompletedState(model);
            imageCompleted.setOnClickListener(view -> onCompletedClicked(model, view));
            return;
        }
        // A quantity of 3 shows as "x3".
        textQuantity.setText(String.format(Locale.ENGLISH, "x%d", item.getQuantity()));
        CardInfo card = item.getCard();
        // The card is looked up by its id, its rating and the model's rating; when a card with
        // player data is found, the rating text takes that player's rating color, otherwise black.
        CardItem cardItem = FbApplication.getDataController().findCard(card.getId(), card.getRating(), model.getRating());
        if (cardItem != null && cardItem.getPlayerData() != null) {
            textRating.setTextColor(TextUtils2.getRatingColor(cardItem.getPlayerData().getRating()));
        } else {
            textRating.setTextColor(FbApplication.getDataController().getColor(R.color.black));
        }
        textRating.setText(TextUtils2.toText(card.getRating()));
        // Locale.US grouping shows a price of 15000 as "15,000" on any device locale.
        textPrice.setText(NumberFormat.getNumberInstance(Locale.US).format(card.getPrice()));
        textItemScore.setText(NumberFormat.getNumberInstance(Locale.US).format(card.getScore()));

        // The image URL is requested for a width of 100 dp.
        TextUtils2.loadImage(card.getImages().getUrl(TextUtils2.dp(100)), imageCard);
        if (imageItemScore.getDrawable() == null) {
            imageItemScore.setImageBitmap(FbApplication.getDataController().getBitmap("item_score_icon"));
        }
        updateCompletedState(model);
        // The listener is replaced on every bind so that a reused holder toggles its current
        // model, not one from an earlier position.
        imageCompleted.setOnClickListener(view -> onCompletedClicked(model, view));
    }

    private void onCompletedClicked(SbcSolverItem model, View view) {
        // The flag is kept on the model itself, so the completed state survives rebinding; the
        // listener, when set, is told after the redraw.
        model.setCompleted(!model.isCompleted());
        updateCompletedState(model);
        if (model.getListener() != null) {
            model.getListener().onUpdated();
        }
    }

    private void updateCompletedState(SbcSolverItem model) {
        // Both branches set the icon and the background, overwriting whatever a reused holder
        // showed before.
        if (model.isCompleted()) {
            imageCompleted.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_completed_active));
            layoutMain.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_sbc_streamlined_solver_item_completed));
        } else {
            imageCompleted.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_completed_not_active));
            layoutMain.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_sbc_streamlined_solver_item_not_completed));
        }
    }

}
