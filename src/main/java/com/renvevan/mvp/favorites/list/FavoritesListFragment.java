package com.renvevan.mvp.favorites.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Collections;
import java.util.List;

import lombok.Generated;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.FavoritePlayerItem;
import app.core.FavoritesListView;
import app.core.ItemListAdapter;
import app.core.RecyclerTouchEvent;
import app.core.RivalsListPresenter;
import app.core.ScreenContract;
import app.core.ScreenEvent;
import app.core.SquadEventBridge;

public class FavoritesListFragment extends BaseFragment implements FavoritesListView, ScreenContract {

    private boolean loading = false;
    private int page = 0;
    private boolean exhausted = false;
    private boolean hasMorePages = false;

    @Bind(R.id.recycler_favorites)
    RecyclerView recyclerFavorites;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private ItemListAdapter adapter;
    private LinearLayoutManager layoutManager;

    private RivalsListPresenter presenter = new RivalsListPresenter();

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (!hasMorePages || loading || exhausted)
                return;
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                if (pastVisiblesItems >= 0 && totalItemCount >= 32) {
                    page++;
                    loadPage(page);
                }
            }
        }
    };

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            AppServices.register(new RecyclerTouchEvent());
            return false;
        }
    };

    private void setupDragAndDrop() {
        ItemTouchHelper helper =
                new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(51, 48) {
                    int fromPosition = -1;
                    int toPosition = -1;

                    private void swapItems(int from, int to){
                        int step = from < to ? 1 : -1;
                        for (int i = from; i != to; i += step) {
                            Collections.swap(adapter.getItems(), i, i + step);
                            presenter.swapFavorites(i, i + step);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public boolean isLongPressDragEnabled() {
                        return true;
                    }

                    @Override
                    public boolean isItemViewSwipeEnabled() {
                        return true;
                    }

                    @Override
                    public boolean onMove(RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder,
                            RecyclerView.ViewHolder target) {
                        int from = viewHolder.getAdapterPosition();
                        int to = target.getAdapterPosition();
                        if (fromPosition == -1) {
                            fromPosition = from;
                        }
                        toPosition = to;
                        adapter.notifyItemMoved(from, to);
                        return true;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                        int position = viewHolder.getAdapterPosition();
                        Object item = adapter.getItem(position);
                        presenter.requestDetails(((FavoritePlayerItem) item).getPlayer());
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public int getMovementFlags(RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder) {
                        if (viewHolder instanceof FavoritesItemViewHolder) {
                            ((FavoritesItemViewHolder) viewHolder).raiseCard();
                        }
                        return ItemTouchHelper.Callback.makeMovementFlags(3, 48);
                    }

                    @Override
                    public void clearView(RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder) {
                        super.clearView(recyclerView, viewHolder);
                        if (viewHolder instanceof FavoritesItemViewHolder) {
                            ((FavoritesItemViewHolder) viewHolder).lowerCard();
                        }
                        if ((fromPosition != -1) && (toPosition!= -1) && (fromPosition != toPosition)) {
                            swapItems(fromPosition, toPosition);
                        }
                        toPosition = -1;
                        fromPosition = -1;
                    }
                });
        helper.attachToRecyclerView(recyclerFavorites);
    }

    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recyclerFavorites.setOnTouchListener(touchListener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                presenter.fetchRivals();
            }
        });
        recyclerFavorites.setLayoutManager(layoutManager);
        recyclerFavorites.setAdapter(adapter);
        recyclerFavorites.addOnScrollListener(scrollListener);
        setupDragAndDrop();
    }

    private void loadPage(int page) {
        loading = true;
        adapter.appendLoadingFooter();
        presenter.onPageChanged(page);
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public void showFavorites(final List<? extends Countable> items) {
        loading = false;
        if (adapter.hasLoadingFooter()) {
            adapter.removeLastItem();
        }
        recyclerFavorites.post(new Runnable() {
            @Override
            public void run() {
                adapter.setItems(items);
            }
        });

    }

    @Override
    @Generated
    public RivalsListPresenter getTracker() {
        return presenter;
    }

    @Override
    public void toggleItemMode(int position) {
        if(adapter != null && adapter.getItemCount() > position) {
            if(adapter.getItem(position) instanceof FavoritePlayerItem) {
                FavoritePlayerItem item = (FavoritePlayerItem)adapter.getItem(position);
                // switches between the short (428) and the full (426) layout
                if(item.getViewType() == 428) {
                    item.setViewType(426);
                } else {
                    item.setViewType(428);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void refreshList() {
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getTitle2() {
        return "Favorites";
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getLocalizedString(R.string.favorites_title);
    }

    @Override
    public boolean onBackPressed() {
        return presenter.handleBack();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
        adapter = new ItemListAdapter(new SquadEventBridge());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.screen_favorites_list, container, false);
        ButterKnife.bind(this, rootView);
        presenter.attach(this);
        setupRecycler();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerFavorites.setOnTouchListener(null);
        presenter.detach();
    }
}
