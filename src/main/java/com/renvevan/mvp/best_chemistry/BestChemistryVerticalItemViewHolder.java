/*
 * Shows one saved squad as a compact text row: name, date, and a single info line combining
 * formation and chemistry. An item that has an analysis gets the analysed panel and a highlight
 * colour on its name; one without gets the other panel and the primary dark colour. A row tap is
 * passed to the bind context only when that context is a BestChemistryListener. The delete icon
 * posts a DeleteSquadEvent for the squad stored by the last bind.
 */
package com.renvevan.mvp.best_chemistry;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.MySquad;

import app.core.BaseViewHolder;
import x.BestChemistryItem;
import x.BestChemistryListener;
import app.core.ItemClickListener;
import x.DateFormatter;
import app.core.DeleteSquadEvent;
import x.EventDispatcher;
import x.FormationUtils;

public class BestChemistryVerticalItemViewHolder extends BaseViewHolder<BestChemistryItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_date)
    TextView textDate;
    @Bind(R.id.text_info)
    TextView textInfo;
    @Bind(R.id.layout_analyzed)
    ViewGroup layoutAnalyzes;
    @Bind(R.id.layout_not_analyzed)
    ViewGroup layoutNotAnalyzes;

    /**
     * Stored on each bind so onDelete can find the squad; null until the first bind.
     */
    private BestChemistryItem currentItem;

    public BestChemistryVerticalItemViewHolder(View itemView) {
        super(itemView);
        // Fills the @Bind fields and wires onDelete; it must come before bind touches any field.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final BestChemistryItem item, int position, final ItemClickListener bindContext) {
        currentItem = item;
        final MySquad squad = item.getSquad();

        textName.setText(squad.getName());
        textDate.setText(DateFormatter.format("dd.MM.yyyy", squad.getDate()));
        // Each half comes from its own localized format string filled with one value, and the
        // halves are joined with a comma and a space.
        String info = String.format(FbApplication.getResourceProvider().getStringResource(R.string.best_chemistry_formation), FormationUtils.getFormationName(squad.getFormation()))
                + ", " + String.format(FbApplication.getResourceProvider().getStringResource(R.string.best_chemistry_chemistry), squad.getChemistry());
        textInfo.setText(info);

        // Text colour is set in both branches, so a recycled row never keeps the previous item's
        // colour.
        if (item.getAnalysis() != null) {
            layoutNotAnalyzes.setVisibility(View.GONE);
            layoutAnalyzes.setVisibility(View.VISIBLE);
            textName.setTextColor(FbApplication.getResourceProvider().getColorResource(R.color.best_chemistry_new));
        } else {
            layoutNotAnalyzes.setVisibility(View.VISIBLE);
            layoutAnalyzes.setVisibility(View.GONE);
            textName.setTextColor(FbApplication.getResourceProvider().getColorResource(R.color.text_primary_dark));
        }

        // Replaced on every bind so the tap always refers to the item currently shown.
        layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bindContext instanceof BestChemistryListener) {
                    ((BestChemistryListener) bindContext).onItemClick(item);
                }
            }
        });

        afterBind();
    }


    private void afterBind() {
    }

    @OnClick(R.id.image_delete)
    void onDelete() {
        // Does nothing if the holder was never bound or its item has no squad.
        if (currentItem == null || currentItem.getSquad() == null) {
            return;
        }
        // The position sent is the adapter position read at tap time.
        EventDispatcher.post(new DeleteSquadEvent(FbApplication.getInstance().getGameVersion(), currentItem.getSquad().getId(), getAdapterPosition(), false));
    }
}
