/*
 * Shared base for home tabs that show items in a RecyclerView with swipe refresh, an empty-state
 * text and an optional grid or list toggle. A subclass supplies the presenter and a header layout.
 * onCreateView inflates the shared screen, puts the header inside it, binds the views, attaches
 * itself as the presenter's view and asks for data. The presenter answers through HomeTabView
 * methods such as showItems and onWatchedRemoved, which update the single adapter created in
 * onCreate. The grid or list mode is kept here and exposed through isGridMode.
 */
package com.renvevan.mvp.home.tabs.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.core.BaseFragment;
import app.core.Countable;
import app.core.HomePlayerListItem;
import app.core.HomeTabView;
import app.core.ItemListAdapter;
import app.core.HomeTabPresenter;
import app.core.AdListItem;
import app.core.ScrollDirectionListener;
import app.core.SearchPlayerItem;
import app.core.SearchPlayerPresenter;

public abstract class HomeTabBaseFragment extends BaseFragment implements HomeTabView {

    @Bind(R.id.home_tab_header_container)
    protected RelativeLayout headerContainer;
    /**
     * Root of the inflated screen, kept from onCreateView and returned to the framework.
     */
    protected View rootView12;
    @Bind(R.id.home_tab_content)
    RecyclerView contentRecyclerView;
    @Bind(R.id.home_tab_content_empty)
    TextView contentEmptyTextView;
    @Bind(R.id.text_info)
    TextView textInfo;
    @Bind(R.id.text_watched_info)
    TextView textWatched;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.image_list_grid)
    @Nullable
    AppCompatImageView imageListGrid;
    /**
     * Created in onCreate, before any view exists; every list update in this class goes through
     * it.
     */
    private ItemListAdapter adapter;
    private boolean pendingRefresh = false;
    /**
     * When true, the grid icon is shown and showItems turns on home additional info for player
     * rows. Only onGridToggleClicked flips it.
     */
    private boolean gridMode = true;
    private boolean searchActive = false;
    /**
     * Found through getInfoTextId in onCreateView, so a subclass can point it at a different id.
     */
    private View infoTextView = null;

    /**
     * Handed to the adapter when it is built in onCreate.
     */
    private SearchPlayerPresenter typeRegistry = new SearchPlayerPresenter();
    /**
     * Passes each change of scroll direction on to whatever presenter getPresenter returns at that
     * moment.
     */
    private ScrollDirectionListener pagingCallback = new ScrollDirectionListener() {
        @Override
        public void onScrolledUp() {
            HomeTabBaseFragment.this.getPresenter().onScrollUp();
        }

        @Override
        public void onScrolledDown() {
            HomeTabBaseFragment.this.getPresenter().onScrollDown();
        }
    };

    /**
     * Layout resource that onCreateView inflates into the header container, above the shared list.
     */
    protected abstract int getLayoutId();

    /**
     * Called on each refresh, toggle and lifecycle step. attachView and detachView reach whichever
     * instance it returns at that time.
     */
    public abstract HomeTabPresenter getPresenter();

    private void setupRecyclerView() {
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        contentRecyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().onRefresh();
                getPresenter().loadData();
                // The spinner is hidden as soon as the load is requested, not when the data
                // arrives.
                swipeRefresh.setRefreshing(false);
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.drawer_new);
    }

    private void setupGridToggle() {
        // Layouts without the toggle leave imageListGrid null, and the tab then stays in its
        // starting grid mode.
        if (imageListGrid == null) {
            return;
        }
        imageListGrid.setOnClickListener(this::onGridToggleClicked);
    }

    private void onGridToggleClicked(View view) {
        if (adapter == null) {
            return;
        }
        List<Countable> items = adapter.getItems();
        // Taps are ignored while the list is empty, so the mode cannot change before any items are
        // shown.
        if (items == null || adapter.getItemCount() == 0) {
            return;
        }
        // Example: gridMode starts true, so the first tap sets it to false and shows the list
        // icon. A second tap sets it back to true and shows the grid icon.
        gridMode = !gridMode;
        if (!gridMode) {
            imageListGrid.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_list_view));
        } else {
            imageListGrid.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_grid_view));
        }
        // The adapter is emptied before loadData, so the list is rebuilt from the presenter's next
        // showItems call under the new mode.
        adapter.clearItems();
        getPresenter().loadData();
        getPresenter().onGridToggled();
    }

    /**
     * Target of the delayed reload posted by onWatchedRemoved.
     */
    private void reloadData() {
        getPresenter().loadData();
    }

    private void updateAdditionalInfo(boolean show) {
        // Walks by index so that each AdListItem can be refreshed with notifyItemChanged at its
        // own position, without rebinding the whole list.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof AdListItem) {
                ((AdListItem) adapter.getItem(i)).setEnabled(show);
                adapter.notifyItemChanged(i);
            }
        }
    }

    // Skips items that are not player rows.
    private void updateHomeAdditionalInfo(boolean show) {
        for (Countable item : adapter.getItems()) {
            if (item instanceof HomePlayerListItem) {
                ((HomePlayerListItem) item).getPlayer().setShowHomeAdditionalInfo(show);
            } else {
                continue;
            }
        }
        // One full refresh after the loop, because any number of player rows may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isSearchEnabled() {
        return false;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    /**
     * Default id of the info text. A subclass can override it to choose the view stored in
     * infoTextView.
     */
    protected int getInfoTextId() {
        return R.id.text_info;
    }

    @Override
    public void showItems(List<? extends Countable> items) {
        // An empty list shows the empty-state text; any other list hides it.
        contentEmptyTextView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setItems(items);
        // Player rows get home additional info turned on only when the toggle exists and the tab
        // is in grid mode.
        if (imageListGrid != null && gridMode) {
            updateHomeAdditionalInfo(true);
        }
    }

    @Override
    public boolean isGridMode() {
        return gridMode;
    }

    @Override
    public void onWatchedRemoved(int position) {

        // A position equal to or past the item count is ignored, so an out-of-range position does
        // nothing.
        if (adapter != null && adapter.getItemCount() > position && adapter.getItem(position) instanceof SearchPlayerItem) {
            if (((SearchPlayerItem) adapter.getItem(position)).getPlayer() != null
                    && ((SearchPlayerItem) adapter.getItem(position)).getPlayer().isWatchedPlayer()) {
                // Removes the item straight from the adapter's own list, then refreshes
                // everything.
                adapter.getItems().remove(position);
                adapter.notifyDataSetChanged();
                if (adapter.getItemCount() == 0) {
                    // If the removal emptied the list, a reload is posted on the list view to run
                    // 300 ms later.
                    contentRecyclerView.postDelayed(this::reloadData, 300);
                }
            }
        }

        // Home player rows are removed with removeItemDelayed rather than directly. In both
        // branches, only rows whose player is a watched player are removed.
        if (adapter != null && adapter.getItemCount() > position && adapter.getItem(position) instanceof HomePlayerListItem) {
            if (((HomePlayerListItem) adapter.getItem(position)).getPlayer() != null
                    && ((HomePlayerListItem) adapter.getItem(position)).getPlayer().isWatchedPlayer()) {
                adapter.removeItemDelayed(position);
            }
        }

    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ItemListAdapter(typeRegistry);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The shared screen is inflated without attaching, and the framework adds the returned
        // root to container.
        rootView12 = inflater.inflate(R.layout.screen_home_tab, container, false);
        ViewGroup headerGroup = rootView12.findViewById(R.id.home_tab_header_container);
        // The subclass header is attached into the header container before binding, so the ids it
        // holds are present when ButterKnife looks them up.
        inflater.inflate(getLayoutId(), headerGroup, true);

        ButterKnife.bind(this, rootView12);
        // The presenter gets this view before setup and before the first loadData, so its results
        // reach showItems through an adapter already set on the RecyclerView.
        getPresenter().attachView(this);
        setupRecyclerView();
        setupGridToggle();
        infoTextView = rootView12.findViewById(getInfoTextId());
        getPresenter().loadData();

        return rootView12;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentRecyclerView.setOnTouchListener(null);
        // Pairs with attachView in onCreateView; the next onCreateView attaches the view again.
        getPresenter().detachView();
    }

    public void setAdditionalInfoVisible(boolean visible) {
        // The presenter is told even when the adapter is null, so its setting changes either way.
        getPresenter().setAdditionalInfo(visible);
        if (adapter == null) {
            return;
        }
        // Ad rows are updated in a runnable posted to the list view, which runs on the main thread
        // after this call returns.
        contentRecyclerView.post(() -> {
            updateAdditionalInfo(visible);
        });
    }


}
