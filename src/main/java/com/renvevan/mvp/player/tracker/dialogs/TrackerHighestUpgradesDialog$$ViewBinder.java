/*
 * Connects TrackerHighestUpgradesDialog to its content view. bind finds four views and stores them
 * in the dialog's fields, and attaches click handlers that call onMain, onCancel and
 * onLayoutTitle. The dialog calls ButterKnife.bind in onCreate after setContentView, so the ids
 * are present when this runs.
 */
package com.renvevan.mvp.player.tracker.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class TrackerHighestUpgradesDialog$$ViewBinder<T extends TrackerHighestUpgradesDialog>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // layout_main is both a field and a click target, so one lookup serves both and its
        // description names both.
        view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMain();
            }
        });
        target.layoutPopup = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.frameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom, "field 'frameLayout'"), R.id.layout_bottom, "field 'frameLayout'");
        target.layoutContent = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
        // view_close and layout_title are only click targets with no field, so unbind has nothing
        // to clear for them; their listeners stay attached.
        view = (View) finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutTitle();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.layoutContent = null;
    }
}
