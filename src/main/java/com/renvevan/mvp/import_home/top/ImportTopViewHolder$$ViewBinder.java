/*
 * Connects ImportTopViewHolder's five fields, the player card and four stat labels, to views in
 * the item layout, and nulls them all on unbind.
 */
package com.renvevan.mvp.import_home.top;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class ImportTopViewHolder$$ViewBinder<T extends ImportTopViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each pair looks the id up in source and fails with the quoted field description if it is
        // absent, then casts the view to the field's type, so a layout lacking any of these ids
        // cannot be bound.
        View view;
        view = finder.findRequiredView(source, R.id.view_player, "field 'viewPlayer'");
        target.viewPlayer = finder.castView(view, R.id.view_player, "field 'viewPlayer'");
        view = finder.findRequiredView(source, R.id.text_games, "field 'textGames'");
        target.textGames = finder.castView(view, R.id.text_games, "field 'textGames'");
        view = finder.findRequiredView(source, R.id.text_goals_assists_title, "field 'textGoalsAssistsTitle'");
        target.textGoalsAssistsTitle = finder.castView(view, R.id.text_goals_assists_title, "field 'textGoalsAssistsTitle'");
        view = finder.findRequiredView(source, R.id.text_goals_assists, "field 'textGoalsAssists'");
        target.textGoalsAssists = finder.castView(view, R.id.text_goals_assists, "field 'textGoalsAssists'");
        view = finder.findRequiredView(source, R.id.text_ratio, "field 'textRatio'");
        target.textRatio = finder.castView(view, R.id.text_ratio, "field 'textRatio'");
    }

    @Override
    public void unbind(T target) {
        target.viewPlayer = null;
        target.textGames = null;
        target.textGoalsAssistsTitle = null;
        target.textGoalsAssists = null;
        target.textRatio = null;
    }

}
