/*
 * Fills one RecyclerView row for a CheapestVersionItem with the card version's name and icon, and
 * reports a row tap to the callback with the version model. The icon comes from the application's
 * in-memory bitmap when one exists and the card data does not force a reload. Otherwise it is
 * loaded by URL through ImageLoadUtils.
 */
package com.renvevan.mvp.filter.chooser.cardversions;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.gateway.response.FilterCardVersionModel;
import app.core.CardItem;
import com.renvevan.model.items.CheapestVersionItem;
import app.core.ItemClickListener;
import app.core.BaseViewHolder;
import com.renvevan.utils.ImageLoadUtils;

public class GenericFilterChooserCardVersionsItemViewHolder extends BaseViewHolder<CheapestVersionItem> {

    @Bind(R.id.card_version_icon)
    ImageView iconImageView;
    @Bind(R.id.card_version_name)
    TextView nameTextView;
    @Bind(R.id.layout_root)
    RelativeLayout rootLayout;

    public GenericFilterChooserCardVersionsItemViewHolder(View itemView) {
        super(itemView);
        // Views are bound once per holder, and bind then only updates their contents.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(CheapestVersionItem data, int position, ItemClickListener callback) {
        FilterCardVersionModel model = data.getVersion();
        // Holders are reused, so a row without a model is cleared of the name, icon and click
        // listener of the item it showed before.
        if (model == null) {
            nameTextView.setText(null);
            iconImageView.setImageDrawable(null);
            rootLayout.setOnClickListener(null);
            return;
        }
        // The lookup can return null; forceReload is then false and the cached bitmap is used if
        // present.
        CardItem cardData = FbApplication.getDataController().getCardItem(model.getId());
        // a type of 1 means the cached bitmap must not be used
        boolean forceReload = cardData != null && cardData.getType() == 1;
        nameTextView.setText(model.getName());
        Bitmap image = FbApplication.getInstance().getCardBitmap(model.getId());
        // Bitmap present and type not 1 uses the cache; a missing bitmap or type 1 loads from the
        // card image URL.
        if (image != null && !forceReload) {
            iconImageView.setImageBitmap(image);
        } else {
            ImageLoadUtils.loadImage(FbApplication.getInstance().getCardImageUrl(model.getId()), iconImageView);
        }
        // A new listener is made per bind, capturing this row's model so a reused holder never
        // reports a previous item.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the FilterCardVersionModel, not the CheapestVersionItem
                // wrapping it.
                callback.onItemClick(model);
            }
        });
    }
}
