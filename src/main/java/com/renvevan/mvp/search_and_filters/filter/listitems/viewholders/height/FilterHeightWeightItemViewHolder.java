/*
 * Shows the expanded height and weight filter row and turns its typed ranges into filter events.
 * bind attaches the two unit switches, picks theme colors and then asks the presenter to load
 * values; setFilterValues clears and styles the text fields. The add buttons read the min and max
 * fields and convert them, then post a RecyclerTouchEvent followed by a height or weight filter
 * event and a tracking event. heightUnit and weightUnit, flipped by the switches, decide which
 * inputs and which conversion each click uses.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.height;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.view.EditTextWithBackListener;

import common.EventBusUtils;
import app.core.FilterHeightWeightPresenter;
import app.core.FilterItemData;
import app.core.HeightFilterEvent;
import app.core.ItemClickListener;
import app.core.ErrorEvent;
import app.core.PremiumUtils;
import app.core.RecyclerTouchEvent;
import app.core.TextUtils2;
import app.core.TrackUserActionEvent;
import app.core.ViewUtils3;
import app.core.ThemeUtils2;
import app.core.WeightFilterEvent;
import app.core.ButterKnifeViewHolder;

public class FilterHeightWeightItemViewHolder extends ButterKnifeViewHolder<FilterItemData> {

	// Unit flags: 491 is cm / kg, 677 is feet-inches / lbs
	private static final int UNIT_CM = 491;
	private static final int UNIT_LB = 677;

	@Bind(R.id.layout_cm) ViewGroup layoutCm;
	@Bind(R.id.layout_feet_min) ViewGroup layoutFeetMin;
	@Bind(R.id.layout_feet_max) ViewGroup layoutFeetMax;
	@Bind(R.id.edit_weight_min) EditTextWithBackListener editWeightMin;
	@Bind(R.id.edit_weight_max) EditTextWithBackListener editWeightMax;
	@Bind(R.id.switch_cm_inch) Switch switchCmInches;
	@Bind(R.id.switch_kg_lbs) Switch switchKgLbs;

	@Bind(R.id.edit_cm_min) EditTextWithBackListener editCmMin;
	@Bind(R.id.edit_cm_max) EditTextWithBackListener editCmMax;
	@Bind(R.id.edit_feet_min) EditTextWithBackListener editFeetMin;
	@Bind(R.id.edit_feet_max) EditTextWithBackListener editFeetMax;
	@Bind(R.id.edit_inches_min) EditTextWithBackListener editInchesMin;
	@Bind(R.id.edit_inches_max) EditTextWithBackListener editInchesMax;
	@Bind(R.id.filter_item_expanded) ViewGroup layoutMain;

	/**
	 * Both units start at UNIT_CM. weightUnit reuses the height flags rather than having its own.
	 */
	private int heightUnit = UNIT_CM;
	private int weightUnit = UNIT_CM;

	/**
	 * These hold color resource ids, not resolved colors; applyTextStyle resolves them through
	 * getColorCompat at each use. They stay 0 until bind runs applyThemeColors.
	 */
	private int activeTextColor;
	private int inactiveTextColor;

	/**
	 * The presenter is created with the holder and given this view in the constructor, so one
	 * presenter serves every item the holder is rebound to.
	 */
	private FilterHeightWeightPresenter presenter = new FilterHeightWeightPresenter();

	public FilterHeightWeightItemViewHolder(View itemView) {
		super(itemView);
		presenter.setView(this);
	}

	/**
	 * Theme colors are set before presenter.loadValues, so any styling done after loading uses
	 * this theme's colors. Listeners are set again on each bind, and each call replaces the
	 * switch's previous checked-change listener.
	 */
	@Override
	public void bind(FilterItemData filterItemData, int position, ItemClickListener clickListener) {
		super.bind(filterItemData, position, clickListener);
		attachToggleListeners();
		applyThemeColors();
		presenter.loadValues();
	}

	private void applyThemeColors() {
		// Only the inactive color depends on the mode; both branches use popup_ok as the active
		// color.
		if (ThemeUtils2.isDarkMode()) {
			activeTextColor = R.color.popup_ok;
			inactiveTextColor = R.color.text_primary_dark;
		} else {
			activeTextColor = R.color.popup_ok;
			inactiveTextColor = R.color.text_primary_light;
		}
		applyThemeToViewGroup(layoutMain);
	}

	/**
	 * Each call passes one view id with a light and a dark resource, and ThemeUtils2 chooses
	 * between them. The ids are looked up under viewGroup, which is layoutMain here.
	 */
	private void applyThemeToViewGroup(ViewGroup viewGroup) {
		ThemeUtils2.setEditTextColor(viewGroup, R.id.edit_cm_min, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils2.setBackgroundDrawable(viewGroup, R.id.edit_cm_min, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
		ThemeUtils2.setHintColor(viewGroup, R.id.edit_cm_min, R.color.text_secondary_light, R.color.text_secondary_dark);

		ThemeUtils2.setEditTextColor(viewGroup, R.id.edit_cm_max, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils2.setBackgroundDrawable(viewGroup, R.id.edit_cm_max, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
		ThemeUtils2.setHintColor(viewGroup, R.id.edit_cm_max, R.color.text_secondary_light, R.color.text_secondary_dark);

		ThemeUtils2.setEditTextColor(viewGroup, R.id.edit_feet_min, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils2.setBackgroundDrawable(viewGroup, R.id.edit_feet_min, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
		ThemeUtils2.setHintColor(viewGroup, R.id.edit_feet_min, R.color.text_secondary_light, R.color.text_secondary_dark);

		ThemeUtils2.setEditTextColor(viewGroup, R.id.edit_feet_max, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils2.setBackgroundDrawable(viewGroup, R.id.edit_feet_max, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
		ThemeUtils2.setHintColor(viewGroup, R.id.edit_feet_max, R.color.text_secondary_light, R.color.text_secondary_dark);

		ThemeUtils2.setEditTextColor(viewGroup, R.id.edit_inches_min, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils2.setBackgroundDrawable(viewGroup, R.id.edit_inches_min, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
		ThemeUtils2.setHintColor(viewGroup, R.id.edit_inches_min, R.color.text_secondary_light, R.color.text_secondary_dark);

		ThemeUtils2.setEditTextColor(viewGroup, R.id.edit_inches_max, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils2.setBackgroundDrawable(viewGroup, R.id.edit_inches_max, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
		ThemeUtils2.setHintColor(viewGroup, R.id.edit_inches_max, R.color.text_secondary_light, R.color.text_secondary_dark);

		ThemeUtils2.setBackgroundColor(viewGroup, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);

		ThemeUtils2.setEditTextColor(viewGroup, R.id.edit_weight_min, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils2.setBackgroundDrawable(viewGroup, R.id.edit_weight_min, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
		ThemeUtils2.setHintColor(viewGroup, R.id.edit_weight_min, R.color.text_secondary_light, R.color.text_secondary_dark);

		ThemeUtils2.setEditTextColor(viewGroup, R.id.edit_weight_max, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils2.setBackgroundDrawable(viewGroup, R.id.edit_weight_max, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
		ThemeUtils2.setHintColor(viewGroup, R.id.edit_weight_max, R.color.text_secondary_light, R.color.text_secondary_dark);

		ThemeUtils2.setTextColor(viewGroup, R.id.text_cm, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils2.setTextColor(viewGroup, R.id.text_inches, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils2.setTextColor(viewGroup, R.id.text_kg, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils2.setTextColor(viewGroup, R.id.text_lbs, R.color.text_primary_light, R.color.text_primary_dark);
	}

	private void attachToggleListeners(){
		switchCmInches.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if (heightUnit == UNIT_CM){
					heightUnit = UNIT_LB;
					layoutCm.setVisibility(View.GONE);
					layoutFeetMin.setVisibility(View.VISIBLE);
					layoutFeetMax.setVisibility(View.VISIBLE);
				} else {
					heightUnit = UNIT_CM;
					layoutCm.setVisibility(View.VISIBLE);
					layoutFeetMin.setVisibility(View.GONE);
					layoutFeetMax.setVisibility(View.GONE);
				}
			}
		});
		switchKgLbs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				// Only the flag changes here. The weight fields stay visible in both units, and
				// addWeightFilter applies the conversion.
				if (weightUnit == UNIT_CM){
					weightUnit = UNIT_LB;
				} else {
					weightUnit = UNIT_CM;
				}
			}
		});
	}

	/**
	 * A null bound clears every field for that side, in both cm and feet-inches, while a non-null
	 * bound leaves the field text as it is. Each field is then styled bold in the active color
	 * when its bound is non-null, else normal in the inactive color. Example: heightFrom "170"
	 * with heightTo null clears the three max height fields and makes the three min fields bold.
	 */
	public void setFilterValues(String heightFrom, String heightTo, String weightFrom, String weightTo) {
		if (heightFrom == null) {
			editCmMin.setText("");
			editFeetMin.setText("");
			editInchesMin.setText("");
		}
		if (heightTo == null) {
			editCmMax.setText("");
			editFeetMax.setText("");
			editInchesMax.setText("");
		}
		if (weightFrom == null) {
			editWeightMin.setText("");
		}
		if (weightTo == null) {
			editWeightMax.setText("");
		}
		applyTextStyle(editCmMin, heightFrom != null);
		applyTextStyle(editCmMax, heightTo != null);
		applyTextStyle(editFeetMin, heightFrom != null);
		applyTextStyle(editFeetMax, heightTo != null);
		applyTextStyle(editInchesMin, heightFrom != null);
		applyTextStyle(editInchesMax, heightTo != null);
		applyTextStyle(editWeightMin, weightFrom != null);
		applyTextStyle(editWeightMax, weightTo != null);
	}

	private void applyTextStyle(EditText editText, boolean active) {
		if (active) {
			editText.setTextColor(FbApplication.getDataController().getColorCompat(activeTextColor));
			editText.setTypeface(null, Typeface.BOLD);
		} else {
			editText.setTextColor(FbApplication.getDataController().getColorCompat(inactiveTextColor));
			editText.setTypeface(null, Typeface.NORMAL);
		}
	}

	@OnClick(R.id.button_add_height)
	void addHeightFilter() {
		int fromHeight;
		int toHeight;

		// In cm mode the max field is required, and an empty min becomes 0. The local from holds
		// the max text and feeds toHeight, while to holds the min text and feeds fromHeight.
		// Example: an empty min and a max of "180" send the range 0 to 180.
		if (heightUnit == UNIT_CM) {
			String from = editCmMax.getText().toString();
			String to = editCmMin.getText().toString();
			if (from.isEmpty()) {
				EventBusUtils.post(new ErrorEvent(R.string.filter_price_max_value_empty_error, 268));
				return;
			}
			if (to.isEmpty()) {
				to = "0";
			}
			// Integer.parseInt throws for anything but an optional sign and digits, and for values
			// beyond int range. Either case posts filter_value_error and adds no filter.
			try {
				fromHeight = Integer.parseInt(to);
				toHeight = Integer.parseInt(from);
			} catch (NumberFormatException e) {
				EventBusUtils.post(new ErrorEvent(R.string.filter_value_error, 268));
				return;
			}
		} else {
			// In feet mode the max needs at least one of feet or inches, and any empty part
			// becomes 0. The from-named strings again hold the max fields. Each side goes through
			// ViewUtils3.feetInchesToCm; for example, a min of 5 feet with empty inches is passed
			// as (5, 0).
			String fromFeet = editFeetMax.getText().toString();
			String fromInches = editInchesMax.getText().toString();
			if (fromFeet.isEmpty() && fromInches.isEmpty()) {
				EventBusUtils.post(new ErrorEvent(R.string.filter_price_max_value_empty_error, 268));
				return;
			}
			if (fromFeet.isEmpty()) {
				fromFeet = "0";
			}
			if (fromInches.isEmpty()) {
				fromInches = "0";
			}
			String toFeet = editFeetMin.getText().toString();
			String toInches = editInchesMin.getText().toString();
			if (toFeet.isEmpty()) {
				toFeet = "0";
			}
			if (toInches.isEmpty()) {
				toInches = "0";
			}
			try {
				int fromFeetI = Integer.parseInt(toFeet);
				int fromInchesI = Integer.parseInt(toInches);
				int toFeetI = Integer.parseInt(fromFeet);
				int toInchesI = Integer.parseInt(fromInches);

				fromHeight = ViewUtils3.feetInchesToCm(fromFeetI, fromInchesI);
				toHeight = ViewUtils3.feetInchesToCm(toFeetI, toInchesI);
			} catch (NumberFormatException e) {
				EventBusUtils.post(new ErrorEvent(R.string.filter_value_error, 268));
				return;
			}
		}
		// Events are posted only after every parse has succeeded, with RecyclerTouchEvent going
		// out before the filter event.
		EventBusUtils.post(new RecyclerTouchEvent());
		notifyHeightSelected(fromHeight, toHeight);
	}

	@OnClick(R.id.button_add_weight)
	void addWeightFilter() {
		// As in the cm height path, fromWeight holds the max text and ends up in toWeightI.
		String fromWeight = editWeightMax.getText().toString();
		String toWeight = editWeightMin.getText().toString();
		if (fromWeight.isEmpty()) {
			EventBusUtils.post(new ErrorEvent(R.string.filter_price_max_value_empty_error, 268));
			return;
		}
		if (toWeight.isEmpty()) {
			toWeight = "0";
		}
		int fromWeightI;
		int toWeightI;
		try {
			fromWeightI = Integer.parseInt(toWeight);
			toWeightI = Integer.parseInt(fromWeight);
		} catch (NumberFormatException e) {
			EventBusUtils.post(new ErrorEvent(R.string.filter_value_error, 268));
			return;
		}
		// Pounds go through TextUtils2.poundsToGrams, and kilograms are multiplied by 1000.
		// Example: in kg, an empty min and a max of "80" become 0 and 80000. The int product wraps
		// for kg values above 2147483.
		if (weightUnit == UNIT_LB){
			fromWeightI = TextUtils2.poundsToGrams(fromWeightI);
			toWeightI = TextUtils2.poundsToGrams(toWeightI);
		} else {
			fromWeightI = fromWeightI * 1000;
			toWeightI = toWeightI * 1000;
		}
		EventBusUtils.post(new RecyclerTouchEvent());
		notifyWeightSelected(fromWeightI, toWeightI);
	}

	/**
	 * The filter event goes through PremiumUtils.post, while the tracking event goes through
	 * EventBusUtils. Being protected, both notify methods can be overridden to change what is
	 * sent.
	 */
	protected void notifyHeightSelected(int fromHeight, int toHeight) {
		PremiumUtils.post(new HeightFilterEvent(fromHeight, toHeight));
		EventBusUtils.post(new TrackUserActionEvent("Filter", "Height selected"));
	}

	protected void notifyWeightSelected(int fromWeight, int toWeight) {
		PremiumUtils.post(new WeightFilterEvent(fromWeight, toWeight));
		EventBusUtils.post(new TrackUserActionEvent("Filter", "Weight selected"));
	}
}
