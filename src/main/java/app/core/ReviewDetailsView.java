package app.core;

/**
 * The review details dialog as its presenter sees it.
 */
public interface ReviewDetailsView {

    void bindPlayerCard(PlayerInformationData data);

    void onVoteUp();

    void onVoteDown();

    void showAlreadyVoted();

    void showLoggedUserError();

    void hideVotePressed();

    void showProgress();

    void hideProgress();

    void closeView();
}
