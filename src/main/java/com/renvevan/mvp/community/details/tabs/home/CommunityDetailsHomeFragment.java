/*
 * Hosts one community hub tab as a single vertical list whose contents come from
 * CommunityDetailsHomePresenter. newInstance stores the hub ID in the arguments. onCreateView
 * inflates the layout, binds the views, sets up the list, attaches this view to the presenter and
 * asks it to load that hub. The presenter pushes results back through updateItems and the header
 * callbacks. Tab actions given through setListener are exposed through getListener, and
 * onDestroyView unregisters the screen with the presenter.
 */
package com.renvevan.mvp.community.details.tabs.home;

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
import com.renvevan.mvp.community.details.CommunityHubPagerAdapter;

import java.util.List;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.CommunityDetailHeaderData;
import app.core.CommunityDetailHomeHeaderItem;
import app.core.CommunityDetailsHomePresenter;
import core.CommunityDetailsHomeView;
import app.core.AppServices;
import app.core.Countable;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.ScreenEvent;
import app.core.SquadSelectedEvent2;

public class CommunityDetailsHomeFragment extends BaseFragment implements CommunityDetailsHomeView {

    /**
     * Arguments key for the hub ID, written by newInstance and read by getHubId.
     */
    private static final String HUB_ID_KEY = "CommunityDetailsHomeFragment.hub.id.key";
    @Getter
    private CommunityDetailsHomePresenter presenter = new CommunityDetailsHomePresenter();
    private CommunityHubPagerAdapter.CommunityHubTabActions listener;

    private View rootView;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private ItemListAdapter adapter;

    public static CommunityDetailsHomeFragment newInstance(String hubId) {
        Bundle args = new Bundle();
        args.putString(HUB_ID_KEY, hubId);
        CommunityDetailsHomeFragment fragment = new CommunityDetailsHomeFragment();
        fragment.setArguments(args);
        return fragment;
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
    public boolean isTrackingEnabled() {
        return true;
    }

    /**
     * Returns null when the fragment was created without arguments or without the key;
     * loadCommunity then receives null.
     */
    public String getHubId() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(HUB_ID_KEY)) {
            return bundle.getString(HUB_ID_KEY);
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getTitle2 returns null here, so the ScreenEvent is posted with a null title.
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.screen_community_details_home, container, false);
        ButterKnife.bind(this, rootView);
        setupRecycler();

        // The view is attached before loading so the presenter can deliver results to it.
        // updateItems relies on the adapter that setupRecycler creates, so it must not be called
        // before onCreateView.
        presenter.attachView(this);
        presenter.loadCommunity(getHubId());

        return rootView;
    }

    private void setupRecycler() {
        // The adapter survives view recreation and is reused. A new LinearLayoutManager is made
        // each time, because a layout manager can belong to only one RecyclerView.
        if (adapter == null) {
            adapter = new ItemListAdapter(new ItemClickListener() {
                @Override
                public void onItemClick(Object item) {
                    // Only SquadSelectedEvent2 items react to a tap: the presenter copies that
                    // squad for the current version, and other items are ignored.
                    if (item instanceof SquadSelectedEvent2) {
                        if (presenter != null) {
                            presenter.copySquad(((SquadSelectedEvent2) item).getSquadId(), RenvevanUrls.getVersion());
                        }
                    }
                }
            });
        }

        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // Keeps up to ten off-screen item views cached, so scrolling back to them can skip
        // rebinding.
        recyclerView.setItemViewCacheSize(10);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
    }

    public void setListener(CommunityHubPagerAdapter.CommunityHubTabActions listener) {
        this.listener = listener;
    }

    @Override
    public void updateItems(List<Countable> items) {
        adapter.setItems(items);
    }

    public void onRefresh() {

    }

    @Override
    public CommunityHubPagerAdapter.CommunityHubTabActions getListener() {
        return listener;
    }

    @Override
    public void onHeaderToggled(boolean expand, int position) {
        // The item at position must be a header with data. Its expanded flag is set at once, and
        // the on-screen holder is refreshed 200 ms later.
        if (adapter != null && adapter.getItemCount() >= position && adapter.getItem(position) instanceof CommunityDetailHomeHeaderItem) {
            if (((CommunityDetailHomeHeaderItem) adapter.getItem(position)).getData() != null) {
                CommunityDetailHeaderData headerData = ((CommunityDetailHomeHeaderItem) adapter.getItem(position)).getData();
                headerData.setExpanded(expand);
                recyclerView.postDelayed(() -> refreshHeader(position, headerData), 200);
            }
        }
    }

    @Override
    public int findHeaderPosition() {
        // Returns the index of the first header item. It returns 0 both when there is no adapter
        // and when no header exists, so a result of 0 can also mean no match.
        if (adapter == null) return 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof CommunityDetailHomeHeaderItem) {
                return i;
            }
        }
        return 0;
    }

    private void refreshHeader(int position, CommunityDetailHeaderData data) {
        // Only a bound holder of the header type is refreshed. If the row has scrolled off screen
        // by then, findViewHolderForAdapterPosition returns null and nothing is updated.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof CommunityDetailsHomeHeaderViewHolder) {
            ((CommunityDetailsHomeHeaderViewHolder) holder).bindFollowState(data, position);
        }
    }
}
