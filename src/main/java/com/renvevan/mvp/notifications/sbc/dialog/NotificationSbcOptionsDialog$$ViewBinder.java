/*
 * Wires the options dialog's layout into its fields and click handlers, on top of the filter
 * dialog's binder. bind looks up each required view by id in source, casts it to the field's
 * declared type and assigns it on target. Five of the views also get debounced click listeners
 * that call the target's handler methods. unbind first lets the base binder release its fields,
 * then nulls every field this binder set. A view missing from the inflated layout makes bind fail
 * at once instead of leaving a null field.
 */
package com.renvevan.mvp.notifications.sbc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class NotificationSbcOptionsDialog$$ViewBinder<T extends NotificationSbcOptionsDialog> extends FilterDialog$$ViewBinder<T> {
    /**
     * Calls the base binder first so the inherited filter dialog fields are set before these.
     * target must already have inflated its content: findRequiredView throws when an id is absent,
     * and the quoted field and method names go into that error message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // Reused for each view that needs both a field and a click listener, so the listener goes
        // on the same instance the field holds.
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself
        // on a later main-thread message, so rapid taps on the background call onMain once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onMain();
            }
        });
        // castView checks the found view against the field's type, so a change of widget class in
        // the layout fails here with the field name instead of failing later.
        target.layoutPopup = finder.castView((View) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.frameLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout_frame, "field 'frameLayout'"), R.id.layout_frame, "field 'frameLayout'");
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.imageCard = finder.castView((View) finder.findRequiredView(source, R.id.image_card, "field 'imageCard'"), R.id.image_card, "field 'imageCard'");
        target.textCurrentPrice = finder.castView((View) finder.findRequiredView(source, R.id.text_current_price, "field 'textCurrentPrice'"), R.id.text_current_price, "field 'textCurrentPrice'");
        target.textHigher = finder.castView((View) finder.findRequiredView(source, R.id.text_higher, "field 'textHigher'"), R.id.text_higher, "field 'textHigher'");
        // Same pattern as the background: the lower toggle is both stored in a field and
        // clickable, and its handler switches the dialog to lower mode.
        view = finder.findRequiredView(source, R.id.text_lower, "field 'textLower' and method 'onTextLower'");
        target.textLower = finder.castView(view, R.id.text_lower, "field 'textLower'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onTextLower();
            }
        });
        target.editPrice = finder.castView((View) finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'"), R.id.edit_price, "field 'editPrice'");
        // No cast is needed because the field is declared as a plain View.
        target.viewKeyboardSpace = finder.findRequiredView(source, R.id.view_keyboard_space, "field 'viewKeyboardSpace'");
        target.textDifference = finder.castView((View) finder.findRequiredView(source, R.id.text_difference, "field 'textDifference'"), R.id.text_difference, "field 'textDifference'");
        target.textDifferencePercent = finder.castView((View) finder.findRequiredView(source, R.id.text_difference_percent, "field 'textDifferencePercent'"), R.id.text_difference_percent, "field 'textDifferencePercent'");
        target.textSetNotification = finder.castView((View) finder.findRequiredView(source, R.id.text_set_notification, "field 'textSetNotification'"), R.id.text_set_notification, "field 'textSetNotification'");
        target.textSave = finder.castView((View) finder.findRequiredView(source, R.id.text_save, "field 'textSave'"), R.id.text_save, "field 'textSave'");
        target.textInfo = finder.castView((View) finder.findRequiredView(source, R.id.text_info, "field 'textInfo'"), R.id.text_info, "field 'textInfo'");
        target.layoutEditButtons = finder.castView((View) finder.findRequiredView(source, R.id.layout_edit_buttons, "field 'layoutEditButtons'"), R.id.layout_edit_buttons, "field 'layoutEditButtons'");
        target.textDelete = finder.castView((View) finder.findRequiredView(source, R.id.text_delete, "field 'textDelete'"), R.id.text_delete, "field 'textDelete'");
        target.imageCompleted = finder.castView((View) finder.findRequiredView(source, R.id.image_completed, "field 'imageCompleted'"), R.id.image_completed, "field 'imageCompleted'");
        target.textExpires = finder.castView((View) finder.findRequiredView(source, R.id.text_expires, "field 'textExpires'"), R.id.text_expires, "field 'textExpires'");
        target.textRepeatable = finder.castView((View) finder.findRequiredView(source, R.id.text_repeatable, "field 'textRepeatable'"), R.id.text_repeatable, "field 'textRepeatable'");
        target.textPlatform = finder.castView((View) finder.findRequiredView(source, R.id.text_platform, "field 'textPlatform'"), R.id.text_platform, "field 'textPlatform'");

        // The close view, title bar and current price row are bound only for clicks. No field
        // keeps them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onCancel();
            }
        });

        view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onLayoutTitle();
            }
        });

        view = finder.findRequiredView(source, R.id.layout_current_price, "method 'onCurrentPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onCurrentPrice();
            }
        });
    }

    /**
     * Nulls every field that bind assigned, after the base binder clears its own. The click
     * listeners stay on the views and still capture target, so they can reach it for as long as
     * the views exist.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.textTitle = null;
        target.imageCard = null;
        target.textCurrentPrice = null;
        target.textHigher = null;
        target.textLower = null;
        target.editPrice = null;
        target.viewKeyboardSpace = null;
        target.textDifference = null;
        target.textDifferencePercent = null;
        target.textSetNotification = null;
        target.textSave = null;
        target.textInfo = null;
        target.layoutEditButtons = null;
        target.textDelete = null;
        target.imageCompleted = null;
        target.textExpires = null;
        target.textRepeatable = null;
        target.textPlatform = null;
    }
}
