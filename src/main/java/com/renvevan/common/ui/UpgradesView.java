/*
 * Draws a row of upgrade icons, one for each boolean, with a coloured line joining each
 * neighbouring pair. setUpgrades clears the ConstraintLayout and creates every icon first, so
 * later constraints can name the ids of icons not yet added. It then adds the icons one at a time,
 * applying a freshly cloned ConstraintSet after each. The first icon is pinned to the start edge,
 * the last to the end, and each middle icon is linked between its neighbours. Lines are added last
 * and stretched across the gaps between icons.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.ViewUtils3;

public class UpgradesView extends LinearLayout {
	@Bind(R.id.layout_main)
	ConstraintLayout layoutMain;

	public UpgradesView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.common_upgrades_view, this, true);
		ButterKnife.bind(this, this);
	}

	public void setUpgrades(boolean[] upgrades) {
		// Clearing first means that repeated calls replace the row instead of appending to it. A
		// null or empty array leaves the row empty.
		layoutMain.removeAllViews();
		if (upgrades == null || upgrades.length == 0) {
			return;
		}
		AppCompatImageView[] upgradeViews = new AppCompatImageView[upgrades.length];
		for (int i = 0; i < upgrades.length; i++) {
			upgradeViews[i] = new AppCompatImageView(layoutMain.getContext());
			// Generated ids let the ConstraintSet refer to these views.
			upgradeViews[i].setId(View.generateViewId());
			upgradeViews[i].setAdjustViewBounds(true);
			if (upgrades[i]) {
				// True shows the positive drawable and false the negative one.
				upgradeViews[i].setImageDrawable(FbApplication.getDataController().getDrawableResource(R.drawable.upgrade_positive));
			} else {
				upgradeViews[i].setImageDrawable(FbApplication.getDataController().getDrawableResource(R.drawable.upgrade_negative));
			}
		}
		for (int i = 0; i < upgrades.length; i++) {
			ConstraintSet constraintSet = new ConstraintSet();
			layoutMain.addView(upgradeViews[i]);
			if (i == 0) {
				// Cloning the live layout each time keeps the constraints already applied to
				// earlier views.
				constraintSet.clone(layoutMain);
				constraintSet.connect(upgradeViews[i].getId(), ConstraintSet.TOP, layoutMain.getId(), ConstraintSet.TOP, 0);
				constraintSet.connect(upgradeViews[i].getId(), ConstraintSet.START, layoutMain.getId(), ConstraintSet.START, 0);
				// With a single upgrade, the icon is pinned to both start and end, which centres
				// it.
				if (upgrades.length < 2) {
					constraintSet.connect(upgradeViews[i].getId(), ConstraintSet.END, layoutMain.getId(), ConstraintSet.END, 0);
				}
				constraintSet.applyTo(layoutMain);
			} else if (i == upgrades.length - 1) {
				constraintSet.clone(layoutMain);
				constraintSet.connect(upgradeViews[i].getId(), ConstraintSet.TOP, layoutMain.getId(), ConstraintSet.TOP, 0);
				constraintSet.connect(upgradeViews[i].getId(), ConstraintSet.END, layoutMain.getId(), ConstraintSet.END, 0);
				constraintSet.applyTo(layoutMain);
			} else {
				constraintSet.clone(layoutMain);
				constraintSet.connect(upgradeViews[i].getId(), ConstraintSet.TOP, layoutMain.getId(), ConstraintSet.TOP, 0);
				// The next icon was created in the first loop, so its id is valid here even though
				// that icon is added to the layout only in a later pass.
				constraintSet.connect(upgradeViews[i].getId(), ConstraintSet.START, upgradeViews[i - 1].getId(), ConstraintSet.END, 0);
				constraintSet.connect(upgradeViews[i].getId(), ConstraintSet.END, upgradeViews[i + 1].getId(), ConstraintSet.START, 0);
				constraintSet.applyTo(layoutMain);
			}
		}
		if (upgrades.length >= 2) {
			// Connector lines between neighbouring upgrade icons
			for (int i = 0; i < upgrades.length - 1; i++) {
				ConstraintSet constraintSet = new ConstraintSet();
				View lineView = new View(layoutMain.getContext());
				lineView.setId(View.generateViewId());
				// Each line takes the state of the icon to its right. For [true, false, true] the
				// lines are neutral, then positive.
				if (upgrades[i + 1]) {
					lineView.setBackgroundColor(FbApplication.getDataController().getColorResource(R.color.positive));
				} else {
					lineView.setBackgroundColor(FbApplication.getDataController().getColorResource(R.color.progress_tracker_neutral));
				}
				layoutMain.addView(lineView);
				ViewUtils3.setHeight(lineView,2);
				// A width of 0 lets the start and end constraints stretch the line across the gap
				// between the two icons.
				ViewUtils3.setWidth(lineView,0);
				constraintSet.clone(layoutMain);
				// Constraining both top and bottom to the parent centres the line vertically.
				constraintSet.connect(lineView.getId(), ConstraintSet.TOP, layoutMain.getId(), ConstraintSet.TOP, 0);
				constraintSet.connect(lineView.getId(), ConstraintSet.BOTTOM, layoutMain.getId(), ConstraintSet.BOTTOM, 0);
				constraintSet.connect(lineView.getId(), ConstraintSet.START, upgradeViews[i].getId(), ConstraintSet.END, 0);
				constraintSet.connect(lineView.getId(), ConstraintSet.END, upgradeViews[i + 1].getId(), ConstraintSet.START, 0);
				constraintSet.applyTo(layoutMain);
			}
		}
	}

}
