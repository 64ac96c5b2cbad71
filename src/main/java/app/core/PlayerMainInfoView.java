package app.core;

/**
 * The header row of the player screen as PlayerMainInfoPresenter reports to it: vote results and
 * the number of challenges of the player's SBC.
 */
public interface PlayerMainInfoView {

    void onVoteUpSuccess();

    void onVoteDownSuccess();

    void onSbcChallengesLoaded(String challengesCount);
}
