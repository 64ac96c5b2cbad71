/*
 * One row in the version list. bind takes the PlayerItem inside a VersionListItem and fills the
 * name, the icon and a click handler that reports the item to the listener. updateColors then
 * picks text colour, weight and divider colour from the theme and the selection state. A selected
 * row is always bold in the popup_ok colour; only unselected text and the divider differ between
 * dark and light. An image value starting with "http" is loaded as is. Any other value is used as
 * a key to refresh a card item and resolve a URL through the data controller.
 */
package com.renvevan.mvp.cheapest_by_rating.dialogs.version;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.CardItem;
import app.core.ItemClickListener;
import app.core.PlayerItem;
import x.ThemeUtils;
import app.core.VersionListItem;
import core.ViewUtils;

public class FilterVersionItemViewHolder extends BaseViewHolder<VersionListItem> {

    @Bind(R.id.item_filter_card_version_layout)
    RelativeLayout rootLayout;

    @Bind(R.id.item_filter_card_version_photo)
    ImageView iconImageView;

    @Bind(R.id.item_filter_card_version_name)
    TextView nameTextView;

    @Bind(R.id.divider)
    View divider;

    /**
     * Holders are reused for other items, so this is reset on every bind, including the no-version
     * branch. That keeps a recycled row from keeping an earlier highlight.
     */
    private boolean selected = false;

    public FilterVersionItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Reads selected, so it must run after bind has set that field. The dark branch applies when
     * the special screen or the dark theme is active.
     */
    private void updateColors() {
        if (FbApplication.getInstance().isSpecialScreen() || ThemeUtils.isDarkTheme()) {
            if (selected) {
                nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_ok));
                nameTextView.setTypeface(null, Typeface.BOLD);
            } else {
                nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_dark));
                nameTextView.setTypeface(null, Typeface.NORMAL);
            }

            divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_dark));

        } else {
            if (selected) {
                nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_ok));
                nameTextView.setTypeface(null, Typeface.BOLD);
            } else {
                nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_light));
                nameTextView.setTypeface(null, Typeface.NORMAL);
            }

            divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_light));
        }
        // Visibility is set both ways on every call, so a recycled row never carries a stale
        // divider state.
        if (FbApplication.getInstance().getCurrentScreen() == 625) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bind(VersionListItem item, int position, ItemClickListener listener) {
        VersionListItem version = item;
        PlayerItem pi = version.getVersion();
        // An item with no version gets a blank, unselected row with no text, click handler or image.
        if (pi == null) {
            selected = false;
            nameTextView.setText(null);
            iconImageView.setImageDrawable(null);
            rootLayout.setOnClickListener(null);
            updateColors();
            return;
        }

        // Set before updateColors below reads it.
        selected = version.isSelected();
        nameTextView.setText(pi.getName());
        // The handler captures this bind's item and listener. Rebinding the holder replaces it, so
        // a click always reports the row's current item.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(version);
            }
        });
        updateColors();
        // A null image fails the first check and takes the else branch. In that case getCardItem
        // and getImageUrl receive null.
        if (pi.getImage() != null && pi.getImage().startsWith("http")) {
            ViewUtils.loadImage(pi.getImage(), iconImageView);
        } else {
            // A non-http value is treated as a key. If a matching card item has data, that data is
            // refreshed before the image URL is resolved and loaded.
            CardItem itm = FbApplication.getDataController().getCardItem(pi.getImage());
            if (itm != null && itm.getData() != null) {
                itm.getData().refresh();
            }
            ViewUtils.loadImage(FbApplication.getDataController().getImageUrl(pi.getImage()), iconImageView);
        }

    }

}
