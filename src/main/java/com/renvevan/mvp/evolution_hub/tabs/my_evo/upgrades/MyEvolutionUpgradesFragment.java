/*
 * Shows a paged list of upgrades in a RecyclerView, loaded through a presenter for the year taken
 * from the arguments and the current sort order. onCreate builds the adapter, and onCreateView
 * binds the views, attaches the presenter and asks for page 1. setUpgrades replaces the list and
 * addUpgrades appends to it. A scroll listener asks for the next page once the end of the list is
 * visible, and it reads the loading and endReached flags that those two methods update. Picking a
 * different order in the sort dialog clears the list and loads it again from page 1.
 */
package com.renvevan.mvp.evolution_hub.tabs.my_evo.upgrades;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.evolution_hub.dialogs.sort_upgrades.SortUpgradesDialog;

import java.util.List;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.RenvevanUrls;
import app.core.ItemListAdapter;
import app.core.MyEvolutionUpgradesPresenter;
import app.core.ScreenEvent;
import app.core.SortUpgradesEvent;
import app.core.TrackCommonEvent;
import app.core.UpgradeItemListener;
import app.core.UpgradesView;
import app.core.ViewUtils3;

public class MyEvolutionUpgradesFragment extends BaseFragment implements UpgradesView {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.recycler) RecyclerView recycler;
    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.text_sort_by) TextView textSortBy;

    private ItemListAdapter adapter;
    private LinearLayoutManager layoutManager;

    private final MyEvolutionUpgradesPresenter presenter = new MyEvolutionUpgradesPresenter();

    /**
     * Number of the last page requested. The scroll listener raises it, and setUpgrades and a sort
     * change set it back to 1.
     */
    private int page = 1;
    private String sortOrder = "newest";
    /**
     * loading is true from a scroll-triggered request until setUpgrades or addUpgrades runs.
     * endReached turns true when a delivered page has fewer than 30 items.
     */
    private boolean loading = false;
    private boolean endReached = false;

    /**
     * The adapter comes from onCreate. The layout manager is kept in a field because the scroll
     * listener reads its positions.
     */
    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(getContext());

        recycler.setAdapter(adapter);
        recycler.setLayoutManager(layoutManager);

        recycler.addOnScrollListener(scrollListener13);
    }

    private RecyclerView.OnScrollListener scrollListener13 = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // A second request is not started while one is pending, and none is started after the
            // last short page.
            if (loading || endReached) return;

            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // Example: 30 items loaded, first visible position 24, 6 children on screen, so 24 + 6
            // = 30 >= 30 and page 2 is requested.
            if ((visibleItemCount + pastVisibleItem) >= totalItemCount) {
                // A first visible position of -1 means no item is shown. Fewer than 30 items means
                // the first page was already short.
                if ((pastVisibleItem >= 0) && (totalItemCount >= 30)) {
                    loading = true;
                    page += 1;
                    presenter.loadPlayers(page, sortOrder);
                }
            }
        }
    };

    /**
     * The row string is stored as the year argument that getYear returns.
     */
    public static MyEvolutionUpgradesFragment newInstance(String row) {
        Bundle args = new Bundle();
        args.putString("MyEvolutionUpgradesFragment.year.key", row);
        MyEvolutionUpgradesFragment fragment = new MyEvolutionUpgradesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getYear() {
        // Without arguments or without the key, the current year is used.
        if ((getArguments() != null) && (getArguments().containsKey("MyEvolutionUpgradesFragment.year.key"))) {
            return getArguments().getString("MyEvolutionUpgradesFragment.year.key");
        }
        return RenvevanUrls.getCurrentYear();
    }

    @Override
    public String getTitle() {
        return FbApplication.getInstance().getStringResource(R.string.evolution_hub_my_upgrades_title);
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return getTitle();
    }

    @Override
    public boolean hasOwnToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getScreenName returns null here, so the ScreenEvent carries a null name.
        AppServices.register(new ScreenEvent(this.getScreenName()));

        // The adapter is created once per fragment instance and attached again to each new
        // RecyclerView in setupRecycler.
        adapter = new ItemListAdapter(new UpgradeItemListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.screen_my_evolution_upgrades, container, false);
        ButterKnife.bind(this, view);

        ViewUtils3.underlineText(textSortBy);
        textTitle.setText(getTitle());

        setupRecycler();

        // The presenter is attached before loadData so that it has a view when the first page
        // arrives.
        presenter.attachView(this);

        loadData();

        AppServices.register(new TrackCommonEvent("MyEvo_view_upgrade"));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        recycler.removeOnScrollListener(scrollListener13);

        presenter.detachView();
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().goBack();
        }
    }

    @OnClick(R.id.text_title)
    void onTitle() {
        onBack();
    }

    @Override
    public MyEvolutionUpgradesPresenter getTracker() {
        return presenter;
    }

    @Override
    public void loadData() {
        // Always asks for page 1 with the current sort order. The page field is set back to 1 when
        // setUpgrades receives the result.
        presenter.loadPlayers(1, sortOrder);
    }

    @Override
    public void setUpgrades(List<Countable> playerList) {
        // Example: a first page of 12 items sets endReached, so scrolling loads nothing more.
        if (playerList.size() < 30) {
            endReached = true;
        }

        loading = false;
        // The list was replaced, so the page counter starts over.
        page = 1;

        adapter.setItems(playerList);
    }

    @Override
    public void addUpgrades(List<Countable> playerList) {
        // The same 30-item rule as in setUpgrades applies to an appended page.
        if (playerList.size() < 30) {
            endReached = true;
        }

        // loading is cleared so the scroll listener may request the next page.
        loading = false;

        adapter.appendItems(playerList);
    }

    @OnClick(R.id.text_sort_by)
    void onSortBy() {
        // Posts a SortUpgradesEvent that carries the current order and a listener. onSortSelected
        // receives the chosen order.
        AppServices.register(new SortUpgradesEvent(sortOrder, new SortUpgradesDialog.SortListener() {
            @Override
            public void onSortSelected(String newSortOrder) {
                // Choosing the current order again does nothing. A different order clears the
                // items, resets page and endReached, and requests page 1.
                if (!ViewUtils3.areEqual(newSortOrder, sortOrder)) {
                    adapter.clearItems();
                    sortOrder = newSortOrder;

                    page = 1;
                    endReached = false;

                    presenter.loadPlayers(page, sortOrder);
                }
            }
        }));
    }
}
