/*
 * Lists the signed-in user's evolution players for one tab type, my evolutions or saved, with
 * paging. Requests go out through presenter.requestEvolution; addItems replaces the list with a
 * first page and setItems appends a further one. The scroll listener asks for the next page when
 * the end of the list is on screen, gated by loading and lastPageReached. pageSize, 10 in grid
 * mode and 30 in list mode, decides when a short response marks the last page. The adapter is
 * created once in onCreate and outlives view recreation.
 */
package com.renvevan.mvp.select_player.tabs.my_evo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import app.core.AdListItem;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.BaseScreen;
import app.core.Countable;
import app.core.EvolutionHubPresenter;
import app.core.RenvevanUrls;
import app.core.ItemListAdapter;
import app.core.MyEvolutionPlayersForBuilderView;
import app.core.PlayerSelectionHandler;
import app.core.PreferencesManager;
import app.core.TrackCommonEvent;
import app.core.ViewUtils3;

public class MyEvolutionPlayersForBuilderFragment extends BaseFragment implements MyEvolutionPlayersForBuilderView {

    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    @Bind(R.id.layout_login_needed)
    ViewGroup layoutLoginNeeded;

    @Bind(R.id.layout_header)
    ViewGroup layoutHeader;

    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.image_grid)
    AppCompatImageView imageGrid;

    @Bind(R.id.image_list)
    AppCompatImageView imageList;

    private LinearLayoutManager layoutManager;

    private ItemListAdapter adapter;
    protected View rootView;

    /**
     * Read from preferences in onCreate and written back whenever the user switches mode.
     */
    private boolean gridMode = false;
    private int pageSize = 30;

    private int page = 1;
    /**
     * loading blocks a second request until a response arrives. lastPageReached stops further
     * requests until the view mode changes or a full first page arrives.
     */
    boolean loading = false;
    boolean lastPageReached = false;

    private EvolutionHubPresenter presenter = new EvolutionHubPresenter();

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!loading && !lastPageReached) {
                // These are, in order, the laid-out child count, the adapter item count and the
                // first visible position. The test passes when the last item is on screen, the
                // list is not empty (a first position of -1 fails) and at least a full page is
                // loaded. Example with pageSize 30: 30 items, 8 children, first visible 22 gives 8
                // + 22 = 30, so page 2 is requested.
                int pastVisiblesItems = layoutManager.getChildCount();
                int visibleItemCount = layoutManager.getItemCount();
                int totalItemCount = layoutManager.findFirstVisibleItemPosition();
                if ((pastVisiblesItems + totalItemCount >= visibleItemCount) && totalItemCount >= 0 && visibleItemCount >= pageSize) {
                    // Set before the call so later scroll events are ignored until addItems or
                    // setItems clears it.
                    loading = true;
                    page++;
                    presenter.requestEvolution(getCount(), page, getTitle());
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done before any view exists; the adapter's selection handler depends on SELECTION_TYPE.
        gridMode = PreferencesManager.isEvoListCardView();
        setupAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.screen_my_evo_players_for_builder, container, false);
        ButterKnife.bind(this, rootView);
        // 550, the default from getCount and the value the tabs host gives the my-evolution tab,
        // shows that title; any other type, such as 713, shows the saved title.
        if (getCount() == 550) {
            textTitle.setText(FbApplication.getDataController().getString(R.string.builder_select_player_my_evo_tab));
        } else {
            textTitle.setText(FbApplication.getDataController().getString(R.string.evolution_hub_saved_title));
        }
        updateViewModeButtons();
        // pageSize is set before the first request because every response is measured against it.
        if (gridMode) {
            pageSize = 10;
            AppServices.register(new TrackCommonEvent("Builder_Select_Player_cards_view"));
        } else {
            pageSize = 30;
            AppServices.register(new TrackCommonEvent("Builder_Select_Player_list_view"));
        }
        setupRecyclerView();
        page = 1;
        presenter.attachView(this);
        // Signed-out users see the login prompt and no request is made.
        if (FbApplication.getDataController().isLoggedIn()) {
            setEnabled(true);
            presenter.requestEvolution(getCount(), page, getTitle());
        } else {
            setEnabled(false);
            layoutLoginNeeded.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    /**
     * The tab type from the arguments, 550 when absent; it is the first argument of every request.
     */
    @Override
    public int getCount() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("MyEvolutionPlayersForBuilderFragment.type.key")) {
            return getArguments().getInt("MyEvolutionPlayersForBuilderFragment.type.key");
        }
        return 550;

    }

    @Override
    public void setEnabled(boolean b) {
        if (b) {
            layoutHeader.setVisibility(View.VISIBLE);
            layoutLoginNeeded.setVisibility(View.GONE);
        } else {
            layoutHeader.setVisibility(View.GONE);
            layoutLoginNeeded.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A response shorter than pageSize, such as 12 items in list mode, marks the end. The scroll
     * listener is removed while jumping to the top and swapping items, then re-added through a
     * posted call, so the repositioning does not trigger a page request.
     */
    @Override
    public void addItems(List<? extends Countable> list) {
        lastPageReached = list.size() < pageSize;
        loading = false;
        page = 1;
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.scrollToPosition(0);
        adapter.setItems(list);
        recyclerView.post(this::addScrollListener);
    }

    /**
     * The tabs host calls this each time the tab is shown; it re-enables every ad item and redraws
     * those rows, leaving other rows as they are.
     */
    @Override
    public void clear() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof AdListItem) {
                    ((AdListItem) adapter.getItem(i)).setEnabled(true);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public boolean isEmpty() {
        return gridMode;
    }

    /**
     * A short page sets lastPageReached; a full one leaves the flag unchanged.
     */
    @Override
    public void setItems(List<? extends Countable> list) {
        if (list.size() < pageSize) {
            lastPageReached = true;
        }
        loading = false;
        adapter.appendItems(list);
    }

    /**
     * The year argument, or the current version when absent; it is the third argument of every
     * request.
     */
    @Override
    public String getTitle() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("MyEvolutionPlayersForBuilderFragment.year.key")) {
            return getArguments().getString("MyEvolutionPlayersForBuilderFragment.year.key");
        }
        return RenvevanUrls.getVersion();
    }

    @Override
    public BaseScreen getTracker() {
        return presenter;
    }

    @Override
    public boolean hasMore() {
        return getUserVisibleHint();
    }

    @OnClick(R.id.text_login)
    void onLogin() {
        presenter.showLoginRequired();
    }

    /**
     * Persists the mode, resets paging and reloads page 1 with the new page size; the layout
     * manager itself is unchanged.
     */
    @OnClick(R.id.image_grid)
    void onImageGrid() {
        gridMode = true;
        PreferencesManager.setEvoListCardView(true);
        pageSize = 10;
        updateViewModeButtons();
        page = 1;
        loading = false;
        lastPageReached = false;
        presenter.requestEvolution(getCount(), page, getTitle());
    }

    /**
     * Same reset as onImageGrid, for list mode with a page size of 30.
     */
    @OnClick(R.id.image_list)
    void onImageList() {
        gridMode = false;
        PreferencesManager.setEvoListCardView(false);
        pageSize = 30;
        updateViewModeButtons();
        page = 1;
        loading = false;
        lastPageReached = false;
        presenter.requestEvolution(getCount(), page, getTitle());
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Builder selection uses the current screen year, home and compare use the current version,
     * and a missing or unknown type leaves the handler null.
     */
    private void setupAdapter() {
        String selectionType = getSelectionType();
        PlayerSelectionHandler selectionHandler = null;
        if (selectionType != null) {
            switch (selectionType) {
                case "SELECTION_HOME":
                    selectionHandler = new PlayerSelectionHandler("SELECTION_HOME", RenvevanUrls.getVersion());
                    break;
                case "SELECTION_BUILDER":
                    selectionHandler = new PlayerSelectionHandler("SELECTION_BUILDER", FbApplication.getInstance().getCurrentScreenYear());
                    break;
                case "SELECTION_COMPARE_SCREEN":
                    selectionHandler = new PlayerSelectionHandler("SELECTION_COMPARE_SCREEN", RenvevanUrls.getVersion());
                    break;
            }
        }
        adapter = new ItemListAdapter(selectionHandler);
    }

    private String getSelectionType() {
        Bundle bundle = getArguments();
        return bundle == null ? null : bundle.getString("SELECTION_TYPE");
    }

    /**
     * Each view gets a new layout manager but reuses the one adapter, so loaded items stay in the
     * adapter.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void updateViewModeButtons() {
        if (gridMode) {
            ViewUtils3.setImageTintColor(imageGrid, R.color.green_primary);
            ViewUtils3.setImageTintColor(imageList, R.color.white);
        } else {
            ViewUtils3.setImageTintColor(imageGrid, R.color.white);
            ViewUtils3.setImageTintColor(imageList, R.color.green_primary);
        }
    }
}
