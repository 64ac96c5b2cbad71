/*
 * Connects a TacticsListDialog to its layout. bind looks up each required view in the source by
 * id, casts it into the matching dialog field, and attaches click listeners that call onClose and
 * onMain. unbind clears the four view fields.
 */
package com.renvevan.mvp.tactic_builder.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class TacticsListDialog$$ViewBinder<T extends TacticsListDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is what findRequiredView names in its error when the id is absent
        // from the source.
        view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
        target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
        view = finder.findRequiredView(source, R.id.layout_bottom, "field 'frameLayout'");
        target.frameLayout = finder.castView(view, R.id.layout_bottom, "field 'frameLayout'");
        view = finder.findRequiredView(source, R.id.layout_tactics, "field 'layoutTactics'");
        target.layoutTactics = finder.castView(view, R.id.layout_tactics, "field 'layoutTactics'");
        view = finder.findRequiredView(source, R.id.text_add_tactic, "field 'textAddTactic'");
        target.textAddTactic = finder.castView(view, R.id.text_add_tactic, "field 'textAddTactic'");
        view = finder.findRequiredView(source, R.id.view_close, "method 'onClose'");
        // DebouncingOnClickListener ignores clicks that follow in quick succession, so a double
        // tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_main, "method 'onMain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMain();
            }
        });
    }

    /**
     * Only the field references are cleared. The click listeners attached in bind stay on their
     * views.
     */
    @Override public void unbind(T target) {
        target.layoutPopup = null;
        target.frameLayout = null;
        target.layoutTactics = null;
        target.textAddTactic = null;
    }
}
