/*
 * Shows one saved card-creator entry in a grid cell. When the item has no entry, bind hides the
 * card and the delete icon. Otherwise it shows them, copies the entry's saved customisation onto
 * the pitch card view in bindCard, and wires taps on the card and on the delete icon. Those taps
 * go to a CardCreatorClickListener kept in a field, which bind sets only when it is given a
 * listener of that type. bindCard applies titles, colours, hide flags and image placement, then
 * loads the saved image, and finally renders the player's stats last.
 */
package com.renvevan.mvp.card_creator.history;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.CardCreatorClickListener;
import app.core.CardCreatorEntry;
import app.core.CardCreatorItem;
import app.core.ItemClickListener;
import app.core.NotificationHelper;
import app.core.PlayerInformationData;
import app.core.PlayerStatsUtil;
import app.core.ViewUtils3;

public class CardCreatorDataItemViewHolder extends BaseViewHolder<CardCreatorItem> {

    /**
     * Null until bind receives a CardCreatorClickListener, and the two click handlers check it
     * before forwarding.
     */
    private CardCreatorClickListener listener;

    @Bind(R.id.player_card)
    GenerationsPitchCardView playerCard;
    @Bind(R.id.image_delete)
    ImageView imageDelete;

    public CardCreatorDataItemViewHolder(View itemView) {
        super(itemView);
        // Fills playerCard and imageDelete from itemView, so both are non-null before any bind
        // call.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Expects a non-null entry, since bind returns early otherwise, and a non-null player, since
     * its year is read on the next line.
     */
    private void bindCard(CardCreatorEntry entry) {
        SearchPlayer player = entry.getPlayer();
        String year = player.getYear();
        // A non-null custom year replaces the player's year even when it is not a valid year; in
        // that case the extra info is hidden.
        String yearToUse = (player.getCustomYear() != null) ? player.getCustomYear() : year;
        // The extra info is shown only if four things hold: the year is valid, the player has
        // foot, weak foot or skills, ratings are not all hidden, and at least one of strong foot,
        // weak foot or skills is not hidden. Example: hideAllRating false, hideStrongFoot true,
        // hideWeakFoot true, hideSkills false gives true. With all three hidden it gives false.
        if (!ViewUtils3.isValidYear(yearToUse) || !hasPlayerDetails(player)) {
            playerCard.setShowAdditionalInfo(false);
        } else if (!entry.getHideAllRating() && (!entry.getHideStrongFoot() || !entry.getHideWeakFoot() || !entry.getHideSkills())) {
            playerCard.setShowAdditionalInfo(true);
        } else {
            playerCard.setShowAdditionalInfo(false);
        }
        playerCard.setCustomPacTitle(entry.getPacTitle());
        playerCard.setCustomShoTitle(entry.getShoTitle());
        playerCard.setCustomPasTitle(entry.getPasTitle());
        playerCard.setCustomDriTitle(entry.getDriTitle());
        playerCard.setCustomDefTitle(entry.getDefTitle());
        playerCard.setCustomPhyTitle(entry.getPhyTitle());

        // With a filter icon, contrast goes to 1.4 and brightness to 0. Without one, contrast and
        // brightness are left as the view already had them.
        if (entry.hasFilterIcon()) {
            playerCard.setContrast(1.4f);
            playerCard.setBrightness(0f);
            playerCard.setHasFilterIcon(entry.hasFilterIcon());
        }
        else{
            playerCard.setHasFilterIcon(false);
        }
        playerCard.updatePhotoFilterPaint();
        playerCard.setCustomTextColor(ViewUtils3.parseColor(entry.getTextColor()));
        playerCard.setCustomBackgroundColor(ViewUtils3.parseColor(entry.getBackgroundColor()));
        playerCard.setCustomBoarderColor(ViewUtils3.parseColor(entry.getBorderColor()));
        // These saved placement values are undone below only when an image key exists but no
        // bitmap was loaded.
        playerCard.setCurrentPlayerImageXShift(entry.getImageXShift());
        playerCard.setCurrentPlayerImageYShift(entry.getImageYShift());
        playerCard.setCurrentPlayerImageScale(entry.getImageScale());
        playerCard.setHideClub(entry.getHideClub());
        playerCard.setHideLeague(entry.getHideLeague());
        playerCard.setHideNation(entry.getHideNation());
        playerCard.setHideAllCLN(entry.getHideAllCLN());
        playerCard.setHideStrongFoot(entry.getHideStrongFoot());
        playerCard.setHideWeakFoot(entry.getHideWeakFoot());
        playerCard.setHideSkills(entry.getHideSkills());
        playerCard.setHideAllRating(entry.getHideAllRating());

        // With no image key the card still gets this result, and the saved placement above stays
        // in effect.
        Bitmap map = NotificationHelper.loadImage(FbApplication.getAppContext(), "card_creator", entry.getImageKey());
        playerCard.setCustomPlayerImage(map);
        // The saved image could not be loaded, so its placement is reset
        if ((entry.getImageKey() != null) && (map == null)) {
            playerCard.setCurrentPlayerImageXShift(0f);
            playerCard.setCurrentPlayerImageYShift(0f);
            playerCard.setCurrentPlayerImageScale(1f);
        }

        // The same player record feeds both the info binding and the full render, which runs after
        // every setting above has been applied.
        PlayerInformationData playerInformationData = PlayerStatsUtil.buildPlayerRecord(entry.getPlayer());
        ViewUtils3.bindPlayerInfo(playerCard, playerInformationData);
        ViewUtils3.renderPlayerCard(playerCard, playerInformationData, null,
                entry.getStyleData(), 33, 3, false, false, false, true, false, 975, false);
    }

    /**
     * Returns false for a null player and also when foot, weak foot and skills are all null.
     */
    private boolean hasPlayerDetails(SearchPlayer player) {
        if (player == null) {
            return false;
        }
        return (player.getPlayerFoot() != null) || (player.getWeakFoot() != null) || (player.getSkills() != null);
    }

    @Override
    public void bind(CardCreatorItem item, int position, ItemClickListener listener) {
        CardCreatorEntry entry = item.getEntry();
        // With no entry, the card and delete icon are hidden and their taps are cleared.
        if (entry == null) {
            // INVISIBLE hides the views but keeps their space in the layout.
            playerCard.setVisibility(View.INVISIBLE);
            imageDelete.setVisibility(View.INVISIBLE);
            playerCard.setOnClickListener(null);
            imageDelete.setOnClickListener(null);
            return;
        }
        playerCard.setVisibility(View.VISIBLE);
        imageDelete.setVisibility(View.VISIBLE);
        // The delete bitmap is loaded only while the icon has no drawable, so a holder bound again
        // keeps the one it already has.
        if (imageDelete.getDrawable() == null) {
            imageDelete.setImageBitmap(FbApplication.getInstance().getBitmap("card_creator_delete"));
        }
        // A listener of any other type leaves the field unchanged, so a listener from an earlier
        // bind can remain in place.
        if (listener instanceof CardCreatorClickListener) {
            this.listener = (CardCreatorClickListener) listener;
        }
        bindCard(entry);
        // Both lambdas capture this item and replace any listeners left from an earlier bind of
        // this holder.
        playerCard.setOnClickListener(view -> onCardClick(item, view));
        imageDelete.setOnClickListener(view -> onDeleteClick(item, view));
    }

    private void onCardClick(CardCreatorItem item, View view) {
        if (listener != null) {
            listener.onItemSelected(item);
        }
    }

    private void onDeleteClick(CardCreatorItem item, View view) {
        if (listener != null) {
            listener.onItemDeleted(item);
        }
    }
}
