/*
 * A price filter dialog that keeps two price fields and twelve preset range buttons in sync.
 * Tapping a range writes its bounds into both fields. Any edit is reformatted through
 * PriceFormatter, and the range is then highlighted only if both bounds match that same range.
 * onCreate binds views, wires the range buttons and text watchers, restores a PriceFilter from the
 * presets given to the constructor, attaches the presenter and enables the keyboard listener.
 * Apply hands the listener either an empty list or one PriceFilter with commas removed; reset
 * blanks both fields.
 */
package com.renvevan.mvp.my_squadlist.dialogs.price_presets;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.DialogContext;
import app.core.FilterParam;
import app.core.PriceFilter;
import app.core.PriceFormatter;
import core.PricePresetsPresenter;
import core.PricePresetsView;
import app.core.ViewUtils3;

public class MySquadsPricePresetsDialog extends FilterDialog implements PricePresetsView {
    @Bind(R.id.edit_min_price)
    EditText editMinPrice;
    @Bind(R.id.edit_max_price)
    EditText editMaxPrice;
    @Bind(R.id.view_reset_apply_spacing)
    View viewApplyResetSpacing;
    @Bind(R.id.layout_apply_reset_buttons)
    ViewGroup layoutApplyResetButtons;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.view_keyboard_space)
    View viewKeyboardSpace;

    /**
     * The twelve buttons are listed in ascending order, matching the four lookup tables below.
     * Each range's min equals the previous range's max, for example range 2 spans "5000" to
     * "10000".
     */
    private static int[] priceRangeIds = {R.id.text_price_range_1, R.id.text_price_range_2, R.id.text_price_range_3, R.id.text_price_range_4, R.id.text_price_range_5,
            R.id.text_price_range_6, R.id.text_price_range_7, R.id.text_price_range_8, R.id.text_price_range_9,
            R.id.text_price_range_10, R.id.text_price_range_11, R.id.text_price_range_12};

    /**
     * Set to true by onReset and cleared by onRangeClicked.
     */
    private boolean resetRequested = false;

    /**
     * Set by restorePresets once a PriceFilter has been found among the presets.
     */
    private boolean presetRestored = false;

    /**
     * Attached in onCreate and detached in clearKeyListener.
     */
    PricePresetsPresenter presenter = new PricePresetsPresenter();

    /**
     * May be null; restorePresets checks for null before iterating.
     */
    private List<FilterParam> presets;

    private PresetsSelectionListener listener;

    /**
     * Work is done in onTextChanged, so every keystroke goes through applyMinPrice, which rewrites
     * the field itself.
     */
    private TextWatcher minPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onMinPriceChanged(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher maxPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onMaxPriceChanged(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Either argument may be null: onApply checks listener and restorePresets checks presets.
     */
    public MySquadsPricePresetsDialog(DialogContext dialogContext, List<FilterParam> presets,
                                      PresetsSelectionListener listener) {
        super(dialogContext);
        this.presets = presets;
        this.listener = listener;
    }

    private void onMaxPriceChanged(String text) {
        applyMaxPrice(text);
    }

    private void onMinPriceChanged(String text) {
        applyMinPrice(text);
    }

    /**
     * Focus is dropped before the text is cleared. setText fires the field's watcher, which
     * recomputes the range highlight.
     */
    private void clearPriceField(EditText field) {
        field.clearFocus();
        field.setText("");
    }

    private void clearRangeSelection() {
        for(int rangeId : priceRangeIds) {
            layoutMain.findViewById(rangeId).setSelected(false);
        }
    }

    /**
     * The watchers are removed first so that no text change can reach the handlers during
     * teardown.
     */
    @Override
    protected void clearKeyListener() {
        editMinPrice.removeTextChangedListener(minPriceWatcher);
        editMaxPrice.removeTextChangedListener(maxPriceWatcher);
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setKeyboardListener(false);
        }
        presenter.detach();
        super.clearKeyListener();
    }

    @Override
    public void setKeyboardSpaceHeight(int height) {
        ViewUtils3.expandView(viewKeyboardSpace, height);
    }

    @Override
    public void updateKeyboardSpace() {
        ViewUtils3.collapseView(viewKeyboardSpace, viewKeyboardSpace.getHeight());
    }

    @OnClick(R.id.text_apply)
    void onApply() {
        // Return the data back to listener
        if (listener != null) {
            // When both fields are blank the list stays empty. Otherwise it holds one PriceFilter
            // built from the field texts with commas stripped, so "5,000" becomes "5000". One side
            // may still be an empty string, for example ("", "5000").
            ArrayList<FilterParam> presetRequest = new ArrayList<>();
            String minPrice = editMinPrice.getText().toString();
            String maxPrice = editMaxPrice.getText().toString();
            if (minPrice.length() > 0 || maxPrice.length() > 0) {
                PriceFilter param = new PriceFilter(editMinPrice.getText().toString().replace(",", ""),
                        editMaxPrice.getText().toString().replace(",", ""));
                presetRequest.add(param);
            }
            listener.onPresetsSelected(presetRequest);
        }
        // Runs whether or not a listener was given.
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_my_squads_price_presets);
        ButterKnife.bind(this, this);
        setupListeners();
        // The watchers are attached here, before restorePresets writes the fields, so restored
        // values are reformatted and the highlight is recomputed as they are set.
        setupRangeButtons();
        restorePresets();
        presenter.attach(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setKeyboardListener(true);
        }
    }

    @OnClick(R.id.text_reset)
    void onReset() {
        // Each clear fires the field's watcher. Once both fields are blank, updateRangeSelection
        // reads them as "0" and "0", which map to range 1 and -1, so nothing stays highlighted.
        clearPriceField(editMinPrice);
        clearPriceField(editMaxPrice);
        resetRequested = true;
    }

    /**
     * Matches exact unformatted digit strings and returns -1 for null or no match. A formatted
     * value such as "5,000" gives -1, so callers strip commas first.
     */
    private int rangeIdForMinPrice(String price) {
        if (price == null) {
            return -1;
        }
        if (price.equals("0")) {
            return R.id.text_price_range_1;
        } else if (price.equals("5000")) {
            return R.id.text_price_range_2;
        } else if (price.equals("10000")) {
            return R.id.text_price_range_3;
        } else if (price.equals("20000")) {
            return R.id.text_price_range_4;
        } else if (price.equals("50000")) {
            return R.id.text_price_range_5;
        } else if (price.equals("100000")) {
            return R.id.text_price_range_6;
        } else if (price.equals("200000")) {
            return R.id.text_price_range_7;
        } else if (price.equals("500000")) {
            return R.id.text_price_range_8;
        } else if (price.equals("1000000")) {
            return R.id.text_price_range_9;
        } else if (price.equals("2000000")) {
            return R.id.text_price_range_10;
        } else if (price.equals("5000000")) {
            return R.id.text_price_range_11;
        } else if (price.equals("10000000")) {
            return R.id.text_price_range_12;
        } else {
            return -1;
        }
    }

    /**
     * "0" is not in this table, so an empty max field, which is read as "0", never selects a
     * range.
     */
    private int rangeIdForMaxPrice(String price) {
        if (price == null) {
            return -1;
        }
        if (price.equals("5000")) {
            return R.id.text_price_range_1;
        } else if (price.equals("10000")) {
            return R.id.text_price_range_2;
        } else if (price.equals("20000")) {
            return R.id.text_price_range_3;
        } else if (price.equals("50000")) {
            return R.id.text_price_range_4;
        } else if (price.equals("100000")) {
            return R.id.text_price_range_5;
        } else if (price.equals("200000")) {
            return R.id.text_price_range_6;
        } else if (price.equals("500000")) {
            return R.id.text_price_range_7;
        } else if (price.equals("1000000")) {
            return R.id.text_price_range_8;
        } else if (price.equals("2000000")) {
            return R.id.text_price_range_9;
        } else if (price.equals("5000000")) {
            return R.id.text_price_range_10;
        } else if (price.equals("10000000")) {
            return R.id.text_price_range_11;
        } else if (price.equals("100000000")) {
            return R.id.text_price_range_12;
        } else {
            return -1;
        }
    }

    // Map range ID to its max price
    private String maxPriceForRange(int rangeId) {
        // This is the inverse of rangeIdForMaxPrice; for example range 4 gives "50000", and
        // "50000" maps back to range 4. Ids outside the table fall through to "0".
        switch (rangeId) {
            case R.id.text_price_range_1:
                return "5000";
            case R.id.text_price_range_2:
                return "10000";
            case R.id.text_price_range_3:
                return "20000";
            case R.id.text_price_range_4:
                return "50000";
            case R.id.text_price_range_5:
                return "100000";
            case R.id.text_price_range_6:
                return "200000";
            case R.id.text_price_range_7:
                return "500000";
            case R.id.text_price_range_8:
                return "1000000";
            case R.id.text_price_range_9:
                return "2000000";
            case R.id.text_price_range_10:
                return "5000000";
            case R.id.text_price_range_11:
                return "10000000";
            case R.id.text_price_range_12:
                return "100000000";
        }
        return "0";
    }

    // Map range ID to its min price
    private String minPriceForRange(int rangeId) {
        // Range 1 yields "0", which is the same value as the fallback for unknown ids.
        switch (rangeId) {
            case R.id.text_price_range_1:
                return "0";
            case R.id.text_price_range_2:
                return "5000";
            case R.id.text_price_range_3:
                return "10000";
            case R.id.text_price_range_4:
                return "20000";
            case R.id.text_price_range_5:
                return "50000";
            case R.id.text_price_range_6:
                return "100000";
            case R.id.text_price_range_7:
                return "200000";
            case R.id.text_price_range_8:
                return "500000";
            case R.id.text_price_range_9:
                return "1000000";
            case R.id.text_price_range_10:
                return "2000000";
            case R.id.text_price_range_11:
                return "5000000";
            case R.id.text_price_range_12:
                return "10000000";
        }
        return "0";
    }

    private void setupRangeButtons() {
        for (int rangeId : priceRangeIds) {
            // Each lambda captures its own loop id, so a tap reports the button that was pressed.
            layoutMain.findViewById(rangeId).setOnClickListener(view -> onRangeClicked(rangeId, view));
        }
        layoutApplyResetButtons.setVisibility(View.VISIBLE);
        viewApplyResetSpacing.setVisibility(View.VISIBLE);
        // The watchers are attached last, after the buttons and the button row are set up.
        editMinPrice.addTextChangedListener(minPriceWatcher);
        editMaxPrice.addTextChangedListener(maxPriceWatcher);
    }

    private void onRangeClicked(int rangeId, View view) {
        resetRequested = false;
        editMinPrice.clearFocus();
        editMaxPrice.clearFocus();
        // Each setText fires that field's watcher, which reformats the value, for example "10000"
        // to "10,000" if PriceFormatter adds separators.
        editMinPrice.setText(minPriceForRange(rangeId));
        editMaxPrice.setText(maxPriceForRange(rangeId));
        // The raw bounds are passed so the lookup sees plain digits. For range 3 these are "10000"
        // and "20000", which both map back to range 3, so it is highlighted.
        updateRangeSelection(minPriceForRange(rangeId), maxPriceForRange(rangeId));
    }

    private void applyMaxPrice(String jsPrice) {
        long price = PriceFormatter.parse(jsPrice);
        String fpMaxPrice = PriceFormatter.format(price);

        // Without removing the watcher, the setText below would call onTextChanged again and
        // re-enter this method.
        editMaxPrice.removeTextChangedListener(maxPriceWatcher);
        if (price != 0) {
            editMaxPrice.setText(fpMaxPrice);
            // Moves the cursor to the end, since replacing the text with its formatted form would
            // otherwise move it away from where the user is typing.
            editMaxPrice.setSelection(fpMaxPrice.length());
        } else {
            // A parsed price of 0 leaves the field empty instead of showing a formatted zero.
            editMaxPrice.setText(null);
        }

        editMaxPrice.addTextChangedListener(maxPriceWatcher);
        // Both fields are read after the rewrite, so the highlight reflects the formatted texts;
        // updateRangeSelection strips the commas.
        updateRangeSelection(editMinPrice.getText().toString(), editMaxPrice.getText().toString());
    }

    private void applyMinPrice(String jsPrice) {
        long price = PriceFormatter.parse(jsPrice);
        String fpMinPrice = PriceFormatter.format(price);

        // Mirrors applyMaxPrice. The watcher is detached so the rewrite does not re-enter, and a
        // zero result empties the field.
        editMinPrice.removeTextChangedListener(minPriceWatcher);
        if (price != 0) {
            editMinPrice.setText(fpMinPrice);
            editMinPrice.setSelection(fpMinPrice.length());
        } else {
            editMinPrice.setText(null);
        }

        editMinPrice.addTextChangedListener(minPriceWatcher);
        updateRangeSelection(editMinPrice.getText().toString(), editMaxPrice.getText().toString());
    }

    private void restorePresets() {
        if (presets != null) {
            // Only PriceFilter entries are used. If there are several, the last one's values end
            // up in the fields.
            for(FilterParam p : presets) {
                if(p instanceof PriceFilter) {
                    editMinPrice.setText(((PriceFilter)p).getMinPrice());
                    editMaxPrice.setText(((PriceFilter)p).getMaxPrice());
                    int minId = rangeIdForMinPrice(((PriceFilter) p).getMinPrice());
                    int maxId =  rangeIdForMaxPrice(((PriceFilter)p).getMaxPrice());
                    // The range is highlighted only when both raw bounds belong to the same range.
                    // For example "20000" and "50000" give range 4, while "0" and "10000" give
                    // ranges 1 and 2, so nothing is selected.
                    if(minId == maxId && minId != -1) {
                        layoutMain.findViewById(minId).setSelected(true);
                    }
                    presetRestored = true;
                }
            }
        }
    }

    private void updateRangeSelection(String minPrice, String maxPrice) {
        clearRangeSelection();
        // A blank field counts as "0". So a blank min with max "5,000" becomes "0" and "5000",
        // which both map to range 1, and that range is highlighted.
        minPrice = !minPrice.isEmpty() ? minPrice.replace(",", "") : "0";
        maxPrice = !maxPrice.isEmpty() ? maxPrice.replace(",", "") : "0";

        int minId = rangeIdForMinPrice(minPrice);
        int maxId = rangeIdForMaxPrice(maxPrice);
        // The -1 check prevents a lookup when both sides miss, since -1 on both would otherwise
        // count as equal.
        if (minId != -1 && minId == maxId) {
            layoutMain.findViewById(minId).setSelected(true);
        }
    }

    /**
     * Receives the list built in onApply, which is empty when both price fields are blank.
     */
    public interface PresetsSelectionListener {
        void onPresetsSelected(List<FilterParam> presetRequest);
    }

}
