/*
 * Shows a filter row where the user picks one attacking and one defensive work rate from High, Med
 * and Low. bind attaches the click listeners, applies the theme colours and then calls update on
 * the helper that the constructor attached to this holder. setSelectedWorkrates restyles the six
 * options so that the ones matching the given labels show as bold in the selected colour. A tap
 * turns the view id into a label, then posts a filter item and registers a tracking event. The
 * colour fields are set only in applyThemeColors, so styling should happen only after bind.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.workrates;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.AttWorkRateFilterItem;
import app.core.ButterKnifeViewHolder;
import app.core.ItemClickListener;
import app.core.TrackUserActionEvent;
import app.core.WorkRateFilterItem;
import app.core.WorkRatesFilterItem;
import app.core.WorkRatesHelper;
import app.core.AppServices;
import app.core.PremiumUtils;
import app.core.ThemeUtils2;

public class FilterWorkRatesItemViewHolder extends ButterKnifeViewHolder<WorkRatesFilterItem> {
	@Bind(R.id.filter_item_workrate_attack_high)
	TextView attWorkrateHighTextView;
	@Bind(R.id.filter_item_workrate_attack_medium)
	TextView attWorkrateMedTextView;
	@Bind(R.id.filter_item_workrate_attack_low)
	TextView attWorkrateLowTextView;
	@Bind(R.id.filter_item_workrate_def_high)
	TextView defWorkrateHighTextView;
	@Bind(R.id.filter_item_workrate_def_medium)
	TextView defWorkrateMedTextView;
	@Bind(R.id.filter_item_workrate_def_low)
	TextView defWorkrateLowTextView;

	@Bind(R.id.filter_item_expanded)
	ViewGroup layoutMain;

	/**
	 * These hold colour resource ids, not resolved colours; styleWorkrateOption resolves them
	 * through the data controller.
	 */
	private int selectedColor;
	private int unselectedColor;

	private WorkRatesHelper workrateHelper = new WorkRatesHelper();

	public FilterWorkRatesItemViewHolder(View itemView) {
		super(itemView);
		// The helper is attached once per holder, before any bind, so the update call in bind can
		// act on this holder.
		workrateHelper.attach(this);
	}

	@Override
	public void bind(WorkRatesFilterItem item, int pos, ItemClickListener listener) {
		super.bind(item, pos, listener);
		// One listener serves all three attacking options; only the id of the tapped view tells
		// them apart.
		attWorkrateHighTextView.setOnClickListener(attClickListener);
		attWorkrateMedTextView.setOnClickListener(attClickListener);
		attWorkrateLowTextView.setOnClickListener(attClickListener);
		defWorkrateHighTextView.setOnClickListener(defClickListener);
		defWorkrateMedTextView.setOnClickListener(defClickListener);
		defWorkrateLowTextView.setOnClickListener(defClickListener);

		// Colours are set before update, so any restyling it triggers uses the current theme's
		// unselected colour.
		applyThemeColors();

		workrateHelper.update();
	}

	private void applyThemeColors() {
		if (ThemeUtils2.isDarkTheme()) {
			// The selected colour is the same in both themes; only the unselected colour changes.
			selectedColor = R.color.popup_ok;
			unselectedColor = R.color.text_primary_dark;
		}
		else {
			selectedColor = R.color.popup_ok;
			unselectedColor = R.color.text_primary_light;
		}

		// setTextColors takes the light resource first and the dark one second, here for the two
		// section headings.
		ThemeUtils2.setTextColors(layoutMain, R.id.text_attacking, R.color.text_secondary_light,
				R.color.text_secondary_dark);
		ThemeUtils2.setTextColors(layoutMain, R.id.text_defensive, R.color.text_secondary_light,
				R.color.text_secondary_dark);

		int[] texts = { R.id.filter_item_workrate_attack_high, R.id.filter_item_workrate_attack_medium,
				R.id.filter_item_workrate_attack_low,

				R.id.filter_item_workrate_def_high, R.id.filter_item_workrate_def_medium,
				R.id.filter_item_workrate_def_low };
		for (int textId : texts) {
			ThemeUtils2.setTextColors(layoutMain, textId, R.color.text_primary_light, R.color.text_primary_dark);
		}

		int[] lines = { R.id.divider_1, R.id.divider_2, R.id.divider_3, R.id.divider_4 };
		for (int lineId : lines) {
			ThemeUtils2.setLineColors(layoutMain, lineId, R.color.popup_lines_light, R.color.popup_lines_dark);
		}

		ThemeUtils2.setBackgrounds(layoutMain, R.id.layout_attacking, R.drawable.bg_filter_item_light,
				R.drawable.bg_filter_item_dark);
		ThemeUtils2.setBackgrounds(layoutMain, R.id.layout_defensive, R.drawable.bg_filter_item_light,
				R.drawable.bg_filter_item_dark);
	}

	private View.OnClickListener attClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Only the six option views carry these listeners, so the label passed on is always
			// one of High, Med or Low.
			onAttWorkrateSelected(getWorkrateLabel(v.getId()));

		}
	};

	private View.OnClickListener defClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onDefWorkrateSelected(getWorkrateLabel(v.getId()));

		}
	};

	/**
	 * Attacking and defensive ids share labels, for example def_medium and attack_medium both give
	 * "Med".
	 */
	private String getWorkrateLabel(int id) {
		switch (id) {
		case R.id.filter_item_workrate_attack_high:
		case R.id.filter_item_workrate_def_high:
			return "High";
		case R.id.filter_item_workrate_attack_medium:
		case R.id.filter_item_workrate_def_medium:
			return "Med";
		case R.id.filter_item_workrate_attack_low:
		case R.id.filter_item_workrate_def_low:
			return "Low";
		}
		return null;
	}

	private void styleWorkrateOption(int id, boolean selected) {
		// The cast assumes every id passed here names a TextView inside layoutMain.
		TextView label = (TextView) layoutMain.findViewById(id);
		if (selected) {
			label.setTextColor(FbApplication.getDataController().getColor(selectedColor));
			label.setTypeface(null, Typeface.BOLD);
		}
		else {
			label.setTextColor(FbApplication.getDataController().getColor(unselectedColor));
			label.setTypeface(null, Typeface.NORMAL);
		}
	}

	/**
	 * Labels are compared with equals, so a null or unknown label leaves all three options on that
	 * side unselected. For example, attText "Med" makes attack_medium bold and selected, while
	 * attack_high and attack_low become normal.
	 */
	public void setSelectedWorkrates(String attText, String defText) {
		int[] attIds = { R.id.filter_item_workrate_attack_high, R.id.filter_item_workrate_attack_medium,
				R.id.filter_item_workrate_attack_low };

		int[] defIds = { R.id.filter_item_workrate_def_high, R.id.filter_item_workrate_def_medium,
				R.id.filter_item_workrate_def_low };

		// The order here must match attIds and defIds, because index i pairs a label with an id.
		String[] workrates = { "High", "Med", "Low" };

		for (int i = 0; i < attIds.length; i++) {
			styleWorkrateOption(attIds[i], workrates[i].equals(attText));
		}

		for (int i = 0; i < defIds.length; i++) {
			styleWorkrateOption(defIds[i], workrates[i].equals(defText));
		}

	}

	protected void onAttWorkrateSelected(String workrate) {
		// Attacking picks post an AttWorkRateFilterItem, while defensive picks post a
		// WorkRateFilterItem.
		PremiumUtils.postEvent(new AttWorkRateFilterItem(workrate));
		AppServices.register(new TrackUserActionEvent("Filter", "Att workrate selected"));
	}

	protected void onDefWorkrateSelected(String workrate) {
		// The tracking label differs from the attacking one only in its prefix.
		PremiumUtils.postEvent(new WorkRateFilterItem(workrate));
		AppServices.register(new TrackUserActionEvent("Filter", "Def workrate selected"));
	}
}
