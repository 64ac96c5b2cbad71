package app.core;

/**
 * The streamlined SBC solver screen's presenter: attached with the challenge and the screen, it
 * loads the challenge's set and solves it for the item score and player count the user asks.
 */
public class SbcStreamlinedSolverPresenter extends BaseScreen {

    private ChallengeData challenge;

    private ListCallbacks view;

    public void attach(ChallengeData challenge, ListCallbacks view) {
        this.challenge = challenge;
        this.view = view;
        registerEventBus();
    }

    @Override
    public void detach() {
        super.detach();
        view = null;
    }

    public void loadChallenge(String version, String setId) {
    }

    public void solve(int itemScore, int maxPlayers, String version) {
    }
}
