package app.core;

/**
 * The header row of the player screen as PlayerMainInfoPresenter reports to it: vote results, the
 * number of challenges of the player's SBC, and the end of each load.
 */
public interface PlayerMainInfoView {

    void onVoteUpSuccess();

    void onVoteDownSuccess();

    void onSbcChallengesLoaded(String challengesCount);

    void onLoadFinished();
}
