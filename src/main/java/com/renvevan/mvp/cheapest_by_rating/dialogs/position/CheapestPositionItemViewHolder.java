/*
 * Holds one row of the position list and, on each bind, shows the item's position text and makes
 * the whole row clickable. A tap reports the displayed string to the `ItemClickListener`, not the
 * item or its index. The row's views are bound once, in the constructor, and reused across binds.
 */
package com.renvevan.mvp.cheapest_by_rating.dialogs.position;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.GenericListItemFilterPosition;
import app.core.ItemClickListener;

public class CheapestPositionItemViewHolder extends BaseViewHolder<GenericListItemFilterPosition> {

    @Bind(R.id.item_filter_position_layout)
    RelativeLayout rootLayout;
    @Bind(R.id.item_filter_position_name)
    TextView textPosition;

    public CheapestPositionItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(GenericListItemFilterPosition item, int position, ItemClickListener listener) {
        // The name is read once and captured by the listener, so the value reported on click
        // always matches the text shown.
        final String name = item.getPosition();
        textPosition.setText(name);
        // Each bind replaces the row's previous listener, so a recycled row reports only its
        // current item's name.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(name);
            }
        });
    }
}
