/*
 * Wires a HomeTabsView to its four tab buttons: bind looks each button up by id in the source,
 * stores it in the target's field and attaches a click listener that calls the matching target
 * method. It then reads two colors from the source's resources. unbind clears only the four button
 * fields, so the colors stay set, and bind must have run before the target's selection methods
 * touch the buttons.
 */
package com.renvevan.view;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class HomeTabsView$$ViewBinder<T extends HomeTabsView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any one of the four tabs cannot be bound.
    view = finder.findRequiredView(source, R.id.home_tab_current_totw, "field 'tabCurrentTotw' and method 'tabCurrentTotwClicked'");
    target.tabCurrentTotw = finder.castView(view, R.id.home_tab_current_totw, "field 'tabCurrentTotw'");
    // DebouncingOnClickListener suppresses repeated clicks fired in quick succession, so a burst
    // of taps leads to a single selection call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.tabCurrentTotwClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.home_tab_new_players, "field 'tabNewPlayers' and method 'tabNewPlayersClicked'");
    target.tabNewPlayers = finder.castView(view, R.id.home_tab_new_players, "field 'tabNewPlayers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.tabNewPlayersClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.home_tab_popular_players, "field 'tabPopularPlayers' and method 'tabPopularPlayersClicked'");
    target.tabPopularPlayers = finder.castView(view, R.id.home_tab_popular_players, "field 'tabPopularPlayers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.tabPopularPlayersClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.home_tab_watched_players, "field 'tabWatchedPlayers' and method 'tabPopularWatchedPlayers'");
    target.tabWatchedPlayers = finder.castView(view, R.id.home_tab_watched_players, "field 'tabWatchedPlayers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.tabPopularWatchedPlayers();
      }
    });
    // Both colors are resolved once, when binding runs, from the Context of the source.
    Resources res = finder.getContext(source).getResources();
    target.whiteColor = res.getColor(R.color.white);
    target.greenColor = res.getColor(R.color.green_primary);
  }

  @Override public void unbind(T target) {
    target.tabCurrentTotw = null;
    target.tabNewPlayers = null;
    target.tabPopularPlayers = null;
    target.tabWatchedPlayers = null;
  }
}
