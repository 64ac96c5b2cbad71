package x;

import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.objectives.ObjectivesTabsFragment;

import app.core.ItemClickListener;

/**
 * Hears the favourite star of a season objective (already stored by the row) and refreshes the
 * favourites mark of the objectives screen.
 */
public class SeasonObjectiveListener implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
    }

    public void onFavoriteChanged() {
        GlobalActivity activity = GlobalActivity.getInstance();
        if (activity != null && activity.getCurrentFragment() instanceof ObjectivesTabsFragment) {
            ((ObjectivesTabsFragment) activity.getCurrentFragment()).updateFavourites();
        }
    }
}
