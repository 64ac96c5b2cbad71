/*
 * Runs a dialog where the user types a player name, picks a year from a drop-down list or enters a
 * photo URL, and passes those inputs to a GeneratorPhotoPresenter. The presenter is attached when
 * the view is created and detached on dismiss. The fragment implements GeneratorPhotoView, whose
 * overrides here hide the keyboard and close the dialog. Typing drives searches through a text
 * watcher, which reads the year from the year label that updateYear keeps in step with
 * selectedYear. OK or the keyboard's done action on the URL field sends the URL to the presenter
 * and closes the dialog.
 */
package com.renvevan.mvp.card_generator.dialogs.photo;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.renvevan.utils.Utils;

import java.util.Arrays;
import java.util.List;

import shared.AppSettings;
import app.core.FilterFormatter;
import x.GeneratorPhotoPresenter;
import x.GeneratorPhotoView;

public class GeneratorPhotoDialogFragment extends DialogFragment implements GeneratorPhotoView {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_card)
    ViewGroup layoutCard;
    @Bind(R.id.layout_player_search)
    ViewGroup layoutEditSearch;
    @Bind(R.id.layout_year)
    ViewGroup layoutYear;
    @Bind(R.id.search_panel_value)
    EditText valueEditText;
    @Bind(R.id.search_panel_clear)
    ImageView valueClearButton;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.image_drop_down)
    ImageView imageDropDown;
    @Bind(R.id.layout_years)
    ViewGroup layoutYears;
    @Bind(R.id.layout_years_list)
    LinearLayout layoutYearsList;
    @Bind(R.id.text_year)
    TextView textYear;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.edit_url)
    EditText editUrl;
    @Bind(R.id.text_or)
    TextView textOr;
    /**
     * Holds a colour resource id, not a resolved colour. applyTheme sets it and showYearList
     * passes it on for the year rows, so the rows match the theme only once applyTheme has run.
     */
    private int textColor = R.color.popup_text_primary_light;
    /**
     * Written only by updateYear, always together with the year label text.
     */
    private String selectedYear;

    /**
     * One presenter per fragment instance, created with it; onCreateView attaches it and onDismiss
     * detaches it.
     */
    private GeneratorPhotoPresenter presenter = new GeneratorPhotoPresenter();

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A null sequence is treated as empty text.
            String text = s == null ? "" : s.toString();
            valueClearButton.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
            // Three or more characters start a search with the year parsed from the label, and one
            // or two characters clear earlier results. An empty field does nothing beyond hiding
            // the clear button. For example, typing "ab" clears results, and the next letter,
            // making "abc", starts a search.
            if (text.length() > 2) {
                presenter.searchPlayers(text, Utils.parseYear(textYear.getText().toString()));
            } else if (text.length() > 0) {
                presenter.clearResults();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog cannot be cancelled by back press or an outside tap, so it closes through
        // dismissDialog, which OK, close and the URL field's done action all reach.
        setStyle(STYLE_NO_TITLE, R.style.CommonPopupDialog);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before setupViews, which reads the bound fields.
        View root = inflater.inflate(R.layout.dialog_generator_filter_players, container);
        ButterKnife.bind(this, root);
        // Attached before setupViews, since updateYear there can already call the presenter.
        presenter.attachView(this);
        setupViews();
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Pairs with attachView in onCreateView.
        presenter.detachView();
    }

    private void setupViews() {
        valueEditText.addTextChangedListener(textWatcher);
        valueEditText.setFocusableInTouchMode(true);
        // Focus goes to the player search field when the dialog opens.
        valueEditText.requestFocus();
        layoutYear.setVisibility(View.VISIBLE);
        // The default year is the first entry of FilterFormatter.getYears(), so that array must
        // hold at least one entry.
        updateYear(FilterFormatter.getYears()[0]);
        editUrl.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action submits. Returning false still lets the system apply its
                // default handling for the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onOk();
                }
                return false;
            }
        });
        applyTheme();
    }

    private void updateYear(String year) {
        selectedYear = year;
        textYear.setText(selectedYear);
        // A new year re-runs the search when the query already meets the watcher's three-character
        // threshold; shorter text leaves the results as they are.
        if (valueEditText.getText().toString().length() > 2) {
            presenter.searchPlayers(valueEditText.getText().toString(), Utils.parseYear(year));
        }
    }

    /**
     * Dark colours apply when either the theme setting or the app-wide dark mode is on. Each
     * branch also stores its primary text colour id in textColor for the year list.
     */
    private void applyTheme() {
        if (FbApplication.getThemeSettings().isDarkTheme() || AppSettings.isDarkModeEnabled()) {
            textTitle.setTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_title_dark));
            layoutMain.setBackgroundColor(FbApplication.getResourceProvider().getColor(R.color.popup_backlight_dark));
            layoutYears.setBackgroundDrawable(FbApplication.getResourceProvider().getDrawable(R.drawable.popup_frame_bg_solid_dark));
            layoutCard.setBackgroundColor(FbApplication.getResourceProvider().getColor(R.color.popup_bg_color_dark));
            valueEditText.setTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_text_primary_dark));
            valueEditText.setHintTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_text_secondary_dark));
            layoutEditSearch.setBackgroundDrawable(FbApplication.getResourceProvider().getDrawable(R.drawable.popup_frame_bg_dark));
            editUrl.setTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_text_primary_dark));
            editUrl.setHintTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_text_secondary_dark));
            editUrl.setBackgroundDrawable(FbApplication.getResourceProvider().getDrawable(R.drawable.popup_frame_bg_dark));
            Utils.setImageTint(valueClearButton, FbApplication.getResourceProvider().getColor(R.color.popup_text_primary_dark));
            Utils.setImageTint(imageDropDown, FbApplication.getResourceProvider().getColor(R.color.popup_text_primary_dark));
            textYear.setTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_text_primary_dark));
            textColor = R.color.popup_text_primary_dark;
            line1.setBackgroundColor(FbApplication.getResourceProvider().getColor(R.color.popup_lines_dark));
            textOr.setTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_text_primary_dark));
        } else {
            textTitle.setTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_title_light));
            layoutMain.setBackgroundColor(FbApplication.getResourceProvider().getColor(R.color.popup_backlight_light));
            layoutYears.setBackgroundDrawable(FbApplication.getResourceProvider().getDrawable(R.drawable.popup_frame_bg_solid_light));
            layoutCard.setBackgroundColor(FbApplication.getResourceProvider().getColor(R.color.popup_bg_color_light));
            valueEditText.setTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_text_primary_light));
            valueEditText.setHintTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_text_secondary_light));
            layoutEditSearch.setBackgroundDrawable(FbApplication.getResourceProvider().getDrawable(R.drawable.popup_frame_bg_light));
            editUrl.setTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_text_primary_light));
            editUrl.setHintTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_text_secondary_light));
            editUrl.setBackgroundDrawable(FbApplication.getResourceProvider().getDrawable(R.drawable.popup_frame_bg_light));
            Utils.setImageTint(valueClearButton, FbApplication.getResourceProvider().getColor(R.color.popup_text_primary_light));
            Utils.setImageTint(imageDropDown, FbApplication.getResourceProvider().getColor(R.color.popup_text_primary_light));
            textYear.setTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_text_primary_light));
            textColor = R.color.popup_text_primary_light;
            line1.setBackgroundColor(FbApplication.getResourceProvider().getColor(R.color.popup_lines_light));
            textOr.setTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_text_primary_light));
        }
    }

    @OnClick(R.id.image_drop_down)
    public void onImageYear() {
        onYearClick();
    }

    @OnClick(R.id.text_year)
    public void onTextYear() {
        onYearClick();
    }

    private void onYearClick() {
        // Only GONE counts as closed, so any other visibility makes the click hide the list. The
        // list is rebuilt from getYears() each time it opens.
        if (layoutYears.getVisibility() == View.GONE) {
            showYearList(Arrays.asList(FilterFormatter.getYears()));
        } else {
            hideYearList();
        }
    }

    /**
     * With clearText true, the watcher is removed around setText, so emptying the field fires no
     * watcher callback. With false, the watcher sees empty text, which only hides the clear button
     * again. In neither case is the presenter called from here.
     */
    public void clearSearch(boolean clearText) {
        valueClearButton.setVisibility(View.GONE);
        if (clearText) {
            valueEditText.removeTextChangedListener(textWatcher);
            valueEditText.setText(null);
            valueEditText.addTextChangedListener(textWatcher);
        } else {
            valueEditText.setText(null);
        }
    }

    @Override
    public void hideKeyboard() {
        // Any NullPointerException from the service lookup or the hide call is swallowed, and the
        // call then does nothing.
        try {
            final InputMethodManager imm = (InputMethodManager) valueEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(valueEditText.getWindowToken(), 0);
        } catch (NullPointerException e) {
        }
    }

    public void hideYearList() {
        imageDropDown.setImageDrawable(FbApplication.getResourceProvider().getDrawable(R.drawable.ic_arrow_down_black));
        layoutYears.setVisibility(View.GONE);
    }

    public void showYearList(List<String> listValues) {
        // Turns the arrow to point up, then hands the values, the textColor id and the 14sp text
        // size dimension to Utils.populateList to fill layoutYearsList.
        imageDropDown.setImageDrawable(FbApplication.getResourceProvider().getDrawable(R.drawable.ic_arrow_up_black));
        layoutYears.setVisibility(View.VISIBLE);
        Utils.populateList(layoutYearsList, listValues, textColor, R.dimen.txt_14sp, new Utils.OnItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                // A non-String item leaves the year unchanged, but the list still closes.
                if (item instanceof String) {
                    updateYear((String) item);
                }
                hideYearList();
            }
        });
    }

    @OnClick(R.id.button_ok)
    public void onOk() {
        // The URL text goes to the presenter as typed, including an empty string, before the
        // dialog closes.
        presenter.setPhotoUrl(editUrl.getText().toString());
        dismissDialog();
    }

    @OnClick(R.id.button_close)
    public void onClose() {
        dismissDialog();
    }

    @OnClick(R.id.search_panel_clear)
    public void onClear() {
        // The field is cleared with the watcher detached, so the presenter gets only onClearSearch
        // and no text-change search.
        clearSearch(true);
        presenter.onClearSearch();
    }

    @Override
    public void dismissDialog() {
        // Fulfils the view interface's close request by dismissing the fragment, which in turn
        // runs onDismiss and detaches the presenter.
        dismiss();
    }
}
