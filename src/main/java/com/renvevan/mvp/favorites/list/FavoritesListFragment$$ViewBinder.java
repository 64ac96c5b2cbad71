/*
 * Assigns FavoritesListFragment's recycler and swipe-refresh fields from the views with matching
 * ids, casting each one to its field type, and unbind clears both fields. onCreateView binds the
 * inflated root before setupRecycler uses these fields.
 */
package com.renvevan.mvp.favorites.list;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FavoritesListFragment$$ViewBinder<T extends FavoritesListFragment> implements ButterKnife.ViewBinder<T> {

        @Override
        public void bind(ButterKnife.Finder finder, final T target, Object source) {
          View view;
          view = finder.findRequiredView(source, R.id.recycler_favorites, "field 'recyclerFavorites'");
          target.recyclerFavorites = finder.castView(view, R.id.recycler_favorites, "field 'recyclerFavorites'");
          view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
          target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
        }

        @Override public void unbind(T target) {
          target.recyclerFavorites = null;
          target.swipeRefreshLayout = null;
        }
      }
