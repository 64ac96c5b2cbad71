/*
 * Binds the three sorting-header views of PlayerListFirstFragment on top of the base binder's
 * views, and clears them again on unbind.
 */
package com.renvevan.mvp.players_list.tabs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.ui.SortingTextView;

public class PlayerListFirstFragment$$ViewBinder<T extends PlayerListFirstFragment>
        extends PlayerListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so layoutMain, recyclerView and viewRecyclerCover are set
    // before the first tab's own headers.
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, so
    // fragment_players_list_first must contain all three ids.
    view = finder.findRequiredView(source, R.id.sorting_rating, "field 'sortingRating'");
    target.sortingRating = finder.castView(view, R.id.sorting_rating, "field 'sortingRating'");
    // The sortingTitle field is bound to the price header's id.
    view = finder.findRequiredView(source, R.id.sorting_price, "field 'sortingTitle'");
    target.sortingTitle = finder.castView(view, R.id.sorting_price, "field 'sortingTitle'");
    view = finder.findRequiredView(source, R.id.text_item_score_title, "field 'textItemScoreTitle'");
    target.textItemScoreTitle = finder.castView(view, R.id.text_item_score_title, "field 'textItemScoreTitle'");
  }

  @Override
  public void unbind(T target) {
    // The base fields are nulled first, and then this tab's three fields.
    super.unbind(target);
    target.sortingRating = null;
    target.sortingTitle = null;
    target.textItemScoreTitle = null;
  }
}
