/*
 * Lets the user pick at most one of five skill options and at most one of five foot options by
 * tapping, then returns the choice as a list of filters. Each option is a layout, and its selected
 * state holds the choice. The index and id switches translate between those layouts and the
 * numbers 1 to 5 that SkillFilter and FootFilter carry. onCreate binds views, attaches tap
 * handlers and restores any filters passed in; taps, Reset and restoring all end in
 * updateButtonVisibility. Apply reads the selected layouts back into filters for the listener,
 * while Reset only clears the views.
 */
package com.renvevan.common.filter_drawers.skill_wf;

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
import core.FootFilter;
import app.core.SkillFilter;
import app.core.ViewUtils3;

public class FilterSkillWfDialog extends FilterDialog {

    /**
     * Array order matches the indices 1 to 5 used by the switches, and the loops below walk these
     * arrays rather than the switches.
     */
    private static int[] skillLayoutIds = new int[]{R.id.layout_skill_1, R.id.layout_skill_2, R.id.layout_skill_3, R.id.layout_skill_4, R.id.layout_skill_5};
    private static int[] footLayoutIds = new int[]{R.id.layout_foot_1, R.id.layout_foot_2, R.id.layout_foot_3, R.id.layout_foot_4, R.id.layout_foot_5};

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_apply_reset_buttons)
    ViewGroup layoutApplyResetButtons;
    @Bind(R.id.view_reset_apply_spacing)
    View viewApplyResetSpacing;

    private List<FilterParam> filters;
    private SkillFilterListener callback;
    /**
     * Set by Reset and cleared by any tap, so the buttons stay visible after a reset with nothing
     * selected and the user can still apply an empty list.
     */
    private boolean resetPressed = false;
    /**
     * Set when restoreSelections selects a view from the passed filters. Nothing in this class
     * clears it, so once it is true the buttons stay visible for the dialog's lifetime.
     */
    private boolean hasPresetSelection = false;

    public FilterSkillWfDialog(DialogContext context, List<FilterParam> filters, SkillFilterListener callback) {
        super(context);
        this.filters = filters;
        this.callback = callback;
    }

    /**
     * Maps a foot layout id to its 1-based index, or -1 for any other id; for example,
     * layout_foot_3 gives 3.
     */
    private int footIndexForId(int id) {
        switch (id) {
            case R.id.layout_foot_1:
                return 1;
            case R.id.layout_foot_2:
                return 2;
            case R.id.layout_foot_3:
                return 3;
            case R.id.layout_foot_4:
                return 4;
            case R.id.layout_foot_5:
                return 5;
            default:
                return -1;
        }
    }

    private int skillIndexForId(int id) {
        switch (id) {
            case R.id.layout_skill_1:
                return 1;
            case R.id.layout_skill_2:
                return 2;
            case R.id.layout_skill_3:
                return 3;
            case R.id.layout_skill_4:
                return 4;
            case R.id.layout_skill_5:
                return 5;
            default:
                return -1;
        }
    }

    private int skillIdForIndex(int index) {
        switch (index) {
            case 1:
                return R.id.layout_skill_1;
            case 2:
                return R.id.layout_skill_2;
            case 3:
                return R.id.layout_skill_3;
            case 4:
                return R.id.layout_skill_4;
            case 5:
                return R.id.layout_skill_5;
            default:
                return -1;
        }
    }

    private int footIdForIndex(int index) {
        switch (index) {
            case 1:
                return R.id.layout_foot_1;
            case 2:
                return R.id.layout_foot_2;
            case 3:
                return R.id.layout_foot_3;
            case 4:
                return R.id.layout_foot_4;
            case 5:
                return R.id.layout_foot_5;
            default:
                return -1;
        }
    }

    /**
     * Each lambda captures its own layout id, so the handler knows which option was tapped without
     * inspecting the view.
     */
    private void attachClickListeners() {
        for (int layoutId : skillLayoutIds) {
            layoutMain.findViewById(layoutId).setOnClickListener(v -> onSkillItemClick(layoutId, v));
        }
        for (int layoutId : footLayoutIds) {
            layoutMain.findViewById(layoutId).setOnClickListener(v -> onFootItemClick(layoutId, v));
        }
    }

    /**
     * Stops at the first selected view and returns false only when all ten options are unselected.
     */
    private boolean hasAnySelection() {
        for (int layoutId : skillLayoutIds) {
            if (layoutMain.findViewById(layoutId).isSelected()) {
                return true;
            }
        }
        for (int layoutId : footLayoutIds) {
            if (layoutMain.findViewById(layoutId).isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A tap cancels the reset flag, so if the user toggles the row back to nothing after a reset,
     * the buttons hide again.
     */
    private void onSkillItemClick(int id, View v) {
        resetPressed = false;
        selectSkill(id);
    }

    private void onFootItemClick(int id, View v) {
        resetPressed = false;
        selectFoot(id);
    }

    // Toggles the tapped item and clears the others in the same row
    private void selectFoot(int layoutId) {
        for (int id : footLayoutIds) {
            if (id == layoutId) {
                // Tapping the selected option deselects it, so a row can end with nothing
                // selected. For example, with foot 1 selected, tapping foot 3 clears 1 and selects
                // 3, and tapping 3 again leaves the row empty.
                layoutMain.findViewById(id).setSelected(!layoutMain.findViewById(id).isSelected());
            } else {
                layoutMain.findViewById(id).setSelected(false);
            }
        }
        updateButtonVisibility();
    }

    private void selectSkill(int layoutId) {
        for (int id : skillLayoutIds) {
            if (id == layoutId) {
                layoutMain.findViewById(id).setSelected(!layoutMain.findViewById(id).isSelected());
            } else {
                layoutMain.findViewById(id).setSelected(false);
            }
        }
        updateButtonVisibility();
    }

    /**
     * The buttons and their spacer show when anything is selected, a reset has just happened, or
     * filters were passed in; otherwise both are set to GONE and take no space.
     */
    private void updateButtonVisibility() {
        if (hasAnySelection() || resetPressed || hasPresetSelection) {
            layoutApplyResetButtons.setVisibility(View.VISIBLE);
            viewApplyResetSpacing.setVisibility(View.VISIBLE);
        } else {
            layoutApplyResetButtons.setVisibility(View.GONE);
            viewApplyResetSpacing.setVisibility(View.GONE);
        }
    }

    /**
     * Skill filters are restored before foot filters, and a leagueId that does not convert to 1 to
     * 5 selects nothing. Unlike a tap, this sets views directly, so several filters of one kind
     * can leave several options in one row selected.
     */
    private void restoreSelections() {
        if (filters == null) {
            return;
        }
        for (FilterParam filter : filters) {
            if (filter instanceof SkillFilter) {
                int skillIndex = ViewUtils3.toInt(filter.getLeagueId());
                int viewId = skillIdForIndex(skillIndex);
                if (viewId != -1) {
                    layoutMain.findViewById(viewId).setSelected(true);
                    hasPresetSelection = true;
                }
            }
        }
        for (FilterParam filter : filters) {
            if (filter instanceof FootFilter) {
                int footIndex = ViewUtils3.toInt(filter.getLeagueId());
                int viewId = footIdForIndex(footIndex);
                if (viewId != -1) {
                    layoutMain.findViewById(viewId).setSelected(true);
                    hasPresetSelection = true;
                }
            }
        }
        updateButtonVisibility();
    }

    /**
     * Only the first selected option in each row is used, so at most one SkillFilter and one
     * FootFilter are sent, skill first. With skill 2 and foot 3 selected the list is
     * [SkillFilter(2), FootFilter(3)]; with nothing selected it is empty. hideLoading runs even
     * when there is no callback.
     */
    @OnClick(R.id.text_apply)
    void onApply() {
        if (callback != null) {
            ArrayList<FilterParam> result = new ArrayList<>();
            SkillFilter skillFilter = null;
            FootFilter footFilter = null;
            int skillIndex;
            for (int id : skillLayoutIds) {
                if (layoutMain.findViewById(id).isSelected()) {
                    skillIndex = skillIndexForId(id);
                    if (skillIndex != -1) {
                        skillFilter = new SkillFilter(skillIndex);
                        break;
                    }
                }
            }
            int footIndex;
            for (int id : footLayoutIds) {
                if (layoutMain.findViewById(id).isSelected()) {
                    footIndex = footIndexForId(id);
                    if (footIndex != -1) {
                        footFilter = new FootFilter(footIndex);
                        break;
                    }
                }
            }
            if (skillFilter != null) {
                result.add(skillFilter);
            }
            if (footFilter != null) {
                result.add(footFilter);
            }
            callback.onFiltersApplied(result);
        }
        hideLoading();
    }

    /**
     * Clears every option but does not call the listener, so the caller sees the change only
     * through a later Apply.
     */
    @OnClick(R.id.text_reset)
    void onReset() {
        for (int id : skillLayoutIds) {
            layoutMain.findViewById(id).setSelected(false);
        }
        for (int id : footLayoutIds) {
            layoutMain.findViewById(id).setSelected(false);
        }
        resetPressed = true;
        updateButtonVisibility();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_skill_wf_players_list);

        // Binding must come before attachClickListeners and restoreSelections, because both look
        // views up through layoutMain.
        ButterKnife.bind(this, this);
        setupListeners();
        attachClickListeners();
        restoreSelections();
    }

    public interface SkillFilterListener {
        void onFiltersApplied(List<FilterParam> filters);
    }
}
