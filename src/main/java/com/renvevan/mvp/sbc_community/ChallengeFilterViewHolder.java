/*
 * Fills one recycled list row from a ChallengeFilterEntry. It loads an icon from a URL built from
 * the entry's data, sets the name, and makes a row click report the entry to the given listener.
 * Text and divider colours are picked from two app-wide flags. The constructor must bind the view
 * fields before bind runs.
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

import app.core.BaseViewHolder;
import common.ChallengeFilterData;
import common.ChallengeFilterEntry;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.PreferencesManager;
import common.AppUtils;

public class ChallengeFilterViewHolder extends BaseViewHolder<ChallengeFilterEntry> {
    @Bind(R.id.layout_main)
    RelativeLayout rootLayout;
    @Bind(R.id.image_icon)
    ImageView iconImageView;
    @Bind(R.id.text_name)
    TextView nameTextView;
    @Bind(R.id.divider)
    View divider;

    public ChallengeFilterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final ChallengeFilterEntry item, int position, final ItemClickListener listener) {
        ChallengeFilterData data = item.getData();
        // Entries without data clear the icon, name and click listener a recycled row may still hold.
        if (data == null) {
            iconImageView.setImageDrawable(null);
            nameTextView.setText(null);
            rootLayout.setOnClickListener(null);
            return;
        }
        // A null icon URL stays null and is passed to AppUtils.loadImage as is.
        String imageUrl = buildImageUrl(data.getIconUrl());
        AppUtils.loadImage(imageUrl, iconImageView);
        nameTextView.setText(data.getName());
        // The listener is checked at click time, so a null listener turns clicks into no-ops.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
        // Colours are set again on every bind, since a recycled row keeps whatever colours were
        // last applied to it.
        applyThemeColors();
    }

    /**
     * Full http or https addresses pass through unchanged. Any other value, such as a bare file
     * name, is inserted into the template through String.format.
     */
    private String buildImageUrl(String iconUrl) {
        if (iconUrl == null) {
            return null;
        }
        if (iconUrl.startsWith("http")) {
            return iconUrl;
        }
        return String.format(RenvevanUrls.sbcChallengeImageTemplateUrl(), iconUrl);
    }

    private void applyThemeColors() {
        // If either flag is true, the dark colour pair is used for both the name and the divider.
        // Otherwise the light pair is used.
        boolean isDarkMode = FbApplication.getInstance().isSpecialScreen() || PreferencesManager.isDefaultEnabled();
        if (isDarkMode) {
            nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_dark));
            divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_dark));
        } else {
            nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_light));
            divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_light));
        }
    }
}
