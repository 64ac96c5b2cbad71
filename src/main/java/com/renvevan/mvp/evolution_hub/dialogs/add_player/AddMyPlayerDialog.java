/*
 * Shows a dialog with two tabs: a three-column grid of players with paged loading and name search,
 * and a filter panel with evolution checkboxes, a paid/free choice and a sort choice. A
 * SearchPlayerListFragment presenter receives hubMode, a page number and the appliedFilters list,
 * and calls back through the PlayerSearchListView methods here to append players, fill the filter
 * list and toggle the progress bars. The filter widgets only change on-screen state until Apply,
 * which rebuilds appliedFilters from the widgets and reloads from page 1. Opening the filters tab
 * does the reverse and restores the widgets from appliedFilters. pageNumber, isPaging and
 * lastPageReached are shared by the scroll listener, addPlayers and the reload methods.
 */
package com.renvevan.mvp.evolution_hub.dialogs.add_player;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.common.filter_drawers.evolution.ItemClickForwarder;
import com.renvevan.common.filter_drawers.evolution.FilterEvolutionDialog;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

import app.core.ClearFiltersListener;
import app.core.Countable;
import app.core.DialogContext;
import app.core.EvolutionRequirementSet;
import app.core.ItemListAdapter;
import app.core.PlayerSearchListView;
import app.core.SearchPlayerListFragment;
import core.CommonUtils;
import app.core.ArticleListItem;
import app.core.EvoFilterEvolution;
import app.core.EvoFilterValue;
import app.core.FilterParam;
import com.renvevan.view.FilterRemoveListener;
import app.core.ItemClickListener;
import app.core.PaidFreeFilter;
import app.core.SortFilter;

public class AddMyPlayerDialog extends FilterDialog implements PlayerSearchListView {


    /**
     * Implemented by the caller and handed in through the constructor; it receives the player that
     * was tapped in the grid.
     */
    public interface PlayerSelectListener {
        void onPlayerSelected(SearchPlayer player);
    }


    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.text_players)
    TextView textPlayers;
    @Bind(R.id.text_filters)
    TextView textFilters;
    @Bind(R.id.layout_switch)
    ViewGroup layoutSwitch;
    @Bind(R.id.layout_apply_reset_buttons)
    ViewGroup layoutApplyResetButtons;


    /**
     * Compared with 559 in setupTitleAndLayout to choose the layout and title, and passed
     * unchanged to every presenter request.
     */
    private int hubMode;
    private PlayerSelectListener listener;
    /**
     * playersAdapter backs the player grid and is appended to page by page; filtersAdapter backs
     * the evolution checkbox list and is replaced as a whole by setPlayers.
     */
    private ItemListAdapter playersAdapter;
    private ItemListAdapter filtersAdapter;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.image_search_clear)
    ImageView imageSearchClear;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.layout_search)
    ViewGroup layoutSearch;
    @Bind(R.id.layout_recycler_container)
    ViewGroup layoutRecyclerContainer;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.progress_pagination)
    ProgressBar progressPagination;
    @Bind(R.id.layout_filters)
    ViewGroup layoutFilters;
    @Bind(R.id.layout_price_dropdown_top)
    ViewGroup layoutPriceFilterDropdownTop;
    @Bind(R.id.layout_price_dropdown_list)
    ViewGroup layoutPriceFilterDropdown;
    @Bind(R.id.image_price_filter_arrow)
    ImageView imagePriceFilterArrow;
    @Bind(R.id.radio_paid_free)
    RadioButton radioPaidFree;
    @Bind(R.id.radio_paid)
    RadioButton radioPaid;
    @Bind(R.id.radio_free)
    RadioButton radioFree;
    @Bind(R.id.layout_sort_dropdown_top)
    ViewGroup layoutSortDropdownTop;
    @Bind(R.id.layout_sort_dropdown_list)
    ViewGroup layoutSortDropdownList;
    @Bind(R.id.radio_name_a_z)
    RadioButton radioNameAZ;
    @Bind(R.id.radio_name_z_a)
    RadioButton radioNameZA;
    @Bind(R.id.radio_price_asc)
    RadioButton radioPriceAsc;
    @Bind(R.id.radio_price_dsc)
    RadioButton radioPriceDsc;
    @Bind(R.id.radio_expired)
    RadioButton radioExpired;
    @Bind(R.id.radio_unlock)
    RadioButton radioUnlock;
    @Bind(R.id.image_sort_filter_arrow)
    ImageView imageSortFilterArrow;
    @Bind(R.id.recycler_evolutions)
    RecyclerView recyclerEvolutions;
    @Bind(R.id.text_paid_free)
    TextView textPaidFree;
    @Bind(R.id.text_paid)
    TextView textPaid;
    @Bind(R.id.text_free)
    TextView textFree;
    @Bind(R.id.text_name_a_z)
    TextView textNameAZ;
    @Bind(R.id.text_name_z_a)
    TextView textNameZA;
    @Bind(R.id.text_price_asc)
    TextView textPriceAsc;
    @Bind(R.id.text_price_dsc)
    TextView textPriceDsc;
    @Bind(R.id.text_expired)
    TextView textExpired;
    @Bind(R.id.text_unlock)
    TextView textUnlock;
    @Bind(R.id.view_apply_reset_buttons_space)
    View viewApplyResetButtonsSpace;
    @Bind(R.id.layout_asc_desc)
    ViewGroup layoutAscDesc;
    @Bind(R.id.layout_filters_container)
    ViewGroup layoutFiltersContainer;
    @Bind(R.id.layout_clear_all_container)
    ViewGroup layoutClearAllContainer;
    @Bind(R.id.layout_whole_filters_panel)
    ViewGroup layoutWholeFiltersPanel;
    /**
     * isReset keeps the Apply/Reset bar visible after Reset even though no filter is then active;
     * any later change to a radio or checkbox clears it. hasAppliedFilters records whether
     * appliedFilters was non-empty the last time restoreFilterState ran.
     */
    private boolean isReset = false;
    private boolean hasAppliedFilters = false;
    /**
     * The filters in force for loading. Only onApplyButton, the chip remove listener and the
     * clear-all listener change it; the widgets edit a pending state that reaches this list only
     * on Apply.
     */
    private ArrayList<FilterParam> appliedFilters = new ArrayList<>();
    private SearchPlayerListFragment presenter = new SearchPlayerListFragment();
    private LinearLayoutManager layoutManager;
    /**
     * Requests the next page when the last loaded item scrolls into view. For example, with 9
     * children on screen, first visible position 27 and 36 items, 9 + 27 >= 36, so page 2 is
     * requested and isPaging blocks further requests until addPlayers clears it.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (!isPaging && !lastPageReached) {
                int visibleCount = layoutManager.getChildCount();
                int totalCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                if ((visibleCount + pastVisibleItems) >= totalCount) {
                    // findFirstVisibleItemPosition returns a negative value when nothing is laid
                    // out. A total under 32 means the first page already came back short, so there
                    // is nothing more to fetch.
                    if (pastVisibleItems < 0 || totalCount < 32)
                        return;

                    isPaging = true;
                    pageNumber++;
                    presenter.setFilters(hubMode, pageNumber, appliedFilters);
                }
            }
        }
    };
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            String searchText = "";
            if (charSequence != null) {
                searchText = charSequence.toString();
            }
            imageSearchClear.setVisibility(searchText.isEmpty() ? View.GONE : View.VISIBLE);
            if (searchText.length() > 2) {
                searchByName(searchText);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
    /**
     * Removes a single filter chip. appliedFilters.remove matches by equals, then the widgets are
     * resynced to the shorter list before the bar visibility is updated and page 1 is reloaded.
     */
    FilterRemoveListener filterRemoveListener = new FilterRemoveListener() {
        @Override
        public void onFilterRemoved(Object object) {
            appliedFilters.remove(object);
            restoreFilterState();
            updateApplyResetVisibility();
            resetAndLoad();
        }
    };

    /**
     * Empties appliedFilters and then runs onReset so the widgets match the empty list.
     * resetAndLoad runs last, which also clears the isReset flag that onReset set.
     */
    ClearFiltersListener clearAllListener = new ClearFiltersListener() {
        @Override
        public void onClear(Object object) {
            appliedFilters.clear();
            onReset();
            filtersAdapter.notifyDataSetChanged();
            updateApplyResetVisibility();
            resetAndLoad();
        }
    };
    /**
     * isPaging is true from the moment a next page is requested until addPlayers delivers it.
     * lastPageReached turns true once a page returns fewer than 32 items and stops the scroll
     * listener. pageNumber starts at 1 and is increased only by the scroll listener.
     */
    private boolean isPaging = false;
    private boolean lastPageReached = false;
    private int pageNumber = 1;

    public AddMyPlayerDialog(DialogContext activity, int hubMode, PlayerSelectListener listener) {
        super(activity);
        this.hubMode = hubMode;
        this.listener = listener;

        // Inside this callback, listener is the constructor parameter, which shadows the field.
        // Setting the field to null in clearKeyListener does not affect it. The dialog is dismissed
        // on any click, even when data is not a SearchPlayer.
        playersAdapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object data) {
                if (listener != null && data instanceof SearchPlayer) {
                    listener.onPlayerSelected((SearchPlayer) data);
                }
                hideLoading();
            }
        });

        // Ticking or unticking an evolution only clears isReset and re-evaluates the Apply/Reset
        // bar; the selection is read from the adapter items when Apply is pressed.
        filtersAdapter = new ItemListAdapter(new ItemClickForwarder(new FilterEvolutionDialog.EvolutionClickListener() {
            @Override
            public void onItemClick(EvolutionRequirementSet filter) {
                isReset = false;
                updateApplyResetVisibility();
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_my_player);

        // Binding must precede the setup calls, since each of them uses bound views.
        ButterKnife.bind(this, this);

        setupListeners();
        setupTitleAndLayout();
        setupSearchField();
        setupRecyclerViews();
        // The paid/free and sort setups check their default radio before attaching listeners, so
        // the initial check does not run the change handlers.
        setupFilterClicks();
        setupSortListeners();

        // The first request is posted 300 ms later through recyclerView rather than made inline,
        // so it runs after this onCreate has returned.
        recyclerView.postDelayed(() ->startLoading(), 300);
    }

    @Override
    protected void clearKeyListener() {
        // Teardown detaches the text watcher and the scroll listener and unregisters this view
        // from the presenter. The scroll listener is removed before layoutManager is nulled
        // because onScrolled dereferences layoutManager.
        super.clearKeyListener();
        editSearch.removeTextChangedListener(searchTextWatcher);
        presenter.unregisterScreen();
        listener = null;
        recyclerView.removeOnScrollListener(scrollListener);
        layoutManager = null;
    }

    /**
     * Called by the presenter with each page after the first request. A page shorter than 32 items
     * marks the end, for example 20 items on page 3 stops further paging.
     */
    @Override
    public void addPlayers(List<Countable> players) {
        playersAdapter.appendItems(players);
        isPaging = false;
        if (players.size() < 32) {
            lastPageReached = true;
        }
    }

    /**
     * The players are searched in the current year.
     */
    @Override
    public String getYear() {
        return FbApplication.getInstance().getCurrentScreenYear();
    }

    @Override
    public void hideLoadingIndicator() {
        progressBar.setVisibility(View.GONE);

    }

    /**
     * Despite its name, this fills the evolution filter list, not the player grid.
     */
    @Override
    public void setPlayers(List<Countable> filters) {
        filtersAdapter.setItems(filters);
    }

    @Override
    public void showLoadingMoreIndicator() {
        progressPagination.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingMoreIndicator() {
        progressPagination.setVisibility(View.GONE);

    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.text_players)
    void onPlayers() {
        switchTab(R.id.text_players);
    }

    @OnClick(R.id.text_filters)
    void onFilters() {
        // Restore previously selected filters
        restoreFilterState();

        switchTab(R.id.text_filters);
        updateApplyResetVisibility();
    }

    /**
     * Puts the widgets back to their defaults (all prices, Name A-Z, no evolutions ticked) without
     * touching appliedFilters; the change takes effect only when Apply or clear-all follows.
     */
    @OnClick(R.id.text_reset)
    void onReset() {
        isReset = true;
        radioPaidFree.setChecked(true);
        radioNameAZ.setChecked(true);

        clearSelectedFilters();
        updateApplyResetVisibility();
    }

    /**
     * Rebuilds appliedFilters from the current widgets, in order: ticked evolutions, then the sort
     * choice, then the price choice. The defaults Name A-Z and all prices add nothing. For
     * example, two ticked evolutions with Price ascending and Free give four entries: two
     * EvoFilterEvolution, SortFilter "Price ascending" and PaidFreeFilter "Free".
     */
    @OnClick(R.id.text_apply)
    void onApplyButton() {
        // Collect checked player filters
        appliedFilters.clear();
        for (Countable item : filtersAdapter.getItems()) {
            if (item instanceof ArticleListItem) {
                ArticleListItem filterItem = (ArticleListItem) item;
                // Items whose evolution is null are skipped even when selected, so they never
                // become a filter.
                if (filterItem.isSelected() && filterItem.getEvolution() != null) {
                    appliedFilters.add(new EvoFilterEvolution(new EvoFilterValue(filterItem.getEvolution().getId(), filterItem.getEvolution().getName())));
                }
            }
        }

        // Collect sort filter
        if (isSortSelected()) {
            if (radioNameZA.isChecked()) {
                appliedFilters.add(new SortFilter("Name Z-A"));
            } else if (radioPriceAsc.isChecked()) {
                appliedFilters.add(new SortFilter("Price ascending"));
            } else if (radioPriceDsc.isChecked()) {
                appliedFilters.add(new SortFilter("Price descending"));
            } else if (radioExpired.isChecked()) {
                appliedFilters.add(new SortFilter("Expired"));
            } else if (radioUnlock.isChecked()) {
                appliedFilters.add(new SortFilter("Unlock within"));
            }
        }

        // Collect paid/free filter
        if (isPaidFreeSelected()) {
            if (radioPaid.isChecked()) {
                appliedFilters.add(new PaidFreeFilter("Paid"));
            } else if (radioFree.isChecked()) {
                appliedFilters.add(new PaidFreeFilter("Free"));
            }
        }

        resetAndLoad();
    }

    /**
     * Setting empty text fires the watcher, which hides the clear icon and does not search because
     * the length is 0. The grid is then reloaded from page 1 with the current appliedFilters.
     */
    @OnClick(R.id.image_search_clear)
    void onClearPressed() {
        editSearch.setText("");
        playersAdapter.clearItems();
        pageNumber = 1;
        lastPageReached = false;
        presenter.setFilters(hubMode, 1, appliedFilters);
    }

    /**
     * Toggles the paid/free list. The arrow is at 0 degrees when open and 180 when closed. The
     * header uses the "top" background while open and the "selected" variant when Paid or Free is
     * checked, giving four background combinations.
     */
    @OnClick(R.id.layout_price_dropdown_top)
    void onPriceFilter() {
        if (layoutPriceFilterDropdown.getVisibility() == View.GONE) {
            layoutPriceFilterDropdown.setVisibility(View.VISIBLE);
            imagePriceFilterArrow.setRotation(0);
            if (isPaidFreeSelected()) {
                layoutPriceFilterDropdownTop.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.bg_filter_dropdown_top_selected));
            } else {
                layoutPriceFilterDropdownTop.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.bg_filter_dropdown_top));
            }
        } else {
            layoutPriceFilterDropdown.setVisibility(View.GONE);
            imagePriceFilterArrow.setRotation(180);
            if (isPaidFreeSelected()) {
                layoutPriceFilterDropdownTop.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.bg_filter_dropdown_selected));
            } else {
                layoutPriceFilterDropdownTop.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.bg_filter_dropdown));
            }
        }
    }

    /**
     * Same toggle as onPriceFilter, applied to the sort list, its arrow and its header.
     */
    @OnClick(R.id.layout_sort_dropdown_top)
    void onSortFilter() {
        if (layoutSortDropdownList.getVisibility() == View.GONE) {
            layoutSortDropdownList.setVisibility(View.VISIBLE);
            imageSortFilterArrow.setRotation(0);
            if (isSortSelected()) {
                layoutSortDropdownTop.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.bg_filter_dropdown_top_selected));
            } else {
                layoutSortDropdownTop.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.bg_filter_dropdown_top));
            }
        } else {
            layoutSortDropdownList.setVisibility(View.GONE);
            imageSortFilterArrow.setRotation(180);
            if (isSortSelected()) {
                layoutSortDropdownTop.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.bg_filter_dropdown_selected));
            } else {
                layoutSortDropdownTop.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.bg_filter_dropdown));
            }
        }
    }

    /**
     * Registers this dialog as the presenter's view before any request, so callbacks have a
     * target, then asks for page 1 with the current filters and refreshes.
     */
    private void startLoading() {
        presenter.setView(this);
        showLoading();
        presenter.setFilters(hubMode, 1, appliedFilters);
        presenter.refresh();
    }

    private void hidePriceDropdown() {
        layoutPriceFilterDropdown.setVisibility(View.GONE);
        imagePriceFilterArrow.setRotation(180);
    }

    private void hideSortDropdown() {
        layoutSortDropdownList.setVisibility(View.GONE);
        imageSortFilterArrow.setRotation(180);
    }

    /**
     * Any id other than the two tab ids falls back to the Players state.
     */
    private void switchTab(int selectedItem) {
        if (selectedItem == R.id.text_players) {
            textPlayers.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.bg_filter_switch_selected));
            textFilters.setBackground(null);
            layoutFilters.setVisibility(View.GONE);
        } else if (selectedItem == R.id.text_filters) {
            textPlayers.setBackground(null);
            textFilters.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.bg_filter_switch_selected));
            layoutFilters.setVisibility(View.VISIBLE);
        } else {
            textPlayers.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.bg_filter_switch_selected));
            textFilters.setBackground(null);
            layoutFilters.setVisibility(View.GONE);
        }
    }

    /**
     * Unticks only selected items that have an evolution and notifies each changed row, so
     * unchanged rows are not redrawn.
     */
    private void clearSelectedFilters() {
        for (int i = 0; i < filtersAdapter.getItemCount(); i++) {
            if (filtersAdapter.getItem(i) instanceof ArticleListItem && ((ArticleListItem) filtersAdapter.getItem(i)).getEvolution() != null && ((ArticleListItem) filtersAdapter.getItem(i)).isSelected()) {
                ((ArticleListItem) filtersAdapter.getItem(i)).setSelected(false);
                filtersAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * The Apply/Reset bar and its spacer are shown together when any widget differs from its
     * default, when Reset was just pressed, or when filters were in force at the last restore.
     */
    private void updateApplyResetVisibility() {
        if (!hasActiveFilters() && !isReset && !hasAppliedFilters) {
            layoutApplyResetButtons.setVisibility(View.GONE);
            viewApplyResetButtonsSpace.setVisibility(View.GONE);
        } else {
            layoutApplyResetButtons.setVisibility(View.VISIBLE);
            viewApplyResetButtonsSpace.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike onApplyButton, this counts any selected item as active, including one whose evolution
     * is null.
     */
    private boolean hasActiveFilters() {
        if (isPaidFreeSelected() || isSortSelected()) {
            return true;
        }

        for (Countable item : filtersAdapter.getItems()) {
            if (item instanceof ArticleListItem && ((ArticleListItem) item).isSelected()) {
                return true;
            }
        }

        return false;
    }

    private boolean isPaidFreeSelected() {
        return radioPaid.isChecked() || radioFree.isChecked();
    }

    /**
     * Name A-Z is the default and is left out, so it alone does not count as a sort selection.
     */
    private boolean isSortSelected() {
        return radioNameZA.isChecked() || radioPriceAsc.isChecked() || radioPriceDsc.isChecked() || radioExpired.isChecked() || radioUnlock.isChecked();
    }

    private void setupPanelTransitions() {
        CommonUtils.setupFilterViews(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFiltersContainer, appliedFilters, clearAllListener, filterRemoveListener);
    }

    /**
     * jumpDrawablesToCurrentState skips the check animation, so all three radios show their new
     * state at once before the list closes 200 ms later.
     */
    private void updatePriceFilterState() {
        radioPaidFree.jumpDrawablesToCurrentState();
        radioPaid.jumpDrawablesToCurrentState();
        radioFree.jumpDrawablesToCurrentState();

        if (isPaidFreeSelected()) {
            layoutPriceFilterDropdownTop.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.bg_filter_dropdown_selected));
        } else {
            layoutPriceFilterDropdownTop.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.bg_filter_dropdown));
        }
        layoutPriceFilterDropdown.postDelayed(() -> hidePriceDropdown(), 200);
    }

    /**
     * Same as updatePriceFilterState for the six sort radios, except the list closes 300 ms later.
     */
    private void updateSortDropdownState() {
        radioNameAZ.jumpDrawablesToCurrentState();
        radioNameZA.jumpDrawablesToCurrentState();
        radioPriceAsc.jumpDrawablesToCurrentState();
        radioPriceDsc.jumpDrawablesToCurrentState();
        radioExpired.jumpDrawablesToCurrentState();
        radioUnlock.jumpDrawablesToCurrentState();
        if (isSortSelected()) {
            layoutSortDropdownTop.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.bg_filter_dropdown_selected));
        } else {
            layoutSortDropdownTop.setBackground(FbApplication.getInstance().getAppDrawable(R.drawable.bg_filter_dropdown));
        }
        layoutSortDropdownTop.postDelayed(() -> hideSortDropdown(), 300);
    }

    /**
     * Splits appliedFilters by type and pushes each part back into the widgets. If the list holds
     * more than one PaidFreeFilter or SortFilter, the last one wins.
     */
    private void restoreFilterState() {
        List<EvoFilterEvolution> playerFilters = new ArrayList<>();
        hasAppliedFilters = !appliedFilters.isEmpty();
        PaidFreeFilter paidFreeFilter = null;
        SortFilter sortFilter = null;

        for (FilterParam filterItem : appliedFilters) {
            if (filterItem instanceof PaidFreeFilter) {
                paidFreeFilter = (PaidFreeFilter) filterItem;
            } else if (filterItem instanceof SortFilter) {
                sortFilter = (SortFilter) filterItem;
            } else if (filterItem instanceof EvoFilterEvolution) {
                playerFilters.add((EvoFilterEvolution) filterItem);
            }
        }

        restorePaidFreeRadio(paidFreeFilter);
        restoreSortRadio(sortFilter);
        syncFilterCheckboxes(playerFilters);
    }

    /**
     * No filter means the default, all prices. A value other than "Free" or "Paid" leaves the
     * radios as they are.
     */
    private void restorePaidFreeRadio(PaidFreeFilter paidFreeFilter) {
        if (paidFreeFilter == null) {
            radioPaidFree.setChecked(true);
        } else if (CommonUtils.areEqual(paidFreeFilter.getValue(), "Free")) {
            radioFree.setChecked(true);
        } else if (CommonUtils.areEqual(paidFreeFilter.getValue(), "Paid")) {
            radioPaid.setChecked(true);
        }
    }

    /**
     * No filter means Name A-Z. Values are matched against the same strings that onApplyButton
     * writes, so the two must be changed together.
     */
    private void restoreSortRadio(SortFilter sortFilter) {
        if (sortFilter == null) {
            radioNameAZ.setChecked(true);
        } else if (CommonUtils.areEqual(sortFilter.getValue(), "Name Z-A")) {
            radioNameZA.setChecked(true);
        } else if (CommonUtils.areEqual(sortFilter.getValue(), "Price ascending")) {
            radioPriceAsc.setChecked(true);
        } else if (CommonUtils.areEqual(sortFilter.getValue(), "Price descending")) {
            radioPriceDsc.setChecked(true);
        } else if (CommonUtils.areEqual(sortFilter.getValue(), "Expired")) {
            radioExpired.setChecked(true);
        } else if (CommonUtils.areEqual(sortFilter.getValue(), "Unlock within")) {
            radioUnlock.setChecked(true);
        }
    }

    private void syncFilterCheckboxes(List<EvoFilterEvolution> playerFilters) {
        if (playerFilters == null) {
            clearSelectedFilters();
            filtersAdapter.notifyDataSetChanged();
            return;
        }

        // Each evolution item is ticked only if its id matches an applied filter's id, so items
        // not in the list are unticked. One notifyDataSetChanged at the end redraws the whole
        // list.
        for (Countable item : filtersAdapter.getItems()) {
            if (item instanceof ArticleListItem) {
                boolean matched = false;
                for (EvoFilterEvolution playerFilter : playerFilters) {
                    if (((ArticleListItem) item).getEvolution() != null && CommonUtils.areEqual(((ArticleListItem) item).getEvolution().getId(), playerFilter.getSelection().getId())) {
                        matched = true;
                        break;
                    }
                }
                ((ArticleListItem) item).setSelected(matched);
            }
        }
        filtersAdapter.notifyDataSetChanged();
    }

    /**
     * Shared reload used by Apply, chip removal and clear-all: it returns to the Players tab,
     * rebuilds the applied-filter panel, clears isReset and paging state, empties the grid and
     * requests page 1.
     */
    private void resetAndLoad() {
        onPlayers();
        setupPanelTransitions();
        isReset = false;
        pageNumber = 1;
        lastPageReached = false;
        playersAdapter.clearItems();
        presenter.setFilters(hubMode, 1, appliedFilters);
    }

    /**
     * Clears the grid and rewinds pageNumber so later scroll paging counts from 1, then searches
     * with the typed name together with appliedFilters.
     */
    private void searchByName(String query) {
        playersAdapter.clearItems();
        pageNumber = 1;
        presenter.search(hubMode, query, appliedFilters);
    }

    /**
     * When one price radio is checked, the handler unchecks the other two. Those uncheck calls
     * come back here with isChecked false and do nothing, which keeps exactly one radio checked
     * without recursion.
     */
    private void onPaidFreeChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            radioPaid.setChecked(false);
            radioFree.setChecked(false);
            isReset = false;
            updatePriceFilterState();
            updateApplyResetVisibility();
        }
    }

    private void onPaidChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            radioPaidFree.setChecked(false);
            radioFree.setChecked(false);
            isReset = false;
            updatePriceFilterState();
            updateApplyResetVisibility();
        }
    }

    private void onFreeChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            radioPaidFree.setChecked(false);
            radioPaid.setChecked(false);
            isReset = false;
            updatePriceFilterState();
            updateApplyResetVisibility();
        }
    }

    private void setupFilterClicks() {
        radioPaidFree.setChecked(true);
        radioPaidFree.setOnCheckedChangeListener(
                (CompoundButton compoundButton, boolean isChecked) ->
                        AddMyPlayerDialog.this.onPaidFreeChanged(compoundButton, isChecked));
        radioPaid.setOnCheckedChangeListener(
                (CompoundButton compoundButton, boolean isChecked) ->
                        AddMyPlayerDialog.this.onPaidChanged(compoundButton, isChecked));
        radioFree.setOnCheckedChangeListener(
                (CompoundButton compoundButton, boolean isChecked) ->
                        AddMyPlayerDialog.this.onFreeChanged(compoundButton, isChecked));

        // Each text label next to a radio checks that radio, so tapping the label goes through the
        // same change handler as tapping the radio.
        textPaidFree.setOnClickListener(this::selectPaidFree);
        textPaid.setOnClickListener(this::selectPaid);
        textFree.setOnClickListener(this::selectFree);
        textNameAZ.setOnClickListener(this::selectNameAZ);
        textNameZA.setOnClickListener(this::selectNameZA);
        textPriceAsc.setOnClickListener(this::selectPriceAsc);
        textPriceDsc.setOnClickListener(this::selectPriceDsc);
        textExpired.setOnClickListener(this::selectExpired);
        textUnlock.setOnClickListener(this::selectUnlock);
    }

    private void selectPaidFree(View view) {
        radioPaidFree.setChecked(true);
    }

    private void selectPaid(View view) {
        radioPaid.setChecked(true);
    }

    private void selectFree(View view) {
        radioFree.setChecked(true);
    }

    private void selectNameAZ(View view) {
        radioNameAZ.setChecked(true);
    }

    private void selectNameZA(View view) {
        radioNameZA.setChecked(true);
    }

    private void selectPriceAsc(View view) {
        radioPriceAsc.setChecked(true);
    }

    private void selectPriceDsc(View view) {
        radioPriceDsc.setChecked(true);
    }

    private void selectExpired(View view) {
        radioExpired.setChecked(true);
    }

    private void selectUnlock(View view) {
        radioUnlock.setChecked(true);
    }

    private void setupRecyclerViews() {
        // The grid uses three columns. layoutManager is kept in a field because the scroll
        // listener reads its counts.
        layoutManager = new GridLayoutManager(FbApplication.getAppContext(), 3);
        recyclerView.setAdapter(playersAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);

        recyclerEvolutions.setAdapter(filtersAdapter);
        recyclerEvolutions.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
    }

    private void setupSearchField() {
        editSearch.setHint(FbApplication.getInstance().getAppString(R.string.evolution_hub_search_player_hint));
        editSearch.addTextChangedListener(searchTextWatcher);
        // Focusable in touch mode lets a tap on the field focus it for typing.
        editSearch.setFocusableInTouchMode(true);
    }

    /**
     * The six sort handlers work like the price handlers: checking one unchecks the other five,
     * and the unchecked callbacks are ignored.
     */
    private void onNameAZChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            radioNameZA.setChecked(false);
            radioPriceAsc.setChecked(false);
            radioPriceDsc.setChecked(false);
            radioExpired.setChecked(false);
            radioUnlock.setChecked(false);
            isReset = false;
            updateSortDropdownState();
            updateApplyResetVisibility();
        }
    }

    private void onNameZAChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            radioNameAZ.setChecked(false);
            radioPriceAsc.setChecked(false);
            radioPriceDsc.setChecked(false);
            radioExpired.setChecked(false);
            radioUnlock.setChecked(false);
            isReset = false;
            updateSortDropdownState();
            updateApplyResetVisibility();
        }
    }

    private void onPriceAscChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            radioNameAZ.setChecked(false);
            radioNameZA.setChecked(false);
            radioPriceDsc.setChecked(false);
            radioExpired.setChecked(false);
            radioUnlock.setChecked(false);
            isReset = false;
            updateSortDropdownState();
            updateApplyResetVisibility();
        }
    }

    private void onPriceDscChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            radioNameAZ.setChecked(false);
            radioNameZA.setChecked(false);
            radioPriceAsc.setChecked(false);
            radioExpired.setChecked(false);
            radioUnlock.setChecked(false);
            isReset = false;
            updateSortDropdownState();
            updateApplyResetVisibility();
        }
    }

    private void onExpiredChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            radioNameAZ.setChecked(false);
            radioNameZA.setChecked(false);
            radioPriceAsc.setChecked(false);
            radioPriceDsc.setChecked(false);
            radioUnlock.setChecked(false);
            isReset = false;
            updateSortDropdownState();
            updateApplyResetVisibility();
        }
    }

    private void onUnlockChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            radioNameAZ.setChecked(false);
            radioNameZA.setChecked(false);
            radioPriceAsc.setChecked(false);
            radioPriceDsc.setChecked(false);
            radioExpired.setChecked(false);
            isReset = false;
            updateSortDropdownState();
            updateApplyResetVisibility();
        }
    }

    private void setupSortListeners() {
        radioNameAZ.setChecked(true);

        radioNameAZ.setOnCheckedChangeListener(
                (CompoundButton compoundButton, boolean isChecked) ->
                        AddMyPlayerDialog.this.onNameAZChanged(compoundButton, isChecked));
        radioNameZA.setOnCheckedChangeListener(
                (CompoundButton compoundButton, boolean isChecked) ->
                        AddMyPlayerDialog.this.onNameZAChanged(compoundButton, isChecked));
        radioPriceAsc.setOnCheckedChangeListener(
                (CompoundButton compoundButton, boolean isChecked) ->
                        AddMyPlayerDialog.this.onPriceAscChanged(compoundButton, isChecked));
        radioPriceDsc.setOnCheckedChangeListener(
                (CompoundButton compoundButton, boolean isChecked) ->
                        AddMyPlayerDialog.this.onPriceDscChanged(compoundButton, isChecked));
        radioExpired.setOnCheckedChangeListener(
                (CompoundButton compoundButton, boolean isChecked) ->
                        AddMyPlayerDialog.this.onExpiredChanged(compoundButton, isChecked));
        radioUnlock.setOnCheckedChangeListener(
                (CompoundButton compoundButton, boolean isChecked) ->
                        AddMyPlayerDialog.this.onUnlockChanged(compoundButton, isChecked));
    }

    /**
     * When hubMode is 559, the list is screen height minus 188dp and the tab switch is shown.
     * Otherwise it is screen height minus 120dp, the search row gets a 16dp margin and the switch
     * is hidden. For example, on a 2000 px screen with 3 px per dp, 188dp is 564 px, leaving 1436
     * px for the list.
     */
    private void setupTitleAndLayout() {
        layoutAscDesc.setVisibility(View.GONE);
        if (hubMode == 559) {
            CommonUtils.setHeight(layoutRecyclerContainer, CommonUtils.getScreenHeight() - CommonUtils.dpToPx(188));
            textTitle.setText(FbApplication.getInstance().getAppString(R.string.evolution_hub_add_evolution_player_popup_title));
            layoutSwitch.setVisibility(View.VISIBLE);
        } else {
            CommonUtils.setHeight(layoutRecyclerContainer, CommonUtils.getScreenHeight() - CommonUtils.dpToPx(120));
            CommonUtils.setMargins(layoutSearch, null, CommonUtils.dpToPx(16), null, null);
            textTitle.setText(FbApplication.getInstance().getAppString(R.string.evolution_hub_add_watchlist_popup_title));
            layoutSwitch.setVisibility(View.GONE);
        }
    }
}
