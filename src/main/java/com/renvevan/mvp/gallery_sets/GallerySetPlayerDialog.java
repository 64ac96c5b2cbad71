/*
 * Shows a single gallery set item as a large player card under a title built from its rating and
 * common name, with first-owner and remove buttons. The caller supplies both button actions as
 * Runnables, and firstOwner decides the first-owner button's label and the ownership drawn on the
 * card. Every field is final and set in the constructor, so the dialog's content is fixed once it
 * is built. Each button runs its action and then calls hideLoading.
 */
package com.renvevan.mvp.gallery_sets;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import app.core.CardExtras;
import app.core.CardSize;
import app.core.DialogContext;
import app.core.GallerySetItem;
import app.core.PlayerCard;
import app.core.PlayerCardHelper;
import app.core.PlayerCardView;
import app.core.PricePlatform;
import core.ViewUtils;

public class GallerySetPlayerDialog extends FilterDialog {
    private final GallerySetItem player;
    private final CardExtras priceProvider;
    private final PricePlatform pricePlatform;
    private final boolean firstOwner;
    private final Runnable onFirstOwnerAction;
    private final Runnable onRemoveAction;
    @Bind(R.id.layout_card)
    ViewGroup layoutCard;
    @Bind(R.id.text_first_owner)
    TextView textFirstOwner;

    public GallerySetPlayerDialog(DialogContext context, GallerySetItem player, CardExtras priceProvider, PricePlatform pricePlatform, boolean firstOwner, Runnable onFirstOwnerAction, Runnable onRemoveAction) {
        super(context);
        this.player = player;
        this.priceProvider = priceProvider;
        this.pricePlatform = pricePlatform;
        this.firstOwner = firstOwner;
        this.onFirstOwnerAction = onFirstOwnerAction;
        this.onRemoveAction = onRemoveAction;
    }

    @OnClick(R.id.text_first_owner)
    void onFirstOwnerPressed() {
        // The caller's action runs before hideLoading.
        onFirstOwnerAction.run();
        hideLoading();
    }

    @OnClick(R.id.text_remove)
    void onRemovePressed() {
        onRemoveAction.run();
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gallery_set_player);
        ButterKnife.bind(this, this);

        PlayerCard card = player.getCard();
        // textTitle is inherited from FilterDialog and is bound by the ButterKnife.bind call
        // above, so it must not be used before that call.
        textTitle.setText(getContext().getString(R.string.gallery_sets_player_title,
                card.getRating(),
                card.getCommonName()));
        // The label offers the opposite of the current state: remove when firstOwner is true, set
        // when it is false.
        textFirstOwner.setText(firstOwner
                ? R.string.gallery_sets_remove_first_owner
                : R.string.gallery_sets_set_first_owner);

        // The same value is passed to PlayerCardView and used below as the container width in dp,
        // with CardSize.LARGE deriving the matching height from it.
        float density = 168f;
        PlayerCardView cardView = new PlayerCardView(getContext(), CardSize.LARGE, density);
        cardView.setShowItemScore(true);
        cardView.setPricePlatform(pricePlatform);
        cardView.updateCard(card, priceProvider);
        cardView.setOwnership(PlayerCardHelper.getOwnership(player, firstOwner));
        // The container gets dpToPx of the width value and of the height that CardSize.LARGE
        // computes for it, so the card keeps the proportions of its size class.
        layoutCard.addView(cardView, new ViewGroup.LayoutParams(
                ViewUtils.dpToPx(density),
                ViewUtils.dpToPx(CardSize.LARGE.heightDp(density))));

        setupListeners();
    }

}
