/*
 * Lets the user pick player positions and hands the choice back as FilterParam objects. The
 * selection lives only in the selected state of the views. Three group views act as exclusive
 * choices, fifteen position views toggle freely, and three switches select or clear a whole
 * defender, midfielder or attacker block. onCreate inflates one of two layouts, binds the views,
 * wires the handlers and then restores initialFilters. onApply reads the views back into position
 * codes and passes them to the callback.
 */
package com.renvevan.common.filter_drawers.position;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.DialogContext;
import app.core.FilterParam;
import app.core.PositionFilter;
import core.SinglePositionFilter;
import app.core.ViewUtils3;

public class FilterPositionDialog extends FilterDialog {

    /**
     * At most one of these is selected at a time, because toggleMainPosition clears the others.
     * onApply turns the selected one into a SinglePositionFilter code.
     */
    private static int[] groupIds = {R.id.text_all_positions, R.id.text_main_positions, R.id.text_alt_positions};
    /**
     * This is the union of the three group arrays below, in their order. That order, not the click
     * order, decides the order of codes in the joined PositionFilter string.
     */
    private static int[] positionIds = {R.id.text_gk, R.id.text_lwb, R.id.text_lb, R.id.text_cb, R.id.text_rb, R.id.text_rwb, R.id.text_cam, R.id.text_cm,
            R.id.text_cdm, R.id.text_rm, R.id.text_lm, R.id.text_st, R.id.text_cf, R.id.text_rw, R.id.text_lw};
    /**
     * Each group array lists the position views that a switch selects or clears and that
     * syncSwitchStates checks.
     */
    private static int[] defenderIds = {R.id.text_gk, R.id.text_lwb, R.id.text_lb, R.id.text_cb, R.id.text_rb, R.id.text_rwb};
    private static int[] midfielderIds = {R.id.text_cam, R.id.text_cm,
            R.id.text_cdm, R.id.text_rm, R.id.text_lm};
    private static int[] attackerIds = {R.id.text_st, R.id.text_cf, R.id.text_rw, R.id.text_lw};

    /**
     * filterValue chooses the layout and whether the categories block is shown. initialFilters may
     * be null and pre-selects views. resultCallback may be null and receives the result of apply.
     */
    private final String filterValue;
    private final List<FilterParam> initialFilters;
    private final FilterCallback resultCallback;
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_categories) ViewGroup layoutCategories;
    @Bind(R.id.text_all_positions) TextView textAllPositions;
    @Bind(R.id.text_main_positions) TextView textMainPositions;
    @Bind(R.id.text_alt_positions) TextView textAltPositions;
    @Bind(R.id.switch_defenders) SwitchCompat switchDefenders;
    @Bind(R.id.switch_midfilders) SwitchCompat switchMidfilders;
    @Bind(R.id.switch_attackers) SwitchCompat switchAttackers;
    @Bind(R.id.layout_apply_reset_buttons) ViewGroup layoutApplyResetButtons;
    @Bind(R.id.view_reset_apply_spacing) View viewApplyResetSpacing;
    /**
     * Checking a switch selects every position view of its group, and unchecking clears them all;
     * views absent from the inflated layout are skipped. syncSwitchStates detaches these listeners
     * while it sets switch states.
     */
    private CompoundButton.OnCheckedChangeListener defendersListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            for (int id : defenderIds) {
                View positionView = layoutMain.findViewById(id);
                if (positionView != null) positionView.setSelected(isChecked);
            }
            updateApplyResetVisibility();
        }
    };
    private CompoundButton.OnCheckedChangeListener midfieldersListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            for (int id : midfielderIds) {
                View positionView = layoutMain.findViewById(id);
                if (positionView != null) positionView.setSelected(isChecked);
            }
            updateApplyResetVisibility();
        }
    };
    private CompoundButton.OnCheckedChangeListener attackersListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            for (int id : attackerIds) {
                View positionView = layoutMain.findViewById(id);
                if (positionView != null) positionView.setSelected(isChecked);
            }
            updateApplyResetVisibility();
        }
    };
    // Keep the apply/reset buttons visible after a reset or when filters were preset
    private boolean resetPending = false;
    /**
     * This is set only by loadInitialSelection and never cleared. A dialog opened with any
     * recognised filter therefore keeps its buttons shown even after everything is deselected.
     */
    private boolean hasPreselection = false;

    public FilterPositionDialog(DialogContext context, String filterValue, List<FilterParam> initialFilters, FilterCallback resultCallback) {
        super(context);
        this.filterValue = filterValue;
        this.initialFilters = initialFilters;
        this.resultCallback = resultCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (ViewUtils3.isLayout25(filterValue)) {
            setContentView(R.layout.dialog_filter_position_25);
        } else {
            setContentView(R.layout.dialog_filter_position);
        }

        // Binding needs the content view set above. The dialog serves as both the target and the
        // view source.
        ButterKnife.bind(this, FilterPositionDialog.this);

        setupListeners();
        applyCategoryVisibility();
        setupPositionClicks();
        setupSwitchListeners();
        // This runs after binding so the preselected views exist. Its final visibility update
        // decides whether the buttons start out shown.
        loadInitialSelection();
    }

    @OnClick(R.id.text_apply)
    void onApply() {
        // With no callback nothing is built, but hideLoading still runs.
        if (resultCallback != null) {
            var results = new ArrayList<FilterParam>();

            SinglePositionFilter singleFilter = null;
            // Groups are exclusive, so the first selected one is the only one. Its code, "all",
            // "main" or "alt", becomes the SinglePositionFilter.
            for (int id : groupIds) {
                if (layoutMain.findViewById(id).isSelected()) {
                    var position = getPositionCode(id);
                    if (position != null) {
                        singleFilter = new SinglePositionFilter(position);
                        break;
                    }
                }
            }
            if (singleFilter != null) results.add(singleFilter);

            // Codes are joined with a trailing comma that is cut off below. With GK and CB
            // selected, the string goes "GK," then "GK,CB," and ends as "GK,CB". With nothing
            // selected, no PositionFilter is added and the callback may get an empty list.
            var allSinglePositions = "";
            for (int id : positionIds) {
                View positionView = layoutMain.findViewById(id);
                if (positionView != null && positionView.isSelected()) {
                    var position = getPositionCode(id);
                    if (position != null) allSinglePositions += position + ",";
                }
            }
            PositionFilter filter = null;
            if (allSinglePositions.length() > 0) {
                allSinglePositions = allSinglePositions.substring(0, allSinglePositions.length() - 1);
                filter = new PositionFilter(allSinglePositions);
            }
            if (filter != null) results.add(filter);
            resultCallback.onFiltersSelected(results);
        }
        hideLoading();
    }

    @OnClick(R.id.text_reset)
    void onReset() {
        // Clearing the switches after the views fires their listeners only for switches that were
        // on. resetPending is set after that, so the final visibility check keeps the buttons
        // shown although nothing is selected.
        for (int id : groupIds) layoutMain.findViewById(id).setSelected(false);
        for (int id : positionIds) {
            View positionView = layoutMain.findViewById(id);
            if (positionView != null) positionView.setSelected(false);
        }
        switchDefenders.setChecked(false);
        switchMidfilders.setChecked(false);
        switchAttackers.setChecked(false);
        resetPending = true;
        updateApplyResetVisibility();
    }

    /**
     * Maps a view id to the code used in filters, and getPositionViewId is its inverse. A new
     * position needs an entry in both, plus one in positionIds and in a group array. Unknown ids
     * give null, which callers skip.
     */
    @Nullable
    private String getPositionCode(int id) {
        return switch (id) {
            case R.id.text_gk -> "GK";
            case R.id.text_lwb -> "LWB";
            case R.id.text_lb -> "LB";
            case R.id.text_cb -> "CB";
            case R.id.text_rb -> "RB";
            case R.id.text_rwb -> "RWB";
            case R.id.text_cam -> "CAM";
            case R.id.text_cm -> "CM";
            case R.id.text_cdm -> "CDM";
            case R.id.text_rm -> "RM";
            case R.id.text_lm -> "LM";
            case R.id.text_st -> "ST";
            case R.id.text_cf -> "CF";
            case R.id.text_rw -> "RW";
            case R.id.text_lw -> "LW";
            case R.id.text_all_positions -> "all";
            case R.id.text_main_positions -> "main";
            case R.id.text_alt_positions -> "alt";
            default -> null;
        };
    }

    /**
     * Returns -1 for null or an unknown code, which loadInitialSelection treats as nothing to
     * select. Matching is case-sensitive.
     */
    private int getPositionViewId(@Nullable String positionCode) {
        if (positionCode == null) return -1;

        if (positionCode.equals("all")) return R.id.text_all_positions;
        if (positionCode.equals("main")) return R.id.text_main_positions;
        if (positionCode.equals("alt")) return R.id.text_alt_positions;

        if (positionCode.equals("GK")) return R.id.text_gk;
        if (positionCode.equals("LWB")) return R.id.text_lwb;
        if (positionCode.equals("LB")) return R.id.text_lb;
        if (positionCode.equals("CB")) return R.id.text_cb;
        if (positionCode.equals("RB")) return R.id.text_rb;
        if (positionCode.equals("RWB")) return R.id.text_rwb;
        if (positionCode.equals("CAM")) return R.id.text_cam;
        if (positionCode.equals("CM")) return R.id.text_cm;
        if (positionCode.equals("CDM")) return R.id.text_cdm;
        if (positionCode.equals("RM")) return R.id.text_rm;
        if (positionCode.equals("LM")) return R.id.text_lm;
        if (positionCode.equals("ST")) return R.id.text_st;
        if (positionCode.equals("CF")) return R.id.text_cf;
        if (positionCode.equals("RW")) return R.id.text_rw;
        if (positionCode.equals("LW")) return R.id.text_lw;

        return -1;
    }

    private void applyCategoryVisibility() {
        var showCategories = ViewUtils3.hasCategories(filterValue);
        // This only hides the block. When categories are allowed, the layout's own visibility
        // stands.
        if (!showCategories) layoutCategories.setVisibility(View.GONE);
    }

    private void setupPositionClicks() {
        for (int id : groupIds) {
            var view = layoutMain.findViewById(id);
            // Group and position views get separate handlers because groups act as exclusive
            // choices while positions toggle on their own.
            if (view != null) view.setOnClickListener(v -> onMainPositionClicked(id, v));
        }
        for (int id : positionIds) {
            var view = layoutMain.findViewById(id);
            if (view != null) view.setOnClickListener(v -> onAltPositionClicked(id, v));
        }
    }

    private void setupSwitchListeners() {
        switchDefenders.setOnCheckedChangeListener(defendersListener);
        switchMidfilders.setOnCheckedChangeListener(midfieldersListener);
        switchAttackers.setOnCheckedChangeListener(attackersListener);
    }

    /**
     * Any manual click ends the post-reset state, so the buttons can hide again once nothing is
     * selected.
     */
    private void onMainPositionClicked(int id, View v) {
        resetPending = false;
        toggleMainPosition(id);
    }

    private void onAltPositionClicked(int id, View v) {
        resetPending = false;
        toggleAltPosition(id);
        // Keeps each switch matching its group. For example, selecting the last unselected
        // defender turns the defenders switch on without its listener touching the views.
        syncSwitchStates();
    }

    /**
     * Toggles the clicked group and clears the other two, so clicking the already selected group
     * leaves none selected.
     */
    private void toggleMainPosition(int id) {
        for (int mainPositionId : groupIds) {
            if (id == mainPositionId) {
                layoutMain.findViewById(mainPositionId).setSelected(!layoutMain.findViewById(mainPositionId).isSelected());
            } else {
                layoutMain.findViewById(mainPositionId).setSelected(false);
            }
        }
        updateApplyResetVisibility();
    }

    /**
     * Flips only the clicked view; other positions keep their state.
     */
    private void toggleAltPosition(int id) {
        for (int altPositionId : positionIds) {
            if (altPositionId == id) {
                layoutMain.findViewById(altPositionId).setSelected(!layoutMain.findViewById(altPositionId).isSelected());
            }
        }
        updateApplyResetVisibility();
    }

    private boolean hasAnySelectedPosition() {
        for (int id : groupIds) {
            var view = layoutMain.findViewById(id);
            if (view != null && view.isSelected()) return true;
        }
        for (int id : positionIds) {
            var view = layoutMain.findViewById(id);
            if (view != null && view.isSelected()) return true;
        }
        return false;
    }

    /**
     * The buttons and the spacing view are always shown or hidden together.
     */
    private void updateApplyResetVisibility() {
        boolean anySelected = hasAnySelectedPosition();
        if (anySelected || resetPending || hasPreselection) {
            layoutApplyResetButtons.setVisibility(View.VISIBLE);
            viewApplyResetSpacing.setVisibility(View.VISIBLE);
        } else {
            layoutApplyResetButtons.setVisibility(View.GONE);
            viewApplyResetSpacing.setVisibility(View.GONE);
        }
    }

    private void loadInitialSelection() {
        // A null list returns before syncSwitchStates and updateApplyResetVisibility run, so
        // switches and buttons keep their layout defaults.
        if (this.initialFilters == null) return;

        for (var filter : this.initialFilters) {

            if (filter instanceof SinglePositionFilter) {
                // The code from getLeagueId may name a group or a single position, and
                // getPositionViewId resolves both.
                var buttonId = getPositionViewId(filter.getLeagueId());
                if (buttonId != -1) {
                    layoutMain.findViewById(buttonId).setSelected(true);
                    hasPreselection = true;
                }
            }
            if (filter instanceof PositionFilter) {
                // The string is split on commas, the inverse of the join in onApply. "GK,CB"
                // selects the GK and CB views, and unknown codes are skipped.
                var positions = filter.getLeagueId().split(",");
                for (var position : positions) {
                    var buttonId = getPositionViewId(position);
                    if (buttonId != -1) {
                        layoutMain.findViewById(buttonId).setSelected(true);
                        hasPreselection = true;
                    }
                }
            }
        }
        syncSwitchStates();
        updateApplyResetVisibility();
    }

    /**
     * A block counts as fully selected when every one of its views present in the layout is
     * selected. Absent ids are ignored, so a block with no views present reads as all selected.
     */
    private void syncSwitchStates() {
        var allDefendersSelected = true;
        for (int id : defenderIds) {
            var view = layoutMain.findViewById(id);
            if (view != null) {
                if (!view.isSelected()) allDefendersSelected = false;
            }
        }
        // The listener is removed before setChecked so the change does not select or clear the
        // whole block. setupSwitchListeners re-attaches all three at the end.
        switchDefenders.setOnCheckedChangeListener(null);
        switchDefenders.setChecked(allDefendersSelected);

        boolean allMidfieldersSelected = true;
        for (int id : midfielderIds) {
            if (layoutMain.findViewById(id) != null) {
                if (!layoutMain.findViewById(id).isSelected()) allMidfieldersSelected = false;
            }
        }
        switchMidfilders.setOnCheckedChangeListener(null);
        switchMidfilders.setChecked(allMidfieldersSelected);

        boolean allAttackersSelected = true;
        for (int id : attackerIds) {
            if (layoutMain.findViewById(id) != null) {
                if (!layoutMain.findViewById(id).isSelected()) allAttackersSelected = false;
            }
        }
        switchAttackers.setOnCheckedChangeListener(null);
        switchAttackers.setChecked(allAttackersSelected);
        setupSwitchListeners();

    }

    /**
     * Receives the list built in onApply: at most one SinglePositionFilter, followed by at most
     * one PositionFilter.
     */
    public interface FilterCallback {
        void onFiltersSelected(List<FilterParam> filters);
    }
}
