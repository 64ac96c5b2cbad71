/*
 * Lets the user choose target player ratings and how many of each, then counts which loaded reward
 * options meet every choice. Nine rating buttons cover minRating - 5 to minRating + 3. Toggling a
 * button adds or removes a selection with count 1. The list rows change counts or remove entries
 * through SbcRatingListener callbacks. Every change goes through updateSummary, which rebuilds the
 * list rows, recounts the matching options and shows or hides the summary and buttons. Reset and
 * Show pass the current selections and the matching options to the SelectionListener.
 */
package com.renvevan.mvp.sbc_rating.dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.Countable;
import app.core.DialogContext;
import app.core.ItemListAdapter;
import app.core.ResourceLoader2;
import core.ScoreComparator;
import app.core.SbcRatingCalculatorListItem;
import app.core.SbcRatingDataItem;
import core.SbcRatingSelection;

/**
 * Dialog for SBC Rating calculation.
 */
public class SbcRatingCalculationsDialog extends FilterDialog {
    /**
     * Nine rating buttons in display order. A button's position in this array plus minRating - 5
     * gives its rating, so with minRating 86 the buttons read 81 to 89.
     */
    private static int[] ratingViewIds = new int[]{R.id.text_rating_1, R.id.text_rating_2, R.id.text_rating_3,
            R.id.text_rating_4, R.id.text_rating_5, R.id.text_rating_6, R.id.text_rating_7, R.id.text_rating_8, R.id.text_rating_9};

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler_options)
    RecyclerView recyclerOptions;
    @Bind(R.id.text_combinations)
    TextView textCombinations;
    @Bind(R.id.layout_bottom_buttons)
    ViewGroup layoutBottomButtons;

    private ItemListAdapter adapter;
    private SbcRatingCalculationsDialog.SelectionListener listener;
    /**
     * Lowest rating of the button range plus five. It sets the button labels and the offset used
     * to index an option's quantities array.
     */
    private int minRating;
    /**
     * Never null after the constructor. A list passed by the caller is stored as is, not copied,
     * so adding, removing and sorting here change the caller's list too.
     */
    private List<SbcRatingSelection> selections;
    private List<SbcRatingDataItem> options;

    /**
     * A null selection list is replaced with an empty one, so later code can loop over selections
     * without null checks.
     */
    public SbcRatingCalculationsDialog(DialogContext context,
                                       int minRating,
                                       List<SbcRatingSelection> selections,
                                       SbcRatingCalculationsDialog.SelectionListener listener) {
        super(context);
        this.minRating = minRating;
        if (selections != null) {
            this.selections = selections;
        } else {
            this.selections = new ArrayList<>();
        }

        this.minRating = minRating;
        this.listener = listener;
    }

    /**
     * Ignores a rating that is already selected, so each rating appears at most once. A new
     * selection starts with count 1.
     */
    private void addRating(int rating) {
        for (SbcRatingSelection selection : selections) {
            if (selection.getRating() == rating) {
                return;
            }
        }
        selections.add(new SbcRatingSelection(rating, 1));
        updateSummary();
    }

    /**
     * Deselects all nine buttons and empties the list, then refreshes the summary so the rows,
     * count text and buttons disappear.
     */
    private void clearSelections() {
        for (int id : ratingViewIds) {
            layoutMain.findViewById(id).setSelected(false);
        }
        selections.clear();
        updateSummary();
    }

    /**
     * Returns 0 until options has been loaded in onCreate. After that it counts the options for
     * which matchesSelections holds.
     */
    private int countCombinations() {
        int count = 0;
        if (options == null) {
            return 0;
        }

        for (SbcRatingDataItem option : options) {
            if (matchesSelections(minRating, option, selections)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Uses the same filter as countCombinations but returns the options themselves. When nothing
     * is selected every loaded option matches, so the whole list comes back.
     */
    private List<SbcRatingDataItem> getMatchingOptions() {
        List<SbcRatingDataItem> results = new ArrayList<>();
        if (options == null) {
            return results;
        }

        for (SbcRatingDataItem option : options) {
            if (matchesSelections(minRating, option, selections)) {
                results.add(option);
            }
        }
        return results;
    }

    private List<SbcRatingDataItem> loadOptions(int minRating) {
        return ResourceLoader2.getInstance(FbApplication.getContext()).getSbcRewards(minRating, 5, 9);
    }

    /**
     * Maps a button id to its rating by its position in ratingViewIds. With minRating 86 the third
     * id gives 86 - 5 + 2 = 83. An unknown id gives 0.
     */
    private int viewIdToRating(int viewId) {
        int index = 0;
        for (int id : ratingViewIds) {
            if (id == viewId) {
                return minRating - 5 + index;
            }
            index++;
        }

        return 0;
    }

    /**
     * The reverse of viewIdToRating. It returns null for a rating outside the nine-button range,
     * and callers check for that before changing the button's state.
     */
    private TextView ratingToView(int rating) {
        int index = 0;
        for (int id : ratingViewIds) {
            if (minRating - 5 + index == rating) {
                View view = layoutMain.findViewById(id);
                return (TextView) view;
            }
            index++;
        }

        return null;
    }

    /**
     * Each lambda captures its own id, so a click tells toggleRating which button was pressed. Ids
     * missing from the layout are skipped.
     */
    private void bindRatingClicks() {
        for (int id : ratingViewIds) {
            View view = layoutMain.findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> {
                    onRatingClicked(id, v);
                });
            }
        }
    }

    /**
     * Labels the buttons in array order with minRating - 5 up to minRating + 3.
     */
    private void fillRatingLabels(int minRating) {
        int i = 0;
        for (int id : ratingViewIds) {
            TextView ratingText = (TextView) layoutMain.findViewById(id);
            ratingText.setText(String.valueOf(minRating - 5 + i));
            i++;
        }
    }

    /**
     * Row callbacks feed back into this dialog. Removing a row drops that rating's selection, and
     * changing a count only triggers a summary refresh, because the row has already written the
     * new count into the shared selection.
     */
    private void setupRecycler() {
        adapter = new ItemListAdapter(new SbcRatingListener(new SbcRatingListener.Callback2() {
            @Override
            public void onPositionSelected(int position) {
                onRatingRemoved(position);
            }

            @Override
            public void onRangeChanged(int id, int count) {
                onRefreshRequested();
            }
        }));

        recyclerOptions.setLayoutManager(new LinearLayoutManager(FbApplication.getContext()));
        recyclerOptions.setAdapter(adapter);
    }

    /**
     * An option matches only if, for every selection, its quantity at that rating is at least the
     * selected count. An empty selection list therefore matches every option.
     */
    private boolean matchesSelections(int minRating, SbcRatingDataItem option, List<SbcRatingSelection> selections) {
        for (SbcRatingSelection rating : selections) {
            // quantities start at the rating minRating - 5
            int index = rating.getRating() - (minRating - 5);
            if (option.getQuantities()[index] < rating.getCount()) {
                return false;
            }
        }

        return true;
    }

    private void onRatingClicked(int viewId, View view) {
        toggleRating(viewId);
    }

    /**
     * Here the argument is a rating, not a list position. The row's remove button passes its
     * selection's rating through onPositionSelected.
     */
    private void onRatingRemoved(int rating) {
        for (SbcRatingSelection selection : selections) {
            if (selection.getRating() != rating) {
                continue;
            }

            // The loop breaks right after the removal, so the for-each iterator is not advanced
            // over a list that has just changed.
            selections.remove(selection);
            updateSummary();
            TextView ratingText = ratingToView(rating);
            if (ratingText != null) {
                ratingText.setSelected(false);
            }
            break;
        }
    }

    private void onRefreshRequested() {
        updateSummary();
    }

    /**
     * The button's current selected state decides the action: an unselected button becomes
     * selected and adds its rating, and a selected one is cleared and removes it.
     */
    private void toggleRating(int viewId) {
        for (int id : ratingViewIds) {
            if (id == viewId) {
                boolean oldState = layoutMain.findViewById(id).isSelected();
                layoutMain.findViewById(id).setSelected(!oldState);
                if (!oldState) {
                    addRating(viewIdToRating(id));
                } else {
                    onRatingRemoved(viewIdToRating(id));
                }
            }
        }
    }

    /**
     * Needs adapter from setupRecycler and is meant to run after options is loaded. An empty
     * selection hides both the combinations text and the bottom buttons.
     */
    private void updateSummary() {
        adapter.setItems(buildItems(selections));

        if (selections.isEmpty()) {
            textCombinations.setVisibility(View.GONE);
        } else {
            int combinationsNumber = countCombinations();
            textCombinations.setVisibility(View.VISIBLE);
            // The localized string is a format pattern that takes the number of matching options
            // as its argument.
            textCombinations.setText(String.format(FbApplication.getInstance().getResString(R.string.sbc_best_values_calculation_combinations), combinationsNumber));
        }

        if (selections.isEmpty()) {
            layoutBottomButtons.setVisibility(View.GONE);
        } else {
            layoutBottomButtons.setVisibility(View.VISIBLE);
        }
    }

    private List<Countable> buildItems(List<SbcRatingSelection> list) {
        List<Countable> items = new ArrayList<>();
        if (list != null) {
            // Sorts the given list in place with ScoreComparator. Since that list is the dialog's
            // selections, the new order stays in the shared list and reaches the listener too.
            Collections.sort(list, new ScoreComparator());
            for (SbcRatingSelection selection : list) {
                items.add(new SbcRatingCalculatorListItem(selection));
            }
        }

        return items;
    }

    /**
     * Order matters here. The layout must be set before binding, the adapter must exist before
     * updateSummary, and labels and preselected buttons are set up from the constructor's
     * selections. Options are loaded just before the first summary so its count is correct.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sbc_rating_calcualtions);
        ButterKnife.bind(this, this);
        setupListeners();
        setupRecycler();
        bindRatingClicks();
        fillRatingLabels(minRating);
        for (SbcRatingSelection selection : selections) {
            TextView ratingText = ratingToView(selection.getRating());
            if (ratingText != null) {
                ratingText.setSelected(true);
            }
        }

        options = loadOptions(minRating);
        updateSummary();
    }


    /**
     * Clears everything, then reports an empty selection list. Because an empty list matches
     * everything, the listener receives every loaded option.
     */
    @OnClick(R.id.text_reset)
    void onReset() {
        clearSelections();
        if (listener != null) {
            List<SbcRatingDataItem> combinations = getMatchingOptions();
            listener.onSelectionChanged(selections, combinations);
        }

    }

    /**
     * Reports the current selections and their matching options, then calls hideLoading from
     * FilterDialog.
     */
    @OnClick(R.id.text_show)
    void onShow() {
        if (listener != null) {
            List<SbcRatingDataItem> combinations = getMatchingOptions();
            listener.onSelectionChanged(selections, combinations);
        }
        hideLoading();
    }

    /**
     * Receives the selection list itself and a new list of the options that match it.
     */
    public interface SelectionListener {
        void onSelectionChanged(List<SbcRatingSelection> selections, List<SbcRatingDataItem> combinations);
    }
}
