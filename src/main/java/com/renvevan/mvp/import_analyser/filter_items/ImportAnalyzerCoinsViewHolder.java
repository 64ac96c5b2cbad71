/*
 * Shows one coins filter option as a list row. The constructor binds the row's views once; each
 * bind then writes the option's name from its SbcCoinsFilter info, sends taps on the whole row to
 * the listener with that item, hides the divider on the last row and finally sets text and divider
 * colors for the current theme.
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
import app.core.CoinsFilterItem;
import app.core.SbcCoinsFilter;
import app.core.ItemClickListener;
import app.core.PreferencesManager;

public class ImportAnalyzerCoinsViewHolder extends BaseViewHolder<CoinsFilterItem> {

    @Bind (R.id.layout_main)
    RelativeLayout rootLayout;

    @Bind (R.id.image_icon)
    ImageView iconImageView;

    @Bind (R.id.text_name)
    TextView nameTextView;

    @Bind (R.id.divider)
    View divider;

    public ImportAnalyzerCoinsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Dark colors are chosen when either the app reports a special screen or the default
     * preference is on. Text and divider are both recolored on every bind, so a recycled row does
     * not keep an earlier theme.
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
    public void bind(final CoinsFilterItem item, int position, final ItemClickListener listener) {
        SbcCoinsFilter coinsInfo = item.getInfo();
        nameTextView.setText(coinsInfo.getName());
        // A fresh listener on each bind makes a tap report the item now shown, not one from an
        // earlier bind of this reused holder.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
        // Visibility is set both ways because holders are reused; setting only GONE would leave
        // later middle rows without a divider.
        divider.setVisibility(item.isLast() ? View.GONE : View.VISIBLE);
        applyTheme();
    }
}
