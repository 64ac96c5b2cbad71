/*
 * Shows one analysed squad as a list row. The constructor binds the row's views once, and bind
 * then fills them from the AnalyzedSquad held by the list item each time the row is shown,
 * attaching a tap handler that reports the item back to the listener.
 */
package com.renvevan.mvp.import_analysis_results;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ImportAnalysisClickListener;
import app.core.AnalyzedSquad;
import app.core.ImportAnalyzerSquadListItem;
import app.core.ItemClickListener;
import core.UiUtils;

public class ImportAnalysisSquadViewHolder extends BaseViewHolder<ImportAnalyzerSquadListItem> {

    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.players_in_club)
    TextView textPlayersInClub;
    @Bind(R.id.text_cost_to_complete)
    TextView textCostToComplete;
    @Bind(R.id.text_loyalty)
    TextView textLoyalty;
    @Bind(R.id.image_loyalty)
    ImageView imageLoyalty;
    @Bind(R.id.main_layout)
    ViewGroup layoutMain;

    public ImportAnalysisSquadViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ImportAnalyzerSquadListItem item, int position, final ItemClickListener itemClickListener) {
        AnalyzedSquad model = item.getItem();
        // When the item carries no squad, none of the views are updated and no click handler is
        // set.
        if (model != null) {
            textName.setText(String.format(FbApplication.getDataController().getResourceString(R.string.import_squad), model.getSquadNumber()));
            // Loyalty above zero shows, for example, 3 as "(3x" with the loyalty icon; zero or
            // less shows "(" plus the no-loyalty text and hides the icon.
            if (model.getLoyalty() > 0) {
                textLoyalty.setText("(" + String.valueOf(model.getLoyalty()) + "x");
                imageLoyalty.setVisibility(View.VISIBLE);
            } else {
                textLoyalty.setText("(" + FbApplication.getDataController().getResourceString(R.string.import_no_loyalty));
                imageLoyalty.setVisibility(View.GONE);
            }
            // For example, 11 players worth 25000 gives "11 (" followed by UiUtils.formatNumber
            // applied to "25000".
            textPlayersInClub.setText(String.valueOf(model.getPlayersInClub()) + " (" + UiUtils.formatNumber(String.valueOf(model.getPlayersInClubValue())));
            textCostToComplete.setText(UiUtils.formatNumber(String.valueOf(model.getCostToComplete())));

            if (itemClickListener != null) {
                // The handler is attached only for an ImportAnalysisClickListener; a null or other
                // listener leaves layoutMain without a handler set by this call.
                if (itemClickListener instanceof ImportAnalysisClickListener) {
                    layoutMain.setOnClickListener(view -> itemClickListener.onItemClick(item));
                }
            }
        }
    }
}
