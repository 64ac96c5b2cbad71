/*
 * Hosts the PSA tab as a vertical list fed by a presenter. The adapter is made in onCreate with a
 * click listener, so it outlives view recreation. onCreateView inflates the layout, binds the
 * views and attaches the adapter with a linear layout manager, then registers with the presenter
 * and asks it to load. onDestroyView detaches the presenter, while showItems and onDataChanged
 * push data into the adapter.
 */
package com.renvevan.mvp.home.tabs.psa;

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

import java.util.List;

import lombok.Getter;

import app.core.BaseFragment;
import x.ChemistryItem;
import x.PlayerGenerationsAdapter;
import x.PsaClickListener;
import x.PsaPresenter;
import x.PsaView;

public class HomePsaTabFragment extends BaseFragment implements PsaView {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.recycler) RecyclerView recyclerView;
    @Getter
    private PsaPresenter presenter = new PsaPresenter();

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public boolean shouldShowEmpty() {
        return false;
    }

    protected PlayerGenerationsAdapter adapter;

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new PlayerGenerationsAdapter(new PsaClickListener());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_home_psa_tab, container, false);

        ButterKnife.bind(this, view);
        setupRecycler();

        // The recycler and adapter are ready before the presenter is attached and loads, so
        // callbacks to showItems or onDataChanged find them set up.
        presenter.attachView(this);
        presenter.loadData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onDataChanged() {
        // The null check lets a change notice that arrives before onCreate pass without effect.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void showItems(List<ChemistryItem> items) {
        adapter.setItems(items);
    }

}
