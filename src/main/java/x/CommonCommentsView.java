package x;

/**
 * The older comments screen, as CommonCommentsPresenter drives it.
 */
public interface CommonCommentsView {

    void updateCommentAt(int position);

    void requestScrollFocus();

    void resetCommentInput();

    void updateAvatar();

    void showScrollButton();

    void hideScrollButton();

    void notifyAdapterChanged();

    void showProgress();
}
