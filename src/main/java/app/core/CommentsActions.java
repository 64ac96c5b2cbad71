package app.core;

/**
 * What a comments list is told after its comment actions: a comment was sent (onConfirm), the
 * composing was given up (onCancel), or the list is to be shown in another order (onError, with
 * that order, e.g. "new" after a comment was added).
 */
public interface CommentsActions extends CommentsHeaderCallback {

    void onConfirm();

    void onCancel();

    void onError(String sortOrder);

    @Override
    default void onCommentAdded() {
        onConfirm();
    }

    @Override
    default void onViewReady() {
        onCancel();
    }
}
