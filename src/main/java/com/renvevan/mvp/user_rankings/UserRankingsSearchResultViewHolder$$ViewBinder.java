/*
 * Connects UserRankingsSearchResultViewHolder's nine view fields to the views of a row layout, and
 * clears them again on unbind. bind looks up each view in source by resource id, casts it to the
 * field's declared type and assigns it. unbind sets the same fields back to null. ButterKnife.bind
 * on the holder runs bind, so every id listed here must exist in the inflated row.
 */
package com.renvevan.mvp.user_rankings;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class UserRankingsSearchResultViewHolder$$ViewBinder<T extends UserRankingsSearchResultViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and castView throws when the
        // view's class does not match the field. The quoted field text only feeds those error
        // messages.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.layout_row, "field 'layoutRow'");
        target.layoutRow = finder.castView(view, R.id.layout_row, "field 'layoutRow'");
        view = finder.findRequiredView(source, R.id.author_view, "field 'authorView'");
        target.authorView = finder.castView(view, R.id.author_view, "field 'authorView'");
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        view = finder.findRequiredView(source, R.id.layout_user_badges, "field 'layoutUserBadges'");
        target.layoutUserBadges = finder.castView(view, R.id.layout_user_badges, "field 'layoutUserBadges'");
        view = finder.findRequiredView(source, R.id.image_level, "field 'imageLevel'");
        target.imageLevel = finder.castView(view, R.id.image_level, "field 'imageLevel'");
        view = finder.findRequiredView(source, R.id.layout_stat_xp, "field 'layoutStatXp'");
        target.layoutStatXp = finder.castView(view, R.id.layout_stat_xp, "field 'layoutStatXp'");
        view = finder.findRequiredView(source, R.id.layout_stat_streak, "field 'layoutStatStreak'");
        target.layoutStatStreak = finder.castView(view, R.id.layout_stat_streak, "field 'layoutStatStreak'");
        view = finder.findRequiredView(source, R.id.layout_stat_karma, "field 'layoutStatKarma'");
        target.layoutStatKarma = finder.castView(view, R.id.layout_stat_karma, "field 'layoutStatKarma'");
    }

    @Override public void unbind(T target) {
        // Only the holder's references are dropped; the views themselves are left as they are.
        target.layoutMain = null;
        target.layoutRow = null;
        target.authorView = null;
        target.textName = null;
        target.layoutUserBadges = null;
        target.imageLevel = null;
        target.layoutStatXp = null;
        target.layoutStatStreak = null;
        target.layoutStatKarma = null;
    }
}
