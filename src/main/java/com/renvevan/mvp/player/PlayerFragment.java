/*
 * Shows one tab of a player's detail screen as a single RecyclerView list; the tab is chosen by
 * the type stored in the fragment arguments, rows are built per tab type, and a paged comments or
 * reviews section follows. The presenter drives loading: onCreateView requests year data, then
 * setItems or updatePlayerData picks the record matching the id argument and builds or rebinds
 * rows. showRows and setFilters then deliver comments and reviews. New pages are posted as
 * appends, and the stale rows they replace are removed later through a recorded index range once
 * scrolling is idle. The arguments Bundle also holds the id, year, chem selection, precached flag
 * and top thread id.
 */
package com.renvevan.mvp.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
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
import com.renvevan.mvp.player.comments_header_item.PlayerCommentsHeaderItemViewHolder;
import com.renvevan.mvp.player.info_item.stats.PlayerInfoStatsItemViewHolder;
import com.renvevan.mvp.player.main_info_item.PlayerMainInfoItemViewHolder;

import app.core.AchievementTokenUtils;
import app.core.AdListItem;
import app.core.BaseFragment;
import app.core.CommentActions;
import app.core.CommentData;
import app.core.CommentItem;
import app.core.CommentUtils;
import core.CommonUtils;
import app.core.CommunityView;
import app.core.Countable;
import app.core.Logger;
import app.core.EvolutionEntry;
import app.core.EvolutionReward;
import app.core.EvolutionViewHelper;
import app.core.Filter;
import app.core.RenvevanUrls;
import app.core.HeaderItem;
import app.core.ItemListAdapter;
import app.core.LatestSalesData;
import app.core.LinkData;
import app.core.LookupTable;
import app.core.NoDataListItem;
import app.core.ObjectiveRow;
import app.core.PlayStylesItem;
import app.core.PlayerChemData;
import app.core.PlayerCommentsHeaderItem;
import app.core.PlayerEvolutionsListItem;
import app.core.PlayerInfoItem;
import app.core.PlayerInfoStatsItem;
import app.core.PlayerInformationData;
import app.core.PlayerMainInfoItem;
import app.core.PlayerRatingsResponse;
import app.core.PlayerMiscItem;
import app.core.PlayerPresenter;
import app.core.PlayerPromoItem;
import app.core.PlayerRolesListItem;
import app.core.PlayerLatestSalesTopItem;
import app.core.PlayerLatestSalesBottomItem;
import app.core.PlayerStatsUtil;
import app.core.PlayerTrackerHeaderItem;
import app.core.PlayerTrackerMatchItem;
import app.core.PlayerTrackerRequirementItem;
import app.core.PlayerTrackerTitleItem;
import app.core.PlayerVersions;
import app.core.PreferencesManager;
import app.core.PremiumUtils;
import app.core.PriceTable;
import app.core.ShareLinkProvider;
import app.core.TrackerData;
import app.core.TrackerFixture;
import app.core.UpgradeRequirement;
import app.core.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PlayerFragment extends BaseFragment implements CommunityView, ShareLinkProvider {

    /**
     * Argument keys. The Bundle set by newInstance and written again by setRecordId,
     * applySelectedChem, setPrecached and scrollToTop keeps the record id, year, tab type and chem
     * selection with the fragment, so the getters below read them on every call.
     */
    public static String keyType = "key.type";
    public static String keyRecordId = "key.player.record.id";
    public static String keyRecordYear = "key.player.record.year";
    public static String keyCommentsPrecached = "key.player.comments.precached";
    public static String keySelectedChemStyle = "key.player.selected.chem.style";
    public static String keySelectedAccelerate = "key.player.selected.accelerate";
    public static String keySelectedPlayerChem = "key.player.selected.player.chem";
    public static String keySelectedSquadChem = "key.player.selected.squad.chem";
    public static String keyTopCommentThreadId = "key.top.comment.thread.id";
    /**
     * These view fields are filled by ButterKnife.bind in onCreateView. Most methods use them
     * without null checks, so those methods must only run while a view exists.
     */
    @Bind(R.id.recycler_common)
    RecyclerView recyclerCommon;
    @Bind(R.id.image_achievement_token)
    ImageView imageAchievementToken;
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
    @Bind(R.id.text_no_reviews)
    TextView textNoReviews;
    /**
     * Sort key passed to loadComments. setTitle replaces it and restarts comment paging at page 1.
     */
    private String sort = "top";
    private Boolean flag = null;
    /**
     * Pager-level listener, null until setCallback. Every method that forwards to it checks for
     * null first.
     */
    private PlayerPagerAdapter.TabActionListener callback;
    /**
     * Record shown by this tab, picked out of players by the id argument in setItems or
     * updatePlayerData. It is null until data arrives or when no record matches.
     */
    public PlayerInformationData player = null;
    /**
     * Preloaded versions handed in through setDataSource. When set, onCreateView skips the
     * year-data request. onDestroyView clears it, so a re-created view loads again.
     */
    private PlayerVersions dataSource = null;
    /**
     * Copied from the arguments in onCreate. 620 is also the value getTabType returns when the key
     * is missing.
     */
    private int tabType = 620;
    /**
     * setFilters ignores its input while this is false. onDataChanged sets it to true.
     */
    private boolean canLoad = true;
    private PlayerPresenter presenter = new PlayerPresenter();
    /**
     * True from requestNextPage until showRows arrives, so scroll events do not start a second
     * comments request in between.
     */
    private boolean loading = false;
    private boolean reviewsLoaded = false;
    /**
     * Comments page counter. Page 1 replaces the previous comment rows in showRows, and higher
     * pages are appended.
     */
    private int requestPage = 1;
    /**
     * Separate page counter for the reviews tab's loadPlayerSquads requests. resume resets it to 1
     * and the reviews scroll branch increments it.
     */
    private int page = 1;
    /**
     * Set in showRows when a comments page came back full. It decides both whether scrolling near
     * the end requests another page and whether appendEndSpacer adds the closing row.
     */
    private boolean hasMore = false;
    /**
     * True when setFilters received exactly 5 items. The reviews scroll branch needs it before
     * fetching another page.
     */
    private boolean lastPageFull = false;
    /**
     * Last state reported by onScrollStateChanged. Range removal, clearSelection and resume only
     * act while this is idle.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Half-open range [rangeStart, rangeEnd) of old rows to drop once the list is idle; both 0
     * means nothing is pending. Example: a first comments page arrives with the header at 3 and 30
     * rows in the list. showRows sets 4..30, the new rows are appended after index 29, and
     * removeRangeItems later clears indices 4 to 29, leaving the new page right after the header.
     */
    private int rangeStart = 0;
    private int rangeEnd = 0;
    /**
     * Enabled state handed to each AdListItem. buildItems forces it true for tab types 389 and
     * 976, and setExpandedAndRefresh pushes a new value into the existing ad rows.
     */
    private boolean expanded = false;
    /**
     * Whether the bottom comment bar is currently shown. setCommentsVisible returns early when
     * asked for the state it already has.
     */
    private boolean commentsVisible = false;
    private LockableLinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * While true, the scroll listener undoes every scroll by scrolling back the same distance.
     * hideLoading sets it and showLoading clears it.
     */
    private boolean scrollLocked = false;
    protected ItemListAdapter adapter;
    /**
     * Keeps restoreLayoutState from unlocking scrolling during the first 750 ms setup of tab type
     * 976. markInitialDone clears it and sets initialized, so this delay happens once per
     * fragment.
     */
    private boolean delaying = false;
    private boolean initialized = false;
    /**
     * Makes sure loadPlayerVotes for the top comment thread is sent at most once per fragment
     * instance.
     */
    private boolean firstRequestSent = false;
    private List<String> ids = new ArrayList<>();
    private LatestSalesData dataHolder;
    /**
     * Full list of versions from the last setItems or updatePlayerData. The main info row shows it
     * and getItems returns it.
     */
    private List<PlayerInformationData> players;
    /**
     * Sichtbarkeitshinweis der Seite (<code>null</code>: aus dem Tab-Typ abgeleitet).
     */
    private Boolean visibleHint = null;
    /**
     * Set once a wiggle check has succeeded. applyVisibility(true) clears it, so each time the
     * page becomes visible it may wiggle again.
     */
    private boolean tokenWiggled = false;

    /**
     * Creates the single wiggle Runnable and the token-following scroll listener. Keeping one
     * instance of each lets scheduleWiggleCheck cancel a pending post and onDestroyView remove the
     * listener by identity.
     */
    public PlayerFragment() {
        wiggleCheck = this::checkAchievementWiggle;
        tokenTranslator = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                updateTokenTranslation();
            }
        };
    }

    /**
     * Counts fixtures whose played flag is true, with null treated as unplayed, and passes the
     * unplayed count and the total to the tracker_matches_remaining format. Example: 7 fixtures
     * with 3 played pass 4 and 7. With no tracker data or no fixtures it returns null, so the
     * requirements title gets no subtitle.
     */
    private String buildMatchesRemaining(TrackerData data) {
        if (data == null || data.getFixtures() == null || data.getFixtures().isEmpty()) {
            return null;
        }
        int played = 0;
        for (TrackerFixture fixture : data.getFixtures()) {
            if (fixture.getPlayed() != null && fixture.getPlayed()) {
                played++;
            }
        }
        return String.format(FbApplication.getDataController().getString(R.string.tracker_matches_remaining), data.getFixtures().size() - played, data.getFixtures().size());
    }

    /**
     * Only row 0 is touched, and only if its holder is currently attached as a main info holder.
     * When that row is off screen or of another type, nothing changes.
     */
    private void setMainInfoHighlight(boolean highlighted) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerCommon.findViewHolderForAdapterPosition(0);
        if (holder instanceof PlayerMainInfoItemViewHolder) {
            ((PlayerMainInfoItemViewHolder) holder).setCardVisible(highlighted);
        }
    }

    /**
     * Ordnet den Tab-Typ dem Tab des Achievement-Tokens zu; andere Tabs zeigen keinen Token.
     */
    @Nullable
    private AchievementTokenUtils.TokenTab getTabKind() {
        switch (getTabType()) {
            case 669:
                return AchievementTokenUtils.TokenTab.PLAYSTYLES;
            case 405:
                return AchievementTokenUtils.TokenTab.TRACKER;
            case 360:
                return AchievementTokenUtils.TokenTab.REVIEWS;
            case 905:
                return AchievementTokenUtils.TokenTab.EVOLUTIONS;
            case 688:
                return AchievementTokenUtils.TokenTab.INFO;
            case 497:
                return AchievementTokenUtils.TokenTab.COMMENTS;
            default:
                return null;
        }
    }

    private void checkAchievementWiggle() {
        // Without an explicit hint from applyVisibility, only tab types 976 and 389 count as
        // visible.
        boolean hintVisible = visibleHint != null ? visibleHint : getTabType() == 976 || getTabType() == 389;
        if (!hintVisible || tokenWiggled || recyclerCommon == null) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerCommon.findViewHolderForAdapterPosition(0);
        // Tabs mit Token lassen den Token wackeln, sonst entscheidet die erste Zeile
        boolean wiggled;
        if (getTabKind() != null) {
            wiggled = AchievementTokenUtils.wiggleIfVisible(imageAchievementToken);
        } else {
            wiggled = holder instanceof AchievementTokenUtils.TokenCondition && ((AchievementTokenUtils.TokenCondition) holder).isEnabled();
        }
        // Only a successful wiggle is remembered. A false result leaves later scheduled checks
        // free to try again.
        if (wiggled) {
            tokenWiggled = true;
        }
        Logger.log("Achievement tokens: -> PlayerFragment: tab " + getTabType() + " wiggle check, holder " + (holder == null ? null : holder.getClass().getSimpleName()) + ", wiggled " + wiggled);
    }

    /**
     * Attaches the shared adapter and a lockable layout manager with no item animator. Two scroll
     * listeners are added: one handles scroll locking, paging and the comment bar, and one keeps
     * the achievement token aligned with row 0.
     */
    private void setupRecycler() {
        recyclerCommon.setAdapter(adapter);
        layoutManager = new LockableLinearLayoutManager(FbApplication.getInstance());
        recyclerCommon.setLayoutManager(layoutManager);
        recyclerCommon.setItemAnimator(null);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
                // Pending row removal waits for the idle state, so the list is not reshaped while
                // it is still moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollIfNeeded();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Locked: the listener removes itself before scrolling back by (-dx, -dy), so that
                // reverse scroll does not re-enter this branch, then adds itself again.
                if (scrollLocked) {
                    recyclerView.removeOnScrollListener(this);
                    recyclerView.scrollBy(dx * -1, dy * -1);
                    recyclerView.addOnScrollListener(this);
                    return;
                }
                if (isReviewsTab()) {
                    // Reviews paging needs a full previous page. It fires when the last visible
                    // row is within 2 of the end and the list has at least 5 rows. Example: 10
                    // rows, first visible 4 and 4 visible gives 8 >= 8, so page goes up and
                    // loadCurrentPage runs.
                    if (!reviewsLoaded && lastPageFull) {
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        int totalItemCount = layoutManager.getItemCount();
                        int visibleItemCount = layoutManager.getChildCount();

                        if (firstVisibleItemPosition + visibleItemCount >= totalItemCount - 2 && visibleItemCount >= 0 && totalItemCount >= 5) {
                            page++;
                            loadCurrentPage();
                        }
                    }
                } else {
                    Logger.log("player scrolling: " + loading + " / " + hasMore);
                    int visibleItemCount = layoutManager.getChildCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();

                    Logger.log("player scrolling: " + firstVisibleItemPosition + " / " + totalItemCount + " / " + visibleItemCount);
                    // The comment bar shows once the last visible row is past the header index.
                    // findCommentsHeaderIndex returns 0 without a header, so then any view showing
                    // two or more rows counts as past it.
                    setCommentsVisible(firstVisibleItemPosition + visibleItemCount - 1 > findCommentsHeaderIndex());
                    // Comments paging needs no request in flight, hasMore from the last page, at
                    // least 20 rows, and the end within 2 rows of the viewport.
                    if (!loading && hasMore && (firstVisibleItemPosition + visibleItemCount >= totalItemCount - 2
                            && visibleItemCount >= 0 && totalItemCount >= 20)) {
                        requestPage++;
                        Logger.log("player scrolling: request " + requestPage);
                        requestByState();
                    }
                }
            }
        };
        recyclerCommon.addOnScrollListener(scrollListener);
        recyclerCommon.addOnScrollListener(tokenTranslator);
    }

    private boolean hasTopCommentThread() {
        return getTopCommentThreadId() != null;
    }

    private boolean isReviewsTab() {
        return getTabType() == 360;
    }

    /**
     * Appends the first page's rows, with true telling insertPromoItems this is page 1. It runs
     * through a post, so showRows has already recorded oldSize and the removal range before these
     * rows arrive; removeRangeItems then drops the stale rows in front of them.
     */
    private void replaceFirstPage(List items) {
        adapter.appendEntries(appendEndSpacer(CommentUtils.insertPromoItems(adapter, items, true, expanded, tabType == 497)));
    }

    /**
     * Later pages pass false to insertPromoItems and are appended with no range removal.
     */
    private void appendPage(List items) {
        adapter.appendEntries(appendEndSpacer(CommentUtils.insertPromoItems(adapter, items, false, expanded, tabType == 497)));
    }

    private void setReviewsListItems(ArrayList items) {
        adapter.appendEntries(items);
    }

    /**
     * Same as replaceFirstPage, but used by the reviews tab after its header row has been
     * appended.
     */
    private void replaceReviewsPage(List items) {
        adapter.appendEntries(appendEndSpacer(CommentUtils.insertPromoItems(adapter, items, true, expanded, tabType == 497)));
    }

    private void setReviewsPlaceholder(ArrayList items) {
        adapter.appendEntries(items);
    }

    private void setItemsList(List items) {
        adapter.appendEntries(items);
    }

    private void setItemsPlaceholder(ArrayList items) {
        adapter.appendEntries(items);
    }

    /**
     * Unlike the other wrappers, this replaces the adapter's whole list, so the reviews tab shows
     * only the filter result.
     */
    private void setReviewsAll(List items) {
        adapter.setItems(items);
    }

    /**
     * Ends the delayed first setup of tab type 976. With delaying now false, restoreLayoutState
     * unlocks scrolling.
     */
    private void markInitialDone() {
        delaying = false;
        initialized = true;
        restoreLayoutState();
    }

    /**
     * Inserts the new comment and a HeaderItem row right after it and jumps there. After the next
     * layout, PostLayoutListener scrolls to the bottom and asks for the next page.
     */
    private void insertAtPosition(CommentData data, int pos) {
        CommentItem commentItem = new CommentItem(data);
        adapter.insertItemDelayed(pos, commentItem);
        adapter.insertItemDelayed(pos + 1, new HeaderItem(64));
        recyclerCommon.getViewTreeObserver().addOnGlobalLayoutListener(new PostLayoutListener(this));
        recyclerCommon.scrollToPosition(pos);
    }

    /**
     * Requests the current requestPage with the current sort. requestNextPage picks the timing by
     * posting this or loadDelayed.
     */
    private void loadImmediate() {
        presenter.loadComments(getDescription(), sort, getTitle(), requestPage);
    }

    private void loadDelayed() {
        presenter.loadComments(getDescription(), sort, getTitle(), requestPage);
    }

    /**
     * Aligns the last row's bottom with the list's bottom: the offset is the list height minus the
     * row height, e.g. 1200 - 300 = 900 px from the top. It does nothing if the last row has no
     * view yet, which is why scrollToBottom first jumps there and then posts this.
     */
    private void scrollToLastItem() {
        View lastView = layoutManager.findViewByPosition(adapter.getItemCount() - 1);
        if (lastView != null) {
            int newOffset = recyclerCommon.getMeasuredHeight() - lastView.getMeasuredHeight();
            layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, newOffset);
        }
    }

    /**
     * Rebinds the row just above v and pins v to the top. scrollToCommentsHeader calls it 300 ms
     * after its first jump to repeat the scroll.
     */
    private void notifyAndScroll(int v) {
        adapter.notifyItemChanged(v - 1);
        layoutManager.scrollToPositionWithOffset(v, 0);
    }

    /**
     * If the list no longer reaches rangeStart, the recorded range is dropped. Otherwise rangeEnd
     * is clamped to the item count, e.g. a range 4..30 on 25 rows clears indices 4 to 24. If the
     * list edit or the notification throws, a full notifyDataSetChanged takes its place. Both ends
     * reset to 0 and scrolling is unlocked 100 ms later.
     */
    private void removeRangeItems() {
        if (rangeStart >= adapter.getItemCount()) {
            rangeStart = 0;
            rangeEnd = 0;
            restoreLayoutState();
            return;
        }
        if (rangeEnd > adapter.getItemCount()) {
            rangeEnd = adapter.getItemCount();
        }
        try {
            adapter.getItems().subList(rangeStart, rangeEnd).clear();
            adapter.notifyItemRangeRemoved(rangeStart, adapter.getItemCount() - rangeStart);
        } catch (Exception e) {
            adapter.notifyDataSetChanged();
        }
        rangeStart = 0;
        rangeEnd = 0;
        recyclerCommon.postDelayed(this::restoreLayoutState, 100);
    }

    /**
     * Only AdListItem rows change. Each gets the new enabled state and is rebound on its own.
     */
    private void setHeaderExpanded(boolean expanded) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof AdListItem) {
                ((AdListItem) adapter.getItem(i)).setEnabled(expanded);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Sends nothing when comments are disabled for the player's year, a request is already
     * running, or setPrecached(true) was never called. Tab type 976 loads through a plain post;
     * other tabs wait 1 s. loading stays true until showRows clears it.
     */
    void requestNextPage() {
        if (!canShowComments() || loading) {
            return;
        }

        if (!isCommentsPrecached()) {
            return;
        }

        showEmpty();
        loading = true;
        if (getTabType() == 976) {
            recyclerCommon.post(this::loadImmediate);
        } else {
            recyclerCommon.postDelayed(this::loadDelayed, 1000);
        }
    }

    /**
     * Page 1 with a top comment thread id goes through loadPlayerVotes instead of loadComments,
     * and that request is sent only the first time. After that, a page-1 request with a thread id
     * does nothing. Every other case goes through requestNextPage.
     */
    private void requestByState() {
        if (requestPage != 1) {
            requestNextPage();
        } else {
            if (hasTopCommentThread()) {
                int version = CommonUtils.getNumericId(getTitle(), getDescription());
                if (!firstRequestSent) {
                    presenter.loadPlayerVotes(getTopCommentThreadId(), getDescription(), version);
                }
                firstRequestSent = true;
            } else {
                requestNextPage();
            }
        }
    }

    /**
     * Reviews tab loader. It asks for page page of player squads, except for custom evolution card
     * ids, where nothing is requested.
     */
    private void loadCurrentPage() {
        showEmpty();
        if (!EvolutionViewHelper.isCustomCardId(getTitle())) {
            presenter.loadPlayerSquads(getDescription(), getTitle(), page);
        }
    }

    /**
     * Returns 0 both without an adapter and without a header, so callers cannot tell a missing
     * header from one at row 0. findCommentsPosition returns -1 in those cases instead.
     */
    private int findCommentsHeaderIndex() {
        if (adapter == null) {
            return 0;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItems().get(i) instanceof PlayerCommentsHeaderItem) {
                return i;
            }
        }
        return 0;
    }

    public void onReadyHook() {
    }

    /**
     * Only type, id, year and top thread id are set here. Chem selections and the precached flag
     * are added to the same Bundle later.
     */
    public static PlayerFragment newInstance(int type, String id, String year, String topCommentThreadId) {
        Bundle args = new Bundle();
        args.putInt(keyType, type);
        args.putString(keyRecordId, id);
        args.putString(keyRecordYear, year);
        args.putString(keyTopCommentThreadId, topCommentThreadId);
        PlayerFragment fragment = new PlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private final RecyclerView.OnScrollListener tokenTranslator;

    private final Runnable wiggleCheck;

    /**
     * Removing the pending callback first means several calls within 350 ms produce one check, 350
     * ms after the last call.
     */
    private void scheduleWiggleCheck() {
        if (recyclerCommon == null) {
            return;
        }
        recyclerCommon.removeCallbacks(wiggleCheck);
        recyclerCommon.postDelayed(wiggleCheck, 350);
    }

    /**
     * Trims every row after the comments header straight from the backing list, without adapter
     * notifications; refreshItems calls notifyDataSetChanged afterwards. With no header nothing is
     * removed.
     */
    private void removeItemsAfterComments() {
        if (adapter != null) {
            int pos = findCommentsPosition();
            if (pos != -1) {
                while (adapter.getItems().size() > pos + 1) {
                    adapter.getItems().remove(pos + 1);
                }
            }
        }
    }

    /**
     * Clears role stats on every stats row. refreshItems does this for tab type 261 before
     * rebinding the rows to a new record.
     */
    private void clearAchievementTokenTypes() {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof PlayerInfoStatsItem) {
                ((PlayerInfoStatsItem) adapter.getItem(i)).setRoleStats(null);
            }
        }
    }

    /**
     * Removes the span from the first to the last tracker title, requirement or match row,
     * including anything between them, such as the ad row buildTrackerItems may insert.
     * insertTrackerItems then rebuilds the rows after the tracker header.
     */
    private void removeTrackerItems() {
        if (adapter == null) {
            return;
        }
        int start = -1;
        int end = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof PlayerTrackerTitleItem || adapter.getItem(i) instanceof PlayerTrackerRequirementItem || adapter.getItem(i) instanceof PlayerTrackerMatchItem) {
                if (start == -1) {
                    start = i;
                }
                end = i;
            }
        }
        if (start != -1) {
            adapter.getItems().subList(start, end + 1).clear();
        }
    }

    /**
     * Two steps: jump so the last row gets laid out, then post scrollToLastItem, which needs that
     * row's measured view.
     */
    void scrollToBottom() {
        layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
        recyclerCommon.post(this::scrollToLastItem);
    }

    /**
     * When comments are off for the player's year, the bar is hidden whatever state is asked for.
     * Each real change refreshes the login/new-comment split. Showing sets VISIBLE with a fade-in;
     * hiding keeps the bar visible until the fade-out ends and only then sets GONE.
     */
    private void setCommentsVisible(boolean state) {
        if (!canShowComments()) {
            layoutCommentsBottom.setVisibility(View.GONE);
            return;
        }
        if (commentsVisible == state) {
            return;
        }

        commentsVisible = state;
        applyQuery(FbApplication.getDataController().getUser());
        if (state) {
            Animation animation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.fade_in_comments_bottom);
            layoutCommentsBottom.startAnimation(animation);
            layoutCommentsBottom.setVisibility(View.VISIBLE);
        } else {
            Animation animation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.fade_out_comments_bottom);
            animation.setAnimationListener(new Animation.AnimationListener() {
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
            layoutCommentsBottom.startAnimation(animation);
        }
    }

    /**
     * Targets the last header row found. The layout listener is registered before the jump, so
     * after the layout that the jump causes, it asks that header's holder to select the new
     * filter. If the header is not row 0, notifyAndScroll repeats the scroll 300 ms later.
     */
    public void scrollToCommentsHeader() {
        if (adapter != null) {
            int pos = -1;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof PlayerCommentsHeaderItem) {
                    pos = i;
                }
            }
            if (pos != -1) {
                int finalPos = pos;
                recyclerCommon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        recyclerCommon.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        RecyclerView.ViewHolder holder = recyclerCommon.findViewHolderForAdapterPosition(finalPos);
                        if (holder instanceof PlayerCommentsHeaderItemViewHolder) {
                            ((PlayerCommentsHeaderItemViewHolder) holder).selectNewFilter();
                        }
                    }
                });
                layoutManager.scrollToPositionWithOffset(pos, 0);
                if (pos > 0) {
                    recyclerCommon.postDelayed(() -> notifyAndScroll(finalPos), 300);
                }
            }
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    /**
     * Null until a player record has been resolved.
     */
    @Override
    public String getPageName() {
        return player != null ? player.getPlayerFullName() : null;
    }

    /**
     * Reloads the comments from page 1 with the current sort, once the list is idle.
     */
    public void reloadData() {
        // clearSelection does nothing before the adapter exists or while the list is scrolling.
        clearSelection();
    }

    private int findCommentsPosition() {
        if (adapter == null) {
            return -1;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof PlayerCommentsHeaderItem) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads the arguments on every call and falls back to 620 when no type was given.
     */
    public int getTabType() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(keyType)) {
            return args.getInt(keyType);
        } else {
            return 620;
        }
    }

    /**
     * Returns the record year from the arguments, or RenvevanUrls.getVersion() when the key is
     * missing.
     */
    @Override
    public String getDescription() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(keyRecordYear)) {
            return args.getString(keyRecordYear);
        }
        return RenvevanUrls.getVersion();
    }

    /**
     * Writes into the existing arguments when there are any. setArguments throws
     * IllegalStateException once the fragment's state is saved; that exception is ignored, and
     * changes made to an existing Bundle have already taken effect.
     */
    public void setRecordId(String id) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putString(keyRecordId, id);
        try {
            setArguments(args);
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * 0 when no player chem was stored.
     */
    public int getSelectedPlayerChem() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(keySelectedPlayerChem)) {
            return args.getInt(keySelectedPlayerChem);
        }
        return 0;
    }

    /**
     * For a custom evolution card id with a player already set, the record is derived again from
     * the current player and the list is left alone. Otherwise the record with the id is looked up
     * in the new list. Unlike setItems, the existing rows are rebuilt in place through
     * refreshItems, and a missing record only skips that step without showing an error.
     */
    public void updatePlayerData(List<PlayerInformationData> players) {
        if (EvolutionViewHelper.isCustomCardId(getTitle()) && player != null) {
            this.player = EvolutionViewHelper.findLinkedPlayer(this.player, getTitle());
        } else {
            // The old evolution table is saved first because player is about to be replaced. A new
            // record without one inherits it.
            PriceTable prices = player != null ? player.getEvoArray() : null;
            this.players = players;
            this.player = PlayerStatsUtil.findPlayerRecord(this.players, getTitle());
            if (player != null && player.getEvoArray() == null) {
                player.setEvoArray(prices);
            }
        }

        if (GlobalActivity.getInstance() != null) {
            if (player != null) {
                GlobalActivity.getInstance().setTopBarTitle(player.getPlayerName());
            }
        }
        if (player != null) {
            if (GlobalActivity.getInstance() != null) {
                GlobalActivity.getInstance().setTopBarTitle(player.getPlayerName());
            }

            refreshItems();
            // Tab type 104 also reloads prices for the new record.
            if (tabType == 104) {
                presenter.loadPlayerPrices(player);
            }

        }

    }

    @Override
    public List<PlayerInformationData> getItems() {
        return players;
    }

    @Override
    public PlayerPresenter getTracker() {
        return presenter;
    }

    /**
     * True only while the fragment is attached to an activity.
     */
    @Override
    public boolean hasMore() {
        return getActivity() != null && isAdded();
    }

    /**
     * Resolves the record for the new id against the list already held.
     */
    public void setRecordIdAndRefresh(String id) {
        setRecordId(id);
        updatePlayerData(players);
    }

    @Override
    public void showError(String message) {
        if (callback != null) {
            callback.onRareTypeClicked(message);
        }
    }

    public String getSelectedAccelerate() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(keySelectedAccelerate)) {
            return args.getString(keySelectedAccelerate);
        }
        return null;
    }

    /**
     * Stores the selection in the arguments, where the getSelected* methods read it back; with no
     * arguments nothing happens. With a style, stat boosts are computed for the player's active
     * stat groups. Without one, the player goes back to squad chem 100 and player chem 10 and
     * styled stats become null. The whole adapter is then rebound.
     */
    public void applySelectedChem(final String chemStyle, final int squadChem, final int playerChem, final String accelerate) {
        Bundle args = getArguments();
        if (args != null) {
            args.putString(keySelectedChemStyle, chemStyle);
            args.putString(keySelectedAccelerate, accelerate);
            args.putInt(keySelectedSquadChem, squadChem);
            args.putInt(keySelectedPlayerChem, playerChem);

            if (player != null) {
                HashMap<String, LookupTable> rates = null;
                if (chemStyle != null) {
                    rates = PlayerStatsUtil.computeStatBoosts(chemStyle, squadChem, playerChem, player.getActiveStatGroups(), player.isGoalkeeper(), player.getYear());
                    player.setSelectedChemStyleName(chemStyle);
                    player.setChemStyleId(accelerate);
                    player.setSelectedSquadChem(squadChem);
                    player.setSelectedPlayerChem(playerChem);
                } else {
                    player.setSelectedChemStyleName(null);
                    player.setChemStyleId(null);
                    player.setSelectedSquadChem(100);
                    player.setSelectedPlayerChem(10);
                }
                player.setStyledStats(rates);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public String getSelectedChemStyle() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(keySelectedChemStyle)) {
            return args.getString(keySelectedChemStyle);
        }
        return null;
    }

    public int getSelectedSquadChem() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(keySelectedSquadChem)) {
            return args.getInt(keySelectedSquadChem);
        }
        return 10;
    }

    /**
     * True only when the player's year equals RenvevanUrls.getVersion().
     */
    @Override
    public boolean isLoading() {
        return player != null && CommonUtils.equalsSafe(player.getYear(), RenvevanUrls.getVersion());
    }

    public String getTopCommentThreadId() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(keyTopCommentThreadId)) {
            return args.getString(keyTopCommentThreadId);
        }
        return null;
    }

    @Override
    public void showSelection(String defIndex, int squadRating, int teamId, String chemStyle) {
        if (callback != null) {
            callback.onFilterChanged(defIndex, squadRating, teamId, chemStyle);
        }
    }

    @Override
    public String getTitle() {
        Bundle args = getArguments();
        if (args != null) {
            return args.getString(keyRecordId);
        }
        return null;
    }

    /**
     * False only for tab type 389. True when no type was given.
     */
    public boolean isPlayerTab() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(keyType)) {
            return args.getInt(keyType) != 389;
        }
        return true;
    }

    /**
     * Comments are allowed until a player with a year is known. After that, the generations
     * setting for that year decides.
     */
    public boolean canShowComments() {
        if (player != null && player.getYear() != null) {
            return PreferencesManager.getGenerationsSettings().isCommentsEnabled(player.getYear());
        }
        return true;
    }

    /**
     * A new sort restarts comments at page 1. clearSelection reuses this with the current sort to
     * reload.
     */
    @Override
    public void setTitle(String newSort) {
        sort = newSort;
        requestPage = 1;
        requestByState();
    }

    /**
     * Defaults to false, so requestNextPage sends nothing until setPrecached(true) has been
     * called.
     */
    public boolean isCommentsPrecached() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(keyCommentsPrecached)) {
            return args.getBoolean(keyCommentsPrecached);
        }
        return false;
    }

    /**
     * Shows progress and locks scrolling. restoreLayoutState is the counterpart that hides
     * progress and unlocks.
     */
    @Override
    public void refresh() {
        presenter.showLoading();
        layoutManager.lockScrolling();
    }

    /**
     * Other tabs append the items, or a no-data row when the input is empty, and mark the rows
     * from the header index up to the old size for removal once idle. The reviews tab replaces the
     * whole list and toggles the no-reviews text. In every tab, exactly 5 items set lastPageFull.
     */
    @Override
    public void setFilters(List<Filter> items) {
        if (!canLoad) {
            return;
        }

        if (!isReviewsTab()) {
            int oldSize = adapter.getItemCount();
            if (items == null || items.size() == 0) {
                ArrayList<Countable> row = new ArrayList<>();
                row.add(new NoDataListItem());
                recyclerCommon.post(() -> setItemsPlaceholder(row));
            } else {
                recyclerCommon.post(() -> setItemsList(items));
            }
            if (adapter.getItemCount() > findCommentsHeaderIndex()) {
                rangeStart = findCommentsHeaderIndex();
                rangeEnd = oldSize;

                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollIfNeeded();
                }
            }

        } else {
            if (items == null || items.size() == 0) {
                textNoReviews.setVisibility(View.VISIBLE);
            } else {
                textNoReviews.setVisibility(View.GONE);
            }
            recyclerCommon.post(() -> setReviewsAll(items));
        }
        if (items != null && items.size() == 5) {
            lastPageFull = true;
        } else {
            lastPageFull = false;
        }

    }

    /**
     * Clears the scroll lock.
     */
    @Override
    public void showLoading() {
        scrollLocked = false;
    }

    /**
     * Turns on the scroll lock, so the scroll listener reverses any scrolling until showLoading.
     */
    @Override
    public void hideLoading() {
        scrollLocked = true;
    }

    /**
     * Replaces only the first entry with the same computed id in row 0's version list, then
     * rebinds row 0. It is ignored unless row 0 is a main info item.
     */
    @Override
    public void selectItem(PlayerInformationData item) {
        if (item == null) {
            return;
        }
        if (adapter == null || adapter.getItemCount() <= 0 || !(adapter.getItem(0) instanceof PlayerMainInfoItem)) {
            return;
        }
        List<PlayerInformationData> list = ((PlayerMainInfoItem) adapter.getItem(0)).getPlayerInfoList();
        for (int i = 0; i < list.size(); i++) {
            if (CommonUtils.equalsSafe(list.get(i).getComputedId(), item.getComputedId())) {
                list.set(i, item);
                break;
            }
        }
        adapter.notifyItemChanged(0);
    }

    @Override
    public void showEmpty() {
        recyclerCommon.requestFocus();
    }

    @Override
    public void showContent() {
        if (callback != null) {
            callback.onFirstTabSelected();
        }
    }

    /**
     * Skipped while scrolling, so the reload's range removal never starts under a moving list.
     * Otherwise it restarts the current sort at page 1 through setTitle.
     */
    @Override
    public void clearSelection() {
        if (adapter == null) {
            return;
        }
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        if (adapter.getItemCount() >= findCommentsHeaderIndex() + 1 && adapter.getItem(findCommentsHeaderIndex()) instanceof PlayerCommentsHeaderItem) {
            setTitle(sort);
        } else {
            setTitle(sort);
        }
    }

    /**
     * A null user clears the avatar, its background and the initials. With an avatar URL the image
     * is loaded and the initials are hidden; without one, the username's initials are shown.
     */
    @Override
    public void setQuery(User user) {
        if (user == null) {
            textInitials.setVisibility(View.GONE);
            imageNewCommentAvatar.setImageBitmap(null);
            imageNewCommentAvatarBg.setImageBitmap(null);
            return;
        }
        if (user.getAvatar() != null) {
            CommonUtils.loadImage(user.getAvatar(), imageNewCommentAvatar);
            textInitials.setVisibility(View.GONE);
        } else {
            textInitials.setText(CommonUtils.getInitials(user.getUsername()));
            textInitials.setVisibility(View.VISIBLE);
        }
        CommonUtils.setAvatarBackground(imageNewCommentAvatarBg, user.getAvatarBackground());
    }

    /**
     * false always shows the coming-soon message. true allows new comments only when the player's
     * year equals the current version; otherwise the not-available message is formatted with that
     * version.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        if (!isRefreshing) {
            textNewComment.setVisibility(View.GONE);
            textCommentsNotAvailable.setVisibility(View.VISIBLE);
            textCommentsNotAvailable.setText(FbApplication.getDataController().getString(R.string.comments_for_this_card_coming_soon));
            return;
        }
        if (player != null && CommonUtils.equalsSafe(player.getYear(), RenvevanUrls.getVersion())) {
            textNewComment.setVisibility(View.VISIBLE);
            textCommentsNotAvailable.setVisibility(View.GONE);
        } else {
            textNewComment.setVisibility(View.GONE);
            textCommentsNotAvailable.setVisibility(View.VISIBLE);
            textCommentsNotAvailable.setText(String.format(FbApplication.getDataController().getString(R.string.comments_not_available), RenvevanUrls.getVersion()));
        }
    }

    @Override
    public void scrollToTop() {
        // With a top thread id, it removes the row right after the comments header, the row
        // showRows keeps when a thread id exists. It then clears the id, so later page-1 requests
        // go through loadComments.
        if (getTopCommentThreadId() != null) {
            int commentsHeaderIndex = findCommentsHeaderIndex();
            adapter.removeItem(commentsHeaderIndex + 1);
            //Remove top thread id
            Bundle args = getArguments();
            if (args != null) {
                args.putString(keyTopCommentThreadId, null);
                setArguments(args);
            }
        }
    }

    @Override
    public void scrollToFirst() {
        recyclerCommon.scrollToPosition(0);
    }

    @Override
    public String getSubtitle() {
        if (player == null) {
            return null;
        }
        return player.getSelectedChemStyleName();
    }

    /**
     * Allows setFilters to apply its input again.
     */
    @Override
    public void onDataChanged() {
        canLoad = true;
    }

    /**
     * Applies role ratings to the first stats row only, then refreshes meta ratings through row
     * 0's holder if that holder is a stats holder.
     */
    @Override
    public void setViewState(PlayerRatingsResponse response) {
        if (adapter != null) {
            if (response != null && response.getData() != null) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i) instanceof PlayerInfoStatsItem) {
                        ((PlayerInfoStatsItem) adapter.getItem(i)).setRoleStats(PlayerStatsUtil.applyRoleLinks(response.getData().getRatings(), player));
                        RecyclerView.ViewHolder playerStatsItemViewHolder = recyclerCommon.findViewHolderForAdapterPosition(0);
                        if (playerStatsItemViewHolder instanceof PlayerInfoStatsItemViewHolder) {
                            ((PlayerInfoStatsItemViewHolder) playerStatsItemViewHolder).updateMetaRatings();
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Main entry for loaded data. The record is resolved as in updatePlayerData, but a missing
     * record shows the common error and stops. Otherwise setupTab builds the tab's rows from
     * scratch, and the chem selection stored in the arguments is applied to the new record. Tab
     * type 104 also loads prices.
     */
    @Override
    public void setItems(List<PlayerInformationData> info) {
        if (EvolutionViewHelper.isCustomCardId(getTitle()) && player != null) {
            this.player = EvolutionViewHelper.findLinkedPlayer(this.player, getTitle());
        } else {
            PriceTable prices = player != null ? player.getEvoArray() : null;
            this.players = info;
            this.player = PlayerStatsUtil.findPlayerRecord(this.players, getTitle());
            if (player != null && player.getEvoArray() == null) {
                player.setEvoArray(prices);
            }
        }
        if (GlobalActivity.getInstance() != null) {
            if (player != null) {
                GlobalActivity.getInstance().setTopBarTitle(player.getPlayerName());
            }
        }
        if (player == null) {
            presenter.showCommonError();
            return;
        } else {
            if (GlobalActivity.getInstance() != null) {
                GlobalActivity.getInstance().setTopBarTitle(player.getPlayerName());
            }
        }

        setupTab();

        applySelectedChem(getSelectedChemStyle(), getSelectedSquadChem(), getSelectedPlayerChem(), getSelectedAccelerate());
        if (tabType == 104) {
            presenter.loadPlayerPrices(player);
        }
    }

    /**
     * Login state picks which half of the bottom bar is visible. Only the logged-in half needs the
     * user's avatar.
     */
    @Override
    public void applyQuery(User user) {
        if (FbApplication.getDataController().isLoggedIn()) {
            layoutCommentsBottomLogin.setVisibility(View.GONE);
            layoutCommentsBottomNewComment.setVisibility(View.VISIBLE);
            setQuery(user);
        } else {
            layoutCommentsBottomLogin.setVisibility(View.VISIBLE);
            layoutCommentsBottomNewComment.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean canLoadMore() {
        return getUserVisibleHint();
    }


    /**
     * Receives a comments page, clears loading, updates the player's has-comments flag and rebinds
     * row 0. It scrolls to the header when asked, then adds the new rows through posts and records
     * which old rows to drop.
     */
    @Override
    public void showRows(List<Countable> items, boolean scrollToComments) {
        loading = false;

        int countLoaded = items.size();

        // A page of 20 comments plus its ads counts as full. For example, 23 rows with 3 ads gives
        // hasMore true, and 22 rows with 3 ads gives false.
        if (countLoaded == 20 + countAdsLoaded(items)) {
            hasMore = true;
        } else {
            hasMore = false;
        }
        if (player != null) {
            player.setHasComments(items.size() > 0);
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.notifyItemChanged(0);
            }
        }

        if (scrollToComments) {
            scrollToCommentsHeader();
        }
        // Reviews: appends a header when comments are allowed, then the page or a no-data row. It
        // marks [old header index, old size) for removal.
        if (isReviewsTab()) {

            int oldSize = adapter.getItemCount();
            ArrayList<Countable> row = new ArrayList<>();
            PlayerChemData chemData = new PlayerChemData(presenter, player, dataHolder, isPlayerTab());
            if (canShowComments()) {
                row.add(new PlayerCommentsHeaderItem(chemData, false));
            }

            recyclerCommon.post(() -> setReviewsListItems(row));

            if (items.size() != 0) {
                recyclerCommon.post(() -> replaceReviewsPage(items));
            } else {
                ArrayList<Countable> row2 = new ArrayList<>();
                row2.add(new NoDataListItem());
                recyclerCommon.post(() -> setReviewsPlaceholder(row2));
            }

            rangeStart = findCommentsHeaderIndex();
            rangeEnd = oldSize;

            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollIfNeeded();
            }

        } else {

            // Later pages only append. Page 1 appends and schedules removal of the previous
            // comments, keeping the header and, with a top thread, the row after it. Example:
            // header at 3, 40 rows, thread present gives 5..40, so indices 3 and 4 stay and the
            // new page follows them.
            if (requestPage != 1) {
                recyclerCommon.post(() -> appendPage(items));
            } else {
                int oldSize = adapter.getItemCount();
                recyclerCommon.post(() -> replaceFirstPage(items));
                if (hasTopCommentThread()) {
                    rangeStart = findCommentsHeaderIndex() + 2;
                } else {
                    rangeStart = findCommentsHeaderIndex() + 1;
                }

                rangeEnd = oldSize;
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollIfNeeded();
                }
            }
        }

    }


    /**
     * Counts only CommentItem rows whose data is flagged as an ad.
     */
    private int countAdsLoaded(List<Countable> list) {
        int count = 0;
        for (Countable countable : list) {
            if (countable instanceof CommentItem) {
                CommentItem commentItem = (CommentItem) countable;
                if (commentItem.getCommentData() != null && commentItem.getCommentData().isAd()) {
                    count++;
                }

            }
        }
        return count;
    }

    /**
     * Does nothing while no range is pending. Removal is posted, so it runs after the append posts
     * queued before it.
     */
    private void scrollIfNeeded() {

        if (rangeStart == 0 && rangeEnd == 0) {
            return;
        }
        recyclerCommon.post(this::removeRangeItems);
    }

    public void setCallback(PlayerPagerAdapter.TabActionListener callback) {
        this.callback = callback;
    }

    @Override
    public PlayerInformationData getSelectedItem() {
        return player;
    }

    @Override
    public void update() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    @Nullable
    public LinkData getShareLink() {
        // The share link is built from the id and year arguments and the numeric id derived from
        // them.
        String id = getTitle();
        String sq = getDescription();
        int version = CommonUtils.getNumericId(id, sq);
        return ShareLinkProvider.createLink(version, id, sq);

    }

    /**
     * The flag is stored even without an adapter, so later buildItems calls use it. Existing ad
     * rows are updated through a post.
     */
    public void setExpandedAndRefresh(boolean expanded) {
        this.expanded = expanded;
        if (adapter == null) {
            return;
        }
        recyclerCommon.post(() -> setHeaderExpanded(expanded));

    }

    /**
     * Progress is always hidden, but scrolling stays locked while delaying is set.
     */
    public void restoreLayoutState() {
        presenter.hideProgress();
        if (delaying) {
            return;
        }
        layoutManager.unlockScrolling();
    }

    @Override
    public void reset() {
        if (callback != null) {
            callback.onSecondLastTabSelected();
        }
    }

    @Override
    public void dismiss() {
        if (callback != null) {
            callback.onRefresh();
        }
    }

    @Override
    public void pause() {
        if (callback != null) {
            callback.onThirdTabSelected();
        }
    }

    /**
     * Reviews reload from page 1, only while the list is idle.
     */
    @Override
    public void resume() {
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        page = 1;
        loadCurrentPage();
    }

    @Override
    public String getPlayerBaseId() {
        if (player != null) {
            return player.getBaseId();
        }
        return null;
    }

    @OnClick(R.id.image_new_comment_avatar)
    void onAvatar() {
        presenter.openProfile();
    }

    /**
     * The adapter is created once per fragment instance, so it and its rows stay across view
     * re-creation and are attached again in setupRecycler.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(keyType)) {
            tabType = getArguments().getInt(keyType, 620);
        }
        adapter = new ItemListAdapter(new CommentActions(false, getDescription()));
    }

    private View rootView;

    /**
     * Views are bound and the presenter attached before the recycler is set up and data requested,
     * because callbacks such as setItems use recyclerCommon and the adapter it holds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.screen_player, container, false);
        ButterKnife.bind(this, rootView);

        presenter.attachView(this);
        setupRecycler();

        if (dataSource == null) {
            presenter.loadPlayerYearData(getTitle(), getDescription());
        } else {
            presenter.onPlayerVersionsLoaded(getTitle(), getDescription(), dataSource);
        }

        return rootView;
    }

    /**
     * Pending wiggle checks and both scroll listeners are removed before the root's children are
     * detached and rootView is released. Row 0's card is redrawn first through releaseMainInfo.
     * dataSource is dropped, so the next view requests data again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataSource = null;
        presenter.openPlayerPrices();
        presenter.unregisterScreen();
        FbApplication.getInstance().getEmojiPopupController().release();
        recyclerCommon.removeCallbacks(wiggleCheck);
        recyclerCommon.removeOnScrollListener(tokenTranslator);
        recyclerCommon.removeOnScrollListener(scrollListener);
        scrollListener = null;
        recyclerCommon.clearOnScrollListeners();
        releaseMainInfo();
        View v = rootView;
        if (v instanceof ViewGroup) {
            ((ViewGroup) v).removeAllViews();
        }
        rootView = null;
    }

    @OnClick(R.id.text_login)
    void onLogin() {
        presenter.showLoginPopup();
    }


    @OnClick(R.id.text_new_comment)
    void onNewComment() {
        // The new-comment half of the bar is made visible before the presenter opens its dialog.
        layoutCommentsBottomNewComment.setVisibility(View.VISIBLE);
        presenter.showTokenDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * requestNextPage reads this flag and sends nothing while it is false.
     */
    public void setPrecached(boolean precached) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putBoolean(keyCommentsPrecached, precached);
    }

    /**
     * The offset is negated, so a positive value scrolls toward the top.
     */
    @Override
    public void scrollTo(int offset) {
        recyclerCommon.smoothScrollBy(0, offset * -1);
    }

    public void setDataSource(PlayerVersions dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Highlights or hides row 0's card and records the hint that checkAchievementWiggle reads. On
     * becoming visible, it allows one new wiggle and schedules a check.
     */
    public void applyVisibility(boolean visible) {
        setMainInfoHighlight(visible);
        visibleHint = visible;
        if (visible) {
            tokenWiggled = false;
            scheduleWiggleCheck();
        }
    }

    /**
     * A null comment asks for the current comments page again. A new comment is inserted right
     * below the comments header through a post.
     */
    @Override
    public void setListener(CommentData comment) {
        if (comment == null) {
            requestNextPage();
        } else {
            int newPost = findCommentsHeaderIndex() + 1;
            recyclerCommon.post(() -> insertAtPosition(comment, newPost));
        }

    }

    /**
     * Puts the sales data into the sales-top row's chem data and rebinds that row. It also puts
     * the data into the main info row's player info, which is not rebound here.
     */
    @Override
    public void setNavigator(LatestSalesData dataHolder) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItems().get(i) instanceof PlayerLatestSalesTopItem) {
                ((PlayerLatestSalesTopItem) adapter.getItems().get(i)).getChemData().setSalesData(dataHolder);
                adapter.notifyItemChanged(i);
            } else if (adapter.getItems().get(i) instanceof PlayerMainInfoItem) {
                ((PlayerMainInfoItem) adapter.getItems().get(i)).getPlayerInfo().setSalesData(dataHolder);
            }

        }
    }


    /**
     * Asks row 0's holder to redraw its card, only when that holder is attached as a main info
     * holder.
     */
    private void releaseMainInfo() {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerCommon.findViewHolderForAdapterPosition(0);
        if (holder instanceof PlayerMainInfoItemViewHolder) {
            ((PlayerMainInfoItemViewHolder) holder).redrawCard();
        }
    }

    /**
     * Locks scrolling, replaces all rows with this tab's rows, shows the token and schedules a
     * wiggle check. The first setup of tab type 976 unlocks after 750 ms through markInitialDone;
     * other cases unlock on the next post. The reviews tab then loads page 1; other tabs reload
     * comments 300 ms after the next layout.
     */
    private void setupTab() {
        refresh();
        if (tabType == 976 && !initialized) {
            delaying = true;
        }
        adapter.setItems(buildItems(getTabType()));
        updateAchievementToken();
        scheduleWiggleCheck();
        if (tabType == 976 && !initialized) {
            recyclerCommon.postDelayed(this::markInitialDone, 750);
        } else {
            recyclerCommon.post(this::restoreLayoutState);
        }
        if (isReviewsTab()) {
            resume();
        } else {
            recyclerCommon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private void runClearSelection() {
                    clearSelection();
                }

                @Override
                public void onGlobalLayout() {
                    recyclerCommon.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    recyclerCommon.postDelayed(this::runClearSelection, 300);
                }
            });
        }
    }

    /**
     * Row order: the tab's own rows, the sales top row for type 104, and an ad row except for
     * types 497 and 360. Then come the sales bottom row when social is enabled, a promo for types
     * 976 and 389 when the player has no evolution key, and last the comments header.
     * findCommentsHeaderIndex and the removal ranges rely on the header ending the list.
     */
    private ArrayList<Countable> buildItems(int tabType) {
        ArrayList<Countable> items = new ArrayList<>();
        PlayerChemData chemData = new PlayerChemData(presenter, player, dataHolder, isPlayerTab());
        switch (tabType) {
            case 104:
                items.add(new PlayerPromoItem(chemData, false));
                break;
            case 151:
                items.add(new PlayerRolesListItem(chemData));
                break;
            case 261:
                items.add(new PlayerInfoStatsItem(chemData, null));
                break;
            case 389:
            case 976:
                expanded = true;
                items.add(new PlayerMainInfoItem(chemData, players));
                break;
            case 669:
                items.add(new PlayStylesItem(chemData));
                break;
            case 905:
                // The evolution tab adds no row when the player has no evolution entries. Only the
                // first entry is used.
                if (player != null && player.getEvoArray() != null && player.getEvoArray().getEntries() != null && player.getEvoArray().getEntries().size() > 0) {
                    PriceTable prices = player.getEvoArray();
                    PlayerInformationData maxLimit = ((EvolutionEntry) prices.getEntries().get(0)).getMaxLimit();
                    List<PlayerInformationData> chain = EvolutionViewHelper.getLinkedPlayers(player, maxLimit.buildKey());
                    List<EvolutionReward> rewards = ((EvolutionEntry) prices.getEntries().get(0)).getUpgrades();
                    items.add(new PlayerEvolutionsListItem(maxLimit, chain, rewards, false, false, chemData));
                }
                break;
            case 688:
                items.add(new PlayerInfoItem(chemData));
                break;
            case 405:
                items.add(new PlayerTrackerHeaderItem(chemData));
                items.addAll(buildTrackerItems(chemData));
                break;
        }
        if (tabType == 104) {
            items.add(new PlayerLatestSalesTopItem(chemData));
        }
        if (tabType != 497 && tabType != 360) {
            AdListItem adListItem = new AdListItem(expanded, 0);
            if (PremiumUtils.isPremium()) {
                adListItem.setEnabled(false);
            }
            items.add(adListItem);
        }

        if (tabType == 104 && CommonUtils.isSocialEnabled(chemData.getPlayer().getYear())) {
            items.add(new PlayerLatestSalesBottomItem(chemData));
        }

        if ((tabType == 976 || tabType == 389) && chemData.getPlayer() != null && !chemData.getPlayer().hasEvolutionKey()) {
            if (isSupportedPlayer(chemData.getPlayer())) {
                items.add(new PlayerPromoItem(chemData, true));
            }
        }

        if (!isReviewsTab() && canShowComments()) {
            items.add(new PlayerCommentsHeaderItem(chemData, tabType != 497));
        }
        return items;
    }

    /**
     * Updates rows in place for a new record. It drops the rows after the comments header, the
     * tracker rows and the stale role stats, then points every row at a fresh PlayerChemData.
     * Tracker rows are inserted again after rebinding, so they come from the new record. Then it
     * reloads reviews or comments.
     */
    private void refreshItems() {
        refresh();
        removeItemsAfterComments();
        if (getTabType() == 405) {
            removeTrackerItems();
        }
        if (getTabType() == 261) {
            clearAchievementTokenTypes();
        }
        rebindItems();
        adapter.notifyDataSetChanged();
        recyclerCommon.post(this::restoreLayoutState);
        if (isReviewsTab()) {
            resume();
        } else {
            if (getTabType() == 405) {
                insertTrackerItems();
            }
            clearSelection();
        }
    }

    /**
     * Inserts right after the first tracker header row. Without one, nothing changes.
     */
    private void insertTrackerItems() {
        PlayerChemData chemData = new PlayerChemData(presenter, player, dataHolder, isPlayerTab());
        int pos = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof PlayerTrackerHeaderItem) {
                pos = i;
                break;
            }
        }
        if (pos == -1) {
            return;
        }
        adapter.getItems().addAll(pos + 1, buildTrackerItems(chemData));
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds requirement rows, then fixture rows, and always closes with a HeaderItem, even when
     * both lists are empty. Progress flags: total 5 and progress 3 give [true, true, true, false,
     * false]. With a total but no progress all flags stay false, and with no total the array is
     * null.
     */
    private List<Countable> buildTrackerItems(PlayerChemData chemData) {
        List<Countable> items = new ArrayList<>();
        if (chemData.getPlayer().getTrackerData() == null) {
            return items;
        }
        boolean first = true;
        if (chemData.getPlayer().getTrackerData().getRequirements() != null && !chemData.getPlayer().getTrackerData().getRequirements().isEmpty()) {
            items.add(new PlayerTrackerTitleItem(FbApplication.getDataController().getString(R.string.tracker_requirements_and_updates), buildMatchesRemaining(chemData.getPlayer().getTrackerData())));
            for (UpgradeRequirement requirement : chemData.getPlayer().getTrackerData().getRequirements()) {
                boolean[] taskProgress = null;
                if (requirement.getTotal() != null) {
                    int max = CommonUtils.parseInt(requirement.getTotal());
                    taskProgress = new boolean[max];
                    if (requirement.getProgress() != null) {
                        int value = CommonUtils.parseInt(requirement.getProgress());
                        for (int i = 0; i < max; i++) {
                            if (i < value) {
                                taskProgress[i] = true;
                            }
                            else {
                                taskProgress[i] = false;
                            }
                        }
                    }
                }
                items.add(new PlayerTrackerRequirementItem(PlayerTrackerRequirementItem.typeOf(requirement.getType()), requirement.getTitle(), requirement.getDescription(), taskProgress, requirement.getImageUrl()));
                // Bei mehr als 5 Einträgen einmalig eine Werbung nach der ersten Anforderung
                if (!PremiumUtils.isPremium() && first && chemData.getPlayer().getTrackerData().getRequirements().size() + chemData.getPlayer().getTrackerData().getFixtures().size() > 5) {
                    items.add(new HeaderItem(12));
                    items.add(new AdListItem(expanded, 2));
                    first = false;
                }
            }
        }
        if (chemData.getPlayer().getTrackerData().getFixtures() != null && !chemData.getPlayer().getTrackerData().getFixtures().isEmpty()) {
            items.add(new PlayerTrackerTitleItem(FbApplication.getDataController().getString(R.string.tracker_fixtures), null));
            for (TrackerFixture fixture : chemData.getPlayer().getTrackerData().getFixtures()) {
                String homeShort = null;
                String homeName = null;
                if (fixture.getHomeTeam() != null) {
                    homeShort = fixture.getHomeTeam().getShortName();
                    homeName = fixture.getHomeTeam().getName();
                }

                String awayShort = null;
                String awayName = null;
                if (fixture.getAwayTeam() != null) {
                    awayShort = fixture.getAwayTeam().getShortName();
                    awayName = fixture.getAwayTeam().getName();
                }
                int result = PlayerTrackerMatchItem.computeResultCode(fixture, chemData.getPlayer().getClubId());
                String score = null;
                if (fixture.getHomeScore() != null && fixture.getAwayScore() != null) {
                    score = String.format(Locale.ENGLISH, "%s - %s", fixture.getHomeScore(), fixture.getAwayScore());
                }

                // The fixture date is reparsed from yyyy-MM-dd and shown as day and short month.
                String date = CommonUtils.formatDate("dd MMM", CommonUtils.parseDate("yyyy-MM-dd", fixture.getDate()));
                items.add(new PlayerTrackerMatchItem(result, homeShort, homeName, awayShort, awayName, score, date, fixture.getStatus(), CommonUtils.toInteger(fixture.getGoals()), CommonUtils.toInteger(fixture.getAssists()), CommonUtils.toInteger(fixture.getRating())));
            }
        }
        items.add(new HeaderItem(12));
        return items;
    }

    /**
     * One new PlayerChemData is shared by all rows, so they all see the current player and chem
     * selection. Evolution rows recompute their data from the first evolution entry, as buildItems
     * does.
     */
    private void rebindItems() {
        if (adapter == null || adapter.getItems() == null) {
            return;
        }
        PlayerChemData chemData = new PlayerChemData(presenter, player, dataHolder, isPlayerTab());
        for (Countable item : adapter.getItems()) {
            if (item instanceof PlayerMainInfoItem) {
                ((PlayerMainInfoItem) item).setPlayerInfo(chemData);
                ((PlayerMainInfoItem) item).setPlayerInfoList(players);
            } else if (item instanceof PlayerInfoStatsItem) {
                ((PlayerInfoStatsItem) item).setChemData(chemData);
            } else if (item instanceof PlayerPromoItem) {
                ((PlayerPromoItem) item).setChemData(chemData);
            } else if (item instanceof ObjectiveRow) {
                ((ObjectiveRow) item).setChemData(chemData);
            } else if (item instanceof PlayerInfoItem) {
                ((PlayerInfoItem) item).setChemData(chemData);
            } else if (item instanceof PlayerRolesListItem) {
                ((PlayerRolesListItem) item).setPlayerInfo(chemData);
            } else if (item instanceof PlayStylesItem) {
                ((PlayStylesItem) item).setChemData(chemData);
            } else if (item instanceof PlayerEvolutionsListItem) {
                PriceTable prices = player.getEvoArray();
                PlayerInformationData eligible = ((EvolutionEntry) prices.getEntries().get(0)).getMaxLimit();
                List<PlayerInformationData> linkedPlayers = EvolutionViewHelper.getLinkedPlayers(player, eligible.buildKey());
                List<EvolutionReward> rewards = ((EvolutionEntry) prices.getEntries().get(0)).getUpgrades();

                ((PlayerEvolutionsListItem) item).setPlayerInformationData(eligible);
                ((PlayerEvolutionsListItem) item).setChain(linkedPlayers);
                ((PlayerEvolutionsListItem) item).setRewards(rewards);
                ((PlayerEvolutionsListItem) item).setLastItem(false);
                ((PlayerEvolutionsListItem) item).setForSeparateScreen(false);
            } else if (item instanceof PlayerCommentsHeaderItem) {
                ((PlayerCommentsHeaderItem) item).setPlayerInfo(chemData);
            } else if (item instanceof PlayerMiscItem) {
                ((PlayerMiscItem) item).setChemData(chemData);
            } else if (item instanceof PlayerTrackerHeaderItem) {
                ((PlayerTrackerHeaderItem) item).setPlayerInfo(chemData);
            }
        }
    }

    /**
     * Follows row 0's top while that row has a view. Once row 0 is scrolled away, the token moves
     * up by the full list height; with an empty list it sits at 0. It does nothing while the token
     * is hidden.
     */
    private void updateTokenTranslation() {
        if (imageAchievementToken != null && recyclerCommon != null && imageAchievementToken.getVisibility() == View.VISIBLE && recyclerCommon.getLayoutManager() != null) {
            View card = recyclerCommon.getLayoutManager().findViewByPosition(0);
            if (card != null) {
                imageAchievementToken.setTranslationY(card.getTop());
            } else if (adapter != null && adapter.getItemCount() != 0) {
                imageAchievementToken.setTranslationY(-recyclerCommon.getHeight());
            } else {
                imageAchievementToken.setTranslationY(0f);
            }
        }
    }

    /**
     * Tabs without a token kind hide the token. Other tabs show it for the player and position it
     * in a posted call, once row 0 can be found.
     */
    private void updateAchievementToken() {
        if (imageAchievementToken == null) {
            return;
        }
        AchievementTokenUtils.TokenTab tabKind = getTabKind();
        if (tabKind == null) {
            AchievementTokenUtils.hideToken(imageAchievementToken);
            return;
        }
        AchievementTokenUtils.showTokenForTab(imageAchievementToken, player, tabKind, presenter);
        recyclerCommon.post(this::updateTokenTranslation);
    }

    /**
     * Adds the closing HeaderItem only when hasMore is false, so the closing row comes after the
     * last page and not between pages.
     */
    private List<Countable> appendEndSpacer(List<Countable> items) {
        if (!hasMore) {
            items.add(new HeaderItem(68));
        }
        return items;
    }

    /**
     * Promo rows depend on the generations setting for the player's year.
     */
    private boolean isSupportedPlayer(PlayerInformationData player) {
        return PreferencesManager.getGenerationsSettings().isPromoEnabled(player.getYear());
    }
}
