/*
 * Displays one market index as a list row. The constructor binds the row views once, and bind runs
 * for each item shown. It sets the name, the icon bitmap looked up by the index's icon key, and a
 * click handler that passes the index to the listener. Theme colours for the text and divider are
 * reapplied on every bind, so recycled rows match the current theme.
 */
package com.renvevan.mvp.notifications.market.index_dialog;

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
import app.core.MarketIndex;
import x.MarketIndexListItem;

public class MarketIndexItemViewHolder extends BaseViewHolder<MarketIndexListItem> {
    @Bind(R.id.layout_main) RelativeLayout rootLayout;
    @Bind(R.id.image_picture) ImageView iconImageView;
    @Bind(R.id.text_name) TextView nameTextView;
    @Bind(R.id.divider) View divider;

    public MarketIndexItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(MarketIndexListItem item, int position, ItemClickListener listener) {
        MarketIndex marketIndex = item.getMarketIndex();
        // When the item has no index, the row is cleared and left without a click handler or the
        // theme colours.
        if (marketIndex == null) {
            nameTextView.setText(null);
            iconImageView.setImageDrawable(null);
            rootLayout.setOnClickListener(null);
            return;
        }

        nameTextView.setText(marketIndex.getName());
        iconImageView.setImageBitmap(FbApplication.getInstance().getBitmapForKey(marketIndex.getIconKey()));
        // The handler captures this row's index, so rebinding a recycled row replaces it with a
        // handler for the new item.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(marketIndex);
            }
        });

        applyTheme();
    }

    private void applyTheme() {
        // Reads the theme setting each time it runs, so rows bound after a theme switch take the
        // new colours.
        if (FbApplication.getThemeSettings().isDarkTheme()) {
            nameTextView.setTextColor(FbApplication.getInstance().getColorById(R.color.popup_text_primary_dark));
            divider.setBackgroundColor(FbApplication.getInstance().getColorById(R.color.popup_lines_dark));
        } else {
            nameTextView.setTextColor(FbApplication.getInstance().getColorById(R.color.popup_text_primary_light));
            divider.setBackgroundColor(FbApplication.getInstance().getColorById(R.color.popup_lines_light));
        }
    }
}
