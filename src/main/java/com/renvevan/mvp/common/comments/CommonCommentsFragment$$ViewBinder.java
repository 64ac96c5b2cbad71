/*
 * Connects CommonCommentsFragment's annotated fields and click handlers to the views inside the
 * given source. bind looks up each view by id, casts it to the field's type and stores it in the
 * fragment. For the avatar, new-comment, login and back views it also installs click listeners
 * that call the matching fragment handler. unbind nulls the same fields so the fragment keeps no
 * views after teardown, while the click listeners stay on the views.
 */
package com.renvevan.mvp.common.comments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommonCommentsFragment$$ViewBinder<T extends com.renvevan.mvp.common.comments.CommonCommentsFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {
		View view;
		// findRequiredView throws an exception naming the field when the id is absent from the
		// layout, so every id looked up here must exist in the fragment's layout.
		view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
		target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
		view = finder.findRequiredView(source, R.id.recycler_common_comments, "field 'recyclerCommon'");
		target.recyclerCommon = finder.castView(view, R.id.recycler_common_comments, "field 'recyclerCommon'");
		view = finder.findRequiredView(source, R.id.text_no_comments, "field 'textNoComments'");
		target.textNoComments = finder.castView(view, R.id.text_no_comments, "field 'textNoComments'");
		view = finder.findRequiredView(source, R.id.layout_comments_bottom, "field 'layoutCommentsBottom'");
		target.layoutCommentsBottom = finder.castView(view, R.id.layout_comments_bottom, "field 'layoutCommentsBottom'");
		view = finder.findRequiredView(source, R.id.layout_comments_bottom_login, "field 'layoutCommentsBottomLogin'");
		target.layoutCommentsBottomLogin = finder.castView(view, R.id.layout_comments_bottom_login, "field 'layoutCommentsBottomLogin'");
		view = finder.findRequiredView(source, R.id.layout_comments_bottom_new_comment, "field 'layoutCommentsBottomNewComment'");
		target.layoutCommentsBottomNewComment = finder.castView(view, R.id.layout_comments_bottom_new_comment, "field 'layoutCommentsBottomNewComment'");
		view = finder.findRequiredView(source, R.id.image_new_comment_avatar, "field 'imageNewCommentAvatar' and method 'onAvatar'");
		target.imageNewCommentAvatar = finder.castView(view, R.id.image_new_comment_avatar, "field 'imageNewCommentAvatar'");
		// A DebouncingOnClickListener ignores further clicks until its posted re-enable has run,
		// so a quick double tap reaches onAvatar only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onAvatar();
			}
		});
		view = finder.findRequiredView(source, R.id.text_initials, "field 'textInitials'");
		target.textInitials = finder.castView(view, R.id.text_initials, "field 'textInitials'");
		view = finder.findRequiredView(source, R.id.text_comments_not_available, "field 'textCommentsNotAvailable'");
		target.textCommentsNotAvailable = finder.castView(view, R.id.text_comments_not_available, "field 'textCommentsNotAvailable'");
		view = finder.findRequiredView(source, R.id.text_new_comment, "field 'textNewComment' and method 'onNewComment'");
		target.textNewComment = finder.castView(view, R.id.text_new_comment, "field 'textNewComment'");
		// Tapping the new-comment text goes to onNewComment with the same debouncing as the
		// avatar.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onNewComment();
			}
		});
		// Toolbar, title and avatar background are plain field bindings, used by setupHeader and
		// showUserAvatar to switch visibility, text and images.
		view = finder.findRequiredView(source, R.id.layout_toolbar, "field 'layoutToolbar'");
		target.layoutToolbar = finder.castView(view, R.id.layout_toolbar, "field 'layoutToolbar'");
		view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
		target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
		view = finder.findRequiredView(source, R.id.image_new_comment_avatar_bg, "field 'imageNewCommentAvatarBg'");
		target.imageNewCommentAvatarBg = finder.castView(view, R.id.image_new_comment_avatar_bg, "field 'imageNewCommentAvatarBg'");
		// Login and back are bound only for clicks, so they have no fragment field and nothing to
		// clear in unbind.
		view = finder.findRequiredView(source, R.id.text_login, "method 'onLogin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onLogin();
			}
		});
		view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onBack();
			}
		});
	}

	/**
	 * Only the views that have fields are cleared here; the click listeners installed in bind stay
	 * attached to their views.
	 */
	@Override
	public void unbind(T target) {
		target.layoutMain = null;
		target.recyclerCommon = null;
		target.textNoComments = null;
		target.layoutCommentsBottom = null;
		target.layoutCommentsBottomLogin = null;
		target.layoutCommentsBottomNewComment = null;
		target.imageNewCommentAvatar = null;
		target.textInitials = null;
		target.textCommentsNotAvailable = null;
		target.textNewComment = null;
		target.layoutToolbar = null;
		target.textTitle = null;
		target.imageNewCommentAvatarBg = null;
	}
}
