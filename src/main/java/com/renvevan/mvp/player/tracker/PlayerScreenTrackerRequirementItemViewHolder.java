/*
 * Fills one requirement row of the player tracker list from a PlayerTrackerRequirementItem. bind
 * first uses the item's status to pick the row background, icon, upgrade caption, counter color
 * and reward text color. It then fills the requirement text, the upgrade indicators with their
 * count, the comma-separated reward labels and the repeatable marker. The color chosen in bind is
 * passed into addRewards. A holder is reused for different items, so the view-filling helpers set
 * visibility or clear children on every call.
 */
package com.renvevan.mvp.player.tracker;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.UpgradesView;
import com.renvevan.view.FlowLayout;

import java.util.List;
import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.Logger;
import app.core.PlayerTrackerRequirementItem;
import core.UiUtils;

public class PlayerScreenTrackerRequirementItemViewHolder extends BaseViewHolder<PlayerTrackerRequirementItem> {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.image_title) ImageView imageTitle;
    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.flow_rewards) FlowLayout flowRewards;
    @Bind(R.id.text_upgrade_title) TextView textUpgradeTitle;
    @Bind(R.id.upgrades_view) UpgradesView upgradesView;
    @Bind(R.id.text_top_upgrades) TextView textTopUpgrades;
    @Bind(R.id.layout_repeatable) View layoutRepeatable;

    public PlayerScreenTrackerRequirementItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Counts the true entries, so {true, false, true} gives 2; a null array counts as 0.
     */
    private int countUpgrades(boolean[] upgrades) {
        if (upgrades == null) {
            return 0;
        }
        int upgradesNumber = 0;
        for (boolean upgrade : upgrades) {
            if (upgrade) {
                upgradesNumber++;
            }
        }
        return upgradesNumber;
    }

    /**
     * Replaces the reward labels with one single-line TextView per link, in list order, all in the
     * given color and in a typeface fetched once before the loop. Every label except the last gets
     * a trailing comma, so ["A", "B", "C"] shows "A," "B," "C". The list must not be null, since
     * the loop reads its size.
     */
    private void addRewards(List<String> links, int color) {
        // Clearing first keeps labels from a previously bound item from staying in a reused row.
        flowRewards.removeAllViews();
        Typeface typeface = FbApplication.getDataController().getTypeface(R.font.poppins_regular_family);
        for (int i = 0; i < links.size(); i++) {
            TextView textView = new TextView(flowRewards.getContext());
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(color);
            if (i < links.size() - 1) {
                textView.setText(String.format(Locale.ENGLISH, "%s,", links.get(i)));
            } else {
                textView.setText(links.get(i));
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setTypeface(typeface);
            textView.setIncludeFontPadding(false);
            flowRewards.addView(textView);
            // The margin is applied after addView and sets only one side to 8 dp.
            UiUtils.setMargins(textView, null, null, UiUtils.dpToPx(8), null);
        }
    }

    /**
     * A null text hides the view with INVISIBLE, so the view still takes up its space in the
     * layout.
     */
    private void bindText(TextView textView, String text) {
        if (text != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the upgrade indicators and their counter only for a non-empty array. A null or empty
     * array hides both with GONE, so they take no space.
     */
    private void bindUpgrades(boolean[] upgrades) {
        if (upgrades != null && upgrades.length > 0) {
            upgradesView.setVisibility(View.VISIBLE);
            upgradesView.setUpgrades(upgrades);
            textTopUpgrades.setVisibility(View.VISIBLE);
            // The counter reads achieved/total, so {true, false, true} shows 2/3.
            textTopUpgrades.setText(String.format(Locale.ENGLISH, "%d/%d", countUpgrades(upgrades), upgrades.length));
        } else {
            upgradesView.setVisibility(View.GONE);
            textTopUpgrades.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(PlayerTrackerRequirementItem item, int position, ItemClickListener listener) {
        // This default color stays in effect for any status not matched below. In that case the
        // background, icon, upgrade caption and counter color are left as earlier binds of this
        // view set them.
        int color = FbApplication.getDataController().getColor(R.color.text_secondary_dark_new);
        // status codes: 179 achieved, 499 not achieved, 543 pending, 753 and 126 neutral
        if (item.getStatus() == 179) {
            // Only the achieved status colors the counter with the positive color. The pending
            // status also uses the positive color for rewards but keeps the primary color on the
            // counter.
            layoutMain.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.player_screen_tracker_success_bg));
            imageTitle.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_tracker_achieved));
            textUpgradeTitle.setText(FbApplication.getDataController().getString(R.string.tracker_upgrade_achieved));
            color = FbApplication.getDataController().getColor(R.color.positive);
            textTopUpgrades.setTextColor(FbApplication.getDataController().getColor(R.color.positive));
        } else if (item.getStatus() == 499) {
            layoutMain.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.player_screen_tracker_lose_bg));
            imageTitle.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_tracker_not_achieved));
            textUpgradeTitle.setText(FbApplication.getDataController().getString(R.string.tracker_upgrade_not_achieved));
            color = FbApplication.getDataController().getColor(R.color.text_secondary_dark_new);
            textTopUpgrades.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
        } else if (item.getStatus() == 543) {
            layoutMain.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.player_screen_tracker_neutral_bg));
            imageTitle.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_tracker_pending));
            textUpgradeTitle.setText(FbApplication.getDataController().getString(R.string.tracker_upgrade_pending));
            color = FbApplication.getDataController().getColor(R.color.positive);
            textTopUpgrades.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
        } else if (item.getStatus() == 753) {
            layoutMain.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.player_screen_tracker_neutral_bg));
            imageTitle.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_tracker_neutral));
            textUpgradeTitle.setText(FbApplication.getDataController().getString(R.string.tracker_upgrade_neutral));
            color = FbApplication.getDataController().getColor(R.color.text_secondary_dark_new);
            textTopUpgrades.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
        } else if (item.getStatus() == 126) {
            // Uses the same drawables, caption and colors as the branch above.
            layoutMain.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.player_screen_tracker_neutral_bg));
            imageTitle.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_tracker_neutral));
            textUpgradeTitle.setText(FbApplication.getDataController().getString(R.string.tracker_upgrade_neutral));
            color = FbApplication.getDataController().getColor(R.color.text_secondary_dark_new);
            textTopUpgrades.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
        }

        // These run for every status, after the branch, so the chosen color reaches addRewards.
        bindText(textTitle, item.getRequirement());
        bindUpgrades(item.getUpgrades());
        addRewards(item.getRewards(), color);
        layoutRepeatable.setVisibility(item.isRepeatable() ? View.VISIBLE : View.GONE);
        // Logs the requirement and its repeatable flag on every bind.
        Logger.log("Tracker repeatable: -> [player screen] requirement=" + item.getRequirement() + ", repeatable=" + item.isRepeatable());
    }

}
