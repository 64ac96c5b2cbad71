package app.core;

/**
 * A popup that slides out before it is dismissed; asked to update, it goes away.
 */
public interface DismissibleView extends UpdatableView {

    void dismissAnimated();

    @Override
    default void update() {
        dismissAnimated();
    }
}
