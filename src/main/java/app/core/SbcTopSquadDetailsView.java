/*
 * View callbacks for delivering challenge data and for closing the screen.
 */
package app.core;

public interface SbcTopSquadDetailsView {

    void onResult(ChallengeData result);

    void onClose();
}
