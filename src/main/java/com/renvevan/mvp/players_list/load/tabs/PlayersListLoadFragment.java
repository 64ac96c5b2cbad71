package com.renvevan.mvp.players_list.load.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import app.core.BaseFragment;
import app.core.Countable;
import app.core.FavoriteFilter;
import app.core.FilterGroup;
import app.core.ItemListAdapter;
import app.core.ItemListCallback;
import core.LoadListPresenter;
import core.RecentItem;
import app.core.ScreenEvent;
import core.UiUtils;

public class PlayersListLoadFragment extends BaseFragment implements ItemListCallback {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.text_no_data)
    TextView textNoData;
    @Bind(R.id.layout_ads)
    ViewGroup layoutAds;

    private ItemListAdapter adapter;
    private LoadListPresenter presenter = new LoadListPresenter();
    private boolean userVisible = false;

    private int readType() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("PlayersListLoadFragment.type")) {
            return args.getInt("PlayersListLoadFragment.type");
        }
        // Defaults to the recent-filters tab
        return 231;
    }

    private void initSavedAdapter() {
        adapter = new ItemListAdapter(new PlayersListLoadListener(new ItemActionListener() {
            @Override
            public void onRecentRemoved(FilterGroup filter) {
                // unused in saved tab
            }

            @Override
            public void onRemoveAt(int position) {
                presenter.deleteSavedFilter(position);
                if (adapter.getItemCount() > position) {
                    adapter.getItems().remove(position);
                    adapter.notifyItemRemoved(position);
                    showEmptyState(adapter.getItemCount() > 0);
                    recyclerView.postDelayed(() -> refreshList(), 500);
                }
            }

            private void refreshList() {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSaveRequested(FilterGroup filter) {
                // unused in saved tab
            }

            @Override
            public void onFilterSelected(FavoriteFilter favoriteFilter) {
                presenter.applyFavoriteFilter(favoriteFilter);
            }
        }));
    }

    private void initRecentAdapter() {
        adapter = new ItemListAdapter(new PlayersListLoadListener(new ItemActionListener() {
            @Override
            public void onRecentRemoved(FilterGroup filter) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i) instanceof RecentItem &&
                            ((RecentItem) adapter.getItem(i)).getFilterGroup() != null &&
                            ((RecentItem) adapter.getItem(i)).getFilterGroup().getDate() != null &&
                            filter != null && filter.getDate() != null &&
                            ((RecentItem) adapter.getItem(i)).getFilterGroup().getDate().equals(filter.getDate())) {
                        adapter.getItems().remove(i);
                        adapter.notifyItemRemoved(i);
                        showEmptyState(adapter.getItemCount() > 0);
                        break;
                    }
                }
                presenter.deleteRecentFilter(filter);
            }

            @Override
            public void onRemoveAt(int position) {
                // unused in recent tab
            }

            @Override
            public void onSaveRequested(FilterGroup filter) {
                presenter.applyRecentFilter(filter);
            }

            @Override
            public void onFilterSelected(FavoriteFilter favoriteFilter) {
                // unused in recent tab
            }
        }));
    }

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recyclerView.setLayoutManager(layoutManager);
    }

    public static PlayersListLoadFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("PlayersListLoadFragment.type", type);
        PlayersListLoadFragment fragment = new PlayersListLoadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showEmptyState(boolean nonEmpty) {
        int visibility;
        if (nonEmpty) {
            textNoData.setVisibility(View.GONE);
            visibility = View.GONE;
        } else {

            if (readType() == 231) {
                String recentText = FbApplication.getDataController().getString(R.string.filters_no_recent_data);
                textNoData.setText(recentText);
            } else {
                String savedText = FbApplication.getDataController().getString(R.string.filters_no_saved_data);
                textNoData.setText(savedText);
            }


            textNoData.setVisibility(View.VISIBLE);
            visibility = View.VISIBLE;
        }
        layoutAds.setVisibility(visibility);
        UiUtils.setAdsVisible(layoutAds, !nonEmpty);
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
    public LoadListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getScreenName()));
        int type = readType();
        if (type == 231) {
            initRecentAdapter();
        } else {
            initSavedAdapter();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mainView = inflater.inflate(R.layout.screen_players_list_load, container, false);
        ButterKnife.bind(this, mainView);
        setupRecycler();
        presenter.bindView(this);


        int type = readType();
        if (type == 231) {
            presenter.loadRecentList();
        } else {
            presenter.loadSavedList();
        }
        return mainView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            UiUtils.refreshAds(adapter);
        }
    }

    @Override
    public void setItems(List<Countable> items) {
        showEmptyState(items != null && items.size() > 0);
        adapter.setItems(UiUtils.insertAds(items, 4, 10, 1, userVisible));
    }

    @Override
    public int getType() {
        return readType();
    }

    public interface ItemActionListener {
        void onRecentRemoved(FilterGroup filter);

        void onRemoveAt(int position);
        void onSaveRequested(FilterGroup filter);

        void onFilterSelected(FavoriteFilter favoriteFilter);
    }

}
