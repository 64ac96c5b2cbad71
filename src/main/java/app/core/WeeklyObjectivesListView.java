/*
 * Screen that shows the weekly objectives rows and can scroll them.
 */
package app.core;

import java.util.List;

/**
 * The weekly objectives list.
 */
public interface WeeklyObjectivesListView {

    void showObjectives(List<ObjectiveListItem> objectives);

    void scrollToLastItem(int oldItemCount);

    void notifyDataChanged();
}
