/*
 * Shows a searchable, checkable list for picking clubs, leagues or nations as filters, depending
 * on the type code passed in. A presenter tracks the selection and supplies the rows: typing in
 * the search box asks it to refilter, and it pushes the resulting rows back through onItemsUpdated
 * into the list adapter. Tapping a row updates every row carrying the same key, then either
 * applies at once or reveals the apply and reset buttons. Applying turns the presenter's selected
 * items into filter parameters of the current kind and hands them to the listener.
 */
package com.renvevan.common.filter_drawers.cln;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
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
import java.util.List;

import app.core.ClubFilterValue;
import app.core.Club;
import app.core.Countable;
import app.core.CountryFilterModel;
import app.core.DialogContext;
import app.core.FilterItem;
import app.core.FilterLeague;
import app.core.FilterParam;
import app.core.ItemListAdapter;
import app.core.ItemsUpdateListener;
import app.core.LeagueFilter;
import app.core.MultiFilterItem;
import app.core.NationFilter;
import app.core.FilterClnPresenter;
import app.core.SelectionItem;
import app.core.ViewUtils3;

public class FilterClnDialog extends FilterDialog implements ItemsUpdateListener {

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

    /**
     * Receives the applied filters; nulled in clearKeyListener, after which onApply delivers
     * nothing.
     */
    private ClnFiltersListener filtersListener;
    private ItemListAdapter adapter;
    private FilterClnPresenter selectionState;
    private TextWatcher searchTextWatcher;

    // 478 = club, 697 = league, 924 = nation
    private int filterType;
    private String filterTitle;
    /**
     * Filters already active when the dialog opens. Only entries whose class matches filterType
     * are preselected, and a null list skips preselection entirely.
     */
    private List<FilterParam> appliedFilters;

    private boolean applyOnSelect = false; //if false we need to press apply
    private boolean resetPressed = false;
    /**
     * Once set by a preselection it is never cleared, so the buttons stay visible even after reset
     * and the user can apply an empty list to drop filters that were active.
     */
    private boolean hasInitialSelection = false;

    public FilterClnDialog(DialogContext context,
                           int filterType,
                           boolean applyOnSelect,
                           String filterTitle,
                           List<FilterParam> appliedFilters,
                           ClnFiltersListener filtersListener) {
        super(context);
        selectionState = new FilterClnPresenter();
        // The watcher reads the constructor's filterType argument, not the field, which is
        // assigned a few lines later. A null query is treated as empty, which hides the clear icon
        // and sends an empty search to the presenter.
        this.searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                String text = query == null ? "" : query.toString();
                imageSearchClear.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                selectionState.filterItems(filterType, text);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        this.filterType = filterType;
        this.applyOnSelect = applyOnSelect;
        this.filterTitle = filterTitle;
        this.appliedFilters = appliedFilters;
        this.filtersListener = filtersListener;
        // Row taps arrive here as SelectionItems through the callback adapter. The lambda reads
        // the applyOnSelect argument. In instant mode each tap applies immediately; otherwise the
        // tap clears resetPressed, so button visibility again depends on what is selected.
        this.adapter = new ItemListAdapter(new FilterClnCallbackAdapter(item -> {
            //based on the item on selected and current setting modify list
            setCheckedForMatching(item.getKey(), item.isChecked());
            if (applyOnSelect) {
                onApply();
            } else {
                resetPressed = false;
                updateApplyResetVisibility();
            }
        }));
    }

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    private void setupSearch() {
        // Any other type code leaves the hint unset, but the watcher is still attached.
        switch (filterType) {
            case 478: {
                editSearch.setHint(FbApplication.getDataController().getString(R.string.players_list_filter_search_for_club));
                break;
            }
            case 924: {
                editSearch.setHint(FbApplication.getDataController().getString(R.string.players_list_filter_search_for_nation));
                break;
            }
            case 697: {
                editSearch.setHint(FbApplication.getDataController().getString(R.string.players_list_filter_search_for_league));
                break;
            }
        }
        editSearch.addTextChangedListener(searchTextWatcher);
        editSearch.setFocusableInTouchMode(true);
    }

    private void setupTitle() {
        switch (filterType) {
            case 478: {
                textTitle.setText(FbApplication.getDataController().getString(R.string.players_list_filter_club_title));
                break;
            }
            case 924: {
                textTitle.setText(FbApplication.getDataController().getString(R.string.players_list_filter_nation_title));
                break;
            }
            case 697: {
                textTitle.setText(FbApplication.getDataController().getString(R.string.players_list_filter_league_title));
                break;
            }
        }
    }

    //show apply/reset view if anything is selected, reset was pressed or filters were preselected
    private void updateApplyResetVisibility() {
        if (selectionState.hasSelectedItems() || resetPressed || hasInitialSelection) {
            layoutApplyResetButtons.setVisibility(View.VISIBLE);
        } else {
            layoutApplyResetButtons.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the presenter's selection and re-selects the key of each applied filter whose class
     * matches the dialog's type. For example, a club-type dialog ignores a league filter in the
     * list.
     */
    private void loadPreselectedFilters() {
        if (appliedFilters == null) return;
        selectionState.clearSelection();
        for (FilterParam filterParam : appliedFilters) {

            if (filterType == 478 && filterParam instanceof ClubFilterValue) {
                selectionState.selectItem(filterParam.getLeagueId());
            } else if (filterType == 697 && filterParam instanceof LeagueFilter) {
                selectionState.selectItem(filterParam.getLeagueId());
            } else if (filterType == 924 && filterParam instanceof NationFilter) {
                selectionState.selectItem(filterParam.getLeagueId());
            }
            // Checked inside the loop, so the flag turns on as soon as the first matching filter
            // has been selected.
            if (selectionState.hasSelectedItems()) {
                hasInitialSelection = true;
            }
        }
        updateApplyResetVisibility();
    }

    /**
     * Walks every adapter row and sets the checked state of each option whose key equals
     * keyToCheck, so a key shown in several rows stays consistent. FilterItem rows have two option
     * slots and MultiFilterItem rows three; other row types are skipped. A slot is changed only if
     * its state differs, and a row is redrawn only when one of its slots changed. For example,
     * unchecking key k that sits in rows 2 and 5 redraws just those two rows.
     */
    private void setCheckedForMatching(String keyToCheck, boolean checked) {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                boolean updated = false;
                if (adapter.getItem(i) instanceof FilterItem) {
                    FilterItem item = ((FilterItem) adapter.getItem(i));
                    if (item.getFirstOption() != null && ViewUtils3.areEqual(item.getFirstOption().getKey(), keyToCheck) && item.getFirstOption().isChecked() != checked) {
                        updated = true;
                        item.getFirstOption().setChecked(checked);
                    }
                    if (item.getSecondOption() != null && ViewUtils3.areEqual(item.getSecondOption().getKey(), keyToCheck) && item.getSecondOption().isChecked() != checked) {
                        updated = true;
                        item.getSecondOption().setChecked(checked);
                    }
                } else if (adapter.getItem(i) instanceof MultiFilterItem) {
                    MultiFilterItem item = ((MultiFilterItem) adapter.getItem(i));
                    if (item.getFirstOption() != null && ViewUtils3.areEqual(item.getFirstOption().getKey(), keyToCheck) && item.getFirstOption().isChecked() != checked) {
                        updated = true;
                        item.getFirstOption().setChecked(checked);
                    }
                    if (item.getSecondOption() != null && ViewUtils3.areEqual(item.getSecondOption().getKey(), keyToCheck) && item.getSecondOption().isChecked() != checked) {
                        updated = true;
                        item.getSecondOption().setChecked(checked);
                    }
                    if (item.getThirdOption() != null && ViewUtils3.areEqual(item.getThirdOption().getKey(), keyToCheck) && item.getThirdOption().isChecked() != checked) {
                        updated = true;
                        item.getThirdOption().setChecked(checked);
                    }
                }
                if (updated) {
                    adapter.notifyItemChanged(i);
                }
            }
        }

    }

    /**
     * Removing the watcher and detaching the presenter stop search results from reaching the
     * dialog. Nulling the listener makes any later onApply do nothing but hideLoading.
     */
    @Override
    protected void clearKeyListener() {
        super.clearKeyListener();
        editSearch.removeTextChangedListener(searchTextWatcher);
        selectionState.detach();
        filtersListener = null;
    }

    /**
     * Called by the presenter with the rows for the current search; the whole list is handed to
     * the adapter in one call.
     */
    @Override
    public void onItemsUpdated(List<Countable> items) {
        adapter.setItems(items);
    }

    @OnClick(R.id.text_apply)
    void onApply() {
        // Builds one filter parameter per selected item from its key and name. An unknown type
        // code or a null selection sends an empty list.
        if (filtersListener != null) {
            List<FilterParam> selectedResults = new ArrayList<>();
            List<? extends SelectionItem> selectedItems = selectionState.getSelectedItems();
            if (selectedItems != null) {
                for (SelectionItem item : selectedItems) {
                    switch (filterType) {
                        case 478: {
                            selectedResults.add(new ClubFilterValue(new Club(item.getKey(), item.getName())));
                            break;
                        }
                        case 924: {
                            selectedResults.add(new NationFilter(new CountryFilterModel(item.getKey(), item.getName())));
                            break;
                        }
                        case 697: {
                            selectedResults.add(new LeagueFilter(new FilterLeague(item.getKey(), item.getName())));
                            break;
                        }
                    }
                }
            }
            filtersListener.onFiltersChosen(selectedResults);
        }
        hideLoading();
    }

    @OnClick(R.id.image_search_clear)
    void onClearPressed() {
        editSearch.setText("");
    }

    /**
     * Views must be bound before the setup calls touch them. The presenter's listener is set
     * before loadItems so that loaded rows reach the adapter, which setupRecycler has already
     * attached. Preselection runs last, after the item load has been requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_cln_players_list);
        ButterKnife.bind(this, this);
        setupListeners();
        setupTitle();
        setupSearch();
        setupRecycler();
        selectionState.setListener(this);
        selectionState.loadItems(filterType);
        loadPreselectedFilters();
    }

    /**
     * The whole list is redrawn after the selection is cleared so that every row reflects it.
     * resetPressed keeps the buttons visible so the emptied selection can still be applied.
     */
    @OnClick(R.id.text_reset)
    void onReset() {
        selectionState.clearSelection();
        adapter.notifyDataSetChanged();
        resetPressed = true;
        updateApplyResetVisibility();
    }

    /**
     * Receives the list built in onApply, which may be empty.
     */
    public interface ClnFiltersListener {
        void onFiltersChosen(List<FilterParam> selectedParams);
    }

    /**
     * Implemented by the constructor's lambda and wrapped by FilterClnCallbackAdapter for the list
     * adapter.
     */
    public interface ClnSelectionListener {
        void onItemChanged(SelectionItem item);
    }
}
