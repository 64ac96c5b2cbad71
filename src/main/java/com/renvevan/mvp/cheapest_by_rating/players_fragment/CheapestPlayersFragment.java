package com.renvevan.mvp.cheapest_by_rating.players_fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import lombok.Generated;

import app.core.ActionHandler;
import app.core.AppUtils;
import app.core.BaseFragment;
import core.CheapestPlayerListener;
import core.CheapestPlayerRow;
import app.core.Countable;
import app.core.EventSubscriber;
import app.core.ItemListAdapter;
import app.core.PlayerInformationData;
import app.core.SearchPlayerItem;

public class CheapestPlayersFragment extends BaseFragment implements ActionHandler {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    protected ItemListAdapter adapter;
    private List<PlayerInformationData> players;
    private boolean visibleToUser = false;
    private EventSubscriber presenter = new EventSubscriber();

    private void clearList() {
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.setItems(new ArrayList<>());
        }
    }

    private void hideList() {
        clearList();
    }

    private void scheduleLoad() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!visibleToUser)
                    return;
                populateList();
            }
        }, 300);
    }

    private void populateList() {
        if (adapter == null) {
            return;
        }
        adapter.setItems(buildItems(players));
    }

    private List<Countable> buildItems(List<PlayerInformationData> players) {
        List<Countable> items = new ArrayList<>();
        if (players != null) {
            String playersRating = null;
            for (PlayerInformationData player : players) {
                boolean teamBidding = false;
                items.add(new SearchPlayerItem(player.toSearchPlayerWithPriceFallback(), teamBidding));
                if (playersRating == null) {
                    playersRating = player.getPlayerRating();
                }
            }

            // closing row that opens the full list for this rating
            if (playersRating != null) {
                items.add(new CheapestPlayerRow(null, playersRating));
            }
        }
        return items;
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    @Generated
    public EventSubscriber getTracker() {
        return presenter;
    }


    public void setPlayers(List<PlayerInformationData> players) {
        this.players = players;
    }


    @Override
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_cheapest_players, container, false);
        ButterKnife.bind(this, v);
        this.presenter.setPanel(this);
        this.adapter = new ItemListAdapter(new CheapestPlayerListener(false));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.requestReload();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        if (AppUtils.isOreoOrLater()) {
            populateList();
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;

        if (AppUtils.isOreoOrLater()) {
            return;
        }

        if (visibleToUser) {
            scheduleLoad();
        } else {
            hideList();
        }
    }
}
