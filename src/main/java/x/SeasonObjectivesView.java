package x;

import java.util.List;

/**
 * The season objectives page, as its presenter drives it.
 */
public interface SeasonObjectivesView {

    void updateObjectives();

    void refreshAdapter();

    boolean isVisibleToUser();

    void onDataLoaded(List<ItemModel> rowItems, List<ObjectiveChange> changes);
}
