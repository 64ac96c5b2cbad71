package com.renvevan.mvp.community.details.tabs.forums.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.common.comments.header.CommentsHeaderItemViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import lombok.Generated;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.CommentActions;
import app.core.CommentItem;
import app.core.CommentPresenter;
import app.core.CommentUtils;
import app.core.CommentsHeaderItem;
import app.core.CommunityTopicDetailsView;
import app.core.Countable;
import app.core.HeaderItem;
import app.core.ItemListAdapter;
import app.core.ScreenEvent;
import app.core.TopicHeaderItem;
import app.core.User;
import app.core.ViewUtils3;

public class CommunityTopicDetailsFragment extends BaseFragment implements CommunityTopicDetailsView {

    private static final String ARG_TOPIC_ID = "CommunityTopicDetailsFragment.topic.id.key";
    private static final String ARG_TITLE = "CommunityTopicDetailsFragment.topic.title.key";
    private static final int FIRST_PAGE = 1;

    private View rootView;
    private RecyclerView.OnScrollListener scrollListener;
    private ItemListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private boolean hasMore = false;
    private int page = FIRST_PAGE;
    private boolean showPlaceholder = false;
    private boolean bottomBarVisible = false;
    private boolean loading = false;
    private String sortOrder = "top";

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.layout_comments_bottom)
    ViewGroup layoutCommentsBottom;
    @Bind(R.id.layout_comments_bottom_login)
    ViewGroup layoutCommentsBottomLogin;
    @Bind(R.id.layout_comments_bottom_new_comment)
    ViewGroup layoutCommentsBottomNewComment;
    @Bind(R.id.image_new_comment_avatar)
    CircleImageView imageNewCommentAvatar;
    @Bind(R.id.image_new_comment_avatar_bg)
    CircleImageView imageNewCommentAvatarBg;
    @Bind(R.id.text_initials)
    TextView textInitials;
    @Bind(R.id.text_comments_not_available)
    TextView textCommentsNotAvailable;
    @Bind(R.id.text_new_comment)
    TextView textNewComment;

    private final CommentPresenter presenter = new CommentPresenter();

    public CommunityTopicDetailsFragment() {
    }

    public static CommunityTopicDetailsFragment newInstance(String topicId, String title) {
        Bundle args = new Bundle();
        args.putString(ARG_TOPIC_ID, topicId);
        args.putString(ARG_TITLE, title);
        CommunityTopicDetailsFragment fragment = new CommunityTopicDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.screen_community_topic_details, container, false);
        ButterKnife.bind(this, rootView);
        textTitle.setText(readTopicTitle());
        setupRecycler();
        presenter.attachView(this);
        presenter.loadTopic(getTopicId());
        return rootView;
    }

    private String readTopicTitle() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_TITLE)) {
            return args.getString(ARG_TITLE);
        }
        return null;
    }

    @Override
    public String getTopicId() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_TOPIC_ID)) {
            return args.getString(ARG_TOPIC_ID);
        }
        return null;
    }

    @Override
    public String getTitle() {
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

    @Override
    public boolean isCommentsEnabled() {
        return true;
    }

    private void setupRecycler() {
        if (adapter == null) {
            adapter = new ItemListAdapter(new CommentActions(false, null));
        }
        recycler.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recycler.setLayoutManager(layoutManager);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = firstVisibleItem + visibleItemCount;
                updateBottomBarVisibility(lastVisibleItem - 1 > getHeaderIndex());
                // Request the next page when the end of a full list comes near
                final boolean loadMore = !loading && hasMore && lastVisibleItem >= totalItemCount - 2 && firstVisibleItem >= 0 &&
                        totalItemCount >= 20;
                if (loadMore) {
                    page++;
                    loadComments();
                }
            }
        };


        recycler.addOnScrollListener(scrollListener);
    }

    private void updateBottomBarVisibility(boolean isVisible) {
        setBottomBarVisible(isVisible);
    }

    @SuppressWarnings("unchecked")
    private void updateAdapterItems(List list) {
        adapter.appendItems(appendFooterItem(CommentUtils.insertPromoItems(adapter, list, true, showPlaceholder, true)));
    }

    @SuppressWarnings("unchecked")
    private List<Countable> appendFooterItem(List<Countable> items) {
        if (!hasMore) {
            items.add(new HeaderItem(68));
        }
        return items;
    }

    private void refreshItemAndScroll(int position) {
        adapter.notifyItemChanged(position - 1);
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    private int getHeaderIndex() {
        if (adapter == null) {
            return 0;
        }

        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItems().get(i) instanceof CommentsHeaderItem) {
                return i;
            }
        }
        return 0;
    }

    private void loadComments() {
        if (loading) {
            return;
        }

        loading = true;
        presenter.loadComments(sortOrder, getTopicId(), page);
    }

    @Override
    public void updateUserAvatar(User user) {
        if (user == null) {
            textInitials.setVisibility(View.GONE);
            imageNewCommentAvatar.setImageBitmap(null);
            imageNewCommentAvatarBg.setImageBitmap(null);
            return;
        }

        if (user.getAvatar() != null) {
            ViewUtils3.loadImage(user.getAvatar(), imageNewCommentAvatar);
            textInitials.setVisibility(View.GONE);
        } else {
            textInitials.setText(ViewUtils3.getInitials(user.getUsername()));
            textInitials.setVisibility(View.VISIBLE);
        }
        ViewUtils3.applyAvatarBackground(imageNewCommentAvatarBg, user.getAvatarBackground());
    }

    @Override
    public void updateCommentBar(User user) {
        if (FbApplication.getDataController().isLoggedIn()) {
            layoutCommentsBottomLogin.setVisibility(View.GONE);
            layoutCommentsBottomNewComment.setVisibility(View.VISIBLE);
            updateUserAvatar(user);
        } else {
            layoutCommentsBottomLogin.setVisibility(View.VISIBLE);
            layoutCommentsBottomNewComment.setVisibility(View.GONE);
        }
    }

    @Override
    public void showComments(List<Countable> items) {
        adapter.setItems(items);
    }

    @Override
    public void onCommentsLoaded(List<Countable> items, boolean updateScroll) {
        loading = false;
        // A full page holds 20 items besides the pinned comments
        if (items.size() == countLoadedComments(items) + 20) {
            hasMore = true;
        } else {
            hasMore = false;
        }

        if (updateScroll) {
            scrollToHeader();
        }

        recycler.post(() -> {
            updateAdapterItems(items);
        });
    }

    @Override
    public void onVoteChanged(String vote) {
        if (adapter == null || adapter.getItems().isEmpty() || !(adapter.getItems().get(0) instanceof TopicHeaderItem)) {
            return;
        }

        TopicHeaderItem topicHeaderItem = (TopicHeaderItem) adapter.getItems().get(0);
        if (topicHeaderItem.getTopic() != null) {
            if (vote.equals("1")) {
                topicHeaderItem.getTopic().setLikes(ViewUtils3.toInt(topicHeaderItem.getTopic().getLikes()) + 1);
            } else if (vote.equals("-1")) {
                topicHeaderItem.getTopic().setDislikes(ViewUtils3.toInt(topicHeaderItem.getTopic().getDislikes()) + 1);

            }
        }

        RecyclerView.ViewHolder viewHolder = recycler.findViewHolderForAdapterPosition(0);

        if (viewHolder instanceof CommunityTopicHeaderViewHolder) {
            recycler.postDelayed(() -> {
                ((CommunityTopicHeaderViewHolder) viewHolder).updateVoteCounts();
            }, 200L);
        }
    }

    @Override
    public void onLoadingStateChanged(boolean loadingState) {
    }

    @OnClick(R.id.image_new_comment_avatar)
    void onAvatar() {
        presenter.openProfile();
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @OnClick(R.id.text_login)
    void onLogin() {
        presenter.showLogin();
    }

    @OnClick(R.id.text_new_comment)
    void onNewComment() {
        layoutCommentsBottomNewComment.setVisibility(View.VISIBLE);
        presenter.openAddComment();
    }

    public void resetComments() {
        page = FIRST_PAGE;
        int fromIndex = getHeaderIndex() + 1;
        int toIndex = adapter.getItemCount();
        adapter.getItems().subList(fromIndex, toIndex).clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSortChanged(String sortOrder) {
        resetComments();
        this.sortOrder = sortOrder;
        page = FIRST_PAGE;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recycler.removeOnScrollListener(scrollListener);
        scrollListener = null;
        recycler.clearOnScrollListeners();
        presenter.unregisterScreen();
    }

    @Override
    @Generated
    public CommentPresenter getTracker() {
        return presenter;
    }

    private int countLoadedComments(List<Countable> items) {
        int count = 0;
        for (Countable countable : items) {
            if (!(countable instanceof CommentItem)) {
                continue;
            }

            CommentItem comment = (CommentItem) countable;
            if (comment.getComment() == null || !comment.getComment().isPinned()) {
                continue;
            }

            count++;
        }

        return count;
    }

    public void scrollToHeader() {
        if (adapter == null) {
            return;
        }

        int position = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof CommentsHeaderItem) {
                position = i;
            }
        }

        if (position == -1) {
            return;
        }

        final int pos = position;
        recycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recycler.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                RecyclerView.ViewHolder viewHolder = recycler.findViewHolderForAdapterPosition(pos);
                if (viewHolder instanceof CommentsHeaderItemViewHolder) {
                    ((CommentsHeaderItemViewHolder) viewHolder).selectNewFilter();
                }
            }
        });

        layoutManager.scrollToPositionWithOffset(position, 0);

        if (position > 0) {
            recycler.postDelayed(() -> {
                refreshItemAndScroll(pos);
            }, 300L);
        }
    }

    private void setBottomBarVisible(boolean isVisible) {
        if (bottomBarVisible == isVisible) {
            return;
        }

        bottomBarVisible = isVisible;
        updateCommentBar(FbApplication.getDataController().getCurrentUser());

        if (isVisible) {
            final Animation showAnimation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.fade_in_comments_bottom);
            layoutCommentsBottom.post(new Runnable() {
                @Override
                public void run() {
                    layoutCommentsBottom.startAnimation(showAnimation);
                    layoutCommentsBottom.setVisibility(View.VISIBLE);
                }
            });
        } else {
            final Animation hideAnimation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.fade_out_comments_bottom);
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    layoutCommentsBottom.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            layoutCommentsBottom.startAnimation(hideAnimation);
        }
    }
}
