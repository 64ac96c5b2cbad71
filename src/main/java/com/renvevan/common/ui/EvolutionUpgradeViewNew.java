/*
 * Renders one evolution upgrade in compact form: the name, then either up to four playstyle icons
 * or the plain value, then an optional limit. The constructor inflates the layout and binds the
 * views, and setUpgrade then fills them. The caller passes the version used to build each icon
 * URL. On every call the row is emptied and the visibility of the limit section is set, so the
 * same instance can be reused for another upgrade.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.EvolutionReward;
import app.core.RenvevanUrls;
import app.core.PlayerStatsUtil;
import app.core.ViewUtils3;

public class EvolutionUpgradeViewNew extends RelativeLayout {

    @Bind(R.id.text_name) TextView textName;
    @Bind(R.id.text_value) TextView textValue;
    @Bind(R.id.text_value_limit) TextView textValueLimit;
    @Bind(R.id.layout_playstyles) LinearLayout layoutPlaystyles;
    @Bind(R.id.divider_limit) View dividerLimit;
    @Bind(R.id.layout_limit_icons) ViewGroup layoutLimitIcons;
    @Bind(R.id.view_value_space) View viewValueSpace;

    public EvolutionUpgradeViewNew(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.evolution_upgrade_new, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Returns with no change for a null upgrade. The name text is set as given, even for playstyle
     * upgrades.
     */
    public void setUpgrade(EvolutionReward upgrade, String version) {
        if (upgrade == null) return;
        textName.setText(upgrade.getName());
        layoutPlaystyles.removeAllViews();
        if (ViewUtils3.isEqual(upgrade.getName(), "PlaystylePlus") || ViewUtils3.isEqual(upgrade.getName(), "PlaystylesPlus")
                || ViewUtils3.isEqual(upgrade.getName(), "Playstyle") || ViewUtils3.isEqual(upgrade.getName(), "Playstyles")){
            // Only the two Plus names select the plus icon variant.
            boolean isPlus = ViewUtils3.isEqual(upgrade.getName(), "PlaystylePlus") || ViewUtils3.isEqual(upgrade.getName(), "PlaystylesPlus");
            String [] defaultPlaystyles = PlayerStatsUtil.splitList(upgrade.getValue());
            // At most four icons are shown; a "+" marks that there are more
            int maxCount = Math.min(defaultPlaystyles.length, 4);
            // Example: a list of six entries gives maxCount 4, so four icons are drawn, and
            // because six is at least five the "+" marker appears. With three entries, three icons
            // show and the value text is hidden.
            for (int i = 0;i<maxCount;i++) {
                ImageView image = new ImageView(layoutPlaystyles.getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Bounds are adjusted to the drawable, so the icon keeps its aspect within the
                // size set below.
                image.setAdjustViewBounds(true);
                // Icons are appended after earlier ones were removed above.
                layoutPlaystyles.addView(image, lp);
                ViewUtils3.setWidthDp(image, 16);
                ViewUtils3.setHeightDp(image, 16);
                ViewUtils3.loadImage(RenvevanUrls.playStyleIconUrl(defaultPlaystyles[i], version, isPlus), image);
            }
            if (defaultPlaystyles.length >= 5) {
                textValue.setVisibility(View.VISIBLE);
                viewValueSpace.setVisibility(View.VISIBLE);
                textValue.setText("+");
            } else {
                // When every icon fits, both the value text and its spacer are hidden.
                textValue.setVisibility(View.GONE);
                viewValueSpace.setVisibility(View.GONE);

            }
        } else {
            // The spacer is not touched here, so it keeps whatever visibility an earlier playstyle
            // upgrade left on it.
            textValue.setVisibility(View.VISIBLE);
            textValue.setText(upgrade.getValue());
        }
        // With no limit, the divider, limit icons and limit text are hidden together. A limit
        // shows them again.
        if (upgrade.getLimit() != null) {
            dividerLimit.setVisibility(View.VISIBLE);
            layoutLimitIcons.setVisibility(View.VISIBLE);
            textValueLimit.setVisibility(View.VISIBLE);
            textValueLimit.setText(upgrade.getLimit());
        } else {
            dividerLimit.setVisibility(View.GONE);
            layoutLimitIcons.setVisibility(View.GONE);
            textValueLimit.setVisibility(View.GONE);
        }
    }
}
