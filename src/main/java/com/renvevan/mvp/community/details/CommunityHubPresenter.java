/*
 * Backs the hub screen with two server calls, follow or unfollow and player votes, and relays bus
 * events to the attached view. attachView stores the view and registers for events.
 * unregisterScreen expands the activity's top panel, unregisters through the base class and drops
 * the view, and replies check for a null view or callback before use. Follow results come back
 * indirectly: a reply raises a FollowStateEvent, and the onEvent handler for that event updates
 * the view. Vote results go straight to the VoteCallback the page supplied.
 */
package com.renvevan.mvp.community.details;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import org.greenrobot.eventbus.ThreadMode;

import app.core.ApiClient3;
import app.core.AppServices;
import app.core.BaseScreen;
import app.core.CommunityHubView;
import app.core.CommunityRepository;
import app.core.ErrorEvent;
import app.core.FollowStateEvent;
import app.core.RenvevanUrls;
import app.core.JsonReader3;
import app.core.PlayerRepository;
import app.core.RefreshEvent2;
import app.core.SafeObserver;
import app.core.ShowLoginEvent;
import app.core.VoteResponse;

import org.greenrobot.eventbus.Subscribe;
import app.core.Schedulers;
import app.core.AndroidSchedulers;
import app.core.Observable;

public class CommunityHubPresenter extends BaseScreen {

    private CommunityHubView view;

    private CommunityRepository followService = ApiClient3.getApi().create(CommunityRepository.class);

    public CommunityHubPresenter() {
    }

    @Override
    public void unregisterScreen() {
        GlobalActivity activity = GlobalActivity.getInstance();
        if (activity != null) activity.setTopPanelCollapsed(false);
        super.unregisterScreen();
        view = null;
    }

    public void attachView(CommunityHubView view) {
        this.view = view;
        // The view is set before registering, so an event delivered right away already has a
        // target.
        super.registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowStateEvent event) {
        if (view != null) view.setFollowed(event.isFollowed());
    }

    public void followHub(String communityId, boolean isFollow) {
        // A logged-out user gets the login prompt event and no request is made.
        if (!FbApplication.getInstance().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(FbApplication.getInstance().getLocalizedString(R.string.evolution_hub_have_to_login), null, FbApplication.getInstance().getLocalizedString(R.string.evolution_hub_login_title)));
            return;
        }
        String followUrl = RenvevanUrls.communityHubFollowUrl(communityId);
        onSendFollow(communityId, isFollow, followUrl);
    }

    private void onSendFollow(String communityId, boolean isFollow, String followUrl) {
        Observable<JsonReader3> callback = followService.followCommunityHub(followUrl, FbApplication.getInstance().getUserSession().getToken(), isFollow);
        // The observable is built first but is subscribed only when checkConnectionPanel passes.
        if (!checkConnectionPanel()) return;
        // The request runs on the io scheduler, and its reply is handled on the main thread.
        disposables.add(callback.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<JsonReader3>(true) {
                    @Override
                    public void onNext(JsonReader3 response) {
                        if (view == null) return;
                        // The raised state is the one requested, not one read from the response.
                        // For example, followHub(id, true) followed by any emitted response marks
                        // the hub as followed.
                        AppServices.register(new FollowStateEvent(isFollow));
                    }
                }));
    }

    private PlayerRepository voteService = ApiClient3.getApi().create(PlayerRepository.class);


    public void submitVote(String playerId, String voteType, CommunityHubPagerAdapter.VoteCallback callback) {
        if (!FbApplication.getInstance().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(FbApplication.getInstance().getLocalizedString(R.string.evolution_hub_have_to_login), null, FbApplication.getInstance().getLocalizedString(R.string.evolution_hub_login_title)));
            if (callback != null) callback.onResult(false);
            return;
        }
        // The vote URL depends on the current screen year, and the tag on the platform for the
        // current version; both are read at call time.
        String url = RenvevanUrls.playerVoteUrl(FbApplication.getSettings().getCurrentScreenYear());
        String tag = FbApplication.getDataController().getPlatformForSquad(RenvevanUrls.getVersion());
        Observable<? extends VoteResponse> callbackObservable = voteService.votePlayer(
                url,
                FbApplication.getInstance().getUserSession().getToken(),
                playerId,
                tag,
                voteType
        );
        // Like the login check above, this early exit reports false, so the caller gets an answer
        // on these paths too.
        if (!checkConnectionPanel()) {
            if (callback != null) callback.onResult(false);
            return;
        }
        disposables.add(callbackObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<VoteResponse>(true) {
                    @Override
                    public void onNext(VoteResponse response) {
                        handleVoteResponse(response, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the base observer's own error handling still
                        // happens before the caller hears false.
                        super.onError(e);
                        if (callback != null) callback.onResult(false);
                    }
                }));
    }

    /**
     * A null or unsuccessful response raises an error message and reports false. The error text
     * "already_voted" selects a dedicated message, and anything else a generic one. Only a
     * response whose isSuccess is true reports true.
     */
    private void handleVoteResponse(VoteResponse response, CommunityHubPagerAdapter.VoteCallback callback) {
        if (response == null || !response.isSuccess()) {
            if (response != null && response.getError() != null && response.getError().equals("already_voted")) {
                AppServices.register(new ErrorEvent(R.string.player_already_voted, 268));
            } else {
                AppServices.register(new ErrorEvent(R.string.logged_user_action_error, 268));
            }
            if (callback != null) callback.onResult(false);
        } else {
            if (callback != null) callback.onResult(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent2 event) {
        if (view != null) {
            view.refreshCurrentTab();
        }
    }
}
