package x;

import java.util.ArrayList;
import java.util.List;

import app.core.SeasonObjective;
import common.SeasonObjectiveItemModel;

/**
 * Presenter of the season objectives page: one row a season objective, with no progress changes
 * to apply.
 */
public class SeasonObjectivesPresenter {

    private SeasonObjectivesView view;

    public void attach(SeasonObjectivesView view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public void loadObjectives(List<SeasonObjective> objectives) {
        if (view == null || objectives == null) {
            return;
        }
        List<ItemModel> rows = new ArrayList<>();
        for (SeasonObjective objective : objectives) {
            rows.add(new SeasonObjectiveItemModel(objective));
        }
        view.onDataLoaded(rows, new ArrayList<>());
    }
}
