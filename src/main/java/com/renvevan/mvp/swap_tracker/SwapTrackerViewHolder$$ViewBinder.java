/*
 * Wires the swap tracker row's views into a SwapTrackerViewHolder. bind looks up each view by
 * resource id under source, casts it to the field's type and stores it on the target. It also
 * attaches debounced click listeners that call onCardClick, onCompletedClick and onLayoutSwapType.
 * unbind nulls the same fields. The holder's constructor reaches bind through ButterKnife.bind, so
 * the fields are set before the holder's own bind runs. The quoted description strings name the
 * field or method and go into the error ButterKnife raises when a view is missing or has the wrong
 * type.
 */
package com.renvevan.mvp.swap_tracker;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SwapTrackerViewHolder$$ViewBinder<T extends SwapTrackerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,  final T target, Object source) {
        // One local is reused for every lookup. Each listener is attached to view right after its
        // lookup, before view is reassigned, so it lands on the matching child.
        View view;
        // findRequiredView throws if layout_main is absent. A layout that lacks any id listed here
        // therefore fails during binding instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder
                .castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.view_player, "field 'viewPlayer' and method 'onCardClick'");
        target.viewPlayer = finder.castView(view, R.id.view_player, "field 'viewPlayer'");
        // DebouncingOnClickListener swallows rapid repeat clicks, so a quick double tap on the
        // card reaches onCardClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so the anonymous listener can capture it. The listener keeps a
                // reference to the holder while the view holds the listener.
                target.onCardClick();
            }
        });
        view = finder.findRequiredView(source, R.id.text_start, "field 'textStart'");
        target.textStart = finder
                .castView(view, R.id.text_start, "field 'textStart'");
        view = finder.findRequiredView(source, R.id.text_expiring, "field 'textExpiring'");
        target.textExpiring = finder
                .castView(view, R.id.text_expiring, "field 'textExpiring'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder
                .castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.text_objective_title, "field 'textObjectiveTitle'");
        target.textObjectiveTitle = finder
                .castView(view, R.id.text_objective_title, "field 'textObjectiveTitle'");
        view = finder.findRequiredView(source, R.id.text_objective_details, "field 'textObjectiveDetails'");
        target.textObjectiveDetails = finder
                .castView(view, R.id.text_objective_details, "field 'textObjectiveDetails'");
        view = finder.findRequiredView(source, R.id.layout_list, "field 'layoutList'");
        target.layoutList = finder
                .castView(view, R.id.layout_list, "field 'layoutList'");
        view = finder.findRequiredView(source, R.id.image_swap_type_arrow, "field 'imageSwapTypeArrow'");
        target.imageSwapTypeArrow = finder
                .castView(view, R.id.image_swap_type_arrow, "field 'imageSwapTypeArrow'");
        // The completed bar both fills layoutCompleted and forwards taps to onCompletedClick,
        // which starts the completion toggle.
        view = finder.findRequiredView(source, R.id.layout_completed, "field 'layoutCompleted' and method 'onCompletedClick'");
        target.layoutCompleted = finder.castView(view, R.id.layout_completed, "field 'layoutCompleted'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCompletedClick();
            }
        });
        view = finder.findRequiredView(source, R.id.image_completed, "field 'imageCompleted'");
        target.imageCompleted = finder
                .castView(view, R.id.image_completed, "field 'imageCompleted'");
        view = finder.findRequiredView(source, R.id.text_completed, "field 'textCompleted'");
        target.textCompleted = finder
                .castView(view, R.id.text_completed, "field 'textCompleted'");
        view = finder.findRequiredView(source, R.id.text_mark_as_completed, "field 'textMarkAsCompleted'");
        target.textMarkAsCompleted = finder
                .castView(view, R.id.text_mark_as_completed, "field 'textMarkAsCompleted'");
        view = finder.findRequiredView(source, R.id.layout_completed_inner, "field 'layoutCompletedInner'");
        target.layoutCompletedInner = finder
                .castView(view, R.id.layout_completed_inner, "field 'layoutCompletedInner'");
        // divider is a plain View, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider = view;
        view = finder.findRequiredView(source, R.id.text_swap_type, "field 'textSwapType'");
        target.textSwapType = finder
                .castView(view, R.id.text_swap_type, "field 'textSwapType'");
        view = finder.findRequiredView(source, R.id.image_swap_type_objective, "field 'imageSwapTypeObjective'");
        target.imageSwapTypeObjective = finder
                .castView(view, R.id.image_swap_type_objective, "field 'imageSwapTypeObjective'");
        view = finder.findRequiredView(source, R.id.image_swap_type_gift, "field 'imageSwapTypeGift'");
        target.imageSwapTypeGift = finder
                .castView(view, R.id.image_swap_type_gift, "field 'imageSwapTypeGift'");
        view = finder.findRequiredView(source, R.id.image_swap_type_sbc, "field 'imageSwapTypeSbc'");
        target.imageSwapTypeSbc = finder
                .castView(view, R.id.image_swap_type_sbc, "field 'imageSwapTypeSbc'");
        // Taps on the swap type row go to onLayoutSwapType. The holder turns this row's
        // clickability on or off per swap type.
        view = finder.findRequiredView(source, R.id.layout_swap_type, "field 'layoutSwapType' and method 'onLayoutSwapType'");
        target.layoutSwapType = finder.castView(view, R.id.layout_swap_type, "field 'layoutSwapType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutSwapType();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_card_container, "field 'layoutCardContainer'");
        target.layoutCardContainer = finder
                .castView(view, R.id.layout_card_container, "field 'layoutCardContainer'");
        view = finder.findRequiredView(source, R.id.layout_expired, "field 'layoutExpired'");
        target.layoutExpired = finder
                .castView(view, R.id.layout_expired, "field 'layoutExpired'");
        // Here the field name differs from the id: progress_bar_completed is stored in
        // progressBar.
        view = finder.findRequiredView(source, R.id.progress_bar_completed, "field 'progressBar'");
        target.progressBar = finder
                .castView(view, R.id.progress_bar_completed, "field 'progressBar'");
    }

    @Override
    public void unbind(T target) {
        // Clears each field set in bind. The click listeners attached in bind are not removed
        // here.
        target.layoutMain = null;
        target.viewPlayer = null;
        target.textStart = null;
        target.textExpiring = null;
        target.textTitle = null;
        target.textObjectiveTitle = null;
        target.textObjectiveDetails = null;
        target.layoutList = null;
        target.imageSwapTypeArrow = null;
        target.layoutCompleted = null;
        target.imageCompleted = null;
        target.textCompleted = null;
        target.textMarkAsCompleted = null;
        target.layoutCompletedInner = null;
        target.divider = null;
        target.textSwapType = null;
        target.imageSwapTypeObjective = null;
        target.imageSwapTypeGift = null;
        target.imageSwapTypeSbc = null;
        target.layoutSwapType = null;
        target.layoutCardContainer = null;
        target.layoutExpired = null;
        target.progressBar = null;
    }
}
