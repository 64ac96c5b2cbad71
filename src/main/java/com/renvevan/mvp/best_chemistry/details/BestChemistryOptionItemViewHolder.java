/*
 * Shows one chemistry option as a row: its chemistry, its position changes and its off-chem value
 * as text, plus two icons loaded by bitmap name. A tap on the row passes the bound OptionItem to a
 * ChemistryOptionListener, if bind received one.
 */
package com.renvevan.mvp.best_chemistry.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import x.ChemistryOption;
import x.ChemistryOptionListener;
import x.OptionItem;

public class BestChemistryOptionItemViewHolder extends BaseViewHolder<OptionItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_chemistry)
    TextView textChemistry;
    @Bind(R.id.text_positions_chnages)
    TextView textPositionsChanges;
    @Bind(R.id.text_off_chem)
    TextView textOffChem;
    @Bind(R.id.image_off_chem)
    ImageView imageOffChem;
    @Bind(R.id.image_positions_changes)
    ImageView imagePositionsChanges;

    /**
     * Replaced only when bind gets a ChemistryOptionListener; otherwise it keeps the listener from
     * an earlier bind.
     */
    private ChemistryOptionListener listener;

    public BestChemistryOptionItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void onBound() {

    }

    @Override
    public void bind(final OptionItem optionItem, int position, ItemClickListener listener) {
        ChemistryOption option = optionItem.getOption();
        // A null option returns before any view or listener is updated, so the row keeps its
        // previous content and click target.
        if (option == null) return;
        if (listener instanceof ChemistryOptionListener) this.listener = (ChemistryOptionListener) listener;
        textChemistry.setText(String.valueOf(option.getChemistry()));
        textPositionsChanges.setText(String.valueOf(option.getPositionChanges()));
        textOffChem.setText(String.valueOf(option.getOffChem()));
        imagePositionsChanges.setImageBitmap(FbApplication.getInstance().getBitmapByName("icon_player_positions"));
        imageOffChem.setImageBitmap(FbApplication.getInstance().getBitmapByName("icon_chance_missed"));
        // A new listener replaces the old one on every bind and captures this bind's optionItem,
        // so a reused row reports the item it now shows. The listener field is read when the click
        // happens, not when it is set.
        layoutMain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (BestChemistryOptionItemViewHolder.this.listener != null)
                    BestChemistryOptionItemViewHolder.this.listener.onOptionClick(optionItem);
            }
        });
        onBound();
    }

}
