/*
 * Drives the review details dialog: setReview fetches the reviewed player's card, voteUp and
 * voteDown post a vote with the user's token, and openPlayerCard hands off to the global activity.
 * Requests run on the IO scheduler, report on the main thread and are kept in disposables so
 * dispose can drop them; because dispose nulls view, each callback checks view first.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import lombok.Getter;
import lombok.Setter;

/**
 * Presenter of the review details dialog: loads the reviewed player's card, sends up and down
 * votes on the review and opens the card's page.
 */
@Getter
@Setter
public class ReviewDetailsPresenter extends BasePresenter {

    private ChemStyle chemStyle;
    private PlayerReview review;
    private ReviewDetailsView view;
    /**
     * Both API services are created once per presenter from the shared ApiClient3 Retrofit client.
     */
    private final ReviewsApi reviewsApi = ApiClient3.getApi().create(ReviewsApi.class);
    private final PlayerService playerService = ApiClient3.getApi().create(PlayerService.class);

    /**
     * Drops the view and every call in flight; safe to call more than once.
     */
    public void dispose() {
        // Clearing disposables stops pending callbacks before view is dropped; a second call finds
        // nothing left to clear.
        disposables.clear();
        view = null;
    }

    /**
     * Opens the card's page; the review's chem style goes along so the page shows the same stats.
     */
    public void openPlayerCard(String playerId, String cardId) {
        if (playerId == null || GlobalActivity.getInstance() == null) {
            return;
        }
        if (chemStyle != null) {
            // Registered only when a chem style is set, and before openPlayerById, so it is in
            // place before the page opens.
            AppServices.registerSticky(new SquadSlot(chemStyle, 100, 10, 0));
        }
        GlobalActivity.getInstance().openPlayerById(playerId, cardId);
        if (view != null) {
            view.closeView();
        }
    }

    public void attachView(ReviewDetailsView view) {
        this.view = view;
    }

    /**
     * Keeps the review and loads the reviewed player's card for the dialog.
     */
    public void setReview(PlayerReview review) {
        this.review = review;
        // The review is stored even when it is null or has no player id; in those cases nothing is
        // requested.
        if (review == null || review.getPlayerId() == null) {
            return;
        }
        final String playerId = review.getPlayerId();
        final String year = RenvevanUrls.getVersion();
        // The card is requested only when checkConnectionPanel returns true; otherwise the dialog
        // gets no card.
        if (checkConnectionPanel()) {
            disposables.add(playerService.getPlayer(RenvevanUrls.playerInfoUrl(year), playerId, FbApplication.getDataController().getPlatform(year))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<PlayerListResponse>(false) {
                        @Override
                        public void onNext(PlayerListResponse response) {
                            // A null player list binds nothing; otherwise the view gets what
                            // findPlayerRecord picks from the list for the reviewed id.
                            if (view != null && response.getPlayers() != null) {
                                view.bindPlayerCard(PlayerStatsUtil.findPlayerRecord(response.getPlayers(), playerId));
                            }
                        }
                    }));
        }
    }

    public void voteDown(String reviewId) {
        vote(reviewId, false);
    }

    public void voteUp(String reviewId) {
        vote(reviewId, true);
    }

    /**
     * Votes need a logged-in user. A vote the server already has is reported as such; either
     * failure takes the pressed state off the buttons.
     */
    private void vote(String reviewId, final boolean up) {
        if (view == null) {
            return;
        }
        User user = FbApplication.getDataController().getUser();
        // The token sent with the vote comes from user, so both a logged-in state and a non-null
        // user are required.
        if (!FbApplication.getDataController().isLoggedIn() || user == null) {
            view.showLoggedUserError();
            view.hideVotePressed();
            return;
        }
        if (!checkConnectionPanel()) {
            view.hideVotePressed();
            return;
        }
        view.showProgress();
        // Up is sent as "1" and down as "-1"; voteDown("r7") posts "-1" for r7 and, on success,
        // calls onVoteDown.
        disposables.add(reviewsApi.voteReview(RenvevanUrls.reviewVoteUrl(RenvevanUrls.getVersion()), user.getToken(), reviewId, up ? "1" : "-1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<PlayerVoteResponse>(false) {
                    @Override
                    public void onNext(PlayerVoteResponse response) {
                        if (view == null) {
                            return;
                        }
                        // Progress and the pressed state are cleared before any outcome is shown,
                        // whatever the response.
                        view.hideProgress();
                        view.hideVotePressed();
                        if (response != null && response.isSuccess()) {
                            if (up) {
                                view.onVoteUp();
                            } else {
                                view.onVoteDown();
                            }
                        } else if (response != null && "already_voted".equals(response.getMessage())) {
                            // A failed response whose message is already_voted is told apart from
                            // other failures, which post a general error event.
                            view.showAlreadyVoted();
                        } else {
                            AppServices.register(new ErrorEvent(R.string.common_error, 268));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError handles the error first; the view is reset only if it is
                        // still attached.
                        super.onError(e);
                        if (view != null) {
                            view.hideProgress();
                            view.hideVotePressed();
                        }
                    }
                }));
    }
}
