package app.core;

import java.util.List;

/**
 * The challenges list of an SBC set. The presenter's calls that the screen names otherwise go to
 * the screen's own methods.
 */
public interface SbcChallengesView {

    void hideRefreshing();

    void setChallenges(List<ListItem> challenges);

    void updateChallenge(ChallengeItem challenge);

    void openChallenge(String id);

    void refreshAdItems();

    void clearCompleted();

    void closeScreen();

    int getScreenType();

    default void onChallengesLoaded() {
        hideRefreshing();
    }

    /**
     * The rows are ChallengeItems, which are list items.
     */
    @SuppressWarnings("unchecked")
    default void setItems(List<Countable> items) {
        setChallenges((List<ListItem>) (List<?>) items);
    }

    default void selectChallenge(String id) {
        openChallenge(id);
    }

    default void onChallengeToggled(ChallengeItem challenge) {
        updateChallenge(challenge);
    }

    default void onCompletedReset() {
        clearCompleted();
    }

    /**
     * Premium or ads changed: the ad rows follow.
     */
    default void reloadTabs() {
        refreshAdItems();
    }

    /**
     * The alert was saved; the screen picking an SBC for an alert closes.
     */
    default void onNotificationsReturned() {
        closeScreen();
    }
}
