package com.renvevan.mvp.news.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.news.NewsViewHolder;

import java.util.List;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.Countable;
import common.GenericListItemAd;
import app.core.GenericListItemNews;
import app.core.HomeResponse;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.NewsItem;
import app.core.NewsPresenter;
import app.core.NewsView;

public class NewsPageFragment extends BaseFragment implements NewsView {
    private static final String KEY_TAB_TYPE = "NewsPageFragment.tab.type";
    private static final String KEY_PAGE_KEY = "NewsPageFragment.key.key";
    /**
     * Null until initRecyclerView runs in onCreateView; the view callbacks below check for null,
     * so presenter calls made before then are ignored.
     */
    protected ItemListAdapter adapter;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Getter
    private NewsPresenter presenter = new NewsPresenter();
    private HomeResponse pageListener;
    /**
     * Returned by getTabType when the arguments hold no tab type.
     */
    private int defaultTabType = 411;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_news_page, container, false);
        // Binding must come before initRecyclerView, which uses recyclerView. The adapter must
        // also exist before the presenter is attached and refreshed, or items pushed back straight
        // away would be dropped by the null check in showItems.
        ButterKnife.bind(this, view);
        initRecyclerView();
        presenter.attachView(this);
        presenter.refreshOnStatus();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with attachView in onCreateView, so each new view attaches the presenter again.
        presenter.unregisterScreen();
    }

    private void initRecyclerView() {
        // News rows and ad rows both open their NewsItem by id. Other item types, and rows whose
        // NewsItem is null, do nothing.
        adapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object object) {
                if (object instanceof GenericListItemNews) {
                    GenericListItemNews newsItem = (GenericListItemNews) object;
                    NewsItem newsObject = newsItem.getNewsItem();
                    if (newsObject != null) {
                        FbApplication.getInstance().getDataStore().openNews(newsObject.getId(), null);
                    }
                } else if (object instanceof GenericListItemAd) {
                    GenericListItemAd newsItem = (GenericListItemAd) object;
                    NewsItem newsObject = newsItem.getNewsItem();
                    if (newsObject != null) {
                        FbApplication.getInstance().getDataStore().openNews(newsObject.getId(), null);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // The layout manager is built with the application instance as its context.
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    /**
     * Stores type and key in the arguments bundle for getTabType and getKey to read back. For
     * example, newInstance(3, "k") gives tab type 3 and key "k".
     */
    public static NewsPageFragment newInstance(int type, String key) {
        NewsPageFragment fragment = new NewsPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TAB_TYPE, type);
        bundle.putString(KEY_PAGE_KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTabType() {
        // Falls back to defaultTabType when the fragment has no arguments or the tab type was
        // never stored.
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(KEY_TAB_TYPE)) {
            return arguments.getInt(KEY_TAB_TYPE);
        }
        return defaultTabType;
    }

    @Override
    public String getKey() {
        Bundle arguments = getArguments();
        // Returns null when no key was stored; a key stored as null also comes back as null.
        if (arguments != null && arguments.containsKey(KEY_PAGE_KEY)) {
            return arguments.getString(KEY_PAGE_KEY);
        }
        return null;
    }

    @Override
    public HomeResponse getPageListener() {
        return pageListener;
    }

    public void setPageListener(HomeResponse pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void showItems(List<Countable> itemList) {
        if (adapter != null) {
            // Does nothing before the view is created, because adapter is still null then.
            adapter.setItems(itemList);
        }
    }

    @Override
    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshItemAt(int position) {
        // Positions at or past the item count are skipped. A row that is not laid out yields a
        // null holder, which fails the instanceof check, so only a visible NewsViewHolder has its
        // ads updated.
        if (adapter != null && adapter.getItemCount() > position) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder instanceof NewsViewHolder) {
                ((NewsViewHolder) viewHolder).updateAds();
            }
        }
    }

    /**
     * Reports no page name, and isTrackingEnabled below returns false, unlike the notifications
     * tabs fragment, which returns true.
     */
    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }
}
