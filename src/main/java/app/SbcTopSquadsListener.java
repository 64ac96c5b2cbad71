/*
 * Binds one challenge and its set to the presenter, so each tapped squad reaches openSquad
 * together with them.
 */
package app;

import lombok.Getter;

import app.core.ChallengeData;
import app.core.ItemClickListener;
import app.core.SbcSetResponse;

/**
 * Opens the tapped top squad of the challenge.
 */
@Getter
public class SbcTopSquadsListener implements ItemClickListener<SbcSquad> {

    private SbcTopSquadsPresenter presenter;
    private SbcSetResponse itemSet;
    private ChallengeData challenge;

    public SbcTopSquadsListener(SbcTopSquadsPresenter presenter, SbcSetResponse itemSet, ChallengeData challenge) {
        this.presenter = presenter;
        this.itemSet = itemSet;
        this.challenge = challenge;
    }

    @Override
    public void onItemClick(SbcSquad squad) {
        // openSquad uses only the squad's id and name; the set and challenge passed here do not
        // change which squad opens.
        presenter.openSquad(squad, itemSet, challenge);
    }
}
