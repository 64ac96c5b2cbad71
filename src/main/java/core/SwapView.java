package core;

import app.core.AppBarExpander;

/**
 * The swap screen as its presenter sees it: the app bar, and the progress of the completed swaps.
 */
public interface SwapView extends AppBarExpander {

    void showProgress(int completed, int all);
}
