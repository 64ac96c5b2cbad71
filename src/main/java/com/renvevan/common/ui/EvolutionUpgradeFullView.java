/*
 * Renders one evolution upgrade in full form: its name, then either a value text or a flow of
 * playstyle views, then an optional limit. The constructor inflates the layout and binds the
 * fields, which setUpgrade needs. For a playstyle upgrade, the value is split into a list and each
 * entry becomes an EvolutionPlaystyleView in the flow layout.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.view.FlowLayout;

import app.core.EvolutionReward;
import app.core.PlayerStatsUtil;
import app.core.ViewUtils3;

public class EvolutionUpgradeFullView extends RelativeLayout {

    @Bind(R.id.text_name) TextView textName;
    @Bind(R.id.text_value) TextView textValue;
    @Bind(R.id.text_value_limit) TextView textValueLimit;
    @Bind(R.id.layout_playstyles) FlowLayout layoutPlaystyles;
    @Bind(R.id.divider_limit) View dividerLimit;
    @Bind(R.id.layout_limit_icons) ViewGroup layoutLimitIcons;

    public EvolutionUpgradeFullView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.evolution_upgrade_full, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * A null upgrade is ignored. Four names count as playstyle upgrades, and the two that end in
     * Plus mark every generated reward as the plus variant.
     */
    public void setUpgrade(EvolutionReward upgrade) {
        if (upgrade == null) return;
        textName.setText(upgrade.getName());
        if (ViewUtils3.isEqual(upgrade.getName(), "PlaystylePlus") || ViewUtils3.isEqual(upgrade.getName(), "PlaystylesPlus")
                || ViewUtils3.isEqual(upgrade.getName(), "Playstyle") || ViewUtils3.isEqual(upgrade.getName(), "Playstyles")){
            boolean isPlus = ViewUtils3.isEqual(upgrade.getName(), "PlaystylePlus") || ViewUtils3.isEqual(upgrade.getName(), "PlaystylesPlus");
            String [] defaultPlaystyles = PlayerStatsUtil.splitList(upgrade.getValue());
            for (String defaultPlaystyle : defaultPlaystyles) {
                // Each split entry is wrapped in its own reward, which carries the shared plus
                // flag.
                EvolutionReward reward = new EvolutionReward("PlaystylePlus", defaultPlaystyle);
                reward.setPlaystylePlus(isPlus);
                EvolutionPlaystyleView playstyleView = new EvolutionPlaystyleView(layoutPlaystyles.getContext());
                layoutPlaystyles.addView(playstyleView);
                playstyleView.setReward(reward);
            }
            // The value text is hidden because the playstyle views stand in its place.
            textValue.setVisibility(View.GONE);
        } else {
            textValue.setVisibility(View.VISIBLE);
            textValue.setText(upgrade.getValue());
        }
        // A limit only sets the text. Without a limit, the divider, the icons and the text are
        // hidden, and nothing in this class makes them visible again.
        if (upgrade.getLimit() != null) {
            textValueLimit.setText(upgrade.getLimit());
        } else {
            dividerLimit.setVisibility(View.GONE);
            layoutLimitIcons.setVisibility(View.GONE);
            textValueLimit.setVisibility(View.GONE);
        }
    }
}
