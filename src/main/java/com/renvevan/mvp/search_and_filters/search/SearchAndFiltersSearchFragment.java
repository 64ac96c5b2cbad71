/*
 * Hosts two child fragments, a search screen and a watched-players list, each in its own
 * FrameLayout, and shows one container at a time. It implements SearchTabsView, and its showSearch
 * and showWatched methods switch which container is visible. On view creation it registers with
 * the SearchTabsPresenter, adds both children and starts on the watched list. On destruction it
 * removes both children and then unregisters. Unlike the sibling fragments, it returns false from
 * isTrackingEnabled.
 */
package com.renvevan.mvp.search_and_filters.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.home.tabs.watched_players.WatchedPlayersFragment;
import com.renvevan.mvp.search.SearchFragment;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.SearchTabsPresenter;
import app.core.SearchTabsView;

public class SearchAndFiltersSearchFragment extends BaseFragment
        implements SearchTabsView {

    @Bind(R.id.search_container)
    FrameLayout containerSearch;
    @Bind(R.id.watched_container)
    FrameLayout containerWatched;
    @Getter
    private SearchTabsPresenter tracker = new SearchTabsPresenter();


    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_and_filters_search, container, false);
        ButterKnife.bind(this, rootView);
        tracker.registerScreen(this);
        attachChildFragments();
        showWatched();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        detachChildFragments();
        tracker.unregisterScreen();
    }

    @Override
    public void showSearch() {
        containerWatched.setVisibility(View.GONE);
        containerSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isSearchShowing() {
        // The visible state comes only from the search container's visibility, with no separate
        // flag, so it always matches what showSearch or showWatched set last.
        return containerSearch.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showWatched() {
        containerWatched.setVisibility(View.VISIBLE);
        containerSearch.setVisibility(View.GONE);
    }

    private void attachChildFragments() {
        // replace puts each child in its container and tags it with its class name. Calling it
        // again swaps out any child already in that container.
        SearchFragment searchFragment = SearchFragment.newInstanceWithType(804);
        WatchedPlayersFragment watchedPlayersFragment = WatchedPlayersFragment.newInstance(true);
        FragmentManager childFragmentManager = getChildFragmentManager();

        // Any exception thrown while building or committing either transaction is caught and
        // ignored, so view creation goes on. commit() only schedules each transaction, so the
        // children are added after this method returns.
        try {
            childFragmentManager.beginTransaction().replace(R.id.search_container, searchFragment, SearchFragment.class.getName()).commit();
            childFragmentManager.beginTransaction().replace(R.id.watched_container, watchedPlayersFragment, WatchedPlayersFragment.class.getName()).commit();
        } catch (Exception e) {
        }
    }

    private void detachChildFragments() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // findFragmentById returns the fragment now in that container, or null if there is none.
        BaseFragment searchFragment = (BaseFragment) childFragmentManager.findFragmentById(R.id.search_container);
        if (searchFragment != null) {
            // commitAllowingStateLoss is used because the view may be destroyed after state has
            // been saved, and in that state a plain commit() throws IllegalStateException.
            childFragmentManager.beginTransaction().remove(searchFragment).commitAllowingStateLoss();
        }
        BaseFragment watchedFragment = (BaseFragment) childFragmentManager.findFragmentById(R.id.watched_container);
        if (watchedFragment != null) {
            childFragmentManager.beginTransaction().remove(watchedFragment).commitAllowingStateLoss();
        }
    }

}
