/*
 * Fills one row of a community's forum list with a topic and handles its join and leave button.
 * The constructor binds the view fields through ButterKnife, and bind then reads the topic and
 * presenter from the list item. It writes the text, dates, counts, author details and activity
 * into those views, then sets up the join button and the new-comment marker. A join or leave tap
 * goes through requestJoinOrLeave, which asks for login when needed and otherwise shows progress
 * and hands the request with the row position to the presenter. The presenter is kept in
 * joinCallback between bind and the tap, and bindJoinButton clears the progress state each time it
 * runs.
 */
package com.renvevan.mvp.community.details.tabs.forums;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.Locale;

import app.core.AppServices;
import app.core.BaseViewHolder;
import app.core.CommunityTopic;
import app.core.CommunityTopicPresenter;
import app.core.GenericListItemCommunityForumsTopic;
import app.core.ItemClickListener;
import app.core.ShowLoginEvent;
import core.ViewUtils;

public class CommunityDetailsForumsViewHolder extends BaseViewHolder<GenericListItemCommunityForumsTopic> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_avatar_bg)
    CircleImageView imageAvatarBg;
    @Bind(R.id.image_avatar)
    CircleImageView imageAvatar;
    @Bind(R.id.text_topic)
    TextView textTopic;
    @Bind(R.id.text_author)
    TextView textAuthor;
    @Bind(R.id.text_created)
    TextView textCreated;
    @Bind(R.id.text_by)
    TextView textBy;
    @Bind(R.id.text_content)
    TextView textContent;
    @Bind(R.id.text_activity)
    TextView textActivity;
    @Bind(R.id.text_comments)
    TextView textComments;
    @Bind(R.id.text_likes)
    TextView textLikes;
    @Bind(R.id.view_new_comment)
    View viewNewComment;
    @Bind(R.id.text_join)
    TextView textJoin;
    @Bind(R.id.progress_join)
    ProgressBar progressJoin;

    private CommunityTopicPresenter joinCallback;

    public CommunityDetailsForumsViewHolder(View itemView) {
        super(itemView);
        // Binding here, once per holder, means every later bind can assume all view fields are
        // set.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(GenericListItemCommunityForumsTopic item, final int position, final ItemClickListener listener) {
        final CommunityTopic communityTopic = item.getCommunityForumsTopic();
        // With no topic the method stops before touching any view or joinCallback, so the row
        // keeps whatever the holder last showed.
        if (communityTopic == null) return;
        joinCallback = item.getPresenter();

        textTopic.setText(communityTopic.getTopic());

        // The timestamp is parsed with the full date-time pattern and shown as day.month.year,
        // dropping the time part.
        Date dateCreated = ViewUtils.parseDate("yyyy-MM-dd HH:mm:ss", communityTopic.getCreatedAt());
        textCreated.setText(ViewUtils.formatDate("dd.MM.yyyy", dateCreated));

        // Without an author both avatar layers are cleared and the by and author labels removed,
        // so a reused holder does not keep showing an earlier author.
        if (communityTopic.getAuthor() != null) {
            textBy.setVisibility(View.VISIBLE);
            textAuthor.setVisibility(View.VISIBLE);
            textAuthor.setText(communityTopic.getAuthor().getName());

            if (communityTopic.getAuthor().getAvatar() != null) {
                ViewUtils.loadImage(communityTopic.getAuthor().getAvatar(), imageAvatar);
            } else {
                imageAvatar.setImageBitmap(null);
            }

            ViewUtils.setAvatarBackground(imageAvatarBg, communityTopic.getAuthor().getBackground());
        } else {
            textBy.setVisibility(View.GONE);
            textAuthor.setVisibility(View.GONE);
            imageAvatar.setImageBitmap(null);
            imageAvatarBg.setImageBitmap(null);
        }

        textContent.setText(communityTopic.getContent());
        textComments.setText(ViewUtils.formatCount(communityTopic.getCommentsCount()));
        textLikes.setText(ViewUtils.formatCount(communityTopic.getLikesCount()));

        if (communityTopic.getLastActivity() != null) {
            // The activity string resource acts as the format pattern, filled with the formatted
            // last-activity time; Locale.ENGLISH fixes formatting regardless of the device locale.
            textActivity.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getStringRes(R.string.community_topic_activity), ViewUtils.formatDateText(communityTopic.getLastActivity(), "yyyy-MM-dd HH:mm:ss")));
        } else {
            textActivity.setText(FbApplication.getDataController().getStringRes(R.string.community_topic_activity_none));
        }

        // The listener is replaced on every bind so a click reports the topic currently shown;
        // with a null listener the click does nothing.
        layoutMain.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(communityTopic);
            }
        });

        bindJoinButton(communityTopic, position);

        updateNewCommentView(item);
    }

    /**
     * Resets the button to idle, with the spinner hidden and the normal text color, then picks
     * Leave or Join from the joined flag. A null flag counts as not joined, and the null check
     * also avoids unboxing a null Boolean.
     */
    public void bindJoinButton(CommunityTopic communityTopic, int position) {
        progressJoin.setVisibility(View.GONE);
        textJoin.setTextColor(FbApplication.getDataController().getColorRes(R.color.text_primary_dark_new));
        if (communityTopic.isJoined() != null && communityTopic.isJoined()) {
            textJoin.setText(FbApplication.getDataController().getStringRes(R.string.community_topic_leave));
            textJoin.setOnClickListener(v -> onLeaveClick(communityTopic, position, v));
        } else {
            textJoin.setText(FbApplication.getDataController().getStringRes(R.string.community_topic_join));
            textJoin.setOnClickListener(v -> onJoinClick(communityTopic, position, v));
        }
    }

    private void onJoinClick(CommunityTopic communityTopic, int position, View view) {
        requestJoinOrLeave(communityTopic.getId(), true, position);
    }

    /**
     * The listener keeps a reference to this holder so it can hide viewNewComment when the fade
     * finishes.
     */
    private void fadeOutNewComment() {
        Animation animation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.fade_out_comments_bottom);
        animation.setAnimationListener(new HideCommentAnimationListener(this));
        viewNewComment.startAnimation(animation);
    }

    /**
     * Returns early when the item supplied no presenter. For a logged-out user it only posts a
     * login prompt and leaves the button unchanged. Otherwise it turns the label black, shows the
     * spinner and passes the topic id, the join or leave choice and the row position to the
     * presenter.
     */
    private void requestJoinOrLeave(String topicId, boolean isJoin, int position) {
        if (joinCallback == null) return;

        // Joining or leaving requires a logged-in user
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.post(new ShowLoginEvent(FbApplication.getDataController().getStringRes(R.string.evolution_hub_have_to_login), null, FbApplication.getDataController().getStringRes(R.string.evolution_hub_login_title)));
            return;
        }

        textJoin.setTextColor(FbApplication.getDataController().getColorRes(R.color.black));
        progressJoin.setVisibility(View.VISIBLE);

        joinCallback.subscribeTopic(topicId, isJoin, position);
    }

    // Shows the marker for a just added comment once, then fades it out
    private void updateNewCommentView(GenericListItemCommunityForumsTopic item) {
        if (item.isJustAddedComment()) {
            // Clearing the flag on the item means a later bind of the same item hides the marker
            // instead of showing it again.
            item.setJustAddedComment(false);
            viewNewComment.setVisibility(View.VISIBLE);
            // Handler() posts to the looper of the thread running bind; after 3500 ms the marker
            // starts fading out, and the animation listener hides it at the end.
            new Handler().postDelayed(CommunityDetailsForumsViewHolder.this::fadeOutNewComment, 3500);
        } else {
            viewNewComment.setVisibility(View.GONE);
        }
    }

    private void onLeaveClick(CommunityTopic communityTopic, int position, View view) {
        requestJoinOrLeave(communityTopic.getId(), false, position);
    }
}
