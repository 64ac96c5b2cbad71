package app.core;

import androidx.fragment.app.FragmentManager;

/**
 * The favourites screen as its presenter drives it: the search field and the child fragments
 * (favourites list, search results, player) it hosts.
 */
public interface FavoritesView {

    void clearSearch(boolean withTextwatcher);

    void showSearchField();

    void showKeyboard();

    FragmentManager getChildFragmentManager();
}
