/*
 * What a squad screen must offer: squad list or empty state, loading end, retry and its child
 * fragment manager.
 */
package app.core;

import androidx.fragment.app.FragmentManager;

import java.util.List;

public interface SquadView {
    void showSquadList(List<FilterParam> squadList);

    void showEmptyState(boolean isEmpty);

    void hideLoading();

    void onRetry();

    FragmentManager getChildFragmentManager();
}
