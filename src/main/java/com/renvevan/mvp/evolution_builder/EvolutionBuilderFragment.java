/*
 * Drives the evolution builder screen: a horizontal header of path items (player entries, usually
 * ending in a ListFooter slot) above a bottom sheet holding a two-column grid of steps and a
 * filter panel. Loading is delegated to EvoBuilderPresenter, which reports back through the
 * EvoBuilderView callbacks (showPathItems, updatePath, onFiltersLoaded, addToPath, removeFromPath,
 * setPlayerId). The chosen player's id and year are kept in the arguments Bundle, and the playerId
 * field mirrors the player currently shown. onCreate builds the adapters, onCreateView binds views
 * and attaches the presenter, and refreshEvolution then picks either the empty state or the
 * filtered results for the player.
 */
package com.renvevan.mvp.evolution_builder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import app.core.AppServices;
import app.core.ApplyFiltersListener;
import app.core.BaseFragment;
import app.core.CategoryInfo;
import app.core.ClearFiltersListener;
import app.core.ConfirmDialogParams;
import app.core.Countable;
import app.core.DialogEventHandler;
import app.core.EvoBuilderPresenter;
import app.core.EvoBuilderStepsListener;
import app.core.EvoBuilderView;
import app.core.EvoFilterEvolution;
import app.core.EvoFilterPlaceholder;
import app.core.FilterParam;
import app.core.ItemListAdapter;
import app.core.ListFooter;
import app.core.EvolutionRowsClickListener;
import app.core.PlayerInformationData;
import app.core.PlayerMainEvolutionItem;
import app.core.PreferencesManager;
import app.core.ScreenContract;
import app.core.ScreenEvent;
import app.core.TrackCommonEvent;
import app.core.ViewUtils3;

public class EvolutionBuilderFragment extends BaseFragment implements EvoBuilderView, ScreenContract {
    /**
     * Argument keys. clearPlayerIdArgument stores null under the id key, so the key can be present
     * while its value is null.
     */
    public static final String PLAYER_ID_KEY = "EvolutionBuilderFragment.player.id.key";
    public static final String PLAYER_YEAR_KEY = "EvolutionBuilderFragment.player.year.key";

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.image_bg)
    ImageView imageBg;

    @Bind(R.id.recycler_header)
    RecyclerView recyclerHeader;
    @Bind(R.id.image_player_switch)
    ImageView imagePlayerSwitch;

    @Bind(R.id.layout_bottom_drawer)
    FrameLayout layoutBottomDrawer;
    @Bind(R.id.drawer_peak_space)
    View drawerPeekSpace;
    @Bind(R.id.recycler_steps)
    RecyclerView recyclerSteps;
    @Bind(R.id.image_evolution)
    AppCompatImageView imageEvolution;
    @Bind(R.id.image_expired)
    AppCompatImageView imageExpired;
    @Bind(R.id.image_price)
    AppCompatImageView imagePrice;
    @Bind(R.id.image_sorting)
    AppCompatImageView imageSorting;
    @Bind(R.id.layout_clear_all_container)
    ViewGroup layoutClearAllContainer;
    @Bind(R.id.layout_whole_filters_panel)
    ViewGroup layoutWholeFiltersPanel;
    @Bind(R.id.layout_filters_container)
    ViewGroup layoutFiltersContainer;
    @Bind(R.id.layout_asc_desc)
    ViewGroup layoutAscDesc;
    @Bind(R.id.layout_no_data)
    ViewGroup layoutNoData;
    @Bind(R.id.image_no_data)
    ImageView imageNoData;
    @Bind(R.id.image_no_data_options)
    ImageView imageNoDataOptions;
    @Bind(R.id.text_no_data_add_my_evo)
    TextView textNoDataAddMyEvo;
    @Bind(R.id.text_no_data_remove)
    TextView textNoDataRemove;
    @Bind(R.id.image_empty_header)
    ImageView imageEmptyHeader;
    @Bind(R.id.layout_empty_header)
    ViewGroup layoutEmptyHeader;
    @Bind(R.id.image_evo_placeholder)
    ImageView imageEvoPlaceholder;
    @Bind(R.id.layout_evo_placeholder)
    ViewGroup layoutEvoPlaceholder;
    @Bind(R.id.layout_filters)
    ViewGroup layoutFilters;
    @Bind(R.id.layout_empty_state_header)
    ViewGroup layoutEmptyStateHeader;
    @Bind(R.id.text_evo_placeholder)
    TextView textEvoPlaceholder;
    @Bind(R.id.image_categories)
    ImageView imageCategories;

    /**
     * Built together with the fragment, attached to it in onCreateView and detached in onDestroy.
     */
    private final EvoBuilderPresenter presenter = new EvoBuilderPresenter();
    /**
     * Holds the path: PlayerMainEvolutionItem entries, normally followed by one ListFooter that
     * shows the upgrade count.
     */
    private ItemListAdapter headerAdapter;
    /**
     * Holds the grid items from showPathItems; its listener sends step clicks to the presenter.
     */
    private ItemListAdapter stepsAdapter;
    /**
     * Set once closing has been requested; onBackPressed then returns false and stops handling
     * back itself.
     */
    private boolean exiting = false;
    /**
     * Add-slot index recorded when updatePath first fills an empty header; onBack compares it with
     * the current index to decide whether to confirm leaving.
     */
    private int initialSlotIndex = 0;
    /**
     * Controls whether removeFromPath and onBack ask for confirmation. addToPath and removeItems
     * set it to true, removeItems sets it to false once the path is emptied, and the presenter can
     * set it through setConfirmRemoval.
     */
    private boolean confirmRemoval = true;
    private List<CategoryInfo> categories = new ArrayList<>();
    private List<FilterParam> filters;
    /**
     * The in-memory current player, which getCurrentPlayerId prefers over the argument.
     * refreshEvolution overwrites it from the argument, and removeItems moves it to the new last
     * player.
     */
    private String playerId;

    /**
     * playerYear may be null; getPlayerYear then returns null.
     */
    public static EvolutionBuilderFragment newInstance(String playerId, String playerYear) {
        Bundle args = new Bundle();
        args.putString(PLAYER_ID_KEY, playerId);
        args.putString(PLAYER_YEAR_KEY, playerYear);
        EvolutionBuilderFragment fragment = new EvolutionBuilderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reuses the existing arguments Bundle when there is one, so the other key is kept.
     */
    private void setPlayerYearArgument(String playerYear) {
        Bundle args = getArguments();
        if (args == null) args = new Bundle();
        args.putString(PLAYER_YEAR_KEY, playerYear);
        setArguments(args);
    }

    private void setPlayerIdArgument(String playerId) {
        Bundle args = getArguments();
        if (args == null) args = new Bundle();
        args.putString(PLAYER_ID_KEY, playerId);
        setArguments(args);
    }

    /**
     * Stores null rather than removing the key, so getPlayerIdArgument returns null through
     * getString.
     */
    private void clearPlayerIdArgument() {
        Bundle args = getArguments();
        if (args == null) args = new Bundle();
        args.putString(PLAYER_ID_KEY, null);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getTitle2 returns null here, so the screen event carries no title.
        AppServices.register(new ScreenEvent(getTitle2()));
        // The adapters are created before any view exists and outlive view recreation;
        // onCreateView only attaches them to the new RecyclerViews.
        headerAdapter = new ItemListAdapter(new EvolutionRowsClickListener());
        stepsAdapter = new ItemListAdapter(new EvoBuilderStepsListener(presenter));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.screen_evolutions_builder, container, false);
        ButterKnife.bind(this, rootView);
        // Each bitmap is loaded by name only when the layout gave the view no drawable.
        if (imageBg.getDrawable() == null) {
            imageBg.setImageBitmap(FbApplication.getResourceManager().getBitmap("evolution_builder"));
        }
        if (imagePlayerSwitch.getDrawable() == null) {
            imagePlayerSwitch.setImageBitmap(FbApplication.getResourceManager().getBitmap("evo_player_switch"));
        }
        if (imageCategories.getDrawable() == null) {
            imageCategories.setImageBitmap(FbApplication.getResourceManager().getBitmap("evo_categories_icon"));
        }
        // The drawer and recyclers are set up before the presenter is attached, so callbacks that
        // arrive during refreshEvolution find the adapters in place.
        setupBottomDrawer();
        setupRecyclers();
        presenter.attachView(this);
        presenter.addDefaultFilters();
        // With an id argument this shows the filter panel and loads results; without one it clears
        // the filters and shows the empty state.
        refreshEvolution();
        return rootView;
    }

    private void setupRecyclers() {
        LinearLayoutManager headerLayoutManager = new LinearLayoutManager(recyclerHeader.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerHeader.setLayoutManager(headerLayoutManager);
        recyclerHeader.setAdapter(headerAdapter);
        // The steps grid uses the application context, while the header uses its own view's
        // context.
        GridLayoutManager stepsLayoutManager = new GridLayoutManager(FbApplication.getInstance(), 2);
        recyclerSteps.setLayoutManager(stepsLayoutManager);
        recyclerSteps.setAdapter(stepsAdapter);
    }

    private void setupBottomDrawer() {
        layoutAscDesc.setVisibility(View.GONE);
        // The peek height is only known once the spacer has been laid out, and follows it when the
        // header above it grows (a picked player's path is taller than the empty header)
        drawerPeekSpace.post(() -> peekDrawer());
        drawerPeekSpace.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            // Re-peeks only when the spacer's height changes, for example from 120 to 180 px;
            // posting defers the read until the layout pass has finished.
            if (b - t != ob - ot) {
                v.post(this::peekDrawer);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @OnClick(R.id.text_switch_to_player)
    void onPlayerSwitch() {
        PlayerInformationData playerInfo = getLastPlayer();
        if (playerInfo == null) {
            return;
        }
        AppServices.register(new TrackCommonEvent("player_page_toggle_player"));
        FbApplication.getInstance().getRouter().openPlayer(playerInfo.getComputedId(), playerInfo.getYear());
    }

    @OnClick(R.id.text_title)
    void onTitle() {
        onBack();
    }

    @Override
    public PlayerInformationData getLastPlayer() {
        // Scans from the end, skipping the footer and any entry without a player. For [A, B,
        // footer] it returns B, and it returns null when no such entry exists.
        for (int i = headerAdapter.getItemCount() - 1; i >= 0; i--) {
            if (headerAdapter.getItems().get(i) instanceof PlayerMainEvolutionItem) {
                PlayerInformationData playerInfo = ((PlayerMainEvolutionItem) headerAdapter.getItems().get(i)).getPlayer();
                if (playerInfo != null) {
                    return playerInfo;
                }
            }
        }
        return null;
    }

    @Override
    public void showPathItems(List<Countable> items) {
        // An empty result for a picked player shows the no-data view. Its images are loaded only
        // when the views have none yet.
        if (items.isEmpty() && playerId != null) {
            layoutNoData.setVisibility(View.VISIBLE);
            if (imageNoData.getDrawable() == null) {
                imageNoData.setImageBitmap(FbApplication.getResourceManager().getBitmap("evo_builder_no_data"));
            }
            if (imageNoDataOptions.getDrawable() == null) {
                imageNoDataOptions.setImageBitmap(FbApplication.getResourceManager().getBitmap("options_icon"));
            }
            ViewUtils3.colorizePart(textNoDataRemove, FbApplication.getResourceManager().getString(R.string.evo_builder_no_data_remove_player_color_part),
                    FbApplication.getResourceManager().getColor(R.color.negative));
            ViewUtils3.colorizePart(textNoDataAddMyEvo, FbApplication.getResourceManager().getString(R.string.evo_builder_no_data_add_my_evo_color_part),
                    FbApplication.getResourceManager().getColor(R.color.positive));
        } else {
            layoutNoData.setVisibility(View.GONE);
        }
        // Items are set even when the list is empty, so an empty result clears the grid.
        stepsAdapter.setItems(items);
        // The bottom banner refresh happens only when the preference forces it and an activity
        // instance exists.
        if (PreferencesManager.isBottomAdForce() && GlobalActivity.getInstance() != null){
            GlobalActivity.getInstance().refreshBottomBanner();
        }
    }

    @Override
    public void setCategories(List<CategoryInfo> categories) {
        this.categories = categories;
    }

    public String getPlayerIdArgument() {
        Bundle args = getArguments();
        // Returns null when there are no arguments, when the key is missing, or when the value was
        // cleared.
        if (args != null && args.containsKey(PLAYER_ID_KEY)) {
            return args.getString(PLAYER_ID_KEY);
        }
        return null;
    }

    @Override
    public String getPlayerYear() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(PLAYER_YEAR_KEY)) {
            return args.getString(PLAYER_YEAR_KEY);
        }
        return null;
    }

    @Override
    public EvoBuilderPresenter getTracker() {
        return presenter;
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return FbApplication.getResourceManager().getString(R.string.evo_builder_title);
    }

    @Override
    public boolean onBackPressed() {
        if (exiting) {
            return false;
        }
        onBack();
        return true;
    }

    @Override
    public void onPlayerSelected(SearchPlayer player) {
        // A null player is ignored. Otherwise the id and year replace the arguments and
        // refreshEvolution reloads for that player.
        if (player == null) {
            return;
        }
        setPlayerIdArgument(player.getId());
        setPlayerYearArgument(player.getYear());
        refreshEvolution();
    }

    @Override
    public void onFiltersLoaded(List<FilterParam> filters) {
        // Selection icons are updated before the panel is rebuilt. An empty list reloads results
        // straight away through onApplyFilters; otherwise a reload waits for applyFiltersListener.
        updateFilterSelection(filters);
        ViewUtils3.showFilters(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFiltersContainer,
                filters, clearFiltersListener, applyFiltersListener);
        this.filters = filters;
        if (filters.size() == 0) {
            onApplyFilters();
        }
    }

    @Override
    public boolean isDrawerExpanded() {
        // Any state other than collapsed, including dragging or settling, counts as expanded.
        return BottomSheetBehavior.from(layoutBottomDrawer).getState() != BottomSheetBehavior.STATE_COLLAPSED;
    }

    @Override
    public void addToPath(Countable item, boolean add) {
        AppServices.register(new TrackCommonEvent("evo_builder_add_to_path"));
        confirmRemoval = true;
        if (isDrawerExpanded()) {
            collapseDrawer();
            recyclerHeader.postDelayed(() -> addItemDelayed(item, add), 300);
        } else {
            addItemWithScroll(item, add);
        }
    }

    private void addItemDelayed(Countable item, boolean add) {
        addItemWithScroll(item, add);
    }

    private void addItemWithScroll(Countable item, boolean add) {
        // The index is taken before the delay. For [A, footer] it is 1: an add inserts at 1,
        // giving [A, new, footer], while a replace overwrites whatever sits at 1.
        int itemIndex = headerAdapter.getItemCount() - 1;
        recyclerHeader.smoothScrollToPosition(itemIndex);
        recyclerHeader.postDelayed(() -> insertOrReplaceItem(add, itemIndex, item), 200);
    }

    private void collapseDrawer() {
        BottomSheetBehavior.from(layoutBottomDrawer).setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void removeFromPath(String playerId) {
        // Does nothing on an empty header or when no player entry matches playerId; only the first
        // match is used.
        if (headerAdapter.getItemCount() == 0) {
            return;
        }
        AppServices.register(new TrackCommonEvent("evo_builder_remove_from_path"));
        final boolean hasDummyFooter = headerAdapter.getItems().get(headerAdapter.getItemCount() - 1) instanceof ListFooter;
        int position = -1;
        for (int i = 0; i < headerAdapter.getItemCount(); i++) {
            if (headerAdapter.getItems().get(i) instanceof PlayerMainEvolutionItem) {
                PlayerInformationData playerInfo = ((PlayerMainEvolutionItem) headerAdapter.getItems().get(i)).getPlayer();
                if (playerInfo != null && ViewUtils3.isEqual(playerId, playerInfo.getComputedId())) {
                    position = i;
                    break;
                }
            }
        }
        if (position == -1) {
            return;
        }
        // The footer is left out of the count unless it is the only item. For [A, B, C, footer],
        // removing B gives position 1 and realItemCount 3, so the range [1, 3) drops B and C.
        int realItemCount = hasDummyFooter && headerAdapter.getItemCount() > 1 ? headerAdapter.getItemCount() - 1 : headerAdapter.getItemCount();
        final int start = position;
        final int end = realItemCount;
        // Removing a player also drops every later step, so ask first unless only the last one goes
        if (realItemCount - position <= 1 || !confirmRemoval) {
            removeItems(position, realItemCount, hasDummyFooter);
            return;
        }
        // Only onThirdButton acts, removing the range captured in start and end; the other
        // callbacks leave the path unchanged.
        AppServices.register(new ConfirmDialogParams(
                FbApplication.getResourceManager().getString(R.string.evo_builder_remove_payer_confirmation),
                null,
                FbApplication.getResourceManager().getString(R.string.evolution_hub_remove_player_remove),
                FbApplication.getResourceManager().getString(R.string.players_categories_cancel),

                true,
                true,
                new DialogEventHandler.MessageCallback() {
                    @Override
                    public void onFirstButton() {

                    }

                    @Override
                    public void onSecondButton() {

                    }

                    @Override
                    public void onThirdButton() {
                        removeItems(start, end, hasDummyFooter);
                    }

                    @Override
                    public void onCancel() {

                    }
                }
        ));
    }

    @Override
    public String getCurrentPlayerId() {
        // The in-memory id wins; the argument is used only while the field is null.
        if(playerId!=null){
            return  playerId;
        }
        return getPlayerIdArgument();
    }

    @Override
    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    ApplyFiltersListener applyFiltersListener = new ApplyFiltersListener() {
        // Removes the given filter from the presenter, then reloads results for the current player
        // and year.
        @Override
        public void onApply(Object filter) {
            presenter.removeFilter(filter);
            onApplyFilters();
        }
    };

    public void onApplyFilters() {
        presenter.loadSearchResults(getCurrentPlayerId(), getPlayerYear());
    }

    ClearFiltersListener clearFiltersListener = new ClearFiltersListener() {
        @Override
        public void onClear(Object object) {
            onClearFilters();
        }
    };

    public void onClearFilters() {
        // Only tells the presenter to clear its filters; this fragment reloads nothing itself.
        presenter.clearFilters();
    }

    @OnClick(R.id.layout_expired)
    public void onExpiredFilter() {
        presenter.showExpiredFilter();
    }

    @OnClick(R.id.layout_price)
    public void onPriceFilter() {
        presenter.showCostFilter();
    }

    @OnClick(R.id.layout_sorting)
    public void onSortingFilter() {
        presenter.showSortFilter();
    }

    @OnClick(R.id.layout_evolution)
    public void onEvolution() {
        // The year comes from the arguments and can be null.
        presenter.showEvolutionFilter(getPlayerYear());
    }

    @OnClick(R.id.layout_categories)
    public void onCategories() {
        // Passes the category list the presenter last supplied, or the initial empty list.
        presenter.showCategoriesFilter(categories);
    }

    @Override
    public void setConfirmRemoval(boolean yes) {
        confirmRemoval = yes;
    }

    @Override
    public void updatePath(List<Countable> path, int upgradesNumber) {
        // The presenter's path is taken only while the header is empty, and that is when
        // initialSlotIndex is recorded. Later changes to the path are made locally by
        // insertOrReplaceItem and removeItems, and only the footer's count is updated here.
        if (headerAdapter.getItemCount() == 0) {
            headerAdapter.setItems(path);
            initialSlotIndex = getAddSlotIndex();
        }
        // The trailing footer shows the number of upgrades
        if (headerAdapter.getItem(headerAdapter.getItemCount() - 1) instanceof ListFooter) {
            ((ListFooter) headerAdapter.getItem(headerAdapter.getItemCount() - 1)).setUpgradesNumber(upgradesNumber);
            // A visible footer holder is updated in place; otherwise notifyItemChanged lets the
            // next bind read the count stored on the ListFooter.
            RecyclerView.ViewHolder holder = recyclerHeader.findViewHolderForAdapterPosition(headerAdapter.getItemCount() - 1);
            if (holder instanceof AddEvolutionBuilderPlayerViewHolder) {
                ((AddEvolutionBuilderPlayerViewHolder) holder).setUpgradesNumber(upgradesNumber);
            } else {
                headerAdapter.notifyItemChanged(headerAdapter.getItemCount() - 1);
            }
        }
    }

    private void peekDrawer() {
        // Sets the peek height to the spacer's current height without animating.
        BottomSheetBehavior.from(layoutBottomDrawer).setPeekHeight(drawerPeekSpace.getHeight(), false);
    }

    @OnClick(R.id.layout_empty_header)
    void onSearch() {
        presenter.showSearchDialog();
    }

    @OnClick(R.id.image_back)
    void onBack() {
        // Asks for confirmation only when the add slot has moved since the path was first filled
        // and confirmRemoval is true. For example, with initial 1 ([A, footer]) and now 2 ([A, B,
        // footer]), the dialog appears.
        if (getAddSlotIndex() != initialSlotIndex && confirmRemoval) {
            AppServices.register(new ConfirmDialogParams(
                    FbApplication.getResourceManager().getString(R.string.evo_builder_close_confirmation),
                    null,
                    FbApplication.getResourceManager().getString(R.string.evo_builder_exit),
                    FbApplication.getResourceManager().getString(R.string.evo_builder_stay),

                    true,
                    true,
                    new DialogEventHandler.MessageCallback() {
                        @Override
                        public void onFirstButton() {

                        }

                        @Override
                        public void onSecondButton() {

                        }

                        @Override
                        public void onThirdButton() {
                            // Set before closing so that a later back press is no longer handled
                            // here.
                            exiting = true;
                            if (GlobalActivity.getInstance() != null) {
                                GlobalActivity.getInstance().closeScreen();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }
            ));
        } else {
            // exiting is set even when no activity instance exists to close the screen.
            exiting = true;
            if (GlobalActivity.getInstance() != null) {
                GlobalActivity.getInstance().closeScreen();
            }
        }
    }

    // Index at which the next player would be inserted, ignoring the trailing footer
    private int getAddSlotIndex() {
        // For example: empty gives 0, [A, B] gives 2, and [A, B, footer] gives 2.
        if (headerAdapter.getItemCount() == 0) {
            return 0;
        } else if (!(headerAdapter.getItem(headerAdapter.getItemCount() - 1) instanceof ListFooter)) {
            return headerAdapter.getItemCount();
        } else {
            return headerAdapter.getItemCount() - 1;
        }
    }

    private void showFiltersPanel() {
        // Default filters are added again each time the panel is shown, and the empty-state views
        // are hidden.
        presenter.addDefaultFilters();
        textEvoPlaceholder.setVisibility(View.GONE);
        layoutEmptyHeader.setVisibility(View.GONE);
        layoutEvoPlaceholder.setVisibility(View.GONE);
        layoutEmptyStateHeader.setVisibility(View.GONE);
        layoutFilters.setVisibility(View.VISIBLE);
    }

    private void showEmptyState() {
        // Filters are cleared before the placeholder is shown; its bitmaps load only when the
        // views have none.
        onClearFilters();
        if (imageEmptyHeader.getDrawable() == null) {
            imageEmptyHeader.setImageBitmap(FbApplication.getResourceManager().getBitmap("add_my_watchlist_card"));
        }
        if (imageEvoPlaceholder.getDrawable() == null) {
            imageEvoPlaceholder.setImageBitmap(FbApplication.getResourceManager().getBitmap("evo_placeholder"));
        }
        textEvoPlaceholder.setVisibility(View.VISIBLE);
        layoutEmptyHeader.setVisibility(View.VISIBLE);
        layoutEvoPlaceholder.setVisibility(View.VISIBLE);
        layoutEmptyStateHeader.setVisibility(View.VISIBLE);
        layoutFilters.setVisibility(View.GONE);
    }

    private void updateFilterSelection(List<FilterParam> filters) {
        // Only the evolution and categories icons follow the filter list; expired, price and
        // sorting are not touched here.
        imageEvolution.setSelected(ViewUtils3.containsType(filters, EvoFilterEvolution.class));
        imageCategories.setSelected(ViewUtils3.containsType(filters, EvoFilterPlaceholder.class));
    }

    private void insertOrReplaceItem(boolean add, int itemIndex, Countable item) {
        if (add) {
            headerAdapter.getItems().add(itemIndex, item);
            headerAdapter.notifyItemInserted(itemIndex);
        } else {
            headerAdapter.getItems().set(itemIndex, item);
            headerAdapter.notifyItemChanged(itemIndex);
            // After a replace, the player entry just before the new item is marked as having a
            // next step and is rebound.
            if (headerAdapter.getItemCount() > itemIndex && headerAdapter.getItems().get(itemIndex - 1) instanceof PlayerMainEvolutionItem) {
                ((PlayerMainEvolutionItem) headerAdapter.getItems().get(itemIndex - 1)).setHasNext(true);
                ((PlayerMainEvolutionItem) headerAdapter.getItems().get(itemIndex - 1)).setNextStepAdded(true);
                headerAdapter.notifyItemChanged(itemIndex - 1);
            }
        }
        // After 700 ms, scrollHeaderTo moves to the position past the item, so the slot after it
        // comes into view.
        recyclerHeader.postDelayed(() -> scrollHeaderTo(itemIndex), 700);
    }

    private void scrollHeaderTo(int itemIndex) {
        recyclerHeader.smoothScrollToPosition(itemIndex + 1);
    }


    private void refreshEvolution() {
        // The argument overwrites the in-memory id, so any value set through setPlayerId is
        // replaced here.
        playerId = getPlayerIdArgument();
        if (playerId != null) {
            showFiltersPanel();
            presenter.loadSearchResults(playerId, getPlayerYear());
        } else {
            showEmptyState();
        }
    }

    private void removeItems(int position, int realItemCount, boolean hasDummyFooter) {
        confirmRemoval = true;
        // Removes the half-open range [position, realItemCount), leaving any footer in place, and
        // appends a footer when there was none.
        headerAdapter.getItems().subList(position, realItemCount).clear();
        if (!hasDummyFooter) {
            headerAdapter.getItems().add(new ListFooter(0));
        }
        headerAdapter.notifyDataSetChanged();
        // If a player now sits just before the footer, it becomes the current player and its
        // results load. For [A, B, C, footer] with position 1, the result is [A, footer] and A is
        // loaded.
        if (headerAdapter.getItemCount() > 1 && headerAdapter.getItem(headerAdapter.getItemCount() - 2) instanceof PlayerMainEvolutionItem) {
            PlayerInformationData player = ((PlayerMainEvolutionItem) headerAdapter.getItem(headerAdapter.getItemCount() - 2)).getPlayer();
            playerId = player.getComputedId();
            presenter.loadSearchResults(player.getComputedId(), getPlayerYear());
        } else {
            // Only the footer is left, for example after removing from position 0. The header is
            // wiped and the id cleared from both the field and the arguments, and refreshEvolution
            // shows the empty state; confirmRemoval becomes false so that a back press closes
            // without asking.
            confirmRemoval = false;
            headerAdapter.clearItems();
            playerId = null;
            clearPlayerIdArgument();
            refreshEvolution();
        }
    }


}
