/*
 * Shows a reset entry in a list: the constructor binds the root layout through ButterKnife, and
 * bind makes a click anywhere on that layout report the item to the listener.
 */
package com.renvevan.mvp.chemstyle.items;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import core.ChemStyleResetItem;
import app.core.ItemClickListener;

public class ChemStyleResetItemViewHolder extends BaseViewHolder<ChemStyleResetItem> {

    @Bind(R.id.chem_style_root_layout)
    RelativeLayout rootLayout;

    public ChemStyleResetItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ChemStyleResetItem item, int position, ItemClickListener listener) {
        // Each bind replaces the previous click handler, so a recycled view reports only its
        // current item.
        rootLayout.setOnClickListener(view -> listener.onItemClick(item));
    }
}
