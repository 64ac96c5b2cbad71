/*
 * Listener for a refresh request and for the selection of a page by index.
 */
package app.core;

public interface PageListener {
    void onRefresh();

    void onPageSelected(int pageIndex);
}
