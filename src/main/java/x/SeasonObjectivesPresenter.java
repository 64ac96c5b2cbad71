package x;

import java.util.List;
import app.core.SeasonObjective;
import com.renvevan.mvp.objectives.season_objectives.SeasonObjectivesFragment;

public class SeasonObjectivesPresenter {


    public void attach(SeasonObjectivesFragment p0) {
    }

    public void loadObjectives(List<SeasonObjective> p0) {
    }

    public void detach() {
    }
}
