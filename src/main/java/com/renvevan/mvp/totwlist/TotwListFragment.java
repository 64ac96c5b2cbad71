/*
 * Hosts the team-of-the-week list screen: a pull-to-refresh list of squads, a no-results message
 * and a title bar, driven by a TotwListPresenter that also serves as the screen's tracker. Through
 * the TotwListView methods, showItems replaces the whole list and updateItemDetails writes one
 * row's players and background into the adapter's item before redrawing that row. The adapter
 * lives as long as the fragment, while views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.renvevan.mvp.totwlist;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.BaseScreen;
import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.PlayerInformationData;
import app.core.ScreenEvent;
import app.core.TotwItem;
import app.core.TotwListPresenter;
import app.core.TotwListView;
import app.core.TotwSquadClickListener;
import app.core.ViewUtils3;

public class TotwListFragment extends BaseFragment implements TotwListView {

    @Bind(R.id.totw_list_pull)
    SwipeRefreshLayout totwListPullLayout;
    @Bind(R.id.totw_list)
    RecyclerView totwListView;
    @Bind(R.id.no_totw_found)
    TextView noTotwFoundTextView;
    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.view_toolbar_space)
    View viewToolbarSpace;

    protected ItemListAdapter adapter;

    @Getter
    private TotwListPresenter presenter = new TotwListPresenter();

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public BaseScreen getTracker() {
        return presenter;
    }

    /**
     * Defaults to false when there are no arguments or the flag key is missing.
     */
    private boolean isOpenedFromPlayerCategories() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("TotwListFragment.is.open.from.player.categories")) {
            return arguments.getBoolean("TotwListFragment.is.open.from.player.categories");
        }
        return false;
    }

    @Override
    public void showItems(List<TotwItem> players) {
        // The refresh spinner stops first, so a pull ends even when the result is null or empty.
        // Null is treated as an empty list, which shows the no-results text.
        totwListPullLayout.setRefreshing(false);
        if (players == null) {
            players = new ArrayList<>();
        }
        noTotwFoundTextView.setVisibility(players.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setItems(players);
    }

    @Override
    public void updateItemDetails(int position, List<PlayerInformationData> players, Bitmap background) {
        // Positions at or past the item count are ignored, and so are items that are not TotwItem.
        if (adapter != null && adapter.getItemCount() > position) {
            Countable item = adapter.getItem(position);
            if (item instanceof TotwItem) {
                TotwItem totwItem = (TotwItem) item;
                totwItem.setPlayers(players);
                totwItem.setBackground(background);
                // A holder currently bound to this position is redrawn at once. Otherwise the
                // change is posted, so notifyItemChanged runs after this call returns and the
                // adapter rebinds the row later.
                final RecyclerView.ViewHolder viewHolder = totwListView.findViewHolderForAdapterPosition(position);
                if (viewHolder instanceof TotwItemViewHolder) {
                    ((TotwItemViewHolder) viewHolder).updateView(totwItem);
                } else {
                    totwListView.post(() -> refreshItem(position));
                }
            }
        }
    }

    private void refreshItem(int index) {
        adapter.notifyItemChanged(index);
    }

    @Override
    public String getTitle2() {
        // Gives "TOTW", or "TOTW_from_player_categories" when opened with the player-categories
        // flag. onCreate uses this title to name the screen event.
        String title = "TOTW";
        if (isOpenedFromPlayerCategories()) {
            title = String.format(Locale.ENGLISH, "%s_from_player_categories", title);
        }
        return title;
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.screen_squads_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created once per fragment instance, so it survives view destruction and
        // is set on the new RecyclerView in each onCreateView.
        adapter = new ItemListAdapter(new TotwSquadClickListener());
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.screen_totwlist, container, false);
        // Views must be bound before the statements below touch the fields.
        ButterKnife.bind(this, rootView);
        totwListView.setAdapter(adapter);
        totwListView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        totwListPullLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.requestTotwData();
            }
        });
        ViewUtils3.attachScrollListener(totwListView, presenter);
        textScreenTitle.setText(getPageName());
        setupAppBar(appBarLayout, presenter);
        showEmptyState(textScreenTitle, viewToolbarSpace);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
        // The adapter is detached from the list being destroyed before the view fields are
        // unbound. The adapter itself is kept for the next view.
        totwListView.setAdapter(null);
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached only after onCreateView has bound the views and set the
        // adapter, so its callbacks can use them.
        presenter.attach(this);
    }
}
