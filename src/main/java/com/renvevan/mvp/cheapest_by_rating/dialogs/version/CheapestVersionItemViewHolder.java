/*
 * Fills one row of the version list. bind reads the item's version, sets the name, shows either a
 * cached bitmap or a URL-loaded image as the icon, and wires the row click back to the listener
 * with this item. The selection flag is kept in a field because updateColors reads it to pick text
 * color, weight and divider color under the dark mode preference or night mode, and both paths
 * through bind end in updateColors.
 */
package com.renvevan.mvp.cheapest_by_rating.dialogs.version;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import app.core.BaseViewHolder;
import com.renvevan.gateway.response.FilterCardVersionModel;
import app.core.CardItem;
import app.core.ItemClickListener;
import com.renvevan.model.items.CheapestVersionItem;
import x.ThemeUtils;
import com.renvevan.utils.ImageUtils;
import com.renvevan.R;

public class CheapestVersionItemViewHolder extends BaseViewHolder<CheapestVersionItem> {

    @Bind(R.id.layout_root)
    RelativeLayout rootLayout;

    @Bind(R.id.icon)
    ImageView iconImageView;

    @Bind(R.id.name)
    TextView nameTextView;

    @Bind(R.id.divider)
    View divider;

    private boolean selected = false;

    public CheapestVersionItemViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    @Override
    public void bind(CheapestVersionItem cheapestVersionItem, int position, ItemClickListener context) {
        FilterCardVersionModel card = cheapestVersionItem.getVersion();
        selected = cheapestVersionItem.isSelected();
        // When the version is null the row is cleared, so a recycled holder shows nothing of the
        // previous row's name, icon or listener.
        if (card == null) {
            nameTextView.setText(null);
            iconImageView.setImageDrawable(null);
            rootLayout.setOnClickListener(null);
            updateColors();
            return;
        }
        // The style lookup may return null, and fallbackColors is then false, so only a present
        // style with image mode 1 forces the URL load.
        CardItem cardStyle = FbApplication.getDataController().getCardItem(card.getId());
        boolean fallbackColors = cardStyle != null && cardStyle.getColors() != null && cardStyle.getColors().getImageMode() == 1;

        nameTextView.setText(card.getName());
        Bitmap bitmap = FbApplication.getInstance().getVersionIcon(card.getId());
        // Example: a cached bitmap exists but the style's image mode is 1, so the icon is still
        // loaded from the card image URL; with no cached bitmap the URL is used whatever the mode.
        if (bitmap == null || fallbackColors) {
            ImageUtils.loadImage(FbApplication.getInstance().getCardImageUrl(card.getId()), iconImageView);
        } else {
            iconImageView.setImageBitmap(bitmap);
        }

        // The listener captures this row's item, so rebinding a recycled holder replaces it with
        // the new row's item.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.onItemClick(cheapestVersionItem);
            }
        });
        updateColors();
    }
    
    /**
     * Each branch sets the typeface explicitly, since a recycled holder may still be bold from a
     * selected row. The selected text color is the same value in both theme branches; only the
     * unselected text and divider colors differ.
     */
    private void updateColors() {
        if (FbApplication.getPrefs().isDarkMode() || ThemeUtils.isNightMode()) {
            if (selected) {
                nameTextView.setTextColor(FbApplication.getInstance().getColorCompat(2131100191));
                nameTextView.setTypeface(null, Typeface.BOLD);
            } else {
                nameTextView.setTextColor(FbApplication.getInstance().getColorCompat(2131100193));
                nameTextView.setTypeface(null, Typeface.NORMAL);
            }
            divider.setBackgroundColor(FbApplication.getInstance().getColorCompat(2131100183));
        } else {
            if (selected) {
                nameTextView.setTextColor(FbApplication.getInstance().getColorCompat(2131100191));
                nameTextView.setTypeface(null, Typeface.BOLD);
            } else {
                nameTextView.setTextColor(FbApplication.getInstance().getColorCompat(2131100194));
                nameTextView.setTypeface(null, Typeface.NORMAL);
            }
            divider.setBackgroundColor(FbApplication.getInstance().getColorCompat(2131100185));
        }

        // The divider is hidden only while the stored current screen equals 625, and shown again
        // otherwise, so a reused holder does not keep an old visibility.
        if (FbApplication.getPrefs().getCurrentScreen() == 625) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }
}
