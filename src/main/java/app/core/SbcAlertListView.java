package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The SBC alerts list PlayerListPresenter fills: its rows, the set and challenge counts, the
 * rows of a filter, and a word when a set or a challenge was added.
 */
public interface SbcAlertListView {

    void setItems(List<SbcListItem> items);

    void setCounts(int setCount, int challengeCount);

    void showFilteredItems(ArrayList<SbcListItem> items, String filter);

    void showSetItemAdded();

    void showChallengeItemAdded();
}
