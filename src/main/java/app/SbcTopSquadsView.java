package app;

import java.util.List;

import app.core.Countable;

/**
 * The top squads of an SBC challenge.
 */
public interface SbcTopSquadsView {

    void showSquads(List<Countable> squads);

    void hideLoading();

    void onSquadSelected(SbcSquad squad);
}
