/*
 * Collects a height range and a weight range, each in one of two units, and reports them as
 * FilterParam objects when apply is tapped. onCreate inflates the build layout, hides the apply
 * and reset buttons, runs the parent's listener setup, then wires the unit toggles and editor
 * actions and fills the fields from the filters passed in. The buttons appear once any field has
 * text, a reset has happened or initial values were loaded, and this check reruns only on the
 * keyboard's Done action, on reset and after filling. Applying turns the text into filter
 * parameters, hands them to the listener and slides the popup out.
 */
package com.renvevan.common.filter_drawers.build;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.WeightFilterParam;
import app.core.HeightFilterParam;
import app.core.TextUtils2;
import app.core.DialogContext;
import app.core.FilterParam;

public class FilterBuildDialog extends FilterDialog {

    /**
     * May be null; onApply then builds no filters and only closes the popup.
     */
    private FilterResultListener resultListener;
    /**
     * Never cleared once set, so after one reset the buttons stay visible even while every field
     * is empty.
     */
    private boolean resetPressed = false;
    /**
     * Set by populateFields when a height or weight filter was loaded, which keeps the buttons
     * visible from the start.
     */
    private boolean hasInitialValues = false;

    /**
     * Hides FilterDialog's layoutMain; after binding, both fields hold the same view.
     */
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.text_cm)
    TextView textCm;

    @Bind(R.id.text_inches)
    TextView textInches;

    @Bind(R.id.text_kg)
    TextView textKg;

    @Bind(R.id.text_lbs)
    TextView textLbs;

    @Bind(R.id.edit_min_height)
    EditText editMinHeight;

    @Bind(R.id.edit_max_height)
    EditText editMaxHeight;

    @Bind(R.id.edit_min_height_feet)
    EditText editMinHeightFeet;

    @Bind(R.id.edit_max_height_feet)
    EditText editMaxHeightFeet;

    @Bind(R.id.edit_min_weight)
    EditText editMinWeight;

    @Bind(R.id.edit_max_weight)
    EditText editMaxWeight;

    @Bind(R.id.layout_apply_reset_buttons)
    ViewGroup layoutApplyResetButtons;

    @Bind(R.id.view_reset_apply_spacing)
    View viewApplyResetSpacing;

    /**
     * Filters to show at start; may be null, in which case populateFields leaves every field as
     * the layout defines it.
     */
    private List<FilterParam> filters;

    public FilterBuildDialog(DialogContext dialogContext, List<FilterParam> filters, FilterResultListener resultListener) {
        super(dialogContext);
        this.filters = filters;
        this.resultListener = resultListener;
    }

    /**
     * Runs on dismissal through the parent's dismiss listener, so setKeyboardListener(false) is
     * called on the activity each time this dialog closes.
     */
    @Override
    protected void clearKeyListener() {
        super.clearKeyListener();
        GlobalActivity.getInstance().setKeyboardListener(false);
    }

    /**
     * Repeats the parent's onCreate steps with the build layout instead of calling super, which
     * would inflate the parent's layout. The buttons start INVISIBLE rather than GONE so they keep
     * their space. populateFields runs last because it sets hasInitialValues and then recomputes
     * button visibility from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_build_players_list);
        ButterKnife.bind(this, this);
        layoutApplyResetButtons.setVisibility(View.INVISIBLE);
        viewApplyResetSpacing.setVisibility(View.INVISIBLE);
        setupListeners();
        bindUnitToggles();
        bindEditorActions();
        populateFields();
    }

    /**
     * All six fields share one listener, the two feet fields included.
     */
    private void bindEditorActions() {
        editMinHeight.setOnEditorActionListener(editorActionListener);
        editMaxHeight.setOnEditorActionListener(editorActionListener);
        editMinHeightFeet.setOnEditorActionListener(editorActionListener);
        editMaxHeightFeet.setOnEditorActionListener(editorActionListener);
        editMinWeight.setOnEditorActionListener(editorActionListener);
        editMaxWeight.setOnEditorActionListener(editorActionListener);
    }

    /**
     * Each pair acts like a radio group: a click selects the tapped unit and deselects its
     * partner. Centimetres and kilograms start selected, and text already entered is not converted
     * when the unit changes.
     */
    private void bindUnitToggles() {
        textCm.setOnClickListener(this::onCmClicked);
        textInches.setOnClickListener(this::onInchesClicked);
        textKg.setOnClickListener(this::onKgClicked);
        textLbs.setOnClickListener(this::onLbsClicked);

        textCm.setSelected(true);
        textKg.setSelected(true);
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the Done action refreshes button visibility, so typing alone does not reveal
            // the buttons. Returning false leaves the platform's default Done handling in place.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                updateButtonsVisibility();
            }
            return false;
        }
    };

    /**
     * resetPressed is set before the visibility check, so the buttons stay visible after a reset.
     */
    @OnClick(R.id.text_reset)
    void onReset() {
        clearField(editMinHeight);
        clearField(editMaxHeight);
        clearField(editMinHeightFeet);
        clearField(editMaxHeightFeet);
        clearField(editMinWeight);
        clearField(editMaxWeight);
        resetPressed = true;
        updateButtonsVisibility();
    }

    /**
     * Focus is cleared before the text so that no field keeps input focus after a reset.
     */
    private void clearField(EditText editText) {
        editText.clearFocus();
        editText.setText("");
    }

    /**
     * Checks all six fields, the feet fields included even while they are GONE in centimetre mode,
     * so leftover feet text still shows the buttons.
     */
    private boolean hasAnyInput() {
        if (editMinHeight.getText().toString().length() > 0) {
            return true;
        }
        if (editMaxHeight.getText().toString().length() > 0) {
            return true;
        }
        if (editMinHeightFeet.getText().toString().length() > 0) {
            return true;
        }
        if (editMaxHeightFeet.getText().toString().length() > 0) {
            return true;
        }
        if (editMinWeight.getText().toString().length() > 0) {
            return true;
        }
        if (editMaxWeight.getText().toString().length() > 0) {
            return true;
        }
        return false;
    }

    @OnClick(R.id.text_apply)
    void onApply() {
        // When every field is blank, the listener receives an empty list.
        if (resultListener != null) {
            ArrayList<FilterParam> resultFilters = new ArrayList<>();
            String minHeightString = editMinHeight.getText().toString();
            String maxHeightString = editMaxHeight.getText().toString();
            String minHeightFeetString = editMinHeightFeet.getText().toString();
            String maxHeightFeetString = editMaxHeightFeet.getText().toString();
            String minWeigthString = editMinWeight.getText().toString();
            String maxWeigthString = editMaxWeight.getText().toString();
            // The feet fields open this branch in centimetre mode too. For example, with cm
            // selected and only max feet set to 6, the result is min 0 and max 220, and the feet
            // text is ignored.
            if (minHeightString.length() > 0 || maxHeightString.length() > 0 || minHeightFeetString.length() > 0 || maxHeightFeetString.length() > 0) {
                if (minHeightString.length() == 0) {
                    minHeightString = "0";
                }
                if (textCm.isSelected()) {
                    //cm
                    if (maxHeightString.length() == 0) {
                        maxHeightString = "220";
                    }
                    // Height goes to index 0, so when both filters are present the height filter
                    // comes first. Example: min blank and max 180 give HeightFilterParam(0, 180).
                    resultFilters.add(0, new HeightFilterParam(TextUtils2.parseInt(minHeightString), TextUtils2.parseInt(maxHeightString)));
                } else {
                    //feet
                    if (maxHeightString.length() == 0) {
                        // A blank inch maximum becomes 3 when the feet maximum is also blank,
                        // which with the 7-feet default below gives feetInchesToCm(7, 3). With a
                        // feet maximum such as 6 it becomes 0, giving feetInchesToCm(6, 0).
                        if (maxHeightFeetString.length() == 0) {
                            maxHeightString = "3";
                        } else {
                            maxHeightString = "0";
                        }
                    }
                    if (minHeightFeetString.length() == 0) {
                        minHeightFeetString = "0";
                    }
                    if (maxHeightFeetString.length() == 0) {
                        maxHeightFeetString = "7";
                    }
                    // Each bound goes through TextUtils2.feetInchesToCm with feet first and inches
                    // second. For example, 5 ft with blank inches up to 6 ft 2 in gives
                    // feetInchesToCm(5, 0) up to feetInchesToCm(6, 2).
                    resultFilters.add(0, new HeightFilterParam(TextUtils2.feetInchesToCm(TextUtils2.parseInt(minHeightFeetString), TextUtils2.parseInt(minHeightString)), TextUtils2.feetInchesToCm(TextUtils2.parseInt(maxHeightFeetString), TextUtils2.parseInt(maxHeightString))));
                }
            }
            if (minWeigthString.length() > 0 || maxWeigthString.length() > 0) {
                if (minWeigthString.length() == 0) {
                    minWeigthString = "0";
                }
                if (textKg.isSelected()) {
                    //kg
                    if (maxWeigthString.length() == 0) {
                        maxWeigthString = "200";
                    }
                    // Kilograms are multiplied by 1000, the same factor populateFields divides by.
                    // For example, min 70 with a blank max gives WeightFilterParam(70000, 200000).
                    resultFilters.add(new WeightFilterParam(TextUtils2.parseInt(minWeigthString) * 1000, TextUtils2.parseInt(maxWeigthString) * 1000));
                } else {
                    //pounds
                    if (maxWeigthString.length() == 0) {
                        maxWeigthString = "441";
                    }
                    // Pounds go through TextUtils2.poundsToGrams instead of the factor 1000, with
                    // a blank maximum set to 441 beforehand.
                    resultFilters.add(new WeightFilterParam(TextUtils2.poundsToGrams(TextUtils2.parseInt(minWeigthString)), TextUtils2.poundsToGrams(TextUtils2.parseInt(maxWeigthString))));
                }
            }
            resultListener.onFilterApplied(resultFilters);
        }
        // Closes with the slide-out whether or not a listener is set.
        hideLoading();
    }

    /**
     * updateUnitHints also shows the feet fields for inches and hides them for centimetres.
     */
    private void onCmClicked(View v) {
        v.setSelected(true);
        textInches.setSelected(false);
        updateUnitHints();
    }

    private void onInchesClicked(View v) {
        v.setSelected(true);
        textCm.setSelected(false);
        updateUnitHints();
    }

    private void onLbsClicked(View v) {
        v.setSelected(true);
        textKg.setSelected(false);
        updateUnitHints();
    }

    private void onKgClicked(View v) {
        v.setSelected(true);
        textLbs.setSelected(false);
        updateUnitHints();
    }

    /**
     * The buttons and their spacing switch together between VISIBLE and INVISIBLE, never GONE, so
     * the layout height stays fixed.
     */
    private void updateButtonsVisibility() {
        if (hasAnyInput() || resetPressed || hasInitialValues) {
            layoutApplyResetButtons.setVisibility(View.VISIBLE);
            viewApplyResetSpacing.setVisibility(View.VISIBLE);
        } else {
            layoutApplyResetButtons.setVisibility(View.INVISIBLE);
            viewApplyResetSpacing.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hints are read from the data controller's strings. In centimetre mode the feet fields are
     * GONE, but their text remains and still feeds hasAnyInput and onApply.
     */
    private void updateUnitHints() {
        if (textCm.isSelected()) {
            editMinHeight.setHint(FbApplication.getDataController().getString(R.string.players_list_filter_build_height_min_hint_cm));
            editMaxHeight.setHint(FbApplication.getDataController().getString(R.string.players_list_filter_build_height_max_hint_cm));
            editMinHeightFeet.setVisibility(View.GONE);
            editMaxHeightFeet.setVisibility(View.GONE);
        } else {
            editMinHeight.setHint(FbApplication.getDataController().getString(R.string.players_list_filter_build_height_min_hint_inches));
            editMaxHeight.setHint(FbApplication.getDataController().getString(R.string.players_list_filter_build_height_max_hint_inches));
            editMinHeightFeet.setVisibility(View.VISIBLE);
            editMaxHeightFeet.setVisibility(View.VISIBLE);
        }

        if (textKg.isSelected()) {
            editMinWeight.setHint(FbApplication.getDataController().getString(R.string.players_list_filter_build_weight_min_hint_kg));
            editMaxWeight.setHint(FbApplication.getDataController().getString(R.string.players_list_filter_build_weight_max_hint_kg));
        } else {
            editMinWeight.setHint(FbApplication.getDataController().getString(R.string.players_list_filter_build_weight_min_hint_lbs));
            editMaxWeight.setHint(FbApplication.getDataController().getString(R.string.players_list_filter_build_weight_max_hint_lbs));
        }
    }

    /**
     * Height values are written as stored into the min and max height fields, which start in
     * centimetre mode. Weight values are divided by 1000 and rounded, so 72500 shows as 73. If
     * several filters of one kind are present, the last one wins.
     */
    private void populateFields() {
        if (filters == null) {
            return;
        }
        for (FilterParam filterParam : filters) {
            if (filterParam instanceof HeightFilterParam) {
                editMinHeight.setText(String.valueOf(((HeightFilterParam) filterParam).getMin()));
                editMaxHeight.setText(String.valueOf(((HeightFilterParam) filterParam).getMax()));
                hasInitialValues = true;
            }
            if (filterParam instanceof WeightFilterParam) {
                editMinWeight.setText(String.valueOf(Math.round(((WeightFilterParam) filterParam).getMin() / 1000f)));
                editMaxWeight.setText(String.valueOf(Math.round(((WeightFilterParam) filterParam).getMax() / 1000f)));
                hasInitialValues = true;
            }
        }
        // Recomputes visibility now that hasInitialValues is set; a null filter list returns
        // before this line, so the buttons stay invisible.
        updateButtonsVisibility();
    }

    /**
     * Receives the list built by onApply, which holds at most one height filter, placed first, and
     * one weight filter.
     */
    public interface FilterResultListener {

        void onFilterApplied(List<FilterParam> params);

    }
}
