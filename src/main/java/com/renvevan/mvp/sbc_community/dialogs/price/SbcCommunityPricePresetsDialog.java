/*
 * Shows a price filter dialog with two editable fields and twelve preset buttons: six set only a
 * maximum and six set a min-max range. On apply it hands the chosen pair to a PriceRangeListener.
 * Text changes run through TextWatchers that reformat the field and then recompute which presets
 * are highlighted, by stripping commas and matching the strings against fixed preset tables.
 * Preset clicks only write text, and highlighting is recomputed from the field contents. onCreate
 * binds views, adds watchers and then restores the constructor's prices, and clearKeyListener
 * undoes the watchers, keyboard listener and presenter attach.
 */
package com.renvevan.mvp.sbc_community.dialogs.price;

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

import app.core.DialogContext;
import app.core.PriceFormatter;
import core.PricePresetsPresenter;
import core.PricePresetsView;
import app.core.ViewUtils3;

public class SbcCommunityPricePresetsDialog extends FilterDialog implements PricePresetsView {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.edit_min_price) EditText editMinPrice;
    @Bind(R.id.edit_max_price) EditText editMaxPrice;
    @Bind(R.id.layout_apply_reset_buttons) ViewGroup layoutApplyResetButtons;
    @Bind(R.id.view_reset_apply_spacing) View viewApplyResetSpacing;
    @Bind(R.id.view_keyboard_space) View viewKeyboardSpace;
    /**
     * Set by onReset and cleared by any preset click. While true, onApply reports the values even
     * if both fields are empty.
     */
    private boolean resetState = false;
    /**
     * Six max-only presets, which getMaxPriceForButton and maxPriceButtonId map to 5000 through
     * 300000 and back.
     */
    private static int[] maxPriceButtonIds = {
            R.id.text_max_price_1,
            R.id.text_max_price_2,
            R.id.text_max_price_3,
            R.id.text_max_price_4,
            R.id.text_max_price_5,
            R.id.text_max_price_6,
    };
    /**
     * Six range presets: button n covers the n-th of 0-5000, 5000-10000, 10000-20000, 20000-50000,
     * 50000-100000 and 100000-200000.
     */
    private static int[] priceRangeButtonIds = {
            R.id.text_price_range_1,
            R.id.text_price_range_2,
            R.id.text_price_range_3,
            R.id.text_price_range_4,
            R.id.text_price_range_5,
            R.id.text_price_range_6
    };
    /**
     * Initial prices from the caller, possibly null. restoreSavedPrices writes them into the
     * fields, replacing a null with "0" when the other one is set.
     */
    private String minPrice;
    private String maxPrice;

    private boolean presetsInitialized = false;

    /**
     * May be null, in which case onApply only hides loading.
     */
    private SbcCommunityPricePresetsDialog.PriceRangeListener listener;
    PricePresetsPresenter presenter = new PricePresetsPresenter();


    public SbcCommunityPricePresetsDialog(DialogContext dialogContext, String minPrice, String maxPrice, PriceRangeListener listener) {
        super(dialogContext);
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.listener = listener;
    }


    /**
     * setText("") fires the field's watcher, which leaves the field empty and recomputes the
     * highlighted presets.
     */
    private void clearEditText(EditText editText) {
        editText.clearFocus();
        editText.setText("");
    }



    /**
     * updateSelectedPresets calls this first, so at most one range preset and one max preset stay
     * highlighted.
     */
    private void clearPresetSelection() {
        for (int buttonId : maxPriceButtonIds) {
            layoutMain.findViewById(buttonId).setSelected(false);
        }
        for (int buttonId : priceRangeButtonIds) {
            layoutMain.findViewById(buttonId).setSelected(false);
        }
    }

    private String getMaxPriceForButton(int buttonId) {
        switch (buttonId) {
            case R.id.text_max_price_1:
                return "5000";
            case R.id.text_max_price_2:
                return "20000";
            case R.id.text_max_price_3:
                return "50000";
            case R.id.text_max_price_4:
                return "100000";
            case R.id.text_max_price_5:
                return "200000";
            case R.id.text_max_price_6:
                return "300000";
            // An unknown id yields "0", which formatMaxPrice turns into an empty field.
            default:
                return "0";
        }

    }

    private String getRangeMaxPriceForButton(int buttonId) {
        switch (buttonId) {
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
            default:
                return "0";
        }
    }
    /**
     * Inverse of getMaxPriceForButton on comma-free strings. "20000" gives text_max_price_2, while
     * null or any non-preset value such as "20,000" or "7000" gives -1.
     */
    private int maxPriceButtonId(String maxPrice) {
        if (maxPrice == null) {
            return -1;
        }
        if (maxPrice.equals("5000")) {
            return R.id.text_max_price_1;
        }
        if (maxPrice.equals("20000")) {
            return R.id.text_max_price_2;
        }
        if (maxPrice.equals("50000")) {
            return R.id.text_max_price_3;
        }
        if (maxPrice.equals("100000")) {
            return R.id.text_max_price_4;
        }
        if (maxPrice.equals("200000")) {
            return R.id.text_max_price_5;
        }
        if (maxPrice.equals("300000")) {
            return R.id.text_max_price_6;
        }
        return -1;
    }

    private String getRangeMinPriceForButton(int buttonId) {
        switch (buttonId) {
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
            default:
                return "0";
        }
    }

    /**
     * Matches the upper bound of a range preset. updateSelectedPresets highlights a range only
     * when this and rangeButtonIdForMinPrice return the same id.
     */
    private int rangeButtonIdForMaxPrice(String maxPrice) {
        if (maxPrice == null) {
            return -1;
        }
        if (maxPrice.equals("5000")) {
            return R.id.text_price_range_1;
        }
        if (maxPrice.equals("10000")) {
            return R.id.text_price_range_2;
        }
        if (maxPrice.equals("20000")) {
            return R.id.text_price_range_3;
        }
        if (maxPrice.equals("50000")) {
            return R.id.text_price_range_4;
        }
        if (maxPrice.equals("100000")) {
            return R.id.text_price_range_5;
        }
        if (maxPrice.equals("200000")) {
            return R.id.text_price_range_6;
        }
        return -1;
    }

    /**
     * "0" maps to the first range. An empty min field, which updateSelectedPresets reads as "0",
     * pairs with a 5000 max to select range 1.
     */
    private int rangeButtonIdForMinPrice(String minPrice) {
        if (minPrice == null) {
            return -1;
        }
        if (minPrice.equals("0")) {
            return R.id.text_price_range_1;
        }
        if (minPrice.equals("5000")) {
            return R.id.text_price_range_2;
        }
        if (minPrice.equals("10000")) {
            return R.id.text_price_range_3;
        }
        if (minPrice.equals("20000")) {
            return R.id.text_price_range_4;
        }
        if (minPrice.equals("50000")) {
            return R.id.text_price_range_5;
        }
        if (minPrice.equals("100000")) {
            return R.id.text_price_range_6;
        }
        return -1;
    }

    private void bindPresetListeners() {
        for (int buttonId : maxPriceButtonIds) {
            // Each lambda captures its own buttonId, so the handler knows which preset it serves
            // without reading the view.
            layoutMain.findViewById(buttonId).setOnClickListener(v -> onMaxPresetClicked(buttonId, v));
        }
        for (int buttonId : priceRangeButtonIds) {
            layoutMain.findViewById(buttonId).setOnClickListener(v -> onRangePresetClicked(buttonId, v));
        }
        layoutApplyResetButtons.setVisibility(View.VISIBLE);
        viewApplyResetSpacing.setVisibility(View.VISIBLE);
        // Watchers are added here, before restoreSavedPrices runs, so restored text is formatted
        // too.
        editMinPrice.addTextChangedListener(minPriceWatcher);
        editMaxPrice.addTextChangedListener(maxPriceWatcher);
    }

    /**
     * Only the max field is written and the min field keeps its text. setText fires
     * maxPriceWatcher, which formats the value, and the direct updateSelectedPresets call then
     * refreshes highlights again from the formatted texts.
     */
    private void onMaxPresetClicked(int buttonId, View button) {
        resetState = false;
        editMinPrice.clearFocus();
        editMaxPrice.clearFocus();
        editMaxPrice.setText(getMaxPriceForButton(buttonId));
        updateSelectedPresets(editMinPrice.getText().toString(), editMaxPrice.getText().toString());
    }

    /**
     * Min is written before max, and each setText triggers its own watcher. For example, range 3
     * puts 10000 and 20000 in the fields; the final check selects range 3 and, since 20000 is also
     * a max preset, text_max_price_2.
     */
    private void onRangePresetClicked(int buttonId, View button) {
        resetState = false;
        editMinPrice.clearFocus();
        editMaxPrice.clearFocus();
        editMinPrice.setText(getRangeMinPriceForButton(buttonId));
        editMaxPrice.setText(getRangeMaxPriceForButton(buttonId));
        updateSelectedPresets(editMinPrice.getText().toString(), editMaxPrice.getText().toString());
    }

    /**
     * Called from maxPriceWatcher on every edit. The watcher is detached around setText so writing
     * the formatted value does not re-enter this method. A value that parses to 0 empties the
     * field, and otherwise the caret goes to the end of the new text.
     */
    private void formatMaxPrice(String maxPriceString) {
        long maxPrice = PriceFormatter.parsePrice(maxPriceString);
        String formattedMaxPrice = PriceFormatter.formatPrice(maxPrice);
        editMaxPrice.removeTextChangedListener(maxPriceWatcher);
        if (maxPrice != 0) {
            editMaxPrice.setText(formattedMaxPrice);
            editMaxPrice.setSelection(formattedMaxPrice.length());
        } else {
            editMaxPrice.setText(null);
        }
        editMaxPrice.addTextChangedListener(maxPriceWatcher);
        updateSelectedPresets(editMinPrice.getText().toString(), editMaxPrice.getText().toString());
    }

    /**
     * Mirrors formatMaxPrice for the min field, so a typed or preset 0 also shows as an empty
     * field.
     */
    private void formatMinPrice(String minPriceString) {
        long minPrice = PriceFormatter.parsePrice(minPriceString);
        String formattedMinPrice = PriceFormatter.formatPrice(minPrice);
        editMinPrice.removeTextChangedListener(minPriceWatcher);
        if (minPrice != 0) {
            editMinPrice.setText(formattedMinPrice);
            editMinPrice.setSelection(formattedMinPrice.length());
        } else {
            editMinPrice.setText(null);
        }
        editMinPrice.addTextChangedListener(minPriceWatcher);
        updateSelectedPresets(editMinPrice.getText().toString(), editMaxPrice.getText().toString());
    }

    /**
     * Does nothing when both saved prices are null. The watchers are already attached, so each
     * setText formats the field and recomputes highlights. The explicit range check then uses the
     * raw saved strings: min null and max "5000" become "0" and "5000" and select range 1.
     */
    private void restoreSavedPrices() {
        if (minPrice != null || maxPrice != null) {
            if (minPrice == null) {
                minPrice = "0";
            }
            if (maxPrice == null) {
                maxPrice = "0";
            }
            editMinPrice.setText(minPrice);
            editMaxPrice.setText(maxPrice);
            int minId = rangeButtonIdForMinPrice(minPrice);
            if (minId == rangeButtonIdForMaxPrice(maxPrice) && minId != -1) {
                layoutMain.findViewById(minId).setSelected(true);
            }
            presetsInitialized = true;
        }
    }

    /**
     * Field texts are compared with commas removed, and an empty field counts as "0". For example,
     * "" and "5,000" select range 1 and text_max_price_1. The range check and the max check are
     * independent, so one preset of each kind can be highlighted at once.
     */
    private void updateSelectedPresets(String minPrice, String maxPrice) {
        clearPresetSelection();
        String minPriceNum = minPrice.isEmpty() ? "0" : minPrice.replace(",", "");
        String maxPriceNum = maxPrice.isEmpty() ? "0" : maxPrice.replace(",", "");
        int rangeMinButtonId = rangeButtonIdForMinPrice(minPriceNum);
        int rangeMaxButtonId = rangeButtonIdForMaxPrice(maxPriceNum);
        if (rangeMinButtonId != -1 && rangeMinButtonId == rangeMaxButtonId) {
            layoutMain.findViewById(rangeMinButtonId).setSelected(true);
        }
        int maxPriceButtonId = maxPriceButtonId(maxPriceNum);
        if (maxPriceButtonId != -1) {
            layoutMain.findViewById(maxPriceButtonId).setSelected(true);
        }
    }

    private final TextWatcher minPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only onTextChanged acts, forwarding the new text for formatting; the other two
            // callbacks are empty in both watchers.
            onMinPriceTextChanged(s.toString());

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private final TextWatcher maxPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onMaxPriceTextChanged(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void onMinPriceTextChanged(String priceString) {
        formatMinPrice(priceString);
    }

    private void onMaxPriceTextChanged(String priceString) {
        formatMaxPrice(priceString);
    }

    /**
     * Reverses onCreate's setup: watchers off, activity keyboard listener off and presenter
     * detached, then the parent's cleanup.
     */
    @Override
    protected void clearKeyListener() {
        editMinPrice.removeTextChangedListener(minPriceWatcher);
        editMaxPrice.removeTextChangedListener(maxPriceWatcher);
        if (GlobalActivity.getInstance() != null)
            GlobalActivity.getInstance().setKeyboardListener(false);
        presenter.detach();
        super.clearKeyListener();
    }

    @Override
    public void setKeyboardSpaceHeight(int height) {
        // Called through PricePresetsView. It sizes the spacer view that takes the keyboard's
        // room, since onCreate sets the window not to resize for the keyboard.
        ViewUtils3.setViewHeight(viewKeyboardSpace, height);
    }

    @Override
    public void updateKeyboardSpace() {
        ViewUtils3.applyViewHeight(viewKeyboardSpace, viewKeyboardSpace.getHeight());
    }

    @OnClick(R.id.text_apply)
    void onApply() {
        // Apply is skipped only when both fields are empty and Reset was not tapped. If just one
        // is empty, an empty string is passed for it.
        if (listener != null && (resetState || !(editMinPrice.getText().toString().isEmpty() && editMaxPrice.getText().toString().isEmpty()))) {
            // Commas are stripped from both fields before they reach the listener.
            listener.onPriceRangeSelected(editMinPrice.getText().toString().replace(",", ""), editMaxPrice.getText().toString().replace(",", ""));

        }
        // Runs whether or not the listener was called.
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Views must be bound before bindPresetListeners and
        // restoreSavedPrices touch them, and watchers are added before restoring so the saved
        // prices are formatted.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sbc_community_price_presets);
        ButterKnife.bind(this, this);
        setupListeners();
        bindPresetListeners();
        restoreSavedPrices();
        presenter.attach(this);
        // The keyboard starts hidden and the layout is not resized for it, so keyboard space is
        // left to viewKeyboardSpace.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        if (GlobalActivity.getInstance() != null)
            GlobalActivity.getInstance().setKeyboardListener(true);
    }

    @OnClick(R.id.text_reset)
    void onReset() {
        // Clearing both fields removes every highlight through the watchers. resetState is set
        // afterwards, so a following apply passes two empty strings to the listener.
        clearEditText(editMinPrice);
        clearEditText(editMaxPrice);
        resetState = true;
    }

    public interface PriceRangeListener {
        /**
         * Receives comma-free min and max strings, either of which may be empty.
         */
        void onPriceRangeSelected(String minPrice, String maxPrice);
    }

}
