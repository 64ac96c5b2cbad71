/*
 * Shows a two-column grid of category items that the user toggles, optionally narrowed by a search
 * box, and returns the chosen categories as filter parameters. onCreate binds views, sets up the
 * recycler and hands the category list to the presenter, which answers through showItems.
 * showItems fills the adapter and, until an incoming placeholder filter has been applied,
 * pre-selects the categories those filters name. Row taps, reset and the initial filters all go
 * through updateApplyButtons. Apply turns each selected item into an EvoFilterPlaceholder passed
 * to the result listener.
 */
package com.renvevan.common.filter_drawers.common_list;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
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

import app.core.CategoryInfo;
import app.core.Countable;
import app.core.DialogContext;
import core.EvoCategoriesPresenter;
import core.EvoCategoriesScreen;
import app.core.EvoCategoryFilterItem;
import app.core.EvoFilterCategory;
import app.core.EvoFilterPlaceholder;
import app.core.FilterParam;
import app.core.ItemListAdapter;
import app.core.ViewUtils3;

public class FilterEvoCategoriesDialog extends FilterDialog implements EvoCategoriesScreen {
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.layout_apply_reset_buttons)
    ViewGroup layoutApplyResetButtons;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.image_search_clear)
    ImageView imageSearchClear;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.layout_search)
    ViewGroup layoutSearch;

    private ItemListAdapter adapter;
    /**
     * Set by reset and cleared by any row tap. While true, the apply/reset bar stays visible even
     * with nothing selected, so an empty selection can still be applied.
     */
    private boolean resetDone;
    /**
     * Becomes true once selectedFilters holds an EvoFilterPlaceholder. After that it keeps the
     * apply/reset bar visible and stops showItems from marking those filters again.
     */
    private boolean initialFilterSet;
    private EvoCategoriesPresenter presenter = new EvoCategoriesPresenter();

    private String title;
    private List<EvoFilterCategory> categories;
    private List<FilterParam> selectedFilters;
    private boolean showSearch;
    private FilterResultListener resultListener;

    public FilterEvoCategoriesDialog(DialogContext dialogContext, String title, List<EvoFilterCategory> categories, List<FilterParam> selectedFilters, boolean showSearch, FilterResultListener resultListener) {
        super(dialogContext);
        this.title = title;
        this.categories = categories;
        this.selectedFilters = selectedFilters;
        this.showSearch = showSearch;
        this.resultListener = resultListener;

        this.resetDone = false;
        this.initialFilterSet = false;
        // Row taps only refresh the bar's visibility; the view holder has already toggled the
        // item's selection before this runs.
        adapter = new ItemListAdapter(new CategorySelectionForwarder(category -> {
            resetDone = false;
            updateApplyButtons();
        }));
    }

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(FbApplication.getInstance(), 2));
    }

    private void setupSearch() {
        if (showSearch) {
            layoutSearch.setVisibility(View.VISIBLE);
            editSearch.setHint(FbApplication.getDataController().getStringById(R.string.players_list_filter_evolution_search_hint));
            editSearch.addTextChangedListener(searchWatcher);
            editSearch.setFocusableInTouchMode(true);
        } else {
            layoutSearch.setVisibility(View.GONE);
        }
    }

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // A null sequence counts as empty and hides the clear icon. Every change, including
            // clearing to empty, is passed to presenter.search.
            String text = charSequence == null ? "" : charSequence.toString();
            imageSearchClear.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
            presenter.search(text);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Scans only the adapter's current items; entries that are not EvoCategoryFilterItem are
     * ignored.
     */
    private boolean hasSelectedCategory() {
        for (Countable item : adapter.getItems()) {
            if (item instanceof EvoCategoryFilterItem) {
                if (((EvoCategoryFilterItem) item).isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only changes item state; callers must notify the adapter, as onReset does with
     * notifyDataSetChanged.
     */
    private void clearSelections() {
        for (Countable item : adapter.getItems()) {
            if (item instanceof EvoCategoryFilterItem) {
                ((EvoCategoryFilterItem) item).setSelected(false);
            }
        }
    }

    private void updateApplyButtons() {
        // Example: with nothing selected, no reset and no placeholder filter, the bar is GONE. One
        // selected row, a reset or an initial placeholder filter makes it VISIBLE.
        if (!hasSelectedCategory() && !resetDone && !initialFilterSet) {
            layoutApplyResetButtons.setVisibility(View.GONE);
        } else {
            layoutApplyResetButtons.setVisibility(View.VISIBLE);
        }
    }

    // Marks the categories that are already part of the current filters as selected.
    private void applyInitialFilters() {
        if (selectedFilters == null) {
            return;
        }
        for (FilterParam filterParam : selectedFilters) {
            // Only placeholder filters are matched, by comparing their league id with category
            // ids; other filter types are skipped.
            if (filterParam instanceof EvoFilterPlaceholder) {
                selectCategory(filterParam.getLeagueId());
                // Set even when no category matches the id, so the bar is shown and later lists
                // are not marked again.
                initialFilterSet = true;
            }
        }
        updateApplyButtons();
    }

    private void selectCategory(String categoryName) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every item whose category id matches is selected, not just the first. Items without
            // a category are skipped.
            if (adapter.getItem(i) instanceof EvoCategoryFilterItem && ((EvoCategoryFilterItem) adapter.getItem(i)).getCategory() != null && ViewUtils3.areEqual(((EvoCategoryFilterItem) adapter.getItem(i)).getCategory().getId(), categoryName)) {
                ((EvoCategoryFilterItem) adapter.getItem(i)).setSelected(true);
                // Only the changed row is redrawn, which rebinds it and shows its selection
                // marker.
                adapter.notifyItemChanged(i);
            }
        }
    }

    @OnClick(R.id.image_search_clear)
    void onClearPressed() {
        // Setting empty text fires searchWatcher, which hides this icon and runs an empty search.
        editSearch.setText("");
    }

    @OnClick(R.id.text_reset)
    void onReset() {
        clearSelections();
        // The whole list is redrawn because any row may have been deselected.
        adapter.notifyDataSetChanged();
        resetDone = true;
        updateApplyButtons();
    }

    @OnClick(R.id.text_apply)
    void onApply() {
        if (resultListener != null) {
            // Only items the adapter currently holds are considered, in their order; with nothing
            // selected, the listener receives an empty list.
            List<FilterParam> result = new ArrayList<>();
            for (Countable item : adapter.getItems()) {
                if (item instanceof EvoCategoryFilterItem) {
                    EvoCategoryFilterItem categoryFilterItem = (EvoCategoryFilterItem) item;
                    if (categoryFilterItem.isSelected() && categoryFilterItem.getCategory() != null) {
                        // Each placeholder carries the category's id, count and name.
                        result.add(new EvoFilterPlaceholder(new CategoryInfo(categoryFilterItem.getCategory().getId(), categoryFilterItem.getCategory().getCount(), categoryFilterItem.getCategory().getName())));
                    }
                }
            }
            resultListener.onFiltersApplied(result);
        }

        // Runs even when no listener is set.
        hideLoading();
    }

    @Override
    public void showItems(List<Countable> list) {
        adapter.setItems(list);
        // The caller's filters are marked only once, so later lists keep the user's own choices.
        if (!initialFilterSet) {
            applyInitialFilters();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_common_list);
        ButterKnife.bind(this, this);
        textTitle.setText(title);
        setupListeners();
        setupSearch();
        setupRecycler();
        // The presenter is attached and loaded last, so any showItems call finds the views and the
        // adapter already set up.
        presenter.attach(this);
        presenter.loadCategories(categories);
    }

    @Override
    protected void clearKeyListener() {
        super.clearKeyListener();
        // Dropping resultListener makes a later onApply skip the callback.
        editSearch.removeTextChangedListener(searchWatcher);
        presenter.detach();
        resultListener = null;
    }

    /**
     * Receives the selected categories when apply is pressed.
     */
    public interface FilterResultListener {
        void onFiltersApplied(List<FilterParam> filterParams);
    }

    /**
     * Called with the tapped category after its row has toggled.
     */
    public interface CategorySelectionListener {
        void onCategorySelected(EvoFilterCategory category);
    }
}
