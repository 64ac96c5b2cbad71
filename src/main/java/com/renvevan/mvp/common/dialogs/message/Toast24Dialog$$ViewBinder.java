/*
 * Binds the toast's message, popup container, icon and second-line views as required, and its
 * action text and action image as optional. The optional lookups yield null when the inflated
 * layout lacks those ids, as the layout without an action may. A click on layout_main calls
 * onLayoutMain, but no field keeps that view.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class Toast24Dialog$$ViewBinder<T extends Toast24Dialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.textMessage = finder.castView((View) finder.findRequiredView(source, R.id.text_message, "field 'textMessage'"), R.id.text_message, "field 'textMessage'");
        target.layoutPopup = finder.castView((View) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.imageIcon = finder.castView((View) finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon'"), R.id.image_icon, "field 'imageIcon'");
        target.textSecondLine = finder.castView((View) finder.findRequiredView(source, R.id.text_second_line, "field 'textSecondLine'"), R.id.text_second_line, "field 'textSecondLine'");
        // findOptionalView returns null instead of failing, so Toast24Dialog must null-check
        // textAction and imageAction.
        target.textAction = finder.castView((View) finder.findOptionalView(source, R.id.text_action, null), R.id.text_action, "field 'textAction'");
        target.imageAction = finder.castView((View) finder.findOptionalView(source, R.id.image_action, null), R.id.image_action, "field 'imageAction'");
        // This view is only given a debounced click listener, so a quick double tap calls
        // onLayoutMain once.
        View view = (View) finder.findRequiredView(source, R.id.layout_main, "method 'onLayoutMain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutMain();
            }

        });
    }

    @Override
    public void unbind(T target) {
        // All six fields are cleared. The layout_main listener stays attached.
        target.textMessage = null;
        target.layoutPopup = null;
        target.imageIcon = null;
        target.textSecondLine = null;
        target.textAction = null;
        target.imageAction = null;
    }
}
