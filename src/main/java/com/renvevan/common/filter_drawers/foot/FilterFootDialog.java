/*
 * Lets the user pick a left or right foot, keeping the choice only in the selected state of two
 * layouts. onCreate inflates and binds the layout, hides the apply/reset row, and then marks any
 * foot found among the FootPositionFilter entries passed in. Every left, right or reset tap
 * recomputes whether the apply/reset row is shown. onApply turns the current choice into a list
 * with at most one FootPositionFilter, hands it to the listener, and then calls hideLoading.
 */
package com.renvevan.common.filter_drawers.foot;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.DialogContext;
import app.core.FilterParam;
import app.core.FootPositionFilter;
import app.core.ViewUtils3;

public class FilterFootDialog extends FilterDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.layout_left_foot)
    ViewGroup layoutLeftFoot;

    @Bind(R.id.layout_right_foot)
    ViewGroup layoutRightFoot;

    @Bind(R.id.layout_apply_reset_buttons)
    ViewGroup layoutApplyResetButtons;

    @Bind(R.id.view_reset_apply_spacing)
    View viewApplyResetSpacing;

    /**
     * Filters chosen earlier, which may be null. They are read only once, by restoreSelection.
     */
    private List<FilterParam> selectedItems;
    private FootSelectionListener listener;
    /**
     * Once set by a reset this stays true, so the buttons remain visible with no foot selected and
     * an empty choice can still be applied.
     */
    private boolean resetPressed = false;
    /**
     * Set when restoreSelection finds a matching filter and never cleared, so a dialog opened with
     * a preselection always shows its buttons.
     */
    private boolean hasSelection = false;

    public FilterFootDialog(DialogContext context, List<FilterParam> selectedItems, FootSelectionListener listener) {
        super(context);
        this.selectedItems = selectedItems;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_foot_players_list);
        // Binding must come before the visibility calls below, since the view fields are null
        // until then.
        ButterKnife.bind(this, this);
        // The buttons start hidden. restoreSelection may show them again straight away.
        layoutApplyResetButtons.setVisibility(View.INVISIBLE);
        viewApplyResetSpacing.setVisibility(View.INVISIBLE);
        setupListeners();
        restoreSelection();
    }

    @OnClick(R.id.layout_left_foot)
    void onLeft() {
        // The two feet are exclusive: selecting one always deselects the other.
        layoutLeftFoot.setSelected(true);
        layoutRightFoot.setSelected(false);
        updateApplyResetVisibility();
    }

    @OnClick(R.id.layout_right_foot)
    void onRight() {
        layoutLeftFoot.setSelected(false);
        layoutRightFoot.setSelected(true);
        updateApplyResetVisibility();
    }

    private boolean isFootSelected() {
        return layoutLeftFoot.isSelected() || layoutRightFoot.isSelected();
    }

    // Apply/reset stay hidden until something is selected, was preselected or a reset happened
    private void updateApplyResetVisibility() {
        if (!isFootSelected() && !resetPressed && !hasSelection) {
            layoutApplyResetButtons.setVisibility(View.INVISIBLE);
            viewApplyResetSpacing.setVisibility(View.INVISIBLE);
        } else {
            layoutApplyResetButtons.setVisibility(View.VISIBLE);
            viewApplyResetSpacing.setVisibility(View.VISIBLE);
        }
    }

    private void restoreSelection() {
        if (selectedItems == null) {
            return;
        }
        // Entries that are not FootPositionFilter are ignored. If both "Left" and "Right" appear,
        // both layouts end up selected, and onApply will then report Left because it checks left
        // first.
        for (FilterParam filterParam : selectedItems) {
            if (filterParam instanceof FootPositionFilter) {
                if (ViewUtils3.isEqual(filterParam.getLeagueId(), "Left")) {
                    layoutLeftFoot.setSelected(true);
                    hasSelection = true;
                } else if (ViewUtils3.isEqual(filterParam.getLeagueId(), "Right")) {
                    layoutRightFoot.setSelected(true);
                    hasSelection = true;
                }
            }
        }
        // Called even when no filter matched, which keeps the initial hidden state.
        updateApplyResetVisibility();
    }

    @OnClick(R.id.text_reset)
    void onReset() {
        layoutLeftFoot.setSelected(false);
        layoutRightFoot.setSelected(false);
        resetPressed = true;
        updateApplyResetVisibility();
    }

    @OnClick(R.id.text_apply)
    void onApply() {
        if (listener != null) {
            List<FilterParam> filterParams = new ArrayList<>();
            // This is an else-if, so at most one filter is added. With neither foot selected, for
            // example after a reset, the list stays empty.
            if (layoutLeftFoot.isSelected()) {
                filterParams.add(new FootPositionFilter("Left"));
            } else if (layoutRightFoot.isSelected()) {
                filterParams.add(new FootPositionFilter("Right"));
            }
            // The listener receives a fresh list on each apply, either empty or holding one
            // FootPositionFilter.
            listener.onFootSelected(filterParams);
        }
        // hideLoading runs whether or not a listener was given.
        hideLoading();
    }

    public interface FootSelectionListener {

        void onFootSelected(List<FilterParam> footFilters);

    }

}
