/*
 * Shows a two-column, paged grid of players for one list type and year, loading pages of 30
 * through EvolutionHubPlayersPresenter. onCreate creates the adapter. onCreateView binds the
 * views, sets up the grid and scroll listener, attaches to the presenter and requests page 1. The
 * presenter answers through showItems and appendItems, and the scroll listener asks for further
 * pages. Those callbacks share the loading, allLoaded and page fields, which stop duplicate or
 * needless requests.
 */
package com.renvevan.mvp.evolution_hub.tabs.my_evo.players;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.List;

import app.core.AppServices;
import app.core.Countable;
import app.core.EvolutionHubPlayersPresenter;
import app.core.ItemListAdapter;
import app.core.MyPlayersListView;
import app.core.BaseFragment;
import app.core.PlayerDetailOpener;
import app.core.EvolutionPlayerGridItem;
import app.core.ScreenEvent;
import app.core.TrackCommonEvent;
import app.core.ViewUtils3;
import app.YearConfig;

public class MyPlayersListFragment extends BaseFragment implements MyPlayersListView {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.text_title)
    TextView textTitle;

    private final EvolutionHubPlayersPresenter presenter = new EvolutionHubPlayersPresenter();
    private ItemListAdapter adapter;
    private GridLayoutManager layoutManager;
    private int page = 1;
    boolean loading = false;
    boolean allLoaded = false;

    /**
     * The type and year travel in the arguments bundle, so they survive fragment recreation.
     * getItemCount and getTitle read them back.
     */
    public static MyPlayersListFragment newInstance(int type, String year) {
        Bundle bundle = new Bundle();
        bundle.putInt("MyPlayersListFragment.screen.type.key", type);
        bundle.putString("MyPlayersListFragment.screen.year.key", year);
        MyPlayersListFragment fragment = new MyPlayersListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public int getItemCount() {
        // Returns the stored list type, or 871 when none was stored. The same value picks the page
        // title and is passed to loadPlayers and openPlayerSearch.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("MyPlayersListFragment.screen.type.key")) {
            return bundle.getInt("MyPlayersListFragment.screen.type.key");
        }

        return 871;
    }

    @Override
    public EvolutionHubPlayersPresenter getTracker() {
        return presenter;
    }

    @Override
    public void showItems(List<Countable> items) {
        // A first page smaller than 30 means there is nothing more to load. For example, 12 items
        // sets allLoaded, while 30 leaves paging on. page goes back to 1, so the next scroll
        // request asks for page 2.
        allLoaded = items.size() < 30;

        loading = false;
        page = 1;
        adapter.setItems(items);
    }

    @Override
    public void appendItems(List<Countable> items) {
        if (items.size() < 30) {
            allLoaded = true;
        }

        loading = false;
        adapter.appendItems(items);
    }

    @Override
    public void showMessage(String idToRemove) {
        // Removes only the first grid item whose player id matches. Does nothing when the adapter
        // is null or no item matches.
        if (adapter != null)
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof EvolutionPlayerGridItem && ((EvolutionPlayerGridItem) adapter.getItem(i)).getPlayer() != null && ViewUtils3.areEqual(((EvolutionPlayerGridItem) adapter.getItem(i)).getPlayer().getId(), idToRemove)) {
                    adapter.removeItemDelayed(i);
                    return;
                }
            }
    }

    @Override
    public String getTitle() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("MyPlayersListFragment.screen.year.key"))
            return bundle.getString("MyPlayersListFragment.screen.year.key");
        return YearConfig.getDefaultYear();
    }

    @Override
    public String getTitle2() {
        return "My Evolutions Players List";
    }

    @Override
    public String getPageName() {
        // 871, which is also the default type, selects the evolution player list title. Any other
        // type shows the watchlist title.
        if (getItemCount() == 871)
            return FbApplication.getDataController().getString(R.string.evolution_hub_my_evolution_player_list_title);
        else
            return FbApplication.getDataController().getString(R.string.evolution_hub_my_watchlist_list_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
        adapter = new ItemListAdapter(new PlayerDetailOpener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_my_players_list, container, false);
        ButterKnife.bind(this, view);
        textTitle.setText(getPageName());
        setupRecycler();
        presenter.attachView(this);
        // attachView runs before loadPlayers so that page 1's results have a view to reach.
        presenter.loadPlayers(getItemCount(), 1);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recycler != null) {
            // recycler can be null here, for example when no view was ever bound, so the check
            // avoids a NullPointerException.
            recycler.removeOnScrollListener(scrollListener12);
        }
        presenter.unregisterScreen();
    }

    @OnClick(R.id.text_title)
    void onTitle() {
        onBack();
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null)
            GlobalActivity.getInstance().navigateUp();
    }

    @OnClick(R.id.text_add_player)
    void onAddPlayer() {
        presenter.openPlayerSearch(getItemCount(), getTitle());
        AppServices.register(new TrackCommonEvent("MyEvo_add_player"));
    }

    @Override
    public boolean isEmpty() {
        // True only while GlobalActivity exists and its current fragment is a
        // MyPlayersListFragment.
        return GlobalActivity.getInstance() != null && GlobalActivity.getInstance().getCurrentFragment() instanceof MyPlayersListFragment;
    }

    private void setupRecycler() {
        layoutManager = new GridLayoutManager(getContext(), 2);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(layoutManager);
        // scrollListener12 is a field initializer, so it is already set when setupRecycler runs,
        // even though it is declared further down.
        recycler.addOnScrollListener(scrollListener12);
    }

    // Loads the next page once the list is scrolled near its end
    private RecyclerView.OnScrollListener scrollListener12 = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (loading || allLoaded) {
                return;
            }
            // The names do not match the values. firstVisibleItem holds the attached child count,
            // visibleItemCount holds the adapter's total, and lastVisibleItem holds the first
            // visible position.
            int firstVisibleItem = layoutManager.getChildCount();
            int visibleItemCount = layoutManager.getItemCount();
            int lastVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // Example: 30 items with 8 children attached from position 22 gives 8 + 22 = 30 >= 30,
            // so page 2 is requested. A position of -1, when nothing is shown, or fewer than 30
            // items stops the request.
            if ((firstVisibleItem + lastVisibleItem) >= visibleItemCount) {
                if (lastVisibleItem >= 0) {
                    if (visibleItemCount >= 30) {
                        // loading is set before the request, so later scroll events return early
                        // until showItems or appendItems clears it. page is raised first, so the
                        // request carries the new page number.
                        loading = true;
                        page++;

                        presenter.loadPlayers(getItemCount(), page);
                    }
                }
            }
        }
    };
}
