/*
 * Displays one consumable as a table row. The constructor binds the four views and sets their font
 * once. bind, run for each row position, fills in the sub-type, lowest bin and formatted update
 * time, then applies colours. Backgrounds alternate by position parity.
 */
package com.renvevan.mvp.consumables;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.gateway.response.ConsumableItem;
import app.core.ItemClickListener;
import app.core.BaseViewHolder;
import x.ThemeUtils;

public class ConsumablesItemViewHolder extends BaseViewHolder<ConsumableItem> {

    @Bind(R.id.consumables_row)
    TableRow tableRow;
    @Bind(R.id.consumables_row_subtype_textview)
    TextView subType;
    @Bind(R.id.consumables_row_lowbin_textview)
    TextView lowBin;
    @Bind(R.id.consumables_row_update_textview)
    TextView updatedOn;

    public ConsumablesItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Fonts do not depend on the item, so they are set once per holder rather than on every
        // bind; applyFonts needs the views already bound.
        applyFonts();
    }

    private void applyFonts() {
        Typeface typeface = FbApplication.getInstance().getFontTypeface(R.font.open_sans_light);
        subType.setTypeface(typeface);
        lowBin.setTypeface(typeface);
        updatedOn.setTypeface(typeface);
    }

    @Override
    public void bind(ConsumableItem data, int position, ItemClickListener itemListener) {
        subType.setText(data.getSubType());
        lowBin.setText(data.getLowestBin());
        updatedOn.setText(FbApplication.getInstance().formatUpdateTime(data.getUpdateTime()));

        // Position parity picks the background: rows 0 and 2 share one colour and row 1 gets the
        // other. Each branch sets a background, so a reused holder never keeps its previous row's
        // colour.
        applyRowTheme(position % 2 == 0);
    }

    private void applyRowTheme(boolean shouldHighlight) {
        // Text colours are reapplied on every bind, so a theme change reaches rows that are
        // rebound after it.
        ThemeUtils.applyTextColor(tableRow, R.id.consumables_row_subtype_textview, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.applyTextColor(tableRow, R.id.consumables_row_update_textview, R.color.text_primary_light, R.color.text_primary_dark);
        if (shouldHighlight) {
            ThemeUtils.applyBackground(tableRow, R.color.bg_main_light, R.color.bg_main_dark);
        } else {
            ThemeUtils.applyBackground(tableRow, R.color.grey, R.color.card_main_bg_dark);
        }
    }
}
