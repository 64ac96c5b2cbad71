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
        // With no chem style, the earlier text, selected state and click handler on this holder
        // are left as they were.
        if (chemStyle == null) {
            return;
        }
        textChemStyle.setText(chemStyle.getName());
        textChemStyle.setSelected(item.isSelected());
        textChemStyle.setOnClickListener(v -> {
            if (listener != null) {
                // Clicks pass the ChemStyle, not the wrapping item, and do nothing when no
                // listener was given.
                listener.onItemClick(chemStyle);
            }
        });
    }
}
