/*
 * Connects each annotated view field of the forum-topic row holder to its view in the inflated
 * layout, and clears those fields again. bind looks up each id under source through the Finder,
 * which fails with the quoted field description when a view is missing or has the wrong type, then
 * stores the view on the target. unbind sets the same fourteen fields back to null. bind must run
 * before any of the holder's view fields are read, and after unbind every one of them reads as
 * null.
 */
package com.renvevan.mvp.community.details.tabs.forums;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CommunityDetailsForumsViewHolder$$ViewBinder<T extends CommunityDetailsForumsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.image_avatar_bg, "field 'imageAvatarBg'");
        target.imageAvatarBg = finder.castView(view, R.id.image_avatar_bg, "field 'imageAvatarBg'");
        view = finder.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar'");
        target.imageAvatar = finder.castView(view, R.id.image_avatar, "field 'imageAvatar'");
        view = finder.findRequiredView(source, R.id.text_topic, "field 'textTopic'");
        target.textTopic = finder.castView(view, R.id.text_topic, "field 'textTopic'");
        view = finder.findRequiredView(source, R.id.text_author, "field 'textAuthor'");
        target.textAuthor = finder.castView(view, R.id.text_author, "field 'textAuthor'");
        view = finder.findRequiredView(source, R.id.text_created, "field 'textCreated'");
        target.textCreated = finder.castView(view, R.id.text_created, "field 'textCreated'");
        view = finder.findRequiredView(source, R.id.text_by, "field 'textBy'");
        target.textBy = finder.castView(view, R.id.text_by, "field 'textBy'");
        view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
        target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
        view = finder.findRequiredView(source, R.id.text_activity, "field 'textActivity'");
        target.textActivity = finder.castView(view, R.id.text_activity, "field 'textActivity'");
        view = finder.findRequiredView(source, R.id.text_comments, "field 'textComments'");
        target.textComments = finder.castView(view, R.id.text_comments, "field 'textComments'");
        view = finder.findRequiredView(source, R.id.text_likes, "field 'textLikes'");
        target.textLikes = finder.castView(view, R.id.text_likes, "field 'textLikes'");
        // viewNewComment is declared as a plain View, so the found view is stored without
        // castView.
        view = finder.findRequiredView(source, R.id.view_new_comment, "field 'viewNewComment'");
        target.viewNewComment = view;
        view = finder.findRequiredView(source, R.id.text_join, "field 'textJoin'");
        target.textJoin = finder.castView(view, R.id.text_join, "field 'textJoin'");
        view = finder.findRequiredView(source, R.id.progress_join, "field 'progressJoin'");
        target.progressJoin = finder.castView(view, R.id.progress_join, "field 'progressJoin'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.imageAvatarBg = null;
        target.imageAvatar = null;
        target.textTopic = null;
        target.textAuthor = null;
        target.textCreated = null;
        target.textBy = null;
        target.textContent = null;
        target.textActivity = null;
        target.textComments = null;
        target.textLikes = null;
        target.viewNewComment = null;
        target.textJoin = null;
        target.progressJoin = null;
    }
}
