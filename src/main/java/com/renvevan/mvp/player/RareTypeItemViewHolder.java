/*
 * Binds a version row to its views. A selected row shows only the evolution marker, chosen by its
 * highlight flag, and no text. An unselected row shows the player rating and a small card image
 * for its rarity and year, placed in either the evolution slot or the plain rare type slot.
 * loadRareTypeImage resolves the card item and falls back to the placeholder bitmap when the image
 * is missing, fails to load or leaves the view empty, then tints the text with the rarity colour.
 */
package com.renvevan.mvp.player;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.CardItem;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.ViewUtils3;

public class RareTypeItemViewHolder extends BaseViewHolder<RareTypeItem> {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.rareTypeTextView)
    TextView textView;
    @Bind(R.id.image_evolution)
    ImageView imageEvolution;
    @Bind(R.id.image_rare_type)
    ImageView imageRareType;
    @Bind(R.id.image_evolution_rare_type)
    ImageView imageEvolutionRareType;
    @Bind(R.id.view_selected)
    View viewSelected;

    public RareTypeItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * The card item is looked up by rare type, rating and year. When none is found the method
     * returns early, so neither the image nor the text colour changes.
     */
    private void loadRareTypeImage(ImageView imageView, Integer rating, Integer rareType, String year) {
        CardItem cardItem = FbApplication.getDataController().getCardItem(rareType, rating, year);
        if (cardItem == null) {
            return;
        }
        if (cardItem.isImageMissing()) {
            imageView.setImageBitmap(FbApplication.getDataController().getPlaceholderBitmap());
        } else {
            String url = RenvevanUrls.tinyCardImageUrl(year, cardItem.getImageVersion());
            ViewUtils3.loadImage(url, imageView, new ViewUtils3.ImageLoadCallback() {
                @Override
                public void onImageError() {
                    imageView.setImageBitmap(FbApplication.getDataController().getPlaceholderBitmap());
                }

                @Override
                public void onImageLoaded(Bitmap loadedImage) {
                    // A successful load that still leaves the view without a drawable falls back
                    // to the placeholder.
                    if (imageView.getDrawable() == null) {
                        imageView.setImageBitmap(FbApplication.getDataController().getPlaceholderBitmap());
                    }
                }
            });
        }
        textView.setTextColor(ViewUtils3.getRarityColor(cardItem.getRareTypeInfo().getColor()));
    }

    @Override
    public void bind(RareTypeItem item, int position, ItemClickListener listener) {
        // Without a player nothing is bound, not even the click listener.
        if (item.getPlayer() == null) {
            return;
        }
        if (item.isSelected()) {
            if (item.isHighlighted()) {
                ViewUtils3.setNamedImage(imageEvolution, "evo_raretype_selected");
            } else {
                ViewUtils3.setNamedImage(imageEvolution, "evo_raretype_not_selected");
            }
            imageEvolution.setVisibility(View.VISIBLE);
            imageRareType.setVisibility(View.GONE);
            imageEvolutionRareType.setVisibility(View.GONE);
            textView.setText(null);
        } else {
            imageEvolution.setVisibility(View.GONE);
            textView.setText(item.getPlayer().getPlayerRating());
            if (item.isEvolution()) {
                imageRareType.setVisibility(View.GONE);
                imageEvolutionRareType.setVisibility(View.VISIBLE);
                // Both ids are parsed from the player's strings: the rating id is passed as the
                // rating and the rare type id as the rare type.
                loadRareTypeImage(imageEvolutionRareType, ViewUtils3.parseRareTypeId(item.getPlayer().getPlayerRating()), ViewUtils3.parseRareTypeId(item.getPlayer().getRareType()), item.getPlayer().getYear());
            } else {
                imageRareType.setVisibility(View.VISIBLE);
                imageEvolutionRareType.setVisibility(View.GONE);
                loadRareTypeImage(imageRareType, ViewUtils3.parseRareTypeId(item.getPlayer().getPlayerRating()), ViewUtils3.parseRareTypeId(item.getPlayer().getRareType()), item.getPlayer().getYear());
            }
        }
        // The marker shows only for a highlighted row that is not selected. INVISIBLE keeps the
        // marker's space in the layout.
        if (item.isHighlighted() && !item.isSelected()) {
            viewSelected.setVisibility(View.VISIBLE);
        } else {
            viewSelected.setVisibility(View.INVISIBLE);
        }
        // A fresh listener is set on each bind, so clicks report the item currently bound to this
        // holder.
        layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }
}
