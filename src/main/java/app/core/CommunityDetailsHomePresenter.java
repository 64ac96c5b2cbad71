/*
 * Fetches a community hub's home data, with the user's token when logged in, and turns the answer
 * into list rows: a header row, a latest-players row, an evolutions row and a closing spacer. The
 * header from the last answer is kept in a field, so that follow answers and FollowStateEvent
 * broadcasts can change its follow flag in place and ask the view to redraw the header. The view
 * must be attached, which also registers on the event bus, before a load, because row building
 * reads the view's listener. unregisterScreen clears the view so that answers arriving later are
 * dropped. Token claims, the matches dialog and squad copies go out through a callback, an event
 * and the data store.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import core.CommunityDetailsHomeView;
import core.CommunityPlayerData;
import core.CommunityPlayersItem;

/**
 * Loads a community hub's home tab (header, latest players, evolutions) and turns it into rows for
 * the view; handles the header's follow, match and token taps and the copy of a hub squad.
 */
public class CommunityDetailsHomePresenter extends BaseScreen {

    /**
     * Built once per presenter from ApiClient3's client; every hub call in this class goes through
     * it.
     */
    private final CommunityRepository repository = ApiClient3.getApi().create(CommunityRepository.class);

    private CommunityDetailsHomeView view;
    /**
     * The header of the most recent answer, or null until one arrives with a header. buildItems,
     * the follow answer and onEvent all share it and change its follow flag in place.
     */
    private CommunityDetailHeaderData headerData;
    private String hubId;

    public CommunityDetailsHomePresenter() {
    }

    public void attachView(CommunityDetailsHomeView view) {
        this.view = view;
        // Registration is what lets onEvent(FollowStateEvent) start receiving broadcasts.
        super.registerEventBus();
    }

    /** Clears the view, so answers arriving later are dropped. */
    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void loadCommunity(String hubId) {
        // Stored before the null check, so getHubId reports the last call even when nothing loads.
        this.hubId = hubId;
        if (hubId == null) {
            return;
        }
        String url = RenvevanUrls.communityHubUrl(hubId);
        // Only builds the request; nothing is sent until it is subscribed below.
        Observable<CommunityHomeResponse> request = FbApplication.getDataController().isLoggedIn()
                ? repository.getCommunityHomeWithToken(url, FbApplication.getDataController().getUser().getToken())
                : repository.getCommunityHome(url);
        // Runs before the connection check, so it still happens when the load stops there.
        requestPlayerRefresh();
        if (!checkConnectionPanel()) {
            return;
        }
        // The network work runs on the io scheduler and the answer arrives on the main thread; the
        // subscription is kept in disposables.
        disposables.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<CommunityHomeResponse>(true) {
                    @Override
                    public void onNext(CommunityHomeResponse response) {
                        // The view is null after unregisterScreen, and the answer is then
                        // discarded.
                        if (view == null) {
                            return;
                        }
                        view.updateItems(buildItems(response));
                    }
                }));
    }

    /**
     * Rows keep a fixed order: header, players, evolutions, spacer. A null answer or null data
     * gives an empty list with no spacer. For example, data with a header but empty players and
     * evolutions gives [header, HeaderItem(16)].
     */
    private List<Countable> buildItems(CommunityHomeResponse response) {
        List<Countable> items = new ArrayList<>();
        CommunityHomeResponse.Data data = response != null ? response.getData() : null;
        if (data == null) {
            return items;
        }
        // Overwritten even when the new header is null. Follow updates then find nothing to change
        // and skip the redraw.
        headerData = data.getHeader();
        if (headerData != null) {
            items.add(new CommunityDetailHomeHeaderItem(headerData, this));
        }
        List<CommunityPlayerData> players = data.getPlayers();
        if (players != null && !players.isEmpty()) {
            items.add(new CommunityPlayersItem(
                    FbApplication.getInstance().getStringById(R.string.community_latest_players), true, players,
                    view.getListener()));
        }
        List<EvolutionCardInfo> evolutions = data.getEvolutions();
        if (evolutions != null && !evolutions.isEmpty()) {
            // The evolutions are copied into a new list before they go into the row.
            items.add(new SectionRow(
                    FbApplication.getInstance().getStringById(R.string.community_details_evolutions_title), true,
                    new ArrayList<>(evolutions), view.getListener(), null));
        }
        // The spacer is added whenever data is present, even when no other row was built.
        items.add(new HeaderItem(16));
        return items;
    }

    /**
     * Follows (isFollow) or unfollows the hub (its id is the header's id). On an answer the
     * header's follow state is stored and redrawn, and the hub screen hears of it; on a failure
     * the header is redrawn unchanged.
     */
    public void favoriteEvolution(String id, boolean isFollow, int position) {
        // A logged-out user gets the login prompt instead, and no request is sent.
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.evolution_hub_have_to_login), null,
                    FbApplication.getDataController().getString(R.string.evolution_hub_login_title)));
            return;
        }
        Observable<JsonReader3> request = repository.followCommunityHub(RenvevanUrls.communityHubFollowUrl(id),
                FbApplication.getDataController().getUser().getToken(), isFollow);
        if (!checkConnectionPanel()) {
            // Redrawn offline so that the toggle shows the stored follow state again.
            refreshHeader(position);
            return;
        }
        disposables.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<JsonReader3>(true) {
                    @Override
                    public void onNext(JsonReader3 response) {
                        if (headerData != null) {
                            // Stored before the broadcast. When this presenter's own onEvent
                            // receives the broadcast, the state already matches, so it does not
                            // redraw a second time.
                            headerData.setFollowing(isFollow);
                        }
                        AppServices.register(new FollowStateEvent(isFollow));
                        refreshHeader(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The observer's own error handling runs first; the header is then redrawn
                        // with its unchanged state.
                        super.onError(e);
                        refreshHeader(position);
                    }
                }));
    }

    private void refreshHeader(int position) {
        if (view != null && headerData != null) {
            // Sends the expanded flag and the row position; the call does nothing without a view
            // or a header.
            view.onHeaderToggled(headerData.isExpanded(), position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowStateEvent event) {
        if (headerData == null || view == null) {
            return;
        }
        Boolean following = headerData.isFollowing();
        // A stored state that is unknown (null) counts as different, so the first broadcast always
        // sets it.
        if (following == null || following != event.isFollowed()) {
            headerData.setFollowing(event.isFollowed());
            // The view looks up the position, because a broadcast is not tied to a tapped row.
            refreshHeader(view.findHeaderPosition());
        }
    }

    /** Claims the hub's achievement token; the callback hears of a successful claim. */
    public void claimAchievementTokens(String achievementId, String achievementKey, PlayerPresenter.ClaimCallback callback) {
        // Returns silently when logged out or when either id is missing; the callback is not
        // called.
        if (!FbApplication.getDataController().isLoggedIn() || achievementId == null || achievementKey == null) {
            return;
        }
        // The claim address is built from the app version.
        Observable<JsonReader3> request = repository.claimAchievementToken(
                RenvevanUrls.claimAchievementUrl(RenvevanUrls.getVersion()),
                FbApplication.getDataController().getUser().getToken(), achievementId, achievementKey);
        if (!checkConnectionPanel()) {
            return;
        }
        disposables.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<JsonReader3>(true) {
                    @Override
                    public void onNext(JsonReader3 response) {
                        // Only a successful answer reaches the callback; failures go to the
                        // observer's error handling.
                        if (callback != null) {
                            callback.onClaimed();
                        }
                    }
                }));
    }

    /** Opens the hub's matches in a dialog. */
    public void showSelectedPlayers(List<CommunityMatch> matches) {
        // Null or empty match lists open no dialog.
        if (matches == null || matches.isEmpty()) {
            return;
        }
        AppServices.register(new CommunityHomeMatchesEvent(matches));
    }

    /** Opens a squad of the hub in the builder, as a copy the user can change and save. */
    public void copySquad(String squadId, String version) {
        // A null squad id is ignored; the version is passed through unchanged.
        if (squadId == null) {
            return;
        }
        FbApplication.getInstance().getDataStore().openSquad(squadId, version);
    }

    public String getHubId() {
        return hubId;
    }
}
