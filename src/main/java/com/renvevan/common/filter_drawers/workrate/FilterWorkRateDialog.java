/*
 * Shows two rows of three work-rate options, attacking and defensive, each row acting as a single
 * choice, and hands the chosen values back as FilterParam items. onCreate binds views, hides the
 * apply/reset bar, wires the option clicks and then marks the options found in the list passed to
 * the constructor. The bar appears through updateButtonsVisibility once any option is selected, a
 * selection was restored, or reset was pressed. onApply reads the selected state straight from the
 * six views, which are the only record of the current choice.
 */
package com.renvevan.common.filter_drawers.workrate;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import java.util.ArrayList;
import java.util.List;

import core.AttackingWorkRateFilterItem;
import app.core.DialogContext;
import app.core.FilterParam;
import app.core.ViewUtils3;
import app.core.WorkRateFilterItem;

public class FilterWorkRateDialog extends FilterDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.layout_apply_reset_buttons)
    ViewGroup layoutApplyResetButtons;

    @Bind(R.id.view_reset_apply_spacing)
    View viewApplyResetSpacing;

    @Bind(R.id.text_attacking_low)
    TextView textAttackingLow;
    @Bind(R.id.text_attacking_medium)
    TextView textAttackingMedium;
    @Bind(R.id.text_attacking_high)
    TextView textAttackingHigh;

    @Bind(R.id.text_defensive_low)
    TextView textDefensiveLow;
    @Bind(R.id.text_defensive_medium)
    TextView textDefensiveMedium;
    @Bind(R.id.text_defensive_high)
    TextView textDefensiveHigh;

    /**
     * Set only by onReset and never cleared, so after one reset the bar cannot hide again.
     */
    private boolean reset = false;
    /**
     * Set by restoreSelection when an incoming item matched an option; it is never cleared, so a
     * restored filter keeps the bar visible even after a reset.
     */
    private boolean hasSelection = false;
    /**
     * May be null; read only once, by restoreSelection during onCreate.
     */
    private List<FilterParam> selectedRates;
    /**
     * May be null; onApply then skips the callback but still calls hideLoading.
     */
    private OnWorkRateSelectedListener listener;

    public FilterWorkRateDialog(DialogContext dialogContext, List<FilterParam> selectedRates, OnWorkRateSelectedListener listener) {
        super(dialogContext);
        this.selectedRates = selectedRates;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_workrate_players_list);

        // The bound fields are null until this call, so every step below must follow it.
        ButterKnife.bind(this, this);

        // INVISIBLE rather than GONE keeps the bar's space reserved, so the layout does not shift
        // when it appears.
        layoutApplyResetButtons.setVisibility(View.INVISIBLE);
        viewApplyResetSpacing.setVisibility(View.INVISIBLE);

        setupListeners();

        bindOptionClicks();

        // Runs last because it needs the bound views and the option handlers, and ends with its
        // own visibility update.
        restoreSelection();
    }

    /**
     * Clears all six options without calling the listener; the previously applied filter stays
     * until apply is pressed.
     */
    @OnClick(R.id.text_reset)
    void onReset() {
        textAttackingLow.setSelected(false);
        textAttackingMedium.setSelected(false);
        textAttackingHigh.setSelected(false);
        textDefensiveLow.setSelected(false);
        textDefensiveMedium.setSelected(false);
        textDefensiveHigh.setSelected(false);

        // Once reset is true, this and every later visibility update keep the bar shown.
        reset = true;
        updateButtonsVisibility();
    }

    @OnClick(R.id.text_apply)
    void onApply() {
        if (listener != null) {
            List<FilterParam> rates = new ArrayList<>();

            // The else-if chain takes at most one value per row; if restoreSelection marked
            // several in a row, the first of Low, Med, High wins.
            if (textAttackingLow.isSelected()) {
                // Inserting at index 0 prepends, so the defensive item ends up first: attacking
                // High with defensive Low yields [WorkRateFilterItem Low,
                // AttackingWorkRateFilterItem High]. With nothing selected the listener gets an
                // empty list.
                rates.add(0, new AttackingWorkRateFilterItem("Low"));
            } else if (textAttackingMedium.isSelected()) {
                rates.add(0, new AttackingWorkRateFilterItem("Med"));
            } else if (textAttackingHigh.isSelected()) {
                rates.add(0, new AttackingWorkRateFilterItem("High"));
            }

            if (textDefensiveLow.isSelected()) {
                rates.add(0, new WorkRateFilterItem("Low"));
            } else if (textDefensiveMedium.isSelected()) {
                rates.add(0, new WorkRateFilterItem("Med"));
            } else if (textDefensiveHigh.isSelected()) {
                rates.add(0, new WorkRateFilterItem("High"));
            }

            listener.onSelected(rates);
        }
        hideLoading();
    }

    /**
     * id is copied into a final local so each lambda captures its own id rather than the loop
     * index.
     */
    private void bindOptionClicks() {
        int[] attackingIds = new int[]{R.id.text_attacking_low, R.id.text_attacking_medium, R.id.text_attacking_high};
        int[] defensiveIds = new int[]{R.id.text_defensive_low, R.id.text_defensive_medium, R.id.text_defensive_high};
        for (int i = 0; i < attackingIds.length; i++) {
            final int id = attackingIds[i];
            layoutMain.findViewById(id).setOnClickListener(v -> selectAttacking(attackingIds, id, v));
        }
        for (int i = 0; i < defensiveIds.length; i++) {
            final int id = defensiveIds[i];
            layoutMain.findViewById(id).setOnClickListener(v -> selectDefensive(defensiveIds, id, v));
        }
    }

    private boolean hasAnySelected() {
        return textAttackingLow.isSelected()
                || textAttackingMedium.isSelected()
                || textAttackingHigh.isSelected()
                || textDefensiveLow.isSelected()
                || textDefensiveMedium.isSelected()
                || textDefensiveHigh.isSelected();
    }

    /**
     * Marks the clicked option selected and the other two in the row unselected; clicking an
     * already selected option keeps it selected, so a row can be cleared only through onReset. The
     * visibility update runs right after the match is set, when hasAnySelected is already true.
     */
    private void selectAttacking(int[] attackingIds, int selectedId, View v) {
        for (int id : attackingIds) {
            if (id == selectedId) {
                layoutMain.findViewById(id).setSelected(true);
                updateButtonsVisibility();
            } else {
                layoutMain.findViewById(id).setSelected(false);
            }
        }
    }

    /**
     * Same single-choice logic as selectAttacking, applied to the defensive row.
     */
    private void selectDefensive(int[] defensiveIds, int selectedId, View v) {
        for (int id : defensiveIds) {
            if (id == selectedId) {
                layoutMain.findViewById(id).setSelected(true);
                updateButtonsVisibility();
            } else {
                layoutMain.findViewById(id).setSelected(false);
            }
        }
    }

    /**
     * Example: a fresh dialog with nothing restored keeps the bar hidden; tapping defensive Med
     * makes hasAnySelected true and shows it; pressing reset clears every option, but the reset
     * flag keeps the bar shown.
     */
    private void updateButtonsVisibility() {
        if (hasAnySelected() || reset || hasSelection) {
            layoutApplyResetButtons.setVisibility(View.VISIBLE);
            viewApplyResetSpacing.setVisibility(View.VISIBLE);
        } else {
            layoutApplyResetButtons.setVisibility(View.INVISIBLE);
            viewApplyResetSpacing.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null list returns before any visibility update, leaving the bar hidden as onCreate set it.
     * Items are matched by getLeagueId against the same strings onApply writes; other values and
     * other FilterParam types are ignored.
     */
    private void restoreSelection() {
        if (selectedRates == null)
            return;
        for (FilterParam rate : selectedRates) {
            // Tested before WorkRateFilterItem, so an item that is an instance of both types is
            // treated as attacking.
            if (rate instanceof AttackingWorkRateFilterItem) {
                if (ViewUtils3.isEqual(rate.getLeagueId(), "Low")) {
                    textAttackingLow.setSelected(true);
                    hasSelection = true;
                } else if (ViewUtils3.isEqual(rate.getLeagueId(), "Med")) {
                    textAttackingMedium.setSelected(true);
                    hasSelection = true;
                } else if (ViewUtils3.isEqual(rate.getLeagueId(), "High")) {
                    textAttackingHigh.setSelected(true);
                    hasSelection = true;
                }
            } else if (rate instanceof WorkRateFilterItem) {
                if (ViewUtils3.isEqual(rate.getLeagueId(), "Low")) {
                    textDefensiveLow.setSelected(true);
                    hasSelection = true;
                } else if (ViewUtils3.isEqual(rate.getLeagueId(), "Med")) {
                    textDefensiveMedium.setSelected(true);
                    hasSelection = true;
                } else if (ViewUtils3.isEqual(rate.getLeagueId(), "High")) {
                    textDefensiveHigh.setSelected(true);
                    hasSelection = true;
                }
            }
        }
        updateButtonsVisibility();
    }

    /**
     * Receives the list built in onApply, which holds zero, one or two items.
     */
    public interface OnWorkRateSelectedListener {
        void onSelected(List<FilterParam> workrates);
    }
}
