/*
 * Lets the user pick one of eight sort orders and reports it to a listener as a list of filter
 * parameters. The list holds an EvoFilterSortField naming the field, plus a SortingDirectionFilter
 * "desc" for the descending choices. onCreate binds the views, attaches a click handler to each
 * option id, and restores the highlighted option from the constructor's filter list. A click
 * clears every highlight, highlights the tapped view, sends a freshly built list and calls
 * hideLoading. Ascending choices carry no direction filter, so the absence of a direction is read
 * back as ascending.
 */
package com.renvevan.mvp.evolution_builder.filters;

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
import app.core.EvoFilterSortField;
import app.core.FilterParam;
import app.core.SortingDirectionFilter;
import app.core.ViewUtils3;

public class FilterEvolutionSortingDialog extends FilterDialog {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.text_oldest_first) TextView textOldestFirst;
    @Bind(R.id.text_newest_first) TextView textNewestFirst;
    @Bind(R.id.text_highest_upgrade) TextView textHighestUpgrade;
    @Bind(R.id.text_lowest_upgrade) TextView textLowestUpgrade;
    @Bind(R.id.text_price_lowest) TextView textPriceLowest;
    @Bind(R.id.text_price_highest) TextView textPriceHighest;
    @Bind(R.id.text_least_combinations) TextView textLeastCombination;
    @Bind(R.id.text_most_combinations) TextView textMostCombination;

    /**
     * May be null; a click then still moves the highlight and calls hideLoading.
     */
    private SortingFilterListener listener;
    private List<FilterParam> filters;

    /**
     * One list of option ids is used both to wire clicks and to clear highlights. An option added
     * to the layout takes part only if it is listed here and handled in buildSortFilters.
     */
    private static final int[] sortOptionIds = {
        R.id.text_oldest_first,
        R.id.text_newest_first,
        R.id.text_highest_upgrade,
        R.id.text_lowest_upgrade,
        R.id.text_price_lowest,
        R.id.text_price_highest,
        R.id.text_least_combinations,
        R.id.text_most_combinations
    };

    public FilterEvolutionSortingDialog(DialogContext dialogContext, List<FilterParam> filters, SortingFilterListener listener) {
        super(dialogContext);
        this.filters = filters;
        this.listener = listener;
    }

    /**
     * Looks each id up under layoutMain, so layoutMain must already be bound. The lambda captures
     * the loop's id, so each handler reports its own option.
     */
    private void setupSortClickListeners() {
        for (int id : sortOptionIds) {
            layoutMain.findViewById(id).setOnClickListener(v -> onSortOptionClicked(id, v));
        }
    }

    private void onSortOptionClicked(int clickedId, View clickedView) {
        // Clearing first keeps exactly one option highlighted after a click.
        clearSortSelection();
        clickedView.setSelected(true);

        if (listener != null) {
            listener.onFiltersSelected(buildSortFilters(clickedId));
        }
        hideLoading();
    }

    /**
     * Maps an option id to its filters. For example, text_price_highest yields
     * [EvoFilterSortField("price"), SortingDirectionFilter("desc")], while text_price_lowest
     * yields only [EvoFilterSortField("price")]. An id that is not in the switch yields an empty
     * list.
     */
    private List<FilterParam> buildSortFilters(int clickedId) {
        List<FilterParam> result = new ArrayList<>();
        switch (clickedId) {
            case R.id.text_oldest_first: // oldest first
                result.add(new EvoFilterSortField("date"));
                break;
            case R.id.text_newest_first: // newest first
                result.add(new EvoFilterSortField("date"));
                result.add(new SortingDirectionFilter("desc"));
                break;
            case R.id.text_highest_upgrade: // highest upgrade  = highest rating
                result.add(new EvoFilterSortField("rating"));
                result.add(new SortingDirectionFilter("desc"));
                break;
            case R.id.text_lowest_upgrade: // lowest upgrade = lowest rating
                result.add(new EvoFilterSortField("rating"));
                break;
            case R.id.text_price_lowest: // lowest price
                result.add(new EvoFilterSortField("price"));
                break;
            case R.id.text_price_highest: // highest price
                result.add(new EvoFilterSortField("price"));
                result.add(new SortingDirectionFilter("desc"));
                break;
            case R.id.text_least_combinations: // least combinations
                result.add(new EvoFilterSortField("combinations"));
                break;
            case R.id.text_most_combinations: // most combinations
                result.add(new EvoFilterSortField("combinations"));
                result.add(new SortingDirectionFilter("desc"));
                break;
        }
        return result;
    }

    /**
     * Goes through layoutMain.findViewById rather than the fields, so it covers every id in
     * sortOptionIds.
     */
    private void clearSortSelection() {
        for (int id : sortOptionIds) {
            layoutMain.findViewById(id).setSelected(false);
        }
    }

    /**
     * Oldest first is the default, which matches a date sort with no direction.
     */
    private void selectDefaultSort() {
        clearSortSelection();
        textOldestFirst.setSelected(true);
    }

    /**
     * Scans the whole list, so when a filter type appears more than once, the last one's value
     * wins. If a direction filter is present without a sort field, sortFilter stays null and
     * updateSortSelection leaves no option selected.
     */
    private void restoreSortSelection() {
        if (filters == null) {
            selectDefaultSort();
            return;
        }

        boolean hasSort = false;
        String sortFilter = null;
        String direction = null;

        for (FilterParam filter : filters) {
            if (filter instanceof EvoFilterSortField) {
                // getLeagueId holds the sort field's value here, such as "date", which
                // updateSortSelection compares as text.
                hasSort = true;
                sortFilter = filter.getLeagueId();
            } else if (filter instanceof SortingDirectionFilter) {
                hasSort = true;
                direction = filter.getLeagueId();
            }
        }

        if (!hasSort) {
            selectDefaultSort();
            return;
        }

        updateSortSelection(sortFilter, direction);
    }

    /**
     * Clears all highlights, then picks within the pair for the named field: "desc" selects the
     * descending option and any other direction the ascending one. For example, ("rating", "desc")
     * selects textHighestUpgrade and ("rating", null) selects textLowestUpgrade. An unrecognised
     * field leaves every option cleared.
     */
    private void updateSortSelection(String sortFilter, String direction) {
        clearSortSelection();
        if (ViewUtils3.equalsText(sortFilter, "date")) {
            if (ViewUtils3.equalsText(direction, "desc")) {
                textOldestFirst.setSelected(false);
                textNewestFirst.setSelected(true);
            } else {
                textOldestFirst.setSelected(true);
                textNewestFirst.setSelected(false);
            }
        } else if (ViewUtils3.equalsText(sortFilter, "rating")) {
            if (ViewUtils3.equalsText(direction, "desc")) {
                textLowestUpgrade.setSelected(false);
                textHighestUpgrade.setSelected(true);
            } else {
                textLowestUpgrade.setSelected(true);
                textHighestUpgrade.setSelected(false);
            }
        } else if (ViewUtils3.equalsText(sortFilter, "price")) {
            if (ViewUtils3.equalsText(direction, "desc")) {
                textPriceLowest.setSelected(false);
                textPriceHighest.setSelected(true);
            } else {
                textPriceLowest.setSelected(true);
                textPriceHighest.setSelected(false);
            }
        } else if (ViewUtils3.equalsText(sortFilter, "combinations")) {
            if (ViewUtils3.equalsText(direction, "desc")) {
                textLeastCombination.setSelected(false);
                textMostCombination.setSelected(true);
            } else {
                textLeastCombination.setSelected(true);
                textMostCombination.setSelected(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_evolution_sorting);
        // Binding must follow setContentView and precede setupSortClickListeners and
        // restoreSortSelection, which both read layoutMain and the option fields.
        ButterKnife.bind(this, this);
        setupListeners();
        setupSortClickListeners();
        // Restoring only sets the highlights and sends nothing to the listener, so opening the
        // dialog does not re-apply a sort.
        restoreSortSelection();
    }

    public interface SortingFilterListener {
        void onFiltersSelected(List<FilterParam> filters);
    }
}
