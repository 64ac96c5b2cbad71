/*
 * Shows one row of a stat filter list, either a heading or a stat with editable minimum and
 * maximum bounds. bind stores the row's FilterStatModel, fills the views, attaches the edit
 * listeners once per holder and styles the row. The text watchers write each edit straight into
 * the current model. Pressing Done reports the name, getter and both bounds to the EventTracker
 * unless both bounds are still at their defaults of 1 and 99.
 */
package com.renvevan.mvp.filter.chooser.stats;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.core.EventTracker;
import app.core.FilterStatModel;
import app.core.StatItem;
import app.core.ItemClickListener;
import app.core.BaseViewHolder;
import com.renvevan.utils.ViewStyler;

public class GenericListFilterStatItemViewHolder extends BaseViewHolder<StatItem> {

	@Bind(2131363537)
	TextView textTitle;
	@Bind(2131363422)
	TextView textName;
	@Bind(2131362092)
	EditText editMin;
	@Bind(2131362091)
	EditText editMax;
	@Bind(2131362449)
	ViewGroup layoutMain;
	/**
	 * The listeners read this at event time, so rebinding points them at the new item.
	 */
	private FilterStatModel statFilter;
	private EventTracker statListener;
	private boolean editListenersBound;

	public GenericListFilterStatItemViewHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}

	@Override
	public void bind(StatItem item, int position, ItemClickListener callback) {
		statFilter = item.getFilterStat();
		// With no model, the views keep what the previous bind left, and the watchers ignore
		// edits.
		if (statFilter == null) {
			return;
		}
		// Only a callback that is an EventTracker is told about Done. While
		// statListener is null, Done reports nothing.
		if (callback instanceof EventTracker) {
			statListener = (EventTracker) callback;
		}
		if (Boolean.TRUE.equals(statFilter.getIsTitle())) {
			textTitle.setText(statFilter.getName());
		} else {
			textName.setText(statFilter.getName());
			// A bound at its default shows as empty text with the default as hint. For example,
			// min 1 shows hint "1", while min 5 shows text "5" and no hint.
			if (statFilter.getMin() != 1) {
				editMin.setText(String.valueOf(statFilter.getMin()));
				editMin.setHint("");
			} else {
				editMin.setText("");
				editMin.setHint(String.valueOf(1));
			}
			if (statFilter.getMax() != 99) {
				editMax.setText(String.valueOf(statFilter.getMax()));
				editMax.setHint("");
			} else {
				editMax.setText("");
				editMax.setHint(String.valueOf(99));
			}
			// This runs after setText, and statFilter already holds the new model, so on later
			// binds the watchers copy the shown value back into that same model. On the first
			// bind, no watcher exists yet when setText runs.
			bindEditListeners();
		}
		applyTitleMode(Boolean.TRUE.equals(statFilter.getIsTitle()));
	}

	private void bindEditListeners() {
		if (editListenersBound) {
			return;
		}
		editListenersBound = true;
		// set stat listeners for editText
		editMin.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (statFilter == null) {
					return;
				}
				// For empty text this sets 1, then parsing "" throws and the catch sets 1 again,
				// so an empty field ends at 1. Input such as "-" also falls back to 1.
				if (s.length() == 0) {
					statFilter.setMin(1);
				}
				// validate entered data
				try {
					statFilter.setMin(Integer.parseInt(s.toString()));
				} catch (NumberFormatException e) {
					statFilter.setMin(1);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		editMin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returning false leaves the Done action to its default handling, even after an
				// event is reported.
				if (actionId == EditorInfo.IME_ACTION_DONE && statFilter != null && statListener != null) {
					if (statFilter.getMin() == 1 && statFilter.getMax() == 99) {
						return false;
					}
					statListener.trackEvent(statFilter.getName(), statFilter.getGetter(), statFilter.getMin(), statFilter.getMax());
				}
				return false;
			}
		});

		// set stat listeners for editText
		editMax.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (statFilter == null) {
					return;
				}
				// Empty text first sets 1, then the failed parse sets 99, so clearing the field
				// leaves the maximum at 99. Typing "40" sets it to 40.
				if (s.length() == 0) {
					statFilter.setMax(1);
				}
				// validate entered data
				try {
					statFilter.setMax(Integer.parseInt(s.toString()));
				} catch (NumberFormatException e) {
					statFilter.setMax(99);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		editMax.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE && statFilter != null && statListener != null) {
					if (statFilter.getMin() == 1 && statFilter.getMax() == 99) {
						return false;
					}
					statListener.trackEvent(statFilter.getName(), statFilter.getGetter(), statFilter.getMin(), statFilter.getMax());
				}
				return false;
			}
		});
	}

	/**
	 * Applies the theme styling for either a title row or a stat row.
	 *
	 * @param titleMode
	 *            whether the row is a title row
	 */
	private void applyTitleMode(boolean titleMode) {
		// Title rows style only textTitle. Stat rows style the name, plus the background, text
		// colour and hint colour of each edit field. Each call names a child of layoutMain by id
		// and passes two resource ids.
		if (titleMode) {
			ViewStyler.applyTextColor(layoutMain, 2131363537, 2131100161, 2131100160);
		} else {
			ViewStyler.applyTextColor(layoutMain, 2131363422, 2131100161, 2131100160);
			ViewStyler.applyBackground(layoutMain, 2131362092, 2131230917, 2131230916);
			ViewStyler.applyEditTextColor(layoutMain, 2131362092, 2131100161, 2131100160);
			ViewStyler.applyHintColor(layoutMain, 2131362092, 2131100163, 2131100162);
			ViewStyler.applyBackground(layoutMain, 2131362091, 2131230917, 2131230916);
			ViewStyler.applyEditTextColor(layoutMain, 2131362091, 2131100161, 2131100160);
			ViewStyler.applyHintColor(layoutMain, 2131362091, 2131100163, 2131100162);
		}
	}
}
