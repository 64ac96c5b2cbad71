/*
 * Connects a FilterSortingItemViewHolder to its inflated layout with ButterKnife. bind looks up
 * the expanded root layout and thirteen sort option views by resource id. It stores the root in
 * the target's rootLayout field and gives each option a click listener that calls the target's
 * matching click method. findRequiredView fails with an error naming the field or method if the
 * layout lacks an id, so every id below must exist in the row layout. unbind clears only
 * rootLayout; the click listeners stay on the option views.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.sorting;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * T can be the holder or a subclass of it, and target keeps that type so the click methods and
 * rootLayout can be reached directly.
 */
public class FilterSortingItemViewHolder$$ViewBinder<T extends FilterSortingItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for each lookup, because each view is needed only long enough
        // to store it or attach its listener.
        View view;
        // The description string is used only in the error raised when the view is missing.
        view = finder.findRequiredView(source, R.id.filter_item_expanded, "field 'rootLayout'");
        // castView casts the found view to the field's declared ViewGroup type and reports a clear
        // error if the view has a different type.
        target.rootLayout = finder.castView(view, R.id.filter_item_expanded, "field 'rootLayout'");
        view = finder.findRequiredView(source, R.id.filter_item_sorting_rating, "method 'ratingClicked'");
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession,
        // so a fast double tap reaches ratingClicked once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.ratingClicked();
            }
        });
        // Each remaining option follows the same pattern: look up its id, then attach a debounced
        // listener that calls the same-named method on the target.
        view = finder.findRequiredView(source, R.id.filter_item_sorting_price, "method 'priceClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.priceClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.filter_item_sorting_skills, "method 'skillsClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.skillsClicked();
            }
        });
        // The weak foot option maps to weakFootClicked, and that method posts the key "weakfoot".
        view = finder.findRequiredView(source, R.id.filter_item_sorting_weak_foot, "method 'weakFootClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.weakFootClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.filter_item_sorting_height, "method 'heightClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.heightClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.filter_item_sorting_age, "method 'ageClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.ageClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.filter_item_sorting_pace, "method 'paceClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.paceClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.filter_item_sorting_shooting, "method 'shootingClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.shootingClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.filter_item_sorting_passing, "method 'passingClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.passingClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.filter_item_sorting_dribbling, "method 'dribblingClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.dribblingClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.filter_item_sorting_defending, "method 'defendingClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.defendingClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.filter_item_sorting_physicality, "method 'physicalityClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.physicalityClicked();
            }
        });
        // Popularity is the last of the thirteen options, matching the last entry of the holder's
        // sortingViewIds.
        view = finder.findRequiredView(source, R.id.filter_item_sorting_popularity, "method 'popularityClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.popularityClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; listeners attached in bind still reference target until the
        // views themselves are released.
        target.rootLayout = null;
    }
}
