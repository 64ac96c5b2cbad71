/*
 * Renders one manager row in a list. bind either blanks the row when its item carries no manager,
 * or it shows the manager on the pitch card, writes a chemistry summary and sends row taps to the
 * item click listener with that manager.
 */
package com.renvevan.mvp.manager;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Manager;
import com.renvevan.mvp.cardview.CommonPitchCardView;

import java.util.Locale;

import app.core.AppUtils;
import app.core.BaseViewHolder;
import app.core.ChemistryCalculator;
import app.core.ItemClickListener;
import core.ManagerListItem;
import app.core.ManagerPitchCardSizesNew;
import app.core.ViewUtils3;

public class ManagerItemViewHolder extends BaseViewHolder<ManagerListItem> {

    @Bind(R.id.item_manager_layout)
    RelativeLayout mainLayout;
    @Bind(R.id.pitch_card_view)
    CommonPitchCardView cardView;
    @Bind(R.id.text_chemistry)
    TextView textChemistry;

    private ManagerPitchCardSizesNew presenter;

    public ManagerItemViewHolder(View itemView) {
        super(itemView);
        presenter = new ManagerPitchCardSizesNew(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Builds "total/33 +loss". The loss comes from the remote chemistry calculator for this
     * manager, and the total adds the squad chemistry to it. For example, a loss of 3 and squad
     * chemistry of 30 give "33/33 +3". With no calculator both stay 0 and the text is "0/33 +0".
     */
    private String buildChemistryText(Manager manager) {

        int total = 0;
        int loss = 0;
        ChemistryCalculator calculator = FbApplication.getInstance().getRemoteConfig();
        if (calculator != null) {
            loss = AppUtils.chemistryLossForLeague(calculator, manager);
            total = loss + calculator.getSquadChemistry2();
        }
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.ENGLISH, "%d/33 +%d", total, loss);
    }

    @Override
    public void bind(final ManagerListItem wrapper, int position, final ItemClickListener listener) {

        final Manager manager = wrapper.getManager();
        // A recycled holder with no manager clears whatever its views showed before.
        if (manager == null) {
            cardView.setVisibility(View.INVISIBLE);
            textChemistry.setText("");
            mainLayout.setOnClickListener(null);
            return;
        }
        // Visibility is set again because a recycled holder may have hidden the card for an
        // earlier empty item.
        cardView.setVisibility(View.VISIBLE);
        ViewUtils3.bindCardView(cardView, manager, false);
        textChemistry.setText(buildChemistryText(manager));
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be null, and taps are then ignored.
                if (listener != null) {
                    listener.onItemClick(manager);
                }
            }
        });
    }

}
