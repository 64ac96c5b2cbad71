/*
 * Connects WeeklyObjectivesFragment's background image, tab strip, pager, progress bar and
 * completion text to the inflated screen views, and nulls them on unbind. Each lookup throws if
 * its id is missing or the view has the wrong type. The quoted text names the field in that error.
 */
package com.renvevan.mvp.weekly_objectives;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class WeeklyObjectivesFragment$$ViewBinder<T extends WeeklyObjectivesFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.pager_tabs, "field 'tabsPager'");
        target.tabsPager = finder.castView(view, R.id.pager_tabs, "field 'tabsPager'");
        view = finder.findRequiredView(source, R.id.progress_completed, "field 'progressCompleted'");
        target.progressCompleted = finder.castView(view, R.id.progress_completed, "field 'progressCompleted'");
        view = finder.findRequiredView(source, R.id.text_completed, "field 'textCompleted'");
        target.textCompleted = finder.castView(view, R.id.text_completed, "field 'textCompleted'");
    }

    /**
     * After this call the five fields are null, so any later access to them throws
     * NullPointerException.
     */
    @Override public void unbind(T target) {
        target.imageBg = null;
        target.tabLayout = null;
        target.tabsPager = null;
        target.progressCompleted = null;
        target.textCompleted = null;
    }
}
