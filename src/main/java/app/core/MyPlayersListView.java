package app.core;

import java.util.List;

/**
 * View contract for a players list whose rows can be replaced or extended, and which can show a
 * message.
 */
public interface MyPlayersListView {

    void showItems(List<Countable> items);

    void appendItems(List<Countable> items);

    String getTitle();

    void showMessage(String message);

    int getItemCount();

    boolean isEmpty();

}
