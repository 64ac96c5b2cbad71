/*
 * Renders one row of the rating table: a background that alternates by position and nine cells
 * filled from the row's quantities array.
 */
package com.renvevan.mvp.sbc_rating.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.SbcRatingDataItem;
import app.core.SbcRatingListItem;

public class SbcRatingViewHolder extends BaseViewHolder<SbcRatingListItem> {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    public SbcRatingViewHolder(View itemView) {
        super(itemView);
        // Binding once per holder means layoutMain is reused for every item this holder later
        // shows.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SbcRatingListItem item, int position, ItemClickListener listener) {
        SbcRatingDataItem data = item.getData();
        // Even positions are transparent and odd ones dark, e.g. rows 0 and 2 clear and row 1
        // dark, giving striped rows.
        if (position % 2 == 0) {
            layoutMain.setBackgroundColor(FbApplication.getDataController().getColor(R.color.transparent));
        } else {
            layoutMain.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_bg_dark_new));
        }
        int[] resIds = {R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4, R.id.text_5, R.id.text_6, R.id.text_7, R.id.text_8, R.id.text_9};
        // Holders are reused across items, so every cell is cleared first; otherwise a row with
        // fewer quantities would keep numbers from the item shown before.
        for (int resId : resIds) {
            ((TextView) layoutMain.findViewById(resId)).setText("");
        }
        // Rows without data or quantities show empty cells.
        if (data == null || data.getQuantities() == null) return;
        for (int i = 0; i < data.getQuantities().length; i++) {
            // Quantities beyond nine are ignored. With fewer than nine, the remaining cells stay
            // empty.
            if (resIds.length - 1 >= i) {
                TextView textView = layoutMain.findViewById(resIds[i]);
                textView.setText(String.valueOf(data.getQuantities()[i]));
                // Positive counts use the primary colour and zero or negative ones the secondary;
                // e.g. quantities {0, 3} give text_1 "0" in secondary and text_2 "3" in primary.
                if (data.getQuantities()[i] > 0) {
                    textView.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
                } else {
                    textView.setTextColor(FbApplication.getDataController().getColor(R.color.text_secondary_dark_new));
                }
            }
        }
    }
}
