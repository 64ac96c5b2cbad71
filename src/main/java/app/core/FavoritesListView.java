package app.core;

import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The favourite players list as its presenter drives it: the rows, a row switched between its
 * short and full layout, a redraw, and the child fragments it hosts.
 */
public interface FavoritesListView {

    void showFavorites(List<? extends Countable> items);

    void toggleItemMode(int position);

    void refreshList();

    FragmentManager getChildFragmentManager();
}
