/*
 * Shows one set as a row in a filter list: its icon, its name and a divider. The row passes its
 * item to the click listener when tapped. bind returns early when the item holds no set, and
 * otherwise loads the icon from a full or template-built address. Text and divider colours come
 * from a dark or light palette chosen on every bind by two app-wide flags.
 */
package com.renvevan.mvp.sbc_community;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.RenvevanUrls;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PreferencesManager;
import app.core.SetFilterItem;
import app.core.SetItem;
import app.core.ViewUtils3;

public class SetFilterViewHolder extends BaseViewHolder<SetFilterItem> {

    @Bind(R.id.layout_main)
    RelativeLayout rootLayout;

    @Bind(R.id.image_icon)
    ImageView iconImageView;

    @Bind(R.id.text_name)
    TextView nameTextView;

    @Bind(R.id.divider)
    View divider;

    public SetFilterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final SetFilterItem item, int position, final ItemClickListener listener) {
        final SetItem setItem = item.getSetItem();
        // An item without a set leaves the row as the last bind left it, including its old click
        // handler.
        if (setItem == null) return;

        // A null image value reaches loadImage as a null URL.
        ViewUtils3.loadImage(formatIconUrl(setItem.getImageUrl()), iconImageView);
        nameTextView.setText(setItem.getName());

        // The handler captures this bind's item and listener. A null listener makes the tap do
        // nothing.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ItemClickListener clickListener = listener;
                if (clickListener != null) {
                    clickListener.onItemClick(item);
                }
            }
        });
        // Colours are set again on each bind, so a change in the theme flags shows the next time a
        // row is bound.
        updateTextColors();
    }

    /**
     * Values starting with "http" are already full addresses and are returned as they are, which
     * also covers "https". Any other value is placed into the set image template, and null stays
     * null.
     */
    private String formatIconUrl(String imageUrl) {
        if (imageUrl == null) return null;
        if (imageUrl.startsWith("http")) return imageUrl;

        return String.format(RenvevanUrls.sbcSetImageTemplateUrl(), imageUrl);
    }

    private void updateTextColors() {
        // The dark palette is used when either flag is on, and the light one only when both are
        // off.
        if (FbApplication.getInstance().isSpecialScreen() || PreferencesManager.isDefaultEnabled()) {
            nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_dark));
            divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_dark));
        } else {
            nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_light));
            divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_light));
        }
    }
}
