/*
 * Fills each view field of a CommentItemViewHolder from the views under source, and connects four
 * of those views to the holder's click methods. Required views go through findRequiredView, which
 * fails with the given description when the id is missing. castView checks the type and reports
 * the field description on a mismatch. Optional views may come back null and stay null, matching
 * the holder's @Nullable fields. bind must run before the holder touches any field, and unbind
 * clears every field that bind sets without removing the click listeners.
 */
package com.renvevan.mvp.player.comments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The T bound lets one binder serve the holder and any subclass of it.
 */
public class CommentItemViewHolder$$ViewBinder<T extends CommentItemViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * The shared view variable is reused for each view that also gets a click handler. It must be
	 * assigned from findRequiredView before both the cast and setOnClickListener read it.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
		// Optional lookups pass no description because a missing optional view is not an error;
		// castView passes a null view through unchanged.
		target.layoutCommentBg = (ViewGroup) finder.castView((View) finder.findOptionalView(source, R.id.layout_comment_bg, null), R.id.layout_comment_bg, "field 'layoutCommentBg'");
		target.layoutReplyBg = (ViewGroup) finder.castView((View) finder.findOptionalView(source, R.id.layout_reply_bg, null), R.id.layout_reply_bg, "field 'layoutReplyBg'");
		target.textComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_comment, "field 'textComment'"), R.id.text_comment, "field 'textComment'");
		target.textName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
		target.textDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_date, "field 'textDate'"), R.id.text_date, "field 'textDate'");
		target.imageAvatarBg = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_avatar_bg, "field 'imageAvatarBg'"), R.id.image_avatar_bg, "field 'imageAvatarBg'");
		target.imageAvatar = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar'"), R.id.image_avatar, "field 'imageAvatar'");
		target.recyclerReplies = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_replies, "field 'recyclerReplies'"), R.id.recycler_replies, "field 'recyclerReplies'");
		target.textShowReplies = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_show_replies, "field 'textShowReplies'"), R.id.text_show_replies, "field 'textShowReplies'");
		View view;
		// The description names both the field and the method, so a missing view reports that the
		// click binding cannot be made either.
		view = (View) finder.findRequiredView(source, R.id.text_reply, "field 'textReply' and method 'onTextReply'");
		target.textReply = (TextView) finder.castView(view, R.id.text_reply, "field 'textReply'");
		// DebouncingOnClickListener filters rapid repeated taps before forwarding to the holder.
		// target is final so the anonymous listener can capture it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p) {
				target.onTextReply();
			}
		});
		target.textShowMoreReplies = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_show_more_replies, "field 'textShowMoreReplies'"), R.id.text_show_more_replies, "field 'textShowMoreReplies'");
		target.progressReplies = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_replies, "field 'progressReplies'"), R.id.progress_replies, "field 'progressReplies'");
		target.progressShowMoreReplies = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_show_more_replies, "field 'progressShowMoreReplies'"), R.id.progress_show_more_replies, "field 'progressShowMoreReplies'");
		// Tapping the vote count forwards to onTextCommentVote on the holder.
		view = (View) finder.findRequiredView(source, R.id.text_comment_vote, "field 'textCommentVote' and method 'onTextCommentVote'");
		target.textCommentVote = (TextView) finder.castView(view, R.id.text_comment_vote, "field 'textCommentVote'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p) {
				target.onTextCommentVote();
			}
		});
		target.progressVoteUp = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_vote_up, "field 'progressVoteUp'"), R.id.progress_vote_up, "field 'progressVoteUp'");
		target.progressVoteDown = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_vote_down, "field 'progressVoteDown'"), R.id.progress_vote_down, "field 'progressVoteDown'");
		// The up arrow forwards to onVoteUp; the down arrow below is wired the same way to
		// onVoteDown.
		view = (View) finder.findRequiredView(source, R.id.image_vote_up, "field 'imageVoteUp' and method 'onVoteUp'");
		target.imageVoteUp = (ImageView) finder.castView(view, R.id.image_vote_up, "field 'imageVoteUp'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p) {
				target.onVoteUp();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.image_vote_down, "field 'imageVoteDown' and method 'onVoteDown'");
		target.imageVoteDown = (ImageView) finder.castView(view, R.id.image_vote_down, "field 'imageVoteDown'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p) {
				target.onVoteDown();
			}
		});
		// Plain View fields skip castView, since any found view already fits the declared type.
		target.viewBottomMargin = (View) finder.findOptionalView(source, R.id.view_bottom_margin, null);
		target.imageReport = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_report, "field 'imageReport'"), R.id.image_report, "field 'imageReport'");
		target.imageShare = (ImageView) finder.castView((View) finder.findOptionalView(source, R.id.image_share, null), R.id.image_share, "field 'imageShare'");
		target.viewVerticalLine = (View) finder.findRequiredView(source, R.id.view_vertical_line, "field 'viewVerticalLine'");
		target.viewRepliesLine = (View) finder.findRequiredView(source, R.id.view_replies_line, "field 'viewRepliesLine'");
		target.imageRepliesDots = (ImageView) finder.castView((View) finder.findOptionalView(source, R.id.image_replies_dots, null), R.id.image_replies_dots, "field 'imageRepliesDots'");
		target.imageReplyCurve = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_reply_curve, "field 'imageReplyCurve'"), R.id.image_reply_curve, "field 'imageReplyCurve'");
		target.imageReply = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_reply, "field 'imageReply'"), R.id.image_reply, "field 'imageReply'");
		target.viewNewComment = (View) finder.findRequiredView(source, R.id.view_new_comment, "field 'viewNewComment'");
		target.layoutReplyError = (ViewGroup) finder.castView((View) finder.findOptionalView(source, R.id.layout_replies_error, null), R.id.layout_replies_error, "field 'layoutReplyError'");
		target.imageClub = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_club, "field 'imageClub'"), R.id.image_club, "field 'imageClub'");
		target.imageNation = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_nation, "field 'imageNation'"), R.id.image_nation, "field 'imageNation'");
		target.layoutUserBadges = (ViewGroup) finder.castView((View) finder.findOptionalView(source, R.id.layout_user_badges, null), R.id.layout_user_badges, "field 'layoutUserBadges'");
	}

	/**
	 * Drops every view reference so the holder no longer points at these views. The listeners set
	 * in bind stay on the views and still call the holder.
	 */
	@Override
	public void unbind(T target) {
		target.layoutMain = null;
		target.layoutCommentBg = null;
		target.layoutReplyBg = null;
		target.textComment = null;
		target.textName = null;
		target.textDate = null;
		target.imageAvatarBg = null;
		target.imageAvatar = null;
		target.recyclerReplies = null;
		target.textShowReplies = null;
		target.textReply = null;
		target.textShowMoreReplies = null;
		target.progressReplies = null;
		target.progressShowMoreReplies = null;
		target.textCommentVote = null;
		target.progressVoteUp = null;
		target.progressVoteDown = null;
		target.imageVoteUp = null;
		target.imageVoteDown = null;
		target.viewBottomMargin = null;
		target.imageReport = null;
		target.imageShare = null;
		target.viewVerticalLine = null;
		target.viewRepliesLine = null;
		target.imageRepliesDots = null;
		target.imageReplyCurve = null;
		target.imageReply = null;
		target.viewNewComment = null;
		target.layoutReplyError = null;
		target.imageClub = null;
		target.imageNation = null;
		target.layoutUserBadges = null;
	}
}
