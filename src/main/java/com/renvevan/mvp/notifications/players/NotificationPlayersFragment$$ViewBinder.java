/*
 * Binds the players notification screen's views by id to the fragment's fields and routes taps on
 * the add image to onAdd. unbind nulls the stored view fields. The add button is not stored, so
 * its click listener stays attached to the view.
 */
package com.renvevan.mvp.notifications.players;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

public class NotificationPlayersFragment$$ViewBinder<T extends NotificationPlayersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup requires the view to exist, and castView converts it to the field's type:
    // RecyclerView, ViewGroup, AppBarLayout or RadioButton.
    target.recyclerPlayers = finder.castView((View) finder.findRequiredView(source, R.id.recycler_players, "field 'recyclerPlayers'"), R.id.recycler_players, "field 'recyclerPlayers'");
    target.layoutNothingAdded = finder.castView((View) finder.findRequiredView(source, R.id.layout_nothing_added, "field 'layoutNothingAdded'"), R.id.layout_nothing_added, "field 'layoutNothingAdded'");
    target.appBarLayout = finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
    target.radioAll = finder.castView((View) finder.findRequiredView(source, R.id.radio_all, "field 'radioAll'"), R.id.radio_all, "field 'radioAll'");
    target.radioActive = finder.castView((View) finder.findRequiredView(source, R.id.radio_active, "field 'radioActive'"), R.id.radio_active, "field 'radioActive'");
    target.radioCompleted = finder.castView((View) finder.findRequiredView(source, R.id.radio_completed, "field 'radioCompleted'"), R.id.radio_completed, "field 'radioCompleted'");
    ((View) finder.findRequiredView(source, R.id.image_add, "method 'onAdd'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six fields set in bind are cleared.
    target.recyclerPlayers = null;
    target.layoutNothingAdded = null;
    target.appBarLayout = null;
    target.radioAll = null;
    target.radioActive = null;
    target.radioCompleted = null;
  }
}
