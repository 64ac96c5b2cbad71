/*
 * Renders an EvolutionUpgradeItem as a full row with two player cards, DNA images, a name,
 * optional "more" and path lines, a new badge, expiry and unlock texts, and a coin and points
 * price. Static images are loaded only when their ImageView has no drawable, so each holder loads
 * them once. Every optional part sets visibility in both branches, so a reused row carries nothing
 * over. Before binding a card, bind writes the item's year into that card's SearchPlayer, and a
 * tap on the row hands the whole item to the listener.
 */
package com.renvevan.mvp.evolution_hub.tabs.my_evo.upgrades;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.EvolutionUpgradeItem;
import app.core.ItemClickListener;
import app.core.UpgradePrice;
import app.core.ViewUtils3;

public class MyEvolutionUpgradeFullViewHolder extends BaseViewHolder<EvolutionUpgradeItem> {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.image_bg) ImageView imageBg;
    @Bind(R.id.card_left) GenerationsPitchCardView cardLeft;
    @Bind(R.id.card_right) GenerationsPitchCardView cardRight;
    @Bind(R.id.image_dna_left) ImageView imageDnaLeft;
    @Bind(R.id.image_dna_right) ImageView imageDnaRight;
    @Bind(R.id.text_name) TextView textName;
    @Bind(R.id.text_more) TextView textMore;
    @Bind(R.id.divider_more) View dividerMore;
    @Bind(R.id.text_path) TextView textPath;
    @Bind(R.id.image_new_badge) ImageView imageNewBadge;
    @Bind(R.id.text_unlock_within) TextView textUnlockWithin;
    @Bind(R.id.text_expires) TextView textExpires;
    @Bind(R.id.text_price) TextView textPrice;
    @Bind(R.id.text_points) TextView textPoints;
    @Bind(R.id.image_price) ImageView imagePrice;
    @Bind(R.id.image_points) ImageView imagePoints;

    public MyEvolutionUpgradeFullViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(EvolutionUpgradeItem item, int position, ItemClickListener itemClickListener) {
        // An item without an upgrade hides the row content and clears the click listener, so a
        // recycled view shows nothing from the previous bind.
        if (item.getUpgrade() == null) {
            layoutMain.setVisibility(View.GONE);
            layoutMain.setOnClickListener(null);
            return;
        }
        // Restores visibility that an earlier bind of a null-upgrade item may have set to GONE on
        // this same holder.
        layoutMain.setVisibility(View.VISIBLE);

        if (imageDnaLeft.getDrawable() == null) {
            imageDnaLeft.setImageBitmap(FbApplication.getDataController().getBitmap("dna_left_new"));
        }
        if (imageDnaRight.getDrawable() == null) {
            imageDnaRight.setImageBitmap(FbApplication.getDataController().getBitmap("dna_right_new"));
        }
        if (imageNewBadge.getDrawable() == null) {
            imageNewBadge.setImageBitmap(FbApplication.getDataController().getIconBitmap("new_badge"));
        }

        if (item.getUpgrade().getLeftCard() != null) {
            SearchPlayer player = item.getUpgrade().getLeftCard().getPlayer();
            // This changes the SearchPlayer object held by the upgrade, so the item's year stays
            // on that player after the row is bound.
            player.setYear(item.getYear());

            // The flag and the additional info are set on every bind before bindCard, because a
            // reused holder may have been bound to a different player.
            cardLeft.setShowAdditionalInfo(true);
            ViewUtils3.bindCardAdditionalInfo(cardLeft, player);
            ViewUtils3.bindCard(cardLeft, player, true, false);
            cardLeft.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE keeps the empty card's slot, so the other card stays in its place.
            cardLeft.setVisibility(View.INVISIBLE);
        }

        if (item.getUpgrade().getRightCard() != null) {
            SearchPlayer player = item.getUpgrade().getRightCard().getPlayer();
            player.setYear(item.getYear());

            cardRight.setShowAdditionalInfo(true);
            ViewUtils3.bindCardAdditionalInfo(cardRight, player);
            ViewUtils3.bindCard(cardRight, player, true, false);
            cardRight.setVisibility(View.VISIBLE);
        }
        else {
            cardRight.setVisibility(View.INVISIBLE);
        }

        if (imageBg.getDrawable() == null) {
            imageBg.setImageBitmap(FbApplication.getDataController().getIconBitmap("my_upgrade_bg"));
        }

        textName.setText(item.getUpgrade().getName());

        // The "more" line and its divider are shown or hidden together; GONE collapses both when
        // the text has zero length.
        if (ViewUtils3.getSafeLength(item.getUpgrade().getMore()) > 0) {
            textMore.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.evolution_hub_my_upgrade_more), item.getUpgrade().getMore()));
            textMore.setVisibility(View.VISIBLE);
            dividerMore.setVisibility(View.VISIBLE);
        }
        else {
            textMore.setVisibility(View.GONE);
            dividerMore.setVisibility(View.GONE);
        }

        if (ViewUtils3.getSafeLength(item.getUpgrade().getPath()) > 0) {
            textPath.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.evolution_hub_my_upgrade_path), item.getUpgrade().getPath()));
            textPath.setVisibility(View.VISIBLE);
        }
        else {
            textPath.setVisibility(View.GONE);
        }

        // INVISIBLE hides the badge but keeps its space, so the layout stays the same for new and
        // old upgrades.
        if (item.getUpgrade().isNew()) {
            imageNewBadge.setVisibility(View.VISIBLE);
        }
        else {
            imageNewBadge.setVisibility(View.INVISIBLE);
        }

        textExpires.setText(item.getUpgrade().getExpires());

        if (item.getUpgrade().getUnlockWithin() != null) {
            textUnlockWithin.setText(item.getUpgrade().getUnlockWithin());
        }
        else {
            // Sets an empty string so that text from a previous item does not stay on screen when
            // this item has none.
            textUnlockWithin.setText("");
        }

        UpgradePrice price = item.getUpgrade().getPrice();
        // Only a null price, null coins or the exact string "0" counts as free; "00" or "0.0" fall
        // to the else branch and are shown as given.
        if (price == null || price.getCoins() == null || price.getCoins().equals("0")) {
            textPrice.setText(FbApplication.getDataController().getString(R.string.evolutions_price_free));
            imagePrice.setVisibility(View.INVISIBLE);
            imagePoints.setVisibility(View.GONE);
        }
        else {
            textPrice.setText(price.getCoins());
            imagePrice.setVisibility(View.VISIBLE);
        }

        // This block runs after the coins block, so its choice for imagePoints wins; for example,
        // coins "0" with points "50" shows the free label, then shows "50" with the points icon.
        if (price == null || price.getPoints() == null || price.getPoints().equals("0")) {
            textPoints.setVisibility(View.GONE);
            imagePoints.setVisibility(View.GONE);
        }
        else {
            textPoints.setText(price.getPoints());
            textPoints.setVisibility(View.VISIBLE);
            imagePoints.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on each bind and passes the whole item, not a player; a null
        // listener makes the tap do nothing.
        layoutMain.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
    }
}
