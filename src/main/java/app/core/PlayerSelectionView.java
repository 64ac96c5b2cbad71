package app.core;

import androidx.fragment.app.FragmentManager;

/**
 * The player picker dialog as CommunitySquadPresenter drives it: the search results fragment
 * lives in its child fragments, and its type (107 picks an avatar player by year) and theme
 * (986 by default) choose what is searched.
 */
public interface PlayerSelectionView {

    FragmentManager getChildFragmentManager();

    int getType();

    int getThemeType();

    void showKeyboard();

    void hideKeyboard();

    void closeDialog();
}
