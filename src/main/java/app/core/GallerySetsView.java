/*
 * Callbacks a gallery-of-sets screen implements for its refresh, loading and empty states.
 */
package app.core;

public interface GallerySetsView {

    void setRefreshing(boolean refreshing);

    void hideLoading();

    void showEmpty();
}
