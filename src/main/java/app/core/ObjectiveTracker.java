package app.core;

import com.renvevan.mvp.objectives.season_objectives.ObjectivesFragment;
import java.util.List;

public class ObjectiveTracker {


    public void attachView(ObjectivesFragment p0) {
    }

    public void showChallenges(List<SbcChallenge> p0) {
    }

    public void loadFavorites() {
    }

    public void destroy() {
    }
}
