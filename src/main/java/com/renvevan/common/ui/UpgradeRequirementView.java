/*
 * Shows one upgrade requirement: a completion icon, the requirement text, the upgrade names, a
 * count-of-required figure and a repeatable marker. The constructor inflates and binds the layout.
 * setRequirements then fills or hides everything from an UpgradeRequirement, and may be called
 * again to redraw.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.Logger;
import app.core.UpgradeRequirement;
import app.core.ViewUtils3;

public class UpgradeRequirementView extends LinearLayout {

	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.image_achieved) ImageView imageAchieved;
	@Bind(R.id.text_requirement) TextView textRequirements;
	@Bind(R.id.text_upgrades) TextView textUpgrades;
	@Bind(R.id.text_done) TextView textDone;
	@Bind(R.id.layout_repeatable) ViewGroup layoutRepeatable;

	/**
	 * Only a Context constructor exists, so the view is built in code, not inflated from XML.
	 */
	public UpgradeRequirementView(@NonNull Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.common_upgrade_requirement, this, true);
		ButterKnife.bind(this, this);
	}

	/**
	 * Null hides the whole row. Otherwise every child is reset, so a reused view shows no stale
	 * state.
	 */
	public void setRequirements(UpgradeRequirement upgradeRequirement) {
		if (upgradeRequirement == null) {
			layoutMain.setVisibility(GONE);
		} else {
			layoutMain.setVisibility(VISIBLE);
			// Only the exact status "COMPLETE" counts as done. A null status or any other value
			// takes the inactive icon and secondary colours.
			if (upgradeRequirement.getStatus() != null && upgradeRequirement.getStatus().equals("COMPLETE")) {
				imageAchieved.setImageDrawable(FbApplication.getDataController().getDrawableResource(R.drawable.ic_completed_active));
				textUpgrades.setTextColor(FbApplication.getDataController().getColorResource(R.color.success));
				textDone.setTextColor(FbApplication.getDataController().getColorResource(R.color.success));
			} else {
				imageAchieved.setImageDrawable(FbApplication.getDataController().getDrawableResource(R.drawable.ic_completed_not_active));
				textUpgrades.setTextColor(FbApplication.getDataController().getColorResource(R.color.text_secondary_dark_new));
				textDone.setTextColor(FbApplication.getDataController().getColorResource(R.color.text_secondary_dark_new));
			}
			textRequirements.setText(upgradeRequirement.getRequirement());
			StringBuilder sb = new StringBuilder();
			// Names are joined with " & " between them, so ["Pace", "Shooting"] becomes "Pace &
			// Shooting". A null list gives empty text.
			if (upgradeRequirement.getUpgrades() != null) {
				for (int i = 0; i < upgradeRequirement.getUpgrades().size(); i++) {
					sb.append((String) upgradeRequirement.getUpgrades().get(i));
					if (i < upgradeRequirement.getUpgrades().size() - 1) {
						sb.append(" & ");
					}
				}
			}
			textUpgrades.setText(sb);
			// If either number is missing, textDone is made INVISIBLE rather than GONE, so it
			// keeps its space in the layout.
			if (upgradeRequirement.getCount() == null || upgradeRequirement.getRequired() == null) {
				textDone.setVisibility(INVISIBLE);
			} else {
				textDone.setVisibility(VISIBLE);
				// Locale.ENGLISH keeps the digits Western whatever the device locale. A count of 3
				// and a required value of 5 show as "3/5".
				String result = String.format(Locale.ENGLISH, "%d/%d", ViewUtils3.toInt(upgradeRequirement.getCount()), ViewUtils3.toInt(upgradeRequirement.getRequired()));
				textDone.setText(result);
			}
			layoutRepeatable.setVisibility(upgradeRequirement.isRepeatable() ? VISIBLE : GONE);
			// Logs the values that were just shown, for tracing.
			Logger.log("Tracker repeatable: " + "-> [hub card]" + " requirement=" + upgradeRequirement.getRequirement() + ", repeatable=" + upgradeRequirement.isRepeatable() + ", count=" + upgradeRequirement.getCount() + ", required=" + upgradeRequirement.getRequired());
		}
	}


}
