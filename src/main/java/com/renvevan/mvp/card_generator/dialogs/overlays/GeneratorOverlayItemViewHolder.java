/*
 * Shows one overlay entry in a list row: its name, a bitmap fetched from the resource provider by
 * the overlay's image key, and a click that hands the whole element back to the list's listener.
 * The views are bound once in the constructor. Each bind call then rewrites the text, the image
 * and the listener, so a reused row does not keep the previous entry's values. The text and
 * divider colours follow the app's dark-theme settings.
 */
package com.renvevan.mvp.card_generator.dialogs.overlays;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import shared.AppSettings;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import x.GeneratorOverlay;
import x.GeneratorOverlayItem;

public class GeneratorOverlayItemViewHolder extends BaseViewHolder<GeneratorOverlayItem> {
    @Bind(R.id.layout_main)
    RelativeLayout rootLayout;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.divider)
    View divider;
    private boolean darkTheme = false;

    public GeneratorOverlayItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(GeneratorOverlayItem element, int position, ItemClickListener context) {
        GeneratorOverlay item = element.getOverlay();
        // A null overlay clears text, image and listener and returns early; the theme stays as an
        // earlier bind left it.
        if (item == null) {
            text.setText(null);
            image.setImageBitmap(null);
            rootLayout.setOnClickListener(null);
            return;
        }
        text.setText(item.getName());
        image.setImageBitmap(FbApplication.getResourceProvider().getBitmap(item.getImage()));
        // The listener captures element rather than the overlay, so the receiver gets back the
        // same wrapper this row was bound with.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.onItemClick(element);
            }
        });
        applyTheme();
    }

    private void applyTheme() {
        // Either the theme setting or the app-wide dark mode flag selects the dark colours. Both
        // branches set the normal typeface.
        if (FbApplication.getThemeSettings().isDarkTheme() || AppSettings.isDarkModeEnabled()) {
            text.setTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_text_primary_dark));
            text.setTypeface(null, Typeface.NORMAL);
            divider.setBackgroundColor(FbApplication.getResourceProvider().getColor(R.color.popup_lines_dark));
        } else {
            text.setTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_text_primary_light));
            text.setTypeface(null, Typeface.NORMAL);
            divider.setBackgroundColor(FbApplication.getResourceProvider().getColor(R.color.popup_lines_light));
        }
    }

}
