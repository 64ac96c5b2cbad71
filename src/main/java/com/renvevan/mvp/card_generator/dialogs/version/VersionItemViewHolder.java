/*
 * Fills one row of the version list from a CheapestVersionItem: its name, an image loaded from a
 * URL built from the version id, and a click that hands the version model to the adapter's
 * listener. Views are bound once in the constructor and then reused for whatever item the recycler
 * passes next. Theme colours are applied again on each bind, using the same dark-mode flags as the
 * dialog, so a reused row picks up the current theme.
 */
package com.renvevan.mvp.card_generator.dialogs.version;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import com.renvevan.gateway.response.FilterCardVersionModel;
import app.core.CardItem;
import com.renvevan.model.items.CheapestVersionItem;
import shared.AppSettings;
import com.renvevan.utils.ImageUtils;

public class VersionItemViewHolder extends BaseViewHolder<CheapestVersionItem> {
    @Bind(R.id.item_filter_card_version_layout) RelativeLayout rootLayout;
    @Bind(R.id.item_filter_card_version_photo) ImageView iconImageView;
    @Bind(R.id.item_filter_card_version_name) TextView nameTextView;
    @Bind(R.id.divider) View divider;

    public VersionItemViewHolder(View itemView) {
        super(itemView);
        // Binding once here is enough because a holder keeps the same item view across rebinds.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(CheapestVersionItem item, int position, ItemClickListener listener) {
        FilterCardVersionModel model = item.getVersion();
        // A row without a model is cleared of whatever the recycled view last showed, click
        // listener included.
        if (model == null) {
            nameTextView.setText(null);
            iconImageView.setImageDrawable(null);
            rootLayout.setOnClickListener(null);
            return;
        }

        CardItem info = FbApplication.getDataController().getCardItem(model.getId());
        if (info != null && info.getDetails() != null) info.getDetails().getValue();
        nameTextView.setText(model.getName());
        // The image URL comes from the version id rather than from a field of the model, so rows
        // with the same id show the same picture.
        ImageUtils.loadImage(FbApplication.getAppResources().getCardVersionImageUrl(model.getId()), iconImageView);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured model is the one bound now. A later rebind replaces the whole
                // listener, so a click reports the row's current model.
                listener.onItemClick(model);
            }
        });
        // Runs only on the filled path, so a row cleared above keeps the colours from its last
        // bind.
        applyTheme();
    }

    private void applyTheme() {
        boolean isDarkTheme = FbApplication.getAppConfig().isDarkMode() || AppSettings.isDarkTheme();

        if (isDarkTheme) {
            nameTextView.setTextColor(FbApplication.getAppResources().getColorById(R.color.popup_text_primary_dark));
            divider.setBackgroundColor(FbApplication.getAppResources().getColorById(R.color.popup_lines_dark));
        } else {
            nameTextView.setTextColor(FbApplication.getAppResources().getColorById(R.color.popup_text_primary_light));
            divider.setBackgroundColor(FbApplication.getAppResources().getColorById(R.color.popup_lines_light));
        }
    }
}
