/*
 * Connects ImportTopGamesViewHolder's player card and its games, goals and goal-ratio labels to
 * views in the row layout, and nulls all four on unbind.
 */
package com.renvevan.mvp.import_home.top_games;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class ImportTopGamesViewHolder$$ViewBinder<T extends ImportTopGamesViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails with the quoted field description when the id is absent from source,
        // so the row layout has to contain all four ids.
        View view;
        view = finder.findRequiredView(source, R.id.view_player, "field 'viewPlayer'");
        target.viewPlayer = finder.castView(view, R.id.view_player, "field 'viewPlayer'");
        view = finder.findRequiredView(source, R.id.text_games, "field 'textGames'");
        target.textGames = finder.castView(view, R.id.text_games, "field 'textGames'");
        view = finder.findRequiredView(source, R.id.text_goals, "field 'textGoals'");
        target.textGoals = finder.castView(view, R.id.text_goals, "field 'textGoals'");
        view = finder.findRequiredView(source, R.id.text_g_ratio, "field 'textGRatio'");
        target.textGRatio = finder.castView(view, R.id.text_g_ratio, "field 'textGRatio'");
    }

    @Override
    public void unbind(T target) {
        target.viewPlayer = null;
        target.textGames = null;
        target.textGoals = null;
        target.textGRatio = null;
    }

}
