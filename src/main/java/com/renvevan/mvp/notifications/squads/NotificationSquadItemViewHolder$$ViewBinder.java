/*
 * Fills each view field of the squad item holder by looking its view up by id in the source view
 * and casting it to the field's type; ButterKnife's finder throws if a required view is missing or
 * of the wrong type. The processed image and the green notified text also get debounced click
 * listeners that call the holder's handler methods. unbind clears every field that bind set.
 */
package com.renvevan.mvp.notifications.squads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class NotificationSquadItemViewHolder$$ViewBinder<T extends NotificationSquadItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field takes two steps, a lookup and then a cast. The quoted string is the
        // description the finder puts into its error when the id is absent or the view's class
        // does not match.
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = (ImageView) finder.castView(view, R.id.image_bg, "field 'imageBg'");
        view = finder.findRequiredView(source, R.id.squad_in_list_name, "field 'squadNameTextView'");
        target.squadNameTextView = (TextView) finder.castView(view, R.id.squad_in_list_name, "field 'squadNameTextView'");
        view = finder.findRequiredView(source, R.id.squad_in_list_chemistry, "field 'squadChemistryTextView'");
        target.squadChemistryTextView = (TextView) finder.castView(view, R.id.squad_in_list_chemistry, "field 'squadChemistryTextView'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.layout_full, "field 'layoutFull'");
        target.layoutFull = (ViewGroup) finder.castView(view, R.id.layout_full, "field 'layoutFull'");
        view = finder.findRequiredView(source, R.id.text_open, "field 'textOpen'");
        target.textOpen = (TextView) finder.castView(view, R.id.text_open, "field 'textOpen'");
        view = finder.findRequiredView(source, R.id.text_add, "field 'textAdd'");
        target.textAdd = (TextView) finder.castView(view, R.id.text_add, "field 'textAdd'");
        view = finder.findRequiredView(source, R.id.text_change, "field 'textChange'");
        target.textChange = (TextView) finder.castView(view, R.id.text_change, "field 'textChange'");
        view = finder.findRequiredView(source, R.id.text_remove, "field 'textRemove'");
        target.textRemove = (TextView) finder.castView(view, R.id.text_remove, "field 'textRemove'");
        view = finder.findRequiredView(source, R.id.text_set, "field 'textSet'");
        target.textSet = (TextView) finder.castView(view, R.id.text_set, "field 'textSet'");
        // This view backs both a field and a click handler, so its lookup description names both.
        // A failure message then shows which binding needed it.
        view = finder.findRequiredView(source, R.id.image_processed, "field 'imageProcessed' and method 'onImageProcessed'");
        target.imageProcessed = (ImageView) finder.castView(view, R.id.image_processed, "field 'imageProcessed'");
        // DebouncingOnClickListener ignores further clicks on any view until the current click has
        // been dispatched. A quick double tap therefore runs onImageProcessed only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onImageProcessed();
            }
        });
        // The view with id text_notified_green becomes the holder's textNotified field. Its clicks
        // go to onTextNotified.
        view = finder.findRequiredView(source, R.id.text_notified_green, "field 'textNotified' and method 'onTextNotified'");
        target.textNotified = (TextView) finder.castView(view, R.id.text_notified_green, "field 'textNotified'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onTextNotified();
            }
        });
    }

    /**
     * Only the holder's references are cleared here. The click listeners set in bind stay attached
     * to their views.
     */
    @Override
    public void unbind(T target) {
        target.imageBg = null;
        target.squadNameTextView = null;
        target.squadChemistryTextView = null;
        target.layoutMain = null;
        target.layoutFull = null;
        target.textOpen = null;
        target.textAdd = null;
        target.textChange = null;
        target.textRemove = null;
        target.textSet = null;
        target.imageProcessed = null;
        target.textNotified = null;
    }
}
