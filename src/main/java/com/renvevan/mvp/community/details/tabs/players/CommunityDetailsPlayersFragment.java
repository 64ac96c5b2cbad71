/*
 * Shows a hub's players in a list and acts as the view for a players presenter. newInstance puts
 * the hub id and type into the fragment arguments, which the two getters read back. When the view
 * is created, it inflates and binds the layout, prepares the adapter and hands itself to the
 * presenter. It then asks for the players of the hub id. The presenter delivers them through
 * showItems, which needs the adapter from setupRecycler to exist first. onDestroyView detaches the
 * presenter, the adapter and the bound views in that order.
 */
package com.renvevan.mvp.community.details.tabs.players;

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

import app.core.AdListItem;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.CommunityPlayersFragment;
import app.core.CommunityPlayersView;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.ListItem;
import app.core.Countable;
import app.core.ScreenEvent;

public class CommunityDetailsPlayersFragment extends BaseFragment implements CommunityPlayersView {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Getter
    private CommunityPlayersFragment presenter = new CommunityPlayersFragment();
    private CommunityHubPagerAdapter.CommunityHubTabActions callback;
    private ItemListAdapter adapter;

    private void setupRecycler() {
        // The adapter is created once and reattached on each new view, so items it already holds
        // show again; its click listener ignores clicks.
        if (adapter == null) {
            adapter = new ItemListAdapter(new ItemClickListener() {
                @Override
                public void onItemClick(Object item) {

                }
            });
        }
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    public static CommunityDetailsPlayersFragment newInstance(String hubId, String hubType) {
        Bundle args = new Bundle();
        // These keys must match the ones read by getHubId and getHubType.
        args.putString("CommunityDetailsPlayersFragment.hub.id.key", hubId);
        args.putString("CommunityDetailsPlayersFragment.hub.type.key", hubType);
        CommunityDetailsPlayersFragment fragment = new CommunityDetailsPlayersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle2() {
        // Returning null means the screen event in onCreate is built with a null title.
        return null;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public String getHubType() {
        Bundle args = getArguments();
        // Yields null when arguments are absent or were set without this key.
        if (args != null && args.containsKey("CommunityDetailsPlayersFragment.hub.type.key")) {
            return args.getString("CommunityDetailsPlayersFragment.hub.type.key");
        }
        return null;
    }

    public String getHubId() {
        Bundle args = getArguments();
        // The id read here is what onCreateView passes to loadPlayers.
        if (args != null && args.containsKey("CommunityDetailsPlayersFragment.hub.id.key")) {
            return args.getString("CommunityDetailsPlayersFragment.hub.id.key");
        }
        return null;
    }

    public void setCallback(CommunityHubPagerAdapter.CommunityHubTabActions callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One screen event is registered for each fragment creation, not for each view creation.
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.screen_community_details_players, container, false);
        // Fields must be bound before setupRecycler, which uses recycler.
        ButterKnife.bind(this, root);
        setupRecycler();
        // The presenter gets this view before loadPlayers so it has somewhere to deliver results.
        presenter.setCommunity(this);
        presenter.loadPlayers(getHubId());
        return root;
    }

    @Override
    public void showItems(List<Countable> items) {
        // Replaces the adapter's items; this relies on setupRecycler having created the adapter.
        adapter.setItems(items);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is unregistered first so it stops using this view. The adapter is detached
        // before unbinding, because unbind nulls recycler.
        presenter.unregisterScreen();
        recycler.setAdapter(null);
        ButterKnife.unbind(this);
    }

    public void selectAll() {
        if (adapter != null) {
            // Only AdListItem entries are enabled and each is refreshed by position; other items
            // are untouched, and nothing happens before the adapter exists.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof AdListItem) {
                    ((AdListItem) adapter.getItem(i)).setEnabled(true);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public CommunityHubPagerAdapter.CommunityHubTabActions getCallback() {
        // Null until setCallback has been called.
        return callback;
    }
}
