/*
 * Wires the views of one swap deals list row to the fields of a SwapDealsPlayerItemViewHolder, and
 * clears them again. bind finds each of nine required views by id, casts it to its field's type
 * and stores it. The quoted text passed with each id names the field or method and is used in the
 * Finder's error message. Four further views are not stored but get debouncing click listeners:
 * the edit area and the three mark options, forwarding to onLayoutEdit, onMarkCompleted,
 * onMarkInProgress and onMarkNotStarted. unbind nulls the nine fields and leaves those listeners
 * in place.
 */
package com.renvevan.mvp.swap.swap_players;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class SwapDealsPlayerItemViewHolder$$ViewBinder<T extends SwapDealsPlayerItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("ResourceType")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.card_player, "field 'cardPlayer'");
        target.cardPlayer = (GenerationsPitchCardView) finder.castView(view, R.id.card_player, "field 'cardPlayer'");
        view = finder.findRequiredView(source, R.id.image_type, "field 'imageType'");
        target.imageType = (ImageView) finder.castView(view, R.id.image_type, "field 'imageType'");
        view = finder.findRequiredView(source, R.id.layout_active, "field 'layoutActive'");
        target.layoutActive = (ViewGroup) finder.castView(view, R.id.layout_active, "field 'layoutActive'");
        view = finder.findRequiredView(source, R.id.image_expired, "field 'imageExpired'");
        target.imageExpired = (ImageView) finder.castView(view, R.id.image_expired, "field 'imageExpired'");
        view = finder.findRequiredView(source, R.id.text_active, "field 'textActive'");
        target.textActive = (TextView) finder.castView(view, R.id.text_active, "field 'textActive'");
        view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
        target.textDescription = (TextView) finder.castView(view, R.id.text_description, "field 'textDescription'");
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // No cast is needed here because the divider field is a plain View.
        target.divider = view;
        view = finder.findRequiredView(source, R.id.layout_marks, "field 'layoutMarks'");
        target.layoutMarks = (ViewGroup) finder.castView(view, R.id.layout_marks, "field 'layoutMarks'");
        view = finder.findRequiredView(source, R.id.image_mark, "field 'imageMark'");
        target.imageMark = (ImageView) finder.castView(view, R.id.image_mark, "field 'imageMark'");
        // Click-only views: each must exist in the row layout, but only its listener is kept.
        view = finder.findRequiredView(source, R.id.layout_edit, "method 'onLayoutEdit'");
        // Debouncing drops quick repeated taps, so one tap opens or closes the marks panel only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutEdit();
            }
        });
        // The three mark options follow the same pattern, each calling its own holder method.
        view = finder.findRequiredView(source, R.id.layout_mark_completed, "method 'onMarkCompleted'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMarkCompleted();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_mark_in_progress, "method 'onMarkInProgress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMarkInProgress();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_mark_not_started, "method 'onMarkNotStarted'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMarkNotStarted();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners still point at the target.
        target.cardPlayer = null;
        target.imageType = null;
        target.layoutActive = null;
        target.imageExpired = null;
        target.textActive = null;
        target.textDescription = null;
        target.divider = null;
        target.layoutMarks = null;
        target.imageMark = null;
    }
}
