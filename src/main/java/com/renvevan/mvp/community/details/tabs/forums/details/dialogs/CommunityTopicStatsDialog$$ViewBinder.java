/*
 * Binds the stats dialog's views. It first runs the FilterDialog binder so the parent dialog's
 * fields are filled, then looks up and casts the five views this dialog declares. unbind mirrors
 * that order: the parent's fields first, then these five set to null.
 */
package com.renvevan.mvp.community.details.tabs.forums.details.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class CommunityTopicStatsDialog$$ViewBinder<T extends com.renvevan.mvp.community.details.tabs.forums.details.dialogs.CommunityTopicStatsDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // The parent binder runs first, using the same finder and source, so the fields
        // FilterDialog declares are set before this dialog's own.
        super.bind(finder, target, source);

        View view;
        // Each lookup raises an error naming the field when its id is missing from the dialog's
        // content view.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_latest_comment_user, "field 'textLatestCommentUser'");
        target.textLatestCommentUser = finder.castView(view, R.id.text_latest_comment_user, "field 'textLatestCommentUser'");
        view = finder.findRequiredView(source, R.id.text_latest_comment_created, "field 'textLatestCommentCreated'");
        target.textLatestCommentCreated = finder.castView(view, R.id.text_latest_comment_created, "field 'textLatestCommentCreated'");
        view = finder.findRequiredView(source, R.id.text_total_commented, "field 'textTotalCommented'");
        target.textTotalCommented = finder.castView(view, R.id.text_total_commented, "field 'textTotalCommented'");
        view = finder.findRequiredView(source, R.id.text_most_likes, "field 'textMostLikes'");
        target.textMostLikes = finder.castView(view, R.id.text_most_likes, "field 'textMostLikes'");
    }

    @Override
    public void unbind(T target) {
        // The parent's fields are cleared first. Then this dialog's five fields are nulled.
        super.unbind(target);

        target.layoutMain = null;
        target.textLatestCommentUser = null;
        target.textLatestCommentCreated = null;
        target.textTotalCommented = null;
        target.textMostLikes = null;
    }
}
