/*
 * Shows a paged, filterable list of community hubs whose visible controls depend on a screen type
 * string stored in the arguments bundle. onCreateView binds the views, sets up the list and the
 * controls for that screen type, attaches itself to the presenter held in tracker, and requests
 * page 1. The view interface methods onItemsLoaded and onRowsLoaded receive the active filters and
 * the rows. The fields page, loading and allLoaded are shared by the scroll listener, swipe
 * refresh, search and filter handlers. Each fresh load resets them through clearPagingFlags, and
 * onRowsLoaded then either replaces the list on page 1 or appends later pages.
 */
package com.renvevan.mvp.community.list;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import lombok.Getter;

import app.core.ApplyFiltersListener;
import app.core.ClearFiltersListener;
import app.core.ClubFilter;
import app.core.Countable;
import app.core.CommunityHubItem;
import app.core.CommunityHubListView;
import app.core.CommunityHubPresenter;
import app.core.BaseFragment;
import app.core.FilterParam;
import app.core.GenericListItemCommunityHubList;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.LeagueFilter;
import app.core.NameFilter;
import app.core.ViewUtils3;

public class CommunityHubListFragment extends BaseFragment implements CommunityHubListView {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.text_no_data)
    TextView textNoData;
    @Bind(R.id.layout_asc_desc)
    ViewGroup layoutAscDesc;
    @Bind(R.id.layout_name)
    ViewGroup layoutName;
    @Bind(R.id.layout_league)
    ViewGroup layoutLeague;
    @Bind(R.id.layout_sort)
    ViewGroup layoutSort;
    @Bind(R.id.layout_search)
    ViewGroup layoutSearch;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.view_space_league_1)
    View viewSpaceLeague1;
    @Bind(R.id.view_space_league_2)
    View viewSpaceLeague2;
    @Bind(R.id.image_clear)
    ImageView imageClear;
    @Bind(R.id.image_name)
    ImageView imageName;
    @Bind(R.id.image_league)
    ImageView imageLeague;
    @Bind(R.id.image_sort)
    ImageView imageSort;
    @Bind(R.id.layout_clear_all_container)
    ViewGroup layoutClearAllContainer;
    @Bind(R.id.layout_whole_filters_panel)
    ViewGroup layoutWholeFiltersPanel;
    @Bind(R.id.layout_filters_container)
    ViewGroup layoutFilters;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created only once in setupRecycler and reused when the view is recreated; a page-1 response
     * replaces its contents.
     */
    private ItemListAdapter adapter;
    /**
     * Replaced every time setupRecycler runs; the scroll listener reads whichever instance is
     * current.
     */
    private LinearLayoutManager layoutManager;
    @Getter
    private CommunityHubPresenter tracker = new CommunityHubPresenter();

    /**
     * loading blocks further page requests until onRowsLoaded arrives, allLoaded is set once a
     * page returns fewer than 20 rows, and page is the last requested page, starting at 1.
     */
    private boolean loading = false;
    private boolean allLoaded = false;
    private int page = 1;

    /**
     * The page argument is ignored; clearing from the filter panel always runs onClearFilters.
     */
    ClearFiltersListener clearFiltersListener = new ClearFiltersListener() {
        @Override
        public void onClear(Object filterPage) {
            onClearFilters();
        }
    };

    /**
     * A name filter also empties the search box first; where the search watcher is attached, that
     * starts its own name-filtered load before the filter is removed and page 1 is reloaded.
     */
    ApplyFiltersListener filterChangeListener = new ApplyFiltersListener() {
        @Override
        public void onApply(Object changedFilter) {
            if (changedFilter instanceof NameFilter) {
                editSearch.setText("");
            }
            tracker.removeFilter(changedFilter);
            onApplyFilters();
        }
    };


    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every text change resets paging and requests a name-filtered load; null text is sent
            // as an empty string and hides the clear icon.
            String text = s == null ? "" : s.toString();
            imageClear.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);

            recycler.removeOnScrollListener(getScrollListener());
            clearPagingFlags();
            tracker.loadWithNameFilter(getScreenType(), text);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    // Loads the next page once the list is scrolled to its end
    private RecyclerView.OnScrollListener scrollListener9 = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!loading && !allLoaded) {
                // firstVisible holds the attached child count and visibleItemCount the first
                // visible adapter position, so their sum reaching totalItemCount means the last
                // item is on screen. For example, 20 items, 8 children and first position 12 give
                // 20 >= 20, so page 2 is requested. Lists under 20 items never page, and a
                // position of -1 (nothing laid out) is rejected.
                int firstVisible = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                if ((firstVisible + visibleItemCount >= totalItemCount) && visibleItemCount >= 0 && totalItemCount >= 20) {
                    // loading is set before the request so that later scroll events cannot ask for
                    // the same page again; onRowsLoaded clears it.
                    loading = true;
                    page++;
                    tracker.loadHubs(getScreenType(), page);
                }
            }
        }
    };

    private void setupRecycler() {
        if (adapter == null) {
            adapter = new ItemListAdapter(new ItemClickListener() {
                @Override
                public void onItemClick(Object item) {
                    // Only CommunityHubItem rows open a hub; clicks on any other row type do
                    // nothing.
                    if (item instanceof CommunityHubItem) {
                        CommunityHubItem hubItem = (CommunityHubItem) item;
                        openHub(hubItem);
                    }
                }
            });

        }
        recycler.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recycler.setLayoutManager(layoutManager);
        // onDestroyView removes this listener from the recycler again.
        recycler.addOnScrollListener(scrollListener9);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets paging and reloads page 1, and the spinner is stopped immediately
                // rather than when the rows arrive.
                clearPagingFlags();
                tracker.loadHubs(getScreenType(), page);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setupSearch() {
        editSearch.addTextChangedListener(searchWatcher);
        editSearch.setFocusableInTouchMode(true);
    }

    private void refreshItem(int position, CommunityHubItem item) {
        // The holder is null when the row is not laid out, and then the instanceof check skips the
        // update.
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        if (holder instanceof CommunityHubListViewHolder) {
            ((CommunityHubListViewHolder) holder).updateFollowButton(item, position);
        }
    }

    /**
     * The screen type goes into the arguments bundle, so getScreenType can read it back after the
     * fragment is recreated.
     */
    public static CommunityHubListFragment newInstance(String screenType) {
        Bundle args = new Bundle();
        args.putString("CommunityListFragment.screen.type.key", screenType);
        CommunityHubListFragment fragment = new CommunityHubListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Items without a hub id are ignored. On my_hubs the target screen comes from the item,
     * checked as club, then league, then nation; an item with none of these keeps my_hubs. The
     * chosen screen, hub id and name go to the data store's hub filter.
     */
    private void openHub(CommunityHubItem item) {
        if (item == null) return;
        if (item.getHubId() == null) return;

        String screen = getScreenType();
        if (ViewUtils3.isSameText(screen, "my_hubs")) {
            if (item.getClub() != null) {
                screen = "clubs";
            } else if (item.getLeague() != null) {
                screen = "leagues";
            } else if (item.getNation() != null) {
                screen = "nations";
            }
        }
        FbApplication.getInstance().getDataStore().applyHubFilter(screen, item.getHubId(), item.getName());
    }

    /**
     * Runs before every fresh load, so onRowsLoaded treats the next response as page 1 and the
     * scroll listener may page again.
     */
    private void clearPagingFlags() {
        page = 1;
        loading = false;
        allLoaded = false;
    }

    private void applyScreenType(String screenType) {
        // Null hides every control. clubs shows name, league and sort; leagues shows name and
        // sort; only nations and my_hubs show the search box and attach the search watcher; any
        // other value hides everything.
        if (null == screenType) {
            layoutName.setVisibility(View.GONE);
            layoutLeague.setVisibility(View.GONE);
            viewSpaceLeague1.setVisibility(View.GONE);
            viewSpaceLeague2.setVisibility(View.GONE);
            layoutSort.setVisibility(View.GONE);
            layoutSearch.setVisibility(View.GONE);
            return;
        }
        if (screenType.equals("clubs")) {
            layoutName.setVisibility(View.VISIBLE);
            layoutLeague.setVisibility(View.VISIBLE);
            viewSpaceLeague1.setVisibility(View.VISIBLE);
            viewSpaceLeague2.setVisibility(View.VISIBLE);
            layoutSort.setVisibility(View.VISIBLE);
            layoutSearch.setVisibility(View.GONE);
        } else if (screenType.equals("leagues")) {
            layoutName.setVisibility(View.VISIBLE);
            layoutLeague.setVisibility(View.GONE);
            viewSpaceLeague1.setVisibility(View.GONE);
            viewSpaceLeague2.setVisibility(View.GONE);
            layoutSort.setVisibility(View.VISIBLE);
            layoutSearch.setVisibility(View.GONE);
        } else if (screenType.equals("nations")) {
            layoutName.setVisibility(View.GONE);
            layoutLeague.setVisibility(View.GONE);
            viewSpaceLeague1.setVisibility(View.GONE);
            viewSpaceLeague2.setVisibility(View.GONE);
            layoutSort.setVisibility(View.GONE);
            layoutSearch.setVisibility(View.VISIBLE);
            editSearch.setHint(FbApplication.getDataController().getString(R.string.community_search_nation));
            setupSearch();
        } else if (screenType.equals("my_hubs")) {
            layoutName.setVisibility(View.GONE);
            layoutLeague.setVisibility(View.GONE);
            viewSpaceLeague1.setVisibility(View.GONE);
            viewSpaceLeague2.setVisibility(View.GONE);
            layoutSort.setVisibility(View.GONE);
            layoutSearch.setVisibility(View.VISIBLE);
            editSearch.setHint(FbApplication.getDataController().getString(R.string.community_search_my_hub));
            setupSearch();
        } else { //other hubs
            layoutName.setVisibility(View.GONE);
            layoutLeague.setVisibility(View.GONE);
            viewSpaceLeague1.setVisibility(View.GONE);
            viewSpaceLeague2.setVisibility(View.GONE);
            layoutSort.setVisibility(View.GONE);
            layoutSearch.setVisibility(View.GONE);
        }
    }

    private void updateSelectedFilters(List<FilterParam> filters) {
        // imageName is marked selected when a ClubFilter is active, and imageLeague when a
        // LeagueFilter is active.
        imageName.setSelected(ViewUtils3.containsFilter(filters, ClubFilter.class));
        imageLeague.setSelected(ViewUtils3.containsFilter(filters, LeagueFilter.class));
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    public String getScreenType() {
        // Returns null when there are no arguments or no screen type, and applyScreenType treats
        // null as hide-all.
        Bundle args = getArguments();
        if (args != null && args.containsKey("CommunityListFragment.screen.type.key")) {
            return args.getString("CommunityListFragment.screen.type.key");
        }
        return null;
    }

    public void reload() {
        // Ignored until the presenter is attached and the adapter exists.
        if (tracker.isAttached() && adapter != null) {
            clearPagingFlags();
            tracker.loadHubs(getScreenType(), page);
        }
    }

    @Override
    public void onItemsLoaded(List<FilterParam> items) {
        // Every filter update refreshes the icons and the filter panel, then reloads from page 1.
        updateSelectedFilters(items);
        ViewUtils3.setupFilters(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFilters, items, clearFiltersListener, filterChangeListener);
        onApplyFilters();
    }

    @Override
    public void onRowsLoaded(List<Countable> items) {
        loading = false;
        // A short page ends paging. For example, if page 3 returns 7 rows, allLoaded becomes true,
        // the rows are appended and the scroll listener stops requesting. Page 1 instead replaces
        // the list and scrolls back to the top.
        if (items.size() < 20) {
            allLoaded = true;
        }
        if (page == 1) {
            adapter.setItems(items);
            recycler.scrollToPosition(0);
        } else {
            adapter.appendItems(items);
        }

        // The no-data message appears only when page 1 comes back empty; on later pages it stays
        // hidden. On my_hubs, an empty result also hides the search box and shows a different
        // message when the user is not logged in.
        if (adapter.getItemCount() > 0 || page > 1) {
            textNoData.setVisibility(View.GONE);
            if (ViewUtils3.isSameText(getScreenType(), "my_hubs")) {
                layoutSearch.setVisibility(View.VISIBLE);
            }
        } else {
            if (ViewUtils3.isSameText(getScreenType(), "my_hubs")) {
                if (!FbApplication.getDataController().isLoggedIn()) {
                    textNoData.setText(FbApplication.getDataController().getString(R.string.community_hubs_no_data_for_not_logged_user));
                } else {
                    textNoData.setText(FbApplication.getDataController().getString(R.string.text_no_data));
                }
                layoutSearch.setVisibility(View.GONE);
            } else {
                textNoData.setText(FbApplication.getDataController().getString(R.string.text_no_data));
            }
            textNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public void onStateChanged(boolean isSelected, int position) {
        // The position is checked against the item count and the row type before the hub item's
        // selection is set; the row's view holder is refreshed 200 ms later through the recycler.
        if (adapter != null && adapter.getItemCount() >= position && adapter.getItem(position) instanceof GenericListItemCommunityHubList) {
            GenericListItemCommunityHubList swipeItem = (GenericListItemCommunityHubList) adapter.getItem(position);
            if (swipeItem.getCommunityHubListItem() != null) {
                final CommunityHubItem item = swipeItem.getCommunityHubListItem();
                item.setSelected(isSelected);

                recycler.postDelayed(() -> CommunityHubListFragment.this.refreshItem(position, item), 200);
            }
        }
    }

    public void onApplyFilters() {
        clearPagingFlags();
        tracker.loadHubs(getScreenType(), page);
    }

    public void onClearFilters() {
        // The presenter's filters are cleared first. Emptying the search box afterwards also
        // triggers the search watcher's reload where that watcher is attached.
        tracker.clearFilters();
        editSearch.setText("");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_community_hub_list, container, false);
        // Binding comes first because every call below uses the bound fields.
        ButterKnife.bind(CommunityHubListFragment.this, view);

        layoutAscDesc.setVisibility(View.GONE);

        // The recycler and adapter are set up before the first load, so onRowsLoaded finds an
        // adapter to fill.
        setupRecycler();
        applyScreenType(getScreenType());

        // Attaching precedes the first request, and reload checks isAttached before loading.
        tracker.attachView(this);
        tracker.loadHubs(getScreenType(), page);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tracker.unregisterScreen();
        recycler.removeOnScrollListener(scrollListener9);
    }

    @OnClick(R.id.image_name)
    void onName() {
        tracker.showNameFilterDialog();
    }

    @OnClick(R.id.image_league)
    void onLeague() {
        tracker.showClnFilterDialog();
    }

    @OnClick(R.id.layout_sort)
    void onFilterSort() {
        tracker.showSortDialog();
    }

    @OnClick(R.id.image_clear)
    void onClearPressed() {
        // The text change goes through the search watcher, which hides the clear icon and reloads
        // the list where the watcher is attached.
        editSearch.setText("");
    }

}
