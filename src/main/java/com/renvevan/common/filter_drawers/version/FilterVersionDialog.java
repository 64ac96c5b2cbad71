/*
 * Shows a dialog where the user picks versions or squads on two tabs, optionally narrowed by a
 * year dropdown and a text search, and reports the choice through ApplyListener. The presenter is
 * asked for lists, which are handed to showItems and cached per tab in versionItems and
 * squadItems. The click callback built in the constructor may clear other selections, then
 * recomputes the selected filters from both caches in refreshApplyButtons, and either waits for
 * Apply or applies at once. currentTab is shared state that decides where loaded lists, searches
 * and the single-select rule go.
 */
package com.renvevan.common.filter_drawers.version;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ClubFilter;
import app.core.Countable;
import app.core.DialogContext;
import app.core.FilterFormatter;
import app.core.FilterParam;
import app.core.FilterVersionPresenter;
import app.core.FilterVersionView;
import app.core.RenvevanUrls;
import app.core.ItemListAdapter;
import app.core.PlayerItem;
import app.core.PreferencesManager;
import app.core.SquadFilter;
import app.core.VersionListItem;
import app.core.ViewUtils3;

public class FilterVersionDialog extends FilterDialog implements FilterVersionView {

    @Bind(R.id.recycler) RecyclerView recyclerView;
    @Bind(R.id.text_versions) TextView textVersions;
    @Bind(R.id.text_squads) TextView textSquads;
    @Bind(R.id.layout_switch) ViewGroup layoutSwitch;
    @Bind(R.id.layout_apply_reset_buttons) ViewGroup layoutApplyResetButtons;
    @Bind(R.id.edit_search) EditText editSearch;
    @Bind(R.id.image_clear) ImageView imageSearchClear;
    @Bind(R.id.text_year) TextView textSearchYear;
    @Bind(R.id.layout_years_dropdown_list) LinearLayout layoutListDropDownList;
    @Bind(R.id.image_year_drop_down) ImageView imageYearDropDown;
    @Bind(R.id.scroll_years) NestedScrollView scrollYears;
    @Bind(R.id.text_newest_title) TextView textNewestTitle;
    @Bind(R.id.divider) View divider;

    /**
     * One adapter serves both tabs; its contents are swapped on tab change, search and load.
     */
    private ItemListAdapter adapter;
    /**
     * Year used for the first load and for loads triggered by a tab switch; selectYear loads with
     * the picked year but leaves this field unchanged.
     */
    private String yearFilter;
    private int gameVersion;
    private boolean showYearFilter;
    private boolean showSwitch;
    private boolean showApplyReset;
    private boolean showAll;
    /**
     * Passed to FilterFormatter.getYearRange together with the current version's year number to
     * build yearOptions.
     */
    private int yearIndex;
    /**
     * Built only when showYearFilter is true; toggleYearDropdown reads it.
     */
    private String[] yearOptions;
    /**
     * Year in display form, as shown on textSearchYear; it stays null while the year filter is
     * hidden, and onApply converts it back with fromDisplayYear.
     */
    private String selectedYear = null;
    // 525 = versions tab, 488 = squads tab
    private int currentTab = 525;

    /**
     * Per-tab caches of loaded lists; null means not loaded yet, so a tab switch requests a load
     * instead of reusing the cache.
     */
    private List<Countable> versionItems = null;
    private List<Countable> squadItems = null;
    private List<FilterParam> preselectedItems;

    /**
     * Rebuilt from both caches by refreshApplyButtons, so they hold selections from both tabs at
     * once; onApply sends exactly these.
     */
    private List<ClubFilter> selectedVersions = new ArrayList<>();
    private List<SquadFilter> selectedSquads = new ArrayList<>();

    private ApplyListener applyListener;
    /**
     * Set by onReset so the Apply/Reset bar stays visible after everything is cleared; any item
     * click clears the flag again.
     */
    private boolean resetPressed = false;
    /**
     * Becomes true once any preselected filter matches a loaded item and is never reset. This
     * keeps the bar visible so a cleared preselection can still be applied.
     */
    private boolean hasPreselected = false;

    private FilterVersionPresenter presenter = new FilterVersionPresenter();

    public FilterVersionDialog(DialogContext context, String yearFilter, int gameVersion, boolean showYearFilter, boolean showSwitch, boolean showApplyReset,
                               boolean showAll, int yearIndex, List<FilterParam> preselectedItems, ApplyListener applyListener) {
        super(context);
        this.yearFilter = yearFilter;
        this.gameVersion = gameVersion;
        this.showYearFilter = showYearFilter;
        this.showSwitch = showSwitch;
        this.showApplyReset = showApplyReset;
        this.showAll = showAll;
        this.yearIndex = yearIndex;
        this.preselectedItems = preselectedItems;
        this.applyListener = applyListener;

        // Runs after the view holder has already toggled the clicked item. Squads are
        // single-select, and so is every tab when there are no Apply/Reset buttons, so other
        // selected rows are cleared. Without buttons the choice is applied immediately. Example:
        // with showApplyReset false, tapping a version deselects the previous one and calls
        // onApply.
        adapter = new ItemListAdapter(new DialogItemClickListener(item -> {
            resetPressed = false;
            if (currentTab == 488 || !showApplyReset) {
                deselectOthers(item);
            }
            refreshApplyButtons();
            if (!showApplyReset) {
                onApply();
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView, and views must be bound
        // before the setup calls below touch them.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_version);
        ButterKnife.bind(this, this);

        setupListeners();
        updateNewestTitle();
        setupSearch();
        updateSwitchVisibility();
        setupRecycler();
        setupYearFilter();

        // The view is attached before the first request. currentTab starts on the versions tab, so
        // a list delivered to showItems lands in versionItems.
        presenter.attachView(this);
        presenter.loadVersions(yearFilter, gameVersion, showAll);
    }

    @OnClick(R.id.text_reset)
    void onReset() {
        // Clears the selection in both cached lists, not only the visible tab, matching
        // refreshApplyButtons, which reads both.
        if (versionItems != null) {
            for (Countable item : versionItems) {
                if (item instanceof VersionListItem) {
                    ((VersionListItem) item).setSelected(false);
                }
            }
        }
        if (squadItems != null) {
            for (Countable item : squadItems) {
                if (item instanceof VersionListItem) {
                    ((VersionListItem) item).setSelected(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Keeps the bar visible even though nothing is selected, so the empty selection can be
        // applied.
        resetPressed = true;
        refreshApplyButtons();
    }

    @OnClick(R.id.text_apply)
    void onApply() {
        if (applyListener != null) {
            // Versions come before squads; with no selection an empty list is sent, which is how a
            // reset takes effect.
            ArrayList<FilterParam> applied = new ArrayList<>();
            for (ClubFilter filter : selectedVersions) {
                applied.add(filter);
            }
            for (SquadFilter filter : selectedSquads) {
                applied.add(filter);
            }
            applyListener.onApply2(applied, ViewUtils3.fromDisplayYear(selectedYear));
        }
        hideLoading();
    }

    @OnClick(R.id.image_clear)
    void onClearPressed() {
        // Setting the text fires searchWatcher, which hides the clear icon and restores the full
        // list for the current tab.
        editSearch.setText("");
    }

    @OnClick(R.id.text_versions)
    void onVersions() {
        // Shows the cached list if there is one; otherwise it empties the adapter and requests a
        // load, using yearFilter rather than selectedYear.
        currentTab = 525;
        updateTabs(R.id.text_versions);
        if (versionItems != null) {
            adapter.setItems(versionItems);
        } else {
            adapter.clearItems();
            presenter.loadVersions(yearFilter, gameVersion, showAll);
        }
    }

    @OnClick(R.id.text_squads)
    void onSquads() {
        // Same pattern as onVersions, using the squads cache and loadSquads.
        currentTab = 488;
        updateTabs(R.id.text_squads);
        if (squadItems != null) {
            adapter.setItems(squadItems);
        } else {
            adapter.clearItems();
            presenter.loadSquads();
        }
    }

    @OnClick(R.id.text_year)
    public void onTextYear() {
        toggleYearDropdown();
    }

    @OnClick(R.id.image_year_drop_down)
    public void onImageYear() {
        toggleYearDropdown();
    }

    /**
     * Which cache receives the list depends on currentTab at the moment of this call, not at the
     * moment the load was requested.
     */
    @Override
    public void showItems(List<Countable> items) {
        if (currentTab == 525) {
            versionItems = items;
            // Preselections are marked before refreshApplyButtons so they count as selected and
            // the bar can show.
            markPreselectedVersions();
            refreshApplyButtons();
        } else {
            squadItems = items;
            markPreselectedSquads();
            refreshApplyButtons();
        }
        // The adapter gets the full list even if the search field still holds text.
        adapter.setItems(items);
    }

    @Override
    protected void clearKeyListener() {
        super.clearKeyListener();
        editSearch.removeTextChangedListener(searchWatcher);
        presenter.detachView();
        applyListener = null;
    }

    /**
     * Filters the current tab's cache; with an empty search a null cache is passed through as
     * null, while a non-empty search on a null cache yields an empty list.
     */
    private void filterItems(String search) {
        if (currentTab == 525) {
            adapter.setItems(filterByText(versionItems, search));
        } else {
            adapter.setItems(filterByText(squadItems, search));
        }
    }

    /**
     * Case-insensitive substring match on the item name, e.g. search "gold" keeps "Rare Gold" and
     * drops "Silver". An empty or null search returns the same list object unfiltered; otherwise
     * entries that are not VersionListItem, or that lack an item or name, are dropped.
     */
    private List<Countable> filterByText(List<Countable> items, String search) {
        if (search == null || search.length() == 0) {
            return items;
        }
        List<Countable> filtered = new ArrayList<>();
        if (items != null) {
            for (Countable item : items) {
                if (item instanceof VersionListItem) {
                    VersionListItem versionItem = (VersionListItem) item;
                    if (versionItem.getItem() != null && versionItem.getItem().getName() != null && versionItem.getItem().getName().toLowerCase().contains(search.toLowerCase())) {
                        filtered.add(item);
                    }
                }
            }
        }
        return filtered;
    }

    /**
     * Any id other than the squads tab gets the versions look, the same as text_versions.
     */
    private void updateTabs(int tabId) {
        if (tabId == R.id.text_versions) {
            textVersions.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_switch_selected));
            textSquads.setBackground(null);
            editSearch.setHint(FbApplication.getDataController().getString(R.string.players_list_filter_versions_search_version_hint));
            textNewestTitle.setText(FbApplication.getDataController().getString(R.string.players_list_filter_versions_newest_versions));
        } else if (tabId == R.id.text_squads) {
            textVersions.setBackground(null);
            textSquads.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_switch_selected));
            editSearch.setHint(FbApplication.getDataController().getString(R.string.players_list_filter_versions_search_squad_hint));
            textNewestTitle.setText(FbApplication.getDataController().getString(R.string.players_list_filter_versions_newest_squad));
        } else {
            textVersions.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_switch_selected));
            textSquads.setBackground(null);
            editSearch.setHint(FbApplication.getDataController().getString(R.string.players_list_filter_versions_search_version_hint));
            textNewestTitle.setText(FbApplication.getDataController().getString(R.string.players_list_filter_versions_newest_versions));
        }
    }

    // Unselects every selected item except the one that was just clicked
    private void deselectOthers(PlayerItem selectedItem) {
        // Only rows currently in the adapter are checked, so items hidden by an active search keep
        // their selection.
        if (adapter == null || selectedItem == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows whose id equals the clicked item's id (compared null-safe) are skipped; only
            // rows that were selected are cleared and redrawn.
            if (adapter.getItem(i) instanceof VersionListItem
                    && ((VersionListItem) adapter.getItem(i)).getItem() != null
                    && !ViewUtils3.equalsNullSafe(((VersionListItem) adapter.getItem(i)).getItem().getId(), selectedItem.getId())
                    && ((VersionListItem) adapter.getItem(i)).isSelected()) {
                ((VersionListItem) adapter.getItem(i)).setSelected(false);
                adapter.notifyItemChanged(i);
            }
        }
    }

    private void refreshApplyButtons() {
        // The lists are rebuilt from scratch on each call, so they match the current selected
        // flags in both caches.
        selectedVersions.clear();
        selectedSquads.clear();
        if (versionItems != null) {
            for (Countable item : versionItems) {
                if (item instanceof VersionListItem) {
                    VersionListItem versionItem = (VersionListItem) item;
                    if (versionItem.isSelected() && versionItem.getItem() != null) {
                        // Versions become a ClubFilter built from the whole item, while squads
                        // become a SquadFilter built from the id alone.
                        selectedVersions.add(new ClubFilter(versionItem.getItem()));
                    }
                }
            }
        }
        if (squadItems != null) {
            for (Countable item : squadItems) {
                if (item instanceof VersionListItem) {
                    VersionListItem versionItem = (VersionListItem) item;
                    if (versionItem.isSelected() && versionItem.getItem() != null) {
                        selectedSquads.add(new SquadFilter(versionItem.getItem().getId()));
                    }
                }
            }
        }

        // Bar rules: hidden when buttons are disabled; otherwise shown if anything is selected,
        // reset was pressed, or a preselection matched. Example: showApplyReset true, nothing
        // selected, no reset and no preselection gives GONE.
        if (!showApplyReset) {
            layoutApplyResetButtons.setVisibility(View.GONE);
        } else if (selectedVersions.size() > 0 || selectedSquads.size() > 0 || resetPressed || hasPreselected) {
            layoutApplyResetButtons.setVisibility(View.VISIBLE);
        } else {
            layoutApplyResetButtons.setVisibility(View.GONE);
        }
    }

    /**
     * Selects squad rows whose id equals a preselected SquadFilter's getLeagueId(). A null
     * preselection list or cache does nothing, and a repeated match just sets the flag again.
     */
    private void markPreselectedSquads() {
        if (preselectedItems != null && squadItems != null) {
            for (FilterParam param : preselectedItems) {
                if (param instanceof SquadFilter) {
                    for (Countable item : squadItems) {
                        if (item instanceof VersionListItem) {
                            VersionListItem versionItem = (VersionListItem) item;
                            if (versionItem.getItem() != null && versionItem.getItem().getId() != null && versionItem.getItem().getId().equals(param.getLeagueId())) {
                                versionItem.setSelected(true);
                                hasPreselected = true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same matching for ClubFilter preselections against the versions cache.
     */
    private void markPreselectedVersions() {
        if (preselectedItems != null && versionItems != null) {
            for (FilterParam param : preselectedItems) {
                if (param instanceof ClubFilter) {
                    for (Countable item : versionItems) {
                        if (item instanceof VersionListItem) {
                            VersionListItem versionItem = (VersionListItem) item;
                            if (versionItem.getItem() != null && versionItem.getItem().getId() != null && versionItem.getItem().getId().equals(param.getLeagueId())) {
                                versionItem.setSelected(true);
                                hasPreselected = true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Held in a field so the same instance can be added in setupSearch and removed in
     * clearKeyListener.
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every text change refilters the current tab, and the clear icon shows only while the
            // text is non-empty.
            String search = s == null ? "" : s.toString();
            imageSearchClear.setVisibility(search.isEmpty() ? View.GONE : View.VISIBLE);
            filterItems(search);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        // Two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(FbApplication.getInstance(), 2));
    }

    private void setupSearch() {
        editSearch.setHint(FbApplication.getDataController().getString(R.string.players_list_filter_versions_search_version_hint));
        editSearch.addTextChangedListener(searchWatcher);
        editSearch.setFocusableInTouchMode(true);
    }

    private void updateSwitchVisibility() {
        // The tab switch is only ever hidden here. That happens when yearFilter differs from
        // RenvevanUrls.getVersion(), when gameVersion is 767, or when showSwitch is false.
        if (!ViewUtils3.equalsNullSafe(yearFilter, RenvevanUrls.getVersion()) || gameVersion == 767 || !showSwitch) {
            layoutSwitch.setVisibility(View.GONE);
        }
    }

    private void updateNewestTitle() {
        // gameVersion 691 hides the newest-items title and its divider.
        if (gameVersion == 691) {
            textNewestTitle.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    private void setupYearFilter() {
        if (showYearFilter) {
            // yearOptions is filled only in this branch; otherwise the year views are GONE, so the
            // dropdown toggle cannot be tapped.
            yearOptions = FilterFormatter.getYearRange(yearIndex, ViewUtils3.toYearNumber(RenvevanUrls.getVersion()));
            textSearchYear.setText(ViewUtils3.toDisplayYear(yearFilter));
            // selectedYear starts as the display form of yearFilter, so picking that same year
            // again is a no-op.
            selectedYear = ViewUtils3.toDisplayYear(yearFilter);
            textSearchYear.setVisibility(View.VISIBLE);
            imageYearDropDown.setVisibility(View.VISIBLE);
        } else {
            textSearchYear.setVisibility(View.GONE);
            imageYearDropDown.setVisibility(View.GONE);
        }
    }

    private void toggleYearDropdown() {
        // The scroll view's visibility serves as the open/closed state.
        if (scrollYears.getVisibility() == View.GONE) {
            showYearDropdown(Arrays.asList(yearOptions));
        } else {
            hideYearDropdown();
        }
    }

    public void showYearDropdown(List<String> items) {
        // The arrow rotated 180 degrees marks the open state; hideYearDropdown rotates it back to
        // 0.
        imageYearDropDown.setRotation(180f);
        scrollYears.setVisibility(View.VISIBLE);
        // Row text color follows the dark-mode preference.
        final int textColor = PreferencesManager.isDarkMode() ? R.color.text_primary_dark_new : R.color.text_primary_light_new;
        ViewUtils3.fillDropdownList(layoutListDropDownList, items, R.style.TextTitle1, textColor, 12, new ViewUtils3.ItemSelectListener() {
            @Override
            public void onItemSelected(Object item) {
                // Any pick closes the list, including a non-String item or the already selected
                // year.
                if (item instanceof String) {
                    selectYear((String) item);
                }
                hideYearDropdown();
            }
        });
    }

    public void selectYear(String year) {
        // Picking the current year does nothing.
        if (selectedYear != null && selectedYear.equals(year)) {
            return;
        }
        // Clears the search and moves to the versions tab so the reload lands in versionItems; the
        // squads cache is kept. The year is converted back from display form for the presenter.
        onClearPressed();
        selectedYear = year;
        textSearchYear.setText(year);
        currentTab = 525;
        updateTabs(R.id.text_versions);
        presenter.loadVersions(ViewUtils3.fromDisplayYear(year), gameVersion, showAll);
    }

    public void hideYearDropdown() {
        imageYearDropDown.setRotation(0);
        scrollYears.setVisibility(View.GONE);
    }

    /**
     * year is selectedYear passed through fromDisplayYear; items holds the ClubFilter entries
     * followed by the SquadFilter entries.
     */
    public interface ApplyListener {
        void onApply2(List<FilterParam> items, String year);
    }

    /**
     * Receives the PlayerItem of a tapped row through DialogItemClickListener.
     */
    public interface VersionClickListener {
        void onItemClicked(PlayerItem item);
    }
}
