package app.core;

import java.util.List;

/**
 * A list of season objectives: those of an objectives tab, or the favourite ones.
 */
public interface ObjectivesListView {

    void onObjectivesLoaded(List<Countable> items, List<Objective> objectives);

    void removeFavoriteById(String challengeId);

    void onObjectiveProgressChanged(String id, String groupId, int count);

    void setCommentsId(String commentsId);

    void enableAds();

    int getType();
}
