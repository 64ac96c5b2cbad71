package com.renvevan.mvp.generations.all_versions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import lombok.Generated;

import app.core.AdsListItem;
import app.core.BaseFragment;
import app.core.CardVersionGroup;
import app.core.DetailPresenter;
import app.core.DetailView;
import app.core.ItemListAdapter;
import app.core.ListItem;
import app.core.PlayerInformationData;
import app.core.PremiumUtils;
import app.core.VersionRow;

public class GenerationsAllVersionsFragment extends BaseFragment implements DetailView {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    private ItemListAdapter adapter;
    private int generationId = 288;

    private List<CardVersionGroup> versionGroups = null;

    private DetailPresenter presenter = new DetailPresenter();

    public static GenerationsAllVersionsFragment newInstance(int generationId) {
        Bundle args = new Bundle();
        GenerationsAllVersionsFragment fragment = new GenerationsAllVersionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ItemListAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_generations_all_versions, container, false);
        ButterKnife.bind(this, view);
        setupRecycler();
        presenter.attach(this);
        return view;
    }

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private List<ListItem> buildItems(List<CardVersionGroup> versionGroups) {
        List<ListItem> result = new ArrayList<>();
        if (versionGroups == null) {
            return result;
        }

        boolean onlyOneGroup = countNonEmptyGroups(versionGroups) == 1;

        for (CardVersionGroup group : versionGroups) {
            if (group.getPlayers() == null || group.getPlayers().isEmpty()) {
                continue;
            }
            result.addAll(buildRows(group, onlyOneGroup));
        }

        if (result.size() < 4) {
            AdsListItem adItem = new AdsListItem(true, 0, !onlyOneGroup);
            result.add(adItem);
        } else {
            insertAdItems(result, 4, 4, 3, true, !onlyOneGroup);
        }
        return result;
    }

    private int countNonEmptyGroups(List<CardVersionGroup> versionGroups) {
        int count = 0;
        for (CardVersionGroup group : versionGroups) {
            if (group.getPlayers() == null || group.getPlayers().isEmpty()) {
                continue;
            }
            count++;
        }
        return count;
    }

    private List<ListItem> insertAdItems(List<ListItem> sourceList, int offset, int step, int count, boolean isVertical, boolean smallerSize) {
        if (PremiumUtils.isPremiumUser()) {
            return sourceList;
        }
        int k = 0;
        for (int i = 1; i <= count; i++) {
            int size = sourceList.size();
            int pos = offset + (i - 1) * (step + 1);
            if (size > pos) {
                AdsListItem adItem = new AdsListItem(isVertical, k, smallerSize);
                sourceList.add(pos, adItem);
                k++;
                if (k > 2) k = 0;
            }
        }
        return sourceList;
    }

    private List<VersionRow> buildRows(CardVersionGroup group, boolean onlyOneGroup) {
        ArrayList<VersionRow> result = new ArrayList<>();
        if (group.getPlayers() == null || group.getPlayers().isEmpty()) {
            return result;
        }
        String title = null;
        PlayerInformationData player1 = null;
        PlayerInformationData player2 = null;
        PlayerInformationData player3;
        VersionRow versionRow;
        for (int i = 0; i < group.getPlayers().size(); i++) {
            if (i == 0) {
                title = group.getTitle();
            }
            if (player1 == null && matchesGeneration(generationId, group.getPlayers().get(i))) {
                player1 = group.getPlayers().get(i);
            } else if (player2 == null && matchesGeneration(generationId, group.getPlayers().get(i))) {
                player2 = group.getPlayers().get(i);
            } else if (matchesGeneration(generationId, group.getPlayers().get(i))) {
                player3 = group.getPlayers().get(i);
                versionRow = new VersionRow(title, player1, player2, player3, !onlyOneGroup);
                result.add(versionRow);
                player1 = null;
                player2 = null;
                title = null;
            }
        }
        if (player1 != null) {
            if (player2 != null) {
                versionRow = new VersionRow(title, player1, player2, null, !onlyOneGroup);
                result.add(versionRow);
            } else {
                versionRow = new VersionRow(title, player1, null, null, !onlyOneGroup);
                result.add(versionRow);
            }
        }
        return result;
    }

    private boolean matchesGeneration(int generationId, PlayerInformationData player) {
        if (player == null || player.getRareType() == null) {
            return false;
        }
        if (generationId == 288) {
            return true;
        } else {
            return player.getRareTypeValue() == 0 || player.getRareTypeValue() == 1 || player.getRareTypeValue() == 12 || player.getRareTypeValue() == 72;
        }
    }

    public void setGenerationId(int generationId) {
        if (this.generationId == generationId) {
            return;
        }
        this.generationId = generationId;
        if (adapter == null || versionGroups == null) {
            return;
        }
        adapter.setItems(buildItems(versionGroups));
    }

    public void setVersionGroups(List<CardVersionGroup> versionGroups) {
        this.versionGroups = versionGroups;
        adapter.setItems(buildItems(versionGroups));
    }

    public void scheduleRefresh() {
        if (adapter == null) {
            return;
        }
        recyclerView.post(() -> highlightAllCards());
    }

    private void highlightAllCards() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof AdsListItem) {
                AdsListItem adItem = (AdsListItem) adapter.getItem(i);
                adItem.setShowAds(true);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    @Generated
    public DetailPresenter getTracker() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
    }
}
