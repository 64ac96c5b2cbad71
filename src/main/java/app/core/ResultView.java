package app.core;

/**
 * The view ResultScreen reports a ResultEvent to: its result on success or failure.
 */
public interface ResultView {

    void onSuccess(int result);

    void onFailure(int result);
}
