/*
 * Shows a rating filter dialog where the user types a minimum and maximum rating or taps one of a
 * fixed grid of preset ranges, then applies or resets. A preset tap travels from the view holder
 * through RatingClickDispatcher to the listener built in onCreate, which copies the range into
 * both fields and unselects the other presets. On create, the filters passed in are restored into
 * the fields and any matching preset is marked. Apply sends only the typed values to the callback.
 * The apply/reset bar shows while something is set, after a reset, or when a filter was passed in.
 */
package com.renvevan.common.filter_drawers.filter_rating;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.Countable;
import app.core.DialogContext;
import app.core.FilterParam;
import app.core.ItemListAdapter;
import app.core.RatingFilter;
import app.core.RatingRange;
import app.core.ViewUtils3;

public class FilterRatingDialog extends FilterDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    ////////////////////////////////////
    // Widgets
    ////////////////////////////////////
    @Bind(R.id.edit_min_rating)
    EditText editMinRating;
    @Bind(R.id.edit_max_rating)
    EditText editMaxRating;

    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    ////////////////////////////////////
    // Data
    ////////////////////////////////////
    private ItemListAdapter adapter;

    /**
     * Filters supplied by the caller; read once by restoreFilters, and may be null.
     */
    private List<FilterParam> filters;
    private ApplyCallback applyCallback;
    /**
     * Only ever set to true, by onReset, so the buttons stay visible after a reset even when
     * nothing is left selected.
     */
    private boolean wasReset = false;
    /**
     * Set when restoreFilters finds a RatingFilter, so the buttons stay visible for a filter that
     * came in from the caller.
     */
    private boolean hasPresetFilter = false;
    @Bind(R.id.layout_apply_reset_buttons)
    ViewGroup layoutApplyResetButtons;
    @Bind(R.id.view_reset_apply_spacing)
    View viewApplyResetSpacing;

    public FilterRatingDialog(DialogContext context, List<FilterParam> filters, ApplyCallback applyCallback) {
        super(context);
        this.filters = filters;
        this.applyCallback = applyCallback;
    }

    /**
     * Pressing Done in either field drops any preset selection, because typed values may no longer
     * match it; returning false leaves the event unconsumed.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearSelection();
                updateButtonVisibility();
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_rating_players_list);
        // Binding has to come before bindEditorListeners, which uses the bound text fields.
        ButterKnife.bind(this, this);
        setupListeners();
        bindEditorListeners();

        // The adapter has to exist before setupRecyclerView, populateItems and restoreFilters,
        // which all read it.
        adapter = new ItemListAdapter(new RatingClickDispatcher(new RatingSelectListener() {
            @Override
            public void onRatingSelected(RatingFilter rating, int position) {
                // The view holder has already marked the tapped item selected, so this loop only
                // fills the fields and unselects and redraws every other selected range.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i) instanceof RatingRange) {
                        if (i == position) {
                            // For example, tapping the 65-74 cell puts 65 into the minimum field
                            // and 74 into the maximum field.
                            editMinRating.setText(String.valueOf(((RatingRange) adapter.getItem(i)).getMin()));
                            editMaxRating.setText(String.valueOf(((RatingRange) adapter.getItem(i)).getMax()));
                        } else if (((RatingRange) adapter.getItem(i)).isSelected()) {
                            ((RatingRange) adapter.getItem(i)).setSelected(false);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
                updateButtonVisibility();
            }
        }));
        setupRecyclerView();
        populateItems();
        restoreFilters();
    }

    private void bindEditorListeners() {
        editMinRating.setOnEditorActionListener(editorActionListener);
        editMaxRating.setOnEditorActionListener(editorActionListener);
    }

    private void setupRecyclerView() {
        recyclerView.setAdapter(adapter);
        // Five columns: the 22 items from buildRatingItems fill four full rows plus two cells of a
        // fifth.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(FbApplication.getInstance(), 5);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * True when a preset is selected or either field holds text; the text is not trimmed, so
     * spaces count.
     */
    private boolean hasActiveFilter() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof RatingRange && ((RatingRange) adapter.getItem(i)).isSelected()) {
                return true;
            }
        }
        if (editMinRating.getText().toString().length() > 0) {
            return true;
        } else if (editMaxRating.getText().toString().length() > 0) {
            return true;
        }
        return false;
    }

    private void clearSelection() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof RatingRange && ((RatingRange) adapter.getItem(i)).isSelected()) {
                ((RatingRange) adapter.getItem(i)).setSelected(false);
                adapter.notifyItemChanged(i);
            }
        }
    }

    private void populateItems() {
        adapter.setItems(buildRatingItems());
    }

    @OnClick(R.id.text_apply)
    void onApply() {
        // With no callback nothing is sent, but hideLoading still runs.
        if(applyCallback != null) {
            List<FilterParam> filters = new ArrayList<>();
            // One bound is enough to send a filter: min "80" with max empty gives
            // RatingFilter("80", ""), and with both fields empty the callback gets an empty list.
            if(!editMinRating.getText().toString().isEmpty() || !editMaxRating.getText().toString().isEmpty()) {
                filters.add(new RatingFilter(editMinRating.getText().toString(), editMaxRating.getText().toString()));
            }
            applyCallback.onFiltersApplied(filters);
        }
        hideLoading();
    }

    @OnClick(R.id.text_reset)
    void onReset() {
        // Nothing reaches the callback here; the cleared state is sent only when apply is pressed.
        editMinRating.setText(null);
        editMaxRating.setText(null);
        clearSelection();
        wasReset = true;
        updateButtonVisibility();
    }

    private void updateButtonVisibility() {
        if(hasActiveFilter() || wasReset || hasPresetFilter) {
            layoutApplyResetButtons.setVisibility(View.VISIBLE);
            viewApplyResetSpacing.setVisibility(View.VISIBLE);
        } else {
            layoutApplyResetButtons.setVisibility(View.GONE);
            viewApplyResetSpacing.setVisibility(View.GONE);
        }
    }

    /**
     * For each RatingFilter, its bounds go into the fields, and the first preset whose min and max
     * equal the parsed bounds is selected; for example "81" and "81" selects the single 81 cell.
     * When no preset matches, only the fields are filled.
     */
    private void restoreFilters() {
        if(filters == null) {
            return;
        }

        for(FilterParam param : filters) {
            if(param instanceof  RatingFilter) {
                editMinRating.setText(((RatingFilter) param).getMinRating());
                editMaxRating.setText(((RatingFilter) param).getMaxRating());
                for(int i = 0; i< adapter.getItemCount(); i++) {
                    if(adapter.getItem(i) instanceof RatingRange) {
                        if(((RatingRange) adapter.getItem(i)).getMin() == ViewUtils3.parseRating(((RatingFilter) param).getMinRating())
                                && ((RatingRange) adapter.getItem(i)).getMax() == ViewUtils3.parseRating(((RatingFilter) param).getMaxRating())) {
                            ((RatingRange)adapter.getItem(i)).setSelected(true);
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                hasPresetFilter = true;
            }
        }
        updateButtonVisibility();
    }

    /**
     * Three wide ranges (40-64, 65-74, 75-80), then a single-value item for each rating from 81 to
     * 99, for 22 unselected items in all.
     */
    private List<Countable> buildRatingItems() {
        List<Countable> items = new ArrayList<>();
        items.add(new RatingRange(40, 64, false));
        items.add(new RatingRange(65, 74, false));
        items.add(new RatingRange(75, 80, false));

        for (int i = 81; i<= 99; i++) {
            items.add(new RatingRange(i, i, false));
        }
        return items;
    }

    /**
     * Gets the tapped range as a filter, along with its adapter position.
     */
    public interface RatingSelectListener {
        void onRatingSelected(RatingFilter rating, int position);
    }

    @Override
    protected void clearKeyListener() {
        super.clearKeyListener();
    }

    /**
     * Gets the filters to apply; the list is empty when both fields are blank.
     */
    public interface ApplyCallback {
        void onFiltersApplied(List<FilterParam> filters);
    }
}
