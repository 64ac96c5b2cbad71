/*
 * Fills the fields of a CommunityTopicHeaderViewHolder by looking up each view in the source by
 * resource id, casting it to the field's type and storing it on the target. It also attaches click
 * listeners to the likes and dislikes layouts that call the holder's onLike and onDislike. unbind
 * nulls the same seventeen fields. Because the holder calls bind from its constructor, every field
 * is set before the holder's own bind runs.
 */
package com.renvevan.mvp.community.details.tabs.forums.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommunityTopicHeaderViewHolder$$ViewBinder<T extends com.renvevan.mvp.community.details.tabs.forums.details.CommunityTopicHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup. Each view is looked up and then cast before the
        // next lookup replaces it.
        View view;
        // findRequiredView raises an error when the id is absent from the source, and the
        // description string names the field in that error. A layout missing any of these ids
        // therefore fails at construction rather than later with a null field.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        // castView casts to the target field's declared type, such as ViewGroup here or
        // CircleImageView for the avatars. A view of another class fails with the same field
        // description.
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.image_avatar_bg, "field 'imageAvatarBg'");
        target.imageAvatarBg = finder.castView(view, R.id.image_avatar_bg, "field 'imageAvatarBg'");
        view = finder.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar'");
        target.imageAvatar = finder.castView(view, R.id.image_avatar, "field 'imageAvatar'");
        view = finder.findRequiredView(source, R.id.text_author, "field 'textAuthor'");
        target.textAuthor = finder.castView(view, R.id.text_author, "field 'textAuthor'");
        view = finder.findRequiredView(source, R.id.text_created, "field 'textCreated'");
        target.textCreated = finder.castView(view, R.id.text_created, "field 'textCreated'");
        view = finder.findRequiredView(source, R.id.text_by, "field 'textBy'");
        target.textBy = finder.castView(view, R.id.text_by, "field 'textBy'");
        view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
        target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
        view = finder.findRequiredView(source, R.id.text_likes_count, "field 'textLikesCount'");
        target.textLikesCount = finder.castView(view, R.id.text_likes_count, "field 'textLikesCount'");
        view = finder.findRequiredView(source, R.id.text_dislikes_count, "field 'textDislikesCount'");
        target.textDislikesCount = finder.castView(view, R.id.text_dislikes_count, "field 'textDislikesCount'");
        view = finder.findRequiredView(source, R.id.text_votes, "field 'textVotes'");
        target.textVotes = finder.castView(view, R.id.text_votes, "field 'textVotes'");
        view = finder.findRequiredView(source, R.id.text_topic_stats, "field 'textTopicStats'");
        target.textTopicStats = finder.castView(view, R.id.text_topic_stats, "field 'textTopicStats'");
        view = finder.findRequiredView(source, R.id.image_likes, "field 'imageLikes'");
        target.imageLikes = finder.castView(view, R.id.image_likes, "field 'imageLikes'");
        view = finder.findRequiredView(source, R.id.image_dislikes, "field 'imageDislikes'");
        target.imageDislikes = finder.castView(view, R.id.image_dislikes, "field 'imageDislikes'");
        view = finder.findRequiredView(source, R.id.progress_likes, "field 'progressLikes'");
        target.progressLikes = finder.castView(view, R.id.progress_likes, "field 'progressLikes'");
        view = finder.findRequiredView(source, R.id.progress_dislikes, "field 'progressDislikes'");
        target.progressDislikes = finder.castView(view, R.id.progress_dislikes, "field 'progressDislikes'");
        view = finder.findRequiredView(source, R.id.image_report, "field 'imageReport'");
        target.imageReport = finder.castView(view, R.id.image_report, "field 'imageReport'");
        // layout_likes has no field of its own. Only a listener is attached, so the holder never
        // keeps a reference to it, and unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.layout_likes, "method 'onLike'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not start two votes.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    // The call goes straight to the holder. Its onLike returns early when no
                    // presenter is set, so taps on an empty row do nothing.
                    target.onLike();
                }
            });
        view = finder.findRequiredView(source, R.id.layout_dislikes, "method 'onDislike'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    // This is the dislike counterpart of the like listener, and the holder's
                    // onDislike makes the same presenter and login checks.
                    target.onDislike();
                }
            });
    }

    @Override
    public void unbind(T target) {
        // unbind only nulls fields. The click listeners set in bind stay attached to the two
        // layouts.
        target.layoutMain = null;
        target.textTitle = null;
        target.imageAvatarBg = null;
        target.imageAvatar = null;
        target.textAuthor = null;
        target.textCreated = null;
        target.textBy = null;
        target.textContent = null;
        target.textLikesCount = null;
        target.textDislikesCount = null;
        target.textVotes = null;
        target.textTopicStats = null;
        target.imageLikes = null;
        target.imageDislikes = null;
        target.progressLikes = null;
        target.progressDislikes = null;
        target.imageReport = null;
    }
}
