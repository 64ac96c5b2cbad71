package app.core;

/**
 * A dialog its presenter can close, and whose type tells the presenter where a pick goes.
 */
public interface DismissableDialog {

    void closeDialog();

    int getType();
}
