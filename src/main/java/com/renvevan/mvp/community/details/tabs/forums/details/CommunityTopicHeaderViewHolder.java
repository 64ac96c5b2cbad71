/*
 * Shows the header row of a forum topic. bind copies the topic's title, author, avatar, creation
 * time and content into views bound by ButterKnife, then refreshes the vote counters. Like and
 * dislike taps check the presenter and login state, replace the icon and count with a spinner, and
 * ask the presenter to vote "1" or "-1". Calling updateVoteCounts again puts the icon and count
 * back. The item and presenter saved by bind are shared by every handler, so taps and vote
 * refreshes do nothing useful until bind has run with a non-null topic.
 */
package com.renvevan.mvp.community.details.tabs.forums.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.ForumTopic;
import app.core.BaseViewHolder;
import app.core.TopicHeaderItem;
import app.core.ShowLoginEvent;
import app.core.ItemClickListener;
import app.core.CommentPresenter;
import app.core.AppServices;
import app.core.ViewUtils3;

public class CommunityTopicHeaderViewHolder extends BaseViewHolder<TopicHeaderItem> {

    /**
     * updateVoteCounts reads this item. It is null until the first bind, and then updateVoteCounts
     * leaves the count texts untouched.
     */
    private TopicHeaderItem item;
    /**
     * This is null before the first bind and whenever the bound topic is null. Each click handler
     * checks it before acting.
     */
    private CommentPresenter presenter;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.image_avatar_bg)
    CircleImageView imageAvatarBg;
    @Bind(R.id.image_avatar)
    CircleImageView imageAvatar;
    @Bind(R.id.text_author)
    TextView textAuthor;
    @Bind(R.id.text_created)
    TextView textCreated;
    @Bind(R.id.text_by)
    TextView textBy;
    @Bind(R.id.text_content)
    TextView textContent;
    @Bind(R.id.text_likes_count)
    TextView textLikesCount;
    @Bind(R.id.text_dislikes_count)
    TextView textDislikesCount;
    @Bind(R.id.text_votes)
    TextView textVotes;
    @Bind(R.id.text_topic_stats)
    TextView textTopicStats;
    @Bind(R.id.image_likes)
    ImageView imageLikes;
    @Bind(R.id.image_dislikes)
    ImageView imageDislikes;
    @Bind(R.id.progress_likes)
    ProgressBar progressLikes;
    @Bind(R.id.progress_dislikes)
    ProgressBar progressDislikes;
    @Bind(R.id.image_report)
    ImageView imageReport;

    public CommunityTopicHeaderViewHolder(View itemView) {
        super(itemView);
        // This fills every @Bind field and wires the layout_likes and layout_dislikes taps to
        // onLike and onDislike. It must run before bind, which uses these fields.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(TopicHeaderItem item, int position, ItemClickListener clickListener) {
        final ForumTopic topic = item.getTopic();
        // A null topic clears the row and the presenter, so a recycled holder keeps nothing of the
        // previous item and its taps do nothing.
        this.item = item;
        this.presenter = topic != null ? item.getPresenter() : null;
        if (topic == null) {
            textTitle.setText(null);
            textAuthor.setText(null);
            textCreated.setText(null);
            textContent.setText(null);
            textLikesCount.setText(null);
            textDislikesCount.setText(null);
            // With no topic, this only restores the icons and counts, hides the spinners, and
            // recomputes the total from the cleared count texts.
            updateVoteCounts();
            return;
        }
        textTitle.setText(topic.getTitle());
        // When the topic has no author, the "by" label and the name are hidden, not cleared. The
        // name text from a previous item stays in the hidden view.
        if (topic.getAuthor() != null) {
            textBy.setVisibility(View.VISIBLE);
            textAuthor.setVisibility(View.VISIBLE);
            textAuthor.setText(topic.getAuthor().getName());
            if (topic.getAuthor().getAvatarUrl() != null) {
                ViewUtils3.loadImage(topic.getAuthor().getAvatarUrl(), imageAvatar);
            } else {
                // The avatar is cleared so a recycled row does not keep the previous author's
                // picture.
                imageAvatar.setImageBitmap(null);
            }
            ViewUtils3.setAvatarBackground(imageAvatarBg, topic.getAuthor().getAvatarBackground());
        } else {
            textBy.setVisibility(View.GONE);
            textAuthor.setVisibility(View.GONE);
            imageAvatar.setImageBitmap(null);
            imageAvatarBg.setImageBitmap(null);
        }
        if (topic.getCreatedAt() != null) {
            // The stored timestamp is parsed with a fixed pattern and reformatted as hour without
            // a leading zero, minutes, AM/PM marker, then day and abbreviated month.
            String dateStr = ViewUtils3.formatDate("h:mma, d MMM.", ViewUtils3.parseDate("yyyy-MM-dd HH:mm:ss", topic.getCreatedAt()));
            // Lowercase the AM/PM marker
            textCreated.setText(dateStr.replace("AM", "am").replace("PM", "pm"));
        } else {
            textCreated.setText(null);
        }
        textContent.setText(topic.getContent());
        updateVoteCounts();
        // The lambdas capture this topic and are replaced on every non-null bind, so stats and
        // report act on the current topic. After a null-topic bind they remain, but the null
        // presenter makes them do nothing.
        textTopicStats.setOnClickListener(view -> onTopicStatsClick(topic, view));
        imageReport.setOnClickListener(view -> onReportClick(topic, view));
    }

    @OnClick(R.id.layout_likes)
    void onLike() {
        if (presenter == null) {
            return;
        }
        // A logged-out user gets a ShowLoginEvent posted through AppServices. The counter is left
        // as it is and no vote is sent.
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(
                    FbApplication.getDataController().getResourceString(R.string.evolution_hub_have_to_login),
                    null,
                    FbApplication.getDataController().getResourceString(R.string.evolution_hub_login_title)));
            return;
        }
        // INVISIBLE keeps the icon's and count's space in the layout while the spinner shows. The
        // spinner stays until updateVoteCounts calls showLikes.
        imageLikes.setVisibility(View.INVISIBLE);
        textLikesCount.setVisibility(View.INVISIBLE);
        progressLikes.setVisibility(View.VISIBLE);
        // "1" is the like vote, and onDislike sends "-1" through the same presenter method.
        presenter.vote("1");
    }

    @OnClick(R.id.layout_dislikes)
    void onDislike() {
        if (presenter == null) {
            return;
        }
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(
                    FbApplication.getDataController().getResourceString(R.string.evolution_hub_have_to_login),
                    null,
                    FbApplication.getDataController().getResourceString(R.string.evolution_hub_login_title)));
            return;
        }
        imageDislikes.setVisibility(View.INVISIBLE);
        textDislikesCount.setVisibility(View.INVISIBLE);
        progressDislikes.setVisibility(View.VISIBLE);
        presenter.vote("-1");
    }

    /**
     * Both spinners are hidden first, then each count is written from the topic, with a null count
     * shown as "0". The total is summed from the displayed texts. For example, 5 likes and null
     * dislikes show "5" and "0", and 5 is passed into the community_topic_votes format string.
     */
    public void updateVoteCounts() {
        showLikes();
        if (item != null && item.getTopic() != null) {
            if (item.getTopic().getLikes() != null) {
                textLikesCount.setText(String.valueOf(item.getTopic().getLikes()));
            } else {
                textLikesCount.setText("0");
            }
        }
        showDislikes();
        if (item != null && item.getTopic() != null) {
            if (item.getTopic().getDislikes() != null) {
                textDislikesCount.setText(String.valueOf(item.getTopic().getDislikes()));
            } else {
                textDislikesCount.setText("0");
            }
        }
        // Total votes is the sum of the displayed like and dislike counts
        textVotes.setText(String.format(FbApplication.getDataController().getResourceString(R.string.community_topic_votes),
                ViewUtils3.parseIntOrZero(textLikesCount.getText().toString()) + ViewUtils3.parseIntOrZero(textDislikesCount.getText().toString())));
    }

    private void showLikes() {
        imageLikes.setVisibility(View.VISIBLE);
        textLikesCount.setVisibility(View.VISIBLE);
        progressLikes.setVisibility(View.INVISIBLE);
    }

    private void showDislikes() {
        imageDislikes.setVisibility(View.VISIBLE);
        textDislikesCount.setVisibility(View.VISIBLE);
        progressDislikes.setVisibility(View.INVISIBLE);
    }

    private void onTopicStatsClick(ForumTopic topic, View view) {
        if (presenter != null) {
            presenter.openTopicStats(topic);
        }
    }

    /**
     * Only the topic id goes to the presenter. Nothing happens when no presenter is set.
     */
    private void onReportClick(ForumTopic topic, View view) {
        if (presenter != null) {
            presenter.confirmReportTopic(topic.getId());
        }
    }
}
