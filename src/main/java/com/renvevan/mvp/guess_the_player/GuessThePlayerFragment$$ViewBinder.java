/*
 * Connects GuessThePlayerFragment's layout to the fragment. bind looks up three views by id and
 * stores them in the fragment's fields, then wires four clickable views to the fragment's handler
 * methods, and unbind clears the fields again. bind must run after the layout is inflated, because
 * every lookup is required.
 */
package com.renvevan.mvp.guess_the_player;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class GuessThePlayerFragment$$ViewBinder<T extends GuessThePlayerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes binding fail when the id is absent from the layout; the string only
    // names the target in that failure message.
    view = finder.findRequiredView(source, R.id.container_game, "field 'containerGame'");
    target.containerGame = finder.castView(view, R.id.container_game, "field 'containerGame'");
    view = finder.findRequiredView(source, R.id.group_login, "field 'groupLogin'");
    target.groupLogin = finder.castView(view, R.id.group_login, "field 'groupLogin'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    // DebouncingOnClickListener drops further taps until the current one has been processed, so
    // rapid repeated taps call onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.image_info, "method 'onInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.text_login, "method 'onLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.text_create_account, "method 'onCreateAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateAccount();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three fields are cleared; the click listeners set in bind stay attached to the
    // views.
    target.containerGame = null;
    target.groupLogin = null;
    target.imageBg = null;
  }
}
