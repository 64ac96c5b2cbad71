/*
 * Shows swap players filtered by one of five tabs. When the presenter delivers players,
 * onPlayersLoaded sorts them into per-tab lists. selectTab then recolors the tab labels, hands the
 * chosen list to the adapter and shows the empty-state text when that list is empty. Tab clicks
 * and setTab change selectedTab through the same selectTab path, which only records the tab while
 * no adapter exists yet, before onCreateView.
 */
package com.renvevan.mvp.swap.swap_players;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import app.core.ItemListAdapter;
import app.core.SwapPlayer;
import app.core.SwapPlayersFactory;
import app.core.SwapPlayersPresenter;
import app.core.SwapPlayersView;

public class SwapPlayersFragment extends Fragment implements SwapPlayersView {

    @Bind(R.id.text_new)
    TextView textNew;
    @Bind(R.id.text_active)
    TextView textActive;
    @Bind(R.id.text_expiring)
    TextView textExpiring;
    @Bind(R.id.text_expired)
    TextView textExpired;
    @Bind(R.id.text_all)
    TextView textAll;
    @Bind(R.id.recycler_players)
    RecyclerView recyclerPlayers;
    @Bind(R.id.text_no_data)
    TextView textNoData;

    /**
     * Created in setupRecycler and null until onCreateView runs; selectTab, scrollIfLast and
     * refresh check for that.
     */
    private ItemListAdapter adapter;

    // Tab ids: 862 new, 519 active, 450 expiring, 639 expired, 574 all
    private int selectedTab = 574;
    /**
     * Refilled in place on each load; one player can sit in several of these lists at once.
     */
    ArrayList<SwapPlayer> activePlayers = new ArrayList<>();
    ArrayList<SwapPlayer> expiringPlayers = new ArrayList<>();
    ArrayList<SwapPlayer> expiredPlayers = new ArrayList<>();
    ArrayList<SwapPlayer> newPlayers = new ArrayList<>();
    ArrayList<SwapPlayer> allPlayers = new ArrayList<>();

    private SwapPlayersPresenter presenter = new SwapPlayersPresenter();

    private void setupRecycler() {
        adapter = new ItemListAdapter(new SwapPlayersFactory());
        recyclerPlayers.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
        recyclerPlayers.setAdapter(adapter);
    }

    /**
     * Rebuilds the five lists. A null input keeps the previous lists, and an empty one clears them
     * all. Players without a contract are skipped and land in no list, not even all. Flags are
     * checked independently, so a player with new status 1, active status 1 and expiry status 1
     * goes into new, active, expiring and all.
     */
    private void categorizePlayers(List<SwapPlayer> players) {
        if (players == null) {
            return;
        }
        allPlayers.clear();
        activePlayers.clear();
        newPlayers.clear();
        expiringPlayers.clear();
        expiredPlayers.clear();
        for (SwapPlayer player : players) {
            if (player.getContract() == null) {
                continue;
            }

            // Checking for null before comparing with 1 keeps a missing status from being unboxed
            // and throwing.
            if (player.getContract().getNewStatus() != null && player.getContract().getNewStatus() == 1) {
                newPlayers.add(player);
            }

            if (player.getContract().getActiveStatus() != null && player.getContract().getActiveStatus() == 1) {
                activePlayers.add(player);
            }

            if (player.getContract().getExpiryStatus() != null) {
                // Only expiry status 1 (expiring) or 2 (expired) places the player; any other
                // value adds it to neither list.
                switch ((int) player.getContract().getExpiryStatus()) {
                    case 1:
                        expiringPlayers.add(player);
                        break;
                    case 2:
                        expiredPlayers.add(player);
                        break;
                }
            }

            allPlayers.add(player);
        }
    }

    /**
     * Sets the last-item flag on the final player, clears it on every other one and returns the
     * same list. The flag lives on player objects shared between lists, so it is recomputed for
     * whichever list is about to be shown. With three players, indexes 0 and 1 get false and index
     * 2 gets true. A null or empty list is returned as is.
     */
    private List<SwapPlayer> markLastSelected(ArrayList<SwapPlayer> list) {
        if (list == null || list.size() == 0) {
            return list;
        }
        for (int i = 0; i < list.size() - 1; i++) {
            list.get(i).setLastItem(false);
        }
        list.get(list.size() - 1).setLastItem(true);
        return list;
    }

    /**
     * Labels are all reset to the unselected color before the chosen one is recolored. An id
     * outside the five cases leaves every label unselected and the adapter's items as they were.
     */
    private void selectTab(int tab) {
        selectedTab = tab;
        if (adapter == null) {
            return;
        }
        textNew.setTextColor(FbApplication.getInstance().getColor(R.color.swap_tab_not_selected));
        textActive.setTextColor(FbApplication.getInstance().getColor(R.color.swap_tab_not_selected));
        textExpiring.setTextColor(FbApplication.getInstance().getColor(R.color.swap_tab_not_selected));
        textExpired.setTextColor(FbApplication.getInstance().getColor(R.color.swap_tab_not_selected));
        textAll.setTextColor(FbApplication.getInstance().getColor(R.color.swap_tab_not_selected));
        switch (selectedTab) {
            case 862:
                textNew.setTextColor(FbApplication.getInstance().getColor(R.color.swap_tab_selected));
                adapter.setItems(markLastSelected(newPlayers));
                break;
            case 519:
                textActive.setTextColor(FbApplication.getInstance().getColor(R.color.swap_tab_selected));
                adapter.setItems(markLastSelected(activePlayers));
                break;
            case 450:
                textExpiring.setTextColor(FbApplication.getInstance().getColor(R.color.swap_tab_selected));
                adapter.setItems(markLastSelected(expiringPlayers));
                break;
            case 639:
                textExpired.setTextColor(FbApplication.getInstance().getColor(R.color.swap_tab_selected));
                adapter.setItems(markLastSelected(expiredPlayers));
                break;
            case 574:
                textAll.setTextColor(FbApplication.getInstance().getColor(R.color.swap_tab_selected));
                adapter.setItems(markLastSelected(allPlayers));
                break;
        }
        // Based on the count after setItems, so a tab with no players shows the empty-state text
        // and any other tab hides it.
        if (adapter.getItemCount() == 0) {
            textNoData.setVisibility(View.VISIBLE);
        } else {
            textNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void scrollIfLast(int position) {
        // Scrolls only when position is the adapter's last index: with 5 items, position 4 scrolls
        // and position 3 does not.
        if (adapter != null && adapter.getItemCount() == position + 1) {
            if (recyclerPlayers != null) {
                recyclerPlayers.scrollToPosition(position);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_swap_players, container, false);
        // Fields must be bound before setupRecycler reads recyclerPlayers.
        ButterKnife.bind(this, view);
        presenter.attach(this);
        setupRecycler();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    /**
     * Each tab handler passes its id from the table above to selectTab.
     */
    @OnClick(R.id.text_new)
    public void onTabNew() {
        selectTab(862);
    }

    @OnClick(R.id.text_active)
    public void onTabActive() {
        selectTab(519);
    }

    @OnClick(R.id.text_expiring)
    public void onTabExpiring() {
        selectTab(450);
    }

    @OnClick(R.id.text_expired)
    public void onTabExpired() {
        selectTab(639);
    }

    @OnClick(R.id.text_all)
    public void onTabAll() {
        selectTab(574);
    }

    @Override
    public void setTab(String tab) {
        // Matching ignores case, so "Expired" selects 639. An unrecognized string keeps the
        // current tab, and either way selectTab reapplies it.
        if (tab.equalsIgnoreCase("new")) {
            selectedTab = 862;
        } else if (tab.equalsIgnoreCase("active")) {
            selectedTab = 519;
        } else if (tab.equalsIgnoreCase("expiring")) {
            selectedTab = 450;
        } else if (tab.equalsIgnoreCase("expired")) {
            selectedTab = 639;
        } else if (tab.equalsIgnoreCase("all")) {
            selectedTab = 574;
        }
        selectTab(selectedTab);
    }

    @Override
    public void refresh() {
        // Redraws the rows without changing which list is shown; does nothing before onCreateView.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlayersLoaded(List<SwapPlayer> players) {
        // Categorizing first lets selectTab read the refilled list for the stored tab.
        categorizePlayers(players);
        selectTab(selectedTab);
    }
}
