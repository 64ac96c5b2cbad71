package app.core;

/**
 * The text-with-icon list dialog as its row click handler sees it: a tapped row is marked, and
 * the dialog closes when the pick goes to a listener.
 */
public interface TextWithIconDialogView {

    void markSelected(CardEvent item);

    void closeDialog();
}
