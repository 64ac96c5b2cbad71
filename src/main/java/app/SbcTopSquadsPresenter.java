package app;

import app.core.ChallengeData;
import app.core.SbcSetResponse;
import com.renvevan.mvp.sbc.top_squads.SbcTopSquadsFragment;

public class SbcTopSquadsPresenter {


    public void refresh() {
    }

    public void detach() {
    }

    public void openDetails(SbcSetResponse p0, ChallengeData p1) {
    }

    public void sortCreationAscending() {
    }

    public void sortCreationDescending() {
    }

    public void sortLikesAscending() {
    }

    public void sortLikesDescending() {
    }

    public void sortPriceAscending() {
    }

    public void sortPriceDescending() {
    }

    public void attach(ChallengeData p0, SbcTopSquadsFragment p1) {
    }
}
