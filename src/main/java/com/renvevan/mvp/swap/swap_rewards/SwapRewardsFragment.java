/*
 * Shows swap rewards under two tabs, players and packs, in one list. onRewardsLoaded copies the
 * presenter's data into two lists. selectTab then recolors the labels and hands the current tab's
 * list to the adapter, and tab clicks go through the same selectTab. The adapter and views are
 * created in onCreateView, which selectTab relies on, since it uses them without checking.
 */
package com.renvevan.mvp.swap.swap_rewards;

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
import app.core.SwapRewardsItemFactory;
import app.core.SwapRewardsPackItem;
import app.core.SwapRewardsPlayer;
import app.core.SwapRewardsPresenter;
import app.core.SwapRewardsView;

public class SwapRewardsFragment extends Fragment implements SwapRewardsView {

    @Bind(R.id.text_players)
    TextView textPlayers;
    @Bind(R.id.text_packs)
    TextView textPacks;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private ItemListAdapter adapter;

    // Tab ids: 406 players, 894 packs
    private int selectedTab = 406;
    /**
     * Held as fields so switching tabs re-shows the last loaded data without another call from the
     * presenter.
     */
    ArrayList<SwapRewardsPlayer> players = new ArrayList<>();
    ArrayList<SwapRewardsPackItem> packs = new ArrayList<>();

    private SwapRewardsPresenter presenter = new SwapRewardsPresenter();

    private void setupRecycler() {
        adapter = new ItemListAdapter(new SwapRewardsItemFactory());
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Both labels are reset to the unselected color before the chosen one is recolored. An id
     * other than 406 or 894 leaves both unselected and the adapter's items unchanged.
     */
    private void selectTab(int tab) {
        selectedTab = tab;

        textPlayers.setTextColor(FbApplication.getInstance().getColor(R.color.swap_tab_not_selected));
        textPacks.setTextColor(FbApplication.getInstance().getColor(R.color.swap_tab_not_selected));
        switch (selectedTab) {
            case 406:
                textPlayers.setTextColor(FbApplication.getInstance().getColor(R.color.swap_tab_selected));
                adapter.setItems(players);
                break;
            case 894:
                textPacks.setTextColor(FbApplication.getInstance().getColor(R.color.swap_tab_selected));
                adapter.setItems(packs);
                break;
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
        View view = inflater.inflate(R.layout.fragment_swap_rewards, container, false);
        ButterKnife.bind(this, view);
        // The presenter is attached after binding, and onDestroyView detaches it again when the
        // view goes away.
        presenter.attach(this);
        setupRecycler();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @OnClick(R.id.text_players)
    public void onTabPlayers() {
        selectTab(406);
    }

    @OnClick(R.id.text_packs)
    public void onTabPacks() {
        selectTab(894);
    }

    @Override
    public void onRewardsLoaded(List<SwapRewardsPlayer> players, List<SwapRewardsPackItem> packs) {
        // A null argument keeps that list's earlier contents, while an empty one clears it.
        // Players and packs are handled separately, so one call can update one list and keep the
        // other.
        if (players != null) {
            this.players.clear();
            this.players.addAll(players);
        }
        if (packs != null) {
            this.packs.clear();
            this.packs.addAll(packs);
        }
        // Reapplies the stored tab so the adapter shows the newly loaded list for it.
        selectTab(selectedTab);
    }
}
