/*
 * Binds the notification settings screen's views and clicks. bind looks up fourteen views into the
 * fragment's fields, one of which also gets a click handler, and wires two more views to click
 * handlers only. unbind nulls the fourteen fields. findRequiredView throws when an id is missing,
 * so the layout must provide all sixteen ids used here.
 */
package com.renvevan.mvp.settings.notifications;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class NotificationsSettingsFragment$$ViewBinder<T extends NotificationsSettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines looks up a view by id, then casts it to the field's declared type. The
    // quoted string only labels the failure message.
    view = finder.findRequiredView(source, R.id.switch_evolutions, "field 'switchEvolution'");
    target.switchEvolution = finder.castView(view, R.id.switch_evolutions, "field 'switchEvolution'");
    view = finder.findRequiredView(source, R.id.switch_players, "field 'switchPlayers'");
    target.switchPlayers = finder.castView(view, R.id.switch_players, "field 'switchPlayers'");
    view = finder.findRequiredView(source, R.id.switch_sbc, "field 'switchSbc'");
    target.switchSbc = finder.castView(view, R.id.switch_sbc, "field 'switchSbc'");
    view = finder.findRequiredView(source, R.id.switch_objectives, "field 'switchObjectives'");
    target.switchObjectives = finder.castView(view, R.id.switch_objectives, "field 'switchObjectives'");
    // The switch_squads id feeds the switchPromo field.
    view = finder.findRequiredView(source, R.id.switch_squads, "field 'switchPromo'");
    target.switchPromo = finder.castView(view, R.id.switch_squads, "field 'switchPromo'");
    view = finder.findRequiredView(source, R.id.switch_news, "field 'switchNews'");
    target.switchNews = finder.castView(view, R.id.switch_news, "field 'switchNews'");
    view = finder.findRequiredView(source, R.id.text_premium_title, "field 'textPremiumTitle'");
    target.textPremiumTitle = finder.castView(view, R.id.text_premium_title, "field 'textPremiumTitle'");
    view = finder.findRequiredView(source, R.id.switch_my_evo_players, "field 'switchMyEvoPlayers'");
    target.switchMyEvoPlayers = finder.castView(view, R.id.switch_my_evo_players, "field 'switchMyEvoPlayers'");
    view = finder.findRequiredView(source, R.id.layout_my_evo_players, "field 'layoutMyEvoPlayers'");
    target.layoutMyEvoPlayers = finder.castView(view, R.id.layout_my_evo_players, "field 'layoutMyEvoPlayers'");
    // One lookup serves both the layoutManageAllSettings field and its click handler, so the same
    // view is stored and made clickable.
    view = finder.findRequiredView(source, R.id.layout_manage_all_settings, "field 'layoutManageAllSettings' and method 'onManageAllSettings'");
    target.layoutManageAllSettings = finder.castView(view, R.id.layout_manage_all_settings, "field 'layoutManageAllSettings'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the settings
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManageAllSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.switch_marketing, "field 'switchMarketing'");
    target.switchMarketing = finder.castView(view, R.id.switch_marketing, "field 'switchMarketing'");
    view = finder.findRequiredView(source, R.id.switch_comment_replies, "field 'switchCommentReplies'");
    target.switchCommentReplies = finder.castView(view, R.id.switch_comment_replies, "field 'switchCommentReplies'");
    view = finder.findRequiredView(source, R.id.layout_comment_replies, "field 'layoutCommentReplies'");
    target.layoutCommentReplies = finder.castView(view, R.id.layout_comment_replies, "field 'layoutCommentReplies'");
    // The text_fc_24_header id feeds the textCurrentGameHeader field.
    view = finder.findRequiredView(source, R.id.text_fc_24_header, "field 'textCurrentGameHeader'");
    target.textCurrentGameHeader = finder.castView(view, R.id.text_fc_24_header, "field 'textCurrentGameHeader'");
    // The back image and the title layout have no field. Each click reaches a fragment method, and
    // onTitle simply calls onBack.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title, "method 'onTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitle();
      }
    });
  }

  /**
   * Only the fourteen fields are cleared; the three click listeners remain attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.switchEvolution = null;
    target.switchPlayers = null;
    target.switchSbc = null;
    target.switchObjectives = null;
    target.switchPromo = null;
    target.switchNews = null;
    target.textPremiumTitle = null;
    target.switchMyEvoPlayers = null;
    target.layoutMyEvoPlayers = null;
    target.layoutManageAllSettings = null;
    target.switchMarketing = null;
    target.switchCommentReplies = null;
    target.layoutCommentReplies = null;
    target.textCurrentGameHeader = null;
  }
}
