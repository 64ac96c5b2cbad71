/*
 * Binds the player dialog's card container and first-owner button to fields and gives debounced
 * click listeners to the first-owner and remove buttons, each calling the matching dialog handler.
 * The parent binder runs first in both bind and unbind, and unbind clears only the two fields that
 * bind stores.
 */
package com.renvevan.mvp.gallery_sets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class GallerySetPlayerDialog$$ViewBinder<T extends GallerySetPlayerDialog> extends FilterDialog$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
        target.layoutCard = (ViewGroup) finder.castView(view, R.id.layout_card, "field 'layoutCard'");
        // This view is stored as a field because the dialog sets its label, and it is also wired
        // to onFirstOwnerPressed.
        view = (View) finder.findRequiredView(source, R.id.text_first_owner, "field 'textFirstOwner' and method 'onFirstOwnerPressed'");
        target.textFirstOwner = (TextView) finder.castView(view, R.id.text_first_owner, "field 'textFirstOwner'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                final View v
            ) {
                target.onFirstOwnerPressed();
            }
        });
        // The remove button only gets a listener and is never stored, so unbind leaves it alone.
        view = (View) finder.findRequiredView(source, R.id.text_remove, "method 'onRemovePressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                final View v
            ) {
                target.onRemovePressed();
            }
        });
    }

    @Override
    public void unbind(final T target) {
        super.unbind(target);
        // Nulls the two stored views so the dialog keeps no reference to the inflated layout.
        target.layoutCard = null;
        target.textFirstOwner = null;
    }
}
