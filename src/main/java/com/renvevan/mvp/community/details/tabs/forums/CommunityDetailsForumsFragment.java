package com.renvevan.mvp.community.details.tabs.forums;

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

import app.core.AdListItem;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.CommunityTopic;
import app.core.CommunityTopicPresenter;
import core.CommunityTopicView;
import app.core.Countable;
import app.core.GenericListItemCommunityForumsTopic;
import app.core.HeaderItem;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.PremiumUtils;
import app.core.ScreenEvent;

public class CommunityDetailsForumsFragment extends BaseFragment implements CommunityTopicView {

    private static final String ARG_TOPIC_TITLE = "CommunityDetailsForumsFragment.topic.title.key";
    private static final String ARG_FORUM_ID = "CommunityDetailsForumsFragment.forum.id.key";

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler)
    RecyclerView recycler;

    private CommunityTopicPresenter presenter = new CommunityTopicPresenter();
    private LinearLayoutManager layoutManager;
    private ItemListAdapter adapter;
    private boolean loading = false;
    private int page = 1;
    private boolean lastPageReached = false;
    private View view;

    public static CommunityDetailsForumsFragment newInstance(String topicTitle, String forumId) {
        Bundle args = new Bundle();
        args.putString(ARG_TOPIC_TITLE, topicTitle);
        args.putString(ARG_FORUM_ID, forumId);
        CommunityDetailsForumsFragment fragment = new CommunityDetailsForumsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int calcPageSize(int page) {
        if (page == 1 && !PremiumUtils.isPremium()) {
            return 23;
        }
        return 20;
    }

    private String getTopicTitle() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_TOPIC_TITLE)) {
            return args.getString(ARG_TOPIC_TITLE);
        }
        return null;
    }

    @Override
    public String getForumId() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_FORUM_ID)) {
            return args.getString(ARG_FORUM_ID);
        }
        return null;
    }

    private void setupRecycler() {
        if (adapter == null) {
            adapter = new ItemListAdapter(new ItemClickListener() {
                @Override
                public void onItemClick(Object item) {
                    if (item instanceof CommunityTopic) {
                        FbApplication.getInstance().getDataStore().joinTopic(((CommunityTopic) item).getId(), getTopicTitle());
                    }
                }
            });
        }
        recycler.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recycler.setLayoutManager(layoutManager);
        recycler.addOnScrollListener(scrollListener);
    }

    @Override
    public void setItemState(boolean joinInProgress, int position) {
        if (adapter != null && adapter.getItemCount() > position && adapter.getItem(position) instanceof GenericListItemCommunityForumsTopic && ((GenericListItemCommunityForumsTopic) adapter.getItem(position)).getCommunityForumsTopic() != null) {
            CommunityTopic topic = ((GenericListItemCommunityForumsTopic) adapter.getItem(position)).getCommunityForumsTopic();
            topic.setJoinInProgress(joinInProgress);
            recycler.postDelayed(() -> refreshItemAt(position, topic), 200);
        }
    }

    private void refreshItemAt(int index, CommunityTopic topic) {
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(index);
        if (holder instanceof CommunityDetailsForumsViewHolder) {
            ((CommunityDetailsForumsViewHolder) holder).bindJoinButton(topic, index);
        }
    }

    public void clearPresenter() {
        presenter.onPublishClicked();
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
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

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
                    page = page + 1;
                    loading = true;
                    presenter.loadTopics(getForumId(), page);
                }
            }
        }
    };

    @Override
    public void showItems(List<Countable> items) {
        loading = false;
        if (items.size() < calcPageSize(page)) {
            lastPageReached = true;
            items.add(new HeaderItem(8));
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
        view = inflater.inflate(R.layout.screen_community_details_forum, container, false);
        ButterKnife.bind(this, view);
        // A page still loading when the old view went is reloaded, since its reply was dropped.
        boolean firstLoad = adapter == null || adapter.getItemCount() == 0 || loading;
        setupRecycler();
        presenter.attachView(this);
        if (firstLoad) {
            loading = true;
            presenter.loadTopics(getForumId(), page);
        }
        return view;
    }

    @Override
    public void insertItemAtTop(Countable item) {
        if (adapter != null && adapter.getItems() != null) {
            recycler.scrollToPosition(0);
            adapter.getItems().add(0, item);
            adapter.notifyItemInserted(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
        recycler.setAdapter(null);
    }

    @Override
    @Generated
    public CommunityTopicPresenter getTracker() {
        return presenter;
    }
}
