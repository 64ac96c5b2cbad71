/*
 * Shows a dialog for choosing price, trend and PRP filters and hands the chosen set back through
 * FilterApplyListener. onCreate inflates the layout, binds the views and attaches click, editor
 * and text listeners. It then rebuilds the controls from the filters already in force, and that
 * order lets the price watchers reformat the loaded values. Preset price ranges fill the min and
 * max price fields through paired lookup tables, and the reverse tables reselect a preset when
 * loaded bounds match one. Selection state lives in the views themselves, and onApply reads it
 * back from the fields and selected items to build the result list.
 */
package com.renvevan.common.filter_drawers.price;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.DialogContext;
import app.core.PriceFilter;
import app.core.PriceFormatter;
import app.core.PriceTrendFilter;
import app.core.PrpPriceFilter;
import app.core.FilterParam;
import app.core.ViewUtils3;

/**
 * A 'Price/Trend/PRP' filter dialog
 */
public class FilterPriceDialog extends FilterDialog {

    /**
     * Twelve preset price range items. Each id maps to a min and a max in the range tables below,
     * and selectPriceRange keeps at most one selected.
     */
    private static int[] priceRangeIds = {R.id.text_price_range_1, R.id.text_price_range_2, R.id.text_price_range_3, R.id.text_price_range_4, R.id.text_price_range_5,
            R.id.text_price_range_6, R.id.text_price_range_7, R.id.text_price_range_8, R.id.text_price_range_9, R.id.text_price_range_10,
            R.id.text_price_range_11, R.id.text_price_range_12};

    /**
     * PRP items. The first means no PRP filter and is selected by default; the rest map to fixed
     * bounds in prpIdToFilter.
     */
    private static int[] prpIds = {R.id.text_prp_1, R.id.text_prp_2, R.id.text_prp_3, R.id.text_prp_4, R.id.text_prp_5, R.id.text_prp_6, R.id.text_prp_7, R.id.text_prp_8};

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.edit_min_price)
    EditText editMinPrice;
    @Bind(R.id.edit_min_trend)
    EditText editMinTrend;
    @Bind(R.id.edit_max_trend)
    EditText editMaxTrend;
    @Bind(R.id.edit_max_price)
    EditText editMaxPrice;
    @Bind(R.id.layout_apply_reset_buttons)
    ViewGroup layoutApplyResetButtons;
    @Bind(R.id.view_reset_apply_spacing)
    View viewApplyResetSpacing;
    @Bind(R.id.layout_trend_and_prp)
    ViewGroup layoutTrendAndPrp;

    /**
     * May be null, in which case onApply builds nothing.
     */
    private FilterApplyListener listener;
    /**
     * Passed to ViewUtils3 to decide whether the trend and PRP section is shown.
     */
    private String playerType;
    /**
     * May be null; loadInitialFilters then leaves the controls at their defaults.
     */
    private List<FilterParam> initialFilters;
    /**
     * Set once any known filter is loaded and never cleared in this class, so from then on the
     * apply/reset buttons stay visible.
     */
    private boolean filtersLoaded = false;
    /**
     * Set by onReset so the buttons stay visible after everything is cleared, which lets the user
     * apply an empty list. A range click, a PRP click or a trend edit sets it back to false.
     */
    private boolean clearedFlag = false;

    public FilterPriceDialog(DialogContext context, String playerType, List<FilterParam> initialFilters, FilterApplyListener listener) {
        super(context);
        this.playerType = playerType;
        this.initialFilters = initialFilters;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the title feature to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_price_players_list);
        ButterKnife.bind(this, this);
        // setupListeners2 must run before loadInitialFilters. It selects the default PRP item,
        // which loading may then replace, and it attaches the watchers that reformat the loaded
        // prices.
        setupListeners();
        setupListeners2();
        loadInitialFilters();
        // Turned off again in clearKeyListener.
        GlobalActivity.getInstance().setKeyboardListener(true);
    }

    /**
     * Toggles the prp item with given id, and deselects other prp items
     */
    private void togglePrpSelection(int id) {
        // Clicking the selected item deselects it, which can leave no PRP item selected;
        // buildPrpFilter then treats that like the default item.
        for (int prpId : prpIds) {
            if (prpId == id) {
                layoutMain.findViewById(prpId).setSelected(!layoutMain.findViewById(prpId).isSelected());
            } else {
                layoutMain.findViewById(prpId).setSelected(false);
            }
        }
    }

    /**
     * Selects the given price range item, and deselects other price range items
     */
    private void selectPriceRange(int id) {
        for (int rangeId : priceRangeIds) {
            // Passing -1, which matches no id, deselects every range.
            layoutMain.findViewById(rangeId).setSelected(rangeId == id);
        }
    }

    /**
     * Resets the given edit text
     */
    private void clearEditText(EditText editText) {
        editText.clearFocus();
        // setText fires the field's text watcher, so price fields go through the reformat path and
        // trend fields reset clearedFlag.
        editText.setText("");
    }

    @OnClick(R.id.text_reset)
    void onReset() {
        selectPriceRange(-1);
        togglePrpSelection(-1);
        clearEditText(editMinPrice);
        clearEditText(editMaxPrice);
        clearEditText(editMinTrend);
        clearEditText(editMaxTrend);
        // togglePrpSelection(-1) deselected every PRP item, so the default no-filter item is
        // reselected explicitly.
        layoutMain.findViewById(prpIds[0]).setSelected(true);
        // Set after the fields are cleared because the trend watcher resets it on each text
        // change.
        clearedFlag = true;
        // With no filter left, this flag alone keeps the buttons visible so the cleared state can
        // be applied.
        updateButtonsVisibility();
    }

    /**
     * Converts PRP id to real PRP filter value
     */
    private PrpPriceFilter prpIdToFilter(int id) {
        // Each PRP id maps to fixed string bounds; for example, text_prp_3 gives min "2" and max
        // "20". The first item and unknown ids give null, which means no PRP filter.
        if (id == R.id.text_prp_2) {
            return new PrpPriceFilter("0", "1");
        } else if (id == R.id.text_prp_3) {
            return new PrpPriceFilter("2", "20");
        } else if (id == R.id.text_prp_4) {
            return new PrpPriceFilter("21", "40");
        } else if (id == R.id.text_prp_5) {
            return new PrpPriceFilter("41", "60");
        } else if (id == R.id.text_prp_6) {
            return new PrpPriceFilter("61", "80");
        } else if (id == R.id.text_prp_7) {
            return new PrpPriceFilter("81", "99");
        } else if (id == R.id.text_prp_8) {
            return new PrpPriceFilter("100", "100");
        } else {
            return null;
        }
    }

    /**
     * Converts max price value to price range id
     */
    private int maxPriceToRangeId(String maxPrice) {
        // Only exact string matches count. A max of "5000" selects range 1, while any other text,
        // such as "5,000", gives -1.
        if (maxPrice == null) {
            return -1;
        }
        if (maxPrice.equals("5000")) {
            return R.id.text_price_range_1;
        } else if (maxPrice.equals("10000")) {
            return R.id.text_price_range_2;
        } else if (maxPrice.equals("20000")) {
            return R.id.text_price_range_3;
        } else if (maxPrice.equals("50000")) {
            return R.id.text_price_range_4;
        } else if (maxPrice.equals("100000")) {
            return R.id.text_price_range_5;
        } else if (maxPrice.equals("200000")) {
            return R.id.text_price_range_6;
        } else if (maxPrice.equals("500000")) {
            return R.id.text_price_range_7;
        } else if (maxPrice.equals("1000000")) {
            return R.id.text_price_range_8;
        } else if (maxPrice.equals("2000000")) {
            return R.id.text_price_range_9;
        } else if (maxPrice.equals("5000000")) {
            return R.id.text_price_range_10;
        } else if (maxPrice.equals("10000000")) {
            return R.id.text_price_range_11;
        } else if (maxPrice.equals("100000000")) {
            return R.id.text_price_range_12;
        }

        return -1;
    }

    /**
     * Converts min price value to price range id
     */
    private int minPriceToRangeId(String minPrice) {
        // Each range's min equals the previous range's max, so loadInitialFilters selects a range
        // only when both bounds point to the same id. For example, min "5000" and max "10000" both
        // give range 2.
        if (minPrice == null) {
            return -1;
        }
        if (minPrice.equals("0")) {
            return R.id.text_price_range_1;
        } else if (minPrice.equals("5000")) {
            return R.id.text_price_range_2;
        } else if (minPrice.equals("10000")) {
            return R.id.text_price_range_3;
        } else if (minPrice.equals("20000")) {
            return R.id.text_price_range_4;
        } else if (minPrice.equals("50000")) {
            return R.id.text_price_range_5;
        } else if (minPrice.equals("100000")) {
            return R.id.text_price_range_6;
        } else if (minPrice.equals("200000")) {
            return R.id.text_price_range_7;
        } else if (minPrice.equals("500000")) {
            return R.id.text_price_range_8;
        } else if (minPrice.equals("1000000")) {
            return R.id.text_price_range_9;
        } else if (minPrice.equals("2000000")) {
            return R.id.text_price_range_10;
        } else if (minPrice.equals("5000000")) {
            return R.id.text_price_range_11;
        } else if (minPrice.equals("10000000")) {
            return R.id.text_price_range_12;
        }

        return -1;
    }

    /**
     * Converts price range id to the max price value
     */
    private String rangeIdToMaxPrice(int id) {
        // Inverse of maxPriceToRangeId; ids outside the table give "0".
        switch (id) {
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

    /**
     * Converts price range id to the min price value
     */
    private String rangeIdToMinPrice(int id) {
        // Inverse of minPriceToRangeId; ids outside the table also give "0", the same value as
        // range 1.
        switch (id) {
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

    /**
     * Builds the PRP filter using currently selected PRP item id
     */
    private PrpPriceFilter buildPrpFilter() {
        // A selected default item means no PRP restriction.
        if (layoutMain.findViewById(prpIds[0]).isSelected()) {
            return null;
        }
        int selectedPrpId = -1;
        // Starts at index 1 because index 0 was handled above; the first selected item wins, and
        // togglePrpSelection keeps at most one.
        for (int i = 1; i < prpIds.length; i++) {
            if (layoutMain.findViewById(prpIds[i]).isSelected()) {
                selectedPrpId = prpIds[i];
                break;
            }
        }
        // Having no item selected, which happens after toggling the active item off, also yields
        // no filter.
        if (selectedPrpId == -1) {
            return null;
        } else {
            return prpIdToFilter(selectedPrpId);
        }
    }

    /**
     * Converts PRP values to the PRP item id
     */
    private int prpRangeToId(String min, String max) {
        // Any pair not listed falls back to the default item, which prpIdToFilter turns into no
        // filter.
        if (ViewUtils3.areEqual(min, "0") && ViewUtils3.areEqual(max, "1")) {
            return R.id.text_prp_2;
        } else if (ViewUtils3.areEqual(min, "2") && ViewUtils3.areEqual(max, "20")) {
            return R.id.text_prp_3;
        } else if (ViewUtils3.areEqual(min, "21") && ViewUtils3.areEqual(max, "40")) {
            return R.id.text_prp_4;
        } else if (ViewUtils3.areEqual(min, "41") && ViewUtils3.areEqual(max, "60")) {
            return R.id.text_prp_5;
        } else if (ViewUtils3.areEqual(min, "61") && ViewUtils3.areEqual(max, "80")) {
            return R.id.text_prp_6;
        } else if (ViewUtils3.areEqual(min, "81") && ViewUtils3.areEqual(max, "99")) {
            return R.id.text_prp_7;
        } else if (ViewUtils3.areEqual(min, "100") && ViewUtils3.areEqual(max, "100")) {
            return R.id.text_prp_8;
        }
        return R.id.text_prp_1;
    }

    /**
     * Assigns all the listeners for the views
     */
    private void setupListeners2() {
        // The section is only hidden, so its fields and items are still bound and still read by
        // onApply.
        if (!ViewUtils3.isTrendAndPrpAvailable(playerType)) {
            layoutTrendAndPrp.setVisibility(View.GONE);
        }
        for (int id : priceRangeIds) {
            // Each lambda captures its own id, so one handler method serves all range items.
            layoutMain.findViewById(id).setOnClickListener(view -> onPriceRangeClicked(id, view));
        }
        layoutMain.findViewById(prpIds[0]).setSelected(true);
        for (int id : prpIds) {
            layoutMain.findViewById(id).setOnClickListener(view -> onPrpClicked(id, view));
        }
        // All four fields share one editor listener, which drops the preset range highlight when
        // the user finishes typing.
        editMinPrice.setOnEditorActionListener(editorActionListener);
        editMaxPrice.setOnEditorActionListener(editorActionListener);
        editMinTrend.setOnEditorActionListener(editorActionListener);
        editMaxTrend.setOnEditorActionListener(editorActionListener);
        // Each price field has its own watcher because each must detach its watcher while
        // rewriting its own text. Both trend fields share one watcher, which only resets
        // clearedFlag.
        editMinPrice.addTextChangedListener(minPriceWatcher);
        editMaxPrice.addTextChangedListener(maxPriceWatcher);
        editMinTrend.addTextChangedListener(trendWatcher);
        editMaxTrend.addTextChangedListener(trendWatcher);
    }

    /**
     * Checks if any kind of filter is selected
     */
    private boolean hasAnyFilter() {
        // Any non-empty field counts. The default PRP item at index 0 is not a filter, so the PRP
        // loop below skips it.
        if (editMinPrice.getText().toString().length() > 0) {
            return true;
        }
        if (editMaxPrice.getText().toString().length() > 0) {
            return true;
        }
        if (editMinTrend.getText().toString().length() > 0) {
            return true;
        }
        if (editMaxTrend.getText().toString().length() > 0) {
            return true;
        }
        for (int rangeId : priceRangeIds) {
            if (layoutMain.findViewById(rangeId).isSelected()) {
                return true;
            }
        }
        for (int i = 1; i < prpIds.length; i++) {
            if (layoutMain.findViewById(prpIds[i]).isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called when a price range item is clicked
     */
    private void onPriceRangeClicked(int id, View view) {
        clearedFlag = false;
        editMinPrice.clearFocus();
        editMaxPrice.clearFocus();
        selectPriceRange(id);
        editMinPrice.setText(rangeIdToMinPrice(id));
        // Both setText calls fire the price watchers, which rewrite the preset strings through
        // PriceFormatter. For example, range 3 first sets min "10000" and max "20000", and the
        // watchers then reformat them.
        editMaxPrice.setText(rangeIdToMaxPrice(id));
        updateButtonsVisibility();
    }

    /**
     * Called when a PRP item is clicked
     */
    private void onPrpClicked(int id, View view) {
        // Any PRP click counts as a new choice, so the reset state no longer keeps the buttons
        // visible.
        clearedFlag = false;
        togglePrpSelection(id);
        updateButtonsVisibility();
    }

    /**
     * Called when Apply button is clicked
     */
    @OnClick(R.id.text_apply)
    void onApply() {
        if (listener != null) {
            // Filters are added in price, trend, PRP order, and a kind is left out when its inputs
            // are empty.
            ArrayList<FilterParam> result = new ArrayList<>();
            if (editMinPrice.getText().toString().length() > 0 || editMaxPrice.getText().toString().length() > 0) {
                // One bound may be empty, which gives an empty string for that side. Commas are
                // stripped so the formatted display text is passed without grouping separators.
                result.add(new PriceFilter(editMinPrice.getText().toString().replace(",", ""), editMaxPrice.getText().toString().replace(",", "")));
            }
            if (editMinTrend.getText().toString().length() > 0 || editMaxTrend.getText().toString().length() > 0) {
                // Trend text is passed as typed, with no comma removal.
                result.add(new PriceTrendFilter(editMinTrend.getText().toString(), editMaxTrend.getText().toString()));
            }
            PrpPriceFilter prpFilter = buildPrpFilter();
            if (prpFilter != null) {
                result.add(prpFilter);
            }
            listener.onFiltersApplied(result);
        }
        // Runs whether or not a listener was set.
        hideLoading();
    }

    /**
     * Reformats the 'max price' input after it has changed
     */
    private void onMaxPriceChanged(String value) {
        // Parsing and then formatting normalizes the typed text. setSelection then puts the cursor
        // after the new text so typing continues at the end.
        long priceLong = PriceFormatter.parsePrice(value);
        String priceString = PriceFormatter.formatPrice(priceLong);
        // The watcher is detached around setText because setText fires onTextChanged, which would
        // call this method again without end.
        editMaxPrice.removeTextChangedListener(maxPriceWatcher);
        // A parsed value of zero empties the field instead of showing a formatted zero.
        if (priceLong != 0) {
            editMaxPrice.setText(priceString);
            editMaxPrice.setSelection(priceString.length());
        } else {
            editMaxPrice.setText(null);
        }
        editMaxPrice.addTextChangedListener(maxPriceWatcher);
    }

    /**
     * Reformats the 'min price' input after it has changed
     */
    private void onMinPriceChanged(String value) {
        // Same steps as onMaxPriceChanged, applied to the min field and its own watcher.
        long priceLong = PriceFormatter.parsePrice(value);
        String priceString = PriceFormatter.formatPrice(priceLong);
        editMinPrice.removeTextChangedListener(minPriceWatcher);
        if (priceLong != 0) {
            editMinPrice.setText(priceString);
            editMinPrice.setSelection(priceString.length());
        } else {
            editMinPrice.setText(null);
        }
        editMinPrice.addTextChangedListener(minPriceWatcher);
    }

    /**
     * Used to control the visibility of 'apply/reset' buttons group
     */
    private void updateButtonsVisibility() {
        // The buttons show when a filter is chosen, right after a reset, or once filters were
        // loaded at open.
        if (hasAnyFilter() || clearedFlag || filtersLoaded) {
            layoutApplyResetButtons.setVisibility(View.VISIBLE);
            viewApplyResetSpacing.setVisibility(View.VISIBLE);
        } else {
            layoutApplyResetButtons.setVisibility(View.GONE);
            viewApplyResetSpacing.setVisibility(View.GONE);
        }
    }

    /**
     * Assigns initial state for the filter using the already applied filters
     */
    private void loadInitialFilters() {
        // Without initial filters, the defaults set in setupListeners2 stay in place.
        if (initialFilters == null) {
            return;
        }
        for (FilterParam filterParam : initialFilters) {
            if (filterParam instanceof PriceFilter) {
                // These setText calls go through the price watchers attached earlier, so the
                // fields show reformatted values. The range lookup below uses the raw filter
                // strings.
                editMinPrice.setText(((PriceFilter) filterParam).getMinPrice());
                editMaxPrice.setText(((PriceFilter) filterParam).getMaxPrice());
                int rangeId1 = minPriceToRangeId(((PriceFilter) filterParam).getMinPrice());
                int rangeId2 = maxPriceToRangeId(((PriceFilter) filterParam).getMaxPrice());
                // A result of -1 on both sides means neither bound is a preset, so nothing is
                // selected.
                if (rangeId1 == rangeId2 && rangeId1 != -1) {
                    layoutMain.findViewById(rangeId1).setSelected(true);
                }
                filtersLoaded = true;
            } else if (filterParam instanceof PriceTrendFilter) {
                editMinTrend.setText(((PriceTrendFilter) filterParam).getMinPrice());
                editMaxTrend.setText(((PriceTrendFilter) filterParam).getMaxPrice());
                filtersLoaded = true;
            } else if (filterParam instanceof PrpPriceFilter) {
                PrpPriceFilter prpFilter = (PrpPriceFilter) filterParam;
                int newPrpId = prpRangeToId(prpFilter.getMinPrice(), prpFilter.getMaxPrice());
                // Only a matched PRP range replaces the default item; an unmatched pair selects
                // the default, which is already selected.
                if (newPrpId != R.id.text_prp_1) {
                    layoutMain.findViewById(R.id.text_prp_1).setSelected(false);
                }
                layoutMain.findViewById(newPrpId).setSelected(true);
                filtersLoaded = true;
            }
        }
        // Runs once after all filters are read, when filtersLoaded already reflects them.
        updateButtonsVisibility();
    }

    /**
     * Clears the text change listeners
     */
    @Override
    protected void clearKeyListener() {
        // Detaches the text watchers attached in setupListeners2, so later text changes no longer
        // reach this dialog's handlers.
        super.clearKeyListener();
        editMinPrice.removeTextChangedListener(minPriceWatcher);
        editMaxPrice.removeTextChangedListener(maxPriceWatcher);
        editMinTrend.removeTextChangedListener(trendWatcher);
        editMaxTrend.removeTextChangedListener(trendWatcher);
        // Pairs with the call in onCreate.
        GlobalActivity.getInstance().setKeyboardListener(false);
    }

    /**
     * Listens to changes in 'min price' input field
     */
    private TextWatcher minPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Fires on every change, including the dialog's own setText calls.
            onMinPriceChanged(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Listens to changes in 'max price' input field
     */
    private TextWatcher maxPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            onMaxPriceChanged(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Listens to changes in 'trend' input fields
     */
    private TextWatcher trendWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (charSequence != null) {
                charSequence.toString();
            }
            // Trend text is not reformatted; a change only ends the reset state.
            clearedFlag = false;
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Provides result listener for the dialog
     */
    public interface FilterApplyListener {
        /**
         * Receives the filters built in onApply; the list is empty when nothing is chosen.
         */
        void onFiltersApplied(List<FilterParam> filters);
    }

    /**
     * Listens to the editor actions
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Only the done action clears the range highlight, because typed values may no longer
            // match any preset. Returning false leaves the action unconsumed, so the default
            // handling still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                selectPriceRange(-1);
                updateButtonsVisibility();
            }
            return false;
        }
    };

}
