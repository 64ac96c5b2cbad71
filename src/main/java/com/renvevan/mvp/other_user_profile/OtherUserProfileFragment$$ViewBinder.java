/*
 * Attaches a profile screen's view fields to views found by resource id, wires its back image to
 * the screen's onBack, and clears those fields again. The bind method takes each view out of
 * source through the finder and casts it to the type of the field it is stored in. Every id is
 * required, so the finder reports a missing view with the member description it is given. The
 * unbind method nulls every field that bind set and does not touch the click listener.
 */
package com.renvevan.mvp.other_user_profile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class OtherUserProfileFragment$$ViewBinder<T extends com.renvevan.mvp.other_user_profile.OtherUserProfileFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, and each binding is a find followed by a cast on the
    // same id.
    View view;
    // The description names the member being bound so that a failure points to it, and the
    // required lookup throws rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    // The castView call converts the plain View to the field's declared type and reuses the id and
    // description if that cast fails.
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar'");
    target.imageAvatar = finder.castView(view, R.id.image_avatar, "field 'imageAvatar'");
    view = finder.findRequiredView(source, R.id.text_user_name, "field 'textUserName'");
    target.textUserName = finder.castView(view, R.id.text_user_name, "field 'textUserName'");
    view = finder.findRequiredView(source, R.id.text_initials, "field 'textInitials'");
    target.textInitials = finder.castView(view, R.id.text_initials, "field 'textInitials'");
    view = finder.findRequiredView(source, R.id.image_avatar_bg, "field 'imageAvatarBg'");
    target.imageAvatarBg = finder.castView(view, R.id.image_avatar_bg, "field 'imageAvatarBg'");
    view = finder.findRequiredView(source, R.id.image_avatar_club, "field 'imageAvatarClub'");
    target.imageAvatarClub = finder.castView(view, R.id.image_avatar_club, "field 'imageAvatarClub'");
    view = finder.findRequiredView(source, R.id.image_avatar_nation, "field 'imageAvatarNation'");
    target.imageAvatarNation = finder.castView(view, R.id.image_avatar_nation, "field 'imageAvatarNation'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    view = finder.findRequiredView(source, R.id.image_profile_level, "field 'imageProfileLevel'");
    target.imageProfileLevel = finder.castView(view, R.id.image_profile_level, "field 'imageProfileLevel'");
    view = finder.findRequiredView(source, R.id.image_level, "field 'imageLevel'");
    target.imageLevel = finder.castView(view, R.id.image_level, "field 'imageLevel'");
    view = finder.findRequiredView(source, R.id.text_level, "field 'textLevel'");
    target.textLevel = finder.castView(view, R.id.text_level, "field 'textLevel'");
    view = finder.findRequiredView(source, R.id.text_joined, "field 'textJoined'");
    target.textJoined = finder.castView(view, R.id.text_joined, "field 'textJoined'");
    view = finder.findRequiredView(source, R.id.text_karma, "field 'textKarma'");
    target.textKarma = finder.castView(view, R.id.text_karma, "field 'textKarma'");
    view = finder.findRequiredView(source, R.id.text_longest_streak, "field 'textLongestStreak'");
    target.textLongestStreak = finder.castView(view, R.id.text_longest_streak, "field 'textLongestStreak'");
    view = finder.findRequiredView(source, R.id.text_achievements, "field 'textAchievements'");
    target.textAchievements = finder.castView(view, R.id.text_achievements, "field 'textAchievements'");
    view = finder.findRequiredView(source, R.id.container_longest_streak, "field 'containerLongestStreak'");
    // No cast is needed here because the container fields are declared as plain View.
    target.containerLongestStreak = view;
    view = finder.findRequiredView(source, R.id.container_karma, "field 'containerKarma'");
    target.containerKarma = view;
    view = finder.findRequiredView(source, R.id.recycler_achievements, "field 'recyclerAchievements'");
    target.recyclerAchievements = finder.castView(view, R.id.recycler_achievements, "field 'recyclerAchievements'");
    view = finder.findRequiredView(source, R.id.layout_user_badges, "field 'layoutUserBadges'");
    target.layoutUserBadges = finder.castView(view, R.id.layout_user_badges, "field 'layoutUserBadges'");
    // The back image is looked up for a method binding only, so no field keeps it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    // A debouncing listener ignores extra clicks until the main thread has handled the first one,
    // so a fast double tap calls onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The listener captures the final target, so it always calls onBack on the object that was
        // passed to this bind call.
        target.onBack();
      }
    });
  }

  /**
   * Clears exactly the twenty fields set in bind, the two plain View containers among them.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.imageAvatar = null;
    target.textUserName = null;
    target.textInitials = null;
    target.imageAvatarBg = null;
    target.imageAvatarClub = null;
    target.imageAvatarNation = null;
    target.textTitle = null;
    target.imageBg = null;
    target.imageProfileLevel = null;
    target.imageLevel = null;
    target.textLevel = null;
    target.textJoined = null;
    target.textKarma = null;
    target.textLongestStreak = null;
    target.textAchievements = null;
    target.containerLongestStreak = null;
    target.containerKarma = null;
    target.recyclerAchievements = null;
    // The back image keeps its click listener after this method returns, and the listener still
    // points at the target.
    target.layoutUserBadges = null;
  }
}
