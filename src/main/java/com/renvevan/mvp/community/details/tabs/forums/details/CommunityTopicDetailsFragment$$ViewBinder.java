/*
 * Wires the topic details screen's layout to its fragment. bind looks up each required view by id
 * in the source, casts it to the field's type and stores it on the target. It also attaches
 * debounced click listeners that call the target's onAvatar, onNewComment, onBack and onLogin
 * handlers. unbind later nulls the eleven stored view fields, so bind must run before the fragment
 * touches any of them.
 */
package com.renvevan.mvp.community.details.tabs.forums.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommunityTopicDetailsFragment$$ViewBinder<T extends CommunityTopicDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
        // findRequiredView throws when the id is absent from the source, and the quoted
        // description goes into that error message, so a layout missing any bound id fails right
        // here instead of leaving a null field.
        target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.recycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.layoutCommentsBottom = finder.castView(finder.findRequiredView(source, R.id.layout_comments_bottom, "field 'layoutCommentsBottom'"), R.id.layout_comments_bottom, "field 'layoutCommentsBottom'");
        target.layoutCommentsBottomLogin = finder.castView(finder.findRequiredView(source, R.id.layout_comments_bottom_login, "field 'layoutCommentsBottomLogin'"), R.id.layout_comments_bottom_login, "field 'layoutCommentsBottomLogin'");
        target.layoutCommentsBottomNewComment = finder.castView(finder.findRequiredView(source, R.id.layout_comments_bottom_new_comment, "field 'layoutCommentsBottomNewComment'"), R.id.layout_comments_bottom_new_comment, "field 'layoutCommentsBottomNewComment'");
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        View view = finder.findRequiredView(source, R.id.image_new_comment_avatar, "field 'imageNewCommentAvatar' and method 'onAvatar'");
        target.imageNewCommentAvatar = finder.castView(view, R.id.image_new_comment_avatar, "field 'imageNewCommentAvatar'");
        // The debouncing listener drops further clicks until it re-enables itself, so a quick
        // double tap calls onAvatar once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAvatar();
            }
        });
        // The view variable is reused, but this view only fills a field and gets no click
        // listener.
        view = finder.findRequiredView(source, R.id.image_new_comment_avatar_bg, "field 'imageNewCommentAvatarBg'");
        target.imageNewCommentAvatarBg = finder.castView(view, R.id.image_new_comment_avatar_bg, "field 'imageNewCommentAvatarBg'");
        target.textInitials = finder.castView(finder.findRequiredView(source, R.id.text_initials, "field 'textInitials'"), R.id.text_initials, "field 'textInitials'");
        target.textCommentsNotAvailable = finder.castView(finder.findRequiredView(source, R.id.text_comments_not_available, "field 'textCommentsNotAvailable'"), R.id.text_comments_not_available, "field 'textCommentsNotAvailable'");
        view = finder.findRequiredView(source, R.id.text_new_comment, "field 'textNewComment' and method 'onNewComment'");
        target.textNewComment = finder.castView(view, R.id.text_new_comment, "field 'textNewComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNewComment();
            }
        });
        // The back image and the login text get listeners only, with no field, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBack();
            }
        });
        view = finder.findRequiredView(source, R.id.text_login, "method 'onLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLogin();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are nulled here; the click listeners set in bind stay attached to their
        // views.
        target.layoutMain = null;
        target.recycler = null;
        target.textTitle = null;
        target.layoutCommentsBottom = null;
        target.layoutCommentsBottomLogin = null;
        target.layoutCommentsBottomNewComment = null;
        target.imageNewCommentAvatar = null;
        target.imageNewCommentAvatarBg = null;
        target.textInitials = null;
        target.textCommentsNotAvailable = null;
        target.textNewComment = null;
    }
}
