/*
 * Renders one selectable chem style as text: bind shows its name and selected state, and a click
 * passes the chem style, not the wrapping item, to the listener; the constructor binds the text
 * view through ButterKnife.
 */
package com.renvevan.mvp.chemstyle.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ChemStyle;
import core.ChemStyleSimpleItem;
import app.core.ItemClickListener;

public class ChemStyleSimpleItemViewHolder extends BaseViewHolder<ChemStyleSimpleItem> {

    @Bind(R.id.text_chem_style)
    TextView textChemStyle;

    public ChemStyleSimpleItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ChemStyleSimpleItem item, int position, final ItemClickListener listener) {
        ChemStyle chemStyle = item.getChemStyle();
        // With no chem style, the text is cleared, the selected state follows the item and
        // no click handler is set.
        if (chemStyle == null) {
            textChemStyle.setText(null);
            textChemStyle.setSelected(item.isSelected());
            textChemStyle.setOnClickListener(null);
            return;
        }
        // Setting text, selection and click handler in both branches keeps a recycled view from
        // showing an earlier item's state.
        textChemStyle.setText(chemStyle.getName());
        textChemStyle.setSelected(item.isSelected());
        textChemStyle.setOnClickListener(v -> {
            // The listener is checked at click time, so a holder bound with a null listener stays
            // clickable but does nothing.
            if (listener != null) {
                listener.onItemClick(chemStyle);
            }
        });
    }
}
