/*
 * Binds the background image, avatar image and initials text fields of AuthorView to their ids,
 * failing if any view is missing or of another type, and unbind clears the three references.
 */
package com.renvevan.common.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthorView$$ViewBinder<T extends AuthorView> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are bound in declaration order, so the first failing lookup leaves the later fields
   * unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_avatar_bg, "field 'imageAvatarBg'");
    target.imageAvatarBg = (CircleImageView) finder.castView(view, R.id.image_avatar_bg, "field 'imageAvatarBg'");
    view = finder.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar'");
    target.imageAvatar = (CircleImageView) finder.castView(view, R.id.image_avatar, "field 'imageAvatar'");
    view = finder.findRequiredView(source, R.id.text_initials, "field 'textInitials'");
    target.textInitials = (TextView) finder.castView(view, R.id.text_initials, "field 'textInitials'");
  }

  @Override public void unbind(T target) {
    target.imageAvatarBg = null;
    target.imageAvatar = null;
    target.textInitials = null;
  }
}
