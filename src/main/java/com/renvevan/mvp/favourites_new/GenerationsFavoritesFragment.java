/*
 * Runs a favourites screen with two lists: a search list filled by name lookups filtered by a
 * chosen year, and a favourites list that can be reordered by drag or swiped to open a player.
 * User input goes to the presenter (searchByName, fetchPlayer, openPlayerDetail, showPagination),
 * and the presenter answers through view methods such as addItems, showItems, showFilter, setTabs
 * and hideProgress, which update the adapters and empty-state texts. The shared tableMode flag
 * picks a 3-column grid or a linear list for both lists and turns the drag and swipe gestures off.
 * onCreateView wires everything in a fixed order and attaches the presenter only after both
 * adapters exist.
 */
package com.renvevan.mvp.favourites_new;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.builder.SuggestionItemViewHolder;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.ConfirmDialogData;
import app.core.Countable;
import app.core.DialogEventHandler;
import app.core.FilterFormatter;
import app.core.GenericListItemSuggestionPlayer;
import app.core.GenerationsFavoritesPresenter;
import app.core.GenerationsFavoritesView;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.PlayerInformationData;
import app.core.PreferencesManager;
import app.core.ScreenContract;
import app.core.ScreenEvent;
import app.core.SearchPlayerListener;
import app.core.ThemeColorUtils;
import core.UiUtils;

public class GenerationsFavoritesFragment extends BaseFragment implements GenerationsFavoritesView, ScreenContract {

    /**
     * Filled with the presenter's name-search results through addItems and emptied by resetSearch;
     * created in setupSearchList.
     */
    private ItemListAdapter searchAdapter;
    /**
     * Holds the favourite rows; swapItems and showFilter edit its item list in place and then
     * notify it.
     */
    private ItemListAdapter favoritesAdapter;
    /**
     * Bound fields are written by the generated ViewBinder when onCreateView calls
     * ButterKnife.bind, and are null again after its unbind.
     */
    @Bind(R.id.search_panel_value)
    EditText editSearch;
    @Bind(R.id.search_panel_clear)
    ImageView valueClearButton;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;
    @Bind(R.id.layout_year)
    ViewGroup layoutGlobalSearchYears;
    @Bind(R.id.text_year)
    TextView textSearchYear;
    @Bind(R.id.layout_years_dropdown)
    ViewGroup layoutYearsDropdown;
    @Bind(R.id.layout_years_dropdown_list)
    LinearLayout layoutListDropDownList;
    @Bind(R.id.image_year_drop_down)
    ImageView imageYearDropDown;
    @Bind(R.id.recycler_search)
    RecyclerView recyclerSearch;
    @Bind(R.id.recycler_favorites)
    RecyclerView recyclerFavorites;
    @Bind(R.id.text_no_data)
    TextView textNoData;
    @Bind(R.id.switch_table)
    SwitchCompat switchTable;
    @Bind(R.id.text_no_favorites_data)
    TextView textNoFavoritesData;
    @Bind(R.id.text_tip)
    TextView textTip;
    @Bind(R.id.layout_tip)
    ViewGroup layoutTip;
    @Bind(R.id.text_filter_by_year)
    TextView textFilterByYear;
    @Bind(R.id.image_info)
    ImageView imageInfo;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.view_toolbar_space)
    View viewToolbarSpace;

    /**
     * Replaced each time tableMode changes, since a grid needs a new GridLayoutManager instead of
     * the linear one.
     */
    private LinearLayoutManager searchLayoutManager;
    private LinearLayoutManager favoritesLayoutManager;
    /**
     * Year sent with every name search; it is null until initYears applies the first option, which
     * lets that first applySelectedYear pass its change check.
     */
    private String selectedYear;
    private String[] availableYears;
    /**
     * Starts as the single all-years entry, is replaced by setTabs, and is passed back to the
     * presenter when the filter text is tapped.
     */
    private String[] yearFilter = new String[]{FbApplication.getInstance().getStringResource(R.string.generations_all_years)};
    /**
     * False gives linear rows with drag and swipe on; true gives a 3-column grid with both
     * gestures off and the info button hidden.
     */
    private boolean tableMode = false;

    /**
     * Lombok generates getPresenter(); the presenter is created once per fragment instance, so
     * each new view attaches to that same presenter.
     */
    @Getter
    private GenerationsFavoritesPresenter presenter = new GenerationsFavoritesPresenter();

    /**
     * Flips the arrow to point up, shows the panel and rebuilds its rows in the theme's text
     * colour; a picked row is applied only if it is a String, and any pick closes the panel.
     */
    public void showYearDropdown(List<String> years) {
        imageYearDropDown.setImageDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.ic_arrow_up_black));
        layoutYearsDropdown.setVisibility(View.VISIBLE);
        int textColorResId = PreferencesManager.isDefaultEnabled() ? R.color.text_primary_dark : R.color.text_primary_light;
        UiUtils.setupDropdownList(layoutListDropDownList, years, textColorResId, R.dimen.txt_14sp, new UiUtils.ItemSelectListener() {
            @Override
            public void onItemSelected(Object option) {
                if (option instanceof String) {
                    applySelectedYear((String) option);
                }
                hideYearDropdown();
            }
        });
    }

    public void hideYearDropdown() {
        imageYearDropDown.setImageDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.ic_arrow_down_black));
        layoutYearsDropdown.setVisibility(View.GONE);
    }

    @OnClick(R.id.text_year)
    public void onTextYear() {
        onYearClick();
    }

    @OnClick(R.id.image_year_drop_down)
    public void onImageYear() {
        onYearClick();
    }

    /**
     * Visibility is the open/closed state: GONE counts as closed and opens the list with every
     * available year, while VISIBLE or INVISIBLE counts as open and closes it.
     */
    private void onYearClick() {
        if(layoutYearsDropdown.getVisibility() == View.GONE) {
            showYearDropdown(Arrays.asList(availableYears));
        } else {
            hideYearDropdown();
        }
    }

    @Override
    public void addItems(List<GenericListItemSuggestionPlayer> players) {
        // The no-data text appears only for an empty result, but the list is made visible either
        // way, which hasItems later reads as results showing.
        textNoData.setVisibility(players.size() > 0 ? View.GONE : View.VISIBLE);
        searchAdapter.setItems(players);
        recyclerSearch.setVisibility(View.VISIBLE);

    }

    // Drag reorders favourites (applied once the drag ends), swipe opens the player
    private ItemTouchHelper dragTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END) {

        // -1 means no drag in progress. The first onMove fixes dragFromPosition, and later moves
        // only update dragToPosition, so a whole drag ends as one move. For example, dragging item
        // 0 past 1 and on to 2 moves it to 2, and 1 and 2 move up.
        int dragFromPosition = -1, dragToPosition = -1;

        // Dims a row while it is dragged and undims it for any other state, swipe included; the
        // null holder passed when selection ends fails the instanceof check, and super still runs.
        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            if (viewHolder instanceof SuggestionItemViewHolder) {
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    ((SuggestionItemViewHolder) viewHolder).dim();

                } else {
                    ((SuggestionItemViewHolder) viewHolder).undim();
                }
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        // Runs when a gesture finishes; this is where the whole drag is applied as one move
        // through swapItems, while a drag that returns to its start changes nothing. Both
        // positions are reset so the next drag starts clean.
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);

            if (viewHolder instanceof SuggestionItemViewHolder) {
                ((SuggestionItemViewHolder) viewHolder).undim();
            }
            if (dragFromPosition != -1 && dragToPosition != -1) {
                if (dragFromPosition != dragToPosition) {
                    swapItems(dragFromPosition, dragToPosition);
                }
            }
            dragToPosition = -1;
            dragFromPosition = -1;
        }

        // Same flags as the constructor: vertical drag and swipe to either side; the two overrides
        // below switch both gestures off in table mode.
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return !tableMode;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return !tableMode;
        }

        // Only the rows on screen move here, through notifyItemMoved; the backing list stays as it
        // was until clearView, which is why swapItems moves from the first source to the last
        // target. Returning true lets the helper keep dragging.
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            if (dragFromPosition == -1) {
                dragFromPosition = fromPosition;
            }
            dragToPosition = toPosition;

            favoritesAdapter.notifyItemMoved(fromPosition, toPosition);

            return true;
        }

        // A swipe does not remove the row: it opens the player detail for that item, then
        // notifyItemChanged redraws the row back in place. The cast requires the item at that
        // position to be a GenericListItemSuggestionPlayer.
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
            int position = viewHolder.getAdapterPosition();
            presenter.openPlayerDetail(((GenericListItemSuggestionPlayer) favoritesAdapter.getItem(position)).getSearchPlayer());
            favoritesAdapter.notifyItemChanged(position);

        }


    });

    /**
     * Moves the entry in the adapter's own list, rebinds every row, and then hands both positions
     * to the presenter.
     */
    private void swapItems(int fromPosition, int toPosition) {
        List<Countable> items = favoritesAdapter.getItems();
        // The index of add applies to the shortened list, so rows in between shift: from 0 to 2 on
        // [A,B,C] removes A to give [B,C], then inserts at 2 to give [B,C,A]; from 2 to 0 gives
        // [C,A,B].
        items.add(toPosition, items.remove(fromPosition));
        // A full rebind is enough here because onMove has already shown the rows moving.
        favoritesAdapter.notifyDataSetChanged();
        presenter.showPagination(fromPosition, toPosition);
    }

    @OnClick(R.id.search_panel_clear)
    public void onClear() {
        resetSearch();
    }

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear button shows for any non-empty text, but a search needs at least 3
            // characters: "abc" searches, "ab" does not and leaves the earlier results as they
            // are.
            String term = s == null ? "" : s.toString();
            valueClearButton.setVisibility(term.isEmpty() ? View.GONE : View.VISIBLE);
            if (term.length() > 2) {
                presenter.searchByName(term, selectedYear);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Picks grid or list from tableMode at creation, then attaches the touch helper, which gives
     * drag and swipe to this list only.
     */
    private void setupFavoritesList() {
        favoritesAdapter = new ItemListAdapter(new SearchPlayerListener());
        if (tableMode) {
            favoritesLayoutManager = new GridLayoutManager(getContext(), 3);
        } else {
            favoritesLayoutManager = new LinearLayoutManager(FbApplication.getAppContext());
        }
        recyclerFavorites.setLayoutManager(favoritesLayoutManager);
        recyclerFavorites.setAdapter(favoritesAdapter);
        dragTouchHelper.attachToRecyclerView(recyclerFavorites);
    }

    /**
     * Tapping a result passes its SearchPlayer to presenter.fetchPlayer. The touch listener calls
     * presenter.openHelp on every touch event and returns false, so scrolling and item clicks
     * still reach the list.
     */
    private void setupSearchList() {
        editSearch.addTextChangedListener(searchTextWatcher);
        searchAdapter = new ItemListAdapter(new ItemClickListener<SearchPlayer>() {
            @Override
            public void onItemClick(SearchPlayer data) {
                presenter.fetchPlayer(data);
            }
        });
        if (tableMode) {
            searchLayoutManager = new GridLayoutManager(getContext(), 3);
        } else {
            searchLayoutManager = new LinearLayoutManager(FbApplication.getAppContext());
        }
        recyclerSearch.setLayoutManager(searchLayoutManager);
        recyclerSearch.setAdapter(searchAdapter);
        recyclerSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                presenter.openHelp();
                return false;
            }
        });
    }

    private void setupTableSwitch() {
        // Each change of the switch goes through setTableMode, which rebuilds both lists.
        switchTable.setOnCheckedChangeListener((compoundButton, aBoolean) -> onTableSwitchChanged(compoundButton, aBoolean));
    }

    private void onTableSwitchChanged(CompoundButton compoundButton, boolean b) {
        setTableMode(b);
    }

    private void initYears() {
        // Index 0 is read directly, so at least one year option is required; the search field is
        // still empty here, so applying the year starts no search.
        availableYears = FilterFormatter.getRecentYearOptions();
        applySelectedYear(availableYears[0]);
    }

    private void applySelectedYear(String year) {
        // Picking the current year again does nothing; otherwise the year is shown, the search
        // field is focused, and a current text of 3 or more characters is searched again under the
        // new year.
        if (selectedYear == null || !selectedYear.equals(year)) {
            selectedYear = year;
            textSearchYear.setText(selectedYear);
            presenter.animateView(editSearch);
            editSearch.requestFocus();
            if (editSearch.getText().toString().length() > 2) {
                presenter.searchByName(editSearch.getText().toString(), selectedYear);
            }
        }
    }
    /**
     * Each row model learns the mode through setTableView before a fresh layout manager is set, so
     * notifyDataSetChanged rebinds rows in the new shape. Both lists get the same treatment; rows
     * of any other type are left as they are.
     */
    private void refreshLayouts() {
        // search list
        for (Countable compareCountable : searchAdapter.getItems()) {
            if (compareCountable instanceof GenericListItemSuggestionPlayer) {
                ((GenericListItemSuggestionPlayer) compareCountable).setTableView(tableMode);
            }
        }
        if (tableMode) {
            searchLayoutManager = new GridLayoutManager(getContext(), 3);
        } else {
            searchLayoutManager = new LinearLayoutManager(FbApplication.getAppContext());
        }
        recyclerSearch.setLayoutManager(searchLayoutManager);
        searchAdapter.notifyDataSetChanged();

        // favourites list
        for (Countable compareCountable : favoritesAdapter.getItems()) {
            if (compareCountable instanceof GenericListItemSuggestionPlayer) {
                ((GenericListItemSuggestionPlayer) compareCountable).setTableView(tableMode);
            }
        }
        if (tableMode) {
            favoritesLayoutManager = new GridLayoutManager(getContext(), 3);
        } else {
            favoritesLayoutManager = new LinearLayoutManager(FbApplication.getAppContext());
        }
        recyclerFavorites.setLayoutManager(favoritesLayoutManager);
        favoritesAdapter.notifyDataSetChanged();
    }

    private void updateTipVisibility() {
        // In table mode the info button stays in the layout as INVISIBLE, stops taking clicks, and
        // the tip panel closes; in list mode the button returns but the panel keeps whatever state
        // onInfo left.
        if (tableMode) {
            textTip.setText(FbApplication.getInstance().getStringResource(R.string.favorites_list_tip));
            imageInfo.setVisibility(View.INVISIBLE);
            imageInfo.setClickable(false);
            layoutTip.setVisibility(View.GONE);
        } else {
            textTip.setText(FbApplication.getInstance().getStringResource(R.string.favorites_list_tip));
            imageInfo.setVisibility(View.VISIBLE);
            imageInfo.setClickable(true);
        }
    }

    @Override
    public void hideProgress() {
        recyclerSearch.setVisibility(View.GONE);
        textNoData.setVisibility(View.GONE);
        resetSearch();
    }

    @Override
    public boolean hasItems() {
        return recyclerSearch.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showItems(List<GenericListItemSuggestionPlayer> items) {
        // An empty list clears the favourites and shows their empty text; otherwise the new items
        // replace the adapter's items.
        if (items.size() == 0) {
            presenter.animateView(editSearch);
            favoritesAdapter.clearItems();
            textNoFavoritesData.setVisibility(View.VISIBLE);
        } else {
            textNoFavoritesData.setVisibility(View.GONE);
            presenter.openHelp();
            favoritesAdapter.setItems(items);
        }
    }

    @Override
    public void setTabs(String[] tabs) {
        yearFilter = tabs;
        if (UiUtils.containsValue(tabs, FbApplication.getInstance().getStringResource(R.string.generations_all_years))) {
            textFilterByYear.setText(FbApplication.getInstance().getStringResource(R.string.generations_filter_show_all));
        } else {
            String years = "";
            for(String year:tabs) {
                if(years.length() > 0) {
                    years += ", ";
                }
                years += year;
            }
            textFilterByYear.setText(String.format(Locale.ENGLISH, FbApplication.getInstance().getStringResource(R.string.generations_filter_show_years),years));
        }
    }

    @OnClick(R.id.text_filter_by_year)
    void onTextFilter(){
        presenter.openYearFilter(yearFilter);
    }

    @OnClick(R.id.image_info)
    void onInfo() {
        if (layoutTip.getVisibility() == View.GONE) {
            layoutTip.setVisibility(View.VISIBLE);
            textTip.setVisibility(View.VISIBLE);
        } else {
            layoutTip.setVisibility(View.GONE);
            textTip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Linear scan comparing the player's computed id with each favourite's search player id;
     * returns the first matching position, or -1 for a null player, a null id or no match.
     */
    private int findFavoritePosition(PlayerInformationData player) {
        if (player == null || player.getComputedId() == null) {
            return -1;
        }
        String targetId = player.getComputedId();
        for (int position = 0; position < favoritesAdapter.getItems().size(); position++) {
            if (favoritesAdapter.getItems().get(position) instanceof GenericListItemSuggestionPlayer
                    && ((GenericListItemSuggestionPlayer) favoritesAdapter.getItems().get(position)).getSearchPlayer() != null
                    && ((GenericListItemSuggestionPlayer) favoritesAdapter.getItems().get(position)).getSearchPlayer().getId() != null
                    && ((GenericListItemSuggestionPlayer) favoritesAdapter.getItems().get(position)).getSearchPlayer().getId().equals(targetId)) {
                return position;
            }
        }
        return -1;
    }

    @Override
    public void showFilter(PlayerInformationData player) {
        int target = findFavoritePosition(player);
        if (target == -1) {
            return;
        }
        favoritesAdapter.getItems().remove(target);
        if (favoritesAdapter.getItemCount() != 0) {
            favoritesAdapter.notifyItemRemoved(target);
        } else {
            favoritesAdapter.notifyDataSetChanged();
            textNoFavoritesData.setVisibility(View.VISIBLE);
        }
    }

    public void resetSearch() {
        // The watcher is removed around the first setText(null) so clearing the field skips
        // onTextChanged; the second setText(null) runs with it attached, where empty text only
        // hides the clear button and starts no search.
        valueClearButton.setVisibility(View.GONE);
        editSearch.removeTextChangedListener(searchTextWatcher);
        editSearch.setText(null);
        editSearch.addTextChangedListener(searchTextWatcher);
        searchAdapter.clearItems();
        editSearch.setText(null);

        recyclerSearch.setVisibility(View.GONE);
        textNoData.setVisibility(View.GONE);
    }

    public void setTableMode(boolean tableMode) {
        // Lists are rebuilt before the info button is updated; both steps read the new flag.
        this.tableMode = tableMode;
        refreshLayouts();
        updateTipVisibility();
    }

    @Override
    public void clear() {
        ThemeColorUtils.setBackgroundColor(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeColorUtils.setBackgroundColorById(layoutMain, R.id.recycler_search, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeColorUtils.setBackgroundColor(appBarLayout, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeColorUtils.setBackgroundColorById(layoutMain, R.id.layout_edit, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeColorUtils.setTextColor(layoutMain, R.id.search_panel_value, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorUtils.setHintColor(layoutMain, R.id.search_panel_value, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeColorUtils.setTintColor(layoutMain, R.id.search_panel_clear, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorUtils.setBackgroundColorById(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeColorUtils.setTextColorById(layoutMain, R.id.text_year, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorUtils.setBackgroundDrawable(layoutMain, R.id.layout_years_dropdown, R.drawable.popup_frame_bg_solid_light, R.drawable.popup_frame_bg_solid_dark);
        ThemeColorUtils.setTextColorById(layoutMain, R.id.text_screen_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorUtils.setTextColorById(layoutMain, R.id.text_menu_list, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorUtils.setTextColorById(layoutMain, R.id.text_menu_table, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorUtils.setTextColorById(layoutMain, R.id.text_tip, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorUtils.setTextColorById(layoutMain, R.id.text_filter_by_year, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorUtils.setTintColor(layoutMain, R.id.image_clear_all, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorUtils.setTintColor(layoutMain, R.id.image_info, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorUtils.setTintColor(layoutMain, R.id.image_year_drop_down, R.color.text_primary_light, R.color.text_primary_dark);
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public boolean isActive() {
        return tableMode;
    }

    @Override
    public String getScreenName() {
        // The same name is sent in the ScreenEvent that onCreate registers.
        return "Generations Favorites";
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getStringResource(R.string.generations_favorites_title);
    }

    @Override
    public boolean onBackPressed() {
        return presenter.handleBackPress();
    }

    @OnClick(R.id.image_clear_all)
    void onClearAll() {
        ConfirmDialogData dialogData = new ConfirmDialogData(FbApplication.getInstance().getStringResource(R.string.favorites_clear_question), FbApplication.getInstance().getStringResource(R.string.word_yes), FbApplication
                .getInstance().getStringResource(R.string.word_no), new DialogEventHandler.YesNoListener() {
            @Override
            public void onYes() {
            }

            @Override
            public void onNo() {
                presenter.openPlayerFilter();
            }
        });
        AppServices.register(dialogData);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getScreenName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_favorites_new, container, false);
        ButterKnife.bind(this, view);

        // Runs before setupSearchList adds the watcher, so setting the first year cannot trigger a
        // search.
        initYears();
        setupSearchList();
        setupFavoritesList();
        setupTableSwitch();
        updateTipVisibility();
        setupAppBar(appBarLayout, presenter);
        textScreenTitle.setText(getPageName());
        clear();
        showEmptyState(textScreenTitle, viewToolbarSpace);
        // The presenter is attached and openCompare called only after both adapters exist, so its
        // callbacks find the lists ready.
        presenter.attachView(this);
        presenter.openCompare();


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        editSearch.removeTextChangedListener(searchTextWatcher);
        presenter.unregisterScreen();
    }

    @Override
    public void onRefresh() {
        recyclerSearch.setVisibility(View.VISIBLE);
    }
}
