/*
 * Shows a paged list of comments in a RecyclerView with a bottom bar for logging in or writing a
 * comment, driven by PlayerCommentsPresenter, which calls back into the CommentsView methods here.
 * Creating the view sets up header and list and starts the first load through onSortSelected. On
 * the first page a top comment thread, when one is set, is fetched and inserted first, and the
 * normal comment request follows once layout settles. onCommentsLoaded posts the append and
 * records a range of old items to strip once queued work or an idle scroll runs, and scrolling
 * near the end requests the next page.
 */
package com.renvevan.mvp.common.comments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.LockableLinearLayoutManager;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.common.comments.header.CommentsHeaderItemViewHolder;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.core.CommentActions;
import app.core.HeaderItem;
import app.core.CommentData;
import app.core.LinkData;
import app.core.LinkedCommentsScreen;
import app.core.CommentItem;
import app.core.PlayerCommentsPresenter;
import app.core.BaseFragment;
import shared.CommentsView;
import app.core.Countable;
import app.core.CommentsHeaderItem;
import app.core.ViewUtils3;
import app.core.CommentUtils;
import app.core.User;
import app.core.ItemListAdapter;
import app.core.AdListItem;

public class CommonCommentsFragment extends BaseFragment implements CommentsView, LinkedCommentsScreen {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler_common_comments)
    RecyclerView recyclerCommon;
    @Bind(R.id.text_no_comments)
    TextView textNoComments;
    @Bind(R.id.layout_comments_bottom)
    ViewGroup layoutCommentsBottom;
    @Bind(R.id.layout_comments_bottom_login)
    ViewGroup layoutCommentsBottomLogin;
    @Bind(R.id.layout_comments_bottom_new_comment)
    ViewGroup layoutCommentsBottomNewComment;
    @Bind(R.id.image_new_comment_avatar)
    CircleImageView imageNewCommentAvatar;
    @Bind(R.id.text_initials)
    TextView textInitials;
    @Bind(R.id.text_comments_not_available)
    TextView textCommentsNotAvailable;
    @Bind(R.id.text_new_comment)
    TextView textNewComment;
    @Bind(R.id.layout_toolbar)
    ViewGroup layoutToolbar;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.image_new_comment_avatar_bg)
    CircleImageView imageNewCommentAvatarBg;
    /**
     * Created in onCreate, so it is null before then; onVisibilityChanged and
     * scrollToHeaderComment check for that.
     */
    protected ItemListAdapter adapter;
    /**
     * Created in setupRecycler; lockList locks its scrolling and resetAndReload unlocks it.
     */
    private LockableLinearLayoutManager layoutManager;
    private int commentsType;
    private String commentsId;
    private String topCommentThreadId;
    private String commentYear;
    /**
     * While true, the scroll listener cancels each scroll it sees, but only when no load is
     * running and more pages are expected.
     */
    private boolean scrollSuppressed = false;
    /**
     * Set on the first page-1 load that has a thread id, so later page-1 loads such as a sort
     * change skip the thread request.
     */
    private boolean threadLoaded = false;

    private View rootView3;
    private AppBarLayout appBar2 = null;
    /**
     * loading holds from fetchComments until onCommentsLoaded; hasMore is decided by each result's
     * size. Both gate paging in the scroll listener.
     */
    private boolean loading = false, hasMore = false;
    /**
     * Reset to 1 by onSortSelected and raised by one each time the scroll listener pages.
     */
    private int page = 1;
    /**
     * Base offset for the thread comment position and the start of the stale range.
     */
    private int headerCount = 0;
    /**
     * scheduleRemoval is called from onCommentsLoaded only while this is 0.
     */
    private int initialFlag = 0;
    private int rangeStart = 0; // start of the stale item range removed after the first page loads
    private int rangeEnd = 0;   // end of that range (exclusive)
    private String sortOrder = "top";
    private boolean visibleToUser3 = false;
    private PlayerCommentsPresenter presenter = new PlayerCommentsPresenter();

    /**
     * Screen type 933 gets the items unchanged; every other screen passes them through
     * CommentUtils.insertPromoItems with the first-page flag and the current visibility.
     */
    private List<Countable> filterComments(List<Countable> items, boolean initial) {
        int screenType = getScreenType();
        if (screenType == 933) {
            return items;
        }
        return CommentUtils.insertPromoItems(adapter, items, initial, visibleToUser3, true);
    }

    /**
     * Mutates and returns the same list, adding a HeaderItem(68) at the end when no more pages are
     * expected. It runs inside posted work, so it sees the hasMore set at the end of
     * onCommentsLoaded for this response.
     */
    private List<Countable> addFooter(List<Countable> items) {
        if (!hasMore) {
            items.add(new HeaderItem(68));
        }
        return items;
    }

    private RecyclerView.OnScrollListener scrollListener4 = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // When scrolling stops, any pending stale range is queued for removal.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scheduleRemoval();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (loading || !hasMore) return;
            // While suppressed, undo the scroll without triggering this listener again
            if (scrollSuppressed) {
                recyclerView.removeOnScrollListener(this);
                recyclerView.scrollBy(-dx, -dy);
                recyclerView.addOnScrollListener(this);
                return;
            }
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            // Example: 21 items, first visible 15 and 4 visible gives 19 >= 19, so page 2 is
            // requested. Lists under 20 items, or no visible item (position -1), never page.
            if (visibleItemCount + firstVisibleItem >= totalItemCount - 2) {
                if (firstVisibleItem >= 0 && totalItemCount >= 20) {
                    page = page + 1;
                    loadComments();
                }
            }
        }
    };

    /**
     * Package-level bridges that let LayoutSettleListener reach the private scroll and fetch
     * methods.
     */
    static void scrollToBottomFromListener(CommonCommentsFragment fragment) {
        fragment.scrollToBottom();
    }

    static void requestComments(CommonCommentsFragment fragment) {
        fragment.fetchComments();
    }

    private void setupRecycler() {
        // Item animations are off and the list starts with only the CommentsHeaderItem at position
        // 0; every stale range starts after it, so it is never removed.
        recyclerCommon.setAdapter(adapter);
        layoutManager = new LockableLinearLayoutManager(FbApplication.getInstance());
        recyclerCommon.setLayoutManager(layoutManager);
        recyclerCommon.setItemAnimator(null);
        recyclerCommon.addOnScrollListener(scrollListener4);
        List<Countable> items = new ArrayList<>();
        items.add(new CommentsHeaderItem(presenter, getCommentsId()));
        adapter.setItems(items);
    }

    private void setupHeader() {
        // Screen type 674 shows the toolbar, titled by comments type (11 and 16 take the
        // objectives title), on a dark background; 933 hides it and uses the popup background; any
        // other type only hides it.
        if (this.getScreenType() == 674) {
            if (getCommentsType() != 11 && getCommentsType() != 16) {
                textTitle.setText(FbApplication.getAppManager().getString(R.string.common_comments_title));
            } else {
                textTitle.setText(FbApplication.getAppManager().getString(R.string.objectives_comments_title));
            }
            layoutMain.setBackgroundColor(FbApplication.getAppManager().getColor(R.color.bg_main_dark_new));
            layoutToolbar.setVisibility(View.VISIBLE);
        } else if (getScreenType() == 933) {
            layoutToolbar.setVisibility(View.GONE);
            layoutMain.setBackgroundColor(FbApplication.getAppManager().getColor(R.color.popup_bg_secondary_dark_new));
        } else {
            layoutToolbar.setVisibility(View.GONE);
        }

        showLoginState(FbApplication.getAppManager().getCurrentUser());
    }

    private boolean hasCommentThread() {
        return topCommentThreadId != null;
    }

    // Appends the first page of comments
    private void addInitialItems(List items) {
        // Runs from a post queued in onCommentsLoaded ahead of the stale-range removal, so new
        // items are in place before the old ones go.
        adapter.appendEntries(addFooter(filterComments(items, true)));
    }

    // Inserts the top comment thread at the given position and scrolls to it
    private void insertThreadItems(CommentData comment, int i) {
        CommentItem commentItem = new CommentItem(comment);
        adapter.insertItemDelayed(i, commentItem);
        adapter.insertItemDelayed(i + 1, new HeaderItem(64));
        // On the next layout pass this listener waits 500 ms, then scrolls to the bottom and
        // requests the comments page, so the regular load starts only after the thread is placed.
        recyclerCommon.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSettleListener(this));
        recyclerCommon.scrollToPosition(i);
    }

    // Aligns the last item with the bottom of the list
    private void scrollToLastItem() {
        View lastView = layoutManager.findViewByPosition(adapter.getItemCount() - 1);
        if (lastView != null) {
            // The offset puts the last item's bottom at the list's bottom: a 1200 px list with a
            // 300 px last item scrolls it to 900 px from the top. Nothing happens if that item is
            // not laid out yet.
            int offset = recyclerCommon.getMeasuredHeight() - lastView.getMeasuredHeight();
            layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, offset);
        }
    }

    // Refreshes the item before the given position and scrolls to the position
    private void refreshItemAt(int i) {
        adapter.notifyItemChanged(i - 1);
        layoutManager.scrollToPositionWithOffset(i, 0);
    }

    // Removes the items left over from the previous load
    private void removeCommentRange() {
        // A range starting past the end removes nothing and only unlocks scrolling.
        if (rangeStart >= adapter.getItemCount()) {
            rangeStart = 0;
            rangeEnd = 0;
            resetAndReload();
            return;
        }
        if (rangeEnd > adapter.getItemCount()) {
            // Clamp the end: a range 1 to 22 with only 15 items present removes positions 1 to 14.
            rangeEnd = adapter.getItemCount();
        }
        try {
            adapter.getItems().subList(rangeStart, rangeEnd).clear();
            adapter.notifyItemRangeRemoved(rangeStart, rangeEnd - rangeStart);
        } catch (Exception e) {
            adapter.notifyDataSetChanged();
        }
        // Zeroing the range makes a later idle-scroll scheduleRemoval a no-op.
        rangeStart = 0;
        rangeEnd = 0;
        recyclerCommon.post(() -> resetAndReload());
    }

    // Passes the visibility flag to all AdListItems and refreshes them
    private void refreshVisibleVotes() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof AdListItem) {
                ((AdListItem) adapter.getItem(i)).setEnabled(visibleToUser3);
                adapter.notifyItemChanged(i);
            }
        }
    }

    // Requests the current page of comments
    private void fetchComments() {
        focusRecyclerView();
        // Stays true until onCommentsLoaded, blocking further paging from the scroll listener.
        this.loading = true;
        presenter.loadComments(commentsType, commentsId, this.page, this.sortOrder);
    }

    // On the first page the top comment thread is loaded first, if there is one
    private void loadComments() {
        if (this.page != 1) {
            fetchComments();
            return;
        }
        // The thread is requested only once; onTopCommentLoaded then continues with fetchComments.
        // Later page-1 loads go straight to fetchComments.
        if (hasCommentThread()) {
            if (!threadLoaded) {
                presenter.fetchComment(commentsType, topCommentThreadId, commentYear);
            } else {
                fetchComments();
            }
            threadLoaded = true;
        } else {
            fetchComments();
        }
    }

    /**
     * Screen type is only kept in the arguments and read back by getScreenType on each call; the
     * other values are copied into fields by readArguments in onCreate.
     */
    public static CommonCommentsFragment newInstance(int commentsType,
                                                     String commentsId,
                                                     String topCommentThreadId,
                                                     int screenType,
                                                     String year) {
        Bundle args = new Bundle();
        args.putInt("key.comments.type", commentsType);
        args.putString("key.comments.id", commentsId);
        args.putString("key.comments.top.comment.thread.id", topCommentThreadId);
        args.putInt("key.comments.screen.type", screenType);
        args.putString("key.comments.year", year);
        CommonCommentsFragment fragment = new CommonCommentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) return;
        commentsType = args.getInt("key.comments.type");
        commentsId = args.getString("key.comments.id");
        topCommentThreadId = args.getString("key.comments.top.comment.thread.id");
        commentYear = args.getString("key.comments.year");
    }

    private void scrollToBottom() {
        // Jumping to the last position first gets its view laid out, which scrollToLastItem needs
        // on the next loop pass.
        layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
        recyclerCommon.post(() -> scrollToLastItem());
    }

    /**
     * Counts pinned comment items; onCommentsLoaded adds this to 20 when deciding whether more
     * pages exist.
     */
    private int countThreadItems(List<Countable> items) {
        int total = 0;
        for (Countable c : items) {
            if (c instanceof CommentItem) {
                CommentItem commentItem = (CommentItem) c;
                if (commentItem.getComment() != null && commentItem.getComment().isPinned()) {
                    total++;
                }
            }
        }
        return total;
    }

    /**
     * Counterpart of lockList: tells the presenter loading finished and unlocks scrolling; it runs
     * only after a stale-range removal.
     */
    private void resetAndReload() {
        presenter.postLoadingFinished();
        layoutManager.unlockScrolling();
    }

    private void scheduleRemoval() {
        // Nothing is pending while the range is 0 to 0; otherwise removal is queued behind any
        // work already posted.
        if (rangeStart == 0 && rangeEnd == 0) return;
        recyclerCommon.post(() -> removeCommentRange());
    }

    @Override
    public boolean isTrackingEnabled() {
        return getScreenType() == 674;
    }

    @Override
    public String getPageName() {
        return getScreenTitle();
    }

    @Override
    public PlayerCommentsPresenter getTracker() {
        return presenter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibilityChanged();
    }

    @Override
    public int getCommentsType() {
        return commentsType;
    }

    @Override
    public String getScreenTitle() {
        return "";
    }

    @Override
    public void lockList() {
        // Stops any fling and locks the layout manager; it stays locked until resetAndReload runs
        // after the next stale-range removal.
        presenter.postLoadingStarted();
        recyclerCommon.stopScroll();
        layoutManager.lockScrolling();
    }

    @Override
    public void clearTopCommentThread() {
        // Removes the item at headerCount + 1, where insertThreadItems placed the thread comment,
        // and clears the id in both field and arguments so readArguments later sees no thread.
        if (getTopCommentThreadId() != null) {
            adapter.removeItem(headerCount + 1);
            topCommentThreadId = null;
            Bundle bundle = getArguments();
            if (bundle != null) {
                bundle.putString("key.comments.top.comment.thread.id", null);
                setArguments(bundle);
            }
        }
    }

    @Override
    public void onCommentsLoaded(List<Countable> items, boolean scrollToHeader) {
        loading = false;

        // An empty result shows the no-comments text only when the adapter holds at most
        // headerCount + 1 items.
        if (items.size() <= 0) {
            if (adapter.getItemCount() > headerCount + 1) {
                textNoComments.setVisibility(View.GONE);
            } else {
                textNoComments.setVisibility(View.VISIBLE);
            }
        } else {
            textNoComments.setVisibility(View.GONE);
        }

        if (scrollToHeader) scrollToHeaderComment();
        if (page == 1) {
            // Counted now, before the posted append runs, so it marks where the old items end.
            int itemsBeforeAppend = adapter.getItemCount();
            recyclerCommon.post(() -> addInitialItems(items));
            if (hasCommentThread()) {
                rangeStart = headerCount + 2;
            } else {
                rangeStart = headerCount + 1;
            }
            // Example: after a sort change with the header plus 21 old items (count 22) and no
            // thread, the range is 1 to 22; the first post appends the new items after them, the
            // second removes positions 1 to 21. On the very first load the count is 1, the range
            // is empty and the removal only unlocks scrolling.
            rangeEnd = itemsBeforeAppend;
            if (initialFlag == 0) {
                scheduleRemoval();
            }
        } else {
            recyclerCommon.post(() -> appendItems(items));
        }

        int threadItemCount = countThreadItems(items);
        // More pages are expected only when exactly 20 items besides pinned ones came back: 22
        // items with 2 pinned sets hasMore, 21 with none clears it.
        if (items.size() == 20 + threadItemCount) {
            hasMore = true;
        } else {
            hasMore = false;
        }
    }

    private void appendItems(List<Countable> items) {
        // Later pages pass false as the first-page flag, and no stale range is recorded for them.
        adapter.appendEntries(addFooter(filterComments(items, false)));
    }

    @Override
    public void suppressScroll() {
        scrollSuppressed = true;
    }

    @Override
    public void resumeScroll() {
        scrollSuppressed = false;
    }

    @Override
    public void showUserAvatar(User user) {
        // Null clears both images and hides the initials; otherwise the avatar loads, or the
        // username's initials show when there is no avatar, and the background is applied either
        // way.
        if (user == null) {
            textInitials.setVisibility(View.GONE);
            imageNewCommentAvatar.setImageBitmap(null);
            imageNewCommentAvatarBg.setImageBitmap(null);
        } else {
            if (user.getAvatar() != null) {
                ViewUtils3.loadAvatar(user.getAvatar(), imageNewCommentAvatar);
                textInitials.setVisibility(View.GONE);
            } else {
                textInitials.setText(ViewUtils3.getInitials(user.getUsername()));
                textInitials.setVisibility(View.VISIBLE);
            }
            ViewUtils3.setAvatarBackground(imageNewCommentAvatarBg, user.getAvatarBackground());
        }
    }

    public void focusRecyclerView() {
        recyclerCommon.requestFocus();
    }

    @Override
    public void scrollToTop() {
        recyclerCommon.scrollToPosition(0);
    }

    @Override
    public void scrollByOffset(int offset) {
        // Screen type 933 ignores the offset; other screens scroll by its negation.
        if (getScreenType() == 933) {
            return;
        }
        recyclerCommon.smoothScrollBy(0, offset * -1);
    }

    @Override
    public void showLoginState(User user) {
        // Login state comes from the app manager; the user argument only feeds the avatar.
        if (FbApplication.getAppManager().isLoggedIn()) {
            layoutCommentsBottomLogin.setVisibility(View.GONE);
            layoutCommentsBottomNewComment.setVisibility(View.VISIBLE);
            showUserAvatar(user);
        } else {
            layoutCommentsBottomLogin.setVisibility(View.VISIBLE);
            layoutCommentsBottomNewComment.setVisibility(View.GONE);
        }
    }

    public int getScreenType() {
        Bundle bundle = getArguments();
        int screenType;
        // Falls back to 769 when there are no arguments or no screen type key.
        if (bundle != null && bundle.containsKey("key.comments.screen.type")) {
            screenType = bundle.getInt("key.comments.screen.type");
        } else {
            screenType = 769;
        }
        return screenType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments and adapter are set up here because onCreateView uses both.
        readArguments();
        adapter = new ItemListAdapter(new CommentActions(false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView3 = inflater.inflate(R.layout.fragment_new_common_comments, container, false);
        // Fills the annotated fields and click handlers through the ViewBinder class.
        ButterKnife.bind(this, rootView3);

        presenter.attachView(this);

        layoutCommentsBottom.setVisibility(View.VISIBLE);

        setupHeader();
        // setupRecycler must run before onSortSelected, since the load path uses layoutManager,
        // recyclerCommon and the adapter's header item.
        setupRecycler();
        onSortSelected("top");

        return rootView3;
    }

    @Override
    public void onVisibilityChanged() {
        // The flag is stored even before the adapter exists; refreshing the items is posted to the
        // list.
        visibleToUser3 = getUserVisibleHint();
        if (adapter == null) return;
        recyclerCommon.post(() -> refreshVisibleVotes());
    }

    @Nullable
    @Override
    public LinkData getLinkData() {
        // Screen type 933 has no link data.
        if (getScreenType() == 933) {
            return null;
        }
        return LinkedCommentsScreen.createLinkData(commentsType, commentsId, FbApplication.getInstance().getPlatform());
    }

    @Override
    public String getCommentsId() {
        return commentsId;
    }

    @Override
    public void onSortSelected(String sortBy) {
        sortOrder = sortBy;
        page = 1;
        loadComments();
    }

    @Override
    public boolean isVisibleToUser() {
        return getUserVisibleHint();
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().goBack();
        }
    }

    @OnClick(R.id.text_login)
    void onLogin() {
        presenter.showLoginPrompt();
    }

    @OnClick(R.id.text_new_comment)
    void onNewComment() {
        layoutCommentsBottomNewComment.setVisibility(View.VISIBLE);
        presenter.requestPlayerEvent();
    }

    @OnClick(R.id.image_new_comment_avatar)
    void onAvatar() {
        presenter.openProfile();
    }

    @Override
    public void onTopCommentLoaded(CommentData commentData) {
        // A null thread falls back to the plain comments request; otherwise the thread goes right
        // after the header at headerCount + 1.
        if (commentData == null) {
            fetchComments();
            return;
        }
        final int i = headerCount + 1;
        recyclerCommon.post(() -> insertThreadItems(commentData, i));
    }

    public void scrollToHeaderComment() {
        if (adapter == null) return;
        int headerPosition = -1;
        // The loop keeps the last header found.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof CommentsHeaderItem) {
                headerPosition = i;
            }
        }
        if (headerPosition != -1) {
            final int position = headerPosition;
            // One-shot listener: once the scroll below is laid out, the header's holder gets
            // selectNewFilter if it is the expected type.
            recyclerCommon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    recyclerCommon.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    RecyclerView.ViewHolder holder = recyclerCommon.findViewHolderForAdapterPosition(position);
                    if (holder instanceof CommentsHeaderItemViewHolder) {
                        ((CommentsHeaderItemViewHolder) holder).selectNewFilter();
                    }
                }
            });
            layoutManager.scrollToPositionWithOffset(headerPosition, 0);
            // When the header is not first, 300 ms later the item before it is refreshed and the
            // header scrolled to the top again.
            if (headerPosition > 0) {
                recyclerCommon.postDelayed(() -> refreshItemAt(position), 300);
            }
        }
    }

    public String getTopCommentThreadId() {
        return topCommentThreadId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown releases the shared emoji keyboard controller, detaches the scroll listener and
        // unregisters the presenter's screen before dropping the root view.
        FbApplication.getInstance().getEmojiPopupController().release();
        recyclerCommon.removeOnScrollListener(scrollListener4);
        recyclerCommon.clearOnScrollListeners();
        presenter.unregisterScreen();
        appBar2 = null;
        if (rootView3 instanceof ViewGroup) {
            ((ViewGroup) rootView3).removeAllViews();
        }
        rootView3 = null;
    }
}
