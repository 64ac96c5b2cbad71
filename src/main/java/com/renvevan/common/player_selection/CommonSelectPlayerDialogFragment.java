package com.renvevan.common.player_selection;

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

import lombok.Generated;

import app.core.AppServices;
import app.core.CommunitySquadPresenter;
import app.core.PlayerSelectionView;
import app.core.PreferencesManager;
import app.core.ShowSoftKeyboardEvent;
import app.core.ViewUtils3;

public class CommonSelectPlayerDialogFragment extends DialogFragment implements PlayerSelectionView {

    @Bind(R.id.layout_card)
    ViewGroup layoutCard;

    @Bind(R.id.search_panel_value)
    EditText valueEditText;

    @Bind(R.id.search_panel_clear)
    ImageView valueClearButton;

    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.layout_year)
    ViewGroup layoutYear;

    @Bind(R.id.image_drop_down)
    ImageView imageDropDown;

    @Bind(R.id.layout_years)
    ViewGroup layoutYears;

    @Bind(R.id.layout_years_list)
    LinearLayout layoutYearsList;

    @Bind(R.id.text_year)
    TextView textYear;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.line1)
    View line1;

    @Bind(R.id.line2)
    View line2;

    @Bind(R.id.line3)
    View line3;

    @Bind(R.id.line4)
    View line4;

    private int rating = 0;
    private int playerType = -1;
    private String selectedYear;
    private CommunitySquadPresenter presenter = new CommunitySquadPresenter();
    private int textColorRes = R.color.popup_text_primary_light;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String value = s == null ? "" : s.toString();
            valueClearButton.setVisibility(value.isEmpty() ? View.GONE : View.VISIBLE);
            if (value.length() > 2) {

                if (playerType != 107) {
                    if (rating == 0) {
                        presenter.searchSquad(value);
                    } else {
                        presenter.searchSquadWithCount(value, rating);
                    }
                    return;
                }
                if (textYear.getText().toString().length() == 4) {
                    presenter.search(value, textYear.getText().toString().substring(2, 4));
                }
                return;
            }
            if (value.length() > 0) {
                presenter.resetSearch();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void applyTheme() {

        if (FbApplication.getInstance().isSpecialScreen() || PreferencesManager.isDefaultEnabled()) {
            textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.popup_title_dark));
            layoutMain.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_backlight_dark));
            layoutYears.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_bg_color_dark));
            layoutCard.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_bg_color_dark));

            valueEditText.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_dark));
            valueEditText.setHintTextColor(FbApplication.getDataController().getColor(R.color.popup_text_secondary_dark));
            ViewUtils3.setTint(valueClearButton, FbApplication.getDataController().getColor(R.color.popup_text_primary_dark));
            ViewUtils3.setTint(imageDropDown, FbApplication.getDataController().getColor(R.color.popup_text_primary_dark));
            textYear.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_dark));
            textColorRes = R.color.popup_text_primary_dark;
            line1.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_dark));
            line2.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_dark));
            line3.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_dark));
            line4.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_dark));
        } else {
            textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.popup_title_light));
            layoutMain.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_backlight_light));
            layoutYears.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_bg_color_light));
            layoutCard.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_bg_color_light));

            valueEditText.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_light));
            valueEditText.setHintTextColor(FbApplication.getDataController().getColor(R.color.popup_text_secondary_light));
            ViewUtils3.setTint(valueClearButton, FbApplication.getDataController().getColor(R.color.popup_text_primary_light));
            ViewUtils3.setTint(imageDropDown, FbApplication.getDataController().getColor(R.color.popup_text_primary_light));
            textYear.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_light));
            textColorRes = R.color.popup_text_primary_light;
            line1.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_light));
            line2.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_light));
            line3.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_light));
            line4.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_light));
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
        if (layoutYears.getVisibility() == View.GONE) {
            String[] years = FbApplication.getDataController().getStringArray(R.array.avatar_years);
            showYearList(Arrays.asList(years));
        } else {
            hideYearList();
        }
    }

    /**
     * Returns new instance of dialog
     */
    public static CommonSelectPlayerDialogFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("key.title", title);
        CommonSelectPlayerDialogFragment c = new CommonSelectPlayerDialogFragment();
        c.setArguments(args);
        return c;
    }

    /**
     * Called when dialog is created
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonPopupDialog);
        setCancelable(false);

        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("key.rating")) rating = arguments.getInt("key.rating");
            if (arguments.containsKey("key.type")) playerType = arguments.getInt("key.type");
        }
    }

    /**
     * Called to create view
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_filter_players, container);
        ButterKnife.bind(this, view);

        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        presenter.attach(this);
        setupViews();

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        presenter.unregisterScreen();
    }

    /**
     * Called when clear clicked
     */
    @OnClick(R.id.search_panel_clear)
    public void onClear() {
        clearSearch(true);
        presenter.closeSearch();
    }

    /**
     * Called when close clicked
     */
    @OnClick(R.id.button_close)
    public void onClose() {
        closeDialog();
    }

    /**
     * Setups UI for this dialog
     */
    private void setupViews() {

        valueEditText.addTextChangedListener(textWatcher);
        valueEditText.setFocusableInTouchMode(true);
        valueEditText.requestFocus();

        Bundle args = getArguments();

        if (args != null && args.containsKey("key.title")) {
            textTitle.setText(args.getString("key.title"));
        }

        if (args != null && args.containsKey("key.type") && args.getInt("key.type") == 107) {
            selectDefaultYear();
        }

        applyTheme();

        presenter.resetSearch();
    }

    private void selectDefaultYear() {
        layoutYear.setVisibility(View.VISIBLE);
        setYear(FbApplication.getDataController().getStringArray(R.array.avatar_years)[0]);
    }

    private void setYear(String year) {
        selectedYear = year;
        textYear.setText(year);
        if (playerType == 107 && valueEditText.getText().toString().length() > 2) {
            presenter.search(valueEditText.getText().toString(), ViewUtils3.getShortYear(year));
        }
    }

    /**
     * Hides keyboard
     */
    @Override
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) valueEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(valueEditText.getWindowToken(), 0);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Clears searcher
     *
     * @param removeListener true if textWatcher needs to be removed
     */
    public void clearSearch(boolean removeListener) {
        valueClearButton.setVisibility(View.GONE);
        if (removeListener) {
            valueEditText.removeTextChangedListener(textWatcher);
            valueEditText.setText(null);
            valueEditText.addTextChangedListener(textWatcher);
        } else {
            valueEditText.setText(null);
        }
    }

    /**
     * Shows keyboard
     */
    @Override
    public void showKeyboard() {
        AppServices.registerDelayed(new ShowSoftKeyboardEvent(valueEditText), 1000);
    }

    /**
     * Returns theme type for this dialog
     */
    @Override
    public int getThemeType() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("key.theme")) {
            return args.getInt("key.theme");
        }
        return 986;
    }

    /**
     * Closes current dialog
     */
    @Override
    public void closeDialog() {
        this.dismiss();
    }

    /**
     * Returns type of dialog
     */
    @Override
    @Generated
    public int getType() {
        return playerType;
    }

    public void hideYearList() {
        imageDropDown.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_arrow_down_black));
        layoutYears.setVisibility(View.GONE);
    }

    public void showYearList(List<String> years) {
        imageDropDown.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_arrow_up_black));
        layoutYears.setVisibility(View.VISIBLE);
        ViewUtils3.OnItemClickListener listener = new ViewUtils3.OnItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                if (item instanceof String) {
                    setYear((String) item);
                }
                hideYearList();
            }
        };

        ViewUtils3.fillTextList(layoutYearsList, years, textColorRes, R.dimen.txt_14sp, listener);
    }
}
