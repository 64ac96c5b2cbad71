/*
 * Shows one set filter option as a list row with an icon and a name. The constructor binds the
 * row's views once; bind reads the item's SetInfo, builds the icon URL from the set image
 * template, loads it into the icon view, writes the name, sends row taps to the listener with the
 * item and then applies the theme colors.
 */
package com.renvevan.mvp.import_analyser.filter_items;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.PreferencesManager;
import app.core.SetFilterItem;
import app.core.SetInfo;
import app.core.ViewUtils3;

public class ImportAnalyzerSetViewHolder extends BaseViewHolder<SetFilterItem> {

    /**
     * The null check keeps an absent icon as null; passing null to String.format would put the
     * text "null" into the URL instead.
     */
    private String formatIconUrl(String rawUrl) {
        if (rawUrl == null) {
            return null;
        }
        return String.format(RenvevanUrls.sbcSetImageTemplateUrl(), rawUrl);
    }

    @Bind(R.id.layout_main)
    RelativeLayout rootLayout;

    @Bind(R.id.image_icon)
    ImageView iconImageView;

    @Bind(R.id.text_name)
    TextView nameTextView;

    @Bind (R.id.divider)
    View divider;

    /**
     * Views are bound once per holder here; bind only updates their contents when the holder is
     * reused.
     */
    public ImportAnalyzerSetViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Dark colors are chosen when either the app reports a special screen or the default
     * preference is on; text and divider are recolored together.
     */
    private void applyTheme() {
        boolean isNightModeOn = FbApplication.getInstance().isSpecialScreen() || PreferencesManager.isDefaultEnabled();

        if (isNightModeOn) {
            nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_dark));
            divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_dark));
        } else {
            nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_light));
            divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_light));
        }
    }

    @Override
    public void bind(final SetFilterItem item, int position, final ItemClickListener listener) {
        SetInfo info = item.getInfo();
        // An item without info clears the row: no image, name or listener; the theme is not set.
        if (info == null) {
            iconImageView.setImageDrawable(null);
            nameTextView.setText(null);
            rootLayout.setOnClickListener(null);
            return;
        }

        // When the info has no icon, loadImage receives null rather than a built URL.
        ViewUtils3.loadImage(formatIconUrl(info.getIcon()), iconImageView);
        nameTextView.setText(info.getName());
        // A fresh listener on each bind makes a tap report the item now shown, not one from an
        // earlier bind of this reused holder.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
        applyTheme();
    }
}
