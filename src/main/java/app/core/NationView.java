package app.core;

import java.util.List;

/**
 * A picker dialog: shows its rows and closes once a row was picked or it was cancelled.
 */
public interface NationView {

    void showItems(List<? extends Countable> items);

    void closeDialog();
}
