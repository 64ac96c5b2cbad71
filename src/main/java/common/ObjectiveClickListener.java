package common;

import com.renvevan.FbApplication;

import app.core.ItemClickListener;
import app.core.Objective;

/**
 * Taps on an objective row of a season objective: its status opens the objective's challenge.
 */
public class ObjectiveClickListener implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        if (item instanceof Objective) {
            onStatusClicked((Objective) item);
        }
    }

    public void onStatusClicked(Objective objective) {
        if (objective != null) {
            FbApplication.getInstance().getDataStore().openChallengeById(objective.getObjectiveId(), objective.getGroupId(), true);
        }
    }
}
