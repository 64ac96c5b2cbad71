package com.renvevan.mvp.home.tabs.cheapest;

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

import lombok.Generated;

import app.core.BaseFragment;
import app.core.CheapestItemListener;
import app.core.CheapestPresenter;
import app.core.Countable;
import app.core.CueOutput;
import app.core.ItemListAdapter;

public class HomeCheapestTabFragment extends BaseFragment implements CueOutput {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    protected ItemListAdapter adapter;
    private CheapestPresenter tracker = new CheapestPresenter();

    private void setupRecyclerView() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    @Generated
    public CheapestPresenter getTracker() {
        return tracker;
    }

    @Override
    public void onCuesCleared() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCuesUpdated(List<Countable> cues) {
        adapter.setItems(cues);
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ItemListAdapter(new CheapestItemListener(false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.screen_home_cheapest_tab, container, false);
        ButterKnife.bind(this, rootView);
        setupRecyclerView();
        tracker.attach(this);
        tracker.load();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tracker.detach();
    }
}
