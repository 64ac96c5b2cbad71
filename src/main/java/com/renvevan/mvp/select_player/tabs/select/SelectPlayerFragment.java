/*
 * Shows a scrollable, sortable and filterable player list and passes user choices to a presenter
 * that loads the data. onCreate builds the adapter from the selection-type argument. onCreateView
 * binds views, wires the switches and sort headers, attaches itself to the presenter and sets up
 * the recycler. The presenter's results come back through onPlayersLoaded, showResults or
 * onPlayersFailed. Sort order, the icon and hero flags and the paging counters live in fields, and
 * the scroll listener asks for further pages until a short page marks the end.
 */
package com.renvevan.mvp.select_player.tabs.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.SortingTextView;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import app.core.AdListItem;
import app.core.ItemClickListener;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.RenvevanUrls;
import app.core.ItemListAdapter;
import app.core.PlayerSelectionHandler;
import app.core.RecyclerTouchEvent;
import app.core.SelectPlayerPresenter;
import common.SelectPlayerView;
import app.core.TrackCommonEvent;

public class SelectPlayerFragment extends BaseFragment implements SelectPlayerView
{

    @Bind(R.id.search_results_list)
    RecyclerView searchResultsRecyclerView;
    @Bind(R.id.search_results_empty)
    TextView searchResultsEmptyTextView;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.sorting_chemistry)
    SortingTextView sortingChemistry;
    @Bind(R.id.sorting_rating)
    SortingTextView sortingRating;
    @Bind(R.id.sorting_price)
    SortingTextView sortingPrice;

    @Bind(R.id.switch_icons)
    SwitchCompat switchIcons;
    @Bind(R.id.switch_heroes)
    SwitchCompat switchHeroes;

    private ItemListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * setupSortingClicks and applySorting both walk this array, so a new sort header must be
     * listed here to get a click handler and to be reset when another header is chosen.
     */
    private int[] sortingViewIds = {R.id.sorting_chemistry, R.id.sorting_rating, R.id.sorting_price};
    private boolean sortAscending;
    private boolean heroesOnly = false;
    private boolean iconsOnly = false;
    /**
     * Kept in step with activeSortId through sortOrderFor; this start value is what sortOrderFor
     * returns for the chemistry header, which is the initial activeSortId.
     */
    private String sortOrder = "Chemistry_Score desc, Player_Rating";
    @IdRes
    private int activeSortId = R.id.sorting_chemistry;

    @Getter
    private SelectPlayerPresenter presenter = new SelectPlayerPresenter();

    private boolean loading = false;

    private int page = 0;

    private boolean endReached = false;

    private boolean pagingEnabled = false;

    /**
     * Null until first needed, then cached from the arguments; true selects a 50-item page and
     * false a 32-item page, and resetFilters forces false, which the null check then keeps.
     */
    private Boolean suggestionFilter = null;

    private String savedQuery = null;
    private String savedFilter = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView because setupRecycler there attaches the adapter created here.
        initSelectionType();
        AppServices.register(new TrackCommonEvent(String.format("%s_%s", "Builder_Select_Player_Recommended", FbApplication.getInstance().getCurrentScreenYear())));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_select, container, false);
        // Binding must come before the setup calls below, which dereference the bound switches,
        // layout and list.
        ButterKnife.bind(this, view);
        setupSwitches();
        setupSortingClicks();
        presenter.setView(this);
        presenter.setScreenType(readScreenType());
        // After the list is wired, the header named by activeSortId is marked ascending so its
        // indicator matches the starting sortOrder.
        setupRecycler();
        ((SortingTextView) view.findViewById(activeSortId)).sortAscending();
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Removes the touch listener and detaches the presenter so neither keeps reporting to a
        // view that is being torn down.
        searchResultsRecyclerView.setOnTouchListener(null);
        presenter.detachView();
    }

    @Override
    public int getType()
    {
        return 620;
    }

    @Override
    public String getPageName()
    {
        return null;
    }

    @Override
    public String getYear()
    {
        return FbApplication.getInstance().getCurrentScreenYear();
    }

    @Override
    public int[] getMargins()
    {
        // Returns the menu item id for the current sort direction followed by the filter item id;
        // sortAscending flips in onOptionsItemSelected, so the reported direction item alternates.
        return new int[]{sortAscending ? R.id.action_sorting_order_asc : R.id.action_sorting_order_desc, R.id.action_filter};
    }

    @Override
    public boolean isUserVisible()
    {
        return getUserVisibleHint();
    }

    @Override
    public boolean isTrackingEnabled()
    {
        return true;
    }

    @Override
    public int getPlayerType()
    {
        return readPlayerType();
    }

    private void initSelectionType()
    {
        // A missing argument bundle, a missing key or an unrecognised value leaves the handler
        // null, and the adapter is still created with it.
        String selectType = readSelectionType();

        PlayerSelectionHandler playerSelectionHandler = null;

        if (selectType != null)
        {
            switch (selectType)
            {
                case "SELECTION_HOME":
                    playerSelectionHandler = new PlayerSelectionHandler("SELECTION_HOME", RenvevanUrls.getVersion());
                    break;
                case "SELECTION_BUILDER":
                    // The builder is keyed by the current screen year. Home and compare are keyed
                    // by RenvevanUrls.getVersion().
                    playerSelectionHandler = new PlayerSelectionHandler("SELECTION_BUILDER", FbApplication.getInstance().getCurrentScreenYear());
                    break;
                case "SELECTION_COMPARE_SCREEN":
                    playerSelectionHandler = new PlayerSelectionHandler("SELECTION_COMPARE_SCREEN", RenvevanUrls.getVersion());
                    break;
            }
        }

        adapter = new ItemListAdapter(playerSelectionHandler);
    }

    /**
     * Each read helper below falls back to a fixed default rather than failing when the fragment
     * was created without that argument.
     */
    private int readScreenType()
    {
        Bundle args = getArguments();
        if (args != null && args.containsKey("SELECTION_SCREEN_TYPE"))
        {
            return args.getInt("SELECTION_SCREEN_TYPE");
        }
        else
        {
            return 822;
        }
    }

    private int readPlayerType()
    {
        Bundle args = getArguments();
        if (args != null && args.containsKey("SELECTION_PLAYER_TYPE"))
        {
            return args.getInt("SELECTION_PLAYER_TYPE");
        }
        else
        {
            return 262;
        }
    }

    private String readSelectionType()
    {
        Bundle args = getArguments();
        if (args == null)
            return null;
        return args.getString("SELECTION_TYPE");
    }

    /**
     * The key contains a space and must match the caller's key character for character; otherwise
     * the result is false.
     */
    private boolean hasSuggestionFilterArg()
    {
        Bundle args = getArguments();
        if (args != null && args.containsKey("HAS SUGGESTION FILTER"))
        {
            return args.getBoolean("HAS SUGGESTION FILTER");
        }
        else
        {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        switch (item.getItemId())
        {
            // Both direction items share one handler: the presenter toggles its order and the
            // local flag flips, so getMargins reports the opposite item next time.
            case R.id.action_sorting_order_asc:
            case R.id.action_sorting_order_desc:
                presenter.toggleSortOrder();
                sortAscending = !sortAscending;
                return true;
            case R.id.action_filter:
                presenter.showFilters();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setupRecycler()
    {
        // Built with the application context rather than the hosting activity.
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        searchResultsRecyclerView.setOnTouchListener(touchListener);
        searchResultsRecyclerView.setLayoutManager(layoutManager);
        searchResultsRecyclerView.setAdapter(adapter);
        searchResultsRecyclerView.addOnScrollListener(scrollListener32);
    }

    private void setupSortingClicks()
    {
        if (layoutMain != null)
        {
            // The lambda captures each id i, so each header reports its own id to
            // onSortingClicked.
            for (int i : sortingViewIds)
            {
                if (layoutMain.findViewById(i) != null && layoutMain.findViewById(i) instanceof SortingTextView)
                {
                    layoutMain.findViewById(i).setOnClickListener((View view) -> onSortingClicked(i, view));
                }
            }
        }
    }

    private void setupSwitches()
    {
        switchIcons.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // The flag is stored before loadPlayers so a load that reads isIconsOnly sees the
                // new value; the heroes switch below follows the same order.
                iconsOnly = isChecked;
                presenter.loadPlayers(sortOrder);
            }
        });

        switchHeroes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                heroesOnly = isChecked;
                presenter.loadPlayers(sortOrder);
            }
        });
    }

    /** Shown again by the tabs host: the list reloads from its first page. */
    public void refreshCurrentPage()
    {
        // Only reloads while the fragment has a view, since results are delivered to the bound
        // views.
        if (getView() != null)
            presenter.loadPlayers(sortOrder);
    }

    @Override
    public void setPagingEnabled(boolean enabled)
    {
        this.pagingEnabled = enabled;
    }

    // Loads the next page once the list has been scrolled to its end
    private RecyclerView.OnScrollListener scrollListener32 = new RecyclerView.OnScrollListener()
    {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState)
        {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            super.onScrolled(recyclerView, dx, dy);
            // Requests more only when paging has been enabled through setPagingEnabled, no page
            // request is in flight and the last page has not yet been seen.
            if (pagingEnabled && !loading && !endReached)
            {
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                if (suggestionFilter == null)
                {
                    suggestionFilter = hasSuggestionFilterArg();
                }
                int pageSize = suggestionFilter ? 50 : 32;
                // Fires when the last visible row reaches the end of the list: with 8 rows visible
                // from position 24 in a 32-item list, 8 + 24 >= 32 asks for page 1. totalItemCount
                // >= pageSize stops a list shorter than one page from asking for more, and
                // pastVisibleItems >= 0 skips the -1 returned when no row is visible.
                if (visibleItemCount + pastVisibleItems >= totalItemCount && pastVisibleItems >= 0 && totalItemCount >= pageSize)
                {
                    // The counter is advanced before the request; clearPaging resets it to 0.
                    page++;
                    loadPage(page);
                }
            }
        }
    };

    private void onSortingClicked(@IdRes int resId, View view)
    {
        applySorting(resId);
    }

    private void applySorting(@IdRes int sortId)
    {
        if (layoutMain != null)
        {
            for (int i : sortingViewIds)
            {
                if (layoutMain.findViewById(i) != null && layoutMain.findViewById(i) instanceof SortingTextView)
                {
                    // The clicked header is handled here, and every other header is reset so its
                    // sort indicator clears.
                    if (i == sortId)
                    {
                        // A click on the header that is already ascending changes nothing;
                        // otherwise the header switches to ascending, its key becomes sortOrder
                        // and the list reloads.
                        if (!((SortingTextView) layoutMain.findViewById(i)).isAscending())
                        {
                            ((SortingTextView) layoutMain.findViewById(i)).sortAscending();
                            sortOrder = sortOrderFor(i);
                            activeSortId = i;
                            presenter.loadPlayers(sortOrder);
                        }
                    }
                    else
                    {
                        ((SortingTextView) layoutMain.findViewById(i)).resetSort();
                    }
                }
            }
        }
    }

    private String sortOrderFor(int sortId)
    {
        if (sortId == R.id.sorting_chemistry)
        {
            return "Chemistry_Score desc, Player_Rating";
        }
        else if (sortId == R.id.sorting_rating)
        {
            return "Player_Rating";
        }
        else if (sortId == R.id.sorting_price)
        {
            // The price key depends on the platform reported by the data controller at the moment
            // of the click.
            return priceSortKey();
        }
        return "Chemistry_Score desc, Player_Rating";
    }

    private String priceSortKey()
    {
        String platform = FbApplication.getDataController().getPlatform();
        // Unrecognised platforms fall back to the ps column; switching on a null platform string
        // throws NullPointerException.
        switch (platform)
        {
            case "XB":
                return "xbox_LCPrice";
            case "PC":
            case "STADIA":
                return "pc_LCPrice";
            default:
                return "ps_LCPrice";
        }
    }

    private void loadPage(int page)
    {
        // loading is set before the request so onScrolled cannot ask for another page meanwhile;
        // onPlayersLoaded, onPlayersFailed, showResults and clearPaging clear it.
        loading = true;
        prepareLoad();
        presenter.loadPage(page);
    }

    private void prepareLoad()
    {
        presenter.showLoading();
    }

    private void stopLoading()
    {
        presenter.hideLoading();
    }

    @Override
    public boolean isHeroesOnly()
    {
        return heroesOnly;
    }

    @Override
    public boolean isIconsOnly()
    {
        return iconsOnly;
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener()
    {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            // Returning false leaves the touch to the list, so scrolling and item taps still work.
            AppServices.register(new RecyclerTouchEvent());
            return false;
        }
    };

    @Override
    public void onPlayersLoaded(List<Object> items)
    {
        loading = false;
        searchResultsEmptyTextView.setVisibility(View.GONE);
        stopLoading();
        if (suggestionFilter == null)
        {
            suggestionFilter = hasSuggestionFilterArg();
        }
        int pageSize = suggestionFilter ? 50 : 32;
        // A page shorter than the page size is taken as the last: 20 items against a 32-item page
        // sets endReached, which stops onScrolled from asking again until clearPaging.
        if (items.size() < pageSize)
        {
            endReached = true;
        }
        // Appends to the existing rows for later pages; showResults is the path that replaces
        // them.
        adapter.appendTypedItems((List) items);
    }

    @Override
    public void onPlayersFailed()
    {
        loading = false;
        searchResultsEmptyTextView.setVisibility(View.GONE);
        stopLoading();
        List<Object> items = new ArrayList<>();
        // On failure the list is emptied while the empty message stays hidden.
        adapter.setItems((List) items);
    }

    @Override
    public void notifyDataChanged()
    {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void showResults(List<Object> tabListItems)
    {
        loading = false;
        // The empty message shows only when the new result list has no items.
        searchResultsEmptyTextView.setVisibility(tabListItems.isEmpty() ? View.VISIBLE : View.GONE);
        stopLoading();
        adapter.setItems((List) tabListItems);
    }

    @Override
    public void markAllSelectable()
    {
        if (adapter != null)
        {
            // Re-enables every AdListItem row and notifies each changed position on its own; rows
            // of other types are left as they are.
            for (int i = 0; i < adapter.getItemCount(); i++)
            {
                if (adapter.getItem(i) instanceof AdListItem)
                {
                    ((AdListItem) adapter.getItem(i)).setEnabled(true);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void resetFilters()
    {
        savedFilter = null;
        savedQuery = null;
        // Setting false rather than null means later page-size checks use 32 without rereading the
        // arguments.
        suggestionFilter = false;
    }

    @Override
    public String getSelectedCardPositions()
    {
        Bundle args = getArguments();
        if (args != null && args.containsKey("SELECTED_CARD_POSITIONS"))
        {
            return args.getString("SELECTED_CARD_POSITIONS");
        }
        return null;
    }

    @Override
    public void clearPaging()
    {
        // Resets paging so the next load starts from page 0 and scrolling may request further
        // pages again.
        endReached = false;
        page = 0;
        loading = false;
    }

    @Override
    public void refreshAdapter()
    {
        adapter.clearItems();
    }

    @Override
    public void onPageStateChanged(boolean paged, int pageNum, int position)
    {
    }

    @Override
    public void onViewHidden()
    {
    }

    private ItemClickListener<Object> itemClickCallback = new ItemClickListener<Object>()
    {
        @Override
        public void onItemClick(Object o)
        {
            // Forwards the tapped item to the presenter unchanged.
            presenter.onItemClicked(o);
        }
    };
}
