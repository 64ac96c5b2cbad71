package app.core;

import com.renvevan.FbApplication;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.objectives.ObjectivesTabsFragment;

/**
 * Taps on the season objectives: an objective opens its details, the star (already stored by the
 * row) refreshes the favourites mark of the objectives screen.
 */
public class ObjectiveActionListener implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        if (item instanceof SbcChallenge) {
            onObjectiveClick((SbcChallenge) item);
        }
    }

    public void onObjectiveClick(SbcChallenge challenge) {
        FbApplication.getInstance().getDataStore().openChallenge(challenge);
    }

    public void onFavoriteChanged(String objectiveId) {
        GlobalActivity activity = GlobalActivity.getInstance();
        if (activity != null && activity.getCurrentFragment() instanceof ObjectivesTabsFragment) {
            ((ObjectivesTabsFragment) activity.getCurrentFragment()).updateFavourites();
        }
    }
}
