/*
 * Shows five player sort choices as selectable text views and reports the chosen one as a pair of
 * filter parameters. On creation it binds the views, gives each option a click handler and marks
 * the option matching selectedSorts, or recent upgrades when there is no match. A click clears
 * every option, marks the clicked one and passes the listener a new list holding a direction
 * (OrderRepresentativeTracker, asc or desc) and a field (SortFieldTracker: inserted, upgraded or
 * rating). restoreSelection reads the same types and strings, so passing that list back as
 * selectedSorts highlights the same option.
 */
package com.renvevan.mvp.tracker_hub.tabs.dialogs;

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
import app.core.OrderRepresentativeTracker;
import core.SortFieldTracker;
import core.StringChecks;

public class TrackerPlayersSortingDialog extends FilterDialog {

    /**
     * clearSelection and setupClickListeners walk this array, so a new option also needs a case in
     * buildSortOptions and in highlightSelection.
     */
    private static final int[] SORT_OPTION_IDS = {
            R.id.text_newest_players,
            R.id.text_oldest_players,
            R.id.text_recently_upgrades,
            R.id.text_highest_rated,
            R.id.text_lowest_rated
    };

    private List<FilterParam> selectedSorts;
    private SortSelectionListener listener;

    public TrackerPlayersSortingDialog(DialogContext context, List<FilterParam> selectedSorts, SortSelectionListener listener) {
        super(context);
        this.selectedSorts = selectedSorts;
        this.listener = listener;
    }

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.text_newest_players) TextView textNewestPlayers;
    @Bind(R.id.text_oldest_players) TextView textOldestPlayers;
    @Bind(R.id.text_recently_upgrades) TextView textRecentlyUpgrades;
    @Bind(R.id.text_highest_rated) TextView textNighestRated;
    @Bind(R.id.text_lowest_rated) TextView textLowestRated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView. Binding has to follow
        // setContentView because the views exist only once the layout is set. restoreSelection
        // runs last because it reads the bound views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_tracker_players_sorting);
        ButterKnife.bind(this, this);
        setupListeners();
        setupClickListeners();
        restoreSelection();
    }

    private void setupClickListeners() {
        for (int id : SORT_OPTION_IDS) {
            // Each lambda captures its own id, so the handler knows which option was tapped
            // without comparing views.
            layoutMain.findViewById(id).setOnClickListener(v -> {
                onSortClicked(id, v);
            });
        }
    }

    private void onSortClicked(int id, View optionView) {
        // Clearing every option first leaves exactly one marked.
        clearSelection();
        optionView.setSelected(true);

        if (listener != null) {
            listener.onSortSelected(buildSortOptions(id));
        }

        hideLoading();
    }

    private void clearSelection() {
        for (int id : SORT_OPTION_IDS) {
            layoutMain.findViewById(id).setSelected(false);
        }
    }

    private void selectDefaultSort() {
        clearSelection();
        textRecentlyUpgrades.setSelected(true);
    }

    private void restoreSelection() {
        // A null list means there was no earlier choice, so recent upgrades is marked.
        if (selectedSorts == null) {
            selectDefaultSort();
            return;
        }

        boolean hasOrder = false;
        String orderField = null;
        String orderDirection = null;

        // Parameters are matched by type, so their order in the list does not matter, and if a
        // type appears twice the later value wins. Both values are read through getLeagueId.
        for (FilterParam param : selectedSorts) {
            if (param instanceof SortFieldTracker) {
                hasOrder = true;
                orderField = param.getLeagueId();
            } else if (param instanceof OrderRepresentativeTracker) {
                hasOrder = true;
                orderDirection = param.getLeagueId();
            }
        }

        if (!hasOrder) {
            selectDefaultSort();
            return;
        }

        highlightSelection(orderField, orderDirection);
    }

    private void highlightSelection(String orderField, String orderDirection) {
        clearSelection();

        // Example: field "rating" with direction "asc" fails the desc test and marks
        // textLowestRated. A direction other than "desc" counts as ascending, and a field matching
        // none of the three leaves every option cleared.
        if (StringChecks.isEqual(orderField, "inserted")) {
            if (StringChecks.isEqual(orderDirection, "desc")) {
                textNewestPlayers.setSelected(true);
                textOldestPlayers.setSelected(false);
            } else {
                textNewestPlayers.setSelected(false);
                textOldestPlayers.setSelected(true);
            }
        } else if (StringChecks.isEqual(orderField, "upgraded")) {
            // Only the descending form marks this option, so any other direction leaves all
            // options unselected.
            if (StringChecks.isEqual(orderDirection, "desc")) {
                textRecentlyUpgrades.setSelected(true);
            }
        } else if (StringChecks.isEqual(orderField, "rating")) {
            if (StringChecks.isEqual(orderDirection, "desc")) {
                textNighestRated.setSelected(true);
                textLowestRated.setSelected(false);
            } else {
                textNighestRated.setSelected(false);
                textLowestRated.setSelected(true);
            }
        }
    }

    private List<FilterParam> buildSortOptions(int selectedId) {
        List<FilterParam> result = new ArrayList<>();

        // Example: text_lowest_rated gives [direction asc, field rating]. An id outside
        // SORT_OPTION_IDS matches no case and returns an empty list.
        switch (selectedId) {
            case R.id.text_newest_players:
                result.add(new OrderRepresentativeTracker("desc"));
                result.add(new SortFieldTracker("inserted"));
                break;

            case R.id.text_oldest_players:
                result.add(new OrderRepresentativeTracker("asc"));
                result.add(new SortFieldTracker("inserted"));
                break;

            case R.id.text_recently_upgrades:
                result.add(new OrderRepresentativeTracker("desc"));
                result.add(new SortFieldTracker("upgraded"));
                break;

            case R.id.text_highest_rated:
                result.add(new OrderRepresentativeTracker("desc"));
                result.add(new SortFieldTracker("rating"));
                break;

            case R.id.text_lowest_rated:
                result.add(new OrderRepresentativeTracker("asc"));
                result.add(new SortFieldTracker("rating"));
                break;
        }

        return result;
    }

    public interface SortSelectionListener {
        void onSortSelected(List<FilterParam> sortParams);
    }
}
