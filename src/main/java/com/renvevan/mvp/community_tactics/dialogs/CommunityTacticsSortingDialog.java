/*
 * A single-choice sort picker in which each of four options maps to a pair of filter params: a
 * SortOption naming the field (upVotes or created) and a SortingFilterItem giving the direction
 * (asc or desc). onCreate binds the views, attaches a click handler per option and restores the
 * current choice from the filters passed in. A click clears all options, marks the tapped one and
 * reports its pair. restoreSelection reads such a pair back and selectSort marks the matching
 * option, so reported lists round-trip.
 */
package com.renvevan.mvp.community_tactics.dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.DialogContext;
import app.core.FilterParam;
import app.core.SortOption;
import app.core.SortingFilterItem;
import app.core.ViewUtils3;

public class CommunityTacticsSortingDialog extends FilterDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.text_most_popular)
    TextView textMostPopular;

    @Bind(R.id.text_least_popular)
    TextView textLeastPopular;

    @Bind(R.id.text_newest)
    TextView textNewest;

    @Bind(R.id.text_oldest)
    TextView textOldest;

    private List<FilterParam> selectedFilters;
    private SortSelectListener listener;

    /**
     * Ids of the four options inside layoutMain, used both to attach handlers and to clear the
     * selection.
     */
    private static final int[] sortIds = new int[] {
            R.id.text_most_popular,
            R.id.text_least_popular,
            R.id.text_newest,
            R.id.text_oldest
    };

    public CommunityTacticsSortingDialog(DialogContext dialogContext, List<FilterParam> selectedFilters, SortSelectListener listener) {
        super(dialogContext);
        this.selectedFilters = selectedFilters;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_community_tactics_sorting);
        ButterKnife.bind(this, this);
        setupListeners();
        setupClickListeners();
        restoreSelection();
    }

    /**
     * Each handler captures its own id, so the reported sort comes from that id rather than from
     * reading the selection state back.
     */
    private void setupClickListeners() {
        for (int id : sortIds) {
            layoutMain.findViewById(id).setOnClickListener(v -> onSortClicked(id, v));
        }
    }

    /**
     * Example: text_least_popular yields [SortOption("upVotes"), SortingFilterItem("asc")]; an
     * unknown id yields an empty list.
     */
    private List<FilterParam> buildFilterList(int id) {
        List<FilterParam> list = new ArrayList<>();
        switch (id) {
            case R.id.text_most_popular:
                list.add(new SortOption("upVotes"));
                list.add(new SortingFilterItem("desc"));
                break;
            case R.id.text_least_popular:
                list.add(new SortOption("upVotes"));
                list.add(new SortingFilterItem("asc"));
                break;
            case R.id.text_newest:
                list.add(new SortOption("created"));
                list.add(new SortingFilterItem("desc"));
                break;
            case R.id.text_oldest:
                list.add(new SortOption("created"));
                list.add(new SortingFilterItem("asc"));
                break;
        }
        return list;
    }

    /**
     * Calling clearSelection before setSelected keeps exactly one option marked. The listener may
     * be null, and hideLoading runs either way.
     */
    private void onSortClicked(int id, View view) {
        clearSelection();
        view.setSelected(true);
        if (listener != null) {
            listener.onSelected(buildFilterList(id));
        }
        hideLoading();
    }

    /**
     * Keeps the last SortOption and the last SortingFilterItem found; either one alone is enough
     * to call selectSort, with the other passed as null. A null list changes nothing.
     */
    private void restoreSelection() {
        if (selectedFilters != null) {
            boolean sortSelected = false;
            String selectedSort = null;
            String selectedSortOrder = null;
            for (FilterParam filter : selectedFilters) {
                if (filter instanceof SortOption) {
                    sortSelected = true;
                    selectedSort = filter.getLeagueId();
                }
                else if (filter instanceof SortingFilterItem) {
                    sortSelected = true;
                    selectedSortOrder = filter.getLeagueId();
                }
            }
            if (sortSelected) {
                selectSort(selectedSort, selectedSortOrder);
            }
        }
    }

    private void clearSelection() {
        for (int id : sortIds) {
            layoutMain.findViewById(id).setSelected(false);
        }
    }

    /**
     * Any order other than desc, including null, selects the ascending option of the field; for
     * example, (created, null) marks textOldest. A field other than created or upVotes leaves
     * everything cleared.
     */
    private void selectSort(String sort, String order) {
        clearSelection();
        if (ViewUtils3.areEqual(sort, "created")) {
            if (ViewUtils3.areEqual(order, "desc")) {
                textOldest.setSelected(false);
                textNewest.setSelected(true);
            }
            else {
                textOldest.setSelected(true);
                textNewest.setSelected(false);
            }
        }
        else if (ViewUtils3.areEqual(sort, "upVotes")) {
            if (ViewUtils3.areEqual(order, "desc")) {
                textMostPopular.setSelected(true);
                textLeastPopular.setSelected(false);
            }
            else {
                textMostPopular.setSelected(false);
                textLeastPopular.setSelected(true);
            }
        }
    }

    /**
     * Receives the two-element field-and-direction list for the tapped option.
     */
    public interface SortSelectListener {
        void onSelected(List<FilterParam> items);
    }
}
