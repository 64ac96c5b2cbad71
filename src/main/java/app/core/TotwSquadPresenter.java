/*
 * Loads a squad and then its player positions over two chained network requests, with results
 * handled on the main thread. fetchToken requests the squad with the session's user token and
 * hands its token to the attached view. loadAchievementSquad then fetches positions, copies each
 * matching player's position into the squad, and hands the squad to the view. unregisterScreen
 * clears the view, after which results are dropped. showSquadInfo and showSquadSubs send a
 * tracking event plus a squad event, but only for a non-null squad.
 */
package app.core;

import com.renvevan.FbApplication;

import core.TotwData;

import java.util.List;

public class TotwSquadPresenter extends BasePresenter {
    private SquadResultListener view;
    private TotwService service;

    public TotwSquadPresenter() {
        this.service = ApiClient3.getApi().create(TotwService.class);
    }

    private void loadAchievementSquad(final TotwData squad, String squadId, final String pageName) {
        Observable observable = service.getPlayerPositions(RenvevanUrls.totwPlayersPositionUrl(RenvevanUrls.getVersion()), squadId);
        if (checkConnectionPanel()) {
            RxHelper.add((Disposable) observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<List<TotwPlayerPosition>>(false) {
                        @Override
                        public void onNext(List<TotwPlayerPosition> positions) {
                            // The result is dropped if the view was detached while the request was
                            // in flight.
                            if (view != null) {
                                TotwData finalSquad = applyRatingsToSquad(squad, positions);
                                view.onDataLoaded(finalSquad);
                            }
                        }
                    }));
        }
    }

    private TotwData applyRatingsToSquad(TotwData actualSquad, List<TotwPlayerPosition> ratings) {
        // There is nothing to merge, so the squad is returned as it is, possibly null.
        if (actualSquad == null || actualSquad.getPlayers() == null || ratings == null) {
            return actualSquad;
        }

        // iterate through all the players in squad
        for (PlayerInformationData playerData : actualSquad.getPlayers()) {
            // iterate through ratings data
            for (TotwPlayerPosition playerWithRating : ratings) {
                // if we find the correct player
                if (playerWithRating.getResourceId() != null && playerWithRating.getResourceId().equals(playerData.getResourceId())) {
                    // The squad is modified in place. The inner loop stops at the first ratings
                    // entry with the same resource id, so only the first duplicate applies, and
                    // players with no match keep their existing position.
                    playerData.setTotwSquadPosition(playerWithRating.getPosition());
                    break;
                }
            }
        }
        return actualSquad;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void runIfActive(AchievementToken token, Runnable action) {
        // Without a connection, the token is not claimed and the action does not run.
        if (!checkConnectionPanel()) {
            return;
        }

        AchievementTokenUtils.claimToken(this, token, action);
    }

    public void fetchToken(String squadId, String pageName, String toastMsg) {
        // The request is built before the connection check but is subscribed only when connected.
        Observable tokenObservable = this.service.getSquad(RenvevanUrls.totwUrl(RenvevanUrls.getVersion()), squadId, FbApplication.getSession().getUserToken());

        if (checkConnectionPanel()) {
            RxHelper.add((Disposable) tokenObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<TotwData>(false) {
                        @Override
                        public void onNext(TotwData squad) {
                            Logger.log("Achievement tokens: -> SingleTotwSquadPresenter: squad " + squadId + " token " + squad.getToken());
                            // The token reaches the view only while it is attached, but the
                            // positions request is made either way.
                            if (view != null) {
                                view.onResult(squad.getToken());
                            }
                            // pageName is passed in the squadId position and toastMsg in the
                            // pageName position.
                            loadAchievementSquad(squad, pageName, toastMsg);
                        }
                    }));
        }
    }

    public void showSquadInfo(TotwData squad) {
        if (squad == null) {
            return;
        }

        AppServices.register(new TrackCommonEvent("TOTW_squad_info"));
        AppServices.register(new TotwInfoEvent(squad));
    }

    public void showSquadSubs(TotwData squad) {
        if (squad == null) {
            return;
        }

        AppServices.register(new TrackCommonEvent("TOTW_squad_subs"));
        AppServices.register(new TotwSubsEvent(squad));
    }

    public void attach(SquadResultListener view) {
        super.registerEventBus();
        this.view = view;
    }
}
