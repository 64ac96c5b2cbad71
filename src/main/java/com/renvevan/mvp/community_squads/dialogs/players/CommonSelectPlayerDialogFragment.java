/*
 * Runs a player search popup in which each edit of the search field goes to
 * CommunitySquadPresenter, attached in onCreateView and unregistered on dismiss. Arguments set its
 * behaviour: key.title fills the heading, key.rating switches squad search to a counted search,
 * key.type 107 adds a year picker whose value joins each search, and key.theme is reported through
 * getThemeType. onCreate reads rating and type before onCreateView inflates, binds, attaches the
 * presenter and runs setupViews, so the watcher and the year setup see both values. Colors follow
 * night mode or the dark theme setting, and the chosen text color also styles the year rows.
 */
package com.renvevan.mvp.community_squads.dialogs.players;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;

import app.core.AppServices;
import app.core.CommunitySquadPresenter;
import app.core.PlayerSelectionView;
import app.core.ShowSoftKeyboardEvent;
import shared.ThemeSettings;
import app.core.ViewHelper;
import app.core.ViewUtils3;

public class CommonSelectPlayerDialogFragment extends DialogFragment implements PlayerSelectionView {
	
	/**
	 * Stays -1 unless the arguments carry key.type; neither factory below sets it, so only callers
	 * building their own arguments get year mode (107).
	 */
	@Getter private int type = -1;
	
	@Bind(R.id.search_panel_value) EditText valueEditText;
	@Bind(R.id.search_panel_clear) ImageView valueClearButton;
	@Bind(R.id.text_title) TextView textTitle;
	@Bind(R.id.layout_year) ViewGroup layoutYear;
	@Bind(R.id.image_drop_down) ImageView imageDropDown;
	@Bind(R.id.layout_years) ViewGroup layoutYears;
	@Bind(R.id.layout_years_list) LinearLayout layoutYearsList;
	@Bind(R.id.text_year) TextView textYear;
	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.layout_card) ViewGroup layoutCard;
	@Bind(R.id.line1) View line1;
	@Bind(R.id.line2) View line2;
	@Bind(R.id.line3) View line3;
	@Bind(R.id.line4) View line4;
	
	/**
	 * Set by applyTheme and read when year rows are built, so the list matches the active theme.
	 */
	private int textColorRes = R.color.popup_text_primary_light;
	
	private CommunitySquadPresenter presenter = new CommunitySquadPresenter();
	private String currentYear;
	
	/**
	 * 0 means plain squad search; any other value from key.rating is passed to
	 * searchSquadWithCount.
	 */
	private int rating = 0;

	private TextWatcher textWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			String text = s == null ? "" : s.toString();
            
			// clear button
			valueClearButton.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
			
			// search
			if (text.length() > 2) {
				// Only input longer than two characters searches. Example: in year mode with the
				// year label 2019, typing mes calls search(mes, 19) through substring(2, 4); a
				// label of any length other than four skips the search.
				if (getType() == 107) {
					if (textYear.getText().toString().length() == 4) {
						presenter.search(text, textYear.getText().toString().substring(2, 4));
					}
				} else {
				    // Outside year mode the rating picks the call: with rating 0 the text goes to
				    // searchSquad, with rating 85 to searchSquadWithCount(text, 85).
				    if (rating == 0) {
				        presenter.searchSquad(text);
                    } else {
				        presenter.searchSquadWithCount(text, rating);
                    }
				}
			} else if (text.length() > 0) {
				// One or two characters reset the search, while emptying the field calls no
				// presenter method and only hides the clear button.
				presenter.resetSearch();
			}

		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
		}
		
	};
	
	/**
	 * Dark colors apply when either app night mode or the dark theme setting is on; textColorRes
	 * is updated here so rows built later by showYearList use the same text color.
	 */
	private void applyTheme() {
        if (FbApplication.getApp().isNightModeEnabled() || ThemeSettings.isDarkTheme()) {
        	textTitle.setTextColor(FbApplication.getResourceProvider().getColorById(R.color.popup_title_dark));
        	layoutMain.setBackgroundColor(FbApplication.getResourceProvider().getColorById(R.color.popup_backlight_dark));
        	layoutYears.setBackgroundColor(FbApplication.getResourceProvider().getColorById(R.color.popup_bg_color_dark));
        	layoutCard.setBackgroundColor(FbApplication.getResourceProvider().getColorById(R.color.popup_bg_color_dark));
        	valueEditText.setTextColor(FbApplication.getResourceProvider().getColorById(R.color.popup_text_primary_dark));
        	valueEditText.setHintTextColor(FbApplication.getResourceProvider().getColorById(R.color.popup_text_secondary_dark));
			ViewUtils3.setTint(valueClearButton, FbApplication.getResourceProvider().getColorById(R.color.popup_text_primary_dark));
			ViewUtils3.setTint(imageDropDown, FbApplication.getResourceProvider().getColorById(R.color.popup_text_primary_dark));
			textYear.setTextColor(FbApplication.getResourceProvider().getColorById(R.color.popup_text_primary_dark));
			textColorRes = R.color.popup_text_primary_dark;
			line1.setBackgroundColor(FbApplication.getResourceProvider().getColorById(R.color.popup_lines_dark));
			line2.setBackgroundColor(FbApplication.getResourceProvider().getColorById(R.color.popup_lines_dark));
			line3.setBackgroundColor(FbApplication.getResourceProvider().getColorById(R.color.popup_lines_dark));
			line4.setBackgroundColor(FbApplication.getResourceProvider().getColorById(R.color.popup_lines_dark));
		} else {
			textTitle.setTextColor(FbApplication.getResourceProvider().getColorById(R.color.popup_title_light));
			layoutMain.setBackgroundColor(FbApplication.getResourceProvider().getColorById(R.color.popup_backlight_light));
			layoutYears.setBackgroundColor(FbApplication.getResourceProvider().getColorById(R.color.popup_bg_color_light));
			layoutCard.setBackgroundColor(FbApplication.getResourceProvider().getColorById(R.color.popup_bg_color_light));
			valueEditText.setTextColor(FbApplication.getResourceProvider().getColorById(R.color.popup_text_primary_light));
			valueEditText.setHintTextColor(FbApplication.getResourceProvider().getColorById(R.color.popup_text_secondary_light));
			ViewUtils3.setTint(valueClearButton, FbApplication.getResourceProvider().getColorById(R.color.popup_text_primary_light));
			ViewUtils3.setTint(imageDropDown, FbApplication.getResourceProvider().getColorById(R.color.popup_text_primary_light));
			textYear.setTextColor(FbApplication.getResourceProvider().getColorById(R.color.popup_text_primary_light));
			textColorRes = R.color.popup_text_primary_light;
			line1.setBackgroundColor(FbApplication.getResourceProvider().getColorById(R.color.popup_lines_light));
			line2.setBackgroundColor(FbApplication.getResourceProvider().getColorById(R.color.popup_lines_light));
			line3.setBackgroundColor(FbApplication.getResourceProvider().getColorById(R.color.popup_lines_light));
			line4.setBackgroundColor(FbApplication.getResourceProvider().getColorById(R.color.popup_lines_light));
		}
	}
	
	/**
	 * Selects the first entry of the avatar_years array; setYear searches only when the field
	 * already holds more than two characters, which an untouched field does not.
	 */
	private void showDefaultYear() {
		layoutYear.setVisibility(View.VISIBLE);
		String[] years = FbApplication.getResourceProvider().getStringArrayById(R.array.avatar_years);
		setYear(years[0]);
	}
	
	/**
	 * The watcher is attached before the rest of the setup so later text changes reach the
	 * presenter; resetSearch runs last, after the theme is applied.
	 */
	private void setupViews() {
		valueEditText.addTextChangedListener(textWatcher);
		
		// auto focus
		valueEditText.setFocusableInTouchMode(true);
		valueEditText.requestFocus();
		
		// title
		Bundle extras = getArguments();
		if (extras != null && extras.containsKey("key.title")) {
			textTitle.setText(extras.getString("key.title"));
		}
		
		// year
		if (extras != null && extras.containsKey("key.type") && extras.getInt("key.type")==107) {
			showDefaultYear();
		}
		
		applyTheme();
		presenter.resetSearch();
	}
	
	/**
	 * Returns key.theme when present and 986 otherwise; the factories here never set key.theme, so
	 * their dialogs report 986.
	 */
	@Override
	public int getThemeType() {
		Bundle extras = getArguments();
		if (extras != null && extras.containsKey("key.theme")) {
			return extras.getInt("key.theme");
		} else {
			return 986;
		}
	}

	public static CommonSelectPlayerDialogFragment newInstanceWithTitle(String title) {
		Bundle args = new Bundle();
		args.putString("key.title", title);
		CommonSelectPlayerDialogFragment fragment = new CommonSelectPlayerDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public static CommonSelectPlayerDialogFragment newInstanceWithRating(String title, int rating) {
	    Bundle args = new Bundle();
	    args.putString("key.title", title);
	    args.putInt("key.rating", rating);
	    CommonSelectPlayerDialogFragment fragment = new CommonSelectPlayerDialogFragment();
	    fragment.setArguments(args);
	    return fragment;
    }
	
	// year
	
	private void toggleYearList() {
		// toggle
		if (layoutYears.getVisibility() == View.GONE) {
			// show list
			showYearList(Arrays.asList(FbApplication.getResourceProvider().getStringArrayById(R.array.avatar_years)));
		} else {
			// hide list
			hideYearList();
		}
	}
	
	/**
	 * Updates the label shown and, in year mode with more than two characters typed, repeats the
	 * current search for the new year using ViewUtils3.getShortYear.
	 */
	private void setYear(String fullYear) {
		currentYear = fullYear;
		textYear.setText(fullYear);
		
		if (type == 107) {
		    if (valueEditText.getText().toString().length() > 2) {
			   presenter.search(valueEditText.getText().toString(), ViewUtils3.getShortYear(fullYear));
            }
		}
	}
	
	public void hideYearList() {
		imageDropDown.setImageDrawable(FbApplication.getResourceProvider().getDrawableById(R.drawable.ic_arrow_down_black));
		layoutYears.setVisibility(View.GONE);
	}
	
	@OnClick(R.id.text_year) public void onTextYear() {
		toggleYearList();
	}
	
	@OnClick(R.id.image_drop_down) public void onImageYear() {
		toggleYearList();
	}
	
	@OnClick(R.id.button_close) public void onClose() {
		closeDialog();
	}

	@Override
	public void closeDialog() {
		dismiss();
	}
	
	/**
	 * Clears the field with the watcher detached, so the presenter hears only closeSearch and not
	 * a text change.
	 */
	@OnClick(R.id.search_panel_clear) public void onClear() {
		clearSearch(true);
		presenter.closeSearch();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// setCancelable(false) keeps back presses and outside taps from dismissing the dialog,
		// leaving onClose and closeDialog to dismiss it.
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonPopupDialog);
		setCancelable(false);

		Bundle extras = getArguments();
		// Without arguments rating stays 0 and type stays -1, giving a plain squad search with no
		// year picker.
		if (extras == null) {
			return;
		}
        if (extras.containsKey("key.rating")) {
            rating = extras.getInt("key.rating");
        }
		if (extras.containsKey("key.type")) {
			type = extras.getInt("key.type");
		}
	}
	
	// common
	
	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.dialog_filter_players, container);
		ButterKnife.bind(this, layout);
		
		if (getDialog() != null && getDialog().getWindow() != null) {
			// Resize mode makes the dialog window shrink to make room for the soft keyboard.
			getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
		// Attach must come before setupViews, which calls presenter.resetSearch and adds the
		// watcher that calls the presenter.
		presenter.attach(this);
		setupViews();
		return layout;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Pairs with attach in onCreateView and runs for any dismissal, including closeDialog.
		presenter.unregisterScreen();
	}

	/**
	 * When the flag is true the watcher is detached during the reset. When it is false the watcher
	 * sees the empty text, which only hides the clear button again and calls no presenter method.
	 */
	public void clearSearch(boolean notifyTextWatcher) {
		valueClearButton.setVisibility(View.GONE);
		if (notifyTextWatcher) {
			valueEditText.removeTextChangedListener(textWatcher);
			valueEditText.setText(null);
			valueEditText.addTextChangedListener(textWatcher);
		} else {
			valueEditText.setText(null);
		}
	}

	// keyboard
	
	@Override
	public void showKeyboard() {
		// Setup only requests focus; the keyboard itself is raised by posting a
		// ShowSoftKeyboardEvent for the field through AppServices with a delay value of 1000.
		AppServices.registerDelayed(new ShowSoftKeyboardEvent(valueEditText), 1000);
	}

	@Override
	public void hideKeyboard() {
		// A null from the service lookup or the view chain raises NullPointerException, which is
		// caught, so the call then leaves the keyboard as it is.
		try {
			InputMethodManager imm = (InputMethodManager) valueEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(valueEditText.getWindowToken(), 0);
		} catch (NullPointerException e) {
			
		}
	}

	public void showYearList(List<String> years) {
		imageDropDown.setImageDrawable(FbApplication.getResourceProvider().getDrawableById(R.drawable.ic_arrow_up_black));
		layoutYears.setVisibility(View.VISIBLE);
		// Rows use the themed textColorRes and 14sp text; a tap on a String row sets it as the
		// year, and any tap closes the list.
		ViewHelper.populateList(layoutYearsList, years, textColorRes, R.dimen.txt_14sp, new ViewHelper.OnItemClickListener() {
			@Override
			public void onItemClick(Object item) {
				// set year
				if (item instanceof String) {
					setYear((String)item);
				}
				
				// also hide list
				hideYearList();
			}
		});
	}
}
