/*
 * Binds twelve views of a player row to the view holder's fields. bind looks up each id in source,
 * with findRequiredView throwing if one is missing, and casts each view to its field's declared
 * type. unbind sets all twelve fields back to null. The holder reads textRating's default style
 * right after binding, so that field must be filled here first. No click listeners are set here;
 * the card click is attached in the holder's own bind.
 */
package com.renvevan.mvp.import_home.performance;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ImportPerformanceViewHolder$$ViewBinder<T extends ImportPerformanceViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // viewPlayer is cast to the field's card view type, so the layout must use that view class
        // at view_player.
        view = (View) finder.findRequiredView(source, R.id.view_player, "field 'viewPlayer'");
        target.viewPlayer = finder.castView(view, R.id.view_player, "field 'viewPlayer'");
        view = (View) finder.findRequiredView(source, R.id.text_rating, "field 'textRating'");
        target.textRating = finder.castView(view, R.id.text_rating, "field 'textRating'");
        view = (View) finder.findRequiredView(source, R.id.text_position, "field 'textPosition'");
        target.textPosition = finder.castView(view, R.id.text_position, "field 'textPosition'");
        // These ids are also sort controls in the fragment's layout. Here they are looked up only
        // inside the row view passed as source, so the two uses do not collide.
        view = (View) finder.findRequiredView(source, R.id.text_games, "field 'textGames'");
        target.textGames = finder.castView(view, R.id.text_games, "field 'textGames'");
        view = (View) finder.findRequiredView(source, R.id.text_goals, "field 'textGoals'");
        target.textGoals = finder.castView(view, R.id.text_goals, "field 'textGoals'");
        view = (View) finder.findRequiredView(source, R.id.text_g_ratio, "field 'textGRatio'");
        target.textGRatio = finder.castView(view, R.id.text_g_ratio, "field 'textGRatio'");
        view = (View) finder.findRequiredView(source, R.id.text_assists, "field 'textAssists'");
        target.textAssists = finder.castView(view, R.id.text_assists, "field 'textAssists'");
        view = (View) finder.findRequiredView(source, R.id.text_a_ratio, "field 'textARatio'");
        target.textARatio = finder.castView(view, R.id.text_a_ratio, "field 'textARatio'");
        view = (View) finder.findRequiredView(source, R.id.text_yellow, "field 'textYellow'");
        target.textYellow = finder.castView(view, R.id.text_yellow, "field 'textYellow'");
        view = (View) finder.findRequiredView(source, R.id.text_red, "field 'textRed'");
        target.textRed = finder.castView(view, R.id.text_red, "field 'textRed'");
        view = (View) finder.findRequiredView(source, R.id.text_owners, "field 'textOwners'");
        target.textOwners = finder.castView(view, R.id.text_owners, "field 'textOwners'");
        view = (View) finder.findRequiredView(source, R.id.text_chemistry_style, "field 'textChemistryStyle'");
        target.textChemistryStyle = finder.castView(view, R.id.text_chemistry_style, "field 'textChemistryStyle'");
    }

    @Override
    public void unbind(T target) {
        target.viewPlayer = null;
        target.textRating = null;
        target.textPosition = null;
        target.textGames = null;
        target.textGoals = null;
        target.textGRatio = null;
        target.textAssists = null;
        target.textARatio = null;
        target.textYellow = null;
        target.textRed = null;
        target.textOwners = null;
        target.textChemistryStyle = null;
    }
}
