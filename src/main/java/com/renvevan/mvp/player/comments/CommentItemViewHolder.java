/*
 * Renders one comment or reply row and holds its own nested RecyclerView of replies, so the same
 * holder type appears at every depth. bind copies the item's data into the views, and bindReplies
 * then picks between three states: expanded with replies, expanded without replies, and collapsed;
 * it appends only replies the nested adapter lacks. Votes, reply loading and reply posting go
 * through a per-holder CommentsController. The holder attaches itself with attachDataSource, and
 * the callbacks refreshVotes, refreshReplies and onRepliesLoaded rebind the row and unregister it,
 * except while replies are still pending. Comment text is built from parts into spans, clamped to
 * the text view's width, and clamped again whenever that width changes.
 */
package com.renvevan.mvp.player.comments;

import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.core.AppServices;
import app.core.AuthorInfo;
import app.core.AvatarInfo;
import app.core.BaseViewHolder;
import app.core.ClubInfo;
import app.core.CommentActions;
import app.core.CommentData;
import app.core.CommentItem;
import app.core.CommentPart;
import app.core.CommentRow;
import app.core.CommentTagSpan;
import app.core.CommentUtils;
import app.core.CommentsController;
import app.core.Countable;
import app.core.DelayedRefreshEvent;
import app.core.EmojiPopupController;
import app.core.FeatureFlags2;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.LinkData;
import app.core.LinkSpanTouchHelper;
import app.core.LinkType;
import app.core.NationImage;
import app.core.PreferencesManager;
import app.core.ReplyAddedEvent;
import app.core.ReplyItem;
import app.core.ShowLoginEvent;
import app.core.RenvevanUrls;
import app.core.TimestampComparator;
import app.core.TrackCommonEvent;
import app.core.UserBadge2;
import app.core.LinkedCommentsScreen;
import app.core.ViewUtils3;
import app.core.Reply;

public class CommentItemViewHolder extends BaseViewHolder<CommentItem> implements CommentRow {

	@Bind(R.id.layout_main)
	ViewGroup layoutMain;
	@Nullable
	@Bind(R.id.layout_comment_bg)
	ViewGroup layoutCommentBg;
	@Nullable
	@Bind(R.id.layout_reply_bg)
	ViewGroup layoutReplyBg;
	@Bind(R.id.text_comment)
	TextView textComment;
	@Bind(R.id.text_name)
	TextView textName;
	@Bind(R.id.text_date)
	TextView textDate;
	@Bind(R.id.image_avatar_bg)
	CircleImageView imageAvatarBg;
	@Bind(R.id.image_avatar)
	CircleImageView imageAvatar;
	@Bind(R.id.recycler_replies)
	RecyclerView recyclerReplies;
	@Bind(R.id.text_show_replies)
	TextView textShowReplies;
	@Bind(R.id.text_reply)
	TextView textReply;
	@Bind(R.id.text_show_more_replies)
	TextView textShowMoreReplies;
	@Bind(R.id.progress_replies)
	ProgressBar progressReplies;
	@Bind(R.id.progress_show_more_replies)
	ProgressBar progressShowMoreReplies;
	@Bind(R.id.text_comment_vote)
	TextView textCommentVote;
	@Bind(R.id.progress_vote_up)
	ProgressBar progressVoteUp;
	@Bind(R.id.progress_vote_down)
	ProgressBar progressVoteDown;
	@Bind(R.id.image_vote_up)
	ImageView imageVoteUp;
	@Bind(R.id.image_vote_down)
	ImageView imageVoteDown;
	@Nullable
	@Bind(R.id.view_bottom_margin)
	View viewBottomMargin;
	@Bind(R.id.image_report)
	ImageView imageReport;
	@Nullable
	@Bind(R.id.image_share)
	ImageView imageShare;
	@Bind(R.id.view_vertical_line)
	View viewVerticalLine;
	@Bind(R.id.view_replies_line)
	View viewRepliesLine;
	@Nullable
	@Bind(R.id.image_replies_dots)
	ImageView imageRepliesDots;

	@Bind(R.id.image_reply_curve)
	ImageView imageReplyCurve;
	@Bind(R.id.image_reply)
	ImageView imageReply;
	@Bind(R.id.view_new_comment)
	View viewNewComment;
	@Nullable
	@Bind(R.id.layout_replies_error)
	ViewGroup layoutReplyError;
	@Bind(R.id.image_club)
	ImageView imageClub;
	@Bind(R.id.image_nation)
	ImageView imageNation;
	@Nullable
	@Bind(R.id.layout_user_badges)
	ViewGroup layoutUserBadges;

	/**
	 * Set on every bind by casting the listener, so bind needs a CommentActions or null; any other
	 * type throws ClassCastException. Voting is refused while this is null.
	 */
	private CommentActions actionListener;

	private View itemView;
	/**
	 * Created by the first bind that shows replies and then kept across rebinds of this recycled
	 * holder; bind clears its items rather than replacing it.
	 */
	protected ItemListAdapter repliesAdapter;
	/**
	 * currentItem holds the comment data and viewItem holds the wrapping item that supplies the
	 * nesting level and canReply; bind replaces both.
	 */
	private CommentData currentItem;
	private CommentItem viewItem;
	/**
	 * Taken from the ReplyItem when binding a reply, otherwise from the caller's argument, and
	 * handed to every child ReplyItem.
	 */
	private int replyIndent;
	private boolean isCompactLayout;
	/**
	 * Prevents a second replies request while one is running. toggleReplies and the show-more
	 * click set it; bind and bindReplies clear it.
	 */
	private boolean repliesLoading = false;


	/**
	 * Each holder owns its own controller instance.
	 */
	CommentsController presenter = new CommentsController();
	/**
	 * Null until the first bind reads the hide-scrolled-replies preference. After that, every
	 * rebind of this holder reuses the cached value, so a later change to the preference does not
	 * reach it.
	 */
	private Boolean commentsExpandedPref = null;

	/**
	 * Returns null when the comment has no author. The callers then show a placeholder avatar and
	 * hide the club and nation icons.
	 */
	@Nullable
	private static AvatarInfo getPlayerInfo(CommentData commentData) {
		AuthorInfo author = commentData.getComment().getAuthor();
		if (author == null)
			return null;
		return author.getAvatarInfo();
	}

	/**
	 * Null when the comment has no author; layoutBadgesAndName treats that the same as an empty
	 * list.
	 */
	@Nullable
	private static List<UserBadge2> getUserBadges(CommentData commentData) {
		AuthorInfo author = commentData.getComment().getAuthor();
		if (author == null)
			return null;
		return author.getBadges();
	}

	/**
	 * The fields must be bound before textComment is used below. The layout-change listener lets
	 * the tag spans be clamped again whenever the text view's width changes.
	 */
	public CommentItemViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		this.itemView = itemView;
		LinkSpanTouchHelper.installTouchDelegate(textComment);
		textComment.addOnLayoutChangeListener(this::onLayoutChanged);
	}

	private SpannableStringBuilder buildCommentText(List<CommentPart> parts) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		if (parts == null) {
			return builder;
		}
		for (CommentPart part : parts) {
			int start = builder.length();
			builder.append(part.getText());
			if (!(part instanceof CommentPart.LinkPart linkPart)) {
				continue;
			}
			if (linkPart.getLinkData().getType() == LinkType.UNKNOWN) {
				continue;
			}
			// An empty link text would give a zero-length span, so that part is skipped.
			if (builder.length() == start) {
				continue;
			}
			LinkData linkData = linkPart.getLinkData();
			builder.setSpan(new CommentTagSpan(textComment.getContext(), linkData.getType()), start, builder.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(new ClickableSpan() {
				@Override
				public void onClick(@NonNull View view) {
					presenter.performAction(linkData, linkPart.getText(), LinkedCommentsScreen.getActivity(view));
				}
			}, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// Strips trailing newlines one at a time. The loop stops at the first other character or
		// when the text is empty, and it leaves the spans of earlier parts in place.
		while (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
			builder.delete(builder.length() - 1, builder.length());
		}
		return builder;
	}

	/**
	 * A parent row calls this on its last reply's holder inside computeRepliesHeight.
	 */
	public int getMainHeight() {
		return layoutMain.getHeight();
	}

	/**
	 * Gives the height for the vertical line: the nested list's height, minus the main block of
	 * the last reply, plus dpToPx(29). Example: a 600 px list, a 150 px last main block and
	 * dpToPx(29) = 29 give 479. It returns 0 when there are no replies or the last one has no
	 * laid-out holder, and the layout listener then leaves the line alone.
	 */
	private int computeRepliesHeight() {
		int repliesHeight = 0;
		if (repliesAdapter.getItemCount() > 0) {
			RecyclerView.ViewHolder lastItemHolder = recyclerReplies.findViewHolderForAdapterPosition(repliesAdapter.getItemCount() - 1);
			if (lastItemHolder instanceof CommentItemViewHolder) {
				repliesHeight = recyclerReplies.getHeight() - ((CommentItemViewHolder) lastItemHolder).getMainHeight()
						+ ViewUtils3.dpToPx(29.0F);
			}
		}
		return repliesHeight;
	}

	/**
	 * Clamps every CommentTagSpan to the text width inside the padding as a side effect and
	 * reports whether any span changed. Before the first layout the width is 0 or less, so nothing
	 * is clamped and it returns false; onLayoutChanged catches that case once the width arrives.
	 */
	private boolean hasOversizedSpans(Spanned spanned) {
		int maxWidth = textComment.getWidth() - textComment.getTotalPaddingLeft() - textComment.getTotalPaddingRight();
		if (maxWidth <= 0) {
			return false;
		}
		boolean changed = false;
		for (CommentTagSpan s : spanned.getSpans(0, spanned.length(), CommentTagSpan.class)) {
			changed |= s.clampWidth(maxWidth);
		}
		return changed;
	}

	/**
	 * Top-level comments report 1 and replies report the level stored in their ReplyItem. Replying
	 * is allowed only below level 5, and each child item is built at this level plus 1.
	 */
	@Override
	public int getNestingLevel() {
		if (viewItem instanceof ReplyItem) {
			return ((ReplyItem) viewItem).getNestingLevel();
		}
		return 1;
	}

	/**
	 * Controller callback after a vote. bindVotes restores the arrows that onVoteUp or onVoteDown
	 * hid, and then the row always unregisters.
	 */
	@Override
	public void refreshVotes() {
		if (currentItem != null) {
			bindVotes(currentItem);
		}
		presenter.unregisterScreen();
	}

	/**
	 * Thread comments use the thread colour and others the secondary popup colour; getReplyBgColor
	 * uses the same two colours the other way round.
	 */
	private int getCommentBgColor(CommentData commentData) {
		if (commentData.isThread()) {
			return FbApplication.getDataController().getColor(R.color.bg_comment_thread);
		} else {
			return FbApplication.getDataController().getColor(R.color.popup_bg_secondary_dark_new);
		}
	}

	@Override
	public CommentData getCommentData() {
		return currentItem;
	}

	/**
	 * Rebinds the replies without the new-reply highlight. The row stays registered while the
	 * controller still holds pending replies.
	 */
	@Override
	public void refreshReplies() {
		if (currentItem != null) {
			bindReplies(currentItem, false);
		}
		if (!presenter.hasPendingReplies()) {
			presenter.unregisterScreen();
		}
	}

	/**
	 * Runs on every recycle, so each view state set here has to be set in both branches. Several
	 * steps depend on order. viewItem and currentItem are assigned before anything reads
	 * getNestingLevel or canReply. The old replies are cleared before bindReplies appends. The
	 * reply-button block runs after bindReplies, so it overrides updateReplyButtons for this bind.
	 * Null data stops right after the listener is stored, which leaves the views as the previous
	 * bind set them.
	 */
	@Override
	public void bind(CommentItem item, int replyIndent, ItemClickListener listener) {
		// A reply carries its own indent and shows the curve connector. A top-level row takes the
		// caller's indent and hides the curve with INVISIBLE, so its space is kept.
		if (item instanceof ReplyItem) {
			this.replyIndent = ((ReplyItem) item).getIndent();
			imageReplyCurve.setVisibility(View.VISIBLE);
		} else {
			this.replyIndent = replyIndent;
			imageReplyCurve.setVisibility(View.INVISIBLE);
		}
		repliesLoading = false;
		// With tracking enabled only the preference decides. Otherwise compact layout is also
		// forced when the current screen is 600 or 875.
		if (FbApplication.getInstance().isTrackingEnabled()) {
			isCompactLayout = PreferencesManager.isDefaultEnabled();
		} else {
			isCompactLayout = PreferencesManager.isDefaultEnabled()
					|| FbApplication.getInstance().getCurrentScreen() == 600
					|| FbApplication.getInstance().getCurrentScreen() == 875;
		}
		actionListener = (CommentActions) listener;

		CommentData commentData = item.getData();
		currentItem = commentData;
		viewItem = item;
		if (currentItem == null) {
			return;
		}
		bindBackground(currentItem);
		if (commentsExpandedPref == null) {
			commentsExpandedPref = PreferencesManager.isHideScrolledReplies();
		}
		// While the cached preference is on, every rebind collapses the comment unless
		// keepExpanded is set.
		if (commentsExpandedPref && !currentItem.isKeepExpanded()) {
			currentItem.setExpanded(false);
		}
		// filterNewReplies skips replies already in the adapter. Without this clear, a recycled
		// holder would keep the previous comment's replies.
		if (repliesAdapter != null) {
			repliesAdapter.clearItems();
		}
		bindCommentText(item);
		textDate.setText(ViewUtils3.formatDate("MMM dd, hh:mm aa",
				new Date(currentItem.getComment().getCreatedAt())));
		bindAvatar(currentItem);

		// Removing the listener first keeps it from being registered twice across rebinds. When no
		// adapter exists yet, bindReplies registers the listener as it creates one.
		recyclerReplies.getViewTreeObserver().removeOnGlobalLayoutListener(repliesLayoutListener);
		if (repliesAdapter != null) {
			recyclerReplies.getViewTreeObserver().addOnGlobalLayoutListener(repliesLayoutListener);
		}
		bindReplies(currentItem, false);
		textName.setText(CommentUtils.getCommentUsername(currentItem.getComment()));
		textName.setOnClickListener(this::onNameClicked);
		bindVotes(currentItem);
		bindClickListeners(currentItem);
		if (item.canReply() && getNestingLevel() < 5) {
			imageReply.setVisibility(View.VISIBLE);
			textReply.setVisibility(View.VISIBLE);
		} else {
			imageReply.setVisibility(View.GONE);
			textReply.setVisibility(View.GONE);
		}

		if (item.hasBottomMargin()) {
			if (viewBottomMargin != null) {
				viewBottomMargin.setVisibility(View.VISIBLE);
			}
		} else {
			if (viewBottomMargin != null) {
				viewBottomMargin.setVisibility(View.GONE);
			}
		}
		// A user cannot report their own comment.
		if (!CommentUtils.isOwnComment(currentItem.getComment())) {
			imageReport.setVisibility(View.VISIBLE);
		} else {
			imageReport.setVisibility(View.GONE);
		}
		bindNewCommentBanner(item);
		AvatarInfo avatarInfo = getPlayerInfo(currentItem);
		ClubInfo clubInfo = avatarInfo == null ? null : avatarInfo.getClub();
		NationImage nationImage = avatarInfo == null ? null : avatarInfo.getNation();
		ViewUtils3.loadBackgroundImage(imageAvatarBg,
				avatarInfo == null ? null : avatarInfo.getBackgroundImage().getImageUrl(ViewUtils3.dpToPx(240.0F)));
		// INVISIBLE rather than GONE keeps the icon's space whether or not a club or nation is
		// present.
		if (clubInfo != null) {
			imageClub.setVisibility(View.VISIBLE);
			ViewUtils3.loadImage(clubInfo.getImageUrl(ViewUtils3.dpToPx(12.0F)), imageClub);
		} else {
			imageClub.setVisibility(View.INVISIBLE);
		}
		if (nationImage != null) {
			imageNation.setVisibility(View.VISIBLE);
			ViewUtils3.loadImage(nationImage.getImageUrl(ViewUtils3.dpToPx(12.0F)), imageNation);
		} else {
			imageNation.setVisibility(View.INVISIBLE);
		}
		scheduleBadgesLayout(currentItem);
	}

	/**
	 * With the feature flag off, the avatar is hidden and gets no click listener. Without author
	 * info, a fixed placeholder URL is loaded. The listener captures this bind's data, so a
	 * recycled row opens the author it currently shows.
	 */
	private void bindAvatar(CommentData commentData) {
		if (!FeatureFlags2.isAvatarEnabled()) {
			imageAvatar.setVisibility(View.GONE);
			return;
		}

		imageAvatar.setVisibility(View.VISIBLE);

		AvatarInfo avatarInfo = getPlayerInfo(commentData);

		if (avatarInfo != null) {
			ViewUtils3.loadImage(avatarInfo.getAvatarImage().getImageUrl(ViewUtils3.dpToPx(48.0F)), imageAvatar);
		} else {
			ViewUtils3.loadImage("https://cdn.example/design/img/blank_player.png", imageAvatar);
		}
		imageAvatar.setOnClickListener(view -> onAvatarClicked(commentData, view));
	}

	/**
	 * Uses the data from the latest bind and does nothing when the comment has no username. After
	 * opening the profile it asks the presenter to refresh.
	 */
	private void onNameClicked(View v) {
		if (CommentUtils.getCommentUsername(currentItem.getComment()) != null) {
			FbApplication.getInstance().getDataStore()
					.openUserProfile(CommentUtils.getCommentUsername(currentItem.getComment()));
			presenter.postRefresh();
		}
	}

	/**
	 * Same as onNameClicked, but it reads the data captured when the avatar listener was set.
	 */
	private void onAvatarClicked(CommentData commentData, View v) {
		if (CommentUtils.getCommentUsername(commentData.getComment()) != null) {
			FbApplication.getInstance().getDataStore()
					.openUserProfile(CommentUtils.getCommentUsername(commentData.getComment()));
			presenter.postRefresh();
		}
	}

	/**
	 * Replaced on every bind so the listeners capture this comment and not one from an earlier
	 * recycle. Reporting needs a signed-in user; otherwise a login prompt event with the reporting
	 * title is posted.
	 */
	private void bindClickListeners(CommentData commentData) {
		textShowReplies.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleReplies();
			}
		});

		if (imageShare != null) {
			imageShare.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					actionListener.shareComment(commentData.getComment());
				}
			});
		}

		imageReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (FbApplication.getDataController().isLoggedIn()) {
					AppServices.register(new TrackCommonEvent("Comments_Flag"));
					actionListener.reportComment(commentData.getComment());
				} else {
					AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.login_popup_title_for_reporting)));
				}

			}
		});
	}

	/**
	 * Posting delays the badge layout until after bind returns. Rows without a badges container
	 * skip it.
	 */
	private void scheduleBadgesLayout(CommentData commentData) {
		if (layoutUserBadges == null) {
			return;
		}
		layoutUserBadges.post(() -> layoutBadgesAndName(commentData));
	}

	/**
	 * Colours whichever background layout this row has, preferring the comment one over the reply
	 * one.
	 */
	private void bindBackground(CommentData commentData) {
		if (layoutCommentBg != null) {
			layoutCommentBg.setBackgroundColor(getCommentBgColor(commentData));
		} else if (layoutReplyBg != null) {
			layoutReplyBg.setBackgroundColor(getCommentBgColor(commentData));
		}
	}

	/**
	 * The flag is cleared on the item at once, so a later rebind of the same item does not show
	 * the banner again. After 3500 ms hideNewCommentBanner fades it out, and AnimationEndListener
	 * then sets it to GONE. new Handler() posts on the looper of the calling thread.
	 */
	private void bindNewCommentBanner(CommentItem item) {
		if (item.isNew()) {
			item.setNew(false);
			viewNewComment.setBackgroundColor(getReplyBgColor());
			viewNewComment.setVisibility(View.VISIBLE);
			new Handler().postDelayed(() -> hideNewCommentBanner(), 3500);
		} else {
			viewNewComment.setVisibility(View.GONE);
		}
	}

	/**
	 * Every path ends by hiding the loading spinner, clearing repliesLoading and running
	 * updateReplyButtons. The expanded-without-replies path shows the error layout, and the
	 * collapsed path shows the dots and the show-replies label. isFirstLoading flags the last
	 * appended reply as new.
	 */
	private void bindReplies(CommentData commentData, boolean isFirstLoading) {

		if (commentData.isExpanded() && commentData.getReplies() != null && commentData.getReplies().size() > 0) {
			if (layoutReplyError != null) {
				layoutReplyError.setVisibility(View.GONE);
			}
			recyclerReplies.setFocusable(false);
			recyclerReplies.setVisibility(View.VISIBLE);
			viewVerticalLine.setVisibility(View.VISIBLE);
			viewRepliesLine.setVisibility(View.VISIBLE);
			if (imageRepliesDots != null) {
				imageRepliesDots.setVisibility(View.GONE);
			}
			// The nested adapter, layout manager and layout listener are set up once, on the first
			// expansion, and reused by later binds. Nested scrolling is off, so the outer list
			// does the scrolling.
			if (repliesAdapter == null) {
				repliesAdapter = new ItemListAdapter(new CommentActions(false, getCommentUserId(commentData)));
				recyclerReplies.setAdapter(repliesAdapter);
				recyclerReplies.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
				recyclerReplies.setNestedScrollingEnabled(false);
				recyclerReplies.getViewTreeObserver().addOnGlobalLayoutListener(repliesLayoutListener);
			}
			// Compared with what the adapter already shows, so repeated refreshes append only the
			// difference.
			repliesAdapter.appendEntries(buildReplyItems(
					filterNewReplies(repliesAdapter.getItems(), commentData.getReplies()),
					isFirstLoading));
			// The show-more check runs 500 ms later with the data captured now.
			recyclerReplies.postDelayed(() -> refreshMoreReplies(commentData), 500);
			textShowReplies.setText(String.format(FbApplication.getDataController().getString(R.string.comments_hide_replies_new), getReplyCount(commentData)));
		} else if (commentData.isExpanded() && (commentData.getReplies() == null || commentData.getReplies().size() == 0)) {
			if (imageRepliesDots != null) {
				imageRepliesDots.setVisibility(View.GONE);
			}
			if (layoutReplyError != null) {
				layoutReplyError.setVisibility(View.VISIBLE);
			}
			viewRepliesLine.setVisibility(View.VISIBLE);
			textShowReplies.setText(String.format(FbApplication.getDataController().getString(R.string.comments_hide_replies_new), getReplyCount(commentData)));
			recyclerReplies.setVisibility(View.GONE);
			viewVerticalLine.setVisibility(View.GONE);
			textShowMoreReplies.setVisibility(View.GONE);

		} else {
			if (layoutReplyError != null) {
				layoutReplyError.setVisibility(View.GONE);
			}
			recyclerReplies.setVisibility(View.GONE);
			viewVerticalLine.setVisibility(View.GONE);
			viewRepliesLine.setVisibility(View.GONE);
			if (imageRepliesDots != null) {
				imageRepliesDots.setVisibility(View.VISIBLE);
			}
			textShowMoreReplies.setVisibility(View.GONE);
			textShowReplies.setText(String.format(FbApplication.getDataController().getString(R.string.comments_show_replies_new), getReplyCount(commentData)));
		}
		progressReplies.setVisibility(View.GONE);
		repliesLoading = false;
		updateReplyButtons();
	}

	private void refreshMoreReplies(CommentData commentData) {
		bindShowMoreReplies(commentData);
	}

	/**
	 * Reads currentItem, so it needs a non-null item; its only caller runs after bind's null
	 * check.
	 */
	private int getReplyBgColor() {
		if (currentItem.isThread()) {
			return FbApplication.getDataController().getColor(R.color.popup_bg_secondary_dark_new);
		} else {
			return FbApplication.getDataController().getColor(R.color.bg_comment_thread);
		}
	}

	/**
	 * Prefers the server total and falls back to the loaded list size. Example: a total of 0 with
	 * 3 loaded replies gives 3, and a total of 12 with 10 loaded gives 12.
	 */
	private int getReplyCount(@NonNull CommentData commentData) {
		if (commentData.getTotalReplies() > 0) {
			return commentData.getTotalReplies();
		} else if (commentData.getReplies() != null && commentData.getReplies().size() > 0) {
			return commentData.getReplies().size();
		} else {
			return 0;
		}
	}

	/**
	 * Keeps, in input order, each reply whose comment id matches no CommentItem already in
	 * currentReplies. Example: with ids 1 and 2 shown and replies 2, 3 and 4, the result is 3 and
	 * 4. When either list is null the result is empty and nothing is appended. The cost grows with
	 * the product of the two list sizes.
	 */
	private List<CommentData> filterNewReplies(List<Countable> currentReplies, List<CommentData> replies) {
		ArrayList<CommentData> filtered = new ArrayList<>();
		if (currentReplies == null || replies == null) {
			return filtered;
		}
		for (CommentData commentData : replies) {
			boolean exists = false;
			for (Countable countable : currentReplies) {
				if (countable instanceof CommentItem && ((CommentItem) countable).getData() != null &&
						((CommentItem) countable).getData().getComment().getId() == commentData.getComment().getId()) {
					exists = true;
					break;
				}
			}
			if (!exists) {
				filtered.add(commentData);
			}
		}
		return filtered;
	}

	/**
	 * Shows the show-more link only when hasMoreReplies is true. While a load is running its click
	 * is ignored; otherwise the click shows a spinner, attaches this row and calls loadVotes. Each
	 * run of this method hides that spinner.
	 */
	private void bindShowMoreReplies(CommentData commentData) {
		if (hasMoreReplies(commentData)) {
			presenter.refreshComments();
			textShowMoreReplies.setVisibility(View.VISIBLE);
			textShowMoreReplies.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (repliesLoading) {
						return;
					}
					repliesLoading = true;
					progressShowMoreReplies.setVisibility(View.VISIBLE);
					presenter.attachDataSource(CommentItemViewHolder.this);
					presenter.loadVotes();
				}
			});
		} else {
			textShowMoreReplies.setVisibility(View.GONE);
		}
		progressShowMoreReplies.setVisibility(View.GONE);
	}

	/**
	 * True only when more than 10 replies exist, not all are loaded, and exactly 10 are held.
	 * Example: a total of 25 with 10 loaded gives true, while a total of 25 with 15 loaded, or a
	 * total of 8, gives false.
	 */
	private boolean hasMoreReplies(CommentData commentData) {

		if (commentData == null || commentData.getTotalReplies() == 0 || commentData.getReplies() == null
				|| commentData.isAllRepliesLoaded()) {
			return false;
		} else if (commentData.getTotalReplies() <= 10) {
			return false;
		} else if (commentData.getReplies().size() == 10) {
			return true;
		} else return false;
	}

	/**
	 * userId is captured for the squad-link spans. Inside the callback, the tag spans are clamped
	 * to the current width before the text is set, and a highlight colour of 0 leaves no highlight
	 * on tapped spans.
	 */
	private void bindCommentText(CommentItem item) {
		if (item == null || item.getData() == null) {
			return;
		}
		final String userId = getCommentUserId(item.getData());
		SpannableStringBuilder commentText = buildCommentText(item.getData().getComment().getContentParts());
		FbApplication.getInstance().getEmojiPopupController().parseAndLoadEmojis(
				FbApplication.getInstance().getApplicationContext(),
				commentText,
				FbApplication.getDataController().getDimension(R.dimen.emoji_size),
				new EmojiPopupController.EmojiLoadCallback() {
					@Override
					public void onLoaded(SpannableStringBuilder emojiText) {
						hasOversizedSpans(emojiText);
						textComment.setText(linkifyMentions(emojiText, userId));
						textComment.setMovementMethod(LinkSpanTouchHelper.getMovementMethod());
						textComment.setHighlightColor(0);
					}
				});
	}

	/**
	 * Only the width matters for clamping, so a change in height or position returns early.
	 * Example: a width going from 0 to 320 posts reapplySpans, while 320 to 320 does not.
	 */
	private void onLayoutChanged(View v, int left, int top, int right, int bottom,
								 int oldLeft, int oldTop, int oldRight, int oldBottom) {
		if (right - left == oldRight - oldLeft) {
			return;
		}
		// Re-apply the spans once the current layout pass is done.
		textComment.post(this::reapplySpans);
	}

	/**
	 * Setting the same Spanned again makes the text view lay out with the new span widths. It is
	 * skipped when no span changed.
	 */
	private void reapplySpans() {
		CharSequence current = textComment.getText();
		if (!(current instanceof Spanned)) {
			return;
		}
		if (hasOversizedSpans((Spanned) current)) {
			textComment.setText((Spanned) current);
		}
	}

	/**
	 * Zero votes shows an empty label rather than "0". This also undoes the spinner state left by
	 * onVoteUp or onVoteDown. Own comments get disabled, half-transparent arrows and a disabled
	 * count label.
	 */
	private void bindVotes(CommentData commentData) {
		if (commentData.getVotes() == 0) {
			textCommentVote.setText("");
		} else {
			textCommentVote.setText(String.valueOf(commentData.getVotes()));
		}
		progressVoteUp.setVisibility(View.GONE);
		progressVoteDown.setVisibility(View.GONE);
		imageVoteUp.setVisibility(View.VISIBLE);
		imageVoteDown.setVisibility(View.VISIBLE);

		boolean disable = CommentUtils.isOwnComment(commentData.getComment());
		imageVoteUp.setEnabled(!disable);
		imageVoteDown.setEnabled(!disable);
		textCommentVote.setEnabled(!disable);
		imageVoteUp.setAlpha(disable ? 0.5f : 1.0f);
		imageVoteDown.setAlpha(disable ? 0.5f : 1.0f);
	}

	private void hideNewCommentBanner() {
		Animation animation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.fade_out_comments_bottom);
		animation.setAnimationListener(new AnimationEndListener(this));
		viewNewComment.startAnimation(animation);
	}

	/**
	 * Binds the badges at size 14, measures them unconstrained, and reserves their width plus
	 * dpToPx(2) and dpToPx(36) through textName's third margin argument. Example: 40 px of badges,
	 * with dpToPx giving 2 and 36, yields 78. With no badges only the 36 applies, and a measured
	 * width of 0 skips the extra 2.
	 */
	private void layoutBadgesAndName(CommentData commentData) {
		ViewUtils3.bindUserBadges(layoutUserBadges, getUserBadges(commentData), 14);
		layoutUserBadges.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		int totalBadgesWidth = 0;
		if (getUserBadges(commentData) != null && !getUserBadges(commentData).isEmpty()) {
			int measuredWidth = layoutUserBadges.getMeasuredWidth();
			totalBadgesWidth = measuredWidth > 0 ? measuredWidth + ViewUtils3.dpToPx(2.0F) : measuredWidth;
			int startMargin = totalBadgesWidth + ViewUtils3.dpToPx(36.0F);
			ViewUtils3.setMargins(textName, 0, 0, startMargin, 0);
		} else {
			ViewUtils3.setMargins(textName, 0, 0, ViewUtils3.dpToPx(36.0F), 0);
		}
	}

	/**
	 * Picks one URL prefix in this order: the previous-version squad page, the current squad page,
	 * then the builder view. Only occurrences of that first match are linked. Each occurrence gets
	 * an un-underlined ClickableSpan over the prefix and the digits after it, which passes those
	 * digits to openLink. Example: the prefix followed by 123 links the prefix plus 123, with
	 * query 123. With no digits the span covers just the prefix, and the query is the prefix
	 * itself.
	 */
	private SpannableStringBuilder linkifyMentions(SpannableStringBuilder builder, String userId) {
		if (builder == null) {
			return builder;
		}
		String storedText = builder.toString();
		if (!storedText.contains(RenvevanUrls.squadPageUrl(RenvevanUrls.getPreviousVersion()))
				&& !storedText.contains(RenvevanUrls.squadPageUrl(RenvevanUrls.getVersion()))
				&& !storedText.contains(RenvevanUrls.squadBuilderViewUrl())) {
			return builder;
		}
		String prefix;
		if (storedText.contains(RenvevanUrls.squadPageUrl(RenvevanUrls.getPreviousVersion()))) {
			prefix = RenvevanUrls.squadPageUrl(RenvevanUrls.getPreviousVersion());
		} else if (storedText.contains(RenvevanUrls.squadPageUrl(RenvevanUrls.getVersion()))) {
			prefix = RenvevanUrls.squadPageUrl(RenvevanUrls.getVersion());
		} else {
			prefix = RenvevanUrls.squadBuilderViewUrl();
		}

		List<Integer> indexes = ViewUtils3.findAllIndexes(storedText, prefix);
		for (Integer current : indexes) {
			if (current == null) {
				continue;
			}
			// Starting the search at this occurrence makes extractNumberAfter read this
			// occurrence's digits rather than those of the first one in the text.
			String queryWithNum = extractNumberAfter(storedText.substring(current), prefix);
			String query = queryWithNum.length() > prefix.length()
					? queryWithNum.substring(prefix.length())
					: queryWithNum;

			ClickableSpan span = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					openLink(query, userId);
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					super.updateDrawState(ds);
					ds.setUnderlineText(false);
				}
			};
			builder.setSpan(span, current, current + queryWithNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return builder;
	}

	/**
	 * Returns afterStr followed by the run of digits right after its first occurrence, stopping at
	 * the first non-digit or the end, and returns an empty string when afterStr is absent.
	 * Example: "x/55a" with "x/" gives "x/55". Character.isDigit also accepts non-ASCII digits.
	 */
	private String extractNumberAfter(String input, String afterStr) {
		if (!input.contains(afterStr)) {
			return "";
		}
		String res = "";
		res += afterStr;
		int startIndex = input.indexOf(afterStr) + afterStr.length();
		for (int i = startIndex; i < input.length() && Character.isDigit(input.charAt(i)); i++) {
			res += input.charAt(i);
		}

		return res;
	}

	/**
	 * When no replies are held and the error layout is hidden, a tap with a positive total and no
	 * running load starts a fetch, and the spinner stays until bindReplies hides it. Otherwise,
	 * including when the error layout is visible, the expanded flag flips and the replies are
	 * rebound. Expanding a top-level comment posts ReplyAddedEvent, and a DelayedRefreshEvent is
	 * posted 800 ms later.
	 */
	@Override
	public void toggleReplies() {
		presenter.refreshComments();
		if (currentItem != null) {
			if (currentItem.getReplies() == null || currentItem.getReplies().size() <= 0) {
				if (layoutReplyError == null || layoutReplyError.getVisibility() != View.VISIBLE) {
					// Replies not fetched yet: load them instead of toggling
					if (currentItem.getTotalReplies() > 0 && !repliesLoading) {
						repliesLoading = true;
						progressReplies.setVisibility(View.VISIBLE);
						presenter.attachDataSource(this);
						presenter.loadVotes();
					}
					return;
				}
			}
			if (!currentItem.isExpanded() && getNestingLevel() == 1) {
				AppServices.register(new ReplyAddedEvent());
			}
			currentItem.setExpanded(!currentItem.isExpanded());
			bindReplies(currentItem, false);
			AppServices.registerDelayed(new DelayedRefreshEvent(), 800);
		}

	}

	/**
	 * Does nothing when no GlobalActivity instance exists. The first argument receives the digits
	 * taken from a squad link.
	 */
	private void openLink(String clubId, String userId) {
		if (GlobalActivity.getInstance() != null) {
			GlobalActivity.getInstance().applyFilterQuery(clubId, userId);
		}
	}

	/**
	 * Negated distance from a band of dpToPx(88) plus the top inset down to the main block's top.
	 * Example: a top at 300 px, dpToPx(88) = 88 and an inset of 24 give (300 - 88 - 24) * -1 =
	 * -188; a row above that band gives a positive value.
	 */
	private int getScreenOffset() {
		int[] originCoordinates = new int[2];
		layoutMain.getLocationOnScreen(originCoordinates);
		int topPosition = originCoordinates[1];
		return (topPosition - ViewUtils3.dpToPx(88.0F) - ViewUtils3.getTopInset()) * -1;
	}

	/**
	 * Binds with isFirstLoading true, so the last reply after sorting is flagged new and shows the
	 * banner.
	 */
	@Override
	public void onRepliesLoaded() {
		if (currentItem != null) {
			bindReplies(currentItem, true);
			FbApplication.getInstance().getEmojiPopupController().hideAnchor();
		}
		// A reply held while the replies loaded is sent next and still needs this row.
		if (!presenter.hasPendingReplies()) {
			presenter.unregisterScreen();
		}
	}

	/**
	 * Attaches this row before replyToComment, together with the offset from getScreenOffset.
	 */
	@OnClick(R.id.text_reply)
	public void onTextReply() {
		if (currentItem == null) {
			return;
		}

		presenter.attachDataSource(this);
		presenter.replyToComment(currentItem, getScreenOffset());
		presenter.refreshComments();

	}

	/**
	 * Needs a signed-in user and a bound listener; otherwise a login prompt event is posted. The
	 * arrow is replaced by a spinner until refreshVotes calls bindVotes.
	 */
	@OnClick(R.id.image_vote_up)
	public void onVoteUp() {

		presenter.refreshComments();
		if (FbApplication.getDataController().isLoggedIn() && actionListener != null) {
			imageVoteUp.setVisibility(View.GONE);
			progressVoteUp.setVisibility(View.VISIBLE);
			presenter.attachDataSource(CommentItemViewHolder.this);
			presenter.voteUp(currentItem);
			AppServices.register(new TrackCommonEvent("Comments_Like"));
		} else {
			AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.login_popup_title_for_voting)));
		}

	}

	@OnClick(R.id.image_vote_down)
	public void onVoteDown() {

		presenter.refreshComments();
		if (FbApplication.getDataController().isLoggedIn() && actionListener != null) {
			imageVoteDown.setVisibility(View.GONE);
			progressVoteDown.setVisibility(View.VISIBLE);
			presenter.attachDataSource(CommentItemViewHolder.this);
			presenter.voteDown(currentItem);
			AppServices.register(new TrackCommonEvent("Comments_Dislike"));
		} else {
			AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.login_popup_title_for_voting)));
		}
	}

	/**
	 * Tapping the count votes up.
	 */
	@OnClick(R.id.text_comment_vote)
	public void onTextCommentVote() {
		onVoteUp();
	}

	/**
	 * Shows the show-replies label when the row is below level 5 and has either loaded replies or
	 * a non-zero total; the && applies the level check to both. The reply buttons then follow
	 * canReply. A row with no replies hides them, along with the label and the dots.
	 */
	private void updateReplyButtons() {
		if (currentItem == null) {
			return;
		}
		if ((getNestingLevel() < 5) && (currentItem.getReplies() != null && currentItem.getReplies().size() != 0
				|| currentItem.getTotalReplies() != 0)) {
			textShowReplies.setVisibility(View.VISIBLE);
			if (imageRepliesDots != null && getNestingLevel() == 0) {
				imageRepliesDots.setVisibility(View.GONE);
			}
			if (viewItem.canReply()) {
				imageReply.setVisibility(View.VISIBLE);
				textReply.setVisibility(View.VISIBLE);
			} else {
				imageReply.setVisibility(View.GONE);
				textReply.setVisibility(View.GONE);
			}
		} else {
			textShowReplies.setVisibility(View.GONE);
			if (imageRepliesDots != null) {
				imageRepliesDots.setVisibility(View.GONE);
			}
			imageReply.setVisibility(View.GONE);
			textReply.setVisibility(View.GONE);
		}
	}

	/**
	 * Sorts in place with TimestampComparator. The list comes fresh from filterNewReplies, so the
	 * comment's own replies list keeps its order. Each child is built one level deeper and allows
	 * replies only if this row does or no item is bound.
	 */
	private List<ReplyItem> buildReplyItems(List<CommentData> commentDataList, boolean isFirstLoading) {
		boolean allowGrandRepliesFromItem = viewItem == null || viewItem.canReply();
		List<ReplyItem> items = new ArrayList<>();
		if (commentDataList != null) {
			Collections.sort(commentDataList, new TimestampComparator());
			for (CommentData replyData : commentDataList) {
				items.add(new ReplyItem(replyData, isCompactLayout, replyIndent, allowGrandRepliesFromItem,
						getNestingLevel() + 1));
			}
			// Highlight the newest reply after loading
			if (isFirstLoading) {
				if (items.size() > 0) {
					items.get(items.size() - 1).setNew(true);
				}
			}
		}
		return items;
	}

	/**
	 * On each global layout, stretches the vertical line to computeRepliesHeight, unless the item
	 * fixes the line or the list is hidden. Writing only a non-zero, different value keeps the
	 * layout pass this triggers from setting it again.
	 */
	ViewTreeObserver.OnGlobalLayoutListener repliesLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			if (!viewItem.isVerticalLineFixed() && recyclerReplies.getVisibility() == View.VISIBLE) {
				int repliesHeight = computeRepliesHeight();
				if (repliesHeight != 0 && repliesHeight != viewVerticalLine.getHeight()) {
					ViewUtils3.setHeight(viewVerticalLine, repliesHeight);
				}
			}
		}
	};

	/**
	 * The comment's user id as a string, passed to the replies' CommentActions and to the
	 * squad-link clicks.
	 */
	private static String getCommentUserId(CommentData commentData) {
		return String.valueOf(commentData.getComment().getUser().getId());
	}
}
