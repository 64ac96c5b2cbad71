/*
 * Holds one cell of the year grid. The constructor binds its views once. Each bind call writes the
 * item's year into the text and replaces the cell's click listener with one that sends that year
 * to the YearItemClickListener. Because the listener is rebuilt on every bind, a recycled cell
 * reports the item it currently shows.
 */
package com.renvevan.common.filter_drawers.year;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.FilterYearItem;
import app.core.ItemClickListener;

public class FilterYearViewHolder extends BaseViewHolder<FilterYearItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_year)
    TextView textYear;

    private YearItemClickListener callback;

    public FilterYearViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(FilterYearItem item, int position, ItemClickListener listener) {
        // The adapter must pass a YearItemClickListener or null; any other ItemClickListener type
        // throws ClassCastException at this cast.
        this.callback = (YearItemClickListener) listener;

        textYear.setText(item.getYear());

        layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null callback the tap is ignored.
                if (callback != null) {
                    callback.onItemClick(item.getYear());
                }
            }
        });
    }
}
