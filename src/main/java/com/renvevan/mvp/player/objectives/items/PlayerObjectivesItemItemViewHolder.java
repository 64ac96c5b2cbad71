/*
 * Fills one row of the objectives list. A row with an objective shows either the text block (name
 * and description) or the xp block (description only), chosen by the objective's type, and hides
 * the view-all link. A row without an objective hides both blocks and shows the link. The link
 * closes the owning dialog and registers a delayed FragmentRequest for ObjectivesTabsFragment.
 */
package com.renvevan.mvp.player.objectives.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.objectives.ObjectivesTabsFragment;

import app.core.AppServices;
import app.core.BaseViewHolder;
import app.core.FragmentRequest;
import app.core.ItemClickListener;
import app.core.PlayerObjective;
import app.core.PlayerObjectiveItem;

/**
 * Renders one PlayerObjectiveItem as a text row, an xp row, or the view-all link when the objective is
 * null.
 */
public class PlayerObjectivesItemItemViewHolder extends BaseViewHolder<PlayerObjectiveItem> {

    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.text_description)
    TextView textDescription;

    @Bind(R.id.layout_text)
    ViewGroup layoutText;

    @Bind(R.id.layout_xp)
    ViewGroup layoutXp;

    @Bind(R.id.text_xp)
    TextView textXp;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.text_view_all)
    TextView textViewAll;

    public PlayerObjectivesItemItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PlayerObjectiveItem item, int position, ItemClickListener itemClickListener) {

        // A null objective marks the trailing view-all row that the dialog appends after the real
        // objectives.
        PlayerObjective objective = item.getObjective();

        if (objective != null) {
            if (objective.getType().equals("text")) {
                layoutText.setVisibility(View.VISIBLE);
                textTitle.setText(objective.getName());
                textDescription.setText(objective.getDescription());
                layoutXp.setVisibility(View.GONE);
            } else if (objective.getType().equals("xp")) {
                layoutXp.setVisibility(View.VISIBLE);
                textXp.setText(objective.getDescription());
                layoutText.setVisibility(View.GONE);
            }
            textViewAll.setVisibility(View.GONE);
            // Holders are recycled, so a listener left from an earlier view-all row must be
            // removed here.
            layoutMain.setOnClickListener(null);
        } else {
            layoutText.setVisibility(View.GONE);
            layoutXp.setVisibility(View.GONE);
            textViewAll.setVisibility(View.VISIBLE);
            layoutMain.setOnClickListener(e -> {
                if (item.getDialog() != null) {
                    item.getDialog().close();
                }
                // The request is posted with a 300 ms delay, after close has started the dialog's
                // exit animation.
                AppServices.registerDelayed(new FragmentRequest(ObjectivesTabsFragment.class), 300L);
            });
        }
    }
}
