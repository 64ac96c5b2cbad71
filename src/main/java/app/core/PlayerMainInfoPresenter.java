/*
 * Sends the signed-in user's up or down vote on a card and fetches the challenge list of an SBC
 * set, and reports both results to a PlayerMainInfoView on the main thread. Both requests run on
 * the IO scheduler and share the pending counter and the inherited disposables. This lets
 * cancelLoading tell whether anything was still in flight and then drop it. Every callback checks
 * the view first, which release clears.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

/**
 * Presenter of the header row of the player screen: sends the user's vote on the card and counts
 * the challenges of the SBC the card comes from.
 */
public class PlayerMainInfoPresenter extends BaseScreen {

    private PlayerMainInfoView view;
    private PlayerRepository votes;
    private SbcApi sbcs;
    /** Requests sent and not yet answered. */
    private int pending;

    public void setView(PlayerMainInfoView view) {
        this.view = view;
    }

    public PlayerMainInfoView getView() {
        return view;
    }

    public void voteUp(String cardId, String year) {
        vote(cardId, year, "up", true);
    }

    public void voteDown(String cardId, String year) {
        vote(cardId, year, "down", false);
    }

    /**
     * Returns early without a card id, a signed-in user with a token, or a connection; up only
     * picks which success callback the view gets.
     */
    private void vote(String cardId, String year, String direction, final boolean up) {
        User user = FbApplication.getDataController().getUser();
        if (cardId == null || user == null || user.getToken() == null || !checkConnectionPanel()) {
            return;
        }
        if (votes == null) {
            votes = ApiClient3.getApi().create(PlayerRepository.class);
        }
        // A null year falls back to the current version, which serves both as the URL segment and
        // as the version sent.
        String version = year != null ? year : RenvevanUrls.getVersion();
        Disposable d = votes.votePlayer(RenvevanUrls.playerVoteUrl(version), user.getToken(), cardId, version, direction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<PlayerVoteResponse>(true) {
                    @Override
                    public void onError(Throwable e) {
                        // Decremented on error as well as on a result, so each request takes back
                        // exactly the one count it added.
                        pending--;
                        super.onError(e);
                    }

                    @Override
                    public void onNext(PlayerVoteResponse response) {
                        pending--;
                        // The view may have been released while the request ran; the counter is
                        // adjusted before this check either way.
                        if (view == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            if (up) {
                                view.onVoteUpSuccess();
                            } else {
                                view.onVoteDownSuccess();
                            }
                        } else {
                            // A response that is not a success shows the common error toast, and
                            // onLoadFinished follows in both cases.
                            AppServices.register(new ShowToastEvent(FbApplication.getDataController().getString(R.string.common_error), 562));
                        }
                        view.onLoadFinished();
                    }
                });
        // Counted after subscribing; since results come back through the main thread, a caller on
        // that thread increments before any decrement.
        pending++;
        disposables.add(d);
    }

    /** The number of challenges of the SBC set; the row caches it on the card's set info. */
    public void loadSbcChallenges(String setId, String year) {
        if (setId == null || !checkConnectionPanel()) {
            return;
        }
        if (sbcs == null) {
            sbcs = ApiClient3.getApi().create(SbcApi.class);
        }
        String version = year != null ? year : RenvevanUrls.getVersion();
        Disposable d = sbcs.getChallengesBySet(RenvevanUrls.challengesBySetIdUrl(version), setId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<ChallengesResponse>(false) {
                    @Override
                    public void onError(Throwable e) {
                        pending--;
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ChallengesResponse response) {
                        pending--;
                        if (view == null) {
                            return;
                        }
                        // The count goes out as text, so a list of 3 challenges gives "3"; a
                        // missing list gives null, not "0".
                        view.onSbcChallengesLoaded(response.getChallenges() != null ? String.valueOf(response.getChallenges().size()) : null);
                        view.onLoadFinished();
                    }
                });
        pending++;
        disposables.add(d);
    }

    /** Drops the requests still running; true when there were any. */
    public boolean cancelLoading() {
        // Clearing the disposables stops their callbacks, so the decrements they owed never arrive
        // and the counter is reset here.
        boolean running = pending > 0;
        pending = 0;
        disposables.clear();
        return running;
    }

    public void release() {
        unregisterScreen();
        view = null;
    }
}
