/*
 * Connects WeeklyObjectivesListFragment's recyclerObjectives field to the recycler_objectives
 * view, throwing if the view is missing or not a RecyclerView. unbind nulls the field again.
 */
package com.renvevan.mvp.weekly_objectives.list;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class WeeklyObjectivesListFragment$$ViewBinder<T extends WeeklyObjectivesListFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_objectives, "field 'recyclerObjectives'");
        target.recyclerObjectives = finder.castView(view, R.id.recycler_objectives, "field 'recyclerObjectives'");
    }

    @Override public void unbind(T target) {
        target.recyclerObjectives = null;
    }
}
