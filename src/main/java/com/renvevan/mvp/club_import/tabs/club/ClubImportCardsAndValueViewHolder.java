/*
 * Shows a club's value summary in one row: a price, an item score with its icon, and five card
 * images, each with a text label. bind passes the item's config to bindClubValue, which fills the
 * texts and then calls bindCards. The view fields these methods write are set by ButterKnife in
 * the constructor. Four card pictures are found through the shared data controller and loaded by
 * URL. The score icon and the fifth card use asset bitmaps instead.
 */
package com.renvevan.mvp.club_import.tabs.club;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import core.ClubImportItem;
import app.core.ConfigResponse;
import app.core.CardItem;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.ItemTextUtils;
import app.core.ViewUtils3;

public class ClubImportCardsAndValueViewHolder extends BaseViewHolder<ClubImportItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_club_price)
    TextView textClubPrice;
    @Bind(R.id.text_club_item_score)
    TextView textClubItemScore;
    @Bind(R.id.image_item_score)
    ImageView imageItemScore;

    @Bind(R.id.image_card_1)
    ImageView imageCard1;
    @Bind(R.id.image_card_2)
    ImageView imageCard2;
    @Bind(R.id.image_card_3)
    ImageView imageCard3;
    @Bind(R.id.image_card_4)
    ImageView imageCard4;
    @Bind(R.id.image_card_5)
    ImageView imageCard5;

    @Bind(R.id.text_card_1)
    TextView textCard1;
    @Bind(R.id.text_card_2)
    TextView textCard2;
    @Bind(R.id.text_card_3)
    TextView textCard3;
    @Bind(R.id.text_card_4)
    TextView textCard4;
    @Bind(R.id.text_card_5)
    TextView textCard5;

    public ClubImportCardsAndValueViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    private void bindClubValue(ConfigResponse config) {
        // A null config leaves the row as it was, including any texts from an earlier item.
        if (config == null) return;
        textClubPrice.setText(ItemTextUtils.getPrice(config.getData()));
        textClubItemScore.setText(ItemTextUtils.getItemScore(config.getData()));
        // The asset is decoded only while the view has no image, so rebinding a recycled row keeps
        // the bitmap already set.
        if (imageItemScore.getDrawable() == null) {
            imageItemScore.setImageBitmap(FbApplication.getDataController().getAssetBitmap("item_score_icon"));
        }
        bindCards(config);
    }

    /**
     * Needs a non-null config, which bindClubValue checks before calling this. The first four
     * cards are looked up by fixed rarity and rating pairs. The fifth uses an asset image that is
     * set only once, like the score icon.
     */
    private void bindCards(ConfigResponse config) {
        loadCardImage(imageCard1, 1, 64);
        loadCardImage(imageCard2, 1, 66);
        loadCardImage(imageCard3, 1, 76);
        loadCardImage(imageCard4, 3, 76);
        if (imageCard5.getDrawable() == null) {
            imageCard5.setImageBitmap(FbApplication.getDataController().getAssetBitmap("club_import_card_holo"));
        }

        textCard1.setText(ItemTextUtils.getLabel(config.getData(), "bronze"));
        textCard2.setText(ItemTextUtils.getLabel(config.getData(), "silver"));
        textCard3.setText(ItemTextUtils.getLabel(config.getData(), "gold"));
        textCard4.setText(ItemTextUtils.getLabel(config.getData(), "special"));
        textCard5.setText(ItemTextUtils.getLabel(config.getData(), "holo"));

    }

    /**
     * Looks up the card for this rarity and rating under the current version and loads its image
     * URL into the view. When no card matches, the view is left unchanged.
     */
    private void loadCardImage(ImageView imageView, int rarityId, int rating) {
        CardItem card = FbApplication.getDataController().findCardItem(rarityId, rating, RenvevanUrls.getVersion());
        if (card != null) {
            ViewUtils3.loadImage(RenvevanUrls.cardImageUrl(RenvevanUrls.getVersion(), card.getImage()), imageView);
        }
    }

    @Override
    public void bind(ClubImportItem obj, int position, ItemClickListener itemClickListener) {
        bindClubValue(obj.getConfig());
    }
}
