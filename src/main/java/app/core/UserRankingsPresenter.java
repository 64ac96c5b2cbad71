/*
 * Presents rankings data for a screen: per-board results, the signed-in user's own ranks and a
 * delayed user search. All three load through getProgressDialog().rankings, each with success,
 * error and done callbacks. Each done callback clears its request slot and calls
 * updateLoadingState, which tells the view only when the overall busy state changes. attachView
 * fixes the platform and resets the user's ranks when the stored token differs. unregisterScreen
 * cancels every request and detaches the view, while cached results survive until the next attach.
 */
package app.core;

import org.greenrobot.eventbus.Subscribe;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.renvevan.FbApplication;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class UserRankingsPresenter extends BasePresenter {

    /**
     * playerCache and notFound never both hold the same board: storing data clears the not-found
     * mark, and a NOT_FOUND error removes cached data. In either state isPlayerKnown is true.
     */
    private final Map<BoardType, BoardData> playerCache = new EnumMap<>(BoardType.class);
    private final Map<BoardType, Boolean> notFound = new EnumMap<>(BoardType.class);
    /**
     * Holds at most one request per board; fetchPlayer cancels the previous request before storing
     * a new one.
     */
    private final Map<BoardType, PendingRequest> pendingRequests = new EnumMap<>(BoardType.class);
    /**
     * Main-looper handler used only to delay searches by 400 ms. searchRunnable is one fixed
     * instance, so removeCallbacks can find a copy that has already been posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable searchRunnable = this::runSearch;

    /**
     * The user's own ranks; null until loaded, and reset to null after a NOT_FOUND, a logout or a
     * user change.
     */
    private UserRanks selectedItem;
    private String searchQuery;
    private List<UserRanks> searchResults;
    private PendingRequest squadRequest;
    private PendingRequest searchCall;
    private boolean loading;
    /**
     * Holds the token from getUserToken, not an id; attachView and onUserChanged compare it to
     * detect a different user.
     */
    private String currentUserId;
    /**
     * Parsed from RenvevanUrls.getVersion() on each attach and passed to every rankings call.
     */
    private int platform;

    private DetailsView view;

    /**
     * Stops both the pending delayed search and any search already in flight. It leaves the
     * loading state alone; callers run updateLoadingState themselves.
     */
    private void cancelSearch() {
        handler.removeCallbacks(searchRunnable);
        if (searchCall != null) {
            searchCall.cancel();
        }
        searchCall = null;
    }

    @Nullable
    private static String getUserToken() {
        User user = FbApplication.getDataController().getUser();
        return user == null ? null : user.getToken();
    }

    private void cachePlayer(BoardType boardType, BoardData boardData) {
        playerCache.put(boardType, boardData);
        notFound.remove(boardType);
        if (view != null) {
            view.showResult(boardType);
        }
    }

    /**
     * NOT_FOUND is treated as a normal answer: the board is marked not found and shown, so
     * requestPlayer will not retry it. Any other error goes to the fallback supplied by the
     * rankings call.
     */
    private void handlePlayerError(BoardType boardType, GameError error, FailureCallback fallback) {
        if (error.getCode() == ErrorCode.NOT_FOUND) {
            playerCache.remove(boardType);
            notFound.put(boardType, Boolean.TRUE);
            if (view != null) {
                view.showResult(boardType);
            }
            return;
        }
        fallback.onChanged(error);
    }

    private void onPlayerRequestDone(BoardType boardType, RequestError ignored) {
        pendingRequests.remove(boardType);
        updateLoadingState();
    }

    private void setSelectedItem(UserRanks item) {
        selectedItem = item;
        if (view != null) {
            view.setListener(item);
        }
    }

    /**
     * NOT_FOUND clears the selection, NOT_LOGGED_IN is dropped without calling the fallback, and
     * any other code reaches the fallback.
     */
    private void handleClubError(GameError error, FailureCallback fallback) {
        if (error.getCode() == ErrorCode.NOT_FOUND) {
            selectedItem = null;
            if (view != null) {
                view.setListener(null);
            }
            return;
        }
        if (error.getCode() != ErrorCode.NOT_LOGGED_IN) {
            fallback.onChanged(error);
        }
    }

    private void onClubRequestDone(RequestError ignored) {
        squadRequest = null;
        updateLoadingState();
    }

    /**
     * The query captured when the search started must still equal searchQuery. For example,
     * results for "mes" are dropped once the user has typed "mess".
     */
    private void onSearchResults(String query, List<UserRanks> results) {
        if (query.equals(searchQuery)) {
            searchResults = results;
            if (view != null) {
                view.onRefresh();
            }
        }
    }

    /**
     * A NOT_FOUND for the current query shows an empty list instead of an error.
     */
    private void handleSearchError(String query, GameError error, FailureCallback fallback) {
        if (error.getCode() == ErrorCode.NOT_FOUND) {
            if (query.equals(searchQuery)) {
                searchResults = Collections.emptyList();
                if (view != null) {
                    view.onRefresh();
                }
            }
            return;
        }
        fallback.onChanged(error);
    }

    private void onSearchRequestDone(RequestError ignored) {
        searchCall = null;
        updateLoadingState();
    }

    /**
     * Replaces an in-flight request rather than joining it: the old request is cancelled first, so
     * reloadPlayer always issues a new call.
     */
    private void fetchPlayer(BoardType boardType) {
        PendingRequest existing = pendingRequests.remove(boardType);
        if (existing != null) {
            existing.cancel();
        }
        pendingRequests.put(
            boardType,
            getProgressDialog().rankings.loadBoard(
                platform,
                boardType,
                10,
                0,
                u -> cachePlayer(boardType, u),
                (tz, rz) -> handlePlayerError(boardType, tz, rz),
                jz -> onPlayerRequestDone(boardType, jz)
            )
        );
        updateLoadingState();
    }

    /**
     * Runs on the main looper after the delay and reads searchQuery at that moment, not when it
     * was scheduled. Nothing happens if the query was cleared or the view detached in the
     * meantime.
     */
    private void runSearch() {
        String query = searchQuery;
        if (query != null && view != null) {
            searchCall =
                getProgressDialog().rankings.searchUsers(
                    platform,
                    query,
                    100,
                    0,
                    list -> onSearchResults(query, list),
                    (tz, rz) -> handleSearchError(query, tz, rz),
                    jz -> onSearchRequestDone(jz)
                );
            updateLoadingState();
        }
    }

    /**
     * Busy means that any board request, the club request or a search is in flight. The flag and
     * the view are updated only when that state changes and a view is attached.
     */
    private void updateLoadingState() {
        boolean active = !pendingRequests.isEmpty() || squadRequest != null || searchCall != null;
        if (active != loading && view != null) {
            loading = active;
            view.setLoading(loading);
        }
    }

    /**
     * hideProgress runs only if a loading state was shown, and loading is then reset so the next
     * attach starts idle. Cached boards, the search text and the results are kept.
     */
    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        for (PendingRequest request : pendingRequests.values()) {
            request.cancel();
        }
        pendingRequests.clear();
        if (squadRequest != null) {
            squadRequest.cancel();
        }
        squadRequest = null;
        cancelSearch();
        if (loading) {
            hideProgress();
        }
        loading = false;
        view = null;
    }

    @Nullable
    public BoardData getPlayer(BoardType boardType) {
        return playerCache.get(boardType);
    }

    /**
     * Returns null when the user is logged out, when there is no user, or when the parsed id is 0.
     */
    @Nullable
    public Integer getUserClubId() {
        User user = FbApplication.getDataController().getUser();
        if (!FbApplication.getDataController().isLoggedIn() || user == null) {
            return null;
        }
        int id = ViewUtils3.parseInt(user.getId());
        return id == 0 ? null : id;
    }

    @Nullable
    public String getSearchQuery() {
        return searchQuery;
    }

    @Nullable
    public List<UserRanks> getSearchResults() {
        return searchResults;
    }

    /**
     * True both for a cached result and for a board confirmed as not found.
     */
    public boolean isPlayerKnown(BoardType boardType) {
        return playerCache.containsKey(boardType) || isPlayerNotFound(boardType);
    }

    public boolean isPlayerNotFound(BoardType boardType) {
        return Boolean.TRUE.equals(notFound.get(boardType));
    }

    /**
     * Fetches only when the board is neither known nor already loading, so repeated calls add
     * nothing; reloadPlayer skips both checks.
     */
    public void requestPlayer(BoardType boardType) {
        if (!isPlayerKnown(boardType) && !pendingRequests.containsKey(boardType)) {
            fetchPlayer(boardType);
        }
    }

    /**
     * A logged-out user gets a null selection. Otherwise the cached selection is shown at once,
     * and a request starts only when nothing is cached and no club request is in flight.
     */
    public void loadClub() {
        if (view == null) {
            return;
        }
        if (!FbApplication.getDataController().isLoggedIn()) {
            selectedItem = null;
            view.setListener(null);
            return;
        }
        view.setListener(selectedItem);
        if (selectedItem == null && squadRequest == null) {
            squadRequest =
                getProgressDialog().rankings.loadUserRanks(
                    platform,
                    this::setSelectedItem,
                    this::handleClubError,
                    this::onClubRequestDone
                );
            updateLoadingState();
        }
    }

    public void reloadPlayer(BoardType boardType) {
        fetchPlayer(boardType);
    }

    /**
     * Input is trimmed, and text shorter than getMinQueryLength clears the query, the results and
     * any pending search. Repeating the current query while its results exist or its call is
     * running only refreshes the view. Otherwise the search restarts after 400 ms, so typing "ab"
     * then "abc" within that window searches only "abc".
     */
    public void setSearchQuery(String query) {
        String trimmed = query == null ? "" : query.trim();
        if (trimmed.length() < getProgressDialog().rankings.getMinQueryLength()) {
            cancelSearch();
            searchQuery = null;
            searchResults = null;
            updateLoadingState();
            if (view != null) {
                view.onRefresh();
            }
            return;
        }
        if (trimmed.equals(searchQuery) && (searchResults != null || searchCall != null)) {
            if (view != null) {
                view.onRefresh();
            }
            return;
        }
        cancelSearch();
        if (!trimmed.equals(searchQuery)) {
            searchResults = null;
        }
        searchQuery = trimmed;
        updateLoadingState();
        if (view != null) {
            view.onRefresh();
        }
        handler.postDelayed(searchRunnable, 400);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent ignoredTicket) {
        if (view != null) {
            view.onLoaded();
        }
    }

    /**
     * The bus is registered before the view is stored. A changed token means a different user, so
     * the cached selection is dropped and the next loadClub fetches it again.
     */
    public void attachView(DetailsView view) {
        super.registerEventBus();
        this.view = view;
        this.platform = ViewUtils3.parseInt(RenvevanUrls.getVersion());
        String token = getUserToken();
        if (!Objects.equals(currentUserId, token)) {
            selectedItem = null;
        }
        currentUserId = token;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStateChangedEvent ticket) {
        onUserChanged();
    }

    /**
     * Only a null session counts as a user change; a non-null session is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SessionHolder session) {
        if (session.getSession() == null) {
            onUserChanged();
        }
    }

    /**
     * Does nothing without a view or when the token is unchanged, so repeated login events have no
     * effect. Otherwise it cancels the club request, clears the selection and calls view.onError.
     * loadClub then fetches ranks for the new user, or clears the selection if the user is logged
     * out.
     */
    private void onUserChanged() {
        if (view == null) {
            return;
        }
        String token = getUserToken();
        if (Objects.equals(currentUserId, token)) {
            return;
        }
        currentUserId = token;
        if (squadRequest != null) {
            squadRequest.cancel();
        }
        squadRequest = null;
        selectedItem = null;
        updateLoadingState();
        view.onError();
        loadClub();
    }
}
