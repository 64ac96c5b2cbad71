package app.core;

import android.os.Bundle;

import com.renvevan.mvp.sbc.top_squads.SbcTopSquadsFragment;

/**
 * Taps on the challenges of an SBC set: a challenge opens its squads screen within the set, its
 * requirements icon the requirements dialog.
 */
public class ChallengeRequirementListener implements ItemClickListener<Object> {

    private final SbcSetResponse set;

    public ChallengeRequirementListener(SbcSetResponse set) {
        this.set = set;
    }

    @Override
    public void onItemClick(Object item) {
        if (item instanceof ChallengeData) {
            onChallengeSelected((ChallengeData) item);
        }
    }

    public void onChallengeSelected(ChallengeData challenge) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_ITEM_CHALLENGE", challenge);
        bundle.putParcelable("KEY_ITEM_SET", set);
        AppServices.register(new FragmentRequest(SbcTopSquadsFragment.class, bundle));
    }

    public void onRequirementsClick(ChallengeData challenge) {
        AppServices.register(new DualSourcePair(set, challenge));
    }
}
