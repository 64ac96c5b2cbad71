/*
 * Shows a dialog for picking a player from a paged, searchable grid, with a second tab for
 * choosing price, sort and evolution filters. The dialog is the view for a
 * SearchPlayerListFragment presenter. It sends requests through setFilters or search, and the
 * presenter calls back into showLoading, addPlayers, setPlayers and the indicator methods. Radio
 * buttons and evolution rows are only a draft until Apply turns them into selectedFilters. Every
 * later page request carries selectedFilters, and the Filters tab restores the draft from it.
 * currentPage, loadingMore and endReached control paging. Each new query resets them, and
 * addPlayers or the scroll listener moves them forward.
 */
package com.renvevan.common.add_player;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.common.filter_drawers.evolution.FilterEvolutionDialog;
import com.renvevan.common.filter_drawers.evolution.ItemClickForwarder;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

import app.core.ApplyFiltersListener;
import app.core.ArticleListItem;
import app.core.ClearFiltersListener;
import app.core.Countable;
import app.core.DialogContext;
import app.core.EvoFilterEvolution;
import app.core.EvoFilterValue;
import app.core.EvolutionRequirementSet;
import app.core.FilterParam;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.PaidFreeFilter;
import app.core.PlayerSearchListView;
import app.core.SearchPlayerListFragment;
import app.core.SortFilter;
import app.core.ViewUtils3;

/**
 * Combines the filter dialog base with the PlayerSearchListView callbacks, so one object both
 * draws the filter form and receives the presenter's results.
 */
public class AddPlayerDialog extends FilterDialog implements PlayerSearchListView {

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
    @Bind(R.id.edit_search)
    EditText editSearch;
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
    @Bind(R.id.layout_recently_viewed)
    ViewGroup layoutRecentlyViewed;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.image_search_clear)
    ImageView imageSearchClear;
    /**
     * This field is cleared in clearKeyListener. The grid's click handler uses the constructor
     * argument it captured, not this field.
     */
    private OnPlayerSelectedListener playerSelectedListener;
    /**
     * Holds the 3-column GridLayoutManager created in setupRecyclers. The scroll listener reads
     * its counts and positions, and clearKeyListener sets it to null.
     */
    private LinearLayoutManager layoutManager;
    /**
     * searchAdapter holds the player grid, which grows by pages through addPlayers.
     * evolutionAdapter holds the filter-tab rows, which are replaced whole through setPlayers.
     */
    private ItemListAdapter searchAdapter;
    private ItemListAdapter evolutionAdapter;
    /**
     * Returning false means the touch is not consumed. The grid still scrolls and handles clicks
     * after the keyboard is hidden.
     */
    private View.OnTouchListener hideKeyboardTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            hideKeyboard();
            return false;
        }
    };
    // Loads the next page of 32 players when the list is scrolled to its end
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // loadingMore blocks a second request while a page is in flight, and addPlayers clears
            // it. endReached stays set once a short page has arrived, until page 1 is loaded again.
            if (!loadingMore && !endReached) {
                // Worked example: with 32 players loaded, firstVisibleItem 20 and 12 children on
                // screen, 20 + 12 >= 32, so page 2 is requested. Requiring at least 32 items stops
                // a short first page from paging. The firstVisibleItem >= 0 check skips the -1
                // returned when nothing is laid out.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if ((visibleItemCount + firstVisibleItem >= totalItemCount) && (firstVisibleItem >= 0) && (totalItemCount >= 32)) {
                    loadingMore = true;
                    // currentPage is advanced before the request, so the presenter is asked for
                    // the next page with the filters that are currently applied.
                    currentPage++;
                    presenter.setFilters(screenType, currentPage, selectedFilters);
                }
            }
        }
    };
    private TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A null sequence is treated as empty text. The clear icon shows only while there is
            // text.
            String newText = s == null ? "" : s.toString();
            imageSearchClear.setVisibility(newText.isEmpty() ? View.GONE : View.VISIBLE);
            // A search starts from three characters: "Mes" searches, "Me" does not. Shortening the
            // text to two or fewer characters, including emptying it, starts no request here.
            if (newText.length() > 2) {
                searchByName(newText);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Keeps the Apply/Reset bar visible after Reset, even when the form has gone back to defaults,
     * so the user can apply the cleared state. Any new choice or reload sets it back to false.
     */
    private boolean resetRequested = false;
    /**
     * True while selectedFilters is non-empty, as computed in restoreSavedFilters. It keeps
     * Apply/Reset visible when filters are applied but the draft form is at its defaults.
     */
    private boolean hasAppliedFilters = false;
    /**
     * The applied filters, sent with every page and search request. Only onApplyButton rebuilds
     * this list. The chip listeners below remove one entry or all of them.
     */
    private ArrayList<FilterParam> selectedFilters = new ArrayList<>();
    private SearchPlayerListFragment presenter = new SearchPlayerListFragment();
    /**
     * Removing one chip drops that filter (matched by equals) and pulls the remaining filters back
     * into the form. It then reloads from page 1 with the smaller set.
     */
    ApplyFiltersListener removeFilterListener = new ApplyFiltersListener() {

        @Override
        public void onApply(Object o) {
            selectedFilters.remove(o);
            restoreSavedFilters();
            updateApplyResetButtons();
            resetAndLoadPlayers();
        }
    };
    ClearFiltersListener clearAllListener = new ClearFiltersListener() {

        // After the list is emptied, onReset sets resetRequested. resetAndLoadPlayers then clears
        // that flag again, so once the reload starts the bar depends only on the form and the
        // empty filter list.
        @Override
        public void onClear(Object o) {
            selectedFilters.clear();
            onReset();
            evolutionAdapter.notifyDataSetChanged();
            updateApplyResetButtons();
            resetAndLoadPlayers();
        }
    };
    /**
     * Paging state: loadingMore blocks overlapping page requests, and endReached stops paging
     * after a short page. currentPage is the page last requested, starting at 1.
     */
    private boolean loadingMore = false, endReached = false;
    private int currentPage = 1;
    private int screenType;
    private String year;

    /**
     * Both adapters are created here, before onCreate. The row-click handlers and the presenter
     * callbacks can therefore use them as soon as views exist.
     */
    public AddPlayerDialog(DialogContext context, int dialogShownFrom, String year, OnPlayerSelectedListener listener) {
        super(context);

        this.screenType = dialogShownFrom;
        this.year = year;
        this.playerSelectedListener = listener;

        searchAdapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                // Only SearchPlayer items are forwarded; any other item type in the grid is
                // ignored. hideLoading is called whatever was clicked.
                if (listener != null && item instanceof SearchPlayer) {
                    listener.onPlayerSelected((SearchPlayer) item);
                }
                hideLoading();
            }
        });
        evolutionAdapter = new ItemListAdapter(new ItemClickForwarder(new FilterEvolutionDialog.EvolutionClickListener() {
            @Override
            public void onItemClick(EvolutionRequirementSet evolution) {
                // Toggling an evolution row counts as a new choice. It ends the post-reset state
                // and re-evaluates whether Apply/Reset should show.
                resetRequested = false;
                updateApplyResetButtons();
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires requestWindowFeature before setContentView. Binding must follow
        // setContentView, and every setup step after it uses the bound fields.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_my_player);
        ButterKnife.bind(this, this);
        setupListeners();
        configureForScreenType();
        setupSearchBox();
        setupRecyclers();
        bindPriceFilterListeners();
        bindSortListeners();
        // The first load is posted 300 ms later on the grid's message queue, after the dialog's
        // setup calls have all run.
        recyclerView.postDelayed(this::loadInitialPlayers, 300);
    }

    /**
     * The sort ascending/descending row is always hidden. Each screen-type value sets the list
     * height: for 559 it is screen height minus 188 dp, otherwise minus 120 dp. Only 559 shows the
     * players/filters switch, and only 816 shows the recently-viewed block.
     */
    private void configureForScreenType() {
        layoutAscDesc.setVisibility(View.GONE);
        if (screenType == 559) {
            ViewUtils3.setHeight(layoutRecyclerContainer, ViewUtils3.getScreenHeight() - ViewUtils3.dpToPx(188));
            textTitle.setText(FbApplication.getDataController().getString(R.string.evolution_hub_add_evolution_player_popup_title));
            layoutSwitch.setVisibility(View.VISIBLE);
        } else if (screenType == 264) {
            ViewUtils3.setHeight(layoutRecyclerContainer, ViewUtils3.getScreenHeight() - ViewUtils3.dpToPx(120));
            ViewUtils3.setMargins(layoutSearch, null, ViewUtils3.dpToPx(16), null, null);
            textTitle.setText(FbApplication.getDataController().getString(R.string.evolution_hub_add_watchlist_popup_title));
            layoutSwitch.setVisibility(View.GONE);
        } else if (screenType == 816) {
            layoutRecentlyViewed.setVisibility(View.VISIBLE);
            ViewUtils3.setHeight(layoutRecyclerContainer, ViewUtils3.getScreenHeight() - ViewUtils3.dpToPx(120));
            ViewUtils3.setMargins(layoutSearch, null, ViewUtils3.dpToPx(16), null, null);
            textTitle.setText(FbApplication.getDataController().getString(R.string.filter_title_players));
            layoutSwitch.setVisibility(View.GONE);
        } else {
            ViewUtils3.setHeight(layoutRecyclerContainer, ViewUtils3.getScreenHeight() - ViewUtils3.dpToPx(120));
            ViewUtils3.setMargins(layoutSearch, null, ViewUtils3.dpToPx(16), null, null);
            textTitle.setText(FbApplication.getDataController().getString(R.string.filter_title_players));
            layoutSwitch.setVisibility(View.GONE);
        }
    }

    private void setupSearchBox() {
        editSearch.setHint(FbApplication.getDataController().getString(R.string.evolution_hub_search_player_hint));
        editSearch.addTextChangedListener(searchTextWatcher);
        editSearch.setFocusableInTouchMode(true);
    }

    private void setupRecyclers() {
        // The 3-column grid is stored in the field the scroll listener reads. With 32 players per
        // page, a full page fills 10 rows plus 2 cells.
        layoutManager = new GridLayoutManager(FbApplication.getAppContext(), 3);
        recyclerView.setAdapter(searchAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnTouchListener(hideKeyboardTouchListener);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerEvolutions.setAdapter(evolutionAdapter);
        recyclerEvolutions.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
    }

    private void bindPriceFilterListeners() {
        // The default is checked before any listener is attached, so this initial state fires none
        // of the handlers below. The label click listeners for both the price and the sort options
        // are also set here.
        radioPaidFree.setChecked(true);
        radioPaidFree.setOnCheckedChangeListener(this::onPaidFreeChecked);
        radioPaid.setOnCheckedChangeListener(this::onPaidChecked);
        radioFree.setOnCheckedChangeListener(this::onFreeChecked);
        textPaidFree.setOnClickListener(this::onPaidFreeClicked);
        textPaid.setOnClickListener(this::onPaidClicked);
        textFree.setOnClickListener(this::onFreeClicked);
        textNameAZ.setOnClickListener(this::onNameAzClicked);
        textNameZA.setOnClickListener(this::onNameZaClicked);
        textPriceAsc.setOnClickListener(this::onPriceAscClicked);
        textPriceDsc.setOnClickListener(this::onPriceDescClicked);
        textExpired.setOnClickListener(this::onExpiredClicked);
        textUnlock.setOnClickListener(this::onUnlockClicked);
    }

    private void bindSortListeners() {
        // Name A-Z is the default sort. As with the price radios, it is checked before the
        // listeners exist.
        radioNameAZ.setChecked(true);
        radioNameAZ.setOnCheckedChangeListener(this::onNameAzChecked);
        radioNameZA.setOnCheckedChangeListener(this::onNameZaChecked);
        radioPriceAsc.setOnCheckedChangeListener(this::onPriceAscChecked);
        radioPriceDsc.setOnCheckedChangeListener(this::onPriceDescChecked);
        radioExpired.setOnCheckedChangeListener(this::onExpiredChecked);
        radioUnlock.setOnCheckedChangeListener(this::onUnlockChecked);
    }

    /**
     * setView must run before the first request so the presenter can call back into this dialog.
     * Page 1 is requested with the current (initially empty) filters. The extra refresh call is
     * skipped for screen types 986 and 816.
     */
    private void loadInitialPlayers() {
        presenter.setView(this);
        showLoading();
        presenter.setFilters(screenType, 1, selectedFilters);
        if (screenType != 986 && screenType != 816) {
            presenter.refresh();
        }
    }

    @Override
    protected void clearKeyListener() {
        super.clearKeyListener();
        editSearch.removeTextChangedListener(searchTextWatcher);
        presenter.unregisterScreen();
        playerSelectedListener = null;
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.setOnTouchListener(null);
        layoutManager = null;
    }

    @Override
    public String getYear() {
        return year;
    }

    /**
     * The defaults (Paid/Free price and Name A-Z sort) do not count as a selection. Any selected
     * evolution row does.
     */
    private boolean hasActiveSelection() {
        if (isPriceFilterSelected()) return true;
        if (isSortFilterSelected()) return true;
        for (Countable item : evolutionAdapter.getItems()) {
            if (item instanceof ArticleListItem && ((ArticleListItem) item).isSelected()) {
                return true;
            }
        }
        return false;
    }

    private boolean isPriceFilterSelected() {
        return radioPaid.isChecked() || radioFree.isChecked();
    }

    private boolean isSortFilterSelected() {
        return radioNameZA.isChecked() || radioPriceAsc.isChecked() || radioPriceDsc.isChecked() || radioExpired.isChecked() || radioUnlock.isChecked();
    }

    /**
     * jumpDrawablesToCurrentState snaps each radio to its new look without the check animation.
     * The header shows the selected style unless the price is at its default. The list closes
     * after 200 ms; the sort list waits 300 ms.
     */
    private void refreshPriceDropdown() {
        radioPaidFree.jumpDrawablesToCurrentState();
        radioPaid.jumpDrawablesToCurrentState();
        radioFree.jumpDrawablesToCurrentState();
        if (isPriceFilterSelected()) {
            layoutPriceFilterDropdownTop.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_dropdown_selected));
        } else {
            layoutPriceFilterDropdownTop.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_dropdown));
        }
        layoutPriceFilterDropdown.postDelayed(this::collapsePriceDropdown, 200);
    }

    private void collapsePriceDropdown() {
        layoutPriceFilterDropdown.setVisibility(View.GONE);
        imagePriceFilterArrow.setRotation(180);
    }

    /**
     * A null filter restores the default. A value other than "Free" or "Paid" leaves the radio
     * buttons as they are.
     */
    private void restorePriceFilter(PaidFreeFilter priceFilter) {
        if (priceFilter == null) {
            radioPaidFree.setChecked(true);
        } else if (ViewUtils3.isEqual(priceFilter.getValue(), "Free")) {
            radioFree.setChecked(true);
        } else if (ViewUtils3.isEqual(priceFilter.getValue(), "Paid")) {
            radioPaid.setChecked(true);
        }
    }

    private void refreshSortDropdown() {
        radioNameAZ.jumpDrawablesToCurrentState();
        radioNameZA.jumpDrawablesToCurrentState();
        radioPriceAsc.jumpDrawablesToCurrentState();
        radioPriceDsc.jumpDrawablesToCurrentState();
        radioExpired.jumpDrawablesToCurrentState();
        radioUnlock.jumpDrawablesToCurrentState();
        if (isSortFilterSelected()) {
            layoutSortDropdownTop.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_dropdown_selected));
        } else {
            layoutSortDropdownTop.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_dropdown));
        }
        layoutSortDropdownTop.postDelayed(this::collapseSortDropdown, 300);
    }

    private void collapseSortDropdown() {
        layoutSortDropdownList.setVisibility(View.GONE);
        imageSortFilterArrow.setRotation(180);
    }

    /**
     * Maps each saved sort value back to its radio button, in the same strings onApplyButton
     * writes. A null filter restores Name A-Z, and an unknown value changes nothing.
     */
    private void restoreSortFilter(SortFilter sortFilter) {
        if (sortFilter == null) {
            radioNameAZ.setChecked(true);
        } else if (ViewUtils3.isEqual(sortFilter.getValue(), "Name Z-A")) {
            radioNameZA.setChecked(true);
        } else if (ViewUtils3.isEqual(sortFilter.getValue(), "Price ascending")) {
            radioPriceAsc.setChecked(true);
        } else if (ViewUtils3.isEqual(sortFilter.getValue(), "Price descending")) {
            radioPriceDsc.setChecked(true);
        } else if (ViewUtils3.isEqual(sortFilter.getValue(), "Expired")) {
            radioExpired.setChecked(true);
        } else if (ViewUtils3.isEqual(sortFilter.getValue(), "Unlock within")) {
            radioUnlock.setChecked(true);
        }
    }

    /**
     * An unknown id falls back to the players tab. Showing the players tab hides the filter panel
     * but keeps any draft choices in it.
     */
    private void showTab(int tabId) {
        if (tabId == R.id.text_players) {
            textPlayers.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_switch_selected));
            textFilters.setBackground(null);
            layoutFilters.setVisibility(View.GONE);

        } else if (tabId == R.id.text_filters) {
            textPlayers.setBackground(null);
            textFilters.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_switch_selected));
            layoutFilters.setVisibility(View.VISIBLE);
        } else {
            textPlayers.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_switch_selected));
            textFilters.setBackground(null);
            layoutFilters.setVisibility(View.GONE);
        }
    }

    /**
     * Only rows that have an evolution and are selected are changed. Each change is redrawn on its
     * own through notifyItemChanged.
     */
    private void clearEvolutionSelection() {
        for (int i = 0; i < evolutionAdapter.getItemCount(); i++) {
            if (evolutionAdapter.getItem(i) instanceof ArticleListItem && ((ArticleListItem) evolutionAdapter.getItem(i)).getEvolution() != null && ((ArticleListItem) evolutionAdapter.getItem(i)).isSelected()) {
                ((ArticleListItem) evolutionAdapter.getItem(i)).setSelected(false);
                evolutionAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Throws away unapplied edits by rebuilding the form from selectedFilters. If the list holds
     * two filters of the same kind, the later one wins. Example: [SortFilter("Expired")] checks
     * Expired, resets the price to Paid/Free and deselects every evolution row.
     */
    private void restoreSavedFilters() {
        List<EvoFilterEvolution> evoFilters = new ArrayList<>();
        PaidFreeFilter priceFilter = null;
        SortFilter sortFilter = null;

        hasAppliedFilters = !selectedFilters.isEmpty();
        for (FilterParam filter : selectedFilters) {
            if (filter instanceof PaidFreeFilter) {
                priceFilter = (PaidFreeFilter) filter;
            } else if (filter instanceof SortFilter) {
                sortFilter = (SortFilter) filter;
            } else if (filter instanceof EvoFilterEvolution) {
                evoFilters.add((EvoFilterEvolution) filter);
            }
        }
        restorePriceFilter(priceFilter);
        restoreSortFilter(sortFilter);
        syncEvolutionSelection(evoFilters);
    }

    /**
     * The bar, and the spacer that reserves room for it, show when there is a draft selection, a
     * pending reset or an applied filter. Otherwise both are hidden.
     */
    private void updateApplyResetButtons() {
        if (hasActiveSelection() || resetRequested || hasAppliedFilters) {
            layoutApplyResetButtons.setVisibility(View.VISIBLE);
            viewApplyResetButtonsSpace.setVisibility(View.VISIBLE);
        } else {
            layoutApplyResetButtons.setVisibility(View.GONE);
            viewApplyResetButtonsSpace.setVisibility(View.GONE);
        }
    }

    /**
     * Rows are matched to filters by evolution id. A row with no evolution, or with no matching
     * filter, is deselected, so an empty list deselects every row.
     */
    private void syncEvolutionSelection(List<EvoFilterEvolution> filters) {
        if (filters == null) {
            clearEvolutionSelection();
            evolutionAdapter.notifyDataSetChanged();
            return;
        }

        for (Countable item : evolutionAdapter.getItems()) {
            if (!(item instanceof ArticleListItem)) {
                continue;
            }
            boolean found = false;
            for (EvoFilterEvolution filter : filters) {
                if (((ArticleListItem) item).getEvolution() != null && ViewUtils3.isEqual(((ArticleListItem) item).getEvolution().getId(), filter.getSelection().getId())) {
                    found = true;
                    break;
                }
            }
            ((ArticleListItem) item).setSelected(found);
        }
        evolutionAdapter.notifyDataSetChanged();
    }

    /**
     * Exclusion between the price radios is kept by hand: checking one unchecks the other two.
     * Those unchecks re-enter the sibling handlers with isChecked false, which do nothing, so
     * there is no loop.
     */
    private void onPaidFreeChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            radioPaid.setChecked(false);
            radioFree.setChecked(false);
            resetRequested = false;
            refreshPriceDropdown();
            updateApplyResetButtons();
        }
    }

    private void onPaidChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            radioPaidFree.setChecked(false);
            radioFree.setChecked(false);
            resetRequested = false;
            refreshPriceDropdown();
            updateApplyResetButtons();
        }
    }

    private void onFreeChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            radioPaidFree.setChecked(false);
            radioPaid.setChecked(false);
            resetRequested = false;
            refreshPriceDropdown();
            updateApplyResetButtons();
        }
    }

    /**
     * The six sort radios use the same manual exclusion. Each handler unchecks the other five
     * before refreshing the dropdown header and the bar.
     */
    private void onNameAzChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            radioNameZA.setChecked(false);
            radioPriceAsc.setChecked(false);
            radioPriceDsc.setChecked(false);
            radioExpired.setChecked(false);
            radioUnlock.setChecked(false);
            resetRequested = false;
            refreshSortDropdown();
            updateApplyResetButtons();
        }
    }

    private void onNameZaChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            radioNameAZ.setChecked(false);
            radioPriceAsc.setChecked(false);
            radioPriceDsc.setChecked(false);
            radioExpired.setChecked(false);
            radioUnlock.setChecked(false);
            resetRequested = false;
            refreshSortDropdown();
            updateApplyResetButtons();
        }
    }

    private void onPriceAscChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            radioNameAZ.setChecked(false);
            radioNameZA.setChecked(false);
            radioPriceDsc.setChecked(false);
            radioExpired.setChecked(false);
            radioUnlock.setChecked(false);
            resetRequested = false;
            refreshSortDropdown();
            updateApplyResetButtons();
        }
    }

    private void onPriceDescChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            radioNameAZ.setChecked(false);
            radioNameZA.setChecked(false);
            radioPriceAsc.setChecked(false);
            radioExpired.setChecked(false);
            radioUnlock.setChecked(false);
            resetRequested = false;
            refreshSortDropdown();
            updateApplyResetButtons();
        }
    }

    private void onExpiredChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            radioNameAZ.setChecked(false);
            radioNameZA.setChecked(false);
            radioPriceAsc.setChecked(false);
            radioPriceDsc.setChecked(false);
            radioUnlock.setChecked(false);
            resetRequested = false;
            refreshSortDropdown();
            updateApplyResetButtons();
        }
    }

    private void onUnlockChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            radioNameAZ.setChecked(false);
            radioNameZA.setChecked(false);
            radioPriceAsc.setChecked(false);
            radioPriceDsc.setChecked(false);
            radioExpired.setChecked(false);
            resetRequested = false;
            refreshSortDropdown();
            updateApplyResetButtons();
        }
    }

    /**
     * Tapping a label checks its radio button. That fires the matching checked handler only if the
     * button was not already checked.
     */
    private void onPaidFreeClicked(View v) {
        radioPaidFree.setChecked(true);
    }

    private void onPaidClicked(View v) {
        radioPaid.setChecked(true);
    }

    private void onFreeClicked(View v) {
        radioFree.setChecked(true);
    }

    private void onNameAzClicked(View v) {
        radioNameAZ.setChecked(true);
    }

    private void onNameZaClicked(View v) {
        radioNameZA.setChecked(true);
    }

    private void onPriceAscClicked(View v) {
        radioPriceAsc.setChecked(true);
    }

    private void onPriceDescClicked(View v) {
        radioPriceDsc.setChecked(true);
    }

    private void onExpiredClicked(View v) {
        radioExpired.setChecked(true);
    }

    private void onUnlockClicked(View v) {
        radioUnlock.setChecked(true);
    }

    /**
     * The presenter's full list replaces the evolution rows in the filters tab. Those rows are
     * what hasActiveSelection, syncEvolutionSelection and onApplyButton read.
     */
    @Override
    public void setPlayers(List<Countable> players) {
        evolutionAdapter.setItems(players);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Emptying the text fires the watcher, which hides the clear icon and starts no search. The
     * grid is then refilled from page 1 with the applied filters, not with the last search.
     */
    @OnClick(R.id.image_search_clear)
    void onClearPressed() {
        if (screenType == 816) {
            layoutRecentlyViewed.setVisibility(View.VISIBLE);
        }
        editSearch.setText("");
        searchAdapter.clearItems();
        currentPage = 1;
        endReached = false;
        presenter.setFilters(screenType, 1, selectedFilters);
    }

    /**
     * Only the draft form is reset. selectedFilters and the loaded players stay unchanged until
     * Apply. resetRequested keeps the bar visible so that Apply can commit the empty state.
     */
    @OnClick(R.id.text_reset)
    void onReset() {
        resetRequested = true;
        radioPaidFree.setChecked(true);
        radioNameAZ.setChecked(true);
        clearEvolutionSelection();
        updateApplyResetButtons();
    }

    /**
     * Rebuilds selectedFilters from the form in this order: selected evolutions, then sort, then
     * price. Defaults add nothing. Example: one evolution with Name Z-A and Free gives
     * [EvoFilterEvolution, SortFilter("Name Z-A"), PaidFreeFilter("Free")]. Apply with nothing
     * chosen gives an empty list.
     */
    @OnClick(R.id.text_apply)
    void onApplyButton() {
        selectedFilters.clear();
        for (Countable item : evolutionAdapter.getItems()) {
            if (item instanceof ArticleListItem && ((ArticleListItem) item).isSelected() && ((ArticleListItem) item).getEvolution() != null) {
                selectedFilters.add(new EvoFilterEvolution(new EvoFilterValue(((ArticleListItem) item).getEvolution().getId(), ((ArticleListItem) item).getEvolution().getName())));
            }
        }
        if (isSortFilterSelected()) {
            if (radioNameZA.isChecked()) {
                selectedFilters.add(new SortFilter("Name Z-A"));
            } else if (radioPriceAsc.isChecked()) {
                selectedFilters.add(new SortFilter("Price ascending"));
            } else if (radioPriceDsc.isChecked()) {
                selectedFilters.add(new SortFilter("Price descending"));
            } else if (radioExpired.isChecked()) {
                selectedFilters.add(new SortFilter("Expired"));
            } else if (radioUnlock.isChecked()) {
                selectedFilters.add(new SortFilter("Unlock within"));
            }
        }
        if (isPriceFilterSelected()) {
            if (radioPaid.isChecked()) {
                selectedFilters.add(new PaidFreeFilter("Paid"));
            } else if (radioFree.isChecked()) {
                selectedFilters.add(new PaidFreeFilter("Free"));
            }
        }
        resetAndLoadPlayers();
    }

    /**
     * Before the panel opens, the form is rebuilt from the applied filters, so edits left
     * unapplied on a previous visit are dropped.
     */
    @OnClick(R.id.text_filters)
    void onFilters() {
        restoreSavedFilters();
        showTab(R.id.text_filters);
        updateApplyResetButtons();
    }

    @OnClick(R.id.text_players)
    void onPlayers() {
        showTab(R.id.text_players);
    }

    /**
     * Opening the list rotates the arrow to 0 and uses the "top" background, which joins the
     * header to the open list. Closing it rotates the arrow to 180 and goes back to the closed
     * style. Both styles mark whether a non-default price is chosen.
     */
    @OnClick(R.id.layout_price_dropdown_top)
    void onPriceFilter() {
        if (layoutPriceFilterDropdown.getVisibility() == View.GONE) {
            layoutPriceFilterDropdown.setVisibility(View.VISIBLE);
            imagePriceFilterArrow.setRotation(0);
            if (isPriceFilterSelected()) {
                layoutPriceFilterDropdownTop.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_dropdown_top_selected));
            } else {
                layoutPriceFilterDropdownTop.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_dropdown_top));
            }
        } else {
            layoutPriceFilterDropdown.setVisibility(View.GONE);
            imagePriceFilterArrow.setRotation(180);
            if (isPriceFilterSelected()) {
                layoutPriceFilterDropdownTop.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_dropdown_selected));
            } else {
                layoutPriceFilterDropdownTop.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_dropdown));
            }
        }
    }

    /**
     * Same toggle as the price dropdown, for the sort list and its arrow.
     */
    @OnClick(R.id.layout_sort_dropdown_top)
    void onSortFilter() {
        if (layoutSortDropdownList.getVisibility() == View.GONE) {
            layoutSortDropdownList.setVisibility(View.VISIBLE);
            imageSortFilterArrow.setRotation(0);
            if (isSortFilterSelected()) {
                layoutSortDropdownTop.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_dropdown_top_selected));
            } else {
                layoutSortDropdownTop.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_dropdown_top));
            }
        } else {
            layoutSortDropdownList.setVisibility(View.GONE);
            imageSortFilterArrow.setRotation(180);
            if (isSortFilterSelected()) {
                layoutSortDropdownTop.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_dropdown_selected));
            } else {
                layoutSortDropdownTop.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_dropdown));
            }
        }
    }

    @Override
    public void showLoadingMoreIndicator() {
        progressPagination.setVisibility(View.VISIBLE);
    }

    /**
     * The keyboard is hidden using the search box's window token. A NullPointerException raised
     * while doing so is ignored, so a touch on the grid still goes through.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) editSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editSearch.getWindowToken(), 0);
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public void hideLoadingMoreIndicator() {
        progressPagination.setVisibility(View.GONE);
    }

    /**
     * A name search clears the grid and resets paging to page 1. It also hides the recently-viewed
     * block until the search is cleared.
     */
    private void searchByName(String name) {
        layoutRecentlyViewed.setVisibility(View.GONE);
        searchAdapter.clearItems();
        currentPage = 1;
        endReached = false;
        presenter.search(screenType, name, selectedFilters);
    }

    /**
     * Switches back to the players tab and redraws the applied-filter chips. It then clears the
     * grid and paging state before requesting page 1 with selectedFilters.
     */
    private void resetAndLoadPlayers() {
        onPlayers();
        setupFilterPanel();
        resetRequested = false;
        currentPage = 1;
        endReached = false;
        searchAdapter.clearItems();
        presenter.setFilters(screenType, 1, selectedFilters);
    }

    private void setupFilterPanel() {
        ViewUtils3.setupFilterViews(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFiltersContainer, selectedFilters,
                clearAllListener, removeFilterListener);
    }

    @Override
    public void addPlayers(List<Countable> players) {
        searchAdapter.appendItems(players);
        loadingMore = false;
        if (players.size() < 32) {
            endReached = true;
        }
    }

    /**
     * Receives the player the user taps in the grid. The listener passed to the constructor is
     * called once per qualifying tap.
     */
    public interface OnPlayerSelectedListener {
        public abstract void onPlayerSelected(SearchPlayer player);
    }
}
