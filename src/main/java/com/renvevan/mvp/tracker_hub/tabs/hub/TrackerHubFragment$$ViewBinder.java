/*
 * Connects a TrackerHubFragment to its inflated layout. bind looks up four views by id and stores
 * them in the fragment's fields, then puts click listeners on four other views that call the
 * fragment's matching handlers. unbind clears the stored fields. Until bind has run, those fields
 * are null.
 */
package com.renvevan.mvp.tracker_hub.tabs.hub;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class TrackerHubFragment$$ViewBinder<T extends TrackerHubFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is not in source, findRequiredView throws with the quoted description in its
    // message. castView throws in the same way if the view is not of the field's type. A layout
    // missing any of these ids therefore fails here rather than later.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.recycler_versions, "field 'recyclerVersions'");
    target.recyclerVersions = finder.castView(view, R.id.recycler_versions, "field 'recyclerVersions'");
    view = finder.findRequiredView(source, R.id.recycler_upgrades, "field 'recyclerUpgrades'");
    target.recyclerUpgrades = finder.castView(view, R.id.recycler_upgrades, "field 'recyclerUpgrades'");
    view = finder.findRequiredView(source, R.id.recycler_recent_players, "field 'recyclerPlayers'");
    target.recyclerPlayers = finder.castView(view, R.id.recycler_recent_players, "field 'recyclerPlayers'");
    view = finder.findRequiredView(source, R.id.text_view_all_players, "method 'onViewAllPlayers'");
    // The clickable views are not kept in fields. Each one only gets a DebouncingOnClickListener
    // whose doClick calls the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAllPlayers();
      }
    });
    view = finder.findRequiredView(source, R.id.image_view_all_players, "method 'onViewAllPlayersImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAllPlayersImage();
      }
    });
    view = finder.findRequiredView(source, R.id.text_all_upgrades, "method 'onViewAllUpgrades'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAllUpgrades();
      }
    });
    view = finder.findRequiredView(source, R.id.image_view_all_upgrades, "method 'onViewAllUpgradesImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAllUpgradesImage();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four view fields are cleared; the click listeners set in bind stay on their views.
    target.layoutMain = null;
    target.recyclerVersions = null;
    target.recyclerUpgrades = null;
    target.recyclerPlayers = null;
  }
}
