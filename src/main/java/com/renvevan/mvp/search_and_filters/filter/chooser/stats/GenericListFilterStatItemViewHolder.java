/*
 * Shows one stat filter row, either as a title or as a name with editable min and max bounds, and
 * reports an applied range through an EventTracker. bind stores the item's FilterStatModel in a
 * field, themes the views, fills in the bounds and attaches the listeners. The text watchers and
 * the editor-action listeners both read that field when an event fires, so edits always go to the
 * item bound last. A min of 1 or a max of 99 counts as unset: it shows as a hint instead of text
 * and is not reported.
 */
package com.renvevan.mvp.search_and_filters.filter.chooser.stats;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.view.EditTextWithBackListener;

import app.core.EventTracker;
import app.core.FilterStatModel;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.StatItem;
import app.core.ThemeUtils2;

public class GenericListFilterStatItemViewHolder extends BaseViewHolder<StatItem> {

	@Nullable @Bind(R.id.item_filter_card_version_layout) ViewGroup layoutMain;
	@Nullable @Bind(R.id.text_title) TextView textTitle;
	@Nullable @Bind(R.id.text_name) TextView textName;
	@Nullable @Bind(R.id.edit_min) EditTextWithBackListener editMin;
	@Nullable @Bind(R.id.edit_max) EditTextWithBackListener editMax;

	private FilterStatModel filterItem;
	private EventTracker callback;

	private int selectedColorRes;
	private int unselectedColorRes;
	/**
	 * Stops a second pair of watchers from stacking up when the holder is rebound for another
	 * item.
	 */
	private boolean textWatchersAdded;

	public GenericListFilterStatItemViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	@Override public void bind(StatItem item, int position, final ItemClickListener listener) {
		// Set item
		filterItem = item.getFilterStat();
		// A null model leaves filterItem null, so the watchers and editor actions ignore input
		// until a later bind supplies a model.
		if (filterItem == null) {
			return;
		}

		// Set callback
		if (listener instanceof EventTracker) {
			// A listener that is not an EventTracker leaves callback as an earlier bind set it, or
			// null.
			callback = (EventTracker) listener;
		}
		// Set styles
		boolean isTitle = filterItem.getIsTitle() == null || filterItem.getIsTitle();
		applyThemeColors(isTitle);

		if (isTitle) {
			textTitle.setText(filterItem.getName());
		} else {
			textName.setText(filterItem.getName());
			// Example: a min of 5 shows the text "5" with no hint, bold in popup_ok; a min of 1
			// shows empty text with the hint "1" in the unselected color.
			if (filterItem.getMin() != 1) {
				editMin.setText(String.valueOf(filterItem.getMin()));
				editMin.setHint("");
				applyTextStyle(editMin, true);
			} else {
				editMin.setText("");
				editMin.setHint(String.valueOf(1));
				applyTextStyle(editMin, false);
			}
			if (filterItem.getMax() != 99) {
				editMax.setText(String.valueOf(filterItem.getMax()));
				editMax.setHint("");
				applyTextStyle(editMax, true);
			} else {
				editMax.setText("");
				editMax.setHint(String.valueOf(99));
				applyTextStyle(editMax, false);
			}
			// The watchers are added after the texts are set, so the first bind's setText calls do
			// not write back into the model. On later binds the existing watchers do run, and they
			// parse the new text into the newly bound item.
			addTextChangedListeners();
		}

		registerEditorActionListeners();
	}

	/**
	 * selected means the bound differs from its default, which gets the selected color and bold
	 * text.
	 */
	private void applyTextStyle(EditText editText, boolean selected) {
		if (selected) {
			editText.setTextColor(FbApplication.getUiHelper().getColor(selectedColorRes));
			editText.setTypeface(null, Typeface.BOLD);
		} else {
			editText.setTextColor(FbApplication.getUiHelper().getColor(unselectedColorRes));
			editText.setTypeface(null, Typeface.NORMAL);
		}
	}

	private void applyThemeColors(boolean isTitle) {
		// Both themes use popup_ok for changed bounds; only the unselected color follows the
		// theme.
		if (ThemeUtils2.isDarkTheme()) {
			selectedColorRes = R.color.popup_ok;
			unselectedColorRes = R.color.text_primary_dark;
		} else {
			selectedColorRes = R.color.popup_ok;
			unselectedColorRes = R.color.text_primary_light;
		}
		if (isTitle) {
			ThemeUtils2.applyTextColor(layoutMain, R.id.text_title, R.color.text_primary_light, R.color.text_primary_dark);
		} else {
			// Text
			ThemeUtils2.applyTextColor(layoutMain, R.id.text_name, R.color.text_primary_light, R.color.text_primary_dark);

			ThemeUtils2.applyBackground(layoutMain, R.id.edit_min, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
			ThemeUtils2.applyEditTextColor(layoutMain, R.id.edit_min, R.color.text_primary_light, R.color.text_primary_dark);
			ThemeUtils2.applyHintTextColor(layoutMain, R.id.edit_min, R.color.text_secondary_light, R.color.text_secondary_dark);

			ThemeUtils2.applyBackground(layoutMain, R.id.edit_max, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
			ThemeUtils2.applyEditTextColor(layoutMain, R.id.edit_max, R.color.text_primary_light, R.color.text_primary_dark);
			ThemeUtils2.applyHintTextColor(layoutMain, R.id.edit_max, R.color.text_secondary_light, R.color.text_secondary_dark);

			ThemeUtils2.applyBackground(layoutMain, R.id.edit_max, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
			ThemeUtils2.applyEditTextColor(layoutMain, R.id.edit_max, R.color.text_primary_light, R.color.text_primary_dark);
			ThemeUtils2.applyHintTextColor(layoutMain, R.id.edit_max, R.color.text_secondary_light, R.color.text_secondary_dark);
		}
	}

	private void addTextChangedListeners() {
		if (textWatchersAdded) {
			return;
		}
		textWatchersAdded = true;
		editMin.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (filterItem == null) {
					return;
				}
				// Empty text sets 1 here, then parseInt throws on the empty string and the catch
				// sets 1 again; non-numeric text also falls back to 1.
				if (s.length() == 0) {
					filterItem.setMin(1);
				}
				try {
					filterItem.setMin(Integer.parseInt(s.toString()));
				} catch (NumberFormatException e) {
					filterItem.setMin(1);
				}
			}

			@Override public void afterTextChanged(Editable s) {}
		});

		editMax.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (filterItem == null) {
					return;
				}
				// For empty text this 1 does not last: parseInt throws and the catch stores 99, so
				// an emptied max ends as the unset 99.
				if (s.length() == 0) {
					filterItem.setMax(1);
				}
				try {
					filterItem.setMax(Integer.parseInt(s.toString()));
				} catch (NumberFormatException e) {
					filterItem.setMax(99);
				}
			}

			@Override public void afterTextChanged(Editable s) {}
		});
	}

	private void registerEditorActionListeners() {
		// Title rows, including those whose isTitle is null, get no editor actions, which matches
		// the title check in bind.
		if (filterItem == null || filterItem.getIsTitle() == null || filterItem.getIsTitle()) {
			return;
		}

		EditTextWithBackListener[] edits = { editMin, editMax };
		for (EditTextWithBackListener edit : edits) {
			FbApplication.getInstance().getInputHelper().setEditorActionListener(edit, new TextView.OnEditorActionListener() {
				@Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					if (actionId != EditorInfo.IME_ACTION_DONE) {
						return false;
					}
					if (filterItem == null || callback == null) {
						return false;
					}
					// Both bounds still at their defaults: nothing to apply
					if (filterItem.getMin() == 1 && filterItem.getMax() == 99) {
						return false;
					}
					// Example: min 5 with max 99 is reported as the range 5 to 99, together with
					// the item's name and getter, while min 1 with max 99 returns above without
					// reporting.
					callback.trackEvent(filterItem.getName(), filterItem.getGetter(), filterItem.getMin(), filterItem.getMax());
					// Returning false leaves the event unconsumed, so the keyboard's default Done
					// handling still runs.
					return false;
				}
			});
		}
	}
}
