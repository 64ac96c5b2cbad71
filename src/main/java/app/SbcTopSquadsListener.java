package app;

import lombok.Getter;

import app.core.ChallengeData;
import app.core.SbcSetResponse;

@Getter
public class SbcTopSquadsListener {

    private SbcTopSquadsPresenter presenter;
    private SbcSetResponse itemSet;
    private ChallengeData challenge;


    public SbcTopSquadsListener(SbcTopSquadsPresenter presenter, SbcSetResponse itemSet, ChallengeData challenge) {
        this.presenter = presenter;
        this.itemSet = itemSet;
        this.challenge = challenge;
    }
}
