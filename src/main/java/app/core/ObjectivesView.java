package app.core;

public interface ObjectivesView {

    default void reloadData() {
    }
}
