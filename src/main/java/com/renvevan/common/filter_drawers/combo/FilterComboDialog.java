/*
 * Presents toggles for evolution-combination filters: restrict to the selected evolutions, hide
 * combinations, and a pair of mutually exclusive all or free-only choices. The incoming filter
 * list supplies both the evolution names and any filters already active, and the active ones
 * preselect the toggles when the dialog is created. Each toggle flips the selected state of its
 * text view and recomputes whether the apply and reset buttons show. Apply reads those selected
 * states back into a new filter list for the listener.
 */
package com.renvevan.common.filter_drawers.combo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.ActiveEvosFilterItem;
import app.core.DialogContext;
import app.core.EvoFilterEvolution;
import app.core.FilterParam;
import app.core.FreeOnlyFilter;
import app.core.HideCombinationsFilter;

public class FilterComboDialog extends FilterDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_apply_reset_buttons)
    ViewGroup layoutApplyResetButtons;
    @Bind(R.id.view_reset_apply_spacing)
    View viewApplyResetSpacing;
    @Bind(R.id.text_use_only_selected)
    TextView textUseOnlySelected;
    @Bind(R.id.text_hide_combinations)
    TextView textHideCombinations;
    @Bind(R.id.text_free_only_combinations)
    TextView textFreeOnlyCombinations;
    @Bind(R.id.text_all_combinations)
    TextView textAllCombinations;

    private ComboFiltersListener listener;
    /**
     * Both the evolution names, taken from EvoFilterEvolution entries, and the currently active
     * filters come from this one list.
     */
    private List<FilterParam> filters;
    private boolean isDefaultState = false;
    /**
     * Set when any active filter is found at start and never cleared, which keeps the buttons
     * visible so those filters can be removed.
     */
    private boolean hasPreselection = false;

    public FilterComboDialog(DialogContext context, List<FilterParam> filters, ComboFiltersListener listener) {
        super(context);
        this.filters = filters;
        this.listener = listener;
    }

    /**
     * Each name is read through getLeagueId of an EvoFilterEvolution entry; a null list gives an
     * empty result.
     */
    private List<String> getSelectedNames() {
        List<String> selectedNames = new ArrayList<>();
        if (filters != null) {
            for (FilterParam item : filters) {
                if (item instanceof EvoFilterEvolution) {
                    selectedNames.add(item.getLeagueId());
                }
            }
        }
        return selectedNames;
    }

    private void setupClickListeners() {
        textUseOnlySelected.setOnClickListener(this::toggleUseOnlySelected);
        textHideCombinations.setOnClickListener(this::toggleHideCombinations);
        textAllCombinations.setOnClickListener(this::selectAllCombinations);
        textFreeOnlyCombinations.setOnClickListener(this::selectFreeOnlyCombinations);
    }

    /**
     * The all-combinations choice is the default and does not count as an active filter.
     */
    private boolean hasActiveFilter() {
        return textUseOnlySelected.isSelected() || textHideCombinations.isSelected() || textFreeOnlyCombinations.isSelected();
    }

    private void toggleUseOnlySelected(View view) {
        textUseOnlySelected.setSelected(!textUseOnlySelected.isSelected());
        isDefaultState = false;
        updateApplyResetVisibility();
    }

    private void toggleHideCombinations(View view) {
        textHideCombinations.setSelected(!textHideCombinations.isSelected());
        isDefaultState = false;
        updateApplyResetVisibility();
    }

    /**
     * All and free-only act as a radio pair: choosing one deselects the other.
     */
    private void selectAllCombinations(View view) {
        textAllCombinations.setSelected(true);
        textFreeOnlyCombinations.setSelected(false);
        isDefaultState = false;
        updateApplyResetVisibility();
    }

    private void selectFreeOnlyCombinations(View view) {
        textAllCombinations.setSelected(false);
        textFreeOnlyCombinations.setSelected(true);
        isDefaultState = false;
        updateApplyResetVisibility();
    }

    /**
     * INVISIBLE rather than GONE keeps the space that the buttons and spacer occupy reserved in
     * the layout.
     */
    private void updateApplyResetVisibility() {
        if (hasActiveFilter() || isDefaultState || hasPreselection) {
            layoutApplyResetButtons.setVisibility(View.VISIBLE);
            viewApplyResetSpacing.setVisibility(View.VISIBLE);
        } else {
            layoutApplyResetButtons.setVisibility(View.INVISIBLE);
            viewApplyResetSpacing.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs after onCreate selects all-combinations by default, so a FreeOnlyFilter entry overrides
     * that default.
     */
    private void applyInitialFilters() {
        if (filters == null) return;
        for (FilterParam item : filters) {
            if (item instanceof ActiveEvosFilterItem) {
                textUseOnlySelected.setSelected(true);
                hasPreselection = true;
            } else if (item instanceof HideCombinationsFilter) {
                textHideCombinations.setSelected(true);
                hasPreselection = true;
            } else if (item instanceof FreeOnlyFilter) {
                textAllCombinations.setSelected(false);
                textFreeOnlyCombinations.setSelected(true);
                hasPreselection = true;
            }
        }
        updateApplyResetVisibility();
    }

    //Disable Use only selected if there is no selected evolution
    private void disableUseOnlyIfEmpty() {
        if (getSelectedNames().size() == 0) {
            textUseOnlySelected.setEnabled(false);
            textUseOnlySelected.setTextColor(FbApplication.getDataController().getColor(R.color.text_secondary_dark_new));
        }
    }

    /**
     * Use-only-selected expands into one ActiveEvosFilterItem per evolution name, so selected
     * names a and b add two items. The all-combinations choice adds nothing, and with nothing
     * selected an empty list is sent.
     */
    @OnClick(R.id.text_apply)
    void onApply() {
        if (listener != null) {
            List<FilterParam> results = new ArrayList<>();
            if (textUseOnlySelected.isSelected()) {
                for (String name : getSelectedNames()) {
                    results.add(new ActiveEvosFilterItem(name));
                }
            }
            if (textHideCombinations.isSelected()) {
                results.add(new HideCombinationsFilter());
            }
            if (textFreeOnlyCombinations.isSelected()) {
                results.add(new FreeOnlyFilter());
            }

            listener.onFiltersApplied(results);
        }
        hideLoading();
    }

    /**
     * Buttons start hidden and all-combinations starts selected. Disabling use-only and applying
     * the preselection run last, so they act on views that are already bound and have listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_combo_players_list);
        ButterKnife.bind(this, this);
        layoutApplyResetButtons.setVisibility(View.INVISIBLE);
        viewApplyResetSpacing.setVisibility(View.INVISIBLE);
        setupListeners();
        textAllCombinations.setSelected(true);
        setupClickListeners();
        disableUseOnlyIfEmpty();
        applyInitialFilters();
    }

    /**
     * isDefaultState keeps the buttons visible after reset so the default state can be applied;
     * any later toggle clears it.
     */
    @OnClick(R.id.text_reset)
    void onReset() {
        textUseOnlySelected.setSelected(false);
        textHideCombinations.setSelected(false);
        textFreeOnlyCombinations.setSelected(false);
        textAllCombinations.setSelected(true);
        isDefaultState = true;
        updateApplyResetVisibility();
    }

    public interface ComboFiltersListener {
        void onFiltersApplied(List<FilterParam> selectedParams);
    }
}
