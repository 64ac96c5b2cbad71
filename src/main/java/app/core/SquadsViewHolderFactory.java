/*
 * Turns a tap on an analysed squad row into a request to open that challenge's top squads screen.
 * The request is posted through AppServices, with the challenge and its set in a bundle.
 */
package app.core;

import android.os.Bundle;

import com.renvevan.mvp.sbc.top_squads.SbcTopSquadsFragment;

/**
 * Taps on the squads of an analysed challenge: each opens the challenge's top squads.
 */
public class SquadsViewHolderFactory implements ImportAnalysisClickListener {

    @Override
    public void onItemClick(Object item) {
        // Taps on any other kind of row are ignored.
        if (!(item instanceof ImportAnalyzerSquadListItem)) {
            return;
        }
        AnalyzedSquad squad = ((ImportAnalyzerSquadListItem) item).getItem();
        // Without a challenge there is nothing to open, so the tap is dropped.
        if (squad == null || squad.getChallenge() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_ITEM_CHALLENGE", squad.getChallenge());
        // The set may be null; only the challenge is checked.
        bundle.putParcelable("KEY_ITEM_SET", squad.getSbcSet());
        AppServices.register(new FragmentRequest(SbcTopSquadsFragment.class, bundle));
    }
}
