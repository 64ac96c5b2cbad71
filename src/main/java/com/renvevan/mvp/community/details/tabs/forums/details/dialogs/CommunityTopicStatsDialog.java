/*
 * Shows statistics for one forum topic in a dialog. The constructor keeps the topic. onCreate
 * removes the window title, sets the layout, binds the views and listeners, and then fills in the
 * latest commenter, the comment time, the number of commenters and the most-liked user.
 */
package com.renvevan.mvp.community.details.tabs.forums.details.dialogs;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import java.util.Locale;

import app.core.ForumTopic;
import app.core.ViewUtils3;
import app.core.DialogContext;

public class CommunityTopicStatsDialog extends FilterDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_latest_comment_user)
    TextView textLatestCommentUser;
    @Bind(R.id.text_latest_comment_created)
    TextView textLatestCommentCreated;
    @Bind(R.id.text_total_commented)
    TextView textTotalCommented;
    @Bind(R.id.text_most_likes)
    TextView textMostLikes;

    private ForumTopic topic;

    public CommunityTopicStatsDialog(DialogContext source, ForumTopic topic) {
        super(source);
        this.topic = topic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android only accepts window features requested before content is set, so this call must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_community_topic_stats);
        // The dialog is both target and source, so views are found in the content view just set.
        // This must follow setContentView.
        ButterKnife.bind(this, this);
        setupListeners();
        showStats(topic);
    }

    private void showStats(ForumTopic topic) {
        // With no topic, every view keeps the text from the layout.
        if (topic == null) return;

        // Without a latest comment, the commenter name and time keep their layout text. The time
        // is cleared only when a comment exists but has no timestamp.
        if (topic.getLatestComment() != null) {
            textLatestCommentUser.setText(topic.getLatestComment().getUsername());
            if (topic.getLatestComment().getCreatedAt() != null) {
                String dateStr = ViewUtils3.formatDate("h:mma, d MMM.", ViewUtils3.parseDate("yyyy-MM-dd HH:mm:ss", topic.getLatestComment().getCreatedAt()));
                // Lowercase the AM/PM marker
                textLatestCommentCreated.setText(dateStr.replace("AM", "am").replace("PM", "pm"));
            } else {
                textLatestCommentCreated.setText(null);
            }
        }
        // Locale.ENGLISH fixes how the number is formatted, whatever the device locale. The value
        // from safeInt fills the placeholder in the resource string.
        textTotalCommented.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getResourceString(R.string.community_total_users_has_commented),
                ViewUtils3.safeInt(topic.getCommentersCount())));
        // The most-liked user's name is set only when present. Otherwise the layout text stays.
        if (topic.getMostLiked() != null) {
            textMostLikes.setText(topic.getMostLiked().getUsername());
        }
    }
}
