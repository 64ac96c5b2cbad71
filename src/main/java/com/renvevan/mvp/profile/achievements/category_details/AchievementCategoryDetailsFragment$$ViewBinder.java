/*
 * Connects the category details fragment to its inflated layout. bind looks up four required views
 * by id, casts them into the fragment's fields and wires the back image to onBack. unbind clears
 * those same fields. ButterKnife.bind on the fragment reaches this class, so the layout must
 * contain every id listed here.
 */
package com.renvevan.mvp.profile.achievements.category_details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class AchievementCategoryDetailsFragment$$ViewBinder<T extends AchievementCategoryDetailsFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so dropping any of these ids breaks binding at runtime.
        View view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = (View) finder.findRequiredView(source, R.id.text_completed, "field 'textCompleted'");
        target.textCompleted = finder.castView(view, R.id.text_completed, "field 'textCompleted'");
        view = (View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
        // The debouncing listener drops a tap that arrives before the re-enable it posts to the
        // main thread has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the back image keeps its click listener, which
        // still holds the target.
        target.layoutMain = null;
        target.textTitle = null;
        target.textCompleted = null;
        target.recyclerView = null;
    }
}
