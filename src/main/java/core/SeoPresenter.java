package core;

import com.renvevan.mvp.activity.GlobalActivity;

import app.core.ChallengesNavigator;
import app.core.EvolutionRequirementSet;
import app.core.ItemClickListener;
import app.core.ObjectiveActionListener;
import app.core.RenvevanUrls;
import app.core.SbcChallenge;
import app.core.SbcSetResponse;

/**
 * Taps on the home's second strip: an SBC set opens its challenges, an objective its details and
 * an evolution the evolutions of the hub. The cheapest rows handle their own taps.
 */
public class SeoPresenter implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        if (item instanceof SbcSetResponse) {
            new ChallengesNavigator().onItemClick((SbcSetResponse) item);
        } else if (item instanceof SbcChallenge) {
            new ObjectiveActionListener().onObjectiveClick((SbcChallenge) item);
        } else if (item instanceof EvolutionRequirementSet && GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().openEvolutionHubWith(RenvevanUrls.getVersion());
        }
    }
}
