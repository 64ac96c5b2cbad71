package com.renvevan.mvp.community.details.tabs.evolutions;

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

import app.core.AppServices;
import app.core.AdListItem;
import app.core.BaseFragment;
import app.core.CommunityEvolutionsFragment;
import core.CommunityModel;
import app.core.Countable;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.PremiumUtils;
import app.core.ScreenEvent;

public class CommunityDetailsEvolutionsFragment extends BaseFragment implements CommunityModel {

    private static final String ARG_HUB_ID = "CommunityDetailsEvolutionsFragment.hub.id.key";
    private static final String ARG_HUB_TYPE = "CommunityDetailsEvolutionsFragment.hub.type.key";

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler)
    RecyclerView recycler;

    private CommunityEvolutionsFragment presenter = new CommunityEvolutionsFragment();
    private ItemListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private boolean loading = false;
    private boolean lastPageReached = false;
    private int page = 1;

    public static CommunityDetailsEvolutionsFragment newInstance(String hubId, String hubType) {
        Bundle args = new Bundle();
        args.putString(ARG_HUB_ID, hubId);
        args.putString(ARG_HUB_TYPE, hubType);
        CommunityDetailsEvolutionsFragment fragment = new CommunityDetailsEvolutionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int calcPageSize(int page) {
        if (page == 1 && !PremiumUtils.isPremium()) {
            return 13;
        }
        return 10;
    }

    @Override
    public String getHubType() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_HUB_TYPE)) {
            return args.getString(ARG_HUB_TYPE);
        }
        return null;
    }

    private void setupRecycler() {
        if (adapter == null) {
            adapter = new ItemListAdapter(new ItemClickListener() {
                @Override
                public void onItemClick(Object item) {
                    // Items on this tab have no click action.
                }
            });
        }
        recycler.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recycler.setLayoutManager(layoutManager);
        recycler.addOnScrollListener(scrollListener);
    }

    public String getHubId() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_HUB_ID)) {
            return args.getString(ARG_HUB_ID);
        }
        return null;
    }

    public void refreshItemStates() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof AdListItem) {
                    ((AdListItem) adapter.getItem(i)).setEnabled(true);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (loading || lastPageReached) {
                return;
            }
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            // Load the next page once the end of the list is reached.
            if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                if (firstVisibleItem >= 0 && totalItemCount >= calcPageSize(page)) {
                    loading = true;
                    page = page + 1;
                    presenter.loadEvolutions(getHubId(), page);
                }
            }
        }
    };

    @Override
    public void showItems(List<Countable> items) {
        loading = false;
        if (items.size() < calcPageSize(page)) {
            lastPageReached = true;
        }
        adapter.appendItems(items);
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public String getPageName() {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_community_details_evolutions, container, false);
        ButterKnife.bind(this, view);
        adapter = null;
        page = 1;
        lastPageReached = false;
        loading = false;
        setupRecycler();
        presenter.setCommunity(this);
        presenter.loadEvolutions(getHubId(), 1);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
    }

    @Override
    @Generated
    public CommunityEvolutionsFragment getTracker() {
        return presenter;
    }
}
