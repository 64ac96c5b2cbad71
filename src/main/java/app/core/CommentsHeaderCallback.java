package app.core;

/**
 * The comments presenter as the comments header row reports to it: a sort was picked
 * (onCancel2, onConfirm, then onError with the sort), and a comment was added or the list shown.
 * Only onError carries a message string: the sort order.
 */
public interface CommentsHeaderCallback {

    /** A comment was added, or a sort confirmed: the list reloads. */
    void onCommentAdded();

    /** The list is shown again. */
    void onViewReady();

    void onError(String mes);

    default void onConfirm() {
        onCommentAdded();
    }

    default void onCancel2() {
        onViewReady();
    }
}
