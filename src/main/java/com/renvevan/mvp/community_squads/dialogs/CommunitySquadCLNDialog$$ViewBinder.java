/*
 * Connects the squad-count dialog's views to its fields and clears them again on unbind, after the
 * parent filter dialog binder has run. bind looks up each view by id, casts it to the field's type
 * and stores it, then routes the add button's clicks to target.onAdd. unbind calls the parent and
 * then nulls the same seven fields. The quoted descriptions are what the library reports when a
 * view is missing or has the wrong type.
 */
package com.renvevan.mvp.community_squads.dialogs;

import android.view.View;

import com.renvevan.R;

public class CommunitySquadCLNDialog$$ViewBinder<T extends com.renvevan.mvp.community_squads.dialogs.CommunitySquadCLNDialog> extends com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the inherited FilterDialog fields are set before this
        // dialog's own fields.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so the
        // layout must contain every id bound here.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.seek_clubs, "field 'seekClubs'");
        target.seekClubs = finder.castView(view, R.id.seek_clubs, "field 'seekClubs'");
        view = finder.findRequiredView(source, R.id.seek_leagues, "field 'seekLeagues'");
        target.seekLeagues = finder.castView(view, R.id.seek_leagues, "field 'seekLeagues'");
        view = finder.findRequiredView(source, R.id.seek_nations, "field 'seekNations'");
        target.seekNations = finder.castView(view, R.id.seek_nations, "field 'seekNations'");
        view = finder.findRequiredView(source, R.id.text_clubs, "field 'textClubs'");
        target.textClubs = finder.castView(view, R.id.text_clubs, "field 'textClubs'");
        view = finder.findRequiredView(source, R.id.text_leagues, "field 'textLeagues'");
        target.textLeagues = finder.castView(view, R.id.text_leagues, "field 'textLeagues'");
        view = finder.findRequiredView(source, R.id.text_nations, "field 'textNations'");
        target.textNations = finder.castView(view, R.id.text_nations, "field 'textNations'");
        // The add button is not kept in a field; only its click listener is set, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.text_add, "method 'onAdd'");
        // The debouncing listener drops repeated taps that arrive before the next frame, so a
        // quick double tap calls onAdd only once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onAdd();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the fields are released here; the add button's click listener stays on its view.
        target.layoutMain = null;
        target.seekClubs = null;
        target.seekLeagues = null;
        target.seekNations = null;
        target.textClubs = null;
        target.textLeagues = null;
        target.textNations = null;
    }
}
