/*
 * Connects a CommentTagSuggestionItemViewHolder to its row layout. bind looks up each of the nine
 * views by resource ID in the source and stores it in the matching holder field. unbind sets the
 * same fields back to null, so after it the holder's views stay null until bind runs again.
 */
package com.renvevan.mvp.common.dialogs.new_comment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CommentTagSuggestionItemViewHolder$$ViewBinder<T extends CommentTagSuggestionItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView gets the field name as its description, so a layout without one of
        // these IDs fails here with that field named. castView then turns the found view into the
        // field's declared type.
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.layoutBadges = finder.castView((View) finder.findRequiredView(source, R.id.layout_badges, "field 'layoutBadges'"), R.id.layout_badges, "field 'layoutBadges'");
        target.imageClub = finder.castView((View) finder.findRequiredView(source, R.id.image_club, "field 'imageClub'"), R.id.image_club, "field 'imageClub'");
        target.imageNation = finder.castView((View) finder.findRequiredView(source, R.id.image_nation, "field 'imageNation'"), R.id.image_nation, "field 'imageNation'");
        target.imageMain = finder.castView((View) finder.findRequiredView(source, R.id.image_main, "field 'imageMain'"), R.id.image_main, "field 'imageMain'");
        target.textName = finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.textSubtitle = finder.castView((View) finder.findRequiredView(source, R.id.text_subtitle, "field 'textSubtitle'"), R.id.text_subtitle, "field 'textSubtitle'");
        target.textPosition = finder.castView((View) finder.findRequiredView(source, R.id.text_position, "field 'textPosition'"), R.id.text_position, "field 'textPosition'");
        target.textExpired = finder.castView((View) finder.findRequiredView(source, R.id.text_expired, "field 'textExpired'"), R.id.text_expired, "field 'textExpired'");
    }

    @Override
    public void unbind(T target) {
        // Clears every reference that bind set, so the holder no longer points at the row's views.
        target.layoutMain = null;
        target.layoutBadges = null;
        target.imageClub = null;
        target.imageNation = null;
        target.imageMain = null;
        target.textName = null;
        target.textSubtitle = null;
        target.textPosition = null;
        target.textExpired = null;
    }
}
