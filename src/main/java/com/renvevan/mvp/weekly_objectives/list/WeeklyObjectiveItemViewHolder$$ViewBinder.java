/*
 * Connects WeeklyObjectiveItemViewHolder's seven view fields to a row layout and sends taps on
 * four row areas to its handlers. The edit area goes to onLayoutEdit. The three mark areas go to
 * onMarkCompleted, onMarkInProgress and onMarkNotStarted. Each lookup throws if its id is absent,
 * and field lookups also throw when the view type does not match.
 */
package com.renvevan.mvp.weekly_objectives.list;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class WeeklyObjectiveItemViewHolder$$ViewBinder<T extends WeeklyObjectiveItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_objective, "field 'imageObjective'");
        target.imageObjective = finder.castView(view, R.id.image_objective, "field 'imageObjective'");
        view = finder.findRequiredView(source, R.id.layout_marks, "field 'layoutMarks'");
        target.layoutMarks = finder.castView(view, R.id.layout_marks, "field 'layoutMarks'");
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // divider is declared as a plain View, so it needs no cast.
        target.divider = view;
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
        target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");
        view = finder.findRequiredView(source, R.id.text_in_progress, "field 'textInProgress'");
        target.textInProgress = finder.castView(view, R.id.text_in_progress, "field 'textInProgress'");
        view = finder.findRequiredView(source, R.id.text_completed, "field 'textCompleted'");
        target.textCompleted = finder.castView(view, R.id.text_completed, "field 'textCompleted'");
        view = finder.findRequiredView(source, R.id.layout_edit, "method 'onLayoutEdit'");
        // DebouncingOnClickListener ignores further clicks until the next frame. Its enabled flag
        // is shared by all such listeners, so a quick second tap on this area or any other is
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onLayoutEdit();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_mark_completed, "method 'onMarkCompleted'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onMarkCompleted();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_mark_in_progress, "method 'onMarkInProgress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onMarkInProgress();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_mark_not_started, "method 'onMarkNotStarted'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onMarkNotStarted();
            }
        });
    }

    /**
     * Only the seven fields are cleared. The four click listeners stay on their views and still
     * reference the holder.
     */
    @Override public void unbind(T target) {
        target.imageObjective = null;
        target.layoutMarks = null;
        target.divider = null;
        target.textName = null;
        target.textDescription = null;
        target.textInProgress = null;
        target.textCompleted = null;
    }
}
