/*
 * Binds the player screen's views to the fragment's fields, wires three click handlers, and later
 * clears those fields. bind looks up each view by id through the Finder and casts it into the
 * matching field of the target. For the avatar image, the new-comment text and the login text it
 * also attaches a DebouncingOnClickListener that calls onAvatar, onNewComment or onLogin. unbind
 * sets the eleven view fields back to null.
 */
package com.renvevan.mvp.player;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayerFragment$$ViewBinder<T extends PlayerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not found under source, so every one of these
        // views must exist in the inflated layout. The quoted string only names the field or
        // method in that error message.
        view = finder.findRequiredView(source, R.id.recycler_common, "field 'recyclerCommon'");
        target.recyclerCommon = finder.castView(view, R.id.recycler_common, "field 'recyclerCommon'");
        view = finder.findRequiredView(source, R.id.image_achievement_token, "field 'imageAchievementToken'");
        target.imageAchievementToken = finder.castView(view, R.id.image_achievement_token, "field 'imageAchievementToken'");
        view = finder.findRequiredView(source, R.id.layout_comments_bottom, "field 'layoutCommentsBottom'");
        target.layoutCommentsBottom = finder.castView(view, R.id.layout_comments_bottom, "field 'layoutCommentsBottom'");
        view = finder.findRequiredView(source, R.id.layout_comments_bottom_login, "field 'layoutCommentsBottomLogin'");
        target.layoutCommentsBottomLogin = finder.castView(view, R.id.layout_comments_bottom_login, "field 'layoutCommentsBottomLogin'");
        view = finder.findRequiredView(source, R.id.layout_comments_bottom_new_comment, "field 'layoutCommentsBottomNewComment'");
        target.layoutCommentsBottomNewComment = finder.castView(view, R.id.layout_comments_bottom_new_comment, "field 'layoutCommentsBottomNewComment'");
        // The same view feeds both the field and the click handler, so the listener below is set
        // on the avatar image itself.
        view = finder.findRequiredView(source, R.id.image_new_comment_avatar, "field 'imageNewCommentAvatar' and method 'onAvatar'");
        target.imageNewCommentAvatar = finder.castView(view, R.id.image_new_comment_avatar, "field 'imageNewCommentAvatar'");
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
        // fast double tap calls onAvatar only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatar();
            }
        });
        view = finder.findRequiredView(source, R.id.image_new_comment_avatar_bg, "field 'imageNewCommentAvatarBg'");
        target.imageNewCommentAvatarBg = finder.castView(view, R.id.image_new_comment_avatar_bg, "field 'imageNewCommentAvatarBg'");
        view = finder.findRequiredView(source, R.id.text_initials, "field 'textInitials'");
        target.textInitials = finder.castView(view, R.id.text_initials, "field 'textInitials'");
        view = finder.findRequiredView(source, R.id.text_comments_not_available, "field 'textCommentsNotAvailable'");
        target.textCommentsNotAvailable = finder.castView(view, R.id.text_comments_not_available, "field 'textCommentsNotAvailable'");
        view = finder.findRequiredView(source, R.id.text_new_comment, "field 'textNewComment' and method 'onNewComment'");
        target.textNewComment = finder.castView(view, R.id.text_new_comment, "field 'textNewComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNewComment();
            }
        });
        view = finder.findRequiredView(source, R.id.text_no_reviews, "field 'textNoReviews'");
        target.textNoReviews = finder.castView(view, R.id.text_no_reviews, "field 'textNoReviews'");
        // text_login has no field. It is looked up only to attach the onLogin handler, which is
        // why unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.text_login, "method 'onLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogin();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped. The listeners set in bind stay on their views and
        // keep their reference to target for as long as those views live.
        target.recyclerCommon = null;
        target.imageAchievementToken = null;
        target.layoutCommentsBottom = null;
        target.layoutCommentsBottomLogin = null;
        target.layoutCommentsBottomNewComment = null;
        target.imageNewCommentAvatar = null;
        target.imageNewCommentAvatarBg = null;
        target.textInitials = null;
        target.textCommentsNotAvailable = null;
        target.textNewComment = null;
        target.textNoReviews = null;
    }
}
