/*
 * Binds the sorting dialog's views to its fields. bind first lets the FilterDialog binder set the
 * inherited fields, then looks up the main layout and the five sort-option TextViews by id and
 * casts each one to its field type. unbind follows the same parent-first order and nulls every
 * field that bind set.
 */
package com.renvevan.mvp.tracker_hub.tabs.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class TrackerPlayersSortingDialog$$ViewBinder<T extends com.renvevan.mvp.tracker_hub.tabs.dialogs.TrackerPlayersSortingDialog> extends FilterDialog$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder must run here, or the fields that FilterDialog declares stay unset.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_newest_players, "field 'textNewestPlayers'");
    target.textNewestPlayers = finder.castView(view, R.id.text_newest_players, "field 'textNewestPlayers'");
    view = finder.findRequiredView(source, R.id.text_oldest_players, "field 'textOldestPlayers'");
    target.textOldestPlayers = finder.castView(view, R.id.text_oldest_players, "field 'textOldestPlayers'");
    view = finder.findRequiredView(source, R.id.text_recently_upgrades, "field 'textRecentlyUpgrades'");
    target.textRecentlyUpgrades = finder.castView(view, R.id.text_recently_upgrades, "field 'textRecentlyUpgrades'");
    // The highest-rated id is stored in the field spelled textNighestRated, which the dialog reads
    // under that name.
    view = finder.findRequiredView(source, R.id.text_highest_rated, "field 'textNighestRated'");
    target.textNighestRated = finder.castView(view, R.id.text_highest_rated, "field 'textNighestRated'");
    view = finder.findRequiredView(source, R.id.text_lowest_rated, "field 'textLowestRated'");
    target.textLowestRated = finder.castView(view, R.id.text_lowest_rated, "field 'textLowestRated'");
  }

  @Override
  public void unbind(T target) {
    // This clears the inherited fields, mirroring the super.bind call.
    super.unbind(target);

    target.layoutMain = null;
    target.textNewestPlayers = null;
    target.textOldestPlayers = null;
    target.textRecentlyUpgrades = null;
    target.textNighestRated = null;
    target.textLowestRated = null;
  }
}
