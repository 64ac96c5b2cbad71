package common;

import app.core.AppServices;
import app.core.ChallengeData;
import app.core.DualSourcePair;
import app.core.SbcSetResponse;
import app.core.SquadBuilderPresenter;
import app.core.ViewUtils3;

/**
 * Presenter of the SBC top squad screen: the squad builder's own work on an SBC squad (376), with
 * the squad's SBC set and challenge loaded for the screen and the challenge's requirements shown.
 */
public class SbcSquadPresenter extends SquadBuilderPresenter {

    public SbcSquadPresenter() {
        super(376);
    }

    /**
     * Binds the screen; its screen type (658 opened from a challenge) decides in the screen which SBC
     * data it loads.
     */
    public void init(SbcSquadView view, int screenType) {
        attach(view);
    }

    public void loadSet(String setId) {
        loadPlayerCard(setId);
    }

    public void loadChallenge(String setId, String challengeId) {
        loadPlayerItem(setId, challengeId == null ? null : (long) ViewUtils3.toInt(challengeId));
    }

    public void showChallengeDetails(SbcSetResponse set, ChallengeData challenge) {
        AppServices.register(new DualSourcePair(set, challenge));
    }

    /**
     * The prices of the squad's players are fetched again.
     */
    public void refresh() {
        shareSquad();
    }

    public boolean onBackPressed() {
        return handleBackPressed();
    }

    public void destroy() {
        unregisterScreen();
    }
}
