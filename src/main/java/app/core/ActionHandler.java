package app.core;

/**
 * A list panel that redraws its rows when told to.
 */
public interface ActionHandler {

    void refreshList();

    default void handle() {
        refreshList();
    }
}
