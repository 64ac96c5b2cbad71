package app.core;

/**
 * Callbacks for a screen with a refresh indicator, a loading state and an empty state.
 */
public interface LoadingView2 {

    void setRefreshing(boolean refreshing);

    void hideLoading();

    void showEmpty();
}
